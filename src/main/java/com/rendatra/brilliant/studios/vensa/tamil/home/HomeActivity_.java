/*
 * Extends HomeActivity to supply its wiring. It sets prefs and the fullscreen flag before the base
 * onCreate, binds statefulLayoutA once the a_common layout is set, and routes camera permission
 * checks through HomeActivityPermissionsDispatcher. Each setContentView overload notifies this
 * activity's own OnViewChangedNotifier, which calls onViewChanged. init is rerouted through the
 * UI-thread executor, and IntentBuilder_ starts this activity from a context, a platform fragment
 * or a support fragment.
 */
package com.rendatra.brilliant.studios.vensa.tamil.home;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.rendatra.brilliant.studios.vensa.tamil.utils.MyPrefs_;

import cz.kinst.jakub.view.StatefulLayout;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HomeActivity_
    extends HomeActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private Map<Class<?>, Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This activity's notifier is made current while init_ registers the listener, then the
        // previous one is restored. init_ must come before super.onCreate because the base method
        // reads prefs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the content last fires onViewChanged, which binds statefulLayoutA.
        setContentView(com.rendatra.brilliant.studios.vensa.tamil.R.layout.a_common);
    }

    @SuppressWarnings("unchecked")
    public<T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        prefs = new MyPrefs_(this);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The window flag is set before any content view exists.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static HomeActivity_.IntentBuilder_ intent(Context context) {
        return new HomeActivity_.IntentBuilder_(context);
    }

    public static HomeActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new HomeActivity_.IntentBuilder_(fragment);
    }

    public static HomeActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new HomeActivity_.IntentBuilder_(supportFragment);
    }

    /**
     * Returns null for a class that was never put. The cast is unchecked, so a mismatched bean
     * fails only where the caller uses it.
     */
    public<T >T getBean(Class<T> clazz) {
        return ((T) beans_.get(clazz));
    }

    public<T >void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    public void onViewChanged(HasViews hasViews) {
        statefulLayoutA = ((StatefulLayout) hasViews.internalFindViewById(com.rendatra.brilliant.studios.vensa.tamil.R.id.statefulLayoutA));
    }

    @Override
    public void init() {
        // Queued on the UI thread with zero delay instead of run inline. This lets onCreate reach
        // setContentView and bind statefulLayoutA, which the base init passes to StateViews.ELOC.
        org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                HomeActivity_.super.init();
            }
        }, 0);
    }

    /**
     * Marks a permission check in progress, so the next showCamera call runs the base method
     * instead of checking again.
     */
    private boolean permissionDispatcherCalled_;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        HomeActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
        // Cleared once the dispatcher has handled the result, ready for a fresh request.
        permissionDispatcherCalled_ = false;
    }

    @Override
    protected void showCamera() {
        // On the first call this sets the flag and lets the dispatcher check or request CAMERA. A
        // call made while the flag is set clears it and runs the base showCamera, which calls
        // init.
        if (!permissionDispatcherCalled_) {
            permissionDispatcherCalled_ = true;
            HomeActivityPermissionsDispatcher.showCameraWithPermissionCheck(this);
        } else {
            permissionDispatcherCalled_ = false;
            super.showCamera();
        }
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<HomeActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, HomeActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity is used as the context, so the fragment must already be
            // attached.
            super(fragment.getActivity(), HomeActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), HomeActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Picks the starter in this order: support fragment, platform fragment, then an Activity
         * context. The support fragment path passes no lastOptions. A non-Activity context starts
         * the activity without a result and ignores requestCode.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_ != null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
