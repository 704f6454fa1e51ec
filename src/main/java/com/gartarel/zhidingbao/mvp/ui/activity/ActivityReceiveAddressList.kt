/*
 * Lists the user's receiving addresses through UserPresenter and reloads them in every onResume,
 * so the list is fresh after the user comes back from the add or edit screen. Row buttons open the
 * edit screen with the address, delete after a confirmation, or flip the default flag by sending
 * the whole address back. A successful delete or update triggers another load. In choose mode,
 * tapping a row returns it and closes the screen.
 */
package com.gartarel.zhidingbao.mvp.ui.activity

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerUserComponent
import com.gartarel.zhidingbao.mvp.contract.UserContract
import com.gartarel.zhidingbao.mvp.model.entity.ReceiveAddreEntry
import com.gartarel.zhidingbao.mvp.presenter.UserPresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.UserReceiveAddrAdapter
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.statubar.StatusBarUtil
import com.norvezo.moduleresource.view.TopView

/**
 * The user's receiving addresses: add, edit, delete and make default. With isChoose a tapped row
 * goes back to the caller as receiveAddressEntry.
 */
class ActivityReceiveAddressList : BaseActivity<UserPresenter>(), UserContract.View {

    /**
     * ARouter injects this. When it is false, the screen only manages addresses and row taps do
     * nothing.
     */
    @JvmField
    @Autowired
    var isChoose: Boolean = false

    private val addrAdapter = UserReceiveAddrAdapter()

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerUserComponent.builder().appComponent(appComponent).view(this).build().inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.layout_mall_me_address_list

    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtil.setStatuBarAndFontColor(this, ContextCompat.getColor(mContext, R.color.public_c_title_bg_second), false)
        findViewById<TopView>(R.id.tv_top_bar).setTitle(if (isChoose) "选择收货地址" else "收货地址")
        val recycler = findViewById<RecyclerView>(R.id.rl_recycler)
        recycler.layoutManager = LinearLayoutManager(mContext)
        recycler.adapter = addrAdapter
        addrAdapter.setOnItemClickListener { _, _, position ->
            if (isChoose) {
                // The address goes back as a result extra; finish comes next, so the caller gets
                // RESULT_OK with the chosen row.
                setResult(Activity.RESULT_OK, Intent().putExtra("receiveAddressEntry", addrAdapter.getItem(position)))
                finish()
            }
        }
        addrAdapter.setOnItemChildClickListener { _, view, position ->
            val item = addrAdapter.getItem(position)!!
            when (view.id) {
                // The add screen is reused for editing: it receives the whole address plus isEdit
                // set to true.
                R.id.tv_edit -> ARouter.getInstance().build("/app/ACTIVITY_URL_USER_ADDRESS_ADD")
                        .withSerializable("entry", item)
                        .withBoolean("isEdit", true)
                        .navigation(mContext)
                // The negative listener does nothing, so cancelling only closes the dialog;
                // deletion runs only on confirm.
                R.id.tv_delete -> DialogHelper.showNomalDialog(mContext, "提示", "确定删除该地址吗？",
                        DialogInterface.OnClickListener { _, _ -> mPresenter!!.requestDeleteReceiveAddr(item.addr_id) },
                        DialogInterface.OnClickListener { _, _ -> })
                // The update sends every field of the address, not just the flag; null level-4 and
                // level-5 region fields are sent as empty strings, and province_num goes under the
                // key "region_num". def_flag flips: "Y" or "y" becomes "N", and anything else,
                // null included, becomes "Y".
                R.id.switch_bind -> mPresenter!!.requestUpdateUserAddr(hashMapOf<String, Any>(
                        "addr_id" to item.addr_id, "contact_name" to item.contact_name, "phone_mobile" to item.phone_mobile,
                        "region_num" to item.province_num, "city_num" to item.city_num, "district_num" to item.district_num,
                        "region_num_lv4" to (item.region_num_lv4 ?: ""), "region_name_lv4" to (item.region_name_lv4 ?: ""),
                        "region_num_lv5" to (item.region_num_lv5 ?: ""), "region_name_lv5" to (item.region_name_lv5 ?: ""),
                        "addr" to item.addr, "def_flag" to if ("Y".equals(item.def_flag, true)) "N" else "Y"))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // initData never requests the list, so this reload also provides the first display.
        mPresenter!!.requestReceiveAddList()
    }

    fun onClickViews(v: View) {
        // Every click routed here opens the add screen without the edit extras, whichever view was
        // tapped.
        ARouter.getInstance().build("/app/ACTIVITY_URL_USER_ADDRESS_ADD").navigation(mContext)
    }

    override fun getActivity(): Activity = this

    override fun onReceiveAddressListResp(entry: ReceiveAddreEntry.ReceiveAddreEntryResponse) {
        addrAdapter.setNewData(entry.addr_list)
    }

    override fun onReceiveAddressDeleteSuccess() {
        // After a delete, the list is reloaded from the server instead of the row being removed
        // locally.
        mPresenter!!.requestReceiveAddList()
    }

    override fun onUserReceiveAddressUpdateSuccess() {
        mPresenter!!.requestReceiveAddList()
    }

    override fun showErrrMsg(msg: String?) {
        DialogHelper.showErrorDialog(mContext, "提示", msg, DialogInterface.OnClickListener { _, _ -> })
    }
}
