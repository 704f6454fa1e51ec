package com.gartarel.zhidingbao.mvp.ui.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerMallComponent
import com.gartarel.zhidingbao.mvp.contract.MallContract
import com.gartarel.zhidingbao.mvp.model.entity.OrderDetailEntry
import com.gartarel.zhidingbao.mvp.presenter.MallPresenter
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import kotlinx.android.synthetic.main.layout_mall_order_detail_v1.*

/**
 * 订单详情 (preorder.get) of the order named by trans_id.
 */
class ActivityOrderDetailV1 : BaseActivity<MallPresenter>(), MallContract.View {

    @Autowired
    @JvmField
    var trans_id: String? = null

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerMallComponent.builder().appComponent(appComponent).view(this).build().inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.layout_mall_order_detail_v1

    override fun initData(savedInstanceState: Bundle?) {
        mPresenter?.requestOrderDetailV1(trans_id)
    }

    override fun onOrderDeatilRespV1(entry: OrderDetailEntry) {
        od_header.setData(entry)
        od_address.setDetailEntry(entry)
        od_goods.setDetailEntry(entry)
        od_pay.setDetailEntry(entry)
        od_ship.setDetailEntry(entry)
    }

    fun onClickViews(v: View) {
        if (v.id == R.id.img_esc) finish()
    }

    override fun showErrrMsg(msg: String?) {
        DialogHelper.showErrorDialog(this, "提示", msg, null)
    }

    override fun getActivity(): Activity = this
}
