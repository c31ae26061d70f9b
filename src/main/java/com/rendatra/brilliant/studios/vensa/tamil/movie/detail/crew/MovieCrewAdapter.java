/*
 * Adapts a list of PersonCrew entries to MovieCrewItemView rows. Each row is built from the
 * adapter's context and then filled by its own bind method with the entry at the bound position.
 */
package com.rendatra.brilliant.studios.vensa.tamil.movie.detail.crew;

import android.content.Context;
import android.view.ViewGroup;

import com.rendatra.brilliant.studios.vensa.tamil.utils.RecyclerViewAdapterBase;
import com.rendatra.brilliant.studios.vensa.tamil.utils.ViewWrapper;

import info.movito.themoviedbapi.model.people.PersonCrew;

import java.util.List;

public class MovieCrewAdapter extends RecyclerViewAdapterBase<PersonCrew, MovieCrewItemView> {

    /**
     * MovieCrewAdapter_ sets this from its constructor, so it is in place before any row is built.
     */
    Context context;

    @Override
    protected MovieCrewItemView onCreateItemView(ViewGroup parent, int viewType) {
        return MovieCrewItemView_.build(context);
    }

    @Override
    public void onBindViewHolder(ViewWrapper<PersonCrew, MovieCrewItemView> holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        holder.getView().bind(items.get(position));
    }
}
