/*
 * Shows two tabbed pages for one month: the month's customers for ordering, and the customer
 * groups kept under the property name CustomerGroup. initData wires both fragments, installs them
 * through showTabs and sends two presenter requests. The presenter answers through
 * onSalesCustomerOverAllBResponse, which feeds the customer page, and through
 * onCustomPropListResponse, which hands the group list to both pages. An EventGroupItemUpdate from
 * the bus asks for the group list again, so both pages pick up group edits.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr

import android.os.Bundle
import android.support.v4.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerDSRComponent
import com.gartarel.zhidingbao.external.eventbus.events.EventGroupItemUpdate
import com.gartarel.zhidingbao.mvp.base.ActivityBase
import com.gartarel.zhidingbao.mvp.contract.DSRContract
import com.gartarel.zhidingbao.mvp.model.entity.dsr.CustomerOverallBBean
import com.gartarel.zhidingbao.mvp.model.entity.dsr.CustomerPropBean
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter
import com.gartarel.zhidingbao.mvp.ui.fragments.dsr.FragmentCustomerEdit
import com.gartarel.zhidingbao.mvp.ui.fragments.dsr.FragmentGroupEdit
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.utils.DMG
import kotlinx.android.synthetic.main.activity_customer_sort_setting.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 客户排序与分组: the customers of the month in weight order, and the customer groups.
 */
@Route(path = "/app/ACTIVITY_CUSTOMER_SORT_SETTING")
class ActivityCustomerSortSetting : ActivityBase<DSRPresenter>(), DSRContract.View {

    private val fragmentCustomerEdit = FragmentCustomerEdit()
    private val fragmentGroupEdit = FragmentGroupEdit()

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerDSRComponent.builder().appComponent(appComponent).view(this).build().inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.activity_customer_sort_setting

    override fun initData(savedInstanceState: Bundle?) {
        tv_top_bar.setTitle("客户排序")
        fragmentCustomerEdit.setActivity(this)
        // The group page edits the property named here. The request below and the event reload use
        // the same name, so all three must match.
        fragmentGroupEdit.setPropName("CustomerGroup")
        showTabs(this, fragmentCustomerEdit, fragmentGroupEdit)
        // The monthly extra is passed on as it stands. When it is missing, monthly is null in the
        // request.
        mPresenter?.requestSalesCustomerOverAllB(CustomerOverallBBean.RequestParam().also { it.monthly = intent.getStringExtra("monthly") })
        mPresenter?.requestCustomPropList("CustomerGroup")
    }

    override fun onSalesCustomerOverAllBResponse(entry: CustomerOverallBBean.ResponseResult?) {
        fragmentCustomerEdit.setData(entry?.data_list)
    }

    override fun onCustomPropListResponse(entry: CustomerPropBean.ResponseResult?) {
        // Each fragment gets its own copy from toMutableList, so changes one page makes to its
        // list do not alter the other page's list. A null response gives null to both.
        fragmentCustomerEdit.setPropData(entry?.data_list?.toMutableList())
        fragmentGroupEdit.setData(entry?.data_list?.toMutableList())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EventGroupItemUpdate) {
        mPresenter?.requestCustomPropList("CustomerGroup")
    }

    override fun showErrrMsg(msg: String?) = DMG.show(msg)

    override fun getActivity() = this

    companion object {
        /** The sort page and the groups page under the two tabs of a sort screen, in place of any restored after a rotation. */
        fun showTabs(activity: ActivityBase<*>, sort: Fragment, groups: Fragment) {
            // Removing every fragment held in layout_content first leaves exactly the two passed
            // in. commitNow runs the add before showTabs returns, so the later show/hide commits
            // find both fragments attached.
            activity.supportFragmentManager.beginTransaction()
                .apply { activity.supportFragmentManager.fragments.filter { it.id == R.id.layout_content }.forEach { remove(it) } }
                .add(R.id.layout_content, sort).add(R.id.layout_content, groups).hide(groups).commitNow()
            activity.findViewById<android.widget.RadioGroup>(R.id.rg_tabs).setOnCheckedChangeListener { _, id ->
                activity.supportFragmentManager.beginTransaction().apply {
                    // Any checked id other than rb_sort shows the groups page.
                    if (id == R.id.rb_sort) show(sort).hide(groups) else show(groups).hide(sort)
                }.commit()
            }
        }
    }
}
