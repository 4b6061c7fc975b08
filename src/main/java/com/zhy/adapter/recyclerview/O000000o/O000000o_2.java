/*
 * Helpers for RecyclerView adapters. The first method makes an item take the full span in a
 * staggered grid. The second forwards the adapter's attach hook and, for a GridLayoutManager,
 * replaces the span lookup with one that asks the callback for each position's span. The callback
 * also receives the previous lookup, so it can defer to it for positions it does not handle.
 */
package com.zhy.adapter.recyclerview.O000000o;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.ViewGroup;

public class O000000o_2 {

    public static void O000000o(RecyclerView.ViewHolder holder) {
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        // The null test is already covered by instanceof, which is false for null; layout params
        // from any other layout manager are left unchanged.
        if (lp != null
                && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
            p.setFullSpan(true);
        }
    }

    public static void O000000o(final RecyclerView.Adapter adapter, final RecyclerView recyclerView, final O000000o_3 callback) {
        adapter.onAttachedToRecyclerView(recyclerView);
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            // The old lookup is read before the replacement is installed, so the callback receives
            // the earlier lookup rather than the new wrapper and cannot recurse into itself.
            final GridLayoutManager.SpanSizeLookup oldLookup = gridLayoutManager.getSpanSizeLookup();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return callback.O000000o(gridLayoutManager, oldLookup, position);
                }
            });
            gridLayoutManager.setSpanCount(gridLayoutManager.getSpanCount());
        }
    }

    /**
     * Returns the span for a position, given the grid manager and the lookup that was in place
     * before the replacement.
     */
    public interface O000000o_3 {
        int O000000o(GridLayoutManager layoutManager, GridLayoutManager.SpanSizeLookup oldLookup, int position);
    }
}
