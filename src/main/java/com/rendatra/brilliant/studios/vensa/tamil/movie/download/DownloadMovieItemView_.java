/*
 * Extends DownloadMovieItemView so that its row layout is inflated once and its child widgets are
 * bound to the parent's fields. Each constructor registers this object as a listener on its own
 * notifier. onFinishInflate then inflates layout_download_view into this view and fires that
 * notifier, which calls onViewChanged to look up the title, seeds, size, lastUpdated and
 * btnDownload widgets by id. The static build methods construct an instance and call
 * onFinishInflate at once, so a row made in code has its fields set before it is returned.
 */
package com.rendatra.brilliant.studios.vensa.tamil.movie.download;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.rendatra.brilliant.studios.vensa.tamil.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DownloadMovieItemView_
    extends DownloadMovieItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Makes onFinishInflate inflate and bind only on its first call; later calls go straight to
     * the superclass.
     */
    private boolean alreadyInflated_ = false;

    /**
     * Per-instance notifier that holds this view as its listener; firing it is what runs
     * onViewChanged.
     */
    private OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    
    public DownloadMovieItemView_(Context context) {
        super(context);
        init_();
    }

    public DownloadMovieItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public DownloadMovieItemView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static DownloadMovieItemView build(Context context) {
        DownloadMovieItemView_ instance = new DownloadMovieItemView_(context);
        // A view built in code is never inflated from XML, so onFinishInflate is called by hand;
        // without it every widget field would stay null.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // The children exist only after this line, so the notifier must fire after it and not
            // before.
            inflate(getContext(), R.layout.layout_download_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Makes this instance's notifier the current static one just long enough to register this
        // view on it, then restores the previous notifier so an enclosing registration carries on
        // unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    public static DownloadMovieItemView build(Context context, AttributeSet attrs) {
        DownloadMovieItemView_ instance = new DownloadMovieItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static DownloadMovieItemView build(Context context, AttributeSet attrs, int defStyleAttr) {
        DownloadMovieItemView_ instance = new DownloadMovieItemView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup searches this view's own tree; an id absent from the layout leaves its field
        // null.
        title = ((TextView) hasViews.internalFindViewById(R.id.title));
        seeds = ((TextView) hasViews.internalFindViewById(R.id.seeds));
        size = ((TextView) hasViews.internalFindViewById(R.id.size));
        lastUpdated = ((TextView) hasViews.internalFindViewById(R.id.lastUpdated));
        btnDownload = ((AppCompatButton) hasViews.internalFindViewById(R.id.btnDownload));
    }

}
