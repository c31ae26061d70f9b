/*
 * Row view for one crew member. bind writes the name, the upper-cased department and the job into
 * the text fields, using "-" for any missing value. It also loads the profile picture with Glide
 * into ivPoster over a placeholder. The fields are assigned by MovieCrewItemView_ after inflation,
 * so bind needs an instance built there.
 */
package com.rendatra.brilliant.studios.vensa.tamil.movie.detail.crew;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.rendatra.brilliant.studios.vensa.tamil.R;
import com.rendatra.brilliant.studios.vensa.tamil.rest.RestAPI;
import com.rendatra.brilliant.studios.vensa.tamil.utils.ViewWrapper;

import info.movito.themoviedbapi.model.people.PersonCrew;

public class MovieCrewItemView extends RelativeLayout implements ViewWrapper.Binder<PersonCrew> {

    public TextView txtPersonName;

    public ImageView ivPoster;

    public TextView txtDepartment;

    public TextView txtJob;

    public MovieCrewItemView(Context context) {
        super(context);
    }

    public MovieCrewItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MovieCrewItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bind(PersonCrew crew) {
        if(crew != null){
            txtPersonName.setText(crew.getName() != null ? crew.getName() : "-");
            // toUpperCase without a locale uses the device's default locale.
            txtDepartment.setText(crew.getDepartment() != null ? crew.getDepartment().toUpperCase() : "-");
            txtJob.setText(crew.getJob() != null ? crew.getJob() : "-");
            // The URL joins the configured base URL, the fourth entry of the profile size list and
            // the crew profile path. get(3) throws if fewer than four sizes are configured.
            // Loading with the application context means the request is not tied to the activity's
            // lifecycle.
            Glide.with(getContext().getApplicationContext())
                    .load(RestAPI.configuration.getBaseUrl() + RestAPI.configuration.getProfileSizes().get(3) + crew.getProfilePath())
                    .placeholder(R.drawable.placeholder_profile)
                    .centerCrop()
                    .into(ivPoster);
        }else {
            // A null entry resets every field, so a recycled row keeps nothing from the member it
            // showed before.
            txtPersonName.setText("-");
            txtDepartment.setText("-");
            txtJob.setText("-");
            ivPoster.setImageResource(R.drawable.placeholder_profile);
        }
    }
}
