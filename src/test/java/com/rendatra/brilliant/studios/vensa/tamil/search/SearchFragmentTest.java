/*
 * Robolectric tests of the search tab against StandInServers. A title word lists the matching
 * movies, and a tapped row opens its detail screen. More results load as the list scrolls. A blank
 * field, a failed request and having no network each show their own state view.
 */
package com.rendatra.brilliant.studios.vensa.tamil.search;

import android.content.Context;
import android.net.ConnectivityManager;

import androidx.recyclerview.widget.RecyclerView;

import com.rendatra.brilliant.studios.vensa.tamil.R;
import com.rendatra.brilliant.studios.vensa.tamil.Rows;
import com.rendatra.brilliant.studios.vensa.tamil.movie.detail.MovieDetailActivity_;

import info.movito.themoviedbapi.model.MovieDb;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import standin.Host;
import standin.StandInServers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchFragmentTest {

    @Test
    public void searchingATitleListsTheMatchingMoviesAndOpensOne() throws Exception {
        Host host = Host.start(true);
        host.tap("SEARCH");
        // Host.type presses the search action key, which SearchFragment's listener turns into a
        // call to search().
        host.type("kad");
        assertEquals(Arrays.asList("Kadal"), Rows.texts(host.find(RecyclerView.class, null), R.id.title));
        host.tap("Kadal");
        MovieDb movie = (MovieDb) host.top().getIntent().getSerializableExtra(MovieDetailActivity_.MOVIE_DB_EXTRA);
        assertEquals("Kadal", movie.getTitle());
    }

    @Test
    public void moreResultsLoadAsTheListScrolls() throws Exception {
        Host host = Host.start(true);
        host.tap("SEARCH");
        host.type("a");
        RecyclerView list = host.find(RecyclerView.class, null);
        assertEquals(20, list.getAdapter().getItemCount());
        host.scrollToEnd();
        // Four more rows come from page 2, making 24 in all with a page size of 20.
        assertEquals(24, list.getAdapter().getItemCount());
    }

    @Test
    public void anEmptyFieldAsksNothingAndAFailedSearchOrNoConnectionShowsOffline() throws Exception {
        Host host = Host.start(true);
        host.tap("SEARCH");
        // A field of only spaces trims to an empty query, which shows the empty view and sends no
        // request.
        host.type("  ");
        assertTrue(host.screen().contains("[emptyView]"));

        // With the servers closing every connection, the failed request is expected to end in the
        // retry view; finally clears the static flag for later tests.
        StandInServers.down = true;
        try {
            host.type("kad");
            assertTrue(host.screen().contains("[retryView]"));
        } finally {
            StandInServers.down = false;
        }

        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the test expects the retry view, which is the state search()
        // sets when Network.isAvailable is false.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        host.type("kad");
        assertTrue(host.screen().contains("[retryView]"));
    }
}
