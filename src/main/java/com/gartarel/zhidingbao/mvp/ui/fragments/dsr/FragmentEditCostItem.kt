/*
 * Shows the cost items of a customer cost application as a list that the user can edit before
 * going on to the confirmation screen. The list is filled from the shared submit bean held by
 * CostApplyManage. When balances are shown and budget control is on, the presenter is asked for
 * fund balances, and the response is merged into those items. Row clicks open two lazily built
 * dialogs, which write an amount or a remark back into a row, and each change refreshes the count
 * and total in the footer. Edit mode swaps the footer for select-all and delete controls, and the
 * next button checks for zero amounts before it writes the list back to the bean and navigates on.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dsr

import android.content.DialogInterface
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View

import butterknife.OnClick

import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerDSRComponent
import com.gartarel.zhidingbao.external.eventbus.events.EventCustApCostAddUpdate
import com.gartarel.zhidingbao.mvp.base.FragmentBase
import com.gartarel.zhidingbao.mvp.contract.DSRContract
import com.gartarel.zhidingbao.mvp.model.entity.dsr.CustApBean
import com.gartarel.zhidingbao.mvp.model.entity.dsr.CustApSubmitBean
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityCustomerCostApply
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.CostItemAdapter
import com.gartarel.zhidingbao.mvp.ui.utils.CostApplyManage
import com.gartarel.zhidingbao.mvp.ui.utils.DSRCostHistory
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.gartarel.zhidingbao.mvp.ui.utils.ViewUtils
import com.gartarel.zhidingbao.mvp.ui.widgets.dsr.CustApModifyPriceDialog
import com.gartarel.zhidingbao.mvp.ui.widgets.dsr.EditCustApRemarkDialog
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.statubar.StatusBarUtil
import com.norvezo.moduleresource.utils.CalculateUtils

import java.util.ArrayList

import kotlinx.android.synthetic.main.frg_edit_cost_item.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FragmentEditCostItem : FragmentBase<DSRPresenter>(), DSRContract.View {

    /**
     * Created in initData(Bundle); every other method reaches it through safe calls, so nothing
     * happens before the view is set up.
     */
    private var mAdapter: CostItemAdapter? = null
    /**
     * Drives setMoreTxt: true shows the select and delete controls, false shows the total and
     * action buttons.
     */
    private var isEdit = false
    /**
     * Set once the list has first been filled, so view re-creation does not reload it, while
     * onHiddenChanged reloads only after this point.
     */
    private var isInit = false


    override fun getLayoutId(): Int {
        return R.layout.frg_edit_cost_item
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerDSRComponent.builder()
            .appComponent(appComponent)
            .view(this)
            .build().inject(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtil.setTranslucentStatus(activity)
        mContext?.let {
            StatusBarUtil.setStatuBarAndFontColor(
                activity!!, ContextCompat.getColor(it, R.color.dsc_main_bg_color), false
            )
        }

        tv_top_bar.setTitleBarBg(R.color.dsc_main_bg_color)
        tv_top_bar.setTitle("录入费用项")
        tv_top_bar.setOnEscClickListener { _ ->
            (activity as ActivityCustomerCostApply).naviToFragment(0)
        }
        setMoreTxt()
        tv_top_bar.showMoreTxt { _ ->
            isEdit = !isEdit
            setMoreTxt()
        }

        recyclerview.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        recyclerview.addItemDecoration(object : RecyclerView.ItemDecoration() {})
        mAdapter = CostItemAdapter()
        recyclerview.adapter = mAdapter
        // One listener handles all child clicks, and the clicked view id picks the action for the
        // row at position.
        mAdapter?.setOnItemChildClickListener { _, view, position ->

            val select = mAdapter?.data?.get(position)

            when (view.id) {

                R.id.tv_add_mark -> {

                    // The dialog keeps the position so its callback in getEditRemarkDialog updates
                    // the same row, and a null remark opens as blank.
                    getEditRemarkDialog().setPosition(position)?.setCurrentRemark(select?.comments?:"")?.show()
                }

                R.id.btn_checked -> {

                    if (select != null) {
                        // Flips between "1" and "0"; any value other than "1", including null,
                        // becomes "1".
                        select.is_select= if(select.is_select== "1") "0" else "1"
                    }

                    mAdapter?.notifyItemChanged(position)

                    // The footer is refreshed so the select-all checkbox follows the new
                    // selection.
                    setTotalAmount()
                }

                R.id.tv_amount -> {

                    // The dialog gets the row's balance and current amount, and its callback
                    // writes the new amount back through getModifyPriceDialog.
                    getModifyPriceDialog().setItemPosition(position)
                        ?.setData(select?.balance_amount, select?.amount)?.show()
                }
            }
        }

        if (!isInit) {
            initData()
            isInit = true
        }
    }

    private var modifyPriceDialog: CustApModifyPriceDialog? = null

    /**
     * Built on first use and reused afterwards, so the hide-balance and bc_ctrl_flag values passed
     * in are the ones read at that first call.
     */
    private fun getModifyPriceDialog():CustApModifyPriceDialog{
        if(modifyPriceDialog==null){
            modifyPriceDialog= CustApModifyPriceDialog(mContext!!,isHideBalance(),getSubmitBean()?.bc_ctrl_flag)
            // Replaces the row's amount with the entered string, then redraws the row and
            // recomputes the footer total.
            modifyPriceDialog?.iOnDSRModifyPriceBlock = {
                    it: String, position: Int ->
                mAdapter?.data?.get(position)?.amount=it
                mAdapter?.notifyItemChanged(position)
                setTotalAmount()
            }
        }
        return modifyPriceDialog!!
    }

    private var editRemarkDialog:EditCustApRemarkDialog?=null

    private fun getEditRemarkDialog():EditCustApRemarkDialog{
        if(editRemarkDialog==null){
            editRemarkDialog= EditCustApRemarkDialog(mContext!!)
            // Stores the remark on the row, using an empty string for null; the footer is not
            // touched because remarks do not affect the total.
            editRemarkDialog?.iOnEditRemarkListener = {remark, position ->
                mAdapter?.data?.get(position)?.comments= remark?:""
                mAdapter?.notifyItemChanged(position)
            }
        }
        return editRemarkDialog!!
    }


    private fun getSubmitBean(): CustApSubmitBean? {
        return CostApplyManage.getInstance().submitBean
    }

    private fun isHideBalance():String{
        // A missing setting counts as "Y", so balances are hidden unless the setting is explicitly
        // "N".
        return DSRCostHistory.getInstance.hideBalance?:"Y"
    }

    /**
     * Rebuilds the list from the submit bean and is called on first setup, reload, unhide and
     * add/update events.
     */
    private fun initData() {

        mAdapter?.bc_ctrl_flag = getSubmitBean()?.bc_ctrl_flag
        // A null or empty item_list shows the empty view.
        if ((getSubmitBean()?.item_list?.size ?: 0) == 0) {
            mAdapter?.setNewData(null)
            mContext?.let { rcy ->
                mAdapter?.setEmptyView(ViewUtils.getEmptyViewWithVisit2(rcy, "暂无费用项，请添加~"))
            }
        } else {

            // Because the nested if below is the body of this one, balances are requested only
            // when hideBalance is "N" and bc_ctrl_flag is "Y".
            mAdapter?.setNewData(getSubmitBean()?.item_list)

            if(isHideBalance()=="N")

            if (getSubmitBean()?.bc_ctrl_flag=="Y") {

                // The fund ids are joined with commas for one batch request; for example, ids 3
                // and 7 give "3,7".
                val prom_fund_id=getSubmitBean()?.item_list?.map { it.prom_fund_id }?.joinToString(",")

                prom_fund_id?.let {
                    // When the bean has no bc_id, the literal "N/A" is sent.
                    val bc_id=getSubmitBean()?.bc_id?:"N/A"
                    mPresenter?.requestApBalanceList("PROM_FUND", it,bc_id)
                }

            }
        }
        setTotalAmount()
    }

    fun reloadView(){
        initData()
    }

    /**
     * An empty list also forces edit mode off, so the delete controls disappear once the last item
     * is gone.
     */
    private fun setTotalAmount() {
        val totalCount = mAdapter?.data?.size ?: 0

        if (totalCount == 0) {
            isEdit = false
            setMoreTxt()
            total_amount.text = "0 项  ¥0.00"
            cb_checked_all.isChecked = false
        } else {
            cb_checked_all.isChecked = mAdapter?.isSelectAll == true
            // The item count and the amount both come from the adapter's current data, not from
            // the submit bean.
            total_amount.text = "${mAdapter?.data?.size} 项  ¥${mAdapter?.totalAmount}"
        }
    }


    /**
     * Copies each returned balance onto every item with the same prom_fund_id, then redraws the
     * whole list; items with no match keep their old balance.
     */
    override fun onApBalanceListResponse(entry: CustApBean.ResponseResult<*>?) {

        entry?.let {

            getSubmitBean()?.item_list?.forEach {it1->
                entry.data_list?.forEach {it2->
                    val fundItem = it2 as CustApBean.FundItem
                    if (it1.prom_fund_id==fundItem.prom_fund_id){
                        it1.balance_amount=fundItem.balance_amount
                    }
                }
            }
            mAdapter?.notifyDataSetChanged()
        }
    }


    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && isInit) {
        }
    }

    /**
     * When the fragment is shown again, edit mode is left and the list is rebuilt from the submit
     * bean, which may have changed elsewhere.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            if (isInit) {
                isEdit = false
                setMoreTxt()
                initData()
            }
        }
    }

    private fun setMoreTxt() {
        if (isEdit) {
            tv_top_bar.setMoreTxt("完成")
            layout_total.visibility = View.GONE
            btn_checked.visibility = View.VISIBLE
            layout_buttons.visibility = View.GONE
            btn_delete.visibility = View.VISIBLE
        } else {
            tv_top_bar.setMoreTxt("编辑")
            layout_total.visibility = View.VISIBLE
            btn_checked.visibility = View.GONE
            layout_buttons.visibility = View.VISIBLE
            btn_delete.visibility = View.GONE
        }

        // The adapter is told about the mode so its rows can show or hide their edit controls.
        mAdapter?.setIsEdit(isEdit)
    }

    @OnClick(
        R.id.btn_delete,
        R.id.btn_checked,
        R.id.btn_add_cost,
        R.id.btn_next)
    fun onClickViews(v: View) {
        when (v.id) {
            R.id.btn_add_cost -> {

                ARouter.getInstance().build("/app/ACTIVITY_ADD_COST_ITEM")
                    .withString("bc_id",getSubmitBean()?.bc_id)
                    .withString("bc_num",getSubmitBean()?.bc_num)
                    .withString("bc_name",getSubmitBean()?.bc_name)
                    .withString("ap_type",getSubmitBean()?.ap_type)
                    .withString("isHideBalance",isHideBalance())
                    .withString("bc_ctrl_flag",getSubmitBean()?.bc_ctrl_flag)
                    .navigation()
            }
            // Select-all works from the checkbox's current state: checked clears every row,
            // unchecked selects every row, and the checkbox is then flipped to match.
            R.id.btn_checked -> {
                if (cb_checked_all.isChecked) {
                    mAdapter?.data?.forEach {
                        it.is_select = "0"
                    }
                } else {
                    mAdapter?.data?.forEach {
                        it.is_select = "1"
                    }
                }
                mAdapter?.notifyDataSetChanged()
                cb_checked_all.isChecked = !cb_checked_all.isChecked
            }

            R.id.btn_delete -> {

                // The adapter supplies the selected rows; each one is removed from the list by
                // equality, and an empty selection does nothing.
                val deleteList=mAdapter?.deleteItems
                if ((deleteList?.size?:0)>0) {

                    deleteList?.forEach {
                        mAdapter?.data?.remove(it)
                    }

                    mAdapter?.notifyDataSetChanged()
                    setTotalAmount()

                }
            }

            R.id.btn_next -> {
                // An empty list blocks submission with an error dialog.
                if ((mAdapter?.data?.size?:0)==0) {
                    showErrrMsg("亲，还没选择费用项")
                } else {

                    // Collects the 1-based positions of rows whose amount equals zero, with a null
                    // amount counted as "0"; for example, amounts "10", "0", "5" give ["2"].
                    val pos=ArrayList<String>()

                    // positions are 1-based indexes into the full item list
                    mAdapter?.data?.forEachIndexed { index, custApSubmitItem ->
                        if (CalculateUtils.numberStringCompare(custApSubmitItem?.amount?:"0","0")==0) pos.add((index+1).toString())
                    }

                    if (pos.size>0){
                        showErrrMsg("亲，第 ${pos.joinToString()}项费用的值为零，\n无法提交，请修改后再提交")

                    }else{
                        // 提交费用项
                        getSubmitBean()?.item_list=mAdapter?.data
                        // Started for a result with request code 1001, so the activity receives
                        // the confirmation screen's outcome.
                        ARouter.getInstance()
                            .build("/app/ACTIVITY_CUSTOMER_COST_CONFIRM")
                            .withSerializable("submitBean", getSubmitBean())
                            .navigation(activity,1001)

                    }


                }
            }
        }
    }

    /**
     * Fires on the main thread after a cost item is added or updated, and rebuilds the list from
     * the submit bean.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventMethod(event: EventCustApCostAddUpdate) {
        initData()
    }

    override fun showLoading() {
        super.showLoading()
    }

    override fun hideLoading() {
        super.hideLoading()
    }

    override fun setData(data: Any?) {

    }


    override fun showBalckMaskDialog() {
        super.showBalckMaskDialog()
    }

    /**
     * A null message falls back to a default error text, and the dialog closes on its button.
     */
    override fun showErrrMsg(msg: String?) {
        DialogHelper.showErrorDialog(mContext, "", msg ?: "请求异常",
            DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })
    }

    override fun showNomalMsg(msg: String?) {
        DialogHelper.showSingleNomalDialog(mContext, "", msg,
            DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })
    }

}
