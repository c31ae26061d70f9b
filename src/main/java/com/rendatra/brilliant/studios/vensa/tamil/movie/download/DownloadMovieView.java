/*
 * Shows a list of torrents found for one movie and drives a StatefulLayout through the LOADING,
 * CONTENT, EMPTY and OFFLINE states. init must be called first: it picks an ad mode from prefs and
 * loads an ad, stores the movie and the state layout, subscribes to connectivity changes, wires
 * the adapter and its click handler, and then calls loadData. loadData builds a search text from
 * the title and release year and passes the results to printTorrents, or shows OFFLINE when the
 * search throws. DownloadMovieView_ runs loadData on a background thread and printTorrents on the
 * main thread. A reconnect repeats the search; onDestroy drops the subscription.
 */
package com.rendatra.brilliant.studios.vensa.tamil.movie.download;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.droidnet.DroidListener;
import com.droidnet.DroidNet;
import com.rendatra.brilliant.studios.vensa.tamil.R;
import com.rendatra.brilliant.studios.vensa.tamil.jpa.Jpa;
import com.rendatra.brilliant.studios.vensa.tamil.jpa.Query;
import com.rendatra.brilliant.studios.vensa.tamil.jpa.Torrent;
import com.rendatra.brilliant.studios.vensa.tamil.movie.loading.UpdateDataActivity_;
import com.rendatra.brilliant.studios.vensa.tamil.utils.MyPrefs_;
import com.startapp.sdk.adsbase.StartAppAd;

import cz.kinst.jakub.view.StatefulLayout;

import info.movito.themoviedbapi.model.MovieDb;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

@EViewGroup(R.layout.layout_movie_popular)
public class DownloadMovieView extends RelativeLayout implements DroidListener {


    /**
     * Created in init with the hosting activity and shown after each click on a list item.
     */
    public StartAppAd startAppAd;

    @ViewById(R.id.recyclerView)
    RecyclerView recyclerView;

    @Bean
    DownloadMovieAdapter adapter;

    @Pref
    MyPrefs_ prefs;

    private DroidNet mDroidNet;

    /**
     * Null until init runs, which is why the connectivity callback checks it before use.
     */
    public StatefulLayout statefulLayoutF;

    /**
     * Kept so that a reconnect can repeat the search for the same movie.
     */
    public MovieDb movieDb;

    public DownloadMovieView(Context context) {
        super(context);
    }

    public DownloadMovieView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DownloadMovieView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void init(final MovieDb movieDb, final StatefulLayout statefulLayoutF, final Activity activity) {

        // secondType selects the ad mode: 0 automatic, 1 full page, 2 offer wall, 3 video, and any
        // other value rewarded video.
        int secondType = prefs.secondType().get();

        startAppAd = new StartAppAd(activity);

        if (secondType == 0) {
            startAppAd.loadAd(StartAppAd.AdMode.AUTOMATIC);
        } else if (secondType == 1) {
            startAppAd.loadAd(StartAppAd.AdMode.FULLPAGE);
        } else if (secondType == 2) {
            startAppAd.loadAd(StartAppAd.AdMode.OFFERWALL);
        } else if (secondType == 3) {
            startAppAd.loadAd(StartAppAd.AdMode.VIDEO);
        } else {
            startAppAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO);
        }

        this.movieDb = movieDb;

        this.mDroidNet = DroidNet.getInstance();

        // onDestroy removes this registration again.
        this.mDroidNet.addInternetConnectivityListener(this);

        this.statefulLayoutF = statefulLayoutF;

        // The loading state stays until printTorrents or the failure path in loadData replaces it.
        statefulLayoutF.setState("LOADING");

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        // Each click opens UpdateDataActivity_ with the clicked torrent's magnet as an extra, then
        // shows the ad loaded above.
        adapter.setOnItemClickListener((position, view, torrent) -> {
            UpdateDataActivity_.intent(activity).magnet(torrent.Magnet).start();
            startAppAd.showAd();
        });

        loadData(movieDb);


    }

    public void loadData(MovieDb movieDb) {

        // Release dates arrive as yyyy-MM-dd and only the year is kept; for example 2019-04-12
        // gives the suffix "2019 Tamil HDRip".
        SimpleDateFormat receivedFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");

        // Stays empty when the date is null or fails to parse, so the search text is then just the
        // title followed by a space.
        String searchSuffix = "";
        if (movieDb.getReleaseDate() != null) {
            try {
                Date releaseDate = receivedFormat.parse(movieDb.getReleaseDate());
                searchSuffix = yearFormat.format(releaseDate) + " Tamil HDRip";
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        try {
            // Jpa.Search does network I/O and blocks the calling thread. On an IOException the
            // OFFLINE state is set through post, so it runs on the main thread even when this
            // method runs in the background.
            ArrayList<Torrent> torrents = Jpa.Search(new Query(movieDb.getTitle() + " " + searchSuffix));
            printTorrents(torrents);
        } catch (IOException e) {
            e.printStackTrace();
            post(() -> statefulLayoutF.setState("OFFLINE"));
        }
    }

    public void printTorrents(final ArrayList<Torrent> torrents) {

        // A non-empty result replaces the list rather than adding to it; an empty one shows EMPTY
        // and leaves the adapter's old items in place.
        if (torrents.size() > 0) {
            statefulLayoutF.setState("CONTENT");
            adapter.clear();
            adapter.addAll(torrents);
        } else {
            statefulLayoutF.setState("EMPTY");
        }

    }


    @Override
    public void onInternetConnectivityChanged(boolean isConnected) {
        // A reconnect reloads only once init has set the state layout, and init sets movieDb in
        // the same call.
        if(isConnected) {
            if(statefulLayoutF != null) {
                statefulLayoutF.setState("LOADING");
                loadData(movieDb);
            }
        } else {
            if(statefulLayoutF != null) {
                statefulLayoutF.setState("OFFLINE");
            }
        }
    }

    protected void onDestroy() {
        // Unsubscribe from the changes in connectivity and avoid the memory leaks
        mDroidNet.removeInternetConnectivityChangeListener(this);
    }
}
