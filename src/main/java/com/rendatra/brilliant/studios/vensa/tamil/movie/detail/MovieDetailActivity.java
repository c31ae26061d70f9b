/*
 * Shows one movie in a three-tab pager of info, cast and crew, each tab a fragment given the same
 * MovieDb. init takes the id of the movieDb it was handed, loadMovie fetches the full record with
 * credits from TMDb, and showMovie installs the adapter. The subclass MovieDetailActivity_ injects
 * movieDb and viewPager, runs loadMovie in the background and runs showMovie on the UI thread.
 */
package com.rendatra.brilliant.studios.vensa.tamil.movie.detail;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.rendatra.brilliant.studios.vensa.tamil.movie.detail.cast.MovieCastFragment_;
import com.rendatra.brilliant.studios.vensa.tamil.movie.detail.crew.MovieCrewFragment_;
import com.rendatra.brilliant.studios.vensa.tamil.movie.detail.info.MovieInfoFragment_;
import com.rendatra.brilliant.studios.vensa.tamil.rest.RestAPI;

import info.movito.themoviedbapi.TmdbMovies;
import info.movito.themoviedbapi.model.MovieDb;

public class MovieDetailActivity extends AppCompatActivity {

    public static String MOVIE_DB = "MOVIE_DB";

    MovieDb movieDb;

    public ViewPager viewPager;

    public void init() {
        // movieDb must already be injected from the intent extra, or this throws a
        // NullPointerException.
        loadMovie(movieDb.getId());
    }

    public void loadMovie(int movieId) {
        // Requests English text and appends credits so the cast and crew tabs have data; the call
        // blocks on the network.
        showMovie(RestAPI.movies.getMovie(movieId, "en-US", TmdbMovies.MovieMethod.credits));
    }

    public void showMovie(final MovieDb movie) {
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Positions 0, 1 and 2 map to info, cast and crew, matching the titles below and
                // the count of 3.
                if (position == 0) {
                    return MovieInfoFragment_.builder().arg(MOVIE_DB, movie).build();
                } else if (position == 1) {
                    return MovieCastFragment_.builder().arg(MOVIE_DB, movie).build();
                } else {
                    return MovieCrewFragment_.builder().arg(MOVIE_DB, movie).build();
                }
            }

            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return new String[]{"INFO", "CAST", "CREW"}[position];
            }
        });
    }
}
