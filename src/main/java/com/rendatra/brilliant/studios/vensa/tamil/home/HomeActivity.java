/*
 * Hosts the home screen. onCreate starts the StartApp SDK, chooses an ad load mode from a stored
 * preference, then makes a camera permission request. Whether the permission is granted or denied,
 * init runs. init builds the HomeView and hands it, with statefulLayoutA, to StateViews.ELOC.
 * onResume and onDestroy forward to that view only once it exists.
 */
package com.rendatra.brilliant.studios.vensa.tamil.home;

import android.Manifest;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.rendatra.brilliant.studios.vensa.tamil.utils.MyPrefs_;
import com.rendatra.brilliant.studios.vensa.tamil.utils.StateViews;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

import cz.kinst.jakub.view.StatefulLayout;
import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class HomeActivity extends AppCompatActivity {

    public StatefulLayout statefulLayoutA;

    public HomeView homeView;
    public StartAppAd startAppAd;
    MyPrefs_ prefs;

    @NeedsPermission(Manifest.permission.CAMERA)
    protected void showCamera() {
        init();
    }


    @OnPermissionDenied(Manifest.permission.CAMERA)
    protected void deniedCamera() {
        init();
    }

    public void askPermissions() {
        showCamera();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //disable splash ad
        StartAppAd.disableSplash();
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", false);

        // prefs must be set before this base onCreate runs. Values 0 to 3 pick AUTOMATIC,
        // FULLPAGE, OFFERWALL and VIDEO, and any other value, such as 7 or -1, falls through to
        // REWARDED_VIDEO.
        int firstType = prefs.firstType().get();
        startAppAd = new StartAppAd(this);
        if (firstType == 0) {
            startAppAd.loadAd(StartAppAd.AdMode.AUTOMATIC);
        } else if (firstType == 1) {
            startAppAd.loadAd(StartAppAd.AdMode.FULLPAGE);
        } else if (firstType == 2) {
            startAppAd.loadAd(StartAppAd.AdMode.OFFERWALL);
        } else if (firstType == 3) {
            startAppAd.loadAd(StartAppAd.AdMode.VIDEO);
        } else {
            startAppAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO);
        }
        // Runs after the ad starts loading, so the home view is built only then.
        askPermissions();

    }

    public void showAd() {
        startAppAd.showAd();
    }

    public void init() {
        homeView = HomeView_.build(this);
        homeView.init(this);
        StateViews.ELOC(this, statefulLayoutA, homeView);
    }

    @Override
    protected void onDestroy() {
        // homeView stays null until init runs, so these checks cover lifecycle calls that arrive
        // first.
        if (homeView != null)
            homeView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (homeView != null)
            homeView.onResume();
    }
}
