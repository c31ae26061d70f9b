/*
 * Supplies a RecyclerView with one cast-member row per PersonCast. Rows are created from a Context
 * that the subclass MovieCastAdapter_ fills in before the adapter is used.
 */
package com.rendatra.brilliant.studios.vensa.tamil.movie.detail.cast;

import android.content.Context;
import android.view.ViewGroup;

import com.rendatra.brilliant.studios.vensa.tamil.utils.RecyclerViewAdapterBase;
import com.rendatra.brilliant.studios.vensa.tamil.utils.ViewWrapper;

import info.movito.themoviedbapi.model.people.PersonCast;

import java.util.List;

public class MovieCastAdapter extends RecyclerViewAdapterBase<PersonCast, MovieCastItemView> {

    /**
     * MovieCastAdapter_ sets this through init_ and rebind. Row creation needs it to be non-null.
     */
    Context context;

    @Override
    protected MovieCastItemView onCreateItemView(ViewGroup parent, int viewType) {
        return MovieCastItemView_.build(context);
    }

    @Override
    public void onBindViewHolder(ViewWrapper<PersonCast, MovieCastItemView> holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        // Binds the item at the same index only after the base class's onBindViewHolder has run,
        // so items and positions must stay aligned.
        holder.getView().bind(items.get(position));
    }

}
