/*
 * One download row. bind writes a Torrent's name, size, seed count and upload time into the text
 * fields. It also sets the button to open the update screen with the torrent's magnet value and
 * then show an ad through StartAppAd.
 */
package com.rendatra.brilliant.studios.vensa.tamil.movie.download;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.rendatra.brilliant.studios.vensa.tamil.jpa.Torrent;
import com.rendatra.brilliant.studios.vensa.tamil.movie.loading.UpdateDataActivity_;
import com.rendatra.brilliant.studios.vensa.tamil.utils.ViewWrapper;
import com.startapp.sdk.adsbase.StartAppAd;

public class DownloadMovieItemView extends RelativeLayout implements ViewWrapper.Binder<Torrent> {

    public DownloadMovieItemView(Context context) {
        super(context);
    }

    public DownloadMovieItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DownloadMovieItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public AppCompatButton btnDownload;
    public TextView title, size, seeds, lastUpdated;

    @Override
    public void bind(final Torrent data) {
        // A null item leaves the texts and button listener untouched, so a recycled row keeps what
        // it showed before.
        if (data != null) {
            title.setText(data.Name);
            size.setText("Size : " + data.Size);
            seeds.setText("Seeds : " + data.Seeds);
            lastUpdated.setText("Last Updated : " + data.Uploaded);
            // The listener captures this item and replaces any listener set by an earlier bind.
            btnDownload.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    UpdateDataActivity_.intent(getContext()).magnet(data.Magnet).start();
                    StartAppAd.showAd(getContext());
                }
            });
        }
    }
}
