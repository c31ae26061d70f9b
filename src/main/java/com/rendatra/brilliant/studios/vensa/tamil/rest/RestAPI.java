/*
 * Builds one shared TMDb client at class load and exposes its configuration, discover, movies and
 * search services as static fields. Every request goes through a fetcher that rewrites the TMDb
 * base address to API_URL, so calls can be pointed at another server.
 */
package com.rendatra.brilliant.studios.vensa.tamil.rest;

import info.movito.themoviedbapi.TmdbApi;
import info.movito.themoviedbapi.TmdbDiscover;
import info.movito.themoviedbapi.TmdbMovies;
import info.movito.themoviedbapi.TmdbSearch;
import info.movito.themoviedbapi.model.config.TmdbConfiguration;
import info.movito.themoviedbapi.tools.MovieDbException;
import info.movito.themoviedbapi.tools.WebBrowser;

import java.net.MalformedURLException;
import java.net.URL;

public class RestAPI {

    public static final String API_KEY = "YOUR_TMDB_API_KEY";
    public static final String TMDB_URL = "https://api.themoviedb.org/3/";
    // the TMDb API address: the system property tmdb.url, else TMDb's public API
    public static final String API_URL = System.getProperty("tmdb.url", TMDB_URL);

    /**
     * The final true makes the client fetch TMDb's configuration while it is constructed, so the
     * first use of RestAPI makes a network call.
     */
    static TmdbApi tmdbApi = new TmdbApi(API_KEY, (url, jsonBody, requestMethod) -> {
        try {
            // Only the TMDB_URL prefix is replaced; with no tmdb.url property, the replace changes
            // nothing.
            return new WebBrowser().request(new URL(url.toString().replace(TMDB_URL, API_URL)), jsonBody, requestMethod);
        } catch (MalformedURLException e) {
            throw new MovieDbException(url.toString(), e);
        }
    }, true);

    public static TmdbConfiguration configuration = tmdbApi.getConfiguration();
    public static TmdbDiscover discover = tmdbApi.getDiscover();
    public static TmdbMovies movies = tmdbApi.getMovies();
    public static TmdbSearch search = tmdbApi.getSearch();
}
