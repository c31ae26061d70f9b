/*
 * Supplies RecyclerView rows for a list of MovieDb results. Each row is a CommonMovieItemView
 * built from the adapter's context, and binding hands the MovieDb at the row's position to that
 * row. The context field must be set before any row is created.
 */
package com.rendatra.brilliant.studios.vensa.tamil.movie.common;

import android.content.Context;
import android.view.ViewGroup;

import com.rendatra.brilliant.studios.vensa.tamil.utils.RecyclerViewAdapterBase;
import com.rendatra.brilliant.studios.vensa.tamil.utils.ViewWrapper;

import info.movito.themoviedbapi.model.MovieDb;

import java.util.List;

public class CommonMovieAdapter extends RecyclerViewAdapterBase<MovieDb, CommonMovieItemView> {

    /**
     * Read by onCreateItemView to build rows; CommonMovieAdapter_ fills it in its init_.
     */
    Context context;

    @Override
    protected CommonMovieItemView onCreateItemView(ViewGroup parent, int viewType) {
        return CommonMovieItemView_.build(context);
    }

    @Override
    public void onBindViewHolder(ViewWrapper<MovieDb, CommonMovieItemView> holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        // items is the list held by the base adapter, so position must index into it.
        MovieDb movieDb = items.get(position);
        holder.getView().bind(movieDb);
    }
}
