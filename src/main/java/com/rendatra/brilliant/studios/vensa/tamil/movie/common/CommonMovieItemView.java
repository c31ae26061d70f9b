/*
 * Row view for one MovieDb. bind fills the title, the vote average, a reformatted release date,
 * and a backdrop image loaded through Glide. When the item is null it shows dashes and the error
 * placeholder instead. The four view fields are assigned by CommonMovieItemView_ after inflation
 * and must be set before bind runs.
 */
package com.rendatra.brilliant.studios.vensa.tamil.movie.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.rendatra.brilliant.studios.vensa.tamil.R;
import com.rendatra.brilliant.studios.vensa.tamil.rest.RestAPI;
import com.rendatra.brilliant.studios.vensa.tamil.utils.ViewWrapper;

import info.movito.themoviedbapi.model.MovieDb;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class CommonMovieItemView extends RelativeLayout implements ViewWrapper.Binder<MovieDb>{

    public CommonMovieItemView(Context context) {
        super(context);
    }

    public CommonMovieItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonMovieItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ImageView ivPoster;
    public TextView title;
    public TextView rating;
    public TextView releaseDate;

    /**
     * Text in yyyy-MM-dd form is parsed here and rewritten as an abbreviated month name, day,
     * comma and year; the month name follows the default locale.
     */
    SimpleDateFormat receivedFormat = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat changedFormat = new SimpleDateFormat("MMM dd, yyyy");

    @Override
    public void bind(MovieDb movieDb) {
        if (movieDb!=null){
            title.setText(movieDb.getTitle()!=null? movieDb.getTitle() :"-");
            // Concatenating with an empty string turns the float into text, for example 7.5f shows
            // as "7.5".
            rating.setText(""+movieDb.getVoteAverage());
            if (movieDb.getReleaseDate()!=null){
                try {
                    releaseDate.setText(changedFormat.format(receivedFormat.parse(movieDb.getReleaseDate())));
                } catch (ParseException e) {
                    releaseDate.setText("-");
                    e.printStackTrace();
                }
            }else {
                releaseDate.setText("-");
            }
            Glide
                    .with(getContext().getApplicationContext())
                    .load(RestAPI.configuration.getBaseUrl() + RestAPI.configuration.getBackdropSizes().get(0) + movieDb.getBackdropPath())
                    .placeholder(R.drawable.placeholder_landscape)
                    .error(R.drawable.placeholder_landscape_error)
                    .into(ivPoster);
        }else {
            title.setText("-");
            rating.setText("-");
            releaseDate.setText("-");
            ivPoster.setImageResource(R.drawable.placeholder_landscape_error);
        }
    }
}
