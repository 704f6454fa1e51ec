/*
 * Shows sale route entries as rows of one fixed height, colouring each row's name and count by
 * whether the entry is checked. The height is worked out once, when init runs from the
 * constructor's init block, so every later convert call reuses it. A different selection only
 * shows once the caller updates isChecked on the items and rebinds them.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import android.graphics.Color
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.SaleRouteEntry
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jess.arms.base.BaseApplication
import com.jess.arms.utils.ArmsUtils

class StoreLinePopAdapter : BaseQuickAdapter<SaleRouteEntry.RouteItem,BaseViewHolder>(R.layout.item_dg_store_line_pop){

    private var height = 0

    init{

        init()
    }

    private fun init(){

        val screWidth = ArmsUtils.getScreenWidth(BaseApplication.getInstance())

        // A quarter of the screen width, e.g. a 1080 px wide screen gives 270 px rows.
        height = screWidth / 4
    }

    override fun convert(helper: BaseViewHolder, item: SaleRouteEntry.RouteItem) {

        val rl_container : RelativeLayout = helper.getView(R.id.rl_container)
        // The cast assumes rl_container's parent is a LinearLayout; any other parent type throws
        // ClassCastException here.
        val params = rl_container.layoutParams as LinearLayout.LayoutParams
        params.height = height
        rl_container.layoutParams = params

        // Checked entries are drawn in orange and all others in grey.
        if(item.isChecked){

            helper.setTextColor(R.id.tv_name, Color.parseColor("#FF7D00"))
            helper.setTextColor(R.id.tv_num, Color.parseColor("#FF7D00"))

        }else{

            helper.setTextColor(R.id.tv_name, Color.parseColor("#FF999999"))
            helper.setTextColor(R.id.tv_num, Color.parseColor("#FF999999"))
        }

        helper.setText(R.id.tv_name,item.route_name)
        helper.setText(R.id.tv_num,item.route_num)

    }


}
