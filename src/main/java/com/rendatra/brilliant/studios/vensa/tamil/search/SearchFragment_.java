/*
 * Wires SearchFragment to AndroidAnnotations: the adapter is built at creation, f_search is
 * inflated when the base class supplies no view, and the search field, list and stateful layout
 * are bound once the view exists. searchMovies runs on a background thread, and its results reach
 * the UI thread through showMovies. View references are cleared in onDestroyView so the fragment
 * does not keep a destroyed view.
 */
package com.rendatra.brilliant.studios.vensa.tamil.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.rendatra.brilliant.studios.vensa.tamil.R;
import com.rendatra.brilliant.studios.vensa.tamil.movie.common.CommonMovieAdapter_;

import cz.kinst.jakub.view.StatefulLayout;

import info.movito.themoviedbapi.model.core.MovieResultsPage;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SearchFragment_
    extends SearchFragment
    implements HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration in init_ lands on whichever notifier is current, so this fragment's
        // notifier is swapped in and the previous one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, so lookups then leave the
        // fields null.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view from the base class takes precedence; otherwise f_search is inflated unattached,
        // because the fragment manager adds it to the container.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.f_search, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Dropping these references lets the old view tree be collected; the next onViewChanged
        // sets them again.
        searchText = null;
        recyclerView = null;
        statefulLayoutF = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Created once per fragment in onCreate, so the same adapter survives view recreation.
        adapter = CommonMovieAdapter_.getInstance_(getActivity(), this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged only after contentView_ exists, so internalFindViewById has a view
        // to search.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        searchText = ((EditText) hasViews.internalFindViewById(R.id.searchText));
        recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.recyclerView));
        statefulLayoutF = ((StatefulLayout) hasViews.internalFindViewById(R.id.statefulLayoutF));
        // init runs on each view creation, after every field is bound.
        init();
    }

    @Override
    public void searchMovies(final String query, final int page) {
        // The query and page are captured for the background pool, and any throwable from the base
        // search goes to the default uncaught-exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    SearchFragment_.super.searchMovies(query, page);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    public void showMovies(final String query, final MovieResultsPage movieResultsPage) {
        // Posted to the main thread with no delay, because view and adapter updates must happen
        // there.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                SearchFragment_.super.showMovies(query, movieResultsPage);
            }
        }, 0L);
    }

}
