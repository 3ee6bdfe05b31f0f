/*
 * Shows one attendance record per row: the formatted date, leave type, login and logout times,
 * T-shirt and ID-card check boxes, and an editable overtime value. Binding only reads from the
 * Profiledto list it is given and writes nothing back to it. A Listener is stored, whose interface
 * declares a shift-button callback taking the record and its position.
 */
package com.example.root.raincansellerapp.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.dto.Profiledto;
import com.example.root.raincansellerapp.utils.CommonUtils;

import java.util.ArrayList;

public class DistributorDetailsAdapter extends RecyclerView.Adapter<DistributorDetailsAdapter.ViewHolder> {
    private ArrayList<Profiledto> attendanceInfoDTOS;
    private LayoutInflater layoutInflater;
    private Activity activity;
    private App app;
    private Listener listener;

    /**
     * Keeps the caller's list by reference; the activity's application object must be an App, or
     * the cast throws.
     */
    public DistributorDetailsAdapter(Activity activity, ArrayList<Profiledto> attendanceInfoDTOS, Listener listener) {
        this.activity = activity;
        this.app = (App) activity.getApplication();
        this.attendanceInfoDTOS = attendanceInfoDTOS;
        this.listener = listener;
        layoutInflater = activity.getLayoutInflater();
    }

    @Override
    public int getItemCount() {
        return attendanceInfoDTOS.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(DistributorDetailsAdapter.ViewHolder holder, final int position) {
        // Recycling is turned off, so each row's check-box states and texts start from a freshly
        // inflated layout.
        holder.setIsRecyclable(false);
        final Profiledto profiledto = attendanceInfoDTOS.get(position);
        holder.tvName.setText("" + CommonUtils.getDMYFormattedDate(profiledto.getDate()));
        holder.tvNumber.setText(profiledto.getLeavetype());
        // A missing start or end time shows as --, so the two time columns never appear blank.
        if (profiledto.getStarttime() != null) {
            holder.tvlogintime.setText("" + profiledto.getStarttime());
        } else {
            holder.tvlogintime.setText("--");
        }
        if (profiledto.getEndtime() != null) {
            holder.tvlogouttime.setText("" + profiledto.getEndtime());
        } else {
            holder.tvlogouttime.setText("--");
        }
        // A box is ticked only when the value's text is 1, ignoring case, and any other text
        // leaves it unticked. The getter must return non-null, since toString is called on it.
        if (profiledto.getTshirt().toString().equalsIgnoreCase("1")) {
            holder.tshirt.setChecked(true);
        } else {
            holder.tshirt.setChecked(false);
        }
        if (profiledto.getIdcard().toString().equalsIgnoreCase("1")) {
            holder.idcard.setChecked(true);
        } else {
            holder.idcard.setChecked(false);
        }

        // Overtime goes into an EditText, so the user can change it on screen, but the bind never
        // reads it back.
        holder.mOvertime.setText("" + profiledto.getOvertime());
    }

    @Override
    public DistributorDetailsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.penalties_item_layout, parent, false);
        return new DistributorDetailsAdapter.ViewHolder(view);
    }

    /**
     * Declares a callback carrying the record and its row position, so the host can tell which row
     * raised it.
     */
    public interface Listener {
        void onShiftButtonClick(Profiledto profiledto, int position);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvName;
        TextView tvNumber;
        TextView tvlogintime;
        TextView tvlogouttime;
        CheckBox tshirt;
        CheckBox idcard;
        EditText mOvertime;

        /**
         * Looks up the row views by id in penalties_item_layout once, when the holder is created.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.personName);
            tvNumber = (TextView) itemView.findViewById(R.id.personNumber);
            tvlogintime = (TextView) itemView.findViewById(R.id.login_time);
            tvlogouttime = (TextView) itemView.findViewById(R.id.logout_time);
            tshirt = (CheckBox) itemView.findViewById(R.id.tshirt);
            idcard = (CheckBox) itemView.findViewById(R.id.IDcard);
            mOvertime = (EditText) itemView.findViewById(R.id.ot);
        }
    }
}
