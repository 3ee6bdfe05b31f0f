/*
 * Renders one RecyclerView that mixes title rows and CEE report rows, all drawn from a single list
 * of CeeReportData. Each entry's viewType decides its row kind. getItemViewType reports that kind,
 * and onCreateViewHolder inflates the matching layout into a TitleViewHolder or a
 * ContentViewHolder. onBindViewHolder then casts the holder back and fills it from either
 * orderTypeTitleModel or ceeReportContentDto of the same entry. The casts hold because creation
 * and binding branch on the same viewType constants.
 */
package com.example.root.raincansellerapp.deliveryseperation.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.example.root.raincansellerapp.R
import com.example.root.raincansellerapp.deliveryseperation.model.CeeReportContentDto
import com.example.root.raincansellerapp.deliveryseperation.model.CeeReportData
import com.example.root.raincansellerapp.deliveryseperation.model.OrderTypeTitleModel

import java.util.ArrayList

class CeeReportAdapter(private val mContext: Context, private var ceeReportData:ArrayList<CeeReportData>?):RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    /**
     * These are the row kind codes. Each list entry carries one of them in viewType, and the same
     * values steer both holder creation and binding.
     */
    companion object {
        val TITLE_DETAILS:Int=1
        val CONTENT_DETAILS:Int=2
    }

    inner class TitleViewHolder(itemView:View):RecyclerView.ViewHolder(itemView){

        internal var mTitle:TextView=itemView.findViewById<TextView>(R.id.title_label)
    }

    inner class ContentViewHolder(itemView: View):RecyclerView.ViewHolder(itemView){
        internal var tvCee:TextView=itemView.findViewById(R.id.cee_txt)

        internal var tvOrders:TextView=itemView.findViewById(R.id.orders_txt)
        internal var tvApartment:TextView=itemView.findViewById(raincan.raincanpurchase.R.id.apartment_txt)
        internal var tvBlock:TextView=itemView.findViewById(raincan.raincanpurchase.R.id.block_txt)
    }

    /**
     * orders is passed through a string template, so its string form is shown whatever its type.
     * The other fields are assigned directly as text.
     */
    private fun setReportContent(holder:ContentViewHolder,ceeReportContentDto: CeeReportContentDto,ceeReportData: CeeReportData){
        holder.tvCee.text=ceeReportContentDto.ceeName
        holder.tvOrders.text="${ceeReportContentDto.orders}"
        holder.tvApartment.text=ceeReportContentDto.socityName
        holder.tvBlock.text=ceeReportContentDto.block
    }

    private fun setTitleDetails(holder: TitleViewHolder,titleModel: OrderTypeTitleModel,ceeReportData: CeeReportData){
        holder.mTitle.text=titleModel.mTitle
    }

    /**
     * The list is force-unwrapped here and in the other overrides, so it must be non-null whenever
     * the RecyclerView asks for a count, a type or a row.
     */
    override fun getItemCount(): Int {
        return ceeReportData!!.size
    }

    /**
     * Returns the entry's own viewType when it is one of the two known codes, and -1 for any other
     * value.
     */
    override fun getItemViewType(position: Int): Int {
        val ceeReportData:CeeReportData=this.ceeReportData!![position]
        if(ceeReportData.viewType==TITLE_DETAILS)return TITLE_DETAILS
        else if(ceeReportData.viewType== CONTENT_DETAILS)return CONTENT_DETAILS
        return -1
    }
    /**
     * Each cast matches the holder that onCreateViewHolder built for this same viewType. Entries
     * with any other viewType are left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val ceeReportData:CeeReportData=this.ceeReportData!![position]
        if(ceeReportData.viewType== TITLE_DETAILS){
            setTitleDetails(holder as TitleViewHolder,ceeReportData!!.orderTypeTitleModel,ceeReportData)
        }else if(ceeReportData.viewType== CONTENT_DETAILS){
            setReportContent(holder as ContentViewHolder,ceeReportData.ceeReportContentDto,ceeReportData)
        }
    }

    // Unknown view types yield no holder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var mHolder: RecyclerView.ViewHolder? =null
        // Both row layouts below are inflated with parent for layout params but not attached,
        // because RecyclerView attaches the holder's view itself.
        var mInflator= LayoutInflater.from(parent!!.context)
        if (viewType== TITLE_DETAILS){
            var mCardView: View=mInflator.inflate(R.layout.cee_report_title_label,parent,false)
            mHolder= TitleViewHolder(mCardView)

        }else if (viewType== CONTENT_DETAILS){
            var mCardView: View=mInflator.inflate(R.layout.cee_report_item_layout,parent,false)
            mHolder= ContentViewHolder(mCardView)

        }
        return mHolder!!
    }

}
