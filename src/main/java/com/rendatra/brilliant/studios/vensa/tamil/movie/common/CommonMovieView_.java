/*
 * Extends CommonMovieView to inflate R.layout.layout_movie_popular, bind the recycler view, create
 * the adapter, and move work between threads. fetchMovieList runs the blocking request on the
 * background executor, while updateFetchedListInAdapter and setLoadMoreWrapper are queued onto the
 * UI thread, so the base class can call them from any thread. The adapter is created in the
 * constructor, before inflation, so it already exists when init runs.
 */
package com.rendatra.brilliant.studios.vensa.tamil.movie.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rendatra.brilliant.studios.vensa.tamil.R;

import info.movito.themoviedbapi.model.MovieDb;

import java.util.List;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CommonMovieView_
    extends CommonMovieView
    implements HasViews, OnViewChangedListener
{

    /**
     * Prevents a second inflation when both build and the framework call onFinishInflate.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public CommonMovieView_(Context context) {
        super(context);
        init_();
    }

    public CommonMovieView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public CommonMovieView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.layout_movie_popular, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public static CommonMovieView build(Context context) {
        CommonMovieView_ instance = new CommonMovieView_(context);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        adapter = CommonMovieAdapter_.getInstance_(getContext(), null);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // init uses recyclerView, so it must run after this binding.
        recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.recyclerView));
    }

    public static CommonMovieView build(Context context, AttributeSet attrs) {
        CommonMovieView_ instance = new CommonMovieView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static CommonMovieView build(Context context, AttributeSet attrs, int defStyle) {
        CommonMovieView_ instance = new CommonMovieView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void updateFetchedListInAdapter(final List<MovieDb> results) {
        // Queues the base update on the main thread, because results arrive on the background
        // thread used by fetchMovieList.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                CommonMovieView_.super.updateFetchedListInAdapter(results);
            }
        }, 0L);
    }

    @Override
    public void setLoadMoreWrapper(final CommonMovieAdapter adapter) {
        // Deferred to the main thread, so the footer is attached only after init has returned.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                CommonMovieView_.super.setLoadMoreWrapper(adapter);
            }
        }, 0L);
    }

    @Override
    public void fetchMovieList(final int pageNumber) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    CommonMovieView_.super.fetchMovieList(pageNumber);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

}
