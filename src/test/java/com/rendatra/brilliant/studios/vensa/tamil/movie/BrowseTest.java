/*
 * Robolectric tests of browsing movies by year against StandInServers. A year's page lists its
 * Tamil movies 20 at a time and loads more at the list's end. Connectivity changes reach only the
 * list on screen, and a failed fetch or a lost connection shows the retry view until a
 * reconnection reloads. A future year lists nothing, and tapping a movie opens its info, cast and
 * crew. Each test starts its own Host with the permission granted, while the servers' static state
 * is shared across the JVM.
 */
package com.rendatra.brilliant.studios.vensa.tamil.movie;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.rendatra.brilliant.studios.vensa.tamil.R;
import com.rendatra.brilliant.studios.vensa.tamil.Rows;
import com.rendatra.brilliant.studios.vensa.tamil.movie.common.CommonMovieFragment;
import com.rendatra.brilliant.studios.vensa.tamil.movie.common.CommonMovieFragment_;
import com.rendatra.brilliant.studios.vensa.tamil.movie.common.CommonMovieItemView;
import com.rendatra.brilliant.studios.vensa.tamil.movie.common.CommonMovieItemView_;
import com.rendatra.brilliant.studios.vensa.tamil.movie.common.CommonMovieView;
import com.rendatra.brilliant.studios.vensa.tamil.movie.detail.MovieDetailActivity_;
import com.rendatra.brilliant.studios.vensa.tamil.movie.detail.info.MovieInfoView;
import com.rendatra.brilliant.studios.vensa.tamil.movie.detail.info.MovieInfoView_;

