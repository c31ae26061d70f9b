/*
 * Pages through discover results for one release year and shows them in a RecyclerView inside a
 * StatefulLayout. init must run after the recycler view is bound. It wires the adapter, the item
 * click that opens the detail screen, the load-more footer, and a connectivity listener. Each page
 * request either appends its results and advances pageNumber, or switches the layout to OFFLINE.
 * isRunning keeps the load-more and reconnect paths from starting a second request while one is in
 * flight.
 */
package com.rendatra.brilliant.studios.vensa.tamil.movie.common;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.droidnet.DroidListener;
import com.droidnet.DroidNet;
import com.rendatra.brilliant.studios.vensa.tamil.home.HomeActivity;
import com.rendatra.brilliant.studios.vensa.tamil.movie.detail.MovieDetailActivity_;
import com.rendatra.brilliant.studios.vensa.tamil.rest.RestAPI;
import com.github.nukc.LoadMoreWrapper.LoadMoreWrapper;

import cz.kinst.jakub.view.StatefulLayout;

import info.movito.themoviedbapi.model.Discover;
import info.movito.themoviedbapi.model.MovieDb;
import info.movito.themoviedbapi.model.core.MovieResultsPage;
import info.movito.themoviedbapi.tools.MovieDbException;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CommonMovieView extends RelativeLayout implements DroidListener {

    public CommonMovieView(Context context) {
        super(context);
    }

    public CommonMovieView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonMovieView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Next page to request. It starts at 1 and advances only after a page's results arrive, so a
     * failed page is requested again with the same number.
     */
    public int pageNumber = 1;
    /**
     * Page count from the last response; 0 until the first response arrives.
     */
    public int totalPage = 0;
    public boolean isRunning;

    RecyclerView recyclerView;
    public StatefulLayout statefulLayoutF;
    CommonMovieAdapter adapter;
    public int year;

    private DroidNet mDroidNet;

    public void init(int year, StatefulLayout statefulLayoutF, Activity activity){
        isRunning = false;
        mDroidNet = DroidNet.getInstance();
        mDroidNet.addInternetConnectivityListener(this);
        this.year = year;
        this.statefulLayoutF = statefulLayoutF;
        statefulLayoutF.setState("LOADING");
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter.setOnItemClickListener((position, view, movieDb) -> {
            MovieDetailActivity_.intent(activity).movieDb(movieDb).start();
            ((HomeActivity) activity).showAd();
        });
        setLoadMoreWrapper(adapter);
    }

    private String today;

    public void fetchMovieList(int page){
        isRunning = true;
        Date date = Calendar.getInstance().getTime();
        SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd");
        // Capping results at today's date means only movies already released appear, newest first.
        today = dateFormatter.format(date);
        Discover discover = new Discover();
        discover.page(page)
                .language("en-US")
                .sortBy("release_date.desc")
                .releaseDateLte(today)
                .includeAdult(false)
                .year(year);
        // Adds the original-language filter, code "ta" (Tamil in ISO 639-1), as a raw query
        // parameter alongside the builder's values.
        discover.getParams().put("with_original_language", "ta");
        try {
            MovieResultsPage movieResultsPage = RestAPI.discover.getDiscover(discover);
            totalPage = movieResultsPage.getTotalPages();
            updateFetchedListInAdapter(movieResultsPage.getResults());
        } catch (MovieDbException e) {
            // pageNumber stays unchanged on failure. The state change is posted because this
            // method may run off the UI thread.
            post(() -> {
                isRunning = false;
                statefulLayoutF.setState("OFFLINE");
            });
        }
    }

    public void updateFetchedListInAdapter(List<MovieDb> fetchedMovieList) {
        isRunning = false;
        pageNumber++;
        statefulLayoutF.setState("CONTENT");
        adapter.addAll(fetchedMovieList);
    }

    public void setLoadMoreWrapper(CommonMovieAdapter adapter) {
        LoadMoreWrapper.with(adapter)
                .setShowNoMoreEnabled(true)
                .setListener((loadMoreEnabled) -> {
                    // For example, with 3 total pages, after page 2 arrives pageNumber is 3. This
                    // call disables the footer but still fetches page 3.
                    if (pageNumber >= totalPage) {
                        loadMoreEnabled.setLoadMoreEnabled(false);
                    }
                    if (!isRunning) fetchMovieList(pageNumber);
                })
                .into(recyclerView);
    }

    @Override
    public void onInternetConnectivityChanged(boolean isConnected) {
        if (isConnected) {
            if (statefulLayoutF != null) {
                statefulLayoutF.setState("LOADING");
                if (!isRunning)fetchMovieList(pageNumber);
            }

        } else {
            if (statefulLayoutF != null) {
                statefulLayoutF.setState("OFFLINE");
            }
        }
    }

    protected void onDestroy(){
        mDroidNet.removeInternetConnectivityChangeListener(this);
    }
}
