/*
 * Lists Auto entries by their text in item_packsize rows and lets a text filter narrow them. The
 * constructor copies the starting entries into packsizeBackup. The Filter always searches that
 * copy and swaps the shown list for its result, while resetAdapter refills the shown list from the
 * copy. Each row's background and tick mark follow the entry's selected flag.
 */
package com.example.root.raincansellerapp.adapter;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.dto.Auto;

import java.util.ArrayList;
import java.util.List;

public class AutoAdapter extends BaseAdapter implements Filterable {

    private Activity activity;
    private LayoutInflater layoutInflater;
    private ArrayList<Auto> packsize;
    /**
     * A copy taken at construction; later changes to the caller's list are not seen by filtering
     * or by resetAdapter.
     */
    private ArrayList<Auto> packsizeBackup;
    private Listener listener;


    public AutoAdapter(Activity activity, ArrayList<Auto> packsize, Listener listener) {
        this.activity = activity;
        this.packsize = packsize;
        this.listener = listener;
        layoutInflater = activity.getLayoutInflater();
        packsizeBackup = new ArrayList<>();
        packsizeBackup.clear();
        packsizeBackup.addAll(packsize);
    }

    public interface Listener {
        void selectBuilding(Auto building);
    }

    @Override
    public int getCount() {

        // A null list still reports one row, and getView shows that row's layout without data
        // because the resulting null access is caught there.
        if (packsize != null) {
            return packsize.size();
        } else {
            return 1;
        }
    }

    @Override
    public Auto getItem(int i) {

        Log.d("adaptposition", ""+i);
        // Position 0 is served by the first entry of the list
        if (i == 0) {
            try {
                return packsize.get(0);
            }
            catch (IndexOutOfBoundsException e) {
                // Out-of-range positions return null instead of throwing, and getView's catch
                // handles the null.
                return null;
            }
        } else {
            try {
                return packsize.get(i);
            }
            catch (IndexOutOfBoundsException e) {
                return null;
            }
        }
    }

    @Override
    public long getItemId(int i) {
        return i;
    }




    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {

        ViewHolder viewHolder;
        if (view == null) {
            view = layoutInflater.inflate(R.layout.item_packsize, viewGroup, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // A NullPointerException from a null entry or a null list is caught here, which leaves the
        // row as it was inflated or as it was last bound.
        try {
        Auto packsize = getItem(i);
        viewHolder.tvName.setText(packsize.getAutotext());

        // Both branches set the background and the tick, so a recycled row never keeps the
        // previous entry's selection.
        if (getItem(i).isSelected()) {

            viewHolder.container.setBackgroundColor(ContextCompat.getColor(activity, R.color.detail_line));
            viewHolder.ivSelectinTick.setVisibility(View.VISIBLE);

        } else {
            viewHolder.container.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
            viewHolder.ivSelectinTick.setVisibility(View.INVISIBLE);
        }
        }
        catch (NullPointerException e){
            e.printStackTrace();
        }

        return view;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Android runs this on a worker thread. The constraint is lowercased and matched
                // as a substring of each backup entry's lowercased text, so "Ab" matches "Crab".
                // The constraint and every entry's text must be non-null.
                FilterResults results = new FilterResults();
                List<Auto> FilteredArrList = new ArrayList<Auto>();

                constraint = constraint.toString().toLowerCase();
                for (int i = 0; i < packsizeBackup.size(); i++) {
                    String dataNames = packsizeBackup.get(i).getAutotext();
                    if (dataNames.toLowerCase().contains(constraint.toString())) {
                        FilteredArrList.add(packsizeBackup.get(i));
                    }
                }

                results.count = FilteredArrList.size();
                results.values = FilteredArrList;

                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the UI thread. It swaps in the filter's new list, so the caller's list
                // object is no longer the one displayed.
                packsize = (ArrayList<Auto>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    public void resetAdapter() {
        // Before any filter result is published, packsize is the caller's list, so this clears and
        // refills the caller's list; after a filter, it refills the filter's list. Either way the
        // shown entries end up matching packsizeBackup.
        packsize.clear();
        packsize.addAll(packsizeBackup);
        notifyDataSetChanged();
    }

    private class ViewHolder {
        final TextView tvName;
        final ImageView ivSelectinTick;
        final RelativeLayout container;

        public ViewHolder(View v) {
            container = (RelativeLayout) v.findViewById(R.id.parent_item);
            tvName = (TextView) v.findViewById(R.id.pack_name);
            ivSelectinTick = (ImageView) v.findViewById(R.id.selection_tick_imageview);
        }
    }


}
