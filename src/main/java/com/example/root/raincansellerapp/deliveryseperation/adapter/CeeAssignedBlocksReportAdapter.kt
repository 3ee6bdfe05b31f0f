/*
 * Shows CEE block assignment reports as a RecyclerView list. onCreateViewHolder inflates one row
 * layout for each item. onBindViewHolder takes the entry at the row's position and passes it to
 * AllCeeVH.bindData, which writes the society name, block and the milk and non-milk CEE names into
 * four text views. updateList swaps the whole backing list and asks for a full redraw.
 */
package com.example.root.raincansellerapp.deliveryseperation.adapter

import android.content.Context
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.example.root.raincansellerapp.R
import com.example.root.raincansellerapp.deliveryseperation.model.CeeAssignedBlockReportDto

import java.util.ArrayList

class CeeAssignedBlocksReportAdapter(private val mContext: Context, private var ceeAssignedReportDetailsList:ArrayList<CeeAssignedBlockReportDto>):RecyclerView.Adapter<CeeAssignedBlocksReportAdapter.AllCeeVH>(){
    class AllCeeVH(v: View): RecyclerView.ViewHolder(v) {
        /**
         * Each text view is looked up by id on every bind rather than kept in the holder, and
         * block goes through a string template so its string form is shown whatever its type.
         */
        fun bindData(v: View, ceeDgInfoDataDto: CeeAssignedBlockReportDto) {

               var aptName=v.findViewById<AppCompatTextView>(R.id.apartment_txt) as AppCompatTextView
               aptName.text=ceeDgInfoDataDto.societyName
               var block=v.findViewById<AppCompatTextView>(R.id.block_txt) as AppCompatTextView
                block.text="${ceeDgInfoDataDto.block}"
               var milkCee=v.findViewById<AppCompatTextView>(R.id.milk_cee_txt) as AppCompatTextView
               milkCee.text=ceeDgInfoDataDto.milkCeeName
               var nonmilkCee=v.findViewById<AppCompatTextView>(R.id.nonmilk_cee_txt) as AppCompatTextView
               nonmilkCee.text=ceeDgInfoDataDto.nonmilkCeeName
           }
    }

    override fun getItemCount(): Int {
        return ceeAssignedReportDetailsList.size

    }

    override fun onBindViewHolder(holder: AllCeeVH, position: Int) {
        var ceeAssignData = ceeAssignedReportDetailsList.get(position)

     holder.bindData(holder.itemView, ceeAssignData)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AllCeeVH {

       var v= LayoutInflater.from(parent?.context).
               inflate(R.layout.cee_assignment_report_item_layout, parent, false)
        return AllCeeVH(v)
    }
    /**
     * The new list reference replaces the old one without copying, so later changes the caller
     * makes to vendorList reach the adapter. notifyDataSetChanged redraws every row because no
     * per-item difference is worked out.
     */
    fun updateList(vendorList:ArrayList<CeeAssignedBlockReportDto>){
        ceeAssignedReportDetailsList= vendorList
        notifyDataSetChanged()

    }
}
