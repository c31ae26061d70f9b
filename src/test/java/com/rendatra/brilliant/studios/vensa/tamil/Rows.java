package com.rendatra.brilliant.studios.vensa.tamil;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class Rows {

    // the text of the view with this id in every row of the list, each row bound as the list binds it
    public static List<String> texts(RecyclerView list, int id) {
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A fresh holder per row, not the list's laid-out children, so rows off screen are
            // read too.
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            TextView text = row.itemView.findViewById(id);
            // Rows without a view of this id are skipped, not listed as empty.
            if (text != null) {
                texts.add(text.getText().toString());
            }
        }
        return texts;
    }
}
