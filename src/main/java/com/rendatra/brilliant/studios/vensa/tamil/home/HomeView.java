/*
 * Shows the home screen as a two-page pager, movies then search, driven by a NavigationTabBar. It
 * paces interstitials with a counter shared through MainApp. init needs tabBar and viewPager
 * already bound, which happens when the view is inflated through HomeView_.build.
 */
package com.rendatra.brilliant.studios.vensa.tamil.home;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.rendatra.brilliant.studios.vensa.tamil.MainApp;
import com.rendatra.brilliant.studios.vensa.tamil.R;
import com.rendatra.brilliant.studios.vensa.tamil.movie.MovieFragment_;
import com.rendatra.brilliant.studios.vensa.tamil.search.SearchFragment_;

import devlight.io.library.ntb.NavigationTabBar;

import java.util.ArrayList;

public class HomeView extends RelativeLayout {

    NavigationTabBar tabBar;
    ViewPager viewPager;

    public HomeView(Context context) {
        super(context);
    }

    public HomeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The adapter pages and the tab models must stay in the same order so that tab i selects page
     * i.
     */
    public void init(final HomeActivity activity) {
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(activity.getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Any position other than 0 gives search. getCount limits positions to 0 and 1.
                if (position==0) {
                    return new MovieFragment_();
                } else {
                    return new SearchFragment_();
                }
            }
            @Override
            public int getCount() {
                return 2;
            }
        };
        viewPager.setAdapter(adapter);

        ArrayList<NavigationTabBar.Model> models = new ArrayList<>();
        models.add(
                new NavigationTabBar.Model.Builder(getResources().getDrawable(R.drawable.ic_movies),getResources().getColor(R.color.tabHomeActiveColor))
                        .title("TAMIL MOVIES")
                        .build()
        );
        models.add(
                new NavigationTabBar.Model.Builder(getResources().getDrawable(R.drawable.ic_search),getResources().getColor(R.color.tabHomeActiveColor))
                        .title("SEARCH")
                        .build()
        );
        tabBar.setModels(models);
        // Links the tab bar to the pager and starts on page 0, the movies tab.
        tabBar.setViewPager(viewPager,0);
    }

    public void onResume() {
        // Each resume adds one until the count reaches the target, and the next resume resets it
        // and raises showInterstitial. With a target of 3 and a count starting at 0, resumes one
        // to three give 1, 2 and 3 with the flag false, and the fourth gives 0 with it true.
        if (MainApp.INTERSTITIAL_COUNT >= MainApp.TARGET_INTERSTITIAL_COUNT) {
            MainApp.INTERSTITIAL_COUNT = 0;
            MainApp.showInterstitial = true;
        } else {
            MainApp.INTERSTITIAL_COUNT++;
            MainApp.showInterstitial = false;
        }
    }

    protected void onDestroy() {}
}
