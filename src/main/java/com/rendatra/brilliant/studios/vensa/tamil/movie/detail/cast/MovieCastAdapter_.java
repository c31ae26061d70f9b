/*
 * Creates MovieCastAdapter instances and copies the supplied Context into the inherited context
 * field, which row creation reads. rebind swaps that Context for a new one later.
 */
package com.rendatra.brilliant.studios.vensa.tamil.movie.detail.cast;

import android.content.Context;

public final class MovieCastAdapter_
        extends MovieCastAdapter {

    private Context context_;

    private Object rootFragment_;

    private MovieCastAdapter_(Context context) {
        context_ = context;
        init_();
    }

    private MovieCastAdapter_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static MovieCastAdapter_ getInstance_(Context context) {
        return new MovieCastAdapter_(context);
    }

    public static MovieCastAdapter_ getInstance_(Context context, Object rootFragment) {
        return new MovieCastAdapter_(context, rootFragment);
    }

    /**
     * Both constructors and rebind go through here, so context_ and the parent's context field
     * always hold the same Context.
     */
    private void init_() {
        context = context_;
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
