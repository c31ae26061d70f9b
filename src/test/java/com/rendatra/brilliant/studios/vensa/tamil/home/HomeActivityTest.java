/*
 * Robolectric tests of the home screen. Whether the camera permission is granted or denied, it
 * shows both tabs, with the movie and search fragments in its pager. Each pause and resume counts
 * towards the interstitial ad until MainApp's target is passed.
 */
package com.rendatra.brilliant.studios.vensa.tamil.home;

import androidx.viewpager.widget.ViewPager;

import com.rendatra.brilliant.studios.vensa.tamil.MainApp;
import com.rendatra.brilliant.studios.vensa.tamil.movie.MovieFragment_;
import com.rendatra.brilliant.studios.vensa.tamil.search.SearchFragment_;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private void assertHomeScreen(Host host) {
        assertTrue(host.screen().containsAll(Arrays.asList("TAMIL MOVIES", "SEARCH")));
        ViewPager pager = ((HomeActivity) host.top()).homeView.viewPager;
        assertEquals(2, pager.getAdapter().getCount());
        assertTrue(pager.getAdapter().instantiateItem(pager, 0) instanceof MovieFragment_);
        assertTrue(pager.getAdapter().instantiateItem(pager, 1) instanceof SearchFragment_);
    }

    @Test
    public void grantingThePermissionOpensTheHomeScreen() throws Exception {
        assertHomeScreen(Host.start(true));
    }

    @Test
    public void denyingThePermissionOpensTheHomeScreen() throws Exception {
        assertHomeScreen(Host.start(false));
    }

    @Test
    public void everyResumeOfTheHomeScreenCountsTowardsTheInterstitial() throws Exception {
        Host host = Host.start(true);
        // The counter is static and may already hold counts from starting the host or from earlier
        // tests in this JVM, so it starts from zero here.
        MainApp.INTERSTITIAL_COUNT = 0;
        for (int i = 1; i <= MainApp.TARGET_INTERSTITIAL_COUNT; i++) {
            host.activities.peek().pause().resume();
            assertEquals(i, MainApp.INTERSTITIAL_COUNT);
            assertFalse(MainApp.showInterstitial);
        }
        // With a target of N, resumes 1 to N raise the counter to N without setting the flag;
        // resume N + 1 wraps it to 0 and sets showInterstitial.
        host.activities.peek().pause().resume();
        assertEquals(0, MainApp.INTERSTITIAL_COUNT);
        assertTrue(MainApp.showInterstitial);
    }
}
