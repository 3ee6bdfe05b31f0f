/*
 * Builds a menu grid in a RecyclerView in which each ItemObject becomes one card_view_menu card,
 * with its name on a button and its photo resource in an image. onBindViewHolder gives the button
 * a click handler that compares the item's name, ignoring case, with a fixed set of labels and
 * calls the matching Listener method with the item. The labels supplied by the host therefore
 * decide which action a card triggers. A name that matches no label does nothing when clicked, and
 * several paired labels, such as the "Both" variants, share one callback.
 */
package com.example.root.raincansellerapp.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.dto.ItemObject;

import java.util.ArrayList;

public class GridmenuAdapter extends RecyclerView.Adapter<GridmenuAdapter.ViewHolder> {



    private Activity activity;
    /**
     * buildings is the list the grid shows. buildingsBackup is a copy of it taken in the
     * constructor.
     */
    private ArrayList<ItemObject> buildings, buildingsBackup;
    private LayoutInflater layoutInflater;
    private Listener listener;

    public static boolean flag = true;
    public static ViewHolder viewHolder;


    public GridmenuAdapter(Activity activity, ArrayList<ItemObject> buildings, Listener listener) {
        this.activity = activity;
        this.buildings = buildings;
        this.listener = listener;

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
        // Returns RecyclerView's default id (NO_ID), since this adapter does not declare stable
        // ids.
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Every card uses the same view type, so onCreateViewHolder always inflates the same
        // layout.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(final ViewHolder vh, int position) {
        final ItemObject building = buildings.get(position);
        // Non-recyclable holders are not pooled for reuse, so each holder stays with the card it
        // was bound for.
        vh.setIsRecyclable(false);
        vh.container.setVisibility(View.VISIBLE);
        vh.ivSelect.setVisibility(View.VISIBLE);
        vh.btn.setText(building.getName());
        // getPhoto is passed to setImageResource as a drawable resource id, so it must name a
        // resource in this app.
        vh.ivSelect.setImageResource(building.getPhoto());
        // A new click listener is attached on every bind and captures this position's item, so a
        // click reports the item bound to that card.
        vh.btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Names are compared whole with equalsIgnoreCase. "purchase/damage entry" matches
                // this branch, but a name with extra spaces or wording falls through every branch
                // and the click is ignored. The labels differ from one another even ignoring case,
                // so at most one branch can match and the order of the chain does not change the
                // result.
                if (building.getName().equalsIgnoreCase("Purchase/Damage Entry")) {
                    listener.selectpurchase_damage_entry(building);
                } else if (building.getName().equalsIgnoreCase("Multi Product Purchase Entry")) {
                    listener.selectmultiproduct_purchase_entry(building);
                } else if (building.getName().equalsIgnoreCase("All Purchase Record")) {
                    listener.selectall_purchase_record(building);
                } else if (building.getName().equalsIgnoreCase("Purchase Record By Product")) {
                    listener.selectpurchase_record_byproduct(building);
                } else if (building.getName().equalsIgnoreCase("Shelf Stock Entry")) {
                    listener.selectshelf_stock_entry(building);
                } else if (building.getName().equalsIgnoreCase("Multi product Shelf stock")) {
                    listener.selectmulti_shelfstock_entry(building);
                } else if (building.getName().equalsIgnoreCase("Shelf Stock Record")) {
                    listener.selectall_shelf_stock(building);
                } else if (building.getName().equalsIgnoreCase("Shelf Stock Record By Product")) {
                    listener.selectshelf_stock_byproduct(building);
                } else if (building.getName().equalsIgnoreCase("Add Extra Bill")) {
                    listener.selectadd_extra_bill(building);
                } else if (building.getName().equalsIgnoreCase("Sales Lead")) {
                    listener.selectsales_lead(building);
                } else if (building.getName().equalsIgnoreCase("Add New Customer")) {
                    listener.selectadd_new_cust(building);
                } else if (building.getName().equalsIgnoreCase("INACTIVE CUSTOMER")) {
                    listener.select_inactive_cust(building);
                } else if (building.getName().equalsIgnoreCase("Customer Subscription")) {
                    listener.select_cust_subscription(building);
                } else if (building.getName().equalsIgnoreCase("Payment Start")) {
                    listener.selectpayment_start(building);

                } else if (building.getName().equalsIgnoreCase("Assign Society")) {
                    listener.select_milk_society_assign(building);
                } else if (building.getName().equalsIgnoreCase("All CEE List")) {
                    listener.selectmilk_Cee_list(building);
                } else if (building.getName().equalsIgnoreCase("Hub Count")) {
                    listener.select_milk_hub_count(building);
                } else if (building.getName().equalsIgnoreCase("CEE Product Count")) {
                    listener.selectmilk_ceelist_count(building);
                } else if (building.getName().equalsIgnoreCase("All Non-milk CEE") || (building.getName().equalsIgnoreCase("Both CEE"))) {
                    listener.selectnonmilk_cee_list(building);
                } else if (building.getName().equalsIgnoreCase("Nonmilk-cee Product Count") || (building.getName().equalsIgnoreCase("Both Cee Product Count"))) {
                    listener.selectnonmilk_cee_count(building);
                } else if (building.getName().equalsIgnoreCase("Cee wise Basket Details")) {
                    listener.selectadd_basket_details(building);
                } else if (building.getName().equalsIgnoreCase("Non-milk Hub Count") || (building.getName().equalsIgnoreCase("Both Hub Count"))) {
                    listener.selectnonmilk_hub_coungt(building);
                } else if (building.getName().equalsIgnoreCase("Segregating")) {
                    // The "Segregating" label is routed to select_picking.
                    listener.select_picking(building);

                } else if (building.getName().equalsIgnoreCase("Basket")) {
                    listener.select_basket(building);
                } else if (building.getName().equalsIgnoreCase("Missing")) {
                    listener.select_missing(building);
                } else if (building.getName().equalsIgnoreCase("Non-milk Society Assign")) {
                    listener.selectNon_milk_society_assign(building);
                } else if (building.getName().equalsIgnoreCase("Purchase Bill Data")) {
                    listener.select_purchasebill(building);
                } else if (building.getName().equalsIgnoreCase("Vendor recharge details")) {
                    listener.select_vendor_recharge(building);
                } else if (building.getName().equalsIgnoreCase("TASK")) {
                    listener.selecttask(building);
                } else if (building.getName().equalsIgnoreCase("Cash Recharge")) {
                    listener.selectcashrecharge(building);
                } else if (building.getName().equalsIgnoreCase("Unsubscribed Customers")) {
                    listener.selectunsubscribed_customer(building);
                } else if (building.getName().equalsIgnoreCase("milk refund")) {
                    listener.selectmilkrefund(building);
                } else if (building.getName().equalsIgnoreCase("nonmilk refund") || (building.getName().equalsIgnoreCase("Both refund"))) {
                    listener.selectnonmilkrefund(building);
                } else if (building.getName().equalsIgnoreCase("Delivered Orders By Cee")) {
                    listener.selectdeliveredOrders(building);
                } else if (building.getName().equalsIgnoreCase("Orders Delivered By Cee")) {
                    listener.selectorderdelivered(building);
                }

            }
        });

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated with attach set to false because RecyclerView adds the card to the parent
        // itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_view_menu, parent, false);
        ViewHolder vh = new ViewHolder(itemView);
        return vh;
    }


    /**
     * Looks up the card's container, button area, button and image once, when the holder is
     * created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        final RelativeLayout container, rl_btn;
        final ImageView ivSelect;
        final Button btn;

        public ViewHolder(View v) {
            super(v);
            container = (RelativeLayout) v.findViewById(R.id.relative_menus);
            rl_btn = (RelativeLayout) v.findViewById(R.id.relative_btn);

            btn = (Button) v.findViewById(R.id.btupload);

            ivSelect = (ImageView) v.findViewById(R.id.img);

        }
    }

    /**
     * Each method is a menu action the host implements. onBindViewHolder calls it with the clicked
     * ItemObject when that item's name matches the method's label.
     */
    public interface Listener {
        void selectproducts_attributs(ItemObject building);

        void selectpurchase_damage_entry(ItemObject building);

        void selectmultiproduct_purchase_entry(ItemObject building);

        void selectall_purchase_record(ItemObject building);

        void selectpurchase_record_byproduct(ItemObject building);

        void selectshelf_stock_entry(ItemObject building);

        void selectmulti_shelfstock_entry(ItemObject building);

        void selectall_shelf_stock(ItemObject building);

        void selectshelf_stock_byproduct(ItemObject building);

        void selectadd_extra_bill(ItemObject building);

        void selectsales_lead(ItemObject building);

        void selectadd_new_cust(ItemObject building);

        void select_inactive_cust(ItemObject building);

        void select_cust_subscription(ItemObject building);

        void selectpayment_start(ItemObject building);

        void select_milk_society_assign(ItemObject building);

        void selectmilk_Cee_list(ItemObject building);

        void select_milk_hub_count(ItemObject building);

        void selectmilk_ceelist_count(ItemObject building);

        /**
         * Receives clicks on both "Nonmilk-cee Product Count" and "Both Cee Product Count".
         */
        void selectnonmilk_cee_count(ItemObject building);

        void selectadd_basket_details(ItemObject building);

        /**
         * Receives clicks on both "Non-milk Hub Count" and "Both Hub Count".
         */
        void selectnonmilk_hub_coungt(ItemObject building);

        void selectNon_milk_society_assign(ItemObject building);

        /**
         * Receives clicks on both "All Non-milk CEE" and "Both CEE".
         */
        void selectnonmilk_cee_list(ItemObject building);

        /**
         * Reached through the "Segregating" label.
         */
        void select_picking(ItemObject building);

        void select_basket(ItemObject building);

        void select_missing(ItemObject building);

        void select_purchasebill(ItemObject building);

        void select_vendor_recharge(ItemObject building);

        void selecttask(ItemObject building);

        void selectcashrecharge(ItemObject building);

        void selectunsubscribed_customer(ItemObject building);

        void selectmilkrefund(ItemObject building);

        /**
         * Receives clicks on both "nonmilk refund" and "Both refund".
         */
        void selectnonmilkrefund(ItemObject building);

        void selectdeliveredOrders(ItemObject building);

        void selectorderdelivered(ItemObject building);
    }


}
