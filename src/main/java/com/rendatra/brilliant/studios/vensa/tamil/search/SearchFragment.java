/*
 * Runs a movie search by title. init wires the list, its row clicks (open the detail screen, then
 * show an ad), an endless-scroll listener and the keyboard's action key to search(). search()
 * clears the list and picks a state: empty query, no network, or loading with a fetch of page 1.
 * searchMovies calls the TMDb client on the calling thread and hands the page to showMovies, which
 * appends it and records totalPage; that total then limits the pages onLoadMore asks for. init
 * needs searchText, recyclerView, statefulLayoutF and adapter set before it runs.
 */
package com.rendatra.brilliant.studios.vensa.tamil.search;

import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rendatra.brilliant.studios.vensa.tamil.home.HomeActivity;
import com.rendatra.brilliant.studios.vensa.tamil.movie.common.CommonMovieAdapter;
import com.rendatra.brilliant.studios.vensa.tamil.movie.detail.MovieDetailActivity_;
import com.rendatra.brilliant.studios.vensa.tamil.rest.RestAPI;
import com.rendatra.brilliant.studios.vensa.tamil.utils.EndlessRecyclerViewScrollListener;
import com.rendatra.brilliant.studios.vensa.tamil.utils.Network;
import com.rendatra.brilliant.studios.vensa.tamil.utils.StateViews;

import cz.kinst.jakub.view.StatefulLayout;

import info.movito.themoviedbapi.model.core.MovieResultsPage;
import info.movito.themoviedbapi.tools.MovieDbException;

public class SearchFragment extends Fragment {

    public EditText searchText;
    public RecyclerView recyclerView;
    public StatefulLayout statefulLayoutF;
    CommonMovieAdapter adapter;

    public String query;
    public int totalPage = 0;
    EndlessRecyclerViewScrollListener scrollListener;

    public void init() {
        StateViews.ELO(getActivity(), statefulLayoutF);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((position, view, movieDb) -> {
            MovieDetailActivity_.intent(getActivity()).movieDb(movieDb).start();
            ((HomeActivity) getActivity()).showAd();
        });
        scrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Fetches page + 1 only while page is below totalPage: with totalPage 2, page 1
                // loads page 2 and page 2 loads nothing.
                if (page < totalPage) {
                    searchMovies(query, page + 1);
                }
            }
        };
        recyclerView.addOnScrollListener(scrollListener);
        searchText.setOnEditorActionListener((v, actionId, event) -> {
            search();
            return true;
        });
    }

    public void search() {
        // The text is trimmed, so a field of only spaces counts as empty and shows the empty state
        // without a request.
        query = searchText.getText().toString().trim();
        adapter.clear();
        // Restarts the listener's page count for the new query, since the list was just cleared.
        scrollListener.resetState();
        if (query.isEmpty()) {
            statefulLayoutF.setState(StateViews.EMPTY);
        } else if (!Network.isAvailable(getActivity())) {
            statefulLayoutF.setState(StateViews.OFFLINE);
        } else {
            statefulLayoutF.setState(StateViews.LOADING);
            searchMovies(query, 1);
        }
    }

    public void searchMovies(String query, int page) {
        try {
            MovieResultsPage movieResultsPage = RestAPI.search.searchMovie(query, null, "en-US", false, page);
            showMovies(query, movieResultsPage);
        } catch (MovieDbException e) {
            // The state change is posted to the layout's thread, so the offline state is set there
            // even when the fetch ran elsewhere.
            statefulLayoutF.post(() -> statefulLayoutF.setState(StateViews.OFFLINE));
        }
    }

    public void showMovies(String query, MovieResultsPage movieResultsPage) {
        // Drops a page whose query is no longer the current one, for example a late page for "kad"
        // that arrives after a new search for "nila".
        if (!query.equals(this.query)) {
            return;
        }
        totalPage = movieResultsPage.getTotalPages();
        adapter.addAll(movieResultsPage.getResults());
        statefulLayoutF.setState(adapter.getItemCount() > 0 ? StateViews.CONTENT : StateViews.EMPTY);
    }
}
