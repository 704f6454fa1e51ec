/*
 * Shows a list of items from an order detail response and lets the user pick some of them and
 * submit them for conversion into a sales order. setData fills the adapter and remembers the
 * order. The select-all box and the total label keep the selection and its price sum in step. The
 * submit button opens a warehouse selector dialog. That dialog asks the presenter for warehouses,
 * and the answer is shown in a choice dialog that records the chosen id. Confirming the selector
 * builds the shared submitData form and sends it through the presenter. A successful reply
 * broadcasts an event, shows the order number and resets the form.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dsr

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View

import butterknife.OnClick

import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerDSRComponent
import com.gartarel.zhidingbao.external.eventbus.events.EventSaleOrderTransformSuccess
import com.gartarel.zhidingbao.listener.IOnOrderChooseConditionListener
import com.gartarel.zhidingbao.mvp.contract.DSRContract
import com.gartarel.zhidingbao.mvp.model.entity.OrderSearchConditionEntry
import com.gartarel.zhidingbao.mvp.model.entity.dsr.ReturnItemBean
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SalesOrderBean
import com.gartarel.zhidingbao.mvp.model.entity.dsr.XDDetailBean
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityXDDetail
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.CGItemInfoAdapter
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.gartarel.zhidingbao.mvp.ui.widgets.dsr.WarehouseSelectorV1Dialog
import com.gartarel.zhidingbao.mvp.ui.widgets.dsr.XDSubmitSuccessDialog
import com.gartarel.zhidingbao.mvp.ui.widgets.order.OrderChooseConditionDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.utils.CalculateUtils

import kotlinx.android.synthetic.main.frg_cg_item_info.*

import org.greenrobot.eventbus.EventBus

/**
 * Implements DSRContract.View, so the presenter injected in setupFragmentComponent delivers its
 * responses to the override methods below.
 */
class FragmentCGItemInfo : BaseFragment<DSRPresenter>(), DSRContract.View {


    private var adapter: CGItemInfoAdapter? = null
    private var warehouseSelectorDialog: WarehouseSelectorV1Dialog? = null
    private var orderBean: SalesOrderBean? = null
    /**
     * Passed back into the selector on every submit, so a warehouse chosen earlier is still shown
     * the next time the dialog opens.
     */
    private var currentWarehouse: OrderSearchConditionEntry? = null
    private var warehouseDialog: OrderChooseConditionDialog? = null
    private var uomDialog: OrderChooseConditionDialog? = null
    /**
     * Set only when the user picks from the warehouse choice dialog, and null until then. It is
     * not cleared after a successful submit.
     */
    var choosed_warehouse_id: String? = null
    /**
     * A single form shared across steps: the selector fills comments, submitData() fills items,
     * warehouse and order, and it is replaced by a new instance after a successful conversion.
     */
    private var submitData: XDDetailBean.SubmitBean = XDDetailBean.SubmitBean()
    private var xDSubmitSuccessDialog: XDSubmitSuccessDialog? = null
    private var uoms: MutableList<OrderSearchConditionEntry> = arrayListOf()


    override fun getLayoutId(): Int = R.layout.frg_cg_item_info

