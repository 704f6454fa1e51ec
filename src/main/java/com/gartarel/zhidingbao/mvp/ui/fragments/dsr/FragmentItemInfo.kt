/*
 * Displays the details of one item: setData takes an ItemAnalysisBean and writes its fields into
 * the layout's TextViews. It uses an EmptyPresenter and sets up no injection, so it makes no
 * requests of its own.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dsr

import android.os.Bundle
import android.widget.TextView

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.dsr.ItemAnalysisBean
import com.gartarel.zhidingbao.mvp.presenter.EmptyPresenter
import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent

class FragmentItemInfo : BaseFragment<EmptyPresenter>() {

    override fun getLayoutId(): Int = R.layout.frg_item_info

    /**
     * Nothing to prepare here, because all content arrives through setData.
     */
    override fun initData(savedInstanceState: Bundle?) {

    }

    /**
     * Null data leaves the views unchanged, and any type other than ItemAnalysisBean throws on the
     * cast. requireView throws if the view is not created yet, so this must run after the layout
     * is inflated.
     */
    override fun setData(data: Any?) {
        data?.let { it ->
            val customer = it as ItemAnalysisBean

            requireView().findViewById<TextView>(R.id.tv_bar_code01).text = customer.item_key
            requireView().findViewById<TextView>(R.id.tv_product_name).text = customer.manufacturer_name
            requireView().findViewById<TextView>(R.id.tv_dt_name).text = customer.vendor_name
            requireView().findViewById<TextView>(R.id.tv_category_name).text = customer.category_name
            requireView().findViewById<TextView>(R.id.tv_brand_name).text = customer.brand_name
            requireView().findViewById<TextView>(R.id.tv_series).text = customer.series_name
            requireView().findViewById<TextView>(R.id.tv_price_rank_name).text = customer.price_rank_name
            requireView().findViewById<TextView>(R.id.tv_item_property_name).text =
                customer.item_property_name
            // The day count gets the 天 suffix, so 180 is shown as "180天".
            requireView().findViewById<TextView>(R.id.tv_shelf_life_days).text = "${customer.shelf_life_days}天"
            requireView().findViewById<TextView>(R.id.tv_case_bar_code).text = customer.case_bar_code

        }
    }


    override fun setupFragmentComponent(appComponent: AppComponent) {
    }

}
