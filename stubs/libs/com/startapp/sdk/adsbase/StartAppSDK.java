// Stand-in for the StartApp ad SDK (com.startapp.sdk.adsbase.StartAppSDK). The ad service is not
// rebuilt here: this plain stand-in lets the app's calls run and does nothing.
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppSDK {

    public static void init(Context context, String appId, boolean returnAdsEnabled) {
    }
}
