/*
 * Shows an offline goods catalogue as a list. The user can filter it by item number, barcode, name
 * or pinyin initials, change each row's quantity, unit and price, and stage the checked rows as
 * offline order goods. initData loads the goods from the local GreenDao store and asks the
 * presenter to download them only when that store is empty; onCustomOfflineGoodResp saves a
 * download and makes it the new source. mGoodArray holds the full list and mSearchResultArray
 * holds the current filter result, and the adapter shows one or the other. The unit and price
 * dialogs are built once and find their row again by adapter position.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.support.v4.app.ActivityCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.TextView

import butterknife.OnClick

import com.gartarel.liduoquan.R
import com.gartarel.zhidingbao.di.component.DaggerMallComponent
import com.gartarel.zhidingbao.external.eventbus.events.EventOfflineOrderNeedUpdated
import com.gartarel.zhidingbao.external.greendao.GreenDaoManager
import com.gartarel.zhidingbao.listener.IOnAddOfflineGoodClickListener
import com.gartarel.zhidingbao.mvp.contract.MallContract
import com.gartarel.zhidingbao.mvp.model.entity.GoodItemOffline
import com.gartarel.zhidingbao.mvp.model.entity.OrderGoodOffline
import com.gartarel.zhidingbao.mvp.presenter.MallPresenter
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityOfflineGoodList
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityOrderScan
import com.gartarel.zhidingbao.mvp.ui.adapter.OfflineGoodAdapter
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.gartarel.zhidingbao.mvp.ui.widgets.DSRModifyPriceDialog
import com.gartarel.zhidingbao.mvp.ui.widgets.user.ChooseOfflineGoodUnitDialog
import com.gartarel.zhidingbao.mvp.ui.widgets.view.EditTextField
import com.github.promeg.pinyinhelper.Pinyin
import com.jess.arms.base.BaseApplication
import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.listener.IOnPermisstionGrantListener
import com.norvezo.moduleresource.utils.AppUtils
import com.norvezo.moduleresource.utils.CalculateUtils
import com.norvezo.moduleresource.utils.DMG


import org.greenrobot.eventbus.EventBus

import timber.log.Timber

/**
 * Acts as the MallContract view for MallPresenter, which Dagger injects in setupFragmentComponent.
 */
class FragmentGoodOffline : BaseFragment<MallPresenter>(), MallContract.View {

    private var position: Int = 0
    /**
     * Refilled on every non-empty search so that the adapter can show it in place of mGoodArray
     * without changing the full list.
     */
    private var mSearchResultArray: MutableList<GoodItemOffline>? = null
    /**
     * Host callback that is told the number of goods whenever they are loaded from the store or
     * downloaded.
     */
    private var iOnOfflineGoodCountChanged: ActivityOfflineGoodList.IOnOfflineGoodCountChanged? = null

    /**
     * Built on first use by dsrModifyPriceDialog() and reused after that, so its listeners are
     * attached only once.
     */
    private var dsrModifyPriceDialog: DSRModifyPriceDialog? = null
    /**
     * Built on first use by chooseOfflineGoodUnitDialog() and reused after that.
     */
    private var chooseOfflineGoodUnitDialog: ChooseOfflineGoodUnitDialog? = null

