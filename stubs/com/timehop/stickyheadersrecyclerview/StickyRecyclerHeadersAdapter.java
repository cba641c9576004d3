package com.timehop.stickyheadersrecyclerview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for stickyheadersrecyclerview's StickyRecyclerHeadersAdapter (the served 0.4.3 is built on
 * the support library): an adapter that groups its rows under headers.
 */
public interface StickyRecyclerHeadersAdapter<VH extends RecyclerView.ViewHolder> {

    /** Header id of the row at position; rows with the same id share one header, a negative id has none. */
    long getHeaderId(int position);

    VH onCreateHeaderViewHolder(ViewGroup parent);

    void onBindHeaderViewHolder(VH holder, int position);

    int getItemCount();
}
