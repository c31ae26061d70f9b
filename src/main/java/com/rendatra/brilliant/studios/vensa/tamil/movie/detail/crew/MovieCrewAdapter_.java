/*
 * Supplies the adapter's context. Both factories store the given context and copy it into the
 * inherited context field, and rebind replaces it later in the same way.
 */
package com.rendatra.brilliant.studios.vensa.tamil.movie.detail.crew;

import android.content.Context;

public final class MovieCrewAdapter_
    extends MovieCrewAdapter
{

    private Context context_;
    /**
     * Stored only by the two-argument factory; MovieCrewView_ passes null here.
     */
    private Object rootFragment_;

    private MovieCrewAdapter_(Context context) {
        context_ = context;
        init_();
    }

    private MovieCrewAdapter_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static MovieCrewAdapter_ getInstance_(Context context) {
        return new MovieCrewAdapter_(context);
    }

    public static MovieCrewAdapter_ getInstance_(Context context, Object rootFragment) {
        return new MovieCrewAdapter_(context, rootFragment);
    }

    private void init_() {
        context = context_;
    }

    /**
     * Rows built after this call use the new context, while rows that already exist keep the one
     * they were built with.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
