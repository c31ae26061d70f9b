/*
 * Extends CommonMovieItemView to inflate R.layout.layout_item_view into itself and then look up
 * the poster, title, rating and release date views. Each constructor registers the view with its
 * own notifier. Inflation in onFinishInflate, reached from the build factories or from XML
 * inflation, fires that notifier so onViewChanged assigns the fields. A plain constructor does not
 * inflate, so views made in code should come from build.
 */
package com.rendatra.brilliant.studios.vensa.tamil.movie.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rendatra.brilliant.studios.vensa.tamil.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CommonMovieItemView_
    extends CommonMovieItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Prevents inflating twice when build has already called onFinishInflate and the framework
     * calls it again.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public CommonMovieItemView_(Context context) {
        super(context);
        init_();
    }

    public CommonMovieItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public CommonMovieItemView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.layout_item_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public static CommonMovieItemView build(Context context) {
        CommonMovieItemView_ instance = new CommonMovieItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        // Swapping the static notifier makes the registration attach this view to its own
        // notifier. Restoring the previous notifier leaves any enclosing registration untouched.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Searches this view's children, which exist only after onFinishInflate has inflated the
        // layout.
        return super.findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        ivPoster = ((ImageView) hasViews.internalFindViewById(R.id.ivPoster));
        title = ((TextView) hasViews.internalFindViewById(R.id.title));
        rating = ((TextView) hasViews.internalFindViewById(R.id.rating));
        releaseDate = ((TextView) hasViews.internalFindViewById(R.id.releaseDate));
    }

    public static CommonMovieItemView build(Context context, AttributeSet attrs) {
        CommonMovieItemView_ instance = new CommonMovieItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static CommonMovieItemView build(Context context, AttributeSet attrs, int defStyle) {
        CommonMovieItemView_ instance = new CommonMovieItemView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

}
