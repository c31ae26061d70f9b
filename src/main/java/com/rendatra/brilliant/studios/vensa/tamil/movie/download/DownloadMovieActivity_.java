/*
 * Wires DownloadMovieActivity. In onCreate it registers itself on a notifier, reads the movieDb
 * extra and queues init. It then sets a_download_common as content, which fires the notifier so
 * onViewChanged binds statefulLayoutA. Because init is posted to the UI thread, it runs after
 * onCreate finishes and so after the layout field is bound. IntentBuilder_ builds the start intent
 * from a context or either kind of fragment and carries the MovieDb as a serializable extra.
 */
package com.rendatra.brilliant.studios.vensa.tamil.movie.download;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import com.rendatra.brilliant.studios.vensa.tamil.R;

import cz.kinst.jakub.view.StatefulLayout;

import info.movito.themoviedbapi.model.MovieDb;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DownloadMovieActivity_
    extends DownloadMovieActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    public final static String MOVIE_DB_EXTRA = "movieDb";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The activity's notifier is active only around init_, so registration lands on it; the
        // previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Content is set after the notifier is restored, but the overridden setContentView still
        // fires this activity's notifier, which binds statefulLayoutA.
        setContentView(R.layout.a_download_common);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Extras are read before super.onCreate, so movieDb is in place when the queued init runs.
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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

    public static DownloadMovieActivity_.IntentBuilder_ intent(Context context) {
        return new DownloadMovieActivity_.IntentBuilder_(context);
    }

    public static DownloadMovieActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new DownloadMovieActivity_.IntentBuilder_(fragment);
    }

    public static DownloadMovieActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
        return new DownloadMovieActivity_.IntentBuilder_(fragment);
    }

    private final Map<Class<?> ,Object> beans_ = new HashMap<Class<?> ,Object>();

    @SuppressWarnings("unchecked")
    public <T extends Object> T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @SuppressWarnings("unchecked")
    public <T extends Object> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        statefulLayoutA = ((StatefulLayout) hasViews.internalFindViewById(R.id.statefulLayoutA));
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        // A missing bundle or key leaves movieDb unchanged, which is null on first creation.
        if (extras_!= null) {
            if (extras_.containsKey(MOVIE_DB_EXTRA)) {
                // The value must be the serializable MovieDb stored by IntentBuilder_.movieDb; any
                // other type under this key makes the cast throw.
                movieDb = ((MovieDb) extras_.getSerializable(MOVIE_DB_EXTRA));
            }
        }
        init();
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // A new intent rereads the extras and queues init again, so a fresh view is built. If the
        // new intent lacks the key, the earlier movie is reused.
        injectExtras_();
    }

    @Override
    public void init() {
        // The parent init is posted to the UI thread with zero delay rather than called directly.
        // It therefore runs only after the current onCreate or setIntent call returns, when
        // statefulLayoutA is already bound.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                DownloadMovieActivity_.super.init();
            }
        }, 0L);

    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<DownloadMovieActivity_.IntentBuilder_>
    {

        /**
         * At most one of these is set, by the constructor used, and startForResult checks them in
         * order.
         */
        private androidx.fragment.app.Fragment fragmentSupport_;
        private android.app.Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, DownloadMovieActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), DownloadMovieActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), DownloadMovieActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Starters are tried in order: support fragment, then platform fragment, then an
            // Activity context. A non-Activity context can only start the activity, with no result
            // delivered.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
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

        public DownloadMovieActivity_.IntentBuilder_ movieDb(MovieDb movieDb) {
            // Stores the movie under MOVIE_DB_EXTRA as a Serializable, matching the
            // getSerializable read in injectExtras_.
            return super.extra(MOVIE_DB_EXTRA, movieDb);
        }
    }

}
