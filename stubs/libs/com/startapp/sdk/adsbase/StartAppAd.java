// Stand-in for the StartApp ad SDK (com.startapp.sdk.adsbase.StartAppAd). The ad service is not
// rebuilt here: this plain stand-in lets the app's calls run, loads nothing and shows nothing.
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppAd {

    public enum AdMode { AUTOMATIC, FULLPAGE, OFFERWALL, VIDEO, REWARDED_VIDEO }

    public StartAppAd(Context context) {
    }

    public static void disableSplash() {
    }

    public static void showAd(Context context) {
    }

    public void loadAd(AdMode adMode) {
    }

    public void showAd() {
    }
}
