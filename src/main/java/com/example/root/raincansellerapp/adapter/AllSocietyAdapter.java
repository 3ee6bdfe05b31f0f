/*
 * Shows a filterable list of society rows, each an Areadto, and opens BlockSelectActivity for a
 * tapped row. The constructor copies the incoming rows into buildingsBackup, and every filter pass
 * searches that copy, so each search starts from the full set rather than the last result.
 * publishResults swaps the buildings reference that getCount, getItem and getView read, then
 * refreshes the list. Area, subarea, the permission flags and grouplist are held to gate the edit
 * and delete buttons and to be forwarded in the launch Intent.
 */
package com.example.root.raincansellerapp.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.activity.BlockSelectActivity;
import com.example.root.raincansellerapp.dto.Areadto;
import com.example.root.raincansellerapp.dto.Groupdto;

import java.util.ArrayList;
import java.util.List;

public class AllSocietyAdapter extends BaseAdapter implements Filterable {

  /**
   * List shown now: the caller's list at first, then each filter result.
   */
  private ArrayList<Areadto> buildings;
  private LayoutInflater layoutInflater;
  private Activity activity;
  private Listener listener; // Listener object
  /**
   * A permission flag turns on its action only when it equals "1", ignoring case; the area and
   * subarea values pass through unchanged.
   */
  String add, edit, delete, areaname, areaid, subareaid, subareaname;
  ArrayList<Groupdto> grouplist;
  /**
   * Snapshot filled once in the constructor; later changes to the caller's list do not reach it.
   */
  private ArrayList<Areadto> buildingsBackup;

  public AllSocietyAdapter(Activity activity, ArrayList<Areadto> buildings, String areaname, String areaid, String subareaname, String subareaid, String add, String edit, String delete, ArrayList<Groupdto> grouplist, Listener listener) {
    this.activity = activity;
    this.buildings = buildings;
    this.listener = listener;
    this.areaname = areaname;
    this.areaid = areaid;
    this.areaid = areaid;
    this.add = add;
    this.edit = edit;
    this.delete = delete;
    this.subareaname = subareaname;
    this.subareaid = subareaid;
    this.grouplist = grouplist;

    this.layoutInflater = activity.getLayoutInflater();
    buildingsBackup = new ArrayList<>();
    buildingsBackup.clear();
    buildingsBackup.addAll(buildings);
  }

  @Override
  public int getCount() {
    // A null list counts as zero rows.
    return buildings != null ? buildings.size() : 0;
  }

  @Override
  public Filter getFilter() {
    return new Filter() {
      @Override
      protected FilterResults performFiltering(CharSequence charSequence) {

        FilterResults results = new FilterResults();
        List<Areadto> filteredList = new ArrayList<Areadto>();
        // Lowercasing both sides makes the match case-insensitive; e.g. "tow" matches "Green
        // Towers" as "green towers". An empty query keeps every row because contains("") is true.
        final String filterString = charSequence.toString().toLowerCase();

        for (Areadto data : buildingsBackup) {
          if (data.getSociety_name().toLowerCase().contains(filterString.toString())) {
            filteredList.add(data);
          }
        }

        results.count = filteredList.size();
        results.values = filteredList;
        return results;
      }

      @Override
      protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
        // Replaces the list reference rather than copying into it, so buildings now refers to the
        // filter's own result list.
        buildings = (ArrayList<Areadto>) filterResults.values;
        notifyDataSetChanged();
      }
    };


  }

  @Override
  public Areadto getItem(int position) {
    return buildings.get(position);
  }

  @Override
  public long getItemId(int position) {
    // Row position doubles as the id, so ids shift when the filter changes the list.
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    ViewHolder holder;
    // A recycled row already carries its ViewHolder in its tag, which saves the findViewById
    // lookups.
    if (convertView == null) {
      convertView = layoutInflater.inflate(R.layout.item_area, parent, false);
      holder = new ViewHolder(convertView);
      convertView.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();
    }
    // Declared final so the click listeners below can capture this row's item.
    final Areadto building = getItem(position);
    holder.tvName.setText(building.getSociety_name());
    holder.tvAddress.setText(building.getStatus());

    // Any status other than ACTIVE, ignoring case, gets the red dot; with a null status the dot
    // image is not set.
    if (building.getStatus() != null) {
      Drawable myFabSrc;
      if (building.getStatus().equalsIgnoreCase("ACTIVE")) {
        myFabSrc = activity.getResources().getDrawable(R.drawable.green_dot);
      } else {
        myFabSrc = activity.getResources().getDrawable(R.drawable.red_dot);
      }
      holder.imgdot.setImageDrawable(myFabSrc);
    }

    holder.container.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View arg0) {
        Intent i = new Intent(activity, BlockSelectActivity.class);
        i.putExtra("subareaname", subareaname);
        i.putExtra("subareaid", subareaid);
        i.putExtra("Areaname", areaname);
        i.putExtra("areaid", areaid);
        i.putExtra("societyname", building.getSociety_name());
        // Concatenating with "" turns the society id into a String extra.
        i.putExtra("societyid", "" + building.getSocietyid());
        i.putExtra("edit", edit);
        i.putExtra("delete", delete);
        i.putExtra("add", add);
        i.putExtra("grouplist", grouplist);
        activity.startActivity(i);
      }
    });

    // Visibility is set on both branches on every bind, since a recycled row may carry the other
    // state.
    if (edit.equalsIgnoreCase("1")) {
      holder.btedit.setVisibility(View.VISIBLE);
    } else {
      holder.btedit.setVisibility(View.GONE);
    }

    if (delete.equalsIgnoreCase("1")) {
      holder.btdelete.setVisibility(View.VISIBLE);
    } else {
      holder.btdelete.setVisibility(View.GONE);
    }

    // Listeners are replaced on each bind so a recycled row reports its current item, not the one
    // it showed before.
    holder.btdelete.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        listener.deleteBuilding(building);
      }
    });
    holder.btedit.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        listener.editBuilding(building);
      }
    });

    return convertView;
  }

  private class ViewHolder {

    final RelativeLayout container;
    final TextView tvName;
    final TextView tvAddress;
    final ImageView ivSelectinTick;
    final Button btedit, btdelete;
    final ImageView imgdot;

    public ViewHolder(View convertView) {
      container = (RelativeLayout) convertView.findViewById(R.id.parent_item);
      tvName = (TextView) convertView.findViewById(R.id.building_name);
      tvAddress = (TextView) convertView.findViewById(R.id.building_address);
      ivSelectinTick = (ImageView) convertView.findViewById(R.id.selection_tick_imageview);
      btedit = (Button) convertView.findViewById(R.id.edit_button);
      btdelete = (Button) convertView.findViewById(R.id.delete_button);
      imgdot = (ImageView) convertView.findViewById(R.id.img);
    }
  }

  /**
   * Refills whichever list buildings refers to now, the caller's list or the last filter result,
   * with the full snapshot and redraws.
   */
  public void resetAdapter() {
    buildings.clear();
    buildings.addAll(buildingsBackup);
    notifyDataSetChanged();
  }

  /**
   * Callbacks to the host; getView calls editBuilding and deleteBuilding from the row buttons.
   */
  public interface Listener {

    void selectBuilding(Areadto building);
    void editBuilding(Areadto building);
    void deleteBuilding(Areadto building);
  }
}
