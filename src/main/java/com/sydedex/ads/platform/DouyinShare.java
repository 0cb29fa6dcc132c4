/*
 * Checks a share request and passes it, with a result callback, to com.ss.union.game.sdk.a.a.
 * share first checks the content, the handler and the file on disk, and returns after an error log
 * if any check fails. It then fills a new `a` object with the media kind, the activity, the
 * handler's back class name and the file path. The callback sends the outcome to the handler's
 * IShareListener as a plain failure or success call.
 */
package com.sydedex.ads.platform;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.sydedex.ads.base.ShareBase;
import com.sydedex.ads.bean.HPShareHandler;
import com.sydedex.ads.bean.ShareContentInfo;
import com.sydedex.ads.bean.ShareType;
import com.sydedex.ads.listener.IShareListener;
import com.sydedex.ads.utils.Logger;
import com.ss.union.sdk.videoshare.c.a;

import java.io.File;

public class DouyinShare extends ShareBase {
    public void share(final Activity activity, ShareType type, final ShareContentInfo content, HPShareHandler handler) {
        if (content == null || TextUtils.isEmpty(content.getFilePath())) {
            Log.e("hippo_sdk", "DouYinShare content is null！");
            return;
        }

        if (handler == null || TextUtils.isEmpty(handler.getBackClassName())
                || handler.getListener() == null) {
            Log.e("hippo_sdk", "HippoShare HPShareHandler error!");
            return;
        }

        final IShareListener shareListener = handler.getListener();

        File file = new File(content.getFilePath());
        if (!file.exists()) {
            Log.e("hippo_sdk", "The douYinShare file is not exist");
            return;
        }

        a ssShareBean = new a();
        // Any type other than ShareType.VIDEO, including null, selects PICTURE.
        ssShareBean.c = ShareType.VIDEO.equals(type) ? a.a_2.VIDEO
                : a.a_2.PICTURE;

        ssShareBean.a_4 = activity;
        Logger.d("DouYin Share backClassName:" + handler.getBackClassName());
        ssShareBean.d = handler.getBackClassName();
        // Only the single path from content goes into collection b, and the file at that path was
        // already confirmed to exist above.
        ssShareBean.b.add(content.getFilePath());
        com.ss.union.game.sdk.a.a(new com.ss.union.sdk.videoshare.b.a() {
            @Override
            public void onFail(com.ss.union.sdk.videoshare.d.a shareResult) {
                Logger.e("Douyin share failed:errorCode=" + shareResult.a() + ", errorMessage:" + shareResult.b());
                if (shareListener != null) {
                    shareListener.hippoShareFailed();
                }
            }

            @Override
            public void onSuc(com.ss.union.sdk.videoshare.d.a shareResult) {
                if (shareListener != null) {
                    shareListener.hippoShareSuccess();
                }
            }
        }, ssShareBean);
    }
}
