/*
 * A row view for one cast member. It fills in the actor name, the character name and a profile
 * photo from a PersonCast. When the entry is null it shows "-" and a placeholder image, and it
 * shows "-" for any null name. The three view fields are assigned by MovieCastItemView_ after
 * inflation, so bind must not run before then.
 */
package com.rendatra.brilliant.studios.vensa.tamil.movie.detail.cast;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.rendatra.brilliant.studios.vensa.tamil.R;
import com.rendatra.brilliant.studios.vensa.tamil.rest.RestAPI;
import com.rendatra.brilliant.studios.vensa.tamil.utils.ViewWrapper;

import info.movito.themoviedbapi.model.people.PersonCast;

public class MovieCastItemView extends RelativeLayout implements ViewWrapper.Binder<PersonCast> {

    public TextView txtPersonName;

    public ImageView ivPoster;

    public TextView txtCharacterName;

    public MovieCastItemView(Context context) {
        super(context);
    }

    public MovieCastItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MovieCastItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void bind(PersonCast movieCast) {
        if (movieCast != null) {
            txtPersonName.setText(movieCast.getName() != null ? movieCast.getName() : "-");
            txtCharacterName.setText(movieCast.getCharacter() != null ? movieCast.getCharacter() : "-");
            // The application context ties the image request to the application rather than to
            // this view's activity. The URL is the base URL, then the profile size at index 3,
            // then the profile path, so the size list needs at least four entries. The placeholder
            // covers the wait, and the error image covers a failed load.
            Glide.with(getContext().getApplicationContext())
                    .load(RestAPI.configuration.getBaseUrl() + RestAPI.configuration.getProfileSizes().get(3) + movieCast.getProfilePath())
                    .placeholder(R.drawable.placeholder_profile)
                    .error(R.drawable.placeholder_profile)
                    .centerCrop()
                    .into(ivPoster);
        } else {
            txtPersonName.setText("-");
            txtCharacterName.setText("-");
            ivPoster.setImageResource(R.drawable.placeholder_profile);
        }
    }
}
