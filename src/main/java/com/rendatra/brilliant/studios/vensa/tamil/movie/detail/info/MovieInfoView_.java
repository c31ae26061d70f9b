/*
 * Inflates f_info_movies into the view and binds every TextView and button field of MovieInfoView.
 * Each constructor registers the view on its own notifier. The static build methods then call
 * onFinishInflate, which inflates once and fires the notifier so onViewChanged looks up the
 * fields. Views created from XML reach onFinishInflate through the framework instead.
 */
package com.rendatra.brilliant.studios.vensa.tamil.movie.detail.info;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.rendatra.brilliant.studios.vensa.tamil.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MovieInfoView_
    extends MovieInfoView
    implements HasViews, OnViewChangedListener
{

    /**
     * onFinishInflate can be reached both from build and from the framework; this flag keeps the
     * layout from being inflated twice.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MovieInfoView_(Context context) {
        super(context);
        init_();
    }

    public MovieInfoView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public MovieInfoView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static MovieInfoView build(Context context) {
        MovieInfoView_ instance = new MovieInfoView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Using this view as the root attaches the layout's children here, so findViewById in
            // internalFindViewById can find them.
            inflate(getContext(), R.layout.f_info_movies, this);
            // This must come after inflation, or every lookup in onViewChanged would return null.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swapping this view's notifier in just around registration ties the listener to it and
        // leaves the surrounding notifier as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static MovieInfoView build(Context context, AttributeSet attrs) {
        MovieInfoView_ instance = new MovieInfoView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static MovieInfoView build(Context context, AttributeSet attrs, int defStyle) {
        MovieInfoView_ instance = new MovieInfoView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each id must exist in f_info_movies with the matching widget type, or the cast throws or
        // the field stays null for init.
        overview = ((TextView) hasViews.internalFindViewById(R.id.overview));
        budget = ((TextView) hasViews.internalFindViewById(R.id.budget));
        revenue = ((TextView) hasViews.internalFindViewById(R.id.revenue));
        runtime = ((TextView) hasViews.internalFindViewById(R.id.runtime));
        releaseDate = ((TextView) hasViews.internalFindViewById(R.id.releaseDate));
        genres = ((TextView) hasViews.internalFindViewById(R.id.genres));
        status = ((TextView) hasViews.internalFindViewById(R.id.status));
        originalLanguage = ((TextView) hasViews.internalFindViewById(R.id.originalLanguage));
        homepage = ((AppCompatButton) hasViews.internalFindViewById(R.id.homepage));
        productionCompanies = ((TextView) hasViews.internalFindViewById(R.id.productionCompanies));
        productionCountries = ((TextView) hasViews.internalFindViewById(R.id.productionCountries));
    }

}
