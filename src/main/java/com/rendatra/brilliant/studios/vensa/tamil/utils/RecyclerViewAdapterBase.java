/*
 * Generic RecyclerView adapter that holds a list of items of type D and shows each in a view V
 * that binds itself to an item. Subclasses only create the views; binding, click dispatch to an
 * optional listener and list changes are handled here.
 */
package com.rendatra.brilliant.studios.vensa.tamil.utils;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class RecyclerViewAdapterBase<D, V extends View & ViewWrapper.Binder<D>> extends RecyclerView.Adapter<ViewWrapper<D, V>> {

    protected List<D> items = new ArrayList<>();
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    private RecyclerViewAdapterBase.OnItemClickListener<D, V> listener;

    public void setOnItemClickListener(RecyclerViewAdapterBase.OnItemClickListener<D, V> listener) {
        this.listener = listener;
    }

    /**
     * Final, so subclasses cannot skip wrapping their view in a ViewWrapper.
     */
    public final ViewWrapper<D, V> onCreateViewHolder(ViewGroup parent, int viewType) {
        V view = this.onCreateItemView(parent, viewType);
        return new ViewWrapper<>(view);
    }

    protected abstract V onCreateItemView(ViewGroup parent, int viewType);

    public final void onBindViewHolder(ViewWrapper<D, V> holder, final int position) {
        final V view = holder.getView();
        final D item = this.items.get(position);
        view.bind(item);
        // The position is captured at bind time, so it is the one reported on click until the row
        // is bound again.
        view.setOnClickListener((v) -> {
            onItemClick(position, view, item);
        });
    }

    public void onItemClick(int position, V view, D item) {
        if(this.listener != null) {
            this.listener.onItemClick(position, view, item);
        }

    }

    public int getItemCount() {
        return this.items.size();
    }

    /**
     * add, addAll and clear each refresh the whole list after the change.
     */
    public void add(D item) {
        this.items.add(item);
        this.notifyDataSetChanged();
    }

    public void addAll(Collection<D> newItems) {
        this.items.addAll(newItems);
        this.notifyDataSetChanged();
    }

    /**
     * Appends without notifying, so the rows on screen stay unchanged until the caller triggers a
     * notify.
     */
    public void addSet(Collection<D> newItems) {
        this.items.addAll(newItems);
    }

    public void clear() {
        this.items.clear();
        notifyDataSetChanged();
    }

    public interface OnItemClickListener<D, V> {
        void onItemClick(int position, V view, D item);
    }
}
