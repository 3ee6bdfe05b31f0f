/*
 * Shows one card per basket number from a list of Basketdto items, and hands a tapped card's item
 * to the listener. Each row is compared only with the one above it, so items must be ordered with
 * equal basket numbers adjacent: a basket number that reappears after a different one gets a
 * second card. Rows after the first of a group are bound but hidden, and their click handler is
 * still set.
 */
package com.example.root.raincansellerapp.adapter;

import android.app.Activity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.dto.Basketdto;
import com.example.root.raincansellerapp.dto.DistributorDto;

import java.util.ArrayList;

public class BasketListAdapter extends RecyclerView.Adapter<BasketListAdapter.ViewHolder> {
    private Activity activity;
    private LayoutInflater layoutInflater;
    private Listener listener;
    private App app;
    DistributorDto item;
    String  signconfirm,slotname,mobile,slotid;
    String block;
    Blockdto blockdto;
    private ArrayList<Basketdto> announcements;
    public BasketListAdapter(Activity activity, ArrayList<Basketdto> announcements, BasketListAdapter.Listener listener) {
        this.activity = activity;
        // Casts the host's Application to App, so the app must declare App as its application
        // class or this throws ClassCastException.
        this.app=(App)activity.getApplication();//Creating Application object
        this.listener = listener;
        this.announcements = announcements;
        this.layoutInflater = activity.getLayoutInflater();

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
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.setIsRecyclable(true);
        final Basketdto announcement = announcements.get(position);
        Log.d("position",""+position);

        // Only the first item of each basket number is shown
        if (announcement.getBasketno()!= null){
            // Basket numbers are compared after trimming and ignoring case, so " b12" after "B12 "
            // is hidden. A null basket number in the row above counts as different, so this row
            // shows.
            if(position>0 && announcements.get(position-1).getBasketno()!=null && announcement.getBasketno().toString().trim().equalsIgnoreCase(announcements.get(position-1).getBasketno().toString().trim())) {
                holder.tvName.setVisibility(View.GONE);
                holder.cardView.setVisibility(View.GONE);
                holder.Linearlayout.setVisibility(View.GONE);
            }
            else{
                holder.tvName.setVisibility(View.VISIBLE);
                holder.cardView.setVisibility(View.VISIBLE);
                holder.Linearlayout.setVisibility(View.VISIBLE);
               holder.tvName.setText(""+announcement.getBasketno());
            }
        }



        // Each bind replaces the handler, so a reused holder always reports the item at its
        // current position. listener must not be null when a row is tapped.
        holder.Linearlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAddButton(announcement);


            }
        });

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.blockditem,parent,false);
        return new ViewHolder(view);
    }



    public class ViewHolder extends RecyclerView.ViewHolder{
        final TextView tvName;
        final CardView cardView;
        final LinearLayout Linearlayout;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.price_frequency_textview1);
            cardView = (CardView) itemView.findViewById(R.id.cardview);
            Linearlayout = (LinearLayout) itemView.findViewById(R.id.linear);

        }

    }


    public interface Listener{
        void onAddButton(Basketdto announcement);

    }

}
