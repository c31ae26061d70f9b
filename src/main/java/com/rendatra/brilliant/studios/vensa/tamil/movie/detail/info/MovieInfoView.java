/*
 * Fills a detail layout with one movie's facts. Genres, companies and countries are joined into
 * comma lists, the release date is reformatted, runtime is split into hours and minutes, and money
 * is shown as US currency. The TextView and button fields must be bound before init runs;
 * MovieInfoView_ binds them on inflation. A null MovieDb puts dashes in most text fields.
 * Otherwise the homepage button opens the download screen for this movie.
 */
package com.rendatra.brilliant.studios.vensa.tamil.movie.detail.info;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.rendatra.brilliant.studios.vensa.tamil.movie.download.DownloadMovieActivity_;

import info.movito.themoviedbapi.model.MovieDb;

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class MovieInfoView extends RelativeLayout {

    public MovieInfoView(Context context) {
        super(context);
    }

    public MovieInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MovieInfoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Parses dates like 2019-07-05 and prints them as Jul 05, 2019; month names follow the default
     * locale.
     */
    SimpleDateFormat receivedFormat = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat changedFormat = new SimpleDateFormat("MMM dd, yyyy");
    public TextView overview, budget, revenue, runtime, releaseDate, genres, status, originalLanguage, productionCompanies, productionCountries;
    public AppCompatButton homepage;

    public void init(final MovieDb movieDb) {
        if (movieDb != null) {
            String selectedGenres = "";
            // Every name but the last gets a trailing comma, so Action and Drama become
            // Action,Drama with no space. An empty list leaves the string empty, which is later
            // shown as a dash.
            for (int i = 0; i < movieDb.getGenres().size(); i++) {
                if (i == movieDb.getGenres().size() - 1) {
                    selectedGenres += movieDb.getGenres().get(i).getName();
                } else {
                    selectedGenres += movieDb.getGenres().get(i).getName() + ",";
                }
            }
            String selectedProductionCompanies = "";
            for (int i = 0; i < movieDb.getProductionCompanies().size(); i++) {
                if (i == movieDb.getProductionCompanies().size() - 1) {
                    selectedProductionCompanies += movieDb.getProductionCompanies().get(i).getName();
                } else {
                    selectedProductionCompanies += movieDb.getProductionCompanies().get(i).getName() + ",";
                }
            }
            String selectedProductionCountries = "";
            for (int i = 0; i < movieDb.getProductionCountries().size(); i++) {
                if (i == movieDb.getProductionCountries().size() - 1) {
                    // A Locale with an empty language and the ISO country code yields the
                    // country's display name in the default locale, e.g. IN gives India in
                    // English.
                    selectedProductionCountries += new Locale("", movieDb.getProductionCountries().get(i).getIsoCode()).getDisplayCountry();
                } else {
                    selectedProductionCountries += new Locale("", movieDb.getProductionCountries().get(i).getIsoCode()).getDisplayCountry() + ",";
                }
            }
            if (movieDb.getReleaseDate() != null) {
                try {
                    releaseDate.setText(changedFormat.format(receivedFormat.parse(movieDb.getReleaseDate())));
                } catch (ParseException e) {
                    releaseDate.setText("-");
                    e.printStackTrace();
                }
            } else {
                releaseDate.setText("-");
            }
            // Example: a runtime of 135 gives "2 h 15 m" and 45 gives " 45 m". A runtime of 0
            // gives a single space, which trim empties, so a dash is shown.
            int hours = movieDb.getRuntime() / 60; //since both are ints, you get an int
            int minutes = movieDb.getRuntime() % 60;
            String selectedRuntime = (hours > 0 ? hours + " h" : "") + " " +
                    (minutes > 0 ? minutes + " m" : "");
            status.setText(movieDb.getStatus() != null ? movieDb.getStatus() : "-");
            // The original-language value is taken as a language code and shown by its display
            // name in the default locale.
            originalLanguage.setText(new Locale(movieDb.getOriginalLanguage()).getDisplayLanguage());
            overview.setText(movieDb.getOverview() != null ? movieDb.getOverview() : "-");
            // Example: a budget of 1500000 is shown as $1,500,000.00 whatever the device locale.
            budget.setText(NumberFormat.getCurrencyInstance(Locale.US).format(movieDb.getBudget()));
            revenue.setText(NumberFormat.getCurrencyInstance(Locale.US).format(movieDb.getRevenue()));
            genres.setText(!selectedGenres.isEmpty() ? selectedGenres : "-");
            productionCompanies.setText(!selectedProductionCompanies.isEmpty() ? selectedProductionCompanies : "-");
            productionCountries.setText(!selectedProductionCountries.isEmpty() ? selectedProductionCountries : "-");
            runtime.setText(!selectedRuntime.trim().isEmpty() ? selectedRuntime : "-");
            // The listener captures this movieDb and passes it as the movieDb extra of the
            // download activity.
            homepage.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    DownloadMovieActivity_.intent(getContext()).movieDb(movieDb).start();
                }
            });
        } else {
            // With no movie, budget, revenue and the button keep whatever the layout sets.
            status.setText("-");
            originalLanguage.setText("-");
            overview.setText("-");
            runtime.setText("-");
            releaseDate.setText("-");
            genres.setText("-");
            productionCountries.setText("-");
            productionCompanies.setText("-");
        }
    }
}
