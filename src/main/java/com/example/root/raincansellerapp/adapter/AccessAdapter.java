/*
 * Binds a list of access permissions to a RecyclerView, showing each one as a checkbox labelled
 * with its field name, and reports checkbox changes through Listener.selectAll. When
 * EditUserActivity.option is set, binding presets each known field's checkbox from the matching
 * flag on EditUserActivity.addUserDtos, so the edit screen reflects the user's stored access.
 * Otherwise a row shows the item's own selectedall state. The Accessdto objects are updated in
 * place, so the caller's list always holds the latest checked states. A separate selected flag
 * drives each row's highlight background and tick.
 */
package com.example.root.raincansellerapp.adapter;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.activity.EditUserActivity;
import com.example.root.raincansellerapp.dto.Accessdto;
import com.example.root.raincansellerapp.views.TypefacedButton;

import java.util.ArrayList;

/**
 * It is an adapter class for displaying the list of access fields
 */
public class AccessAdapter extends RecyclerView.Adapter<AccessAdapter.ViewHolder>  {

    /**
     * The caller's own list instance, so changes to it on either side are shared with the adapter.
     */
    private ArrayList<Accessdto> buildings;
    private Activity activity;
    private Listener listener;


    private ArrayList<Accessdto> buildingsBackup;
    private LayoutInflater layoutInflater;
    public static boolean flag =true;
    public static ViewHolder viewHolder;


