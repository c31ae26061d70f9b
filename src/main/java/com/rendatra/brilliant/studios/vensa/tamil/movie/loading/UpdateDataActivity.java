/*
 * Shows the a_update_data screen, and once loadData runs, the download button opens the magnet
 * link in whatever app handles it.
 */
package com.rendatra.brilliant.studios.vensa.tamil.movie.loading;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.rendatra.brilliant.studios.vensa.tamil.R;

public class UpdateDataActivity extends AppCompatActivity {

    String magnet;

    public AppCompatButton btnDownload;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_update_data);
    }

    public void loadData() {
        // The link is parsed only at tap time, so magnet need only be set before a tap; with no
        // app for the link, startActivity throws ActivityNotFoundException.
        btnDownload.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(magnet))));
    }
}
