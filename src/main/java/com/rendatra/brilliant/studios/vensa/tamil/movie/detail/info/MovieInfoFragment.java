/*
 * Shows one movie's details inside a fragment. init builds a MovieInfoView and hands it, with the
 * stateful layout, to StateViews.ELOC. It then switches straight to content and fills the view
 * from the MovieDb in the fragment arguments.
 */
package com.rendatra.brilliant.studios.vensa.tamil.movie.detail.info;

import androidx.fragment.app.Fragment;

import com.rendatra.brilliant.studios.vensa.tamil.movie.detail.MovieDetailActivity;
import com.rendatra.brilliant.studios.vensa.tamil.utils.StateViews;

import cz.kinst.jakub.view.StatefulLayout;

import info.movito.themoviedbapi.model.MovieDb;

public class MovieInfoFragment extends Fragment {
    public StatefulLayout statefulLayoutF;
    public MovieInfoView movieInfoView;

    public void init() {
        movieInfoView = MovieInfoView_.build(getActivity());
        StateViews.ELOC(getActivity(), statefulLayoutF, movieInfoView);
        statefulLayoutF.setState("CONTENT");
        // The arguments must be set, as MovieInfoFragment_.builder does. A missing MOVIE_DB key
        // gives null, and the view then shows dashes.
        movieInfoView.init((MovieDb) getArguments().get(MovieDetailActivity.MOVIE_DB));
    }
}
