/*
 * Lists a movie's crew in a vertical RecyclerView. init attaches the adapter and a
 * LinearLayoutManager, then passes the MovieDb to loadData, which adds its crew list to the
 * adapter. recyclerView and movieCrewAdapter are set by MovieCrewView_ and must be in place before
 * init runs.
 */
package com.rendatra.brilliant.studios.vensa.tamil.movie.detail.crew;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import info.movito.themoviedbapi.model.MovieDb;

import java.text.SimpleDateFormat;

public class MovieCrewView extends RelativeLayout {

    public RecyclerView recyclerView;

    /**
     * Created by MovieCrewView_ during construction, with a null root fragment.
     */
    MovieCrewAdapter movieCrewAdapter;

    SimpleDateFormat receivedFormat = new SimpleDateFormat("yyyy-MM-dd");

    SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");

    public MovieCrewView(Context context) {
        super(context);
    }

    public MovieCrewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MovieCrewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void init(MovieDb movieDb) {
        recyclerView.setAdapter(movieCrewAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        loadData(movieDb);
    }

    /**
     * A null MovieDb throws here, because getCrew is called on it directly.
     */
    public void loadData(MovieDb movieDb) {
        movieCrewAdapter.addAll(movieDb.getCrew());
    }
}
