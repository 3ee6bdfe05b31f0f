/*
 * Keeps a lazily built table that maps each adapter position to an item or a subheader;
 * getItemCount, getItemViewType and onBindViewHolder all read it, and onCreateViewHolder picks the
 * subclass factory by the type the table gives. An observer registered on itself in the
 * constructor drops the table on any notify call, so it is rebuilt on next use and a subclass must
 * notify after changing its data. Example: four items with a subheader between items 1 and 2 give
 * the table [-1, 0, 1, -3, 2, 3], so getItemCount is 6.
 */
package com.example.root.raincansellerapp.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter that shows getCount() items split into sections, each section opened by a
 * subheader. The first item always opens a section; after that a subheader goes between item i
 * and item i + 1 whenever onPlaceSubheaderBetweenItems(i, i + 1) is true. The subclass works in
 * item positions only: the adapter positions, which count the subheaders too, are mapped here.
 * The layout of sections is worked out again after any notify call.
 *
 * @param <SH> holder of a subheader row
 * @param <VH> holder of an item row
 */
public abstract class SectionedRecyclerAdapter<SH extends RecyclerView.ViewHolder, VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Only these two view types reach onCreateViewHolder; subclasses receive them as viewType.
     */
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_SUBHEADER = 1;

    /**
     * One entry per adapter position: the item position for an item row, or -(n + 1) for a
     * subheader that opens the section starting at item n. Null until needed and after a change.
     */
    private List<Integer> positions;

    public SectionedRecyclerAdapter() {
        // Every notify variant, even a partial one, drops the whole table, because one inserted or
        // removed item can shift all later adapter positions and add or remove a subheader.
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                positions = null;
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                positions = null;
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                positions = null;
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                positions = null;
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                positions = null;
            }
        });
    }

    /**
     * Number of items, not counting subheaders.
     */
    public abstract int getCount();

    /**
     * Whether a subheader goes between item itemPosition and the item after it, nextItemPosition.
     */
    public abstract boolean onPlaceSubheaderBetweenItems(int itemPosition, int nextItemPosition);

    public abstract VH onCreateItemViewHolder(ViewGroup parent, int viewType);

    public abstract SH onCreateSubheaderViewHolder(ViewGroup parent, int viewType);

    /**
     * itemPosition counts items only.
     */
    public abstract void onBindItemViewHolder(VH holder, int itemPosition);

    /**
     * nextItemPosition is the position of the first item of the section this subheader opens.
     */
    public abstract void onBindSubheaderViewHolder(SH subheaderHolder, int nextItemPosition);

    /**
     * Built in one pass over getCount() items, asking onPlaceSubheaderBetweenItems once for each
     * pair of neighbors. With no items the table is empty and no subheader shows.
     */
    private List<Integer> getPositions() {
        if (positions == null) {
            List<Integer> list = new ArrayList<>();
            int count = getCount();
            for (int i = 0; i < count; i++) {
                // i == 0 is tested first, so the callback is never asked about position -1.
                if (i == 0 || onPlaceSubheaderBetweenItems(i - 1, i)) {
                    // -(i + 1) rather than -i keeps the subheader of item 0 (-1) apart from item 0
                    // itself.
                    list.add(-(i + 1));
                }
                list.add(i);
            }
            positions = list;
        }
        return positions;
    }

    @Override
    public int getItemCount() {
        return getPositions().size();
    }

    @Override
    public int getItemViewType(int position) {
        // Negative entries are subheaders.
        return getPositions().get(position) < 0 ? TYPE_SUBHEADER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_SUBHEADER) {
            return onCreateSubheaderViewHolder(parent, viewType);
        }
        return onCreateItemViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int entry = getPositions().get(position);
        if (entry < 0) {
            // -entry - 1 undoes the encoding: entry -3 gives item 2, the first item of its
            // section.
            onBindSubheaderViewHolder((SH) holder, -entry - 1);
        } else {
            onBindItemViewHolder((VH) holder, entry);
        }
    }
}
