/*
 * Application subclass that initialises DroidNet once at process start and holds app-wide static
 * counters and a flag for interstitials, shared by any code in the process.
 */
package com.rendatra.brilliant.studios.vensa.tamil;

import android.app.Application;

import com.droidnet.DroidNet;

public class MainApp extends Application {

    public static int INTERSTITIAL_COUNT = 0;
    public static int TARGET_INTERSTITIAL_COUNT = 3;
    public static boolean showInterstitial = false;

    @Override
    public void onCreate() {
        super.onCreate();
        DroidNet.init(this);
    }
}
