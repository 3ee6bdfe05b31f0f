/*
 * Shows a grid of menu tiles, one per ItemObject, each drawn as the item's photo, and turns a tap
 * on a tile into a call on a Listener method chosen by the item's name. The caller supplies the
 * item list and a Listener. onCreateViewHolder inflates card_view_list, and onBindViewHolder sets
 * the image and attaches a click handler that compares the name against fixed strings. The list is
 * held by reference, so the item count and bound rows follow the caller's current contents once
 * the adapter is notified.
 */
package com.example.root.raincansellerapp.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.dto.ItemObject;

import java.util.ArrayList;

public class GridviewAdapter extends RecyclerView.Adapter<GridviewAdapter.ViewHolder> {

    private Activity activity;
    public static ViewHolder viewHolder;
    public static boolean flag=true;
    private LayoutInflater layoutInflater;
    /**
     * Same list object the caller passed in, not a copy, so additions or removals made by the
     * caller show up here after a notify call.
     */
    private ArrayList<ItemObject> buildings;
    /**
     * Shallow copy of the item references taken at construction; later changes to buildings do not
     * reach it.
     */
    private ArrayList<ItemObject> buildingsBackup;
    /**
     * Receives every tile tap and is called without a null check, so it must be non-null by the
     * time a tile whose name matches is tapped.
     */
    private Listener listener;

    public GridviewAdapter(Activity activity, ArrayList<ItemObject> buildings,Listener listener) {
        this.activity = activity;
       this.buildings = buildings;
        this.listener=listener;
        layoutInflater = activity.getLayoutInflater();
        buildingsBackup = new ArrayList<>();
        buildingsBackup.clear();
        buildingsBackup.addAll(buildings);

    }

