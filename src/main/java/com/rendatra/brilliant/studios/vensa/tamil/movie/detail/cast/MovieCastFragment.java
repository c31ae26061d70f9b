/*
 * A fragment that builds a MovieCastView and places it in a StatefulLayout. It then shows the
 * content state and passes the MovieDb from its arguments to the view.
 */
package com.rendatra.brilliant.studios.vensa.tamil.movie.detail.cast;

import androidx.fragment.app.Fragment;

import com.rendatra.brilliant.studios.vensa.tamil.movie.detail.MovieDetailActivity;
import com.rendatra.brilliant.studios.vensa.tamil.utils.StateViews;

import cz.kinst.jakub.view.StatefulLayout;

import info.movito.themoviedbapi.model.MovieDb;

public class MovieCastFragment extends Fragment {

    public MovieCastView movieCastView;

    /**
     * Must be assigned before init runs, because loadDefaults uses it at once. MovieCastFragment_
     * looks it up after the view exists.
     */
    public StatefulLayout statefulLayoutF;

    public void init() {
        loadDefaults();
    }

    public void loadDefaults() {
        movieCastView = MovieCastView_.build(getActivity());
        StateViews.ELOC(getActivity(), statefulLayoutF, movieCastView);
        statefulLayoutF.setState("CONTENT");

        // Fails if the fragment has no arguments or if the MOVIE_DB entry is missing.
        movieCastView.init((MovieDb) getArguments().get(MovieDetailActivity.MOVIE_DB));
    }

}