import info.movito.themoviedbapi.model.MovieDb;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import standin.Host;
import standin.StandInServers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

    // the stand-in's Tamil movies of 2019, newest first; its Hindi movie of 2019 is left out
    private static final List<String> TAMIL_2019 = Arrays.asList("Vaanam", "Nila", "Kadal", "Malai", "Thendral",
            "Puyal", "Minnal", "Sooriyan", "Megam", "Aruvi", "Nadhi", "Kaadu", "Oru Naal", "Paadhai", "Vettai",
            "Thunai", "Nizhal", "Kural", "Vizhi", "Mazhai", "Idhayam");

    /**
     * Gives the titles of every row in the first list on screen, with each row bound, so the row
     * at the list's end is bound too.
     */
    private static List<String> listed(Host host) {
        return Rows.texts(host.find(RecyclerView.class, null), R.id.title);
    }

    @Test
    public void aYearsPageListsItsTamilMoviesNewestFirstAndLoadsMoreAtTheEnd() throws Exception {
        Host host = Host.start(true);
        host.page("2019");
        // StandInServers pages 20 at a time, so the first page holds the 20 newest movies, and
        // scrolling to the end adds the 21st, Idhayam, from page 2.
        assertEquals(TAMIL_2019.subList(0, 20), listed(host));
        host.scrollToEnd();
        assertEquals(TAMIL_2019, listed(host));
    }

    @Test
    public void theConnectionsReturnWhileTheListsEndAsksForMoreLoadsTheNextPageOnce() throws Exception {
        Host host = Host.start(true);
        host.page("2019");
        CommonMovieView view = host.find(CommonMovieView.class, null);
        listed(host); // the list's end is shown: it asks for the next page
        view.onInternetConnectivityChanged(true); // meanwhile the connection comes back and loads it
        // Waits until the view has started the fetch set off by the connectivity change, so idle()
        // runs while that fetch is under way. The exact list of 21, with no title repeated, shows
        // that page 2 was appended once and not twice.
        while (!view.isRunning) {
            Thread.sleep(1);
        }
        host.idle();
        assertEquals(TAMIL_2019, listed(host));
    }

    @Test
    public void aYearsPageMadeAgainLeavesItsFormerListUnfetched() throws Exception {
        Host host = Host.start(true);
        CommonMovieView former = host.find(CommonMovieView.class, null); // the current year's, one page loaded
        host.page("2019");
        host.page(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));
        // a connectivity change reaches only the list now shown
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        host.idle();
        // pageNumber 2 is what the former list held after its one page, and the test expects the
        // broadcast to have left it there.
        assertEquals(2, former.pageNumber);
    }

    @Test
    public void aFailedFetchShowsOfflineAndTheConnectionsReturnLoadsAgain() throws Exception {
        Host host = Host.start(true);
        // The flag is static, so finally clears it to keep a failed assertion from leaving later
        // tests offline.
        StandInServers.down = true;
        try {
            host.page("2019");
            assertTrue(host.screen().contains("[retryView]"));
        } finally {
            StandInServers.down = false;
        }
        // The servers are up again, and the connectivity broadcast is expected to reload the
        // year's first page of 20.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        host.idle();
        assertEquals(TAMIL_2019.subList(0, 20), listed(host));
    }

    @Test
    public void moviesNotYetReleasedAreLeftOut() throws Exception {
        Host host = Host.start(true);
        // The year goes in as the fragment's FRAGMENT_NAME argument, and 2099 lies in the future.
        CommonMovieFragment fragment = CommonMovieFragment_.builder().arg(CommonMovieFragment.FRAGMENT_NAME, 2099).build();
        ((androidx.fragment.app.FragmentActivity) host.top()).getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        host.idle();
        // pageNumber 2 shows that one page was fetched, and the empty rows show that it came back
        // with nothing.
        assertEquals(2, fragment.commonMovieView.pageNumber);
        assertEquals(new ArrayList<String>(), Rows.texts(fragment.commonMovieView.findViewById(R.id.recyclerView), R.id.title));
    }

    @Test
    public void losingTheConnectionShowsOfflineAndItsReturnLoadsAgain() throws Exception {
        Host host = Host.start(true);
        host.page("2019");
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is kept so it can be restored for the reconnection half of the test.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        host.idle();
        assertTrue(host.screen().contains("[retryView]"));

        shadowOf(connectivity).setActiveNetworkInfo(network);
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        host.idle();
        assertEquals(TAMIL_2019, listed(host));
    }

    /**
     * The run uses the en-rIN resource qualifier; the date, runtime and money strings expected
     * below are what the info page shows under it.
     */
    @Test
    @Config(qualifiers = "en-rIN")
    public void tappingAMovieOpensItsInfoCastAndCrew() throws Exception {
        Host host = Host.start(true);
        host.page("2019");
        host.tap("Vaanam");
        // Vaanam, the newest movie of 2019, has id 101 and reaches the detail screen as a
        // serialized extra.
        assertEquals(101, ((MovieDb) host.top().getIntent().getSerializableExtra(MovieDetailActivity_.MOVIE_DB_EXTRA)).getId());
        List<String> info = host.screen();
        assertTrue(info.toString(), info.containsAll(Arrays.asList("Dec 20, 2019", "2 h 22 m", "Drama,Thriller", "Released",
                "$50,000,000.00", "$180,000,000.00")));
        // Host.page picks the innermost pager, which here is the detail screen's tabs.
        host.page("CAST");
        assertTrue(host.screen().containsAll(Arrays.asList("Arun Kumar", "Vetri", "Meena Raj", "Kavya")));
        host.page("CREW");
        assertTrue(host.screen().containsAll(Arrays.asList("Selva Raghavan", "DIRECTING", "Director")));
    }

    @Test
    public void missingValuesShowAsDashes() throws Exception {
        Host host = Host.start(true);
        MovieDb movie = new MovieDb();
        movie.setOriginalLanguage("ta");
        movie.setGenres(new ArrayList<>());
        movie.setProductionCompanies(new ArrayList<>());
        movie.setProductionCountries(new ArrayList<>());
        // A release date that is not a date, with no overview or status set, should show as a dash
        // in each of the three fields.
        movie.setReleaseDate("soon");
        MovieInfoView info = MovieInfoView_.build(host.top());
        info.init(movie);
        assertEquals(Arrays.asList("-", "-", "-"), Arrays.asList(info.overview.getText().toString(),
                info.status.getText().toString(), info.releaseDate.getText().toString()));
        // A null movie is handled too, and the runtime is left as a dash.
        info.init(null);
        assertEquals("-", info.runtime.getText().toString());

        CommonMovieItemView row = CommonMovieItemView_.build(host.top());
        row.bind(movie);
        assertEquals(Arrays.asList("-", "-"), Arrays.asList(row.title.getText().toString(), row.releaseDate.getText().toString()));
        row.bind(null);
        assertEquals("-", row.rating.getText().toString());
    }
}
