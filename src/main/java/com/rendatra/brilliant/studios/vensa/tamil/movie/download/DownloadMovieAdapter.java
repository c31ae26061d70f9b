/*
 * Adapter that shows a list of Torrent items as DownloadMovieItemView rows. Each row is built from
 * the stored context and bound to the item at its position.
 */
package com.rendatra.brilliant.studios.vensa.tamil.movie.download;

import android.content.Context;
import android.view.ViewGroup;

import com.rendatra.brilliant.studios.vensa.tamil.jpa.Torrent;
import com.rendatra.brilliant.studios.vensa.tamil.utils.RecyclerViewAdapterBase;
import com.rendatra.brilliant.studios.vensa.tamil.utils.ViewWrapper;

import java.util.List;

public class DownloadMovieAdapter extends RecyclerViewAdapterBase<Torrent, DownloadMovieItemView> {
    Context context;

    @Override
    protected DownloadMovieItemView onCreateItemView(ViewGroup parent, int viewType) {
        return DownloadMovieItemView_.build(context);
    }

    @Override
    public void onBindViewHolder(ViewWrapper<Torrent, DownloadMovieItemView> holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        // items is the list held by RecyclerViewAdapterBase; binding follows the base class's own
        // handling of the holder.
        holder.getView().bind(items.get(position));
    }
}
