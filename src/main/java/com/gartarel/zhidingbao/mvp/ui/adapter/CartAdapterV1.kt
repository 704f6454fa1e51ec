/*
 * Shows shopping-cart rows in a RecyclerView from one flat list of CartRowItem, where each row's
 * rowTypeItem picks a view type and that type picks the layout and holder class. Binding hands
 * each holder its row's data and passes child clicks up through onChildItemClickListener together
 * with the row's adapter position. The same list is held by reference: setNewData stores the
 * caller's list, and data returns it. Further helpers read selection flags across rows and support
 * loading images in batches: getItemsByRange collects rows that have no image, and setDataImageUrl
 * writes the fetched URLs back and redraws that range.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.CartPromResponse
import com.gartarel.zhidingbao.mvp.model.entity.CartRowItem
import com.gartarel.zhidingbao.mvp.model.entity.ImageBean
import com.gartarel.zhidingbao.mvp.model.entity.PromSetItem
import com.gartarel.zhidingbao.mvp.model.entity.SearchGoodResponse
import com.gartarel.zhidingbao.mvp.ui.adapter.holder.CartHeaderViewHolder
import com.gartarel.zhidingbao.mvp.ui.adapter.holder.CartItemHeaderViewHolder
import com.gartarel.zhidingbao.mvp.ui.adapter.holder.EmptyItemViewHolder
import com.gartarel.zhidingbao.mvp.ui.adapter.holder.NormalItemViewHolder
import com.gartarel.zhidingbao.mvp.ui.adapter.holder.SetItemViewHolder

class CartAdapterV1(private val mContext: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Called with the clicked child view and the adapter position of its row; when null, child
     * clicks are dropped.
     */
    var onChildItemClickListener: ((View, Int) -> Unit)? = null

    /**
     * Stays null until setNewData is called; getItemCount then reports 0, so nothing is bound.
     */
    private var rowItems: MutableList<CartRowItem>? = null

    // View types: 1 normal row, 2 set row, 3 row header, 4 row footer, 5 cart header view
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // A holder is built only for the five CartRowItem constants; for any other type the when
        // yields null, and the trailing !! throws.
        return when (viewType) {
            CartRowItem.CART_ROW_NORMAL -> {
                NormalItemViewHolder(LayoutInflater.from(mContext)
                    .inflate(R.layout.item_cart_row_normal, viewGroup, false))
            }
            CartRowItem.CART_ROW_SET -> {
                SetItemViewHolder(LayoutInflater.from(mContext)
                    .inflate(R.layout.item_cart_row_set, viewGroup, false))
            }
            CartRowItem.CART_ROW_HEADER -> {
                CartHeaderViewHolder(LayoutInflater.from(mContext)
                    .inflate(R.layout.item_cart_row_header, viewGroup, false))
            }
            CartRowItem.CART_ROW_FOOTER -> {
                EmptyItemViewHolder(LayoutInflater.from(mContext)
                    .inflate(R.layout.item_cart_row_footer, viewGroup, false))
            }
            CartRowItem.CART_HEADER_VIEW -> {
                CartItemHeaderViewHolder(LayoutInflater.from(mContext)
                    .inflate(R.layout.layout_cart_header_view, viewGroup, false))
            }
            else -> {
                null
            }
        }!!
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The listener lambdas capture position at bind time; remove rebinds every row through
        // notifyDataSetChanged, so the captured positions do not fall behind the list.
        when (viewHolder) {
            is NormalItemViewHolder -> {
                val item = rowItems?.get(position)
                viewHolder.setData(item?.data)
                viewHolder.onChildItemClickListener = { view ->
                    onChildItemClickListener?.invoke(view, position)
                }
            }
            is SetItemViewHolder -> {
                val item = rowItems?.get(position)
                viewHolder.setData(item?.data)
                viewHolder.onChildItemClickListener = { view ->
                    onChildItemClickListener?.invoke(view, position)
                }
            }
            is CartHeaderViewHolder -> {
                val item = rowItems?.get(position)
                viewHolder.setData(item?.data)
                viewHolder.onChildItemClickListener = { view ->
                    onChildItemClickListener?.invoke(view, position)
                }
            }
            is EmptyItemViewHolder -> {
                // Footer rows get their data but no click forwarding.
                val item = rowItems?.get(position)
                viewHolder.setData(item?.data)
            }
            is CartItemHeaderViewHolder -> {
                val item = rowItems?.get(position)
                viewHolder.setData(item?.data)
                viewHolder.onChildItemClickListener = { view ->
                    onChildItemClickListener?.invoke(view, position)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return rowItems?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        // Turns the row's rowTypeItem into the int constants that onCreateViewHolder switches on.
        return when (rowItems!![position].rowTypeItem) {
            CartRowItem.RowTypeItem.CART_ROW_NORMAL -> CartRowItem.CART_ROW_NORMAL
            CartRowItem.RowTypeItem.CART_ROW_SET -> CartRowItem.CART_ROW_SET
            CartRowItem.RowTypeItem.CART_ROW_HEADER -> CartRowItem.CART_ROW_HEADER
            CartRowItem.RowTypeItem.CART_ROW_FOOTER -> CartRowItem.CART_ROW_FOOTER
            CartRowItem.RowTypeItem.CART_HEADER_VIEW -> CartRowItem.CART_HEADER_VIEW
            else -> 0
        }
    }

    /**
     * Keeps the caller's list itself, so later changes the caller makes to that list show up here;
     * a null list empties the adapter.
     */
    fun setNewData(list: MutableList<CartRowItem>?) {
        rowItems = list
        notifyDataSetChanged()
    }

    val data: MutableList<CartRowItem>?
        get() = rowItems

    fun remove(position: Int) {
        // A position at or past the current count is ignored and no refresh is sent.
        if (position < itemCount) {
            rowItems?.removeAt(position)
            notifyDataSetChanged()
        }
    }

    /**
     * An empty or null list gives false. Otherwise header rows, matched by itemType, are counted
     * and compared with the headers whose isChecked is set: 3 headers with 3 checked gives true,
     * and with 2 checked gives false. A non-empty list with no header rows gives 0 == 0, so true.
     */
    fun isAllChecked(): Boolean {
        var result = false

        if ((rowItems?.size ?: 0) > 0) {
            val totalCount = rowItems?.filter { it.itemType == CartRowItem.CART_ROW_HEADER }?.count()
            val checkedCount = rowItems?.filter {
                it.itemType == CartRowItem.CART_ROW_HEADER
                        && (it.data as CartPromResponse.CartHeaderItem).isChecked
            }?.count()

            result = totalCount == checkedCount
        }

        return result
    }

    /**
     * Recomputed on every read: returns the normal rows with non-null data whose item_select is 1,
     * in list order.
     */
    val checkedGoodItems: MutableList<SearchGoodResponse.SearchGoodItem> get() {
        val items = mutableListOf<SearchGoodResponse.SearchGoodItem>()

        rowItems?.filter { it -> it.itemType == CartRowItem.CART_ROW_NORMAL }?.forEach { rowItem ->
            if (rowItem.data != null) {
                val item = rowItem.data as SearchGoodResponse.SearchGoodItem
                if (item.item_select == 1) {
                    items.add(item)
                }
            }
        }

        return items
    }

    fun getCheckedPromGoodItems(): MutableList<SearchGoodResponse.SearchGoodItem> {
        val items = mutableListOf<SearchGoodResponse.SearchGoodItem>()

        rowItems?.filter { it -> it.itemType == CartRowItem.CART_ROW_NORMAL }?.forEach { rowItem ->
            if (rowItem.data != null) {
                val item = rowItem.data as SearchGoodResponse.SearchGoodItem
                // Same as checkedGoodItems, but a selected item is kept only when its
                // prom_header_num is non-empty.
                if (item.item_select == 1 && !item.prom_header_num.isNullOrEmpty()) {
                    items.add(item)
                }
            }
        }

        return items
    }

    /**
     * Recomputed on every read: returns the set rows with non-null data whose item_select is 1.
     */
    val checkedSetItems: MutableList<PromSetItem> get() {
        val items = mutableListOf<PromSetItem>()

        rowItems?.filter { it -> it.itemType == CartRowItem.CART_ROW_SET }?.forEach { rowItem ->
            if (rowItem.data != null) {
                val item = rowItem.data as PromSetItem
                if (item.item_select == 1) {
                    items.add(item)
                }
            }
        }

        return items
    }

    /**
     * Both ends are inclusive, so 2..5 checks four rows, and each must be a valid index. Only rows
     * holding a SearchGoodItem with an empty item_img yield a request, built from item_num and
     * sub_dt_num.
     */
    fun getItemsByRange(startPosition: Int, endPosition: Int): MutableList<ImageBean.RequestParamItem> {
        val temp = ArrayList<ImageBean.RequestParamItem>()

        for (index in startPosition..endPosition) {
            val item = rowItems?.get(index)

            if (item?.data is SearchGoodResponse.SearchGoodItem) {
                val data = item?.data as SearchGoodResponse.SearchGoodItem
                if (data.item_img.isNullOrEmpty()) {
                    temp.add(ImageBean.RequestParamItem(data.item_num, data.sub_dt_num))
                }
            }
        }

        return temp
    }

    /**
     * Meant to be called with the same range passed to getItemsByRange. Each good with no image
     * takes the item_img of the first ImageBean that matches both sub_dt_num and item_num; goods
     * with no match keep their empty image.
     */
    fun setDataImageUrl(list: List<ImageBean>, startPosition: Int, endPosition: Int) {

        for (index in startPosition..endPosition) {
            val item = rowItems?.get(index)

            if (item?.data is SearchGoodResponse.SearchGoodItem) {
                val data = item?.data as SearchGoodResponse.SearchGoodItem
                if (data.item_img.isNullOrEmpty()) {
                    list.find { it.sub_dt_num == data.sub_dt_num && it.item_num == data.item_num }?.let {
                        data.item_img = it.item_img
                    }
                }
            }
        }

        // The count is the size of the inclusive range, so 2..5 refreshes 5 - 2 + 1 = 4 rows.
        notifyItemRangeChanged(startPosition, endPosition - startPosition + 1)
    }

}
