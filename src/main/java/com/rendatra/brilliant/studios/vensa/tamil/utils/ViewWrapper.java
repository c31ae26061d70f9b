/*
 * Generic RecyclerView holder around an item view that binds itself: V must be both a View and a
 * Binder, so adapters call getView().bind(data) without casting.
 */
package com.rendatra.brilliant.studios.vensa.tamil.utils;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ViewWrapper<T, V extends View & ViewWrapper.Binder<T>> extends RecyclerView.ViewHolder {

    private V view;

    public ViewWrapper(V itemView) {
        super(itemView);
        view = itemView;
    }

    public V getView() {
        return view;
    }

    public interface Binder<T> {
        void bind(T data);
    }
}
