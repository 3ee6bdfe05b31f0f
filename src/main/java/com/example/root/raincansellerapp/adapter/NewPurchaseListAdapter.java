/*
 * Shows ProductDTO items as purchase cards in a RecyclerView, each with a quantity button that
 * hands its item to Listener.onlayoutClick. onBindViewHolder fills in the name, MRP, cost and the
 * shared date string. It styles the button as filled when a non-zero quantity is set, and as white
 * reading "0" otherwise. Every bind also stores the holder and item in the fields holders and
 * announcement. When a broadcast arrives, MyReceiver rewrites that row's texts from those fields
 * and then asks for a full redraw. A static helper reports whether airplane mode is on.
 */
package com.example.root.raincansellerapp.adapter;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.provider.Settings;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.UpdateData;
import com.example.root.raincansellerapp.dto.DistributorDto;
import com.example.root.raincansellerapp.dto.ProductDTO;
import com.example.root.raincansellerapp.views.TypefacedButton;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class NewPurchaseListAdapter extends RecyclerView.Adapter<NewPurchaseListAdapter.ViewHolder> implements UpdateData {
    private ArrayList<ProductDTO> announcements;
    private LayoutInflater layoutInflater;
    Listener listener;
    private Activity activity;
    String Society;
    String type;
    private App app;
	String date;
	ProductDTO announcement;
	ViewHolder holders;
	/**
	 * buildingsBackup is a separate list filled with the items present at construction, so adding
	 * or removing entries in announcements later does not change it.
	 */
	private ArrayList<ProductDTO> buildingsBackup;



	String Block;
	String block;
	Blockdto blockdto;
	DistributorDto item;


    public NewPurchaseListAdapter(Activity activity, ArrayList<ProductDTO> announcements,String date, String type, Listener listener) {
        this.activity = activity;
        this.app = (App) activity.getApplication();
		this.listener = listener;
		this.date=date;
		this.type = type;
		this.announcements = announcements;
		this.layoutInflater = activity.getLayoutInflater();

		this.buildingsBackup = new ArrayList<ProductDTO>();
		buildingsBackup.clear();
		buildingsBackup.addAll(announcements);
    }

	/**
	 * The airplane mode setting lives in Settings.System before API 17 and in Settings.Global from
	 * API 17 on, so the version check picks the table. A missing value reads as 0, which means
	 * off.
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
	public static boolean isAirplaneModeOn(Context context) {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
			return Settings.System.getInt(context.getContentResolver(),
					Settings.System.AIRPLANE_MODE_ON, 0) != 0;
		} else {
			return Settings.Global.getInt(context.getContentResolver(),
					Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
		}
	}




    @Override
    public void updateAdapterData() {
    }

    @Override
    public int getItemCount() {
        return announcements.size();
    }

    @Override
    public long getItemId(int position) {
        // Item ids equal positions, so an item's id changes when items before it are added or
        // removed.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        final CardView cardView;
		final LinearLayout linear;
        final TextView tvpname;
        final TextView tvquantity;
		final TextView tvdate;
		final TextView tvcost;
		final TextView tvmrp;
        final ImageView imgview;
        final TypefacedButton btadd;

        public ViewHolder(View itemView) {
            super(itemView);
            cardView = (CardView) itemView.findViewById(R.id.card);
			linear = (LinearLayout) itemView.findViewById(R.id.relative1);
            imgview = (ImageView) itemView.findViewById(R.id.item_imageview);
            tvpname = (TextView) itemView.findViewById(R.id.tvname);
			btadd = (TypefacedButton) itemView.findViewById(R.id.refund_button);
			tvquantity = (TextView) itemView.findViewById(R.id.tvpacksize);
			tvdate = (TextView) itemView.findViewById(R.id.tvdate);
			tvcost = (TextView) itemView.findViewById(R.id.tvcost);
			tvmrp = (TextView) itemView.findViewById(R.id.tvmrp);
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
		// holders and the announcement field always refer to the row bound most recently, and
		// MyReceiver reads them.
		holders = holder;
        holder.setIsRecyclable(true);
		final ProductDTO announcement = announcements.get(position);
		this.announcement = announcement;
		Log.d("position",""+position);

		// The card content is set only when the product name is present, while the quantity and
		// price texts below are set for every item.
		if (announcement.getProductname() != null )
        {
            holder.cardView.setVisibility(View.VISIBLE);
			holder.linear.setVisibility(View.VISIBLE);
			holder.imgview.setVisibility(View.VISIBLE);
			holder.tvpname.setVisibility(View.VISIBLE);
			holder.tvpname.setText(announcement.getBrand_name()+"-"+announcement.getProductname()+" x "+announcement.getPacksize());
			holder.tvquantity.setText("Mrp: "+announcement.getProductmrp());
			holder.tvdate.setText(date);

			// With no avatar, cancelRequest stops a load started for this recycled holder from
			// later replacing the placeholder.
			if(announcement.getAvatar() != null)
			{
				Picasso.with(activity).load(announcement.getAvatar()).placeholder(R.mipmap.ic_raincan_icon)
						.into(holder.imgview);
			}
			else
			{
				Picasso.with(activity).cancelRequest(holder.imgview);
				holder.imgview.setImageResource(R.mipmap.ic_raincan_icon);
			}
        }

		// The quantity is a string, and both null and "0" mean none is chosen. For example, "3"
		// shows the bgpicker button reading 3 in white, while "0" or null shows the white drawable
		// reading 0 in black.
		if(announcement.getQuantity() !=null && !"0".equals(announcement.getQuantity()))
		{
			holder.btadd.setBackgroundResource(R.drawable.bgpicker);
			holder.btadd.setTextColor(Color.parseColor("#ffffff"));
			holder.btadd.setText(announcement.getQuantity());
			holder.tvcost.setText("cost :"+announcement.getCost());
			holder.tvmrp.setText("Mrp :"+announcement.getProductmrp());
		}
		else
		{
			holder.btadd.setEnabled(true);
			holder.tvcost.setText("cost :"+announcement.getCost());
			holder.tvmrp.setText("Mrp :"+announcement.getProductmrp());
			holder.btadd.setText("0");
			holder.btadd.setBackgroundResource(R.drawable.bgpickerwhite);
			holder.btadd.setTextColor(Color.parseColor("#000000"));

		}


		// The click listener is set on every bind, so it reports the item at this position.
		holder.btadd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
				listener.onlayoutClick(announcement);

			}
        });



	}

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.newpurchase_item, parent, false);
        //Set the view to the ViewHolder

        return new ViewHolder(v);
    }


	/**
	 * Rewrites the button, cost and MRP texts of the row bound last from the stored item, then
	 * notifies the adapter so every visible row is bound again from the list.
	 */
	public class MyReceiver extends BroadcastReceiver {

		MyReceiver() {

		}

		@Override
		public void onReceive(Context arg0, Intent arg1) {
			if(announcement.getQuantity() !=null && !"0".equals(announcement.getQuantity()))
			{
				holders.btadd.setText(announcement.getQuantity());
				holders.tvcost.setText("cost :"+announcement.getCost());
				holders.tvmrp.setText("Mrp :"+announcement.getProductmrp());
			}
			else
			{
				holders.btadd.setEnabled(true);
				holders.btadd.setText("0");
				holders.tvcost.setText("cost :"+announcement.getCost());
				holders.tvmrp.setText("Mrp :"+announcement.getProductmrp());
			}



			NewPurchaseListAdapter.this.notifyDataSetChanged();
		}
	}

    public interface Listener {

        void onlayoutClick(ProductDTO product);

		void onDelete(ProductDTO announcement);


    }




}
