/*
 * Extends CommonMovieFragment to inflate R.layout.f_common, bind the StatefulLayout once the view
 * exists, and then call init(). During onCreate it installs its own OnViewChangedNotifier so that
 * registering itself as a listener lands on that notifier. onViewCreated fires the notifier, which
 * leads to onViewChanged. It also keeps a per-class bean map and offers a builder that attaches an
 * argument bundle.
 */
package com.rendatra.brilliant.studios.vensa.tamil.movie.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rendatra.brilliant.studios.vensa.tamil.R;

import cz.kinst.jakub.view.StatefulLayout;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CommonMovieFragment_
    extends CommonMovieFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped only around init_, so the registration made there goes to
        // this fragment's notifier. The previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Before onCreateView, or after onDestroyView, there is no root view, so lookups return
        // null.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Inflates f_common only when the superclass supplies no view. attachToRoot is false
        // because the fragment manager adds the returned view to the container.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.f_common, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops references into the destroyed hierarchy; the next onViewCreated binds
        // statefulLayoutF again.
        contentView_ = null;
        statefulLayoutF = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Leads to onViewChanged, so init() runs on every view creation, after the layout lookup.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @SuppressWarnings("unchecked")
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
        // Must come before init(), which uses statefulLayoutF.
        statefulLayoutF = ((StatefulLayout) hasViews.internalFindViewById(R.id.statefulLayoutF));
        init();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, CommonMovieFragment>
    {


        @Override
        public CommonMovieFragment build() {
            // build always returns this subclass, so the inflation and binding hooks above take
            // effect.
            CommonMovieFragment_ fragment_ = new CommonMovieFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
