/*
 * Lists refund and pickup line items (Refunddto) in a RecyclerView, grouping rows under a
 * centre–subarea header and showing quantities, prices, address, timing and top-up flag. A copy of
 * the initial list made in the constructor backs both the search filter, which matches mobile,
 * product name or society name by substring, and resetAdapter, which puts the full list back. The
 * add and refund buttons pass the row's item to the Listener. The refund button appears only for
 * the "pickdeliveryboy" identity with refundbt "yes", and it is enabled only while the item's
 * refund flag is unset. Each bind also stores the bound holder and item in fields that MyReceiver
 * reads.
 */
package com.example.root.raincansellerapp.adapter;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.dto.Refunddto;
import com.example.root.raincansellerapp.utils.CommonUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class NonPickAdapter extends RecyclerView.Adapter<NonPickAdapter.ViewHolder> implements Filterable {


    /**
     * Holder from the latest onBindViewHolder call; MyReceiver updates only this one.
     */
    ViewHolder holders;

    @Override
    public Filter getFilter() {
        // A new Filter is built on each call; all of them read buildingsBackup, so every search
        // covers the full list and not the current filtered one.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults results = new FilterResults();
                List<Refunddto> contacts = new ArrayList<Refunddto>();
                // The query is lowercased once here. An empty query matches every item that has at
                // least one of the three fields non-null, because contains("") is true.
                String charContacts = charSequence.toString().toLowerCase();
                for (Refunddto contact : buildingsBackup) {
                    // Substring match in any of three fields: query "98" matches a mobile that has
                    // "98" anywhere in it. Null fields are skipped, not matched.
                    if ((contact.getMobile() != null && contact.getMobile().toLowerCase().contains(charContacts.toString().toLowerCase()))
                            || (contact.getProductname() != null && contact.getProductname().toLowerCase().contains(charContacts.toString().toLowerCase()))
                            || (contact.getSocietyname() != null && contact.getSocietyname().toLowerCase().contains(charContacts.toString().toLowerCase()))) {

                        contacts.add(contact);
                    }
                }
                results.count = contacts.size();
                results.values = contacts;
                return results;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Points announcements at the filtered list instead of changing the old list, so
                // the full set stays in buildingsBackup.
                announcements = (ArrayList<Refunddto>) filterResults.values;
                notifyDataSetChanged();
            }


        };
    }

    /**
     * Snapshot of the constructor's items, kept as a separate list so that filtering and
     * resetAdapter can always return to the full set.
     */
    private ArrayList<Refunddto> buildingsBackup;
    private LayoutInflater layoutInflater;
    private Activity activity;
    private Listener listener;
    private ArrayList<Refunddto> announcements;
    private ArrayList<Refunddto> announcemented;
    /**
     * Role string; only "pickdeliveryboy" (any case) can make the refund button visible.
     */
    String identify;
    /**
     * Only "yes" (any case) allows the refund button, and only together with the pickdeliveryboy
     * identity.
     */
    String refundbt;


    public NonPickAdapter(Activity activity, ArrayList<Refunddto> announcements, String identif, String refundbt1, Listener listener) {
        this.activity = activity;
        this.announcements = announcements;
        this.listener = listener;
        this.identify = identif;
        this.refundbt = refundbt1;

        buildingsBackup = new ArrayList<>();
        buildingsBackup.clear();
        buildingsBackup.addAll(announcements);
        layoutInflater = activity.getLayoutInflater();
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static boolean isAirplaneModeOn(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 ? Settings.System.getInt(context.getContentResolver(), Settings.System.AIRPLANE_MODE_ON, 0) != 0 : Settings.Global.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
    }

    public interface Listener {
        void onAddButton(Refunddto chat);

        void onRefundButton(Refunddto chat);

    }

    @Override
    public int getItemCount() {
        return announcements.size();
    }

    /**
     * Returns the default type from the superclass, so every row uses the single item_nonpick
     * layout.
     */
    @Override
    public int getItemViewType(int position) {

        int viewType;
        viewType = super.getItemViewType(position);
        return viewType;

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holders = holder;
        // Keeps this holder out of the recycle pool, so a bound holder is not handed to another
        // position while the holders field still points to it.
        holders.setIsRecyclable(false);
        final Refunddto announcement = announcements.get(position);
        // Stored for MyReceiver, which reads the refund flag of the last item bound.
        this.announcement = announcement;

        // The header appears only when the centre id or subarea id differs from the previous
        // item's. Example: (c1,s1), (c1,s1), (c1,s2) show headers at positions 0 and 2.
        if (position > 0 && (announcement.getCenterid() == announcements.get(position - 1).getCenterid()) &&
                (announcement.getSubareaid() == announcements.get(position - 1).getSubareaid())) {
            holder.tvcenterheader.setVisibility(View.GONE);
        } else {
            holder.tvcenterheader.setVisibility(View.VISIBLE);
            holder.tvcenterheader.setText(announcement.getCentername() + " - " + announcement.getSubarea());
        }

        // The button row is hidden once nothing remains to pick, that is, when the remaining
        // quantity is 0.
        if (announcement.getRemainingqty() == 0) {
            holder.lvbtn.setVisibility(View.GONE);
        } else {
            holder.lvbtn.setVisibility(View.VISIBLE);
        }

        holder.tvHeader.setVisibility(View.VISIBLE);

        // show the refunded quantity without its minus sign
        String ht = announcement.getRefundedquantity() + "";
        // Takes the text after the first "-": -3.0 gives "3.0". With no minus sign indexOf returns
        // -1, so the substring starts at 0 and the whole text is kept.
        holder.tvHeader.setText("Refunded qty:" + (ht.substring(ht.indexOf("-") + 1)));
        Intent intent2 = new Intent(activity, Storemanageradapter.MyReceiver.class);
        activity.startService(intent2);
        holder.ivProductImage.setVisibility(View.VISIBLE);
        if (announcement.getImageurl() != null) {
            Picasso.with(activity).load(announcement.getImageurl())
                    .placeholder(R.mipmap.ic_raincan_icon)
                    .into(holder.ivProductImage);
        }
        holder.tvProductName.setTextColor(activity.getResources().getColor(R.color.black));
        // Whole values print without a decimal part: 2.0 shows "2" and 2.5 shows "2.5". The
        // remaining quantity below is shown the same way.
        if ((announcement.getQuantity() % 1) == 0) {
            int temp = (int) announcement.getQuantity();
            holder.litrequ.setText(temp + "");
        } else {
            holder.litrequ.setText(announcement.getQuantity() + "");
        }

        if ((announcement.getRemainingqty() % 1) == 0) {
            int temp1 = (int) announcement.getRemainingqty();
            holder.pickqty.setText(temp1 + "");
        } else {
            holder.pickqty.setText(announcement.getRemainingqty() + "");
        }

            holder.tvProductName.setText(announcement.getProductname());
            holder.tvpacksize.setText(announcement.getPacksize());
            holder.tvstartdate.setText(CommonUtils.getOrderItemDateFormat(announcement.getStartdate() + " "));
            holder.tvdiscountedbill.setText(announcement.getDiscountedbill() + "");
            holder.tvmrp.setText(announcement.getMrp() + "");
            // Format is subarea-society-block,flat, for example "East-Park-B,12". A null field
            // appears as the text "null" through string concatenation.
            holder.tvaddress.setText(announcement.getSubarea() + "-" + (announcement.getSocietyname() + "" + "-" + announcement.getBlock() + "," + announcement.getFlat()));
            // Only the value 1 shows "Yes"; any other value shows "No".
            if (announcement.getIstopup() == 1) {
                holder.tvistopup.setText("Yes");
            } else {
                holder.tvistopup.setText("No");
            }
         holder.tvtimimg.setText(announcement.getTiming());
                // Refund stays available until the item's refund flag is set.
                if (!announcement.isRefundflag()) {
                    holder.btrefund.setEnabled(true);
                } else {
                    holder.btrefund.setEnabled(false);
                }
      // Example with identity and refundbt both set: a non-top-up item (istopup 0) whose
      // discounted bill 50 differs from its temp discounted bill 45 hides the button. A top-up
      // item, or one whose two bills are equal, shows it.
      if (identify != null && (identify.equalsIgnoreCase("pickdeliveryboy"))) {
            if (refundbt.equalsIgnoreCase("yes")) {
               if ((announcement.getIstopup() == 0) && (announcement.getDiscountedbill() != (announcement.getTmepdiscountedbill()))) {
                    holder.btrefund.setVisibility(View.GONE);
                } else {
                    holder.btrefund.setVisibility(View.VISIBLE);
                }
            } else {
                holder.btrefund.setVisibility(View.GONE);
            }
        } else {
            holder.btrefund.setVisibility(View.GONE);
        }
        // The listeners capture this position's item, so a click reports the item this row was
        // bound to, not the later value of the announcement field.
        holder.btAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                listener.onAddButton(announcement);
            }
        });

        holder.btrefund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRefundButton(announcement);
            }
        });


    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_nonpick,
                        parent, false);
        return new ViewHolder(itemView);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        final RelativeLayout container;
        final TextView tvHeader;
        final RelativeLayout productLayout;
        final ImageView ivProductImage;
        final TextView tvProductName;
        final RelativeLayout noProductLayout;
        final TextView pause;
        final TextView pauseret;
        final Button btrefund;
        final TextView tvmrp;
        final TextView tvaddress;
        final TextView tvcontactno;
        final TextView pickqty;
        final TextView litrequ;
        final LinearLayout lvbtn;
        final TextView tvpacksize;
        final Button btAdd;
        final TextView tvdiscountedbill;
        final TextView tvstartdate;
        final TextView tvistopup;
        final TextView tvtimimg;
        final TextView tvcenterheader;


        public ViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.container);
            tvHeader = itemView.findViewById(R.id.date_header_textview);
            productLayout = itemView.findViewById(R.id.product_layout);
            ivProductImage = itemView.findViewById(R.id.item_imageview);
            tvProductName = itemView.findViewById(R.id.product_name);
            tvpacksize = itemView.findViewById(R.id.tvpacksize);
            noProductLayout = itemView.findViewById(R.id.no_product_layout);
            pause = itemView.findViewById(R.id.pause_button);
            pauseret = itemView.findViewById(R.id.pauseret_button);
            btrefund = itemView.findViewById(R.id.refund_button);
            tvmrp = itemView.findViewById(R.id.mrp);
            tvaddress = itemView.findViewById(R.id.Address);
            tvcontactno = itemView.findViewById(R.id.other_textview3);
            pickqty = itemView.findViewById(R.id.remainqty);
            litrequ = itemView.findViewById(R.id.totalqty);
            lvbtn = itemView.findViewById(R.id.linearbtn);
            btAdd = itemView.findViewById(R.id.add_button);
            tvdiscountedbill = itemView.findViewById(R.id.discountedbill);
            tvstartdate = itemView.findViewById(R.id.startdate);
            tvistopup = itemView.findViewById(R.id.istopup);
            tvtimimg = itemView.findViewById(R.id.timimg);
            tvcenterheader =itemView.findViewById(R.id.date_header_center);
        }
    }


    /**
     * Refills whichever list announcements points to: the caller's list until a filter result
     * replaces it, and after that the filtered list object.
     */
    public void resetAdapter() {
        announcements.clear();
        announcements.addAll(buildingsBackup);
        notifyDataSetChanged();
    }


    /**
     * Passes both page callbacks to WebViewClient without adding behaviour.
     */
    public class myWebClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {

            super.onPageFinished(view, url);
        }

    }


    Refunddto announcement;
    /**
     * On any broadcast, sets the enabled state of the last-bound holder's refund button from the
     * last-bound item's refund flag. At least one bind must happen before a broadcast arrives,
     * because both fields are set only in onBindViewHolder.
     */
    public class MyReceiver extends BroadcastReceiver {

        MyReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (!announcement.isRefundflag()) {
                holders.btrefund.setEnabled(true);
            } else {
                holders.btrefund.setEnabled(false);
            }
            // Rebinding every row makes each row reapply the refund state of its own item.
            notifyDataSetChanged();
        }
    }

}