    @Override
    public int getItemCount() {
        return buildings.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ItemObject building = buildings.get(position);
        // Marks the holder as not recyclable, so RecyclerView does not hand it to another position
        // and creates fresh holders through onCreateViewHolder as rows scroll in.
        holder.setIsRecyclable(false);
        // Both views are made visible on every bind, whatever visibility card_view_list gives
        // them.
        holder.container.setVisibility(View.VISIBLE);
        holder.ivSelect.setVisibility(View.VISIBLE);
        // getPhoto is passed straight to setImageResource, so it is expected to hold a drawable
        // resource id.
        holder.ivSelect.setImageResource(building.getPhoto());

        // The handler captures this row's item, so a tap reports the item bound here rather than
        // re-reading the list when the tap happens.
        holder.ivSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Compares the whole name, ignoring case, against each fixed string in order and
                // calls only the first match. A name with no match does nothing, and a null name
                // throws. For example "Products" reaches selectpurchase, and "Pick by delivery"
                // skips the PICKER branch because the test is full equality, not a prefix test.
                if (building.getName().equalsIgnoreCase("PRODUCTS")) {
                    listener.selectpurchase(building);
                }
                else if (building.getName().equalsIgnoreCase("SALES")) {
                    listener.selectsales(building);

               }

                else if(building.getName().equalsIgnoreCase("MARCHANT")){

                    // Reached only when the name is MARCHANT in any case; any other spelling falls
                    // through with no call.
                    listener.selectmerchant(building);
                }
               else if(building.getName().equalsIgnoreCase("ADD AREA")){
                   listener.selectaddarea(building);
               }
               else if(building.getName().equalsIgnoreCase("DELIVERY")){
                    listener.selectdelivery(building);
                }
                else if(building.getName().equalsIgnoreCase("PAYMENT")){
                   listener.selectpayments(building);
                }
                else if(building.getName().equalsIgnoreCase("PICKER")){
                    listener.selectpicker(building);
                }
                else if(building.getName().equalsIgnoreCase("PICK BY DELIVERY")){
                    listener.selectpickbydelivery(building);
                }
                else if(building.getName().equalsIgnoreCase("REPORTS")){
                    listener.selectreports(building);
                }
                else if(building.getName().equalsIgnoreCase("USER ADD BY MANAGER")){
                    listener.selectuseraddbymanager(building);
                }
                else if(building.getName().equalsIgnoreCase("VENDOR ADD BY MANAGER")){
                    listener.selectvendoraddbymanager(building);
                }
                else if(building.getName().equalsIgnoreCase("DISTRIBUTOR ADD BY MANAGER")){
                    listener.selectdistributoraddbymanager(building);
                }
                else if(building.getName().equalsIgnoreCase("USER ADD BY VENDOR")){
                    listener.selectuseraddbyvendor(building);
                }
                else if(building.getName().equalsIgnoreCase("DISTRIBUTOR ADD BY VENDOR")){
                    listener.selectdistributoraddbyvendor(building);
                }
                else if(building.getName().equalsIgnoreCase("MILK DELIVERY")){
                    listener.selectmilkdelivery(building);
                }

                else if(building.getName().equalsIgnoreCase("NON-MILK DELIVERY")){
                    // Kept apart from the MILK DELIVERY branch because whole-string equality never
                    // lets NON-MILK DELIVERY match there.
                    listener.selectnonmilkdelivery(building);
                }
                else if(building.getName().equalsIgnoreCase("TASK")){
                    listener.selecttask(building);
                }
                else if(building.getName().equalsIgnoreCase("MARKETING SAMPLE ENTRY")){
                    listener.selectmarketingsampleentry(building);
                }
                else if(building.getName().equalsIgnoreCase("add_user_BDE")){
                    // From here the keys are lower-case with underscores; equalsIgnoreCase still
                    // lets a name such as ADD_USER_BDE match.
                    listener.selectadd_user_BDE(building);
                }
                else if(building.getName().equalsIgnoreCase("add_user_hub_incharge")){
                    listener.selectadd_user_hub_incharge(building);
                }
                else if(building.getName().equalsIgnoreCase("add_user_store_manager_dark_store")){
                    listener.selectadd_user_store_manager_dark_store(building);
                }
                else if(building.getName().equalsIgnoreCase("add_user_vendor_incharge")){
                    listener.selectadd_use_vendor_incharge(building);
                }
                else if(building.getName().equalsIgnoreCase("add_user_segregator")){
                    listener.selectadd_user_segregartor(building);
                }
                else if(building.getName().equalsIgnoreCase("add_cee")){
                    listener.selectadd_cee(building);
                }
                else if(building.getName().equalsIgnoreCase("sales_head")){
                    listener.selectadd_sales_head(building);
                }
                else if(building.getName().equalsIgnoreCase("ops_head")){
                    listener.selectadd_ops_head(building);
                }
                else if(building.getName().equalsIgnoreCase("add_vendor")){
                    // The key add_vendor goes to selectVendor, not to a selectadd_ method.
                    listener.selectVendor(building);
                }

                else if(building.getName().equalsIgnoreCase("Delivered Orders")){
                    // Delivered Orders maps to selectorders; because case is ignored, DELIVERED
                    // ORDERS matches too.
                    listener.selectorders(building);
                }
                else if(building.getName().equalsIgnoreCase("All DELIVERY")){
                    listener.selectAllDelivery(building);
                }
                else if(building.getName().equalsIgnoreCase("cee_report")){
                    listener.selectCeeReport(building);
                }

                else if(building.getName().equalsIgnoreCase("block_assignment")){
                    // Final branch: block_assignment calls blockAssignment, the one callback
                    // without the select prefix.
                    listener.blockAssignment(building);
                }


            }
        });

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // from is a static method, so the held layoutInflater only serves as the call target and
        // the inflater actually comes from the parent's context.
        LayoutInflater inflater = layoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the layout's root parameters resolve against it.
        View view = inflater.inflate(R.layout.card_view_list, parent, false);

        return new ViewHolder(view);
    }


    /**
     * Looks up the tile container and image once per holder, so binds avoid repeated findViewById
     * calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivSelect;
        final RelativeLayout container;

        public ViewHolder(View itemView) {
            super(itemView);
            container = (RelativeLayout)itemView.findViewById(R.id.relative_menu);
            ivSelect = (ImageView) itemView.findViewById(R.id.menu_photo);

        }
    }

    /**
     * Each method is called from exactly one name branch in onBindViewHolder and receives the
     * tapped item; the implementer decides what each tile does.
     */
    public interface Listener {
         void selectpurchase(ItemObject itemObject);
         void selectsales(ItemObject itemObject);
         void selectmerchant(ItemObject itemObject);
         void selectaddarea(ItemObject itemObject);
         void selectdelivery(ItemObject itemObject);
         void selectpayments(ItemObject itemObject);
         void selectpicker(ItemObject itemObject);
         void selectpickbydelivery(ItemObject itemObject);
         void selectreports(ItemObject itemObject);
         void selectuseraddbymanager(ItemObject itemObject);
         void selectvendoraddbymanager(ItemObject itemObject);
         void selectdistributoraddbymanager(ItemObject itemObject);
         void selectuseraddbyvendor(ItemObject itemObject);
         void selectdistributoraddbyvendor(ItemObject itemObject);
         void selectmilkdelivery(ItemObject itemObject);
         void selectnonmilkdelivery(ItemObject itemObject);
         void selecttask(ItemObject itemObject);
         void selectmarketingsampleentry(ItemObject itemObject);
         void selectadd_user_BDE(ItemObject itemObject);
         void selectadd_user_hub_incharge(ItemObject itemObject);
         void selectadd_user_store_manager_dark_store(ItemObject itemObject);
         void selectadd_use_vendor_incharge(ItemObject itemObject);
         void selectadd_user_segregartor(ItemObject itemObject);
         void selectadd_cee(ItemObject itemObject);
         void selectadd_sales_head(ItemObject itemObject);
         void selectadd_ops_head(ItemObject itemObject);
         void selectVendor(ItemObject itemObject);
         void selectorders(ItemObject itemObject);
         void blockAssignment(ItemObject itemObject);

         void selectAllDelivery(ItemObject itemObject);
         void selectCeeReport(ItemObject itemObject);


    }
}
