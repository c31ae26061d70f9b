/*
 * Sets up a StatefulLayout with empty, loading and offline views and starts each view's animation
 * when the layout switches to that state. ELOC and OC also register a content view and show it
 * first, while ELO opens on the empty view. OC registers only the offline and content views. State
 * names are the four string constants, which the listener compares against directly.
 */
package com.rendatra.brilliant.studios.vensa.tamil.utils;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rendatra.brilliant.studios.vensa.tamil.R;
import com.ldoublem.loadingviewlib.view.LVBlock;
import com.ldoublem.loadingviewlib.view.LVNews;
import com.ldoublem.loadingviewlib.view.LVWifi;

import cz.kinst.jakub.view.StatefulLayout;

public class StateViews {

    /**
     * Keys under which each state view is registered and later selected with setState.
     */
    public final static String LOADING = "LOADING";
    public final static String CONTENT = "CONTENT";
    public final static String EMPTY = "EMPTY";
    public final static String OFFLINE = "OFFLINE";

    public static void ELOC(Activity act, StatefulLayout stateful, ViewGroup view) {
        // Each call inflates fresh views with no parent, so separate layouts never share state
        // views.
        stateful.setStateView(EMPTY, LayoutInflater.from(act).inflate(R.layout.layout_empty, null));
        stateful.setStateView(LOADING, LayoutInflater.from(act).inflate(R.layout.layout_loading, null));
        stateful.setStateView(OFFLINE, LayoutInflater.from(act).inflate(R.layout.layout_retry, null));
        // getRootView returns the top of the hierarchy the group sits in, or the group itself if
        // it is not attached.
        stateful.setStateView(CONTENT, view.getRootView());
        stateful.setState(CONTENT);
        // Attached after setState, so the initial switch to CONTENT does not pass through it; the
        // durations differ per animation: 3000 for empty, 6000 for offline, 1000 for loading.
        stateful.setOnStateChangeListener(state -> {
            if (state == EMPTY) {
                View emptyView = stateful.getStateView(EMPTY);
                LVNews lvNews = emptyView.findViewById(R.id.emptyView);
                lvNews.startAnim(3000);
            } else if (state == OFFLINE) {
                View retryView = stateful.getStateView(OFFLINE);
                LVWifi lvWifi = retryView.findViewById(R.id.retryView);
                lvWifi.startAnim(6000);
            } else if (state == LOADING) {
                View loadingView = stateful.getStateView(LOADING);
                LVBlock lvBlock = loadingView.findViewById(R.id.loadingView);
                lvBlock.startAnim(1000);
            }
        });
    }

    public static void ELO(Activity act, StatefulLayout stateful) {
        stateful.setStateView(EMPTY, LayoutInflater.from(act).inflate(R.layout.layout_empty, null));
        stateful.setStateView(LOADING, LayoutInflater.from(act).inflate(R.layout.layout_loading, null));
        stateful.setStateView(OFFLINE, LayoutInflater.from(act).inflate(R.layout.layout_retry, null));
        // With no content view registered, the layout opens on the empty view.
        stateful.setState(EMPTY);
        stateful.setOnStateChangeListener(state -> {
            if (state == EMPTY) {
                View emptyView = stateful.getStateView(EMPTY);
                LVNews lvNews = emptyView.findViewById(R.id.emptyView);
                lvNews.startAnim(3000);
            } else if (state == OFFLINE) {
                View retryView = stateful.getStateView(OFFLINE);
                LVWifi lvWifi = retryView.findViewById(R.id.retryView);
                lvWifi.startAnim(6000);
            } else if (state == LOADING) {
                View loadingView = stateful.getStateView(LOADING);
                LVBlock lvBlock = loadingView.findViewById(R.id.loadingView);
                lvBlock.startAnim(1000);
            }
        });
    }

    public static void OC(Activity act, StatefulLayout stateful, ViewGroup view) {
        // Only OFFLINE and CONTENT are registered by this setup, so those are the only states it
        // makes available.
        stateful.setStateView(OFFLINE, LayoutInflater.from(act).inflate(R.layout.layout_retry, null));
        stateful.setStateView(CONTENT, view.getRootView());
        stateful.setState(CONTENT);
        stateful.setOnStateChangeListener(state -> {
            if (state == OFFLINE) {
                View retryView = stateful.getStateView(OFFLINE);
                LVWifi lvWifi = retryView.findViewById(R.id.retryView);
                lvWifi.startAnim(6000);
            }
        });
    }
}
