/*
 * Shows a filterable list of subarea rows, each an Areadto, and opens SocietySelectActivity for a
 * tapped row. The constructor snapshots the rows into buildingsBackup; the filter searches that
 * snapshot by subarea name, and publishResults points buildings at the result before refreshing.
 * Area name and id, the add, edit and delete flags and grouplist come from the caller and are
 * forwarded with the chosen subarea's name and id. The edit and delete flags also decide which row
 * buttons appear.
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
import com.example.root.raincansellerapp.activity.SocietySelectActivity;
import com.example.root.raincansellerapp.dto.Areadto;
import com.example.root.raincansellerapp.dto.Groupdto;

import java.util.ArrayList;
import java.util.List;

public class AllSubareaAdapter extends BaseAdapter implements Filterable {

  private ArrayList<Areadto> buildings;
  private LayoutInflater layoutInflater;
  private Activity activity;
  private Listener listener; // Listener object
  /**
   * Flags are compared to "1" ignoring case; areaname and areaid only pass through to the next
   * screen.
   */
  String add, edit, delete, areaname, areaid;
  ArrayList<Groupdto> grouplist;
  /**
   * Full set kept from construction so repeated searches never narrow an earlier result.
   */
  private ArrayList<Areadto> buildingsBackup;

  public AllSubareaAdapter(Activity activity, ArrayList<Areadto> buildings, String areaname, String areaid, String add, String edit, String delete, ArrayList<Groupdto> grouplist, Listener listener) {
    this.activity = activity;
    this.buildings = buildings;
    this.listener = listener;
    this.areaname = areaname;
    this.areaid = areaid;
    this.add = add;
    this.edit = edit;
    this.delete = delete;
    this.grouplist = grouplist;

    this.layoutInflater = activity.getLayoutInflater();

    buildingsBackup = new ArrayList<>();
    buildingsBackup.clear();
    buildingsBackup.addAll(buildings);
  }

  @Override
  public int getCount() {
    return buildings != null ? buildings.size() : 0;
  }

  @Override
  public Filter getFilter() {
    return new Filter() {
      @Override
      protected FilterResults performFiltering(CharSequence charSequence) {

        FilterResults results = new FilterResults();
        List<Areadto> filteredList = new ArrayList<Areadto>();
        // Matching is a case-insensitive substring test; e.g. "nor" keeps "North Block" through
        // "north block". An empty query keeps every row.
        final String filterString = charSequence.toString().toLowerCase();

        for (Areadto data : buildingsBackup) {
          if (data.getSubarea_name().toLowerCase().contains(filterString.toString())) {
            filteredList.add(data);
          }
        }

        results.count = filteredList.size();
        results.values = filteredList;
        return results;
      }

      @Override
      protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
        // buildings now refers to the filter's result list, which getCount, getItem and getView
        // all read.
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
    // Position is used as the id, so it changes after filtering.
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    ViewHolder holder;
    // Inflate and look up views only for a new row; reused rows bring their ViewHolder via the
    // tag.
    if (convertView == null) {
      convertView = layoutInflater.inflate(R.layout.item_area, parent, false);
      holder = new ViewHolder(convertView);
      convertView.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();
    }
    final Areadto building = getItem(position);
    holder.tvName.setText(building.getSubarea_name());
    // The raw status text is shown as the second line.
    holder.tvAddress.setText(building.getStatus());

    Drawable myFabSrc;
    // Trimming first lets a value such as " 1 " count as active and give the green dot; anything
    // else gives red.
    if (building.getStatus().trim().equalsIgnoreCase("1")) {
      myFabSrc = activity.getResources().getDrawable(R.drawable.green_dot);
    } else {
      myFabSrc = activity.getResources().getDrawable(R.drawable.red_dot);
    }
    holder.imgdot.setImageDrawable(myFabSrc);
    holder.container.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View arg0) {

        Intent i = new Intent(activity, SocietySelectActivity.class);
        i.putExtra("subareaname", building.getSubarea_name());
        // The "" prefix makes the subarea id a String extra.
        i.putExtra("subareaid", "" + building.getSubarea_id());
        i.putExtra("Areaname", areaname);
        i.putExtra("areaid", areaid);
        i.putExtra("edit", edit);
        i.putExtra("delete", delete);
        // The ArrayList goes through the Serializable overload of putExtra.
        i.putExtra("grouplist", grouplist);
        i.putExtra("add", add);
        activity.startActivity(i);
      }
    });

    // Visibility is set on both branches so a recycled row never keeps a button state from another
    // item.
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

    // Re-registered on each bind so the callback gets this row's item.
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
   * Restores the full snapshot into the list buildings refers to now and redraws.
   */
  public void resetAdapter() {
    buildings.clear();
    buildings.addAll(buildingsBackup);
    notifyDataSetChanged();
  }

  public interface Listener {

    void selectBuilding(Areadto building);
    void editBuilding(Areadto building);
    void deleteBuilding(Areadto building);
  }
}
