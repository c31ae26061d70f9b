/*
 * Wires MovieDetailActivity to the AndroidAnnotations runtime: it reads the movieDb extra, finds
 * the pager once the layout is set, and reroutes loadMovie to a background thread and showMovie to
 * the UI thread. onCreate registers this activity as a view listener and injects extras before
 * super.onCreate, and then calls setContentView, whose override fires onViewChanged. onViewChanged
 * binds viewPager and calls init, which starts the load. IntentBuilder_ lets callers start the
 * activity with a MovieDb attached.
 */
package com.rendatra.brilliant.studios.vensa.tamil.movie.detail;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;

import com.rendatra.brilliant.studios.vensa.tamil.R;

import info.movito.themoviedbapi.model.MovieDb;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MovieDetailActivity_
    extends MovieDetailActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Intent extra key for the MovieDb; it differs from MovieDetailActivity.MOVIE_DB, which only
     * keys the tab fragments' arguments.
     */
    public final static String MOVIE_DB_EXTRA = "movieDb";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The registration in init_ goes to whichever notifier is current, so this activity's
        // notifier is swapped in first and the previous one is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after the notifier is restored yet still reaches onViewChanged, because the
        // setContentView override notifies onViewChangedNotifier_ directly.
        setContentView(R.layout.layout_pager);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView variant notifies listeners, so views are bound again whenever the
        // content changes.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static MovieDetailActivity_.IntentBuilder_ intent(Context context) {
        return new MovieDetailActivity_.IntentBuilder_(context);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Binds the pager before init so showMovie has a view to adapt; if the layout has no
        // viewPager id, this is null.
        viewPager = ((ViewPager) hasViews.internalFindViewById(R.id.viewPager));
        init();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(MOVIE_DB_EXTRA)) {
                // Set only when the key is present; otherwise movieDb stays null and init fails.
                movieDb = ((MovieDb) extras_.getSerializable(MOVIE_DB_EXTRA));
            }
        }
    }

    @Override
    public void loadMovie(final int movieId) {
        // Empty id and serial with zero delay mean the task runs right away on
        // BackgroundExecutor's pool, so the network fetch stays off the UI thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    MovieDetailActivity_.super.loadMovie(movieId);
                } catch (Throwable e) {
                    // Failures go to the default uncaught-exception handler instead of being lost
                    // in the pool thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void showMovie(final MovieDb movie) {
        // The background super.loadMovie calls showMovie, which this override posts to the main
        // thread because the adapter must be set there.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                MovieDetailActivity_.super.showMovie(movie);
            }
        }, 0L);
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<MovieDetailActivity_.IntentBuilder_>
    {

        public IntentBuilder_(Context context) {
            super(context, MovieDetailActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // An Activity context can receive a result through startActivityForResult; any other
            // context just starts the activity, and the request code is dropped.
            if (context instanceof Activity) {
                ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }

        /**
         * Stored as a Serializable extra under MOVIE_DB_EXTRA, which injectExtras_ reads back.
         */
        public MovieDetailActivity_.IntentBuilder_ movieDb(MovieDb movieDb) {
            return super.extra(MOVIE_DB_EXTRA, movieDb);
        }
    }

}
