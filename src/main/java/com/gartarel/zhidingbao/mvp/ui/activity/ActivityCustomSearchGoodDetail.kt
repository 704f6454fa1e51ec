/*
 * Shows one search-result product. initData reads goodItem, which the Autowired class filled in
 * beforehand, and writes the name, item number, case barcode, packing spec and supplier name into
 * five TextViews. It also loads item_img into iv_image through AppImageLoader. Every read uses
 * goodItem!!, so initData throws if goodItem is still null.
 */
package com.gartarel.zhidingbao.mvp.ui.activity

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.widget.ImageView
import android.widget.TextView

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.external.imageloader.AppImageLoader
import com.gartarel.zhidingbao.mvp.model.entity.CustomSearchResponse
import com.gartarel.zhidingbao.mvp.presenter.EmptyPresenter
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.statubar.StatusBarUtil
import com.norvezo.moduleresource.view.TopView

class ActivityCustomSearchGoodDetail : BaseActivity<EmptyPresenter>() {

    // Filled in by ActivityCustomSearchGoodDetail$$ARouter$$Autowired
    @JvmField
    var goodItem: CustomSearchResponse.CustomSearchGoodItem? = null

    override fun setupActivityComponent(appComponent: AppComponent) {
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.layout_main_custom_search_good_detail
    }

    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtil.setStatuBarAndFontColor(this, ContextCompat.getColor(mContext, R.color.public_c_title_bg_second), false)
        findViewById<TopView>(R.id.tv_top_bar)!!.setTitle("商品详情")
        findViewById<TextView>(R.id.tv_text1)!!.text = "商品：${goodItem!!.item_name}"
        findViewById<TextView>(R.id.tv_text2)!!.text = "条码：${goodItem!!.item_num}"
        findViewById<TextView>(R.id.tv_text3)!!.text = "编码：${goodItem!!.case_bar_code}"
        // The spec line combines four fields: case_conversion_rate 12, piece_uom P, case_uom C and
        // min_order_quantity 6 render as "规格：12P/C（每6P起订）".
        findViewById<TextView>(R.id.tv_text4)!!.text = "规格：${goodItem!!.case_conversion_rate}${goodItem!!.piece_uom}/${goodItem!!.case_uom}（每${goodItem!!.min_order_quantity}${goodItem!!.piece_uom}起订）"
        findViewById<TextView>(R.id.tv_text5)!!.text = "供应商：${goodItem!!.dt_name}"
        // The image comes from the same goodItem, so it always matches the texts set above.
        AppImageLoader.getInstance().displayImageNoTransform(goodItem!!.item_img, findViewById<ImageView>(R.id.iv_image))
    }

    /**
     * showLoading and hideLoading only forward to BaseActivity.
     */
    override fun showLoading() {
        super.showLoading()
    }

    override fun hideLoading() {
        super.hideLoading()
    }

}
