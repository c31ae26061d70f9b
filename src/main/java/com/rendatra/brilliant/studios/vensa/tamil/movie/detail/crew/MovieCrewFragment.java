/*
 * Once the fragment's layout is ready, shows a movie's crew by placing a MovieCrewView into the
 * stateful layout and showing its content.
 */
package com.rendatra.brilliant.studios.vensa.tamil.movie.detail.crew;

import androidx.fragment.app.Fragment;

import com.rendatra.brilliant.studios.vensa.tamil.movie.detail.MovieDetailActivity;
import com.rendatra.brilliant.studios.vensa.tamil.utils.StateViews;

import cz.kinst.jakub.view.StatefulLayout;

import info.movito.themoviedbapi.model.MovieDb;

public class MovieCrewFragment extends Fragment {

    public MovieCrewView movieCrewView;

    public StatefulLayout statefulLayoutF;

    public void init() {
        loadDefaults();
    }

    public void loadDefaults() {
        movieCrewView = MovieCrewView_.build(getActivity());
        StateViews.ELOC(getActivity(), statefulLayoutF, movieCrewView);
        statefulLayoutF.setState("CONTENT");
        // The arguments must hold a MovieDb under MOVIE_DB, because the view reads its crew list
        // without a null check.
        movieCrewView.init((MovieDb) getArguments().get(MovieDetailActivity.MOVIE_DB));
    }
}
