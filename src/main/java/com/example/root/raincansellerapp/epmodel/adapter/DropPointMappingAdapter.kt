/*
 * Lists DistributorDto entries, showing each one's name and total. Each row has a view-details
 * button and a contact icon, and both hand the row's entry to CeeDropPointMappingAction. Unlike a
 * holder that caches its views, AllVendorVH looks up its views again on every bind. updateList
 * swaps in a whole new list and redraws every row.
 */
package com.example.root.raincansellerapp.epmodel.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.example.root.raincansellerapp.R
import com.example.root.raincansellerapp.dto.DistributorDto
import com.example.root.raincansellerapp.v2.app.hic.Interface.CeeDropPointMappingAction

import java.util.ArrayList

class DropPointMappingAdapter(
    private val mContext: Context,
    private var vendorList: ArrayList<DistributorDto>,
    private val ceeDropPointMappingAction: CeeDropPointMappingAction
) : RecyclerView.Adapter<DropPointMappingAdapter.AllVendorVH>() {

    override fun getItemCount(): Int {
        return vendorList.size
    }

    override fun onBindViewHolder(holder: AllVendorVH, position: Int) {
        val ceeDgInfoDataDto = vendorList[position]
        // The action and context are passed in because the nested holder class has no reference to
        // the adapter's fields.
        holder.bindData(holder.itemView, ceeDgInfoDataDto, ceeDropPointMappingAction, mContext)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AllVendorVH {
        val v = LayoutInflater.from(parent.context).inflate(
            R.layout.ui_v2_cee_droppoint_mapping_item_layout, parent, false
        )
        return AllVendorVH(v)
    }

    class AllVendorVH(v: View) : RecyclerView.ViewHolder(v) {
        fun bindData(
            v: View,
            ceeDgInfoDataDto: DistributorDto,
            action: CeeDropPointMappingAction,
            context: Context
        ) {
            v.findViewById<TextView>(R.id.tvtitle_label).text = ceeDgInfoDataDto.name
            // toInt() drops any fractional part, so a total of 12.9 is shown as "12".
            v.findViewById<TextView>(R.id.total_order_text).text =
                ceeDgInfoDataDto.total.toInt().toString()
            // The assigned drop point text is hidden on every bind, so a recycled row never shows
            // it in this list.
            v.findViewById<TextView>(R.id.assigned_dp_text).visibility = View.GONE

            // The button's label from the layout is replaced with the view-details string on each
            // bind.
            v.findViewById<Button>(R.id.btChange).text = context.getString(R.string.view_details_label)
            // The listeners are set again on every bind, so they always capture the entry now
            // shown in the row.
            v.findViewById<Button>(R.id.btChange)
                .setOnClickListener {

                    action.onViewDetailsClick(ceeDgInfoDataDto)
                }



            v.findViewById<ImageView>(R.id.img_contact)
                .setOnClickListener {
                    action.onMobileClick(ceeDgInfoDataDto)
                }


        }


    }

    /**
     * The passed list is stored by reference, not copied. notifyDataSetChanged then rebinds all
     * rows without per-item animations.
     */
    fun updateList(vendorList: ArrayList<DistributorDto>) {
        this.vendorList = vendorList
        notifyDataSetChanged()
    }

}
