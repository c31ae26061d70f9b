/*
 * Supplies HomeView's views. Each constructor registers the instance with its own notifier, and
 * inflating a_home fires that notifier so onViewChanged binds tabBar and viewPager. Instances made
 * in code come from the build methods, which call onFinishInflate themselves because no layout
 * inflater does.
 */
package com.rendatra.brilliant.studios.vensa.tamil.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.rendatra.brilliant.studios.vensa.tamil.R;

import devlight.io.library.ntb.NavigationTabBar;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HomeView_
    extends HomeView
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public HomeView_(Context context) {
        super(context);
        init_();
    }

    public HomeView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public HomeView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static HomeView build(Context context) {
        HomeView_ instance = new HomeView_(context);
        // Called by hand because a view built in code never gets onFinishInflate from the
        // inflater. Without it, tabBar and viewPager stay null and init fails.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The flag keeps a_home from being inflated twice if onFinishInflate runs again.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.a_home, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // This view's notifier is current only during the registration, so onViewChanged fires
        // when this instance notifies. The outer notifier is then restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    public<T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static HomeView build(Context context, AttributeSet attrs) {
        HomeView_ instance = new HomeView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static HomeView build(Context context, AttributeSet attrs, int defStyle) {
        HomeView_ instance = new HomeView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    public void onViewChanged(HasViews hasViews) {
        // The casts are unchecked, so an id bound to another view type throws ClassCastException
        // here.
        tabBar = ((NavigationTabBar) hasViews.internalFindViewById(R.id.tabBar));
        viewPager = ((ViewPager) hasViews.internalFindViewById(R.id.viewPager));
    }

}
