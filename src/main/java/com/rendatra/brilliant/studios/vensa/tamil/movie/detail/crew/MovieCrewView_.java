/*
 * Builds and wires MovieCrewView. Each constructor registers the view on its own notifier and
 * creates its crew adapter. build constructs an instance and runs onFinishInflate, which inflates
 * f_common_recycler and fires onViewChanged to find recyclerView. loadData is overridden to hand
 * the base version to UiThreadExecutor, so crew entries are added to the adapter on the UI thread
 * whatever thread calls it.
 */
package com.rendatra.brilliant.studios.vensa.tamil.movie.detail.crew;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rendatra.brilliant.studios.vensa.tamil.R;

import info.movito.themoviedbapi.model.MovieDb;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MovieCrewView_
    extends MovieCrewView
    implements HasViews, OnViewChangedListener
{

    /**
     * Set on the first pass, so f_common_recycler is added at most once whatever number of times
     * onFinishInflate runs.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MovieCrewView_(Context context) {
        super(context);
        init_();
    }

    public MovieCrewView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public MovieCrewView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static MovieCrewView build(Context context) {
        MovieCrewView_ instance = new MovieCrewView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.f_common_recycler, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // This view's notifier is the current one only while the listener registers. The previous
        // notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The adapter exists from construction onward, ahead of init, and uses this view's
        // context.
        movieCrewAdapter = MovieCrewAdapter_.getInstance_(getContext(), null);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // Returns null until f_common_recycler has been inflated into this view.
        return ((T)findViewById(id));
    }

    public static MovieCrewView build(Context context, AttributeSet attrs) {
        MovieCrewView_ instance = new MovieCrewView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static MovieCrewView build(Context context, AttributeSet attrs, int defStyle) {
        MovieCrewView_ instance = new MovieCrewView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.recyclerView));
    }

    @Override
    public void loadData(final MovieDb movieDb) {
        // The task id is empty and the delay is 0 ms. movieDb is final so the task reads that same
        // object whenever it runs.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                MovieCrewView_.super.loadData(movieDb);
            }
        }
        , 0L);
    }

}
