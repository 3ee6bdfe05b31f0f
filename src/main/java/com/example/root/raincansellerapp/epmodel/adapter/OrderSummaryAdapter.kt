/*
 * Shows rows of daily order counts taken from OrderDetailsDto entries, with a pagination loader
 * row, and calls OnClickAction.bottomReached when the last row binds so the caller can fetch more
 * and pass the longer list to updateAdapter. getItemViewType picks each row's kind from its
 * position, the public isLoading flag and the entry's own viewType. onCreateViewHolder builds a
 * matching holder, and onBindViewHolder fills only product rows.
 */
package com.example.root.raincansellerapp.epmodel.adapter

import android.content.Context
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.example.root.raincansellerapp.R
import com.example.root.raincansellerapp.epmodel.model.DailyOrderStatusDto
import com.example.root.raincansellerapp.epmodel.model.OrderDetailsDto
import com.example.root.raincansellerapp.v2.app.hic.Interface.OnClickAction

import java.util.ArrayList

/*
This class is used as adapter class for WPD Order, MDNR Order, Milk And Non Milk Order data
*/

class OrderSummaryAdapter(
    private val context: Context,
    private var productData: ArrayList<OrderDetailsDto>,
    var onClickAction: OnClickAction
)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The caller sets this flag; while it is true the last row keeps its own type instead of
     * becoming the loader.
     */
    var isLoading: Boolean = false


    override fun getItemCount(): Int {
        return productData.size
    }

    override fun getItemViewType(position: Int): Int {
        val orderDetailsDto: OrderDetailsDto = productData[position]
        // getItemCount adds no extra slot, so the loader takes the place of the last entry. For
        // example, with 11 entries and isLoading false, position 10 is a loader whatever its
        // viewType; with 10 or fewer entries no loader appears.
        return if (position == productData.size - 1 && !isLoading && productData.size > 10)
            VIEW_TYPE_LOADER
        else if (orderDetailsDto.viewType == VIEW_TYPE_PRODUCT)
            VIEW_TYPE_PRODUCT
        else if (orderDetailsDto.viewType == VIEW_TYPE_VIEW_MORE)
            VIEW_TYPE_VIEW_MORE
        else
            -1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type is computed again here, so loader rows skip binding just as they were created.
        if (getItemViewType(position) != VIEW_TYPE_LOADER) {
            val orderDetailsDto: OrderDetailsDto = productData[position]
            if (orderDetailsDto.viewType == VIEW_TYPE_PRODUCT) {
                val productViewHolder = holder as ProductViewHolder
                productViewHolder.bindData(context, orderDetailsDto)
            } else if (orderDetailsDto.viewType == VIEW_TYPE_VIEW_MORE) {
                val viewMoreProductsViewHolder = holder as ViewMoreProductsViewHolder
                viewMoreProductsViewHolder.bindData()
            }
        }
        // This runs on every bind of the last position, including rebinds after scrolling or
        // notifyDataSetChanged, so the receiver may get the same size more than once.
        if (position == (productData.size - 1))
            onClickAction.bottomReached(productData.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Stays null for VIEW_TYPE_VIEW_MORE and for -1, so those rows get a bare View created in
        // code.
        var viewHolder: RecyclerView.ViewHolder? = null
        val inflater = LayoutInflater.from(parent.context)
        when (viewType) {
            VIEW_TYPE_PRODUCT -> {
                val view =
                    inflater.inflate(R.layout.ui_v2_order_summary_details_layout, parent, false)
                viewHolder = ProductViewHolder(view)
            }
            VIEW_TYPE_VIEW_MORE -> {
            }
            VIEW_TYPE_LOADER -> {
                val view = LayoutInflater.from(context).inflate(
                    R.layout.ui_v2_pagination_loader_item,
                    parent, false)
                // The loader layout is wrapped in a ProductViewHolder, but it is never bound
                // because onBindViewHolder skips loaders.
                viewHolder = ProductViewHolder(view)
            }
        }
        return viewHolder ?: ViewMoreProductsViewHolder(View(parent.context))
    }

    fun updateAdapter(updatedProductsList: ArrayList<OrderDetailsDto>) {
        // The list reference is replaced and every row is redrawn; isLoading is not reset here.
        this.productData = updatedProductsList
        notifyDataSetChanged()
    }

    /**
     * The !! throws on a null view; onCreateViewHolder always passes an inflated, non-null view.
     */
    class ProductViewHolder(view: View?) :RecyclerView.ViewHolder(view!!) {
        fun bindData(context: Context, productDetails: OrderDetailsDto) {

            val product: DailyOrderStatusDto = productDetails.dailyOrderStatusDto
            // A null orderDate leaves the date view untouched.
            if (product.orderDate != null) {
                itemView.findViewById<AppCompatTextView>(R.id.date_text)
                    .text = "${product.orderDate}"
            }

            // Dashes appear only when all four counts are zero. If any count is non-zero, all four
            // are shown as numbers, so 0, 3, 0, 0 becomes "0", "3", "0", "0".
            if (product.wpdOrder == 0 && product.mdnrOrder == 0 && product.milkOrder == 0
                && product.nonmilkOrder == 0) {
                itemView.findViewById<AppCompatTextView>(R.id.wpd_text).text = "-"
                itemView.findViewById<AppCompatTextView>(R.id.mdnr_text).text = "-"
                itemView.findViewById<AppCompatTextView>(R.id.milk_text).text = "-"
                itemView.findViewById<AppCompatTextView>(R.id.nonmilk_text).text = "-"
            } else {
                itemView.findViewById<AppCompatTextView>(R.id.wpd_text).text = "${product.wpdOrder}"
                itemView.findViewById<AppCompatTextView>(R.id.mdnr_text).text = "${product.mdnrOrder}"
                itemView.findViewById<AppCompatTextView>(R.id.milk_text).text = "${product.milkOrder}"
                itemView.findViewById<AppCompatTextView>(R.id.nonmilk_text).text = "${product.nonmilkOrder}"
            }
        }
    }

    class ViewMoreProductsViewHolder(view: View?) :RecyclerView.ViewHolder(view!!) {
        fun bindData() {

        }
    }

    /**
     * Entries carry values 1 or 2 in their viewType; 3 is only given out by position in
     * getItemViewType.
     */
    companion object {
        val VIEW_TYPE_PRODUCT = 1
        val VIEW_TYPE_VIEW_MORE = 2
        val VIEW_TYPE_LOADER = 3
    }
}