    companion object {
        /**
         * Both values are set as plain fields rather than placed in an arguments bundle, so they
         * exist only on the instance built here.
         */
        fun newInstance(position: Int, iOnOfflineGoodCountChanged: ActivityOfflineGoodList.IOnOfflineGoodCountChanged?):
                FragmentGoodOffline {
            val fragment = FragmentGoodOffline()
            fragment.position = position
            fragment.iOnOfflineGoodCountChanged = iOnOfflineGoodCountChanged
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_good_offline_item
    }

    /**
     * Builds MallComponent with this fragment as the view, which fills mPresenter before initData
     * calls it.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerMallComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this)
    }

    /**
     * The order matters: the search watcher and the adapter are set up before the goods are
     * loaded, and the download request is made only after the adapter shows that the local store
     * had nothing.
     */
    override fun initData(savedInstanceState: Bundle?) {
        // Must be non-null before the first text change, because the watcher clears and refills
        // it.
        mSearchResultArray = arrayListOf()
        val etSearch = view!!.findViewById<EditTextField>(R.id.et_search)
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // An empty query restores the full list. Any other query rebuilds mSearchResultArray
            // from mGoodArray by testing the item number, both barcode fields and the name
            // (through filterName).
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val searchStr: String = s.toString()
                if (TextUtils.isEmpty(searchStr)) {
                    mAdapter?.setNewData(mGoodArray)
                } else {
                    mSearchResultArray?.clear()
                    mGoodArray?.let {
                        it.filter {
                            // filterName runs for every item before the OR, so the pinyin
                            // conversion happens even when the item number already matches.
                            var nameHasFlag = filterName(searchStr, it.item_name)

                            // && binds tighter than ||, so each barcode field is null-checked on
                            // its own before contains is called on it.
                            return@filter it.item_num.contains(searchStr) ||
                                    (it.piece_bar_code != null) && it.piece_bar_code.contains(searchStr) ||
                                    (it.piece_bar_code_suffix5 != null) && it.piece_bar_code_suffix5.contains(searchStr) ||
                                    nameHasFlag
                        }.forEach {
                            mSearchResultArray?.add(it)
                        }
                    }
                    mAdapter?.setNewData(mSearchResultArray)
                }
                // Refreshes the save label after the shown list is replaced.
                checkOrderNum()
            }
        })


        val rlRecycler = view!!.findViewById<RecyclerView>(R.id.rl_recycler)
        rlRecycler.layoutManager = LinearLayoutManager(mContext)
        mAdapter = OfflineGoodAdapter()
        rlRecycler.adapter = mAdapter
        // Here position is the adapter position of the tapped row and shadows the field of the
        // same name.
        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val item = mAdapter?.getItem(position)!!
            when (view.id) {
                R.id.cb_checked -> {
                    item.isChecked = !item.isChecked
                    mAdapter?.notifyItemChanged(position)
                    checkOrderNum()
                }
                R.id.bt_add -> {
                    // Raises the quantity by one order step from getOrderMinNum, treating an empty
                    // quantity as "0.00".
                    item.num = CalculateUtils.add(if (!item.num.isNullOrEmpty()) item.num else "0.00", getOrderMinNum(item), 2)
                    mAdapter?.notifyItemChanged(position)
                }
                R.id.bt_sub -> {
                    // Lowers the quantity by one order step but never to zero or below. With num
                    // "1" and a step of "1", the result parses to 0 and the handler returns, so
                    // the row keeps 1.
                    val quantity = if (!item.num.isNullOrEmpty()) item.num else "0.00"
                    val qr = CalculateUtils.sub1(quantity, getOrderMinNum(item), 2)
                    var qrNum = 0.toDouble()
                    try {
                        qrNum = qr.toDouble()
                        if (qrNum <= 0) {
                            return@setOnItemChildClickListener
                        }
                    } catch (e: Exception) {
                    }
                    // The == 0 branch is reached only when parsing qr threw, since a parsed value
                    // of 0 or less has already returned; in that case the quantity is cleared to
                    // "".
                    if (qrNum > 0) item.num = qr
                    else if (qrNum == 0.toDouble()) {
                        item.num = ""
                    }
                    mAdapter?.notifyItemChanged(position)
                }
                R.id.tv_good_quantity -> {
                    // The dialog writes the confirmed text as the row's new quantity, and the
                    // listener looks the row up again by the position it passed in.
                    DialogHelper.showAddOfflineGoodDialog(mContext, item, position, object : IOnAddOfflineGoodClickListener {
                        override fun onConfirm(buyItem1: OrderGoodOffline?, text: String, position: Int) {
                        }

                        override fun onConfirm(buyItem: GoodItemOffline?, text: String, position: Int) {
                            val item1 = mAdapter?.getItem(position)!!
                            item1.num = text
                            mAdapter?.notifyItemChanged(position)

                            // The keyboard is hidden half a second after confirming, on the UI
                            // thread.
                            view?.postDelayed({
                                AppUtils.hideSoftInput(activity)
                            }, 500)
                        }

                        override fun onCancel() {
                        }
                    })
                }
                R.id.tv_good_unit -> {
                    // The dialog gets both unit names and the row position so that its listener
                    // can find the row and compare the chosen unit with them.
                    chooseOfflineGoodUnitDialog().setData(item.piece_uom,
                            item.case_uom, position)
                    chooseOfflineGoodUnitDialog().show()
                }
                // Works out the price limits for the row's current unit. Without uom_price_list,
                // the net price min and max are multiplied by the piece or case conversion rate,
                // and allowBelowMin stays "". With the list, entry 0 is used for pieces and entry
                // 1 for cases.
                R.id.tv_modify_price -> {
                    var minPrice = ""
                    var maxPrice = ""
                    var allowBelowMin = ""
                    if (item.uom_price_list.isNullOrEmpty()) {
                        if (!item.isChooseCase) {
                            minPrice = CalculateUtils.mul(item.net_price_min, item.piece_conversion_rate, 2)
                            maxPrice = CalculateUtils.mul(item.net_price_max, item.piece_conversion_rate, 2)
                        } else {
                            minPrice = CalculateUtils.mul(item.net_price_min, item.case_conversion_rate, 2)
                            maxPrice = CalculateUtils.mul(item.net_price_max, item.case_conversion_rate, 2)
                        }
                    } else {
                        if (!item.isChooseCase) {
                            // get(0) cannot go out of range here, because the isNullOrEmpty check
                            // above has already ruled out an empty list.
                            minPrice = item.uom_price_list?.get(0)?.price_min ?: "0"
                            maxPrice = item.uom_price_list?.get(0)?.price_max ?: "0"
                            allowBelowMin = item.uom_price_list?.get(0)?.allow_below_min ?: "0"
                        } else {
                            // getOrNull is used because the list may have only one entry; a
                            // missing case entry falls back to "0".
                            minPrice = item.uom_price_list?.getOrNull(1)?.price_min ?: "0"
                            maxPrice = item.uom_price_list?.getOrNull(1)?.price_max ?: "0"
                            allowBelowMin = item.uom_price_list?.getOrNull(1)?.allow_below_min ?: "0"
                        }
                    }
                    // The position is kept on the dialog so that its confirm block can write
                    // dsr_price back to the right row.
                    dsrModifyPriceDialog().apply {
                        setData(minPrice, maxPrice, allowBelowMin)
                        setItemPosition(position)
                        show()
                    }
                }
            }

        }
        // May return null, in which case the adapter gets null data and the size check below
        // counts it as 0.
        mGoodArray = GreenDaoManager.getInstance(BaseApplication.getInstance())?.queryOfflineGoods()
        mAdapter?.setNewData(mGoodArray)
        onGoodCountChange()

        // Downloads the catalogue from the server only when the local store returned no goods;
        // tv_download forces a download at any time.
        if ((mAdapter?.getData()?.size ?: 0) == 0) {
            mPresenter?.requestCustomOfflineGoods()
        }
    }

    /**
     * Sets the save button label, adding the number of checked goods in parentheses when at least
     * one is checked.
     */
    fun checkOrderNum() {
        val checkSize = mAdapter?.getCheckedGoods()?.size ?: 0
        checkSize.let {
            if (it > 0) {
                view!!.findViewById<TextView>(R.id.tv_save_goods)?.text = "暂存商品（${checkSize}）"
            } else {
                view!!.findViewById<TextView>(R.id.tv_save_goods)?.text = "暂存商品"
            }
        }
    }

    /**
     * Each downloaded item starts at its min_order_quantity, or "1" when that is empty. The list
     * is then stored locally and becomes mGoodArray. An empty or null response leaves the list as
     * it was, but still reports the count.
     */
    override fun onCustomOfflineGoodResp(entry: List<GoodItemOffline>?) {
        val dataSize = entry?.size ?: 0
        if (dataSize > 0) {
            entry?.forEach {
                if (!it.min_order_quantity.isNullOrEmpty()) {
                    it.num = (it.min_order_quantity)
                } else {
                    it.num = ("1")
                }
            }
            GreenDaoManager.getInstance(BaseApplication.getInstance())?.insertOfflineGoods(entry!!)
            mGoodArray = entry
            mAdapter?.setNewData(mGoodArray)
        }
        onGoodCountChange()
    }

    /**
     * ButterKnife routes taps on the scan, save and download views here.
     */
    @OnClick(R.id.txt_scan, R.id.tv_save_goods, R.id.tv_download)
    fun onClickViews(v: View) {
        when (v.id) {
            R.id.txt_scan -> {
                // If any of the four permissions is missing, a dialog first explains why they are
                // needed and its button starts the presenter's permission check. Otherwise the
                // check runs at once. On both paths a grant opens the scanner for a result, which
                // onActivityResult handles.
                if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.VIBRATE) != PackageManager.PERMISSION_GRANTED
                        || ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                        || ActivityCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                        || ActivityCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    DialogHelper.showNomalDialog(mContext, "", mContext.getString(R.string.str_permision_4), "去开启", DialogInterface.OnClickListener { dialog, which ->
                        mPresenter?.checkPermssions(object : IOnPermisstionGrantListener {
                            override fun onGrant() {
                                val intent = Intent(mContext, ActivityOrderScan::class.java)
                                startActivityForResult(intent, FragmentHomeV1.REQUEST_CODE_SCAN_RESULT)
                            }

                            override fun onDeny() {
                            }
                        },
                                Manifest.permission.VIBRATE,
                                Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE)
                    }, null)
                } else {
                    mPresenter?.checkPermssions(object : IOnPermisstionGrantListener {
                        override fun onGrant() {
                            val intent = Intent(mContext, ActivityOrderScan::class.java)
                            startActivityForResult(intent, FragmentHomeV1.REQUEST_CODE_SCAN_RESULT)
                        }

                        override fun onDeny() {
                        }
                    },
                            Manifest.permission.VIBRATE,
                            Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE)
                }
            }
            // Uses getSelectGoods rather than the checked count shown on the label. An empty
            // selection shows an error and saves nothing.
            R.id.tv_save_goods -> {
                val goodItems = mAdapter?.getSelectGoods()
                val goodSize = goodItems?.size ?: 0
                if (goodSize > 0) {
                    copyPropeties(goodItems!!)
                    GreenDaoManager.getInstance(BaseApplication.getInstance())?.saveOfflineOrderGoods2(goodItems)
                    // Tells subscribers that the stored offline order changed, after the goods are
                    // saved and before the checks are cleared.
                    EventBus.getDefault().post(EventOfflineOrderNeedUpdated())
                    mAdapter?.clearGoodsChecked()
                    view!!.findViewById<TextView>(R.id.tv_save_goods)?.text = "暂存商品"
                    DMG.show("商品暂存成功")
                } else {
                    showErrrMsg("没有选择商品，或选择的商品没有选择数量")
                }
            }
            R.id.tv_download -> {
                mPresenter?.requestCustomOfflineGoods()
            }
        }
    }

    /**
     * The order step is min_order_quantity, or "1" when that is null or empty. In case mode the
     * step is divided by case_conversion_rate at scale 0, so the step follows the selected unit.
     */
    private fun getOrderMinNum(item: GoodItemOffline): String {
        var mNum: String = "1"
        if (item.min_order_quantity != null && item.min_order_quantity.isNotEmpty()) {
            mNum = item.min_order_quantity
        }
        if (item.isChooseCase) {
            mNum = CalculateUtils.div4(mNum, item.case_conversion_rate, 0)
        }
        return mNum
    }

    /**
     * Choosing the unit already in use only refreshes the row. Switching from case to piece
     * multiplies the quantity by case_conversion_rate, falls back to min_order_quantity when the
     * result is zero, and divides dsr_price by the rate at 8 places. Switching from piece to case
     * divides the quantity (or min_order_quantity when it is empty) at scale 0, uses "1" when the
     * result is zero, and multiplies dsr_price. This keeps the quantity and price consistent with
     * the unit.
     */
    private fun chooseOfflineGoodUnitDialog(): ChooseOfflineGoodUnitDialog {
        if (chooseOfflineGoodUnitDialog == null) {
            chooseOfflineGoodUnitDialog = ChooseOfflineGoodUnitDialog(mContext)
            chooseOfflineGoodUnitDialog?.setIOnChooseOfflineGoodUnitListener { chooseUom, position ->
                val item = mAdapter?.getItem(position)
                if (item?.piece_uom == chooseUom) {
                    if (item.isChooseCase) {
                        item.isChooseCase = false
                        item.num = CalculateUtils.mul(item.num, item.case_conversion_rate, 2)
                        if (item.num!!.toDouble() == 0.toDouble()) {
                            item.num = item.min_order_quantity
                        }
                        if (!item.dsr_price.isNullOrEmpty()) {
                            item.dsr_price = CalculateUtils.div(item.dsr_price, item.case_conversion_rate, 8)
                        }
                    }
                } else if (item?.case_uom == chooseUom) {
                    if (!item.isChooseCase) {
                        item.isChooseCase = true
                        val maxUnit = CalculateUtils.div4(if (TextUtils.isEmpty(item.num)) item.min_order_quantity
                                else item.num,
                                item.case_conversion_rate, 0)
                        item.num = maxUnit
                        if (item.num!!.toDouble() == 0.toDouble()) {
                            item.num = "1"
                        }
                        if (!item.dsr_price.isNullOrEmpty()) {
                            item.dsr_price = CalculateUtils.mul(item.dsr_price, item.case_conversion_rate, 8)
                        }
                    }
                }

                mAdapter?.notifyItemChanged(position)
            }
        }
        return chooseOfflineGoodUnitDialog!!
    }

    /**
     * Copies each catalogue item field by field into a new OrderGoodOffline marked as checked,
     * keeping the chosen unit, the edited price and the quantity.
     */
    private fun copyPropeties(goodItems: List<GoodItemOffline>): MutableList<OrderGoodOffline> {
        val goods = arrayListOf<OrderGoodOffline>()
        goodItems.forEach {
            val orderGood = OrderGoodOffline()
            orderGood.iid = it.iid
            orderGood.item_num = it.item_num
            orderGood.item_name = it.item_name
            orderGood.brand_num = it.brand_num
            orderGood.brand_name = it.brand_name
            orderGood.category_num = it.category_num
            orderGood.category_name = it.category_name
            orderGood.piece_bar_code = it.piece_bar_code
            orderGood.piece_bar_code_suffix5 = it.piece_bar_code_suffix5
            orderGood.piece_uom = it.piece_uom
            orderGood.piece_conversion_rate = it.piece_conversion_rate
            orderGood.case_uom = it.case_uom
            orderGood.case_conversion_rate = it.case_conversion_rate
            orderGood.case_bar_code = it.case_bar_code
            orderGood.min_order_quantity = it.min_order_quantity
            orderGood.price_set_num = it.price_set_num
            orderGood.net_price = it.net_price
            orderGood.dsr_flow_price_flag = it.dsr_flow_price_flag
            orderGood.net_price_min = it.net_price_min
            orderGood.net_price_max = it.net_price_max
            orderGood.customer_num = it.customer_num
            orderGood.isChecked = true
            orderGood.isChooseCase = it.isChooseCase
            orderGood.dsr_price = it.dsr_price
            orderGood.num = it.num
            goods.add(orderGood)
        }
        return goods
    }

    /**
     * The full goods list, taken from the local store or a download; the search always filters
     * from this list.
     */
    private var mGoodArray: List<GoodItemOffline>? = null

    /**
     * Internal so that other classes in the same module can reach the adapter.
     */
    internal var mAdapter: OfflineGoodAdapter? = null

    /**
     * The empty listener is set alongside the block; only the block acts, writing the confirmed
     * price to the row at the stored position and refreshing it.
     */
    private fun dsrModifyPriceDialog(): DSRModifyPriceDialog {
        if (dsrModifyPriceDialog == null) {
            dsrModifyPriceDialog = DSRModifyPriceDialog(mContext)
            dsrModifyPriceDialog?.setiOnDSRModiftPriceListener {
            }
            dsrModifyPriceDialog?.setIOnDSRModifyPriceBlock { modifyPrice, itemPosition ->
                mAdapter?.getItem(itemPosition)?.dsr_price = modifyPrice
                mAdapter?.notifyItemChanged(itemPosition)
            }
        }
        return dsrModifyPriceDialog!!
    }

    /**
     * Reports the adapter's data size as a string; when the adapter or its data is null, Kotlin's
     * nullable toString sends "null".
     */
    private fun onGoodCountChange() {
        iOnOfflineGoodCountChanged?.let {
            it.onOfflineGoodChanged(mAdapter?.data?.size.toString())
        }
    }

    /**
     * Clears the check marks when the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        mAdapter?.clearGoodsChecked()
    }

    /**
     * A successful scan puts the scanned text into the search field, which fires the text watcher
     * and filters the list by it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == FragmentHomeV1.REQUEST_CODE_SCAN_RESULT) {
            val kw = data!!.getStringExtra("result_string")
            if (!TextUtils.isEmpty(kw)) {
                view!!.findViewById<EditTextField>(R.id.et_search)?.setText(kw)
            }
        }
    }

    /**
     * A plain substring match on the name wins at once. Otherwise the name is turned into the
     * first letter of each pinyin syllable, and the query is matched against those initials,
     * ignoring case.
     */
    fun filterName(searchStr: String, item_name: String): Boolean {
        var nameHasFlag: Boolean
        if (item_name.contains(searchStr)) {
            nameHasFlag = true
        } else {
            val item_name_str = Pinyin.toPinyin(item_name, "|")
            Timber.d("pinyinStr:" + item_name_str)

            // initials of the item name's pinyin syllables
            val itemNamePStr = StringBuffer()
            val charactors = item_name_str.split("|")
            if (charactors != null && charactors.size > 0) {
                charactors?.forEach {
                    if (!it.isNullOrEmpty()) {
                        itemNamePStr.append(it.substring(0, 1))
                    }
                }
            }
            Timber.d("itemNamePStr:" + itemNamePStr)
            // With spaces, every non-empty section is reduced to its own pinyin initials and must
            // appear in the name's initials. For example, if the first section is found but the
            // second is not, the result is false. Empty sections from repeated spaces are skipped.
            if (searchStr.contains(" ", ignoreCase = true)) {
                // every space-separated section has to match by pinyin initials
                val sections = searchStr.split(" ")
                if (sections != null && sections.size > 0) {
                    nameHasFlag = true
                    sections?.forEach {
                        if (it.isEmpty()) {
                            return@forEach
                        }
                        val sectionPFStr = StringBuffer()
                        val sectionP = Pinyin.toPinyin(it, "|")
                        val sectionPS = sectionP.split("|")
                        if (sectionPS != null && sectionPS.size > 0) {
                            sectionPS?.forEach {
                                if (it?.isNotEmpty()!!) {
                                    sectionPFStr.append(it?.substring(0, 1))
                                }
                            }
                        }
                        if (!itemNamePStr.contains(sectionPFStr.toString(), ignoreCase = true)) {
                            nameHasFlag = false
                        }
                    }
                } else {
                    nameHasFlag = false
                }
            } else {
                // Without a space, the whole query is converted with no separator and must be
                // contained in the name's initials.
                val searchPStr = Pinyin.toPinyin(searchStr, "")
                nameHasFlag = itemNamePStr.contains(searchPStr, ignoreCase = true)
            }
        }
        return nameHasFlag
    }

    /**
     * Left empty; this view does not use data pushed through setData.
     */
    override fun setData(data: Any?) {

    }

    /**
     * 显示加载
     */
    override fun showLoading() {
        super.showLoading()
    }

    /**
     * 隐藏加载
     */
    override fun hideLoading() {
        super.hideLoading()
    }

    override fun showBalckMaskDialog() {
        super.showBalckMaskDialog()
    }

    /**
     * Runs the dialog on the UI thread through the activity, and shows nothing once the fragment
     * has no activity.
     */
    override fun showErrrMsg(msg: String?) {
        activity?.runOnUiThread {
            DialogHelper.showErrorDialog(mContext, "提示", msg, DialogInterface.OnClickListener { dialog, which -> })
        }
    }

    /**
     * Same UI-thread handling as showErrrMsg, but with the single-button normal dialog.
     */
    override fun showNomalMsg(msg: String?) {
        activity?.runOnUiThread {
            DialogHelper.showSingleNomalDialog(mContext, "提示", msg, DialogInterface.OnClickListener { dialog, which -> })
        }
    }
}
