/*
 * Gives items the two-page screen the customer sort screen gives customers. It reuses that
 * screen's layout and showTabs, loads the month's items through requestItemOverallB, and edits
 * groups under the property name ItemGroup. The item response feeds the item page, and the group
 * list goes to both pages. An EventGroupItemUpdate requests the ItemGroup list again.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerDSRComponent
import com.gartarel.zhidingbao.external.eventbus.events.EventGroupItemUpdate
import com.gartarel.zhidingbao.mvp.base.ActivityBase
import com.gartarel.zhidingbao.mvp.contract.DSRContract
import com.gartarel.zhidingbao.mvp.model.entity.dsr.CustomerPropBean
import com.gartarel.zhidingbao.mvp.model.entity.dsr.ItemOverallBean
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter
import com.gartarel.zhidingbao.mvp.ui.fragments.dsr.FragmentGroupEdit
import com.gartarel.zhidingbao.mvp.ui.fragments.dsr.FragmentItemEdit
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.utils.DMG
import kotlinx.android.synthetic.main.activity_customer_sort_setting.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 商品排序与分组: the items of the month in weight order, and the item groups.
 */
@Route(path = "/app/ACTIVITY_GOODS_SORT")
class ActivityGoodsSort : ActivityBase<DSRPresenter>(), DSRContract.View {

    private val fragmentItemEdit = FragmentItemEdit()
    private val fragmentGroupEdit = FragmentGroupEdit()

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerDSRComponent.builder().appComponent(appComponent).view(this).build().inject(this)
    }

    /**
     * This screen shares the customer screen's layout, so tv_top_bar, layout_content, rg_tabs and
     * rb_sort must stay in it for both screens.
     */
    override fun initView(savedInstanceState: Bundle?): Int = R.layout.activity_customer_sort_setting

    override fun initData(savedInstanceState: Bundle?) {
        tv_top_bar.setTitle("商品排序")
        fragmentItemEdit.setActivity(this)
        // The name must match the one used in the two group-list requests below.
        fragmentGroupEdit.setPropName("ItemGroup")
        ActivityCustomerSortSetting.showTabs(this, fragmentItemEdit, fragmentGroupEdit)
        mPresenter?.requestItemOverallB(ItemOverallBean.RequestParam().also { it.monthly = intent.getStringExtra("monthly") })
        mPresenter?.requestCustomPropList("ItemGroup")
    }

    override fun onItemOverallBResponse(entry: ItemOverallBean.ResponseResult?) {
        fragmentItemEdit.setData(entry?.data_list)
    }

    override fun onCustomPropListResponse(entry: CustomerPropBean.ResponseResult?) {
        // Each page receives its own copy of the group list, so one page's edits do not alter the
        // other's list.
        fragmentItemEdit.setPropData(entry?.data_list?.toMutableList())
        fragmentGroupEdit.setData(entry?.data_list?.toMutableList())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EventGroupItemUpdate) {
        mPresenter?.requestCustomPropList("ItemGroup")
    }

    override fun showErrrMsg(msg: String?) = DMG.show(msg)

    override fun getActivity() = this
}
