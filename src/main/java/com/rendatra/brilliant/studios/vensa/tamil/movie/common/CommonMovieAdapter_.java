/*
 * Creates CommonMovieAdapter instances from a Context and copies that context into the parent's
 * context field, so rows can be built. Both factory paths and rebind go through init_, so a later
 * rebind changes the context used for every row created afterwards.
 */
package com.rendatra.brilliant.studios.vensa.tamil.movie.common;

import android.content.Context;

public final class CommonMovieAdapter_
    extends CommonMovieAdapter
{

    private Context context_;
    private Object rootFragment_;

    private CommonMovieAdapter_(Context context) {
        context_ = context;
        init_();
    }

    public static CommonMovieAdapter_ getInstance_(Context context) {
        return new CommonMovieAdapter_(context);
    }

    public static CommonMovieAdapter_ getInstance_(Context context, Object rootFragment) {
        return new CommonMovieAdapter_(context, rootFragment);
    }

    private CommonMovieAdapter_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    private void init_() {
        context = context_;
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
