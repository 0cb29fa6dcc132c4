/*
 * Starts the game SDK through com.ss.union.game.sdk.a.a with an object built from the three ids.
 * An empty or null adAppId is passed as null, and "jrtt" is applied before the final build call.
 */
package com.sydedex.ads.platform;

import android.content.Context;
import android.text.TextUtils;

import com.sydedex.ads.base.GameBase;
import com.sydedex.ads.utils.Logger;
import com.ss.union.game.sdk.a;

public class SsGameAds extends GameBase {

    public void init(Context context, String cpId, String shareAppId, String adAppId) {
        a.a(context, new com.ss.union.game.sdk.b.a(cpId, shareAppId,
                TextUtils.isEmpty(adAppId) ? null : adAppId).a("jrtt").a());
        Logger.i("SSGame init success: appId=" + cpId
                + ", shareAppId=" + shareAppId
                + ", adAppId=" + adAppId);
    }
}
