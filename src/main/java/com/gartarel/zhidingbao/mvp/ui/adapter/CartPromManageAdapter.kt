/*
 * Lists the cart's promotion options, each with a group name, a remark, and join and cancel icons.
 * Each icon is tinted red when its flag is set and grey otherwise. Taps on either icon go to the
 * child-click listener, and getSelectProm turns the current flags into a selection list for
 * CartPromManageDialog.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import android.graphics.Color
import android.widget.ImageView

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.CartPromResponse
import com.gartarel.zhidingbao.mvp.ui.widgets.cart.CartPromManageDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class CartPromManageAdapter : BaseQuickAdapter<CartPromResponse.PromALLOptionsItem, BaseViewHolder>(R.layout.item_cart_prom_manage) {


    override fun convert(helper: BaseViewHolder?, item: CartPromResponse.PromALLOptionsItem?) {
        if (helper != null) {
            // A null group name falls back to the literal "促销".
            helper.setText(
                R.id.tv_text_cu,
                if (item?.promotion_group_name != null) item?.promotion_group_name else "促销"
            )
            // Shows the remark, else prom_header_num, else an empty string.
            helper.setText(
                R.id.tv_text,
                if (item?.promotion_remark != null) item?.promotion_remark else item?.prom_header_num ?: ""
            )
            // Both branches set a tint, so a recycled row never keeps the previous item's colour.
            if (item?.is_join==true){
                (helper.itemView.findViewById<ImageView>(R.id.ic_join)).setColorFilter(Color.parseColor("#E73433"))
            }else{
                (helper.itemView.findViewById<ImageView>(R.id.ic_join)).setColorFilter(Color.parseColor("#666666"))
            }
            if (item?.is_cancel==true){
                (helper.itemView.findViewById<ImageView>(R.id.ic_cancel)).setColorFilter(Color.parseColor("#E73433"))
            }else{
                (helper.itemView.findViewById<ImageView>(R.id.ic_cancel)).setColorFilter(Color.parseColor("#666666"))
            }
            helper.addOnClickListener(R.id.ic_join)
            helper.addOnClickListener(R.id.ic_cancel)
        }

    }

    //0取消，1参与
    fun getSelectProm():List<CartPromManageDialog.PromSelectBean>{
        val list= arrayListOf<CartPromManageDialog.PromSelectBean>()
        data?.run {
            // Each item gives at most one entry, and join is tested first: an item with both flags
            // yields only (1, prom_header_num), and an item with neither is skipped.
            forEach {
                when{
                    it.is_join==true->{
                        list.add(CartPromManageDialog.PromSelectBean(1,it.prom_header_num))
                    }
                    it.is_cancel==true->{
                        list.add(CartPromManageDialog.PromSelectBean(0,it.prom_header_num))
                    }
                }
            }
        }
        return list
    }
}
