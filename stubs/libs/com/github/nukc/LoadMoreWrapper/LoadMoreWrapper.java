// Stand-in for com.github.nukc.LoadMoreWrapper.LoadMoreWrapper, which no registry here serves.
// Wraps an adapter in one that adds a footer row and forwards the wrapped adapter's changes. When the
// footer of a non-empty list is shown while loading is enabled, it calls the listener, whose handle can
// turn loading off; the footer then says there is no more, if that is enabled.
package com.github.nukc.LoadMoreWrapper;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class LoadMoreWrapper {

    public interface Enabled {
        void setLoadMoreEnabled(boolean enabled);
    }

    public interface OnLoadMoreListener {
        void onLoadMore(Enabled enabled);
    }

    private static final int FOOTER_TYPE = -1;
    private final RecyclerView.Adapter adapter;
    private boolean showNoMoreEnabled;
    private boolean loadMoreEnabled = true;
    private OnLoadMoreListener listener;

    private LoadMoreWrapper(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    public static LoadMoreWrapper with(RecyclerView.Adapter adapter) {
        return new LoadMoreWrapper(adapter);
    }

    public LoadMoreWrapper setShowNoMoreEnabled(boolean enabled) {
        showNoMoreEnabled = enabled;
        return this;
    }

    public LoadMoreWrapper setListener(OnLoadMoreListener listener) {
        this.listener = listener;
        return this;
    }

    public void into(RecyclerView recyclerView) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> wrapper = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public int getItemCount() {
                return adapter.getItemCount() + 1;
            }

            @Override
            public int getItemViewType(int position) {
                return position == adapter.getItemCount() ? FOOTER_TYPE : adapter.getItemViewType(position);
            }

            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                if (viewType == FOOTER_TYPE) {
                    return new RecyclerView.ViewHolder(new TextView(parent.getContext())) { };
                }
                return adapter.onCreateViewHolder(parent, viewType);
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                onBindViewHolder(holder, position, java.util.Collections.emptyList());
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
                if (getItemViewType(position) != FOOTER_TYPE) {
                    adapter.onBindViewHolder(holder, position, payloads);
                    return;
                }
                boolean empty = adapter.getItemCount() == 0;
                ((TextView) holder.itemView).setText(empty ? "" : loadMoreEnabled ? "Loading…" : showNoMoreEnabled ? "No more" : "");
                if (loadMoreEnabled && listener != null && !empty) {
                    recyclerView.post(() -> listener.onLoadMore(enabled -> {
                        loadMoreEnabled = enabled;
                        notifyItemChanged(adapter.getItemCount());
                    }));
                }
            }
        };
        // Only whole-set changes reach the wrapper here. Range notifications such as
        // notifyItemInserted on the wrapped adapter do not, unlike LoadMoreWrapper, which forwards
        // them.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                wrapper.notifyDataSetChanged();
            }
        });
        recyclerView.setAdapter(wrapper);
    }
}
