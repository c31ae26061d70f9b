/*
 * Screen listing the download options for one movie. init builds a DownloadMovieView and hands it,
 * with the stateful layout, to StateViews.ELOC. It then shows the loading state and calls the
 * view's init with the movie, the layout and this activity.
 */
package com.rendatra.brilliant.studios.vensa.tamil.movie.download;

import androidx.appcompat.app.AppCompatActivity;

import com.rendatra.brilliant.studios.vensa.tamil.utils.StateViews;

import cz.kinst.jakub.view.StatefulLayout;

import info.movito.themoviedbapi.model.MovieDb;

public class DownloadMovieActivity extends AppCompatActivity {

    /**
     * Set from the intent extras before init; it stays null when the extra is absent.
     */
    MovieDb movieDb;

    public StatefulLayout statefulLayoutA;

    public DownloadMovieView downloadMovieView;

    public static String POPULAR = "POPULAR";
    public static String TOP_RATED = "TOP_RATED";
    public static String NOW_PLAYING = "NOW_PLAYING";
    public static String UPCOMING = "UPCOMING";
    public static String FRAGMENT_NAME = "FRAGMENT_NAME";

    public void init() {
        downloadMovieView = DownloadMovieView_.build(this);
        StateViews.ELOC(DownloadMovieActivity.this, statefulLayoutA, downloadMovieView);
        statefulLayoutA.setState("LOADING");
        downloadMovieView.init(movieDb, statefulLayoutA, DownloadMovieActivity.this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // downloadMovieView is created in init, and its onDestroy runs after the activity's own.
        downloadMovieView.onDestroy();
    }
}
