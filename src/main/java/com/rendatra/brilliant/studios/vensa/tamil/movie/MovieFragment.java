/*
 * Shows one pager tab per year, newest first, from the current year back to FIRST_YEAR. Each tab
 * holds a CommonMovieFragment built with that year as its argument.
 */
package com.rendatra.brilliant.studios.vensa.tamil.movie;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.rendatra.brilliant.studios.vensa.tamil.movie.common.CommonMovieFragment;
import com.rendatra.brilliant.studios.vensa.tamil.movie.common.CommonMovieFragment_;

import java.util.Calendar;

public class MovieFragment extends Fragment {

    // the year of the first Tamil talkie
    public static int FIRST_YEAR = 1931;

    public ViewPager viewPager;

    /**
     * Must run after viewPager is set; the current year is read once, so the pages, count and
     * titles stay consistent for the adapter's life.
     */
    public void init() {
        final int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Position 0 is the current year Y, and position p is Y - p, so position 3 shows Y
                // - 3.
                return CommonMovieFragment_.builder().arg(CommonMovieFragment.FRAGMENT_NAME, currentYear - position).build();
            }

            @Override
            public int getCount() {
                // Inclusive, so FIRST_YEAR gets its own page: the last position, count - 1, maps
                // to Y - (Y - 1931) = 1931.
                return currentYear - FIRST_YEAR + 1;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return String.valueOf(currentYear - position);
            }
        });
    }
}
