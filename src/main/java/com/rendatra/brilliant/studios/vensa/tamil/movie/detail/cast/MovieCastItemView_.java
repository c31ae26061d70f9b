/*
 * Inflates item_cast into MovieCastItemView and wires up its three child views. Each constructor
 * registers the view with its own OnViewChangedNotifier. onFinishInflate inflates once and fires
 * that notifier, and onViewChanged then looks up the two TextViews and the ImageView. The build
 * factories call onFinishInflate themselves, because a view created in code never gets that
 * callback from a layout inflater.
 */
package com.rendatra.brilliant.studios.vensa.tamil.movie.detail.cast;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.rendatra.brilliant.studios.vensa.tamil.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MovieCastItemView_
        extends MovieCastItemView
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Makes sure the layout is inflated and wired at most once per instance, however many times
     * onFinishInflate is called.
     */
    private boolean alreadyInflated_ = false;

    public MovieCastItemView_(Context context) {
        super(context);
        init_();
    }

    public MovieCastItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public MovieCastItemView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static MovieCastItemView build(Context context) {
        MovieCastItemView_ instance = new MovieCastItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Attaches item_cast's children directly to this RelativeLayout, so findViewById on
            // this view can reach them.
            inflate(getContext(), R.layout.item_cast, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // This view's notifier is swapped in only for the registration, so the listener is
        // attached to it alone. Restoring the previous notifier leaves any enclosing component's
        // notifier unchanged.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static MovieCastItemView build(Context context, AttributeSet attrs) {
        MovieCastItemView_ instance = new MovieCastItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static MovieCastItemView build(Context context, AttributeSet attrs, int defStyleAttr) {
        MovieCastItemView_ instance = new MovieCastItemView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Any id missing from item_cast leaves its field null, and bind would then fail on it.
        txtPersonName = hasViews.internalFindViewById(R.id.txtPersonName);
        ivPoster = hasViews.internalFindViewById(R.id.ivPoster);
        txtCharacterName = hasViews.internalFindViewById(R.id.txtCharacterName);
    }
}