    override fun initData(savedInstanceState: Bundle?) {
        recyclerview.layoutManager = LinearLayoutManager(mContext,RecyclerView.VERTICAL,false)
        this.adapter = CGItemInfoAdapter()
        recyclerview.adapter = this.adapter


        this.adapter!!.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(baseQuickAdapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                when (view!!.id) {
                }
            }
        })
    }

    /**
     * 仓库弹框选择
     */
    private fun getWarehouseSelectorDialog(): WarehouseSelectorV1Dialog {
        // Created lazily once, so the two listeners are attached only on the first call.
        if (warehouseSelectorDialog == null) {
            warehouseSelectorDialog = WarehouseSelectorV1Dialog(mContext)
            warehouseSelectorDialog!!.setHandlerClickListener { comments ->
                submitData.comments = comments
                // Comments are stored before submitData() runs, so they travel in the same request
                // as the items.
                submitData()
            }
            warehouseSelectorDialog!!.setSelectWarehouseListener {
                // Sends a null organisation number if setData has not yet supplied an order.
                mPresenter?.requestReturnWarehouseList(orderBean?.orgn_num)
            }
        }
        return warehouseSelectorDialog!!
    }

    /**
     * 提交转销售单
     */
    private fun submitData() {
        val res = adapter?.getSelectData()?.map {
            XDDetailBean.SubmitItemBean(it.item_id,
                it.xh_quantity,
                it.uom
            )
        }
        // An empty or null selection leaves item_list as it was instead of clearing it.
        if (res != null && res.isNotEmpty()) {
            submitData.item_list = res
        }
        submitData.warehouse_id = this.choosed_warehouse_id
        submitData.order_id = orderBean?.order_id
        mPresenter?.requestXDTransformXH(submitData)
    }

    /**
     * 转销售单成功
     */
    override fun onXDTransformXHResponse(entry: XDDetailBean.TransformResult?) {
        // A null result does nothing, so the form keeps its comments and items for another
        // attempt.
        if (entry != null) {
            EventBus.getDefault().post(EventSaleOrderTransformSuccess())
            getXDSubmitSuccessDialog().setOrderNum(entry.auto_bill_num).show()
            // Resetting after the dialog is shown keeps the next conversion from reusing this
            // form's comments or items; the chosen warehouse fields stay set.
            initSubmitData()
        }
    }

    /**
     * 初始化提交表单数据
     */
    private fun initSubmitData() {
        submitData = XDDetailBean.SubmitBean()
    }

    /**
     * 仓库列表返回，弹出仓库选择
     */
    override fun onReturnWarehouseListResponse(entry: ReturnItemBean.WarehouseResult?) {
        if (entry != null) {
            val list: MutableList<OrderSearchConditionEntry> = arrayListOf()

            // Each label joins name and number with a space, so name A and number 01 give "A 01";
            // a null field is printed as "null".
            for ((i, item) in entry.data_list.withIndex()) {
                list.add(OrderSearchConditionEntry("${item?.warehouse_name} ${item?.warehouse_num}", item?.warehouse_num, false, item?.warehouse_id))
            }
            // An empty list shows the no-permitted-warehouse error instead of an empty dialog.
            if (list.size > 0) {
                getWarehouseDialog().setAllDatas(list)
                getWarehouseDialog().show()
            } else {
                showErrrMsg("亲，未找到符合权限的仓库！！")
            }
        }
    }

    /**
     * 成功弹框
     */
    private fun getXDSubmitSuccessDialog(): XDSubmitSuccessDialog {
        if (xDSubmitSuccessDialog == null) {
            xDSubmitSuccessDialog = XDSubmitSuccessDialog(this.mContext)
            // Tapping the order number opens the sales order detail only when a number was
            // returned.
            xDSubmitSuccessDialog!!.handlerClickListener = { order_num ->
                if (order_num != null) {
                    ARouter.getInstance().build("/app/AC_SALE_ORDER_DETAIL").withString("order_num", order_num).navigation(mContext)
                }
            }
            xDSubmitSuccessDialog!!.handlerClickConformListener = {
                if (activity is ActivityXDDetail) {
                    (activity as ActivityXDDetail).startLoadData()
                }
            }
        }
        return this.xDSubmitSuccessDialog!!
    }

    /**
     * The view ids come from the com.gartarel.liduoquan R class, not this module's R.
     */
    @OnClick(com.gartarel.liduoquan.R.id.btn_submit,com.gartarel.liduoquan.R.id.cb_checked_all)
    fun onClickViews(v: View) {
        when (v.id) {
            com.gartarel.liduoquan.R.id.cb_checked_all -> {
                // Both branches recompute the total, because the set of selected rows has changed.
                if (cb_checked_all.isChecked){
                    adapter?.setSelectAll()
                    changePage()
                }else{
                    adapter?.cancelSelectAll()
                    changePage()
                }
            }
            com.gartarel.liduoquan.R.id.btn_submit -> {
                // With nothing selected the tap is ignored without any message.
                if ((adapter?.getSelectData()?.size ?: 0)>0){
                    if (adapter?.isSubmitQuantity() == true) {
                        getWarehouseSelectorDialog().setWarehouse(currentWarehouse)?.show()
                    } else {
                        showErrrMsg("亲，选择转销售单的商品数量不能为零")
                    }
                }
            }
        }
    }


    private fun getWarehouseDialog(): OrderChooseConditionDialog {
        if (warehouseDialog == null) {
            warehouseDialog = OrderChooseConditionDialog(mContext)
            warehouseDialog!!.setiOnOrderChooseConditionListener(object : IOnOrderChooseConditionListener {
                override fun onConditionChange(condition: OrderSearchConditionEntry?) {
                    currentWarehouse = condition
                    choosed_warehouse_id = condition?.id
                    // Updates the selector only if it already exists; the list is requested from
                    // that dialog, so it normally does.
                    warehouseSelectorDialog?.setWarehouse(condition)
                }
            })
        }
        return warehouseDialog!!
    }




    private fun changePage(){
        // Sums the selected rows as strings to two decimals. A row with uom_type 0 uses the piece
        // price and any other value uses the case price, so 3 units at a piece price of 2.50 add
        // 7.50.
        var total_amount="0.00"
        adapter?.getSelectData()!!.forEach {
            if (it.uom_type==0){
                total_amount= CalculateUtils.add2(total_amount,CalculateUtils.mul2(it.xh_quantity,it.piece_price_ti,2),2)
            }else{
                total_amount= CalculateUtils.add2(total_amount,CalculateUtils.mul2(it.xh_quantity,it.case_price_ti,2),2)
            }
        }
        tv_total_amount.text="¥$total_amount"
    }



    override fun setData(data: Any?) {
        if (data != null) {
            (data as XDDetailBean.ResponseResult).run {
               orderBean = order
               adapter?.setNewData(buy_item_list)
            }
        }
    }





    override fun showLoading() {
        super.showLoading()
    }

    override fun hideLoading() {
        super.hideLoading()
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        // Builds the Dagger component with this fragment as the view, which injects mPresenter.
        DaggerDSRComponent
            .builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this)
    }

    override fun showBalckMaskDialog() {
        super.showBalckMaskDialog()
    }

    override fun showErrrMsg(msg: String?) {
        // Shows the message in an error dialog with an empty title.
        DialogHelper.showErrorDialog(mContext, "", msg, null)
    }
}
