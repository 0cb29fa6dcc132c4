/*
 * Fills the width and height fields in pixels through judge or screenSize; both getters return 0
 * until one of them has run. Each call overwrites the values from the previous call.
 */
package com.sydedex.ads.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;

import androidx.annotation.RequiresApi;

/**
 * @description 手机屏幕分辩率大形
 * @package com.sydedex.ads.utils
 */

public class PhoneScreenSizeUtil {

    private int width = 0;
    private int height = 0;

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    /**
     * Compares the display mode's physical resolution with getSize. If either side differs, the
     * getSize values are kept: for a physical 1080 x 2340 and a getSize of 1080 x 2160, the result
     * is 1080 x 2160. Otherwise the physical values are used.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void judge(Activity context){
        WindowManager systemService = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        //全面屏幕尺寸
        int mFullScreenSizeWidth = systemService.getDefaultDisplay().getMode().getPhysicalWidth();
        int mFullScreenSizeHeight = systemService.getDefaultDisplay().getMode().getPhysicalHeight();
        Point mDisplaySize = new Point();
        systemService.getDefaultDisplay().getSize(mDisplaySize);
        Logger.d("mFullScreenSizeWidth: " + mFullScreenSizeWidth +
            " , mFullScreenSizeHeight: " + mFullScreenSizeHeight +
            " , mDisplaySize.x: " + mDisplaySize.x +
            " , mDisplaySize.y: " + mDisplaySize.y);
        if(mDisplaySize.x != mFullScreenSizeWidth || mDisplaySize.y != mFullScreenSizeHeight){
            width = mDisplaySize.x;
            height = mDisplaySize.y;
        }else{
            width = mFullScreenSizeWidth;
            height = mFullScreenSizeHeight;
        }
    }

    /**
     * 获取手机屏幕大小
     * @param context
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void screenSize(Context context){

        // A null context logs and leaves the previous values in place; a context that is not an
        // Activity throws ClassCastException at the cast below.
        if (context == null) {
            Logger.e("screenSize failed. sContext: " + context);
            return;
        }
        Activity activity =  (Activity) context;

        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        Point point = new Point();

        // getRealSize reports the whole display, including the areas used by system bars, whereas
        // getSize reports only the area available to the app.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            defaultDisplay.getRealSize(point);
        }
        else{
            defaultDisplay.getSize(point);
        }

        width = point.x;
        height = point.y;
    }

}
