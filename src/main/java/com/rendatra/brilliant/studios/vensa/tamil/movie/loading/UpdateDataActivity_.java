/*
 * Extends UpdateDataActivity to read its magnet extra, bind btnDownload, keep beans by class and
 * offer a builder for starting it. onCreate makes this activity's notifier current around
 * super.onCreate, and the extras are read before the base onCreate runs. Each setContentView
 * override fires the notifier so onViewChanged binds the button. injectExtras_ copies the magnet
 * and calls loadData, which queues the base loadData on the main thread; setIntent repeats this
 * for a new intent. IntentBuilder_ stores the magnet under MAGNET_EXTRA and starts the activity
 * from a context, a platform fragment or a support fragment.
 */
package com.rendatra.brilliant.studios.vensa.tamil.movie.loading;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.app.ActivityCompat;

import com.rendatra.brilliant.studios.vensa.tamil.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UpdateDataActivity_
    extends UpdateDataActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Beans stored by class: a second putBean for the same class replaces the first, and getBean
     * returns null for a class never stored.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    /**
     * The one key shared by the builder's magnet method and injectExtras_.
     */
    public final static String MAGNET_EXTRA = "magnet";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier swap wraps both init_ and super.onCreate, so the registration in init_
        // attaches to this activity's notifier. init_ runs first, so the magnet is set and
        // loadData is queued before the base setup.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding follows every form of setContentView, so btnDownload is looked up in whichever
        // layout was set last.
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

    public static UpdateDataActivity_ .IntentBuilder_ intent(Context context) {
        return new UpdateDataActivity_ .IntentBuilder_(context);
    }

    public static UpdateDataActivity_ .IntentBuilder_ intent(android.app.Fragment fragment) {
        return new UpdateDataActivity_ .IntentBuilder_(fragment);
    }

    public static UpdateDataActivity_ .IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new UpdateDataActivity_ .IntentBuilder_(supportFragment);
    }

    @Override
    public void setIntent(Intent newIntent) {
        // A replacement intent re-reads the magnet and loads again; if it has no magnet key, the
        // old magnet is kept.
        super.setIntent(newIntent);
        injectExtras_();
    }

    @Override
    public <T> T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        btnDownload = ((AppCompatButton) hasViews.internalFindViewById(R.id.btnDownload));
    }

    private void injectExtras_() {
        // With no extras, or no magnet key, magnet keeps its current value, but loadData still
        // runs.
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(MAGNET_EXTRA)) {
                magnet = extras_.getString(MAGNET_EXTRA);
            }
        }
        loadData();
    }

    @Override
    public void loadData() {
        // Queues the base loadData on the main thread with zero delay instead of running it inside
        // the caller.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                UpdateDataActivity_.super.loadData();
            }
        }, 0);
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<UpdateDataActivity_ .IntentBuilder_>
    {

        /**
         * At most one of these two fields is set, depending on which constructor was used; with
         * neither set, the context starts the activity.
         */
        private android.app.Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, UpdateDataActivity_ .class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            // Takes the fragment's activity as the context, so the fragment must be attached when
            // the builder is made.
            super(fragment.getActivity(), UpdateDataActivity_ .class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), UpdateDataActivity_ .class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The result goes first to a support fragment, then to a platform fragment, then to an
            // Activity context. A plain context cannot receive a result, so it falls back to
            // startActivity and requestCode is not used.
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

        public UpdateDataActivity_ .IntentBuilder_ magnet(String magnet) {
            // Stores the magnet under the key that injectExtras_ reads back, and returns the
            // builder for chaining.
            return super.extra(MAGNET_EXTRA, magnet);
        }

    }

}
