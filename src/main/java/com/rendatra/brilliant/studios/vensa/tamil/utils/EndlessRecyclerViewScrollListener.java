/*
 * Triggers paged loading as a RecyclerView scrolls near its end. On each scroll it reads the item
 * count and the last visible position from whichever layout manager was passed in. Once the last
 * visible item comes within visibleThreshold of the end, it calls onLoadMore with the next page.
 * The loading flag and previousTotalItemCount together block repeat calls until the item count
 * grows, and a shrinking count rewinds the page. Subclasses supply onLoadMore, and resetState puts
 * the page, the count and the flag back to their starting values.
 */
package com.rendatra.brilliant.studios.vensa.tamil.utils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public abstract class EndlessRecyclerViewScrollListener extends RecyclerView.OnScrollListener {

   /**
    * Number of items from the end at which loading starts; the grid constructors multiply it by
    * the span count, e.g. 5 × 3 spans = 15.
    */
   private int visibleThreshold = 5;
   RecyclerView.LayoutManager mLayoutManager;
   private int currentPage = 0;
   private int previousTotalItemCount = 0;

   /**
    * Starts true while previousTotalItemCount is 0, so the first scroll that sees any items only
    * records the count instead of loading.
    */
   private boolean loading = true;
   private int startingPageIndex = 0;

   public EndlessRecyclerViewScrollListener(GridLayoutManager layoutManager) {
      this.mLayoutManager = layoutManager;
      this.visibleThreshold *= layoutManager.getSpanCount();
   }

   public EndlessRecyclerViewScrollListener(LinearLayoutManager layoutManager) {
      this.mLayoutManager = layoutManager;
   }

   public EndlessRecyclerViewScrollListener(StaggeredGridLayoutManager layoutManager) {
      this.mLayoutManager = layoutManager;
      this.visibleThreshold *= layoutManager.getSpanCount();
   }

   /**
    * Returns the largest of the per-span positions, e.g. {4, 7, 5} gives 7; an empty array gives
    * 0.
    */
   public int getLastVisibleItem(int[] lastVisibleItemPositions) {
      int maxSize = 0;

      for(int i = 0; i < lastVisibleItemPositions.length; ++i) {
         if(i == 0) {
            maxSize = lastVisibleItemPositions[i];
         } else if(lastVisibleItemPositions[i] > maxSize) {
            maxSize = lastVisibleItemPositions[i];
         }
      }

      return maxSize;
   }

   public void onScrolled(RecyclerView view, int dx, int dy) {
      int totalItemCount = this.mLayoutManager.getItemCount();
      int lastVisibleItemPosition = 0;
      if(this.mLayoutManager instanceof StaggeredGridLayoutManager) {
         lastVisibleItemPosition = this.getLastVisibleItem(((StaggeredGridLayoutManager)this.mLayoutManager).findLastVisibleItemPositions(null));
      } else if(this.mLayoutManager instanceof GridLayoutManager) {
         lastVisibleItemPosition = ((GridLayoutManager)this.mLayoutManager).findLastVisibleItemPosition();
      } else if(this.mLayoutManager instanceof LinearLayoutManager) {
         lastVisibleItemPosition = ((LinearLayoutManager)this.mLayoutManager).findLastVisibleItemPosition();
      }

      // Fewer items than last seen means the list was cleared or replaced, so the page rewinds;
      // loading is re-armed only when the list is now empty.
      if(totalItemCount < this.previousTotalItemCount) {
         this.currentPage = this.startingPageIndex;
         this.previousTotalItemCount = totalItemCount;
         if(totalItemCount == 0) {
            this.loading = true;
         }
      }

      // A count that grew while loading means the requested page has arrived.
      if(this.loading && totalItemCount > this.previousTotalItemCount) {
         this.loading = false;
         this.previousTotalItemCount = totalItemCount;
      }

      // E.g. threshold 5, 40 items, last visible 36: 36 + 5 = 41 > 40, so page 1 is requested and
      // loading blocks further calls until the count grows.
      if(!this.loading && lastVisibleItemPosition + this.visibleThreshold > totalItemCount) {
         ++this.currentPage;
         this.onLoadMore(this.currentPage, totalItemCount, view);
         this.loading = true;
      }

   }

   public void resetState() {
      this.currentPage = this.startingPageIndex;
      this.previousTotalItemCount = 0;
      this.loading = true;
   }

   public abstract void onLoadMore(int page, int totalItemsCount, RecyclerView view);

}
