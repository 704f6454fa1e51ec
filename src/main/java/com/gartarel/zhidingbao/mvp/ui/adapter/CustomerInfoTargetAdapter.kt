/*
 * Shows a customer's indicator cards in a RecyclerView, using three layouts chosen by each row's
 * targetType. getItemViewType turns the type into an int code, onCreateViewHolder inflates the
 * matching layout and holder, and onBindViewHolder passes the row's data according to the holder
 * class. Dealings and stock holders report a picked date string, which is forwarded with the row's
 * itemType through onItemDateListener. setNewData replaces all rows and redraws the whole list.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.CustomerSalesItem
import com.gartarel.zhidingbao.mvp.ui.adapter.holder.CustomerDealingsHolder
import com.gartarel.zhidingbao.mvp.ui.adapter.holder.CustomerStockHolder
import com.gartarel.zhidingbao.mvp.ui.adapter.holder.CustomerTargetHolder

class CustomerInfoTargetAdapter(private val mContext: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Receives the date string and the row's itemType from dealings and stock rows; target rows
     * never call it.
     */
    var onItemDateListener:((String,Int?)->Unit)?=null
    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        var holder:RecyclerView.ViewHolder?=null
        when(i) {
            TYPE_SALE_TARGET -> {
                val view = LayoutInflater.from(mContext).inflate(R.layout.customer_info_target_01, viewGroup, false)
                holder = CustomerTargetHolder(view)
            }
            TYPE_DEALINGS_DETAIL -> {
                val view = LayoutInflater.from(mContext).inflate(R.layout.customer_info_target_02, viewGroup, false)
                holder = CustomerDealingsHolder(view)
            }
            TYPE_STOCK_DETAIL -> {
                val view = LayoutInflater.from(mContext).inflate(R.layout.customer_info_target_03, viewGroup, false)
                holder = CustomerStockHolder(view)
            }
        }
        // Any other code, including 0 for an unmapped targetType, leaves holder null and makes
        // creation throw.
        if (holder==null)throw NullPointerException()
        return holder
    }
    /**
     * Null until setNewData runs, and getItemCount treats null as an empty list.
     */
    private var rowItems : List<CustomerSalesItem>? = null
    /**
     * 总行数
     */
    override fun getItemCount(): Int {
        return rowItems?.size ?: 0
    }


    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        when {
            viewHolder is CustomerTargetHolder -> viewHolder.setData(rowItems?.get(i)?.data)
            viewHolder is CustomerDealingsHolder -> {
                viewHolder.setData(rowItems?.get(i)?.data)
                // The lambda reads the row at index i again when it fires, so it reports the
                // itemType from the list current at that moment.
                viewHolder.onDateListener = { it ->
                    onItemDateListener?.invoke(it,rowItems?.get(i)?.itemType)
                }
            }
            viewHolder is CustomerStockHolder -> {
                viewHolder.setData(rowItems?.get(i)?.data)
                viewHolder.onDateListener = { it ->
                    onItemDateListener?.invoke(it,rowItems?.get(i)?.itemType)
                }
            }
        }
    }



    /**
     * 获取每行的类型
     */
    override fun getItemViewType(position: Int): Int {
        // The non-null assertion holds while positions come from getItemCount, which is 0 when
        // rowItems is null.
        val row = rowItems!![position]
        return when (row.targetType) {
            CustomerSalesItem.TargetType.SALE_TARGET -> TYPE_SALE_TARGET
            CustomerSalesItem.TargetType.DEALINGS_DETAIL -> TYPE_DEALINGS_DETAIL
            CustomerSalesItem.TargetType.STOCK_DETAIL -> TYPE_STOCK_DETAIL
            else -> 0
        }
    }

    fun setNewData( rows:List<CustomerSalesItem>?)
    {
        this.rowItems = rows
        // Redraws every row with no diffing, even if only one row changed.
        notifyDataSetChanged()
    }

    companion object {
        /**
         * The codes only need to be distinct; stock uses 2 and dealings uses 3.
         */
        private val TYPE_SALE_TARGET = 1
        private val TYPE_DEALINGS_DETAIL = 3
        private val TYPE_STOCK_DETAIL = 2
    }
}
