/*
 * Robolectric tests of the download screen. For Vaanam it lists the torrent index's 2019 Tamil
 * entries and leaves out a 2015 Telugu one. Tapping an entry opens UpdateDataActivity_ with that
 * entry's magnet link, and its DOWNLOAD button hands a view intent with the link to another app. A
 * movie the index has nothing for shows the empty view.
 */
package com.rendatra.brilliant.studios.vensa.tamil.movie.download;

import android.content.Intent;

import com.rendatra.brilliant.studios.vensa.tamil.movie.loading.UpdateDataActivity_;

import info.movito.themoviedbapi.model.MovieDb;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import standin.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DownloadMovieTest {

    /**
     * The 720p entry's magnet link, expected both as the activity's extra and as the handed-out
     * intent's data.
     */
    private static final String MAGNET_720P = "magnet:?xt=urn:btih:1111111111111111111111111111111111111111"
            + "&dn=Vaanam+2019+Tamil+HDRip+720p+x264+AAC";

    @Test
    public void downloadListsTheIndexEntriesAndOneOpensInATorrentApp() throws Exception {
        Host host = Host.start(true);
        host.page("2019");
        host.tap("Vaanam");
        host.tap("DOWNLOAD");
        assertTrue(host.top() instanceof DownloadMovieActivity_);
        List<String> screen = host.screen();
        assertTrue(screen.toString(), screen.containsAll(Arrays.asList("Vaanam 2019 Tamil HDRip 720p x264 AAC",
                "Size : 1.2 GB", "Seeds : 230", "Last Updated : 2020-01-25", "Vaanam 2019 Tamil HDRip 1080p x264 DD5.1")));
        assertFalse(screen.contains("Vaanam 2015 Telugu HDRip 720p"));

        // Host.tap climbs from the size text to its clickable row, and 2.6 GB belongs to the 1080p
        // entry.
        host.tap("Size : 2.6 GB");
        assertEquals("magnet:?xt=urn:btih:2222222222222222222222222222222222222222&dn=Vaanam+2019+Tamil+HDRip+1080p+x264+DD5.1",
                host.top().getIntent().getStringExtra(UpdateDataActivity_.MAGNET_EXTRA));
        host.back();
        // Back on the list, the first DOWNLOAD on screen opens the 720p entry.
        host.tap("DOWNLOAD");
        assertEquals(MAGNET_720P, host.top().getIntent().getStringExtra(UpdateDataActivity_.MAGNET_EXTRA));
        host.tap("DOWNLOAD");
        // The intent has no component, so Host keeps it in handedOut instead of opening it.
        Intent handedOut = host.handedOut.get(0);
        assertEquals(Intent.ACTION_VIEW, handedOut.getAction());
        assertEquals(MAGNET_720P, handedOut.getDataString());
    }

    @Test
    public void aMovieWithNoEntriesShowsTheEmptyState() throws Exception {
        Host host = Host.start(true);
        MovieDb movie = new MovieDb();
        movie.setTitle("Nila");
        movie.setReleaseDate("2019-12-06");
        host.open(Robolectric.buildActivity(DownloadMovieActivity_.class, DownloadMovieActivity_.intent(host.top()).movieDb(movie).get()));
        assertTrue(host.screen().contains("[emptyView]"));
    }
}
