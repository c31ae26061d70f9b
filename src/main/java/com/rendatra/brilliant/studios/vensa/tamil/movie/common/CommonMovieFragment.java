/*
 * Hosts one movie list page. init builds a CommonMovieView, places it in the stateful layout,
 * shows the loading state, and starts the list with an int read from the arguments. init relies on
 * statefulLayoutF already being bound. The list's connectivity listener is removed when the
 * fragment view is destroyed.
 */
package com.rendatra.brilliant.studios.vensa.tamil.movie.common;

import androidx.fragment.app.Fragment;

import com.rendatra.brilliant.studios.vensa.tamil.utils.StateViews;

import cz.kinst.jakub.view.StatefulLayout;

public class CommonMovieFragment extends Fragment {


    public CommonMovieView commonMovieView;
    public StatefulLayout statefulLayoutF;

    public static String FRAGMENT_NAME = "FRAGMENT_NAME";
    public static String POPULAR = "POPULAR";
    public static String TOP_RATED = "TOP_RATED";
    public static String NOW_PLAYING = "NOW_PLAYING";
    public static String UPCOMING = "UPCOMING";


    public void init() {
        commonMovieView = CommonMovieView_.build(getActivity());
        StateViews.ELOC(getActivity(),statefulLayoutF,commonMovieView);
        statefulLayoutF.setState("LOADING");
        // Bundle.getInt returns 0 when the key is absent, and that 0 is then passed on as the year
        // filter.
        int year = getArguments().getInt(FRAGMENT_NAME);
        commonMovieView.init(year,statefulLayoutF,getActivity());

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        commonMovieView.onDestroy();
    }
}
