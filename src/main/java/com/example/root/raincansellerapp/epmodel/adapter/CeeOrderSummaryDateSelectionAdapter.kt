/*
 * Shows a list of FormattedDateDto entries as clickable cards, each labelled with its daateString,
 * and passes the tapped entry to the DateClickListner's onDateClick. RecyclerView calls
 * onCreateViewHolder to inflate a row and cache its three views in AllSocietyVH, then
 * onBindViewHolder fills those views for each position.
 */
package com.example.root.raincansellerapp.epmodel.adapter

import android.content.Context
import android.support.v7.widget.CardView
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import com.example.root.raincansellerapp.R
import com.example.root.raincansellerapp.epmodel.model.FormattedDateDto
import com.example.root.raincansellerapp.utils.RenderingUtils
import com.example.root.raincansellerapp.v2.app.dsm.purchase.interfaces.DateClickListner

import java.util.ArrayList

class CeeOrderSummaryDateSelectionAdapter(
    private val mContext: Context,
    private val dateList: ArrayList<FormattedDateDto>,
    private val selectDateListner: DateClickListner
) : RecyclerView.Adapter<CeeOrderSummaryDateSelectionAdapter.AllSocietyVH>() {
    override fun getItemCount(): Int {
        return dateList.size
    }

    override fun onBindViewHolder(holder: AllSocietyVH, position: Int) {
        // The entry is captured by the click lambda below, so each card reports the entry it was
        // last bound with; a recycled card gets a new listener on every bind, replacing the old
        // one.
        val societyDto = dateList[position]

        holder.mBlockName.text = societyDto.daateString

        // The card background is picked from the row position; the values 6 and true are passed to
        // RenderingUtils as they stand.
        RenderingUtils.setCardBackgroundAsPerPosition(
            position,
            6,
            holder.mBlockContainer,
            true
        )
        holder.mBlockCard.setOnClickListener {
            selectDateListner.onDateClick(societyDto)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AllSocietyVH {
        val v = LayoutInflater.from(parent.context).inflate(
            R.layout.ui_v2_cee_delivery_block_item_layout, parent, false
        )
        return AllSocietyVH(v)
    }

    class AllSocietyVH(v: View) : RecyclerView.ViewHolder(v) {
        /**
         * The views are looked up once when the holder is created, so binding does no repeated
         * findViewById calls.
         */
        internal var mBlockName: TextView = v.findViewById(R.id.block_name) as TextView
        internal var mBlockCard: CardView = v.findViewById(R.id.card_society_block) as CardView
        internal var mBlockContainer: RelativeLayout = v.findViewById(R.id.block_container) as RelativeLayout
    }
}
