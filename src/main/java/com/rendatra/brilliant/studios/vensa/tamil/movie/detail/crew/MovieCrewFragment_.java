/*
 * Wires MovieCrewFragment into the AndroidAnnotations view-binding flow. onCreate registers the
 * fragment as a listener on its own notifier, and onCreateView supplies the f_common layout.
 * onViewCreated then fires the notifier, whose callback looks up statefulLayoutF and calls init.
 * loadDefaults is overridden to run through UiThreadExecutor, so the crew view is built on the UI
 * thread. onDestroyView drops the held view references.
 */
package com.rendatra.brilliant.studios.vensa.tamil.movie.detail.crew;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rendatra.brilliant.studios.vensa.tamil.R;

import cz.kinst.jakub.view.StatefulLayout;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MovieCrewFragment_
    extends MovieCrewFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static current notifier is swapped for this fragment's own, so init_ registers the
        // listener there. Restoring it afterwards leaves the caller's notifier as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, when there is no content view
        // to search.
        return ((contentView_ == null)?null:((T)contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // If the superclass yields no view, f_common is inflated without attaching it to the
        // container, and the returned view is attached by the fragment manager.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.f_common, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Cleared so that the destroyed view hierarchy is not held between onDestroyView and a
        // later onCreateView.
        statefulLayoutF = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs only after the view exists, so the lookups in onViewChanged can search
        // contentView_.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static MovieCrewFragment_.FragmentBuilder_ builder() {
        return new MovieCrewFragment_.FragmentBuilder_();
    }

    @Override
    @SuppressWarnings("unchecked")
    public<T >
    T getBean(Class<T> clazz) {
        return ((T)beans_.get(clazz));
    }

    @Override
    public<T >
    void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        statefulLayoutF = ((StatefulLayout) hasViews.internalFindViewById(R.id.statefulLayoutF));
        init();
    }

    @Override
    public void loadDefaults() {
        // The task id is empty and the delay is 0 ms. The body calls the base loadDefaults, so
        // statefulLayoutF and the arguments are read when the task runs, not when it is queued.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                MovieCrewFragment_.super.loadDefaults();
            }
        }
        , 0L);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<MovieCrewFragment_.FragmentBuilder_, MovieCrewFragment>
    {


        @Override
        public MovieCrewFragment build() {
            // The builder's args bundle becomes the fragment's arguments, and it must carry the
            // MovieDb that loadDefaults reads.
            MovieCrewFragment_ fragment_ = new MovieCrewFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
