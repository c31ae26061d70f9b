/*
 * Creates DownloadMovieAdapter instances through getInstance_ and copies the given context into
 * the parent's context field, which onCreateItemView uses to build rows. rebind swaps in a new
 * context the same way.
 */
package com.rendatra.brilliant.studios.vensa.tamil.movie.download;

import android.content.Context;

public final class DownloadMovieAdapter_
    extends DownloadMovieAdapter
{

    private Context context_;
    private Object rootFragment_;

    private DownloadMovieAdapter_(Context context) {
        context_ = context;
        init_();
    }

    private DownloadMovieAdapter_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static DownloadMovieAdapter_ getInstance_(Context context) {
        return new DownloadMovieAdapter_(context);
    }

    public static DownloadMovieAdapter_ getInstance_(Context context, Object rootFragment) {
        return new DownloadMovieAdapter_(context, rootFragment);
    }

    private void init_() {
        // Without this copy the parent's context stays null and rows are built with a null
        // context.
        context = context_;
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
