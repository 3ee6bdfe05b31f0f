/*
 * Renders a mixed list of section titles and product rows in a RecyclerView, where each
 * CeeWiseProductCountData entry carries a viewType that decides which of its two payloads is
 * shown. getItemViewType reports that type, onCreateViewHolder inflates the same total_item layout
 * for both kinds, and onBindViewHolder sends title entries to setTitleDetails and content entries
 * to setReportContent. Both paths switch child visibility inside one ContentViewHolder, so a
 * single layout serves headers and rows. Content rows alternate between a white style and a
 * colorDelivery style with white text, chosen by the position stored in each DistributorDto.
 */
package com.example.root.raincansellerapp.deliveryseperation.adapter

import android.content.Context
import android.graphics.Color
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.example.root.raincansellerapp.R
import com.example.root.raincansellerapp.deliveryseperation.model.CeeOrdersTitleModel
import com.example.root.raincansellerapp.deliveryseperation.model.CeeWiseProductCountData
import com.example.root.raincansellerapp.dto.DistributorDto
import com.squareup.picasso.Picasso

import java.util.ArrayList

/**
 * The list is nullable, but every override dereferences it with !!, so it must be non-null before
 * the RecyclerView asks for the item count. productType is read only in the quantity checks of
 * setReportContent.
 */
