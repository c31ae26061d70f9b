/*
 * Inflates f_common_recycler into MovieCastView, finds its RecyclerView and creates its adapter.
 * Each constructor registers the view with its own notifier and builds a MovieCastAdapter_ from
 * the view's Context. onFinishInflate inflates once and fires the notifier, and onViewChanged then
 * assigns recyclerView. loadData is queued on the UI thread, so the adapter is only changed there.
 */
package com.rendatra.brilliant.studios.vensa.tamil.movie.detail.cast;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.rendatra.brilliant.studios.vensa.tamil.R;

import info.movito.themoviedbapi.model.MovieDb;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MovieCastView_
        extends MovieCastView
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Keeps inflation and lookup to a single pass, even if both a build factory and the framework
     * call onFinishInflate.
     */
    private boolean alreadyInflated_ = false;

    public MovieCastView_(Context context) {
        super(context);
        init_();
    }

    public MovieCastView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public MovieCastView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static MovieCastView build(Context context) {
        MovieCastView_ instance = new MovieCastView_(context);
        // A view built in code gets no onFinishInflate from an inflater, so the factory calls it
        // to inflate and wire the children before returning.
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
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Created in the constructor, so the adapter exists before init uses it. The null second
        // argument leaves the adapter without a root fragment.
        movieCastAdapter = MovieCastAdapter_.getInstance_(getContext(), null);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static MovieCastView build(Context context, AttributeSet attrs) {
        MovieCastView_ instance = new MovieCastView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static MovieCastView build(Context context, AttributeSet attrs, int defStyleAttr) {
        MovieCastView_ instance = new MovieCastView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        recyclerView = hasViews.internalFindViewById(R.id.recyclerView);
    }

    @Override
    public void loadData(final MovieDb movieDb) {
        // The parent's loadData is queued on the UI thread with no delay, so addAll and
        // notifyDataSetChanged run on that thread.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                MovieCastView_.super.loadData(movieDb);
            }
        }, 0L);
    }
}
