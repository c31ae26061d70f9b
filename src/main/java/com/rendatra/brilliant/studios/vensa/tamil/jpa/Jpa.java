/*
 * Queries a torrent index over HTTP with a search term and turns the JSON array it returns into a
 * list of Torrent objects. Query carries the term in, and Torrent holds one result's fields out.
 */
package com.rendatra.brilliant.studios.vensa.tamil.jpa;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Scanner;

public class Jpa {

    // the torrent index address: the system property torrent.index.url, else this placeholder
    public static final String URL = System.getProperty("torrent.index.url", "https://data.example/torrents/search?");

    /**
     * Performs a blocking network read on the calling thread and returns an empty list when the
     * index returns an empty array.
     */
    public static ArrayList<Torrent> Search(Query query) throws IOException {
        ArrayList<Torrent> torrents = new ArrayList<>();
        // The term is URL-encoded as UTF-8 so spaces and symbols survive in the q parameter, e.g.
        // "vada chennai" becomes q=vada+chennai; try-with-resources closes the stream even when
        // parsing throws.
        try (InputStream in = new URL(URL + "q=" + URLEncoder.encode(query.Term, "UTF-8")).openStream()) {
            // The \A delimiter makes Scanner return the whole stream as one token; an empty body
            // makes next() throw NoSuchElementException, which is not caught here.
            JSONArray results = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            for (int i = 0; i < results.length(); i++) {
                JSONObject result = results.getJSONObject(i);
                Torrent torrent = new Torrent();
                // A missing key or a wrong type throws JSONException, which aborts the whole
                // search rather than skipping the entry.
                torrent.Name = result.getString("name");
                torrent.Size = result.getString("size");
                torrent.Seeds = result.getInt("seeds");
                torrent.Uploaded = result.getString("uploaded");
                torrent.Magnet = result.getString("magnet");
                torrents.add(torrent);
            }
        } catch (JSONException e) {
            // JSON errors are rethrown as IOException so callers handle a single checked exception
            // type.
            throw new IOException(e);
        }
        return torrents;
    }
}