class HicCeeWiseAdapter(private val mContext: Context,
                        private var ceeReportData: ArrayList<CeeWiseProductCountData>?, private var productType: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return ceeReportData!!.size
    }

    /**
     * Maps the entry's own viewType to TITLE_DETAILS (1) or CONTENT_DETAILS (2); any other value
     * yields -1.
     */
    override fun getItemViewType(position: Int): Int {
        val data = ceeReportData!![position]
        if (data.viewType == TITLE_DETAILS) {
            return TITLE_DETAILS
        } else if (data.viewType == CONTENT_DETAILS) {
            return CONTENT_DETAILS
        }
        return -1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The odd-row branch sets white text and colorDelivery backgrounds that the even-row
        // branch never resets, so keeping this view from being reused for another position stops
        // those colors from carrying over.
        holder.setIsRecyclable(false)
        val data = ceeReportData!![position]
        if (data.viewType == TITLE_DETAILS) {
            // The casts hold because onCreateViewHolder builds a ContentViewHolder for both view
            // types.
            setTitleDetails(holder as ContentViewHolder, data.orderTypeTitleModel)
        } else if (data.viewType == CONTENT_DETAILS) {
            setReportContent(holder as ContentViewHolder, data.ceeReportContentDto)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder? = null
        val inflater = LayoutInflater.from(parent.context)
        // Both types inflate total_item; they differ only in which child views the bind methods
        // show.
        when (viewType) {
            TITLE_DETAILS -> {
                val view = inflater.inflate(R.layout.total_item, parent, false)
                holder = ContentViewHolder(view)
            }
            CONTENT_DETAILS -> {
                val view = inflater.inflate(R.layout.total_item, parent, false)
                holder = ContentViewHolder(view)
            }
        }
        return holder!!
    }

    /**
     * Shows only the header TextView and hides linear2, which holds the product row, then fills
     * the header from the title.
     */
    private fun setTitleDetails(holder: ContentViewHolder, titleModel: CeeOrdersTitleModel) {

        holder.tvheader.visibility = View.VISIBLE
        holder.linear.visibility = View.GONE
        holder.tvheader.text = titleModel.title

    }

    private fun setReportContent(holder: ContentViewHolder, ceeReportContentDto: DistributorDto) {
        holder.tvheader.visibility = View.GONE
        holder.linear.visibility = View.VISIBLE
        // Styling follows the parity of the DTO's own position, not the adapter position: position
        // 4 gives a white row, position 5 a colorDelivery row with white text.
        if (ceeReportContentDto.position % 2 == 0) {
            holder.Linearlayout.visibility = View.VISIBLE
            holder.tvName.visibility = View.VISIBLE
            holder.tvpacksize.visibility = View.VISIBLE
            holder.rltive2.setBackgroundColor(Color.WHITE)
            holder.imgproduct.setBackgroundColor(Color.WHITE)
            holder.tvquantity.visibility = View.VISIBLE
            holder.rltive.visibility = View.VISIBLE
            holder.linear.visibility = View.VISIBLE
            holder.tvName.text = ceeReportContentDto.brandName + "-" + ceeReportContentDto.productname

            // A null quantity is shown as "0"; otherwise the quantity text is shown as given.
            if (if (productType == 0) ceeReportContentDto.quantity == null else ceeReportContentDto.quantity == null) {
                holder.tvpacksize.text = "0"

            } else {
                holder.tvpacksize.text = ceeReportContentDto.quantity
            }

            // packet takes priority; pack_size is shown only when packet is null.
            if (ceeReportContentDto.packet != null) {
                holder.tvquantity.text = ceeReportContentDto.packet
            } else {
                holder.tvquantity.text = ceeReportContentDto.pack_size
            }

            holder.rltive2.visibility = View.VISIBLE
            holder.rltive3.visibility = View.VISIBLE
            holder.imgproduct.visibility = View.VISIBLE
            // With no image URL the method returns before Picasso is called, and imgproduct keeps
            // whatever image it already has.
            if (ceeReportContentDto.imageurl == null) {
                return
            }
            // Picasso shows the app icon placeholder until the remote image loads into imgproduct.
            Picasso.with(mContext)
                    .load(ceeReportContentDto.imageurl)
                    .placeholder(R.mipmap.ic_raincan_icon)
                    .into(holder.imgproduct)
        } else {
            holder.Linearlayout.visibility = View.VISIBLE
            holder.tvName.visibility = View.VISIBLE
            holder.tvpacksize.visibility = View.VISIBLE
            holder.rltive3.visibility = View.VISIBLE
            // Odd rows tint all three relative layouts and the image background with
            // colorDelivery, whereas even rows paint only relative1 and the image white.
            holder.rltive.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorDelivery))
            holder.rltive2.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorDelivery))
            holder.rltive3.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorDelivery))
            holder.imgproduct.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorDelivery))
            holder.tvquantity.visibility = View.VISIBLE
            holder.rltive.visibility = View.VISIBLE
            holder.linear.visibility = View.VISIBLE
            // White text keeps the labels readable on the colorDelivery background.
            holder.tvName.setTextColor(Color.WHITE)
            holder.tvquantity.setTextColor(Color.WHITE)
            holder.tvpacksize.setTextColor(Color.WHITE)
            holder.tvName.text = ceeReportContentDto.brandName + "-" + ceeReportContentDto.productname

            if (if (productType == 0) ceeReportContentDto.quantity == null else ceeReportContentDto.quantity == null) {
                holder.tvpacksize.text = "0"

            } else {
                holder.tvpacksize.text = ceeReportContentDto.quantity
            }

            if (ceeReportContentDto.packet != null) {
                holder.tvquantity.text = ceeReportContentDto.packet
            } else {
                holder.tvquantity.text = ceeReportContentDto.pack_size
            }

            holder.rltive2.visibility = View.VISIBLE
            holder.imgproduct.visibility = View.VISIBLE
            if (ceeReportContentDto.imageurl == null) {
                return
            }
            Picasso.with(mContext)
                    .load(ceeReportContentDto.imageurl)
                    .placeholder(R.mipmap.ic_raincan_icon)
                    .into(holder.imgproduct)

        }
    }


    /**
     * Looks up every child view once per holder; the same set of fields serves both title and
     * content rows.
     */
    inner class ContentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal val tvName: TextView = itemView.findViewById(R.id.price_frequency_textview1)
        internal val tvquantity: TextView = itemView.findViewById(R.id.price_frequency_textview2)
        internal val tvpacksize: TextView = itemView.findViewById(R.id.price_frequency_textview3)
        /**
         * The field names do not follow the ids: Linearlayout is R.id.linear, while linear is
         * R.id.linear2, the container that the bind methods toggle between header and row.
         */
        internal val Linearlayout: LinearLayout = itemView.findViewById(R.id.linear)
        internal val linear: LinearLayout = itemView.findViewById(R.id.linear2)
        internal val rltive: RelativeLayout = itemView.findViewById(R.id.relative)
        internal val rltive2: RelativeLayout = itemView.findViewById(R.id.relative1)
        internal val rltive3: RelativeLayout = itemView.findViewById(R.id.relative3)
        internal val imgproduct: ImageView = itemView.findViewById(R.id.item_imageview)
        internal val tvheader: TextView = itemView.findViewById(R.id.date_header_textview)

    }

    companion object {


        /**
         * These are mutable vars, so reassigning them would change how getItemViewType,
         * onCreateViewHolder and onBindViewHolder match entries; the data's viewType values must
         * use the same numbers.
         */
        var TITLE_DETAILS = 1
        var CONTENT_DETAILS = 2
    }
}
