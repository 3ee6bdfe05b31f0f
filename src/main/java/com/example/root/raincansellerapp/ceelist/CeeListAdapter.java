/*
 * RecyclerView adapter that shows one row per CeeDetailsModel, with its name and a nested vertical
 * product list that the arrow expands or collapses. setCeeDetailsList must run before the adapter
 * is attached, because getItemCount reads the list without a null check; it also seeds
 * expandedPosition. Expansion state lives both in each model's isExpanded flag and in
 * expandedPosition, and each bind reconciles the two so that only the row at expandedPosition can
 * bind open. Arrow taps on rows without products go to the ArrowClick listener set through
 * setArrowClick.
 */
package com.example.root.raincansellerapp.ceelist;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.ceelist.model.CeeDetailsModel;

import java.util.ArrayList;

public class CeeListAdapter extends RecyclerView.Adapter<CeeListAdapter.ViewHolder> {

    Context context;



    ArrowClick arrowClick;
    ArrayList<CeeDetailsModel> ceeDetailsList;

    /**
     * -1 means no row is expanded, since no adapter position equals it.
     */
    private int expandedPosition = -1;


    public CeeListAdapter(Context context) {

        this.context = context;

    }

    public ArrayList<CeeDetailsModel> getCeeDetailsList() {
        return ceeDetailsList;
    }

    @Override
    public int getItemCount() {
        return ceeDetailsList.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {


        holder.ceeName.setText(ceeDetailsList.get(position).name);

        // The nested list is wired only when the row has products, and each such bind creates a
        // new inner adapter and layout manager.
        if (ceeDetailsList.get(position).getProductModelList() != null && ceeDetailsList.get(position).getProductModelList().size() > 0) {

            ProductListAdapter adapter = new ProductListAdapter(context, ceeDetailsList.get(position).getProductModelList());


            LinearLayoutManager layoutManager
                    = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);

            holder.ceeWiseProductList.setLayoutManager(layoutManager);
            holder.ceeWiseProductList.setAdapter(adapter);
        }

        // Only the remembered position is shown expanded
        if (expandedPosition == position && ceeDetailsList.get(holder.getAdapterPosition()).isExpanded == true) {

            // A row needs both its isExpanded flag and a match with expandedPosition to open. A
            // row still flagged after another row was expanded therefore binds collapsed, and
            // loses its flag below.
            holder.ceeWiseProductList.setVisibility(View.VISIBLE);
            holder.arrow.setImageResource(R.drawable.arrow_up);
            ceeDetailsList.get(holder.getAdapterPosition()).setExpanded(true);
        } else {

            holder.ceeWiseProductList.setVisibility(View.GONE);
            holder.arrow.setImageResource(R.drawable.down_arrow);
            ceeDetailsList.get(position).setExpanded(false);
        }


        // The click reads holder.getAdapterPosition() at tap time rather than the bound position,
        // so it acts on the row's current position if items have shifted.
        holder.arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggle the product list if there is one, otherwise hand the click to the listener
                if (ceeDetailsList.get(holder.getAdapterPosition()).getProductModelList() != null && ceeDetailsList.get(holder.getAdapterPosition()).getProductModelList().size() > 0) {
                    if (ceeDetailsList.get(holder.getAdapterPosition()).isExpanded == true) {
                       ceeDetailsList.get(holder.getAdapterPosition()).setExpanded(false);
                        holder.ceeWiseProductList.setVisibility(View.GONE);
                        holder.arrow.setImageResource(R.drawable.down_arrow);
                    } else {
                        holder.ceeWiseProductList.setVisibility(View.VISIBLE);
                        holder.arrow.setImageResource(R.drawable.arrow_up);
                        ceeDetailsList.get(holder.getAdapterPosition()).setExpanded(true);
                        // Only expanding updates expandedPosition. For example, expanding row 5
                        // while row 3 is open sets it to 5, and row 3 is rebound collapsed. A
                        // collapse leaves the value unchanged, so the notify below rebinds the
                        // last expanded row.
                        notifyItemChanged(expandedPosition);
                        expandedPosition = holder.getAdapterPosition();


                    }


                    // After an expand, this rebinds the new row, which matches expandedPosition
                    // and keeps its true flag, so it stays open. After a collapse, the rebound
                    // row's flag is false, so it binds closed.
                    notifyItemChanged(expandedPosition);
                } else {
                    // arrowClick must have been set; a null listener makes this call throw
                    // NullPointerException.
                    arrowClick.onArrowClick(holder.getAdapterPosition());
                }

            }
        });


    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.cee_list_item, viewGroup, false);
        return new ViewHolder(view);
    }

    public void setArrowClick(ArrowClick arrowClick) {
        this.arrowClick = arrowClick;
    }



    public interface ArrowClick {
        public void onArrowClick(int pos);
    }

    /**
     * Only the list reference and expanded position are replaced; the caller has to notify the
     * adapter before RecyclerView shows the new data.
     */
    public void setCeeDetailsList(ArrayList<CeeDetailsModel> ceeDetailsList, int expandedPosition) {

        this.ceeDetailsList = ceeDetailsList;

        this.expandedPosition = expandedPosition;

    }

    /**
     * Caches the row's views, found once when the holder is created and reused on every rebind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView ceeName;

        LinearLayout parent;
        ImageView arrow;

        public RecyclerView ceeWiseProductList;


        public ViewHolder(View itemView) {
            super(itemView);

            ceeName = (TextView) itemView.findViewById(R.id.ceeName);
            arrow = (ImageView) itemView.findViewById(R.id.thumbnail_view);
            parent = (LinearLayout) itemView.findViewById(R.id.parent);
            ceeWiseProductList = (RecyclerView) itemView.findViewById(R.id.productDetails);
        }
    }
}
