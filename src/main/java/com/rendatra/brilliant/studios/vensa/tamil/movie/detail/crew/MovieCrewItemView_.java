/*
 * Builds and wires MovieCrewItemView. Each constructor registers the view as a listener on its own
 * notifier. The build factories construct an instance and call onFinishInflate, which inflates
 * item_crew into the view and notifies the listener. onViewChanged then assigns the four child
 * views that bind writes to. Instances should come from build, or from XML inflation, so these
 * fields are set before bind runs.
 */
package com.rendatra.brilliant.studios.vensa.tamil.movie.detail.crew;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rendatra.brilliant.studios.vensa.tamil.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MovieCrewItemView_
    extends MovieCrewItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Set on the first pass, so item_crew is added to this view at most once however often
     * onFinishInflate runs.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MovieCrewItemView_(Context context) {
        super(context);
        init_();
    }

    public MovieCrewItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public MovieCrewItemView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static MovieCrewItemView build(Context context) {
        MovieCrewItemView_ instance = new MovieCrewItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflating with this view as root places item_crew's children directly under this
            // RelativeLayout.
            inflate(getContext(), R.layout.item_crew, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swapping in this view's own notifier while registering ties the listener to it alone.
        // The previous notifier is then restored for whoever had set it.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // Searches this view's own hierarchy, so it returns null until item_crew has been
        // inflated.
        return ((T)findViewById(id));
    }

    public static MovieCrewItemView build(Context context, AttributeSet attrs) {
        MovieCrewItemView_ instance = new MovieCrewItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static MovieCrewItemView build(Context context, AttributeSet attrs, int defStyle) {
        MovieCrewItemView_ instance = new MovieCrewItemView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        txtPersonName = ((TextView) hasViews.internalFindViewById(R.id.txtPersonName));
        ivPoster = ((ImageView) hasViews.internalFindViewById(R.id.ivPoster));
        txtDepartment = ((TextView) hasViews.internalFindViewById(R.id.txtDepartment));
        txtJob = ((TextView) hasViews.internalFindViewById(R.id.txtJob));
    }

}
