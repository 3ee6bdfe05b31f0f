/*
 * Lists recent changes, each row showing before and after names and mobile numbers with a revert
 * button. Binding copies the four text fields from the RecentDto into the row and wires the button
 * to the listener's onchangeText with that row's item. Handling the revert itself is left to the
 * host.
 */
package com.example.root.raincansellerapp.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.dto.DistributorDto;
import com.example.root.raincansellerapp.dto.RecentDto;
import com.example.root.raincansellerapp.views.TypefacedButton;
import com.example.root.raincansellerapp.views.TypefacedTextView;

import java.util.ArrayList;

public class ChangeAdapter extends RecyclerView.Adapter<ChangeAdapter.ViewHolder> {

    private Listener listener;
    private ArrayList<RecentDto> announcements;
    private App app;
    private LayoutInflater layoutInflater;
    private Activity activity;
    DistributorDto item;
    Blockdto blockdto;
    String block;

    /**
     * The revert click calls the listener without a null check, so passing null makes a tap throw
     * NullPointerException.
     */
    public ChangeAdapter(Activity activity, ArrayList<RecentDto> announcements, Listener listener) {
        this.activity = activity;
        app = (App) activity.getApplication();
        this.listener = listener;
        this.announcements = announcements;
        layoutInflater = activity.getLayoutInflater();
    }

    @Override
    public int getItemCount() {
        return announcements.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Holders are not recycled, so each row's button handler stays bound to its own item.
        holder.setIsRecyclable(false);
        final RecentDto announcement = announcements.get(position);
        Log.d("position", "" + position);

            // The field names and view ids differ: after1 receives the after name, before1 the
            // before name, before the before mobile and after the after mobile.
            holder.tvsocietyname.setText(announcement.getAftername());
            holder.tvblocks.setText(announcement.getBeforename());
            holder.tvbefore.setText(announcement.getBeforemobile());
            holder.tvafter.setText(announcement.getAftermobile());
            // The revert button is made visible on every bound row.
            holder.btrevert.setVisibility(View.VISIBLE);
            holder.btrevert.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onchangeText(announcement);
                }
            });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recentchange, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        final TypefacedTextView tvsocietyname;
        final TypefacedTextView tvblocks,tvbefore,tvafter;
        final TypefacedButton btrevert;


        public ViewHolder(View view) {
            super(view);

            tvsocietyname = (TypefacedTextView) view.findViewById(R.id.after1);
            tvblocks = (TypefacedTextView) view.findViewById(R.id.before1);
            tvbefore = (TypefacedTextView) view.findViewById(R.id.before);
            tvafter = (TypefacedTextView) view.findViewById(R.id.after);
            btrevert = view.findViewById(R.id.revert_button);


        }
    }

    /**
     * Host callbacks for a change row; of these, the shown binding triggers only onchangeText, on
     * a revert tap.
     */
    public interface Listener {
        void onAddButton(RecentDto announcements);
        void onNameText(RecentDto announcements);
        void onMobileText(RecentDto announcements);
        void onchangeText(RecentDto announcements);


    }



}