    /**
     * Constructor for AccessAdapter to take reference for access items, listener for click event and activity ref.
     */
    public AccessAdapter(Activity activity, ArrayList<Accessdto> buildings, Listener listener) {
        this.activity = activity;
        this.buildings = buildings;
        this.listener = listener;
        layoutInflater = activity.getLayoutInflater();
        // A shallow copy that holds the same Accessdto objects, so setSelectedall changes show up
        // in both lists.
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

    /**
     * Resets each view a recycled holder may have changed before applying this item, so state from
     * an earlier row cannot carry over.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final Accessdto building = buildings.get(position);


        holder.container.setVisibility(View.VISIBLE);

        holder.chall.setVisibility(View.VISIBLE);
        holder.tvAddress.setVisibility(View.GONE);
        holder.chall.setText(building.getFieldname());
        holder.btnext.setVisibility(View.VISIBLE);
        holder.chall.setVisibility(View.VISIBLE);
        holder.btnext.setEnabled(true);
        holder.ivSelectinTick.setVisibility(View.INVISIBLE);
        holder.lvchilds.setVisibility(View.VISIBLE);
        holder.tvAddress.setText(building.getFieldname());
        holder.lvcheck.setVisibility(View.VISIBLE);
        // The old listener must be removed before setChecked. Otherwise setting this item's state
        // would fire the previous row's listener and update the wrong Accessdto.
        holder.chall.setOnCheckedChangeListener(null);
        holder.chall.setChecked(building.isSelectedall());

        // When editing a user, preset the check state from the user's stored access flags
        if(EditUserActivity.option!=null) {

            // Field names are matched case-insensitively. A stored value of "1" means granted and
            // anything else means not granted. A null value leaves the checkbox at the item's
            // selectedall state. In every case the listener still receives that state.
            if(building.getFieldname().equalsIgnoreCase("is_admin_access")){

                if(EditUserActivity.addUserDtos.getIsadminaccess()!=null) {
                    if (EditUserActivity.addUserDtos.getIsadminaccess().equalsIgnoreCase("1")) {

                        holder.chall.setChecked(true);
                        building.setSelectedall(true);


                    }else{
                        holder.chall.setChecked(false);
                        building.setSelectedall(false);}
                }
                listener.selectAll(building);
            }

            // Each known field name is tested on its own with its own getter. A row whose name
            // matches none of them keeps its selectedall state, and the listener is not called for
            // it during binding. For the known fields, selectAll fires on every bind, including
            // rebinds caused by scrolling.
            if(building.getFieldname().equalsIgnoreCase("is_delivery_access")){

                if(EditUserActivity.addUserDtos.getIsdeliveryaccess()!=null) {

                    if (EditUserActivity.addUserDtos.getIsdeliveryaccess().equalsIgnoreCase("1")) {
                        holder.chall.setChecked(true);
                        building.setSelectedall(true);
                    } else{
                        holder.chall.setChecked(false);
                        building.setSelectedall(false);}


                }

                listener.selectAll(building);
            }

            if(building.getFieldname().equalsIgnoreCase("is_vendor_access")){
                if(EditUserActivity.addUserDtos.getIsvendoraccess()!=null) {
                    if (EditUserActivity.addUserDtos.getIsvendoraccess().equalsIgnoreCase("1")) {
                        holder.chall.setChecked(true);
                        building.setSelectedall(true);
                    }
                    else{
                        holder.chall.setChecked(false);
                        building.setSelectedall(false);}
                }
                listener.selectAll(building);
            }

            if(building.getFieldname().equalsIgnoreCase("is_purchase_access")){
                if(EditUserActivity.addUserDtos.getIspurchaseaccess()!=null) {
                    if (EditUserActivity.addUserDtos.getIspurchaseaccess().equalsIgnoreCase("1")) {

                        holder.chall.setChecked(true);
                        building.setSelectedall(true);
                    }
                    else{
                        holder.chall.setChecked(false);
                        building.setSelectedall(false);}
                }
                listener.selectAll(building);
            }

            if(building.getFieldname().equalsIgnoreCase("is_hr_access")){
                if(EditUserActivity.addUserDtos.getIshraccess()!=null) {
                    if (EditUserActivity.addUserDtos.getIshraccess().equalsIgnoreCase("1")) {
                        holder.chall.setChecked(true);
                        building.setSelectedall(true);
                    }
                    else{
                        holder.chall.setChecked(false);
                        building.setSelectedall(false);}
                }
                listener.selectAll(building);
            }

            if(building.getFieldname().equalsIgnoreCase("is_manager_access")){
                if(EditUserActivity.addUserDtos.getIsmanageraccess()!=null) {
                    if (EditUserActivity.addUserDtos.getIsmanageraccess().equalsIgnoreCase("1")) {
                        holder.chall.setChecked(true);
                        building.setSelectedall(true);
                    }
                    else{
                        holder.chall.setChecked(false);
                        building.setSelectedall(false);}
                }
                listener.selectAll(building);
            }

            if(building.getFieldname().equalsIgnoreCase("is_marketing_access")){
                if(EditUserActivity.addUserDtos.getIsmarketingaccess()!=null) {
                    if (EditUserActivity.addUserDtos.getIsmarketingaccess().equalsIgnoreCase("1")) {
                        holder.chall.setChecked(true);
                        building.setSelectedall(true);
                    }
                    else{
                        holder.chall.setChecked(false);
                        building.setSelectedall(false);}
                }
                listener.selectAll(building);
            }

            if(building.getFieldname().equalsIgnoreCase("is_payment_access")){
                if(EditUserActivity.addUserDtos.getIspaymentaccess()!=null) {

                    if(EditUserActivity.addUserDtos.getIspaymentaccess().equalsIgnoreCase("1")) {
                        holder.chall.setChecked(true);
                        building.setSelectedall(true);
                    }else{
                        holder.chall.setChecked(false);
                        building.setSelectedall(false);}
                }
                listener.selectAll(building);
            }
            if(building.getFieldname().equalsIgnoreCase("is_picker_access")){
                if(EditUserActivity.addUserDtos.getIspickeraccess()!=null) {
                    if(EditUserActivity.addUserDtos.getIspickeraccess().equalsIgnoreCase("1")) {
                        holder.chall.setChecked(true);
                        building.setSelectedall(true);}
                    else{
                        holder.chall.setChecked(false);
                        building.setSelectedall(false);}
                }
                listener.selectAll(building);
            }
            if(building.getFieldname().equalsIgnoreCase("is_report_access")){
                if(EditUserActivity.addUserDtos.getIs_report_access()!=null) {
                    if(EditUserActivity.addUserDtos.getIs_report_access().equalsIgnoreCase("1")) {
                        holder.chall.setChecked(true);
                        building.setSelectedall(true);}
                    else{
                        holder.chall.setChecked(false);
                        building.setSelectedall(false);}

                }

                listener.selectAll(building);
            }




        }
        // Attached only after the presetting, so the setChecked calls made during binding never
        // reach it. Checking the box disables btnext and unchecking re-enables it, though a preset
        // check leaves btnext enabled.
        holder.chall.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                if(b){
                    holder.btnext.setEnabled(false);
                    building.setSelectedall(true);
                }else{
                    building.setSelectedall(false);
                    holder.btnext.setEnabled(true);
                }

                // Reached for both checks and unchecks, after the item's selectedall flag has been
                // updated.
                listener.selectAll(building);
            }
        });


        // selected is separate from selectedall. It controls only the detail_line highlight and
        // the tick, not the checkbox.
        if (building.isSelected()) {
            holder.container.setBackgroundColor(ContextCompat.getColor(activity, R.color.detail_line));
            holder.ivSelectinTick.setVisibility(View.VISIBLE);
        } else {
            holder.container.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
            holder.ivSelectinTick.setVisibility(View.INVISIBLE);
        }

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflates against the parent without attaching, so the parent's layout params apply and
        // RecyclerView adds the view itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_access,viewGroup,false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    /**
     * Caches the row's views once per inflated item_access view, so binding avoids repeated
     * findViewById lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder  {


        final RelativeLayout container;
        final TextView tvName;
        final LinearLayout lvchilds,lvcheck;
        final TextView tvAddress;
        final ImageView ivSelectinTick;
        final CheckBox chall;
        final TypefacedButton btnext;

        public ViewHolder(View view) {
            super(view);
            container = (RelativeLayout) view.findViewById(R.id.parent_item);
            tvName = (TextView) view.findViewById(R.id.building_name);
            tvAddress = (TextView) view.findViewById(R.id.building_address);
            ivSelectinTick = (ImageView) view.findViewById(R.id.selection_tick_imageview);
            lvcheck=(LinearLayout)view.findViewById(R.id.allchecklv);
            lvchilds=(LinearLayout)view.findViewById(R.id.lvchild);
            // chall is the checkbox that carries the field name as its text, and btnext is the
            // button whose enabled state follows it.
            chall=(CheckBox) view.findViewById(R.id.checkall) ;
            btnext=(TypefacedButton) view.findViewById(R.id.refund_button) ;



        }
    }

    /**
     * Contract to have listener interface methods for click event on adapter item
     */
    public interface Listener {
        /**
         * This adapter calls only selectAll, passing the Accessdto after its selectedall flag has
         * been set.
         */
        void selectBuilding(Accessdto accessdto);
        void selectPartial(Accessdto accessdto);
        void selectAll(Accessdto accessdto);

    }

}
