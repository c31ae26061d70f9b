/*
 * Shows a movie's cast as a vertical list. init attaches the adapter and a LinearLayoutManager to
 * the RecyclerView and then loads the cast from the MovieDb. MovieCastView_ fills in recyclerView
 * and movieCastAdapter, and both must be set before init is called.
 */
package com.rendatra.brilliant.studios.vensa.tamil.movie.detail.cast;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rendatra.brilliant.studios.vensa.tamil.utils.RecyclerViewAdapterBase;

import info.movito.themoviedbapi.model.MovieDb;
import info.movito.themoviedbapi.model.people.PersonCast;

import java.text.SimpleDateFormat;

public class MovieCastView extends RelativeLayout {

    MovieCastAdapter movieCastAdapter;

    public RecyclerView recyclerView;

    SimpleDateFormat receivedFormat = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");

    public MovieCastView(Context context) {
        super(context);
    }

    public MovieCastView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MovieCastView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void init(MovieDb movieDb) {
        // The adapter is attached before any data arrives, so the list starts empty and fills in
        // after loadData.
        recyclerView.setAdapter(movieCastAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        movieCastAdapter.setOnItemClickListener(new RecyclerViewAdapterBase.OnItemClickListener<PersonCast, MovieCastItemView>() {
            @Override
            public void onItemClick(int position, MovieCastItemView view, PersonCast cast) {

            }
        });
        loadData(movieDb);
    }

    public void loadData(MovieDb movieDb) {
        // movieDb must be non-null here.
        movieCastAdapter.addAll(movieDb.getCast());
        // Tells the RecyclerView to rebind all of its rows after the items change.
        movieCastAdapter.notifyDataSetChanged();
    }

}
