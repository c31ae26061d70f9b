/*
 * Extends DownloadMovieView to supply its dependencies and to move its work onto the right
 * threads. The constructors create the prefs wrapper and the adapter and register for view
 * binding. onFinishInflate inflates layout_movie_popular once and binds recyclerView. loadData is
 * overridden to run the base search on a background executor, and printTorrents to run the base
 * display code on the main thread, so the blocking network call stays off the main thread while
 * the list and state layout are updated on it. The build methods construct and inflate in one
 * step, and init must still be called after that.
 */
package com.rendatra.brilliant.studios.vensa.tamil.movie.download;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rendatra.brilliant.studios.vensa.tamil.R;
import com.rendatra.brilliant.studios.vensa.tamil.jpa.Torrent;
import com.rendatra.brilliant.studios.vensa.tamil.utils.MyPrefs_;

import info.movito.themoviedbapi.model.MovieDb;

import java.util.ArrayList;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DownloadMovieView_
    extends DownloadMovieView
    implements HasViews, OnViewChangedListener
{

    /**
     * Makes onFinishInflate inflate and bind only on its first call.
     */
    private boolean alreadyInflated_ = false;

    /**
     * Per-instance notifier that holds this view as its listener, so firing it binds recyclerView.
     */
    private OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    
    public DownloadMovieView_(Context context) {
        super(context);
        init_();
    }

    public DownloadMovieView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public DownloadMovieView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static DownloadMovieView build(Context context) {
        DownloadMovieView_ instance = new DownloadMovieView_(context);
        // A view built in code is never inflated from XML, so onFinishInflate is called here;
        // without it recyclerView would be null when init sets its adapter.
        instance.onFinishInflate();
        return instance;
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

    private void init_() {
        // Makes this instance's notifier current while registering, then restores the previous
        // one. prefs and adapter are set inside this window, before any inflation, so they are
        // ready when init reads them.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        prefs = new MyPrefs_(getContext());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        adapter = DownloadMovieAdapter_.getInstance_(getContext(), null);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    public static DownloadMovieView build(Context context, AttributeSet attrs) {
        DownloadMovieView_ instance = new DownloadMovieView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static DownloadMovieView build(Context context, AttributeSet attrs, int defStyleAttr) {
        DownloadMovieView_ instance = new DownloadMovieView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // init calls setAdapter on this field, so init must run only after inflation has bound it.
        recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.recyclerView));
    }

    @Override
    public void printTorrents(final ArrayList<Torrent> torrents) {
        // Queues the base method on the main thread with zero delay, because the adapter and state
        // layout are updated there while results come from the background search.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                DownloadMovieView_.super.printTorrents(torrents);
            }
        }, 0);
    }

    @Override
    public void loadData(final MovieDb movieDb) {
        // Runs the base search on a background executor so that Jpa.Search never blocks the main
        // thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    DownloadMovieView_.super.loadData(movieDb);
                } catch (Throwable e) {
                    // Any Throwable from the search, runtime errors included, goes to the default
                    // uncaught exception handler instead of being lost inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

}
