/*
 * Screen for entering a new customer record, or for showing an existing one read-only; every
 * chosen value is collected into customerBean and sent through the presenter. initData fills the
 * form from customerBean, loads the region tree from the preference cache or the presenter, picks
 * new or existing mode by customer_id, and starts device location. After that, clicks open dialogs
 * and pickers whose choices are written back into customerBean. Lookup lists are requested on
 * first use, and the matching presenter callback builds and shows the selector. submitData
 * validates the form in a fixed order, requests an upload token first when material rows hold
 * pictures, and otherwise saves; isSubmit blocks a second save until onNewCustomerSaveResponse or
 * showErrrMsg sets it back to true.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SwitchCompat
import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import butterknife.OnClick

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerDSRComponent
import com.gartarel.zhidingbao.external.eventbus.events.LocationErrorEvent
import com.gartarel.zhidingbao.external.eventbus.events.LocationSuccessEvent
import com.gartarel.zhidingbao.external.glide.GifSizeFilter
import com.gartarel.zhidingbao.external.glide.Glide4Engine
import com.gartarel.zhidingbao.external.location.LocationManager
import com.gartarel.zhidingbao.external.location.LocationModel
import com.gartarel.zhidingbao.external.upload.aliyun.OSSInfoBean
import com.gartarel.zhidingbao.mvp.base.ActivityBase
import com.gartarel.zhidingbao.mvp.contract.DSRContract
import com.gartarel.zhidingbao.mvp.model.entity.LocalMedia
import com.gartarel.zhidingbao.mvp.model.entity.RegionEntry
import com.gartarel.zhidingbao.mvp.model.entity.StoreMaterialEntry
import com.gartarel.zhidingbao.mvp.model.entity.StoreMaterialItem
import com.gartarel.zhidingbao.mvp.model.entity.dsr.NewCustomerBean
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SalesChannelBean
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SalesRegionBean
import com.gartarel.zhidingbao.mvp.model.entity.dsr.StoreTypeBean
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.CustomerAddChooseMaterialAdapter
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.gartarel.zhidingbao.mvp.ui.utils.TextFormatUtil
import com.gartarel.zhidingbao.mvp.ui.widgets.dsr.SelectorSingleDialog
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.listener.IOnPermisstionGrantListener
import com.norvezo.moduleresource.manager.UserManager
import com.norvezo.moduleresource.model.BaseResponse
import com.norvezo.moduleresource.statubar.StatusBarUtil
import com.norvezo.moduleresource.utils.AppUtils
import com.norvezo.moduleresource.utils.DMG
import com.norvezo.moduleresource.utils.PreferenceHelper
import com.norvezo.moduleresource.utils.TextUtils
import com.norvezo.moduleresource.view.TopView
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.filter.Filter
import com.zhihu.matisse.internal.entity.CaptureStrategy
import com.zhihu.matisse.listener.OnCheckedListener
import com.zhihu.matisse.listener.OnSelectedListener

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * Implements DSRContract.View, so the injected DSRPresenter answers each request through one of
 * the on...Resp or on...Response overrides below, and each of those continues the user action that
 * started the request.
 */
class ActivityCustomerAdd : ActivityBase<DSRPresenter>(), DSRContract.View {

    companion object {
        /**
         * Request code checked in onActivityResult. Any other request code with a successful
         * result is handled as a picture-picker result, so the adapter's picture request codes
         * must differ from 100, or their result would be read as an address.
         */
        const val REQUEST_CHOOSE_ADDRESS = 100
    }

    /**
     * Flat lists of region entries, filled while the picker arrays are built. restoreReginArea
     * maps the names chosen in the picker back to entries with them. cityEnties holds the cities
     * of every province, grouped by province, and districtEnties holds the districts of every
     * city.
     */
    var provinceEnties: MutableList<RegionEntry>? = null
    var cityEnties: ArrayList<RegionEntry>? = null
    var districtEnties: MutableList<RegionEntry>? = null

    /**
     * Picker data kept as parallel arrays. itemOptions01[i] is the name of province i,
     * itemOptions02[i][j] is city j of that province, and itemOptions03[i][j][k] is district k of
     * that city. For example, a province with cities C1 and C2 gives itemOptions02[i] = [C1, C2]
     * and itemOptions03[i] = [districts of C1, districts of C2].
     */
    val itemOptions01: MutableList<String> = ArrayList()
    val itemOptions02: MutableList<MutableList<String>> = ArrayList()
    val itemOptions03: MutableList<MutableList<MutableList<String>>> = ArrayList()

    /**
     * Entries resolved from the chosen names. A non-null checkedDistrictEntry is required before
     * the street row opens, and checkedStreetEntry before the town row opens. Their region_num is
     * the parent code used to request the next level.
     */
    var checkedProvinceEntry : RegionEntry? = null
    var checkedCityEntry : RegionEntry? = null
    var checkedDistrictEntry : RegionEntry? = null
    var checkedStreetEntry : RegionEntry? = null
    var checkedTownEntry : RegionEntry? = null

    /**
     * Caches for level 4 and level 5 regions. A null or empty list makes the next click request
     * the level again by the parent's region_num. optionsStreetItems[i] is the name of
     * streetItems[i], and the town lists pair the same way.
     */
    var streetItems : ArrayList<RegionEntry>? = null
    var optionsStreetItems : ArrayList<String>? = null
    var townItems : ArrayList<RegionEntry>? = null
    var optionsTownItems : ArrayList<String>? = null

    /**
     * Created on the first response for each list and then reused; each later response replaces
     * their options.
     */
    var salesRegionsDialog: SelectorSingleDialog? = null
    var storeTypesDialog: SelectorSingleDialog? = null
    var salesChannelsDialog: SelectorSingleDialog? = null

    private var thread: Thread? = null

    private val MSG_LOAD_DATA = 1
    private val MSG_LOAD_SUCCESS = 2
    private val MSG_LOAD_FAILED = 3

    /**
     * The province/city/district picker is rebuilt on each opening. The street and town pickers
     * are built once and reused.
     */
    var pvCustomOptions: OptionsPickerView<String>? = null
    var pvCustomStreetOptions: OptionsPickerView<String>? = null
    var pvCustomTownOptions: OptionsPickerView<String>? = null
    var materialAdapter: CustomerAddChooseMaterialAdapter? = null
    private var shippingMethodDialog: SelectorSingleDialog? = null
    private var payMethodDialog: SelectorSingleDialog? = null

    /**
     * An empty or null regionList means the region tree has not loaded yet, and the address click
     * then shows a wait message. The three lookup lists stay null until their first response, and
     * that null decides whether a click requests the list or shows the cached dialog.
     */
    private var regionList: List<RegionEntry>? = null
    private var salesChannels: List<SalesChannelBean.DataBean>? = null
    private var salesRegions: List<SalesRegionBean.DataBean>? = null
    private var storeTypes: List<StoreTypeBean.DataBean>? = null
    private var isRegion = false
    /**
     * The single object that the form reads into and submitTo the presenter. When it is already
     * set before initData, the page shows that customer; otherwise initPage creates an empty one.
     */
    var customerBean: NewCustomerBean? = null
    /**
     * When true, submitData skips the upload-token request and builds store_collections straight
     * away.
     */
    var isUploadPic = false
    /**
     * Set once an address comes back from the address chooser, so that submitData keeps the
     * chooser's coordinates instead of replacing them with the device location.
     */
    private var isAddressChosen = false


    /**
     * Returns the layout id for the base activity to inflate before initData runs.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_customer_add
    }

    /**
     * Builds the DSR component with this activity as its view and injects it, which supplies
     * mPresenter for every request below.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerDSRComponent
            .builder()
            .view(this)
            .appComponent(appComponent)
            .build()
            .inject(this)
    }

    /**
     * Order matters: initPage runs before the switch listener is attached, so restoring the switch
     * state does not go through the listener. The material adapter also exists before either
     * material request is sent, so its response has an adapter to fill.
     */
    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.setStatuBarAndFontColor(
            this,
            ContextCompat.getColor(mContext, R.color.dsc_main_bg_color),
            false
        )
        val topView = findViewById<TopView>(R.id.tv_top_bar)
        topView.setTitleBarBg(R.color.dsc_main_bg_color)
        initPage()
        // Keeps zdb_account_flag in step with the switch as the user toggles it; submitData reads
        // the switch again before it validates.
        findViewById<SwitchCompat>(R.id.switch_bind)
            .setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
                override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                    if (isChecked) {
                        // Y marks that an account binding is wanted. submitData later makes the
                        // mobile number required when this flag is Y.
                        customerBean?.zdb_account_flag = "Y"
                    } else {
                        customerBean?.zdb_account_flag = "N"
                    }
                }

            })

        // When the mobile field loses focus with text in it, the number is checked and a message
        // is shown if it is invalid; an empty field is skipped silently.
        findViewById<EditText>(R.id.iv_contact_phone2).onFocusChangeListener =
            object : View.OnFocusChangeListener {
                override fun onFocusChange(v: View?, hasFocus: Boolean) {
                    if (!hasFocus) {
                        val cellphone = findViewById<EditText>(R.id.iv_contact_phone2).text.toString()
                            .trim()
                        if (cellphone.isEmpty()) {
                            return
                        }
                        preparedGetVerify(findViewById(R.id.iv_contact_phone2))
                    }
                }

            }
        // The region tree is cached in preferences under this key. A cached response with a
        // non-empty list is used directly; otherwise the presenter is asked, and
        // onAddressRegionListResponse stores a non-empty result back under the same key.
        val model = PreferenceHelper.getInstance()
            .getObject("KEY_REGIN_MODEL", RegionEntry.RegionEntryResponse::class.java)
        val regionList = model?.region_list
        // A missing cache, or a cache without region_list, counts as zero entries and triggers the
        // network request.
        val cnt = if (null == model || null == regionList) {
            0
        } else regionList!!.size
        if (cnt == 0) {
            mPresenter?.requestAddressRegionList()
        } else {
            onAddressRegionListResponse(model)
        }

        // The adapter's rows are filled later by onCustomerMaterialResp in existing mode or by
        // onCustomerMaterialTypeResp in new mode.
        val linearLayoutManager = LinearLayoutManager(mContext)
        findViewById<RecyclerView>(R.id.rl_store_material).layoutManager = linearLayoutManager
        materialAdapter = CustomerAddChooseMaterialAdapter()
        findViewById<RecyclerView>(R.id.rl_store_material).adapter = materialAdapter
        if (customerBean != null) {
            if (customerBean?.customer_id.isNullOrEmpty()) {
            }
        }
        // Remember which material row picks pictures, then open the picker
        materialAdapter?.iCustomerAddChooseMaterialAdapterBlock = { _, position, requestCode, maxSelect ->
            materialEditPos = position
            choosePic(requestCode, maxSelect)
        }
        // An existing customer (with customer_id) is shown read-only, otherwise a new one is entered
        if ((null != customerBean) && !customerBean?.customer_id.isNullOrEmpty()) {
            // Existing-customer mode: labels and titles change, setCanEdit(false) locks the inputs
            // and hides the submit button, and the customer's saved materials and pictures are
            // requested.
            findViewById<TopView>(R.id.tv_top_bar).setTitle("客户资料")
            findViewById<Button>(R.id.btn_submit).setText("修改")
            findViewById<TextView>(R.id.iv_sale_area_label).setText("销售区域")
            findViewById<TextView>(R.id.iv_item_type_num_label).setText("商店类型")
            findViewById<TextView>(R.id.iv_channel_type_num_label).setText("渠道类型")
            setCanEdit(false)
            mPresenter?.requestCustoerStoreMaterials(customerBean?.customer_id!!)
        } else {
            // New-customer mode asks for the empty material types, which the user fills with
            // pictures.
            findViewById<TopView>(R.id.tv_top_bar).setTitle("新增客户资料")
            findViewById<Button>(R.id.btn_submit).setText("提交")
            mPresenter?.requestCustoerStoreMaterialTypes()
        }

        // Both sub-level rows start hidden. A regionLevel of 4 shows the street row, 5 shows the
        // street and town rows, and any other level leaves both hidden. submitData requires these
        // values only while their rows are visible.
        findViewById<LinearLayout>(R.id.ll_choose_add_sub_level_4).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_choose_add_sub_level_5).visibility = View.GONE
        if (UserManager.getInstance().regionLevel == 4) {
            findViewById<LinearLayout>(R.id.ll_choose_add_sub_level_4).visibility = View.VISIBLE
        } else if (UserManager.getInstance().regionLevel == 5) {
            findViewById<LinearLayout>(R.id.ll_choose_add_sub_level_4).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_choose_add_sub_level_5).visibility = View.VISIBLE
        }

         // Without coarse location permission, an explanation dialog is shown first. Its button
         // asks for coarse and fine location, and location starts only when they are granted. On
         // deny nothing starts, userLocation stays empty, and the picker defaults fall back to
         // index 0.
         if (ActivityCompat.checkSelfPermission(
                 mContext,
                 Manifest.permission.ACCESS_COARSE_LOCATION
             ) != PackageManager.PERMISSION_GRANTED
         ) {
             DialogHelper.showNomalDialog(
                 mContext, "",
                 mContext.getString(R.string.str_permision_12), "去开启",
                 object : DialogInterface.OnClickListener {
                     override fun onClick(dialog: DialogInterface?, which: Int) {
                         mPresenter?.checkPermssions(object : IOnPermisstionGrantListener {
                             override fun onGrant() {
                                 LocationManager.getInstance().initLocation(0)
                             }

                             override fun onDeny() {}
                         },
                             Manifest.permission.ACCESS_COARSE_LOCATION,
                             Manifest.permission.ACCESS_FINE_LOCATION)
                     }
                 },
                 null
             )
         } else {
             LocationManager.getInstance().initLocation(0)
         }
    }

    /**
     * Bound through ButterKnife; after setCanEdit(false) the views it turned non-clickable no
     * longer reach this handler.
     */
    @OnClick(
        R.id.ll_choose_add_sub_level_4, R.id.ll_choose_add_sub_level_5,
        R.id.btn_submit, R.id.iv_sale_area, R.id.iv_item_type_num, R.id.iv_channel_type_num,
        R.id.iv_delivery_type, R.id.iv_pay_type, R.id.iv_delivery_area, R.id.iv_location
    )
    /**
     * Dispatches every form click. Each selector either opens from cached data or sends a request
     * whose response opens it.
     */
    fun onClickViews(v: View) {
        when (v.id) {
            R.id.ll_choose_add_sub_level_4 -> {
                // A street can be chosen only after a district has been resolved. Streets loaded
                // earlier for the same district are reused; otherwise they are requested by the
                // district's region_num, and onUserRegionLiistLevelResp opens the picker.
                if (checkedDistrictEntry == null) {
                    DMG.show("请选择省市区")
                } else {
                    val streetCnt = streetItems?.size ?: 0
                    if (streetCnt > 0) {
                        initCustomOptionStreetPicker()
                    } else {
                        mPresenter?.run {
                            requestAddressRegionListByLevel(4, checkedDistrictEntry!!.region_num)
                        }
                    }
                }
            }
            R.id.ll_choose_add_sub_level_5 -> {
                // Same flow one level down: towns need a chosen street and are requested by that
                // street's region_num.
                if (checkedStreetEntry == null) {
                    DMG.show("请选择街道")
                } else {
                    val townCnt = townItems?.size ?: 0
                    if (townCnt > 0) {
                        initCustomOptionTownPicker()
                    } else {
                        mPresenter?.run {
                            requestAddressRegionListByLevel(5, checkedStreetEntry!!.region_num)
                        }
                    }
                }
            }
            R.id.btn_submit -> {
                submitData()
            }
            R.id.iv_sale_area -> {
                // First click requests the list and the response shows the dialog. A failed
                // request leaves salesRegions null, so the next click requests again.
                if (salesRegions == null) {
                    mPresenter?.requestSalesRegionAll()
                } else {
                    salesRegionsDialog?.show()
                }
            }
            R.id.iv_item_type_num -> {
                if (storeTypes == null) {
                    mPresenter?.requestStoreTypeAll()
                } else {
                    storeTypesDialog?.show()
                }
            }
            R.id.iv_channel_type_num -> {
                if (salesChannels == null) {
                    mPresenter?.requestSalesChannelAll()
                } else {
                    salesChannelsDialog?.show()
                }
            }
            R.id.iv_delivery_type -> {
                // Built once. Position 0 stores shipping_method "01" and position 1 stores "02";
                // for example, picking the second option shows its text and saves "02". Only the
                // code goes into customerBean.
                if (shippingMethodDialog == null) {
                    shippingMethodDialog = SelectorSingleDialog(mContext)
                    shippingMethodDialog!!.setTitle("请选择配送方式")
                        .setOptionItems(listOf("送货", "自提"))
                        .setOnChooseListener(object : SelectorSingleDialog.OnChooseListener {
                            override fun onChoose(s: String, position: Int) {
                                findViewById<TextView>(R.id.iv_delivery_type).text = s
                                customerBean?.run {
                                    shipping_method = when (position) {
                                        0 -> "01"
                                        1 -> "02"
                                        else -> ""
                                    }
                                }
                            }
                        })
                }
                shippingMethodDialog?.show()
            }
            R.id.iv_pay_type -> {
                // Built once. Position 0 stores settlement_method_my "1" and position 1 stores
                // "2", which is what submitData checks for emptiness.
                if (payMethodDialog == null) {
                    payMethodDialog = SelectorSingleDialog(mContext)
                    payMethodDialog!!.setTitle("请选择结算方式")
                        .setOptionItems(listOf("账期赊销", "先款后货"))
                        .setOnChooseListener(object : SelectorSingleDialog.OnChooseListener {
                            override fun onChoose(s: String, position: Int) {
                                findViewById<TextView>(R.id.iv_pay_type).text = s
                                customerBean?.run {
                                    settlement_method_my = when (position) {
                                        0 -> "1"
                                        1 -> "2"
                                        else -> ""
                                    }
                                }
                            }
                        })
                }
                payMethodDialog?.show()
            }
            R.id.iv_delivery_area, R.id.iv_location -> {
                // Both views open the same region picker. It needs the region tree, so until
                // onAddressRegionListResponse has filled regionList the user gets a try-again
                // message.
                val regionCnt = regionList?.size ?: 0
                if (regionCnt == 0) {
                    hideLoading()
                    showErrrMsg("地理信息初始化中，请稍后再试")
                } else {
                    initCustomOptionPicker()
                }
            }
        }
    }

    /**
     * With no customer set, an empty bean is created whose customer_id is empty, which keeps
     * initData in new mode. Otherwise every view is filled from the bean; codes and names are
     * shown joined as "num-name".
     */
    private fun initPage() {
        if (customerBean == null) {
            customerBean = NewCustomerBean()
            customerBean?.customer_id = ""
            customerBean?.customer_num = ""
        } else {
            findViewById<EditText>(R.id.iv_customer_num).setText(customerBean?.customer_num)
            findViewById<EditText>(R.id.iv_customer_name).setText(customerBean?.customer_name)
            findViewById<TextView>(R.id.iv_sale_area).text =
                customerBean?.sales_region_num + "-" + customerBean?.sales_region_name
            findViewById<TextView>(R.id.iv_item_type_num).text =
                customerBean?.store_type_num + "-" + customerBean?.store_type_name
            findViewById<TextView>(R.id.iv_channel_type_num).text =
                customerBean?.sales_channel_num + "-" + customerBean?.sales_channel_name
            findViewById<TextView>(R.id.iv_delivery_type).text = customerBean?.shipping_method_name
            findViewById<TextView>(R.id.iv_delivery_area).text =
                customerBean?.province + customerBean?.city + customerBean?.district
            findViewById<EditText>(R.id.iv_delivery_address).setText(customerBean?.address)
            findViewById<TextView>(R.id.iv_pay_type).text = customerBean?.settlement_method_my_name
            findViewById<EditText>(R.id.iv_contact_name).setText(customerBean?.contact_name)
            findViewById<EditText>(R.id.iv_contact_phone1).setText(customerBean?.phone)
            findViewById<EditText>(R.id.iv_contact_phone2).setText(customerBean?.phone_mobile)
            // The switch is restored before its listener is attached in initData.
            findViewById<SwitchCompat>(R.id.switch_bind).isChecked =
                customerBean?.zdb_account_flag == "Y"
            findViewById<EditText>(R.id.tv_tax_registration_num).setText(customerBean?.tax_registration_num)
            findViewById<TextView>(R.id.iv_status).text = customerBean?.status_name

            // The sub-level labels are set only when a name exists. Their text is also what the
            // street and town pickers use to preselect a row.
            if (!customerBean?.region_name_lv4.isNullOrEmpty()) {
                findViewById<TextView>(R.id.tv_delivery_level_4)
                    ?.setText(customerBean?.region_name_lv4)
            }

            if (!customerBean?.region_name_lv5.isNullOrEmpty()) {
                findViewById<TextView>(R.id.tv_delivery_level_5)
                    ?.setText(customerBean?.region_name_lv5)
            }

            if (!customerBean?.store_area.isNullOrEmpty()) {
                findViewById<EditText>(R.id.et_store_area).setText(customerBean?.store_area)
            }
            if (!customerBean?.shelves_number.isNullOrEmpty()) {
                findViewById<EditText>(R.id.et_store_shelves).setText(customerBean?.shelves_number)
            }
            if (!customerBean?.ground_push_number.isNullOrEmpty()) {
                findViewById<EditText>(R.id.et_store_ground_push).setText(customerBean?.ground_push_number)
            }
            if (!customerBean?.pos_number.isNullOrEmpty()) {
                findViewById<EditText>(R.id.et_store_cash_pos).setText(customerBean?.pos_number)
            }
        }
    }

    /**
     * Validates in a fixed order and stops at the first failure. Each failure goes through
     * showErrrMsg, which also sets isSubmit back to true. Text fields are copied into customerBean
     * as they pass, while picker codes are already in the bean from the dialogs.
     */
    fun submitData() {
        if (null == customerBean) {
            return
        }
        if (findViewById<EditText>(R.id.iv_customer_name).text.trim().isEmpty()) {
            showErrrMsg("客户名称不能为空")
            return
        } else {
            // The trimmed name is stored, so leading and trailing spaces never reach the server.
            customerBean?.customer_name = findViewById<EditText>(R.id.iv_customer_name).text.trim()
                .toString()
        }

        // Sales region, store type and channel are checked by their codes, which only the selector
        // dialogs set; the visible text is not consulted.
        if (customerBean?.sales_region_num.isNullOrEmpty()) {
            showErrrMsg("销售区域编码不能为空")
            return
        }

        if (customerBean?.store_type_num.isNullOrEmpty()) {
            showErrrMsg("商店类型编码不能为空")
            return
        }

        if (customerBean?.sales_channel_num.isNullOrEmpty()) {
            showErrrMsg("渠道类型编码不能为空")
            return
        }

        // Tax number is optional and is copied as it stands, empty included.
        customerBean?.tax_registration_num =
            findViewById<EditText>(R.id.tv_tax_registration_num).text.trim().toString()

        if (customerBean?.shipping_method.isNullOrEmpty()) {
            showErrrMsg("配送方式不能为空")
            return
        }

        // Two address checks. All three parts empty gives the first message; any part still empty
        // gives the second. For example, province and city set with district empty passes the
        // first check and fails the second.
        if (customerBean?.province.isNullOrEmpty() && customerBean?.city.isNullOrEmpty() && customerBean?.district.isNullOrEmpty()) {
            showErrrMsg("收货地址不能为空")
            return
        }

        if (!(customerBean?.province.isNullOrEmpty()) && !(customerBean?.city.isNullOrEmpty()) && !(customerBean?.district.isNullOrEmpty())) {

        } else {
            showErrrMsg("收货地址有误")
            return
        }

        // Street and town are required only when the user's regionLevel is above 3 and the
        // matching row is shown.
        if (UserManager.getInstance().regionLevel > 3 && findViewById<LinearLayout>(R.id.ll_choose_add_sub_level_4).visibility == View.VISIBLE
            && customerBean?.region_name_lv4.isNullOrEmpty()
        ) {
            showErrrMsg("乡镇/街道不能为空")
            return
        }
        if (UserManager.getInstance().regionLevel > 3 && findViewById<LinearLayout>(R.id.ll_choose_add_sub_level_5).visibility == View.VISIBLE
            && customerBean?.region_name_lv5.isNullOrEmpty()
        ) {
            showErrrMsg("村/社区不能为空")
            return
        }
        if (customerBean?.shipping_method.isNullOrEmpty()) {
            showErrrMsg("配送方式不能为空")
            return
        }

        // The detailed address is required and stored trimmed; picking an address through the
        // chooser pre-fills this field with address plus name.
        if (findViewById<EditText>(R.id.iv_delivery_address).text.toString().trim()
                .isEmpty()
        ) {
            showErrrMsg("详细地址不能为空")
            return
        } else {
            customerBean?.address =
                findViewById<EditText>(R.id.iv_delivery_address).text.toString().trim()
        }

        if (customerBean?.settlement_method_my.isNullOrEmpty()) {
            showErrrMsg("结算方式不能为空")
            return
        }

        if (findViewById<EditText>(R.id.iv_contact_name).text.trim().isEmpty()) {
            showErrrMsg("联系人不能为空")
            return
        } else {
            customerBean?.contact_name =
                findViewById<EditText>(R.id.iv_contact_name).text.trim().toString()
        }
        // The flag is taken from the switch again here, so it matches what is on screen even if
        // the listener did not run.
        if (findViewById<SwitchCompat>(R.id.switch_bind).isChecked) {
            customerBean?.zdb_account_flag = "Y"
        } else {
            customerBean?.zdb_account_flag = "N"
        }
        // Phone rules: at least one of landline or mobile; the mobile becomes required when the
        // flag is Y; a given mobile must pass isPhoneMobile. The landline is not format-checked.
        val tel = findViewById<EditText>(R.id.iv_contact_phone1).text.toString().trim()
        val cellphone = findViewById<EditText>(R.id.iv_contact_phone2).text.toString().trim()

        if (!tel.isEmpty() || !cellphone.isEmpty()) {
        } else {
            showErrrMsg("联系电话不能为空")
            return
        }

        if (customerBean?.zdb_account_flag.equals("Y") && cellphone.isEmpty()) {
            showErrrMsg("亲，手机号不能为空")
            return
        }

        if (cellphone.isNotEmpty() && !TextFormatUtil.isPhoneMobile(cellphone)) {
            showErrrMsg("亲，您的手号格式不对")
            return
        }


        // Both numbers are stored as entered and trimmed; an empty one overwrites any earlier
        // value with an empty string.
        customerBean?.phone_mobile = cellphone
        customerBean?.phone = tel

        // The four store figures overwrite the bean only when non-empty, so clearing a field keeps
        // the value the bean already had.
        val store_area = findViewById<EditText>(R.id.et_store_area).text.toString()
        if (store_area.isNotEmpty()) {
            customerBean?.store_area = store_area
        }

        val shelves_number = findViewById<EditText>(R.id.et_store_shelves).text.toString()
        if (shelves_number.isNotEmpty()) {
            customerBean?.shelves_number = shelves_number
        }
        val ground_push_number =
            findViewById<EditText>(R.id.et_store_ground_push).text.toString()
        if (ground_push_number.isNotEmpty()) {
            customerBean?.ground_push_number = ground_push_number
        }
        val pos_number = findViewById<EditText>(R.id.et_store_cash_pos).text.toString()
        if (pos_number.isNotEmpty()) {
            customerBean?.pos_number = pos_number
        }

        // A customer with no status is sent as NEW; an existing status is kept.
        customerBean?.status =
            if (customerBean?.status.isNullOrEmpty()) "NEW" else customerBean?.status
        // lng and lat take the current device location unless the address chooser in
        // onActivityResult set them. With no location known they are left as they are.
        val location = LocationManager.getInstance().userLocation
        if (location != null && !isAddressChosen) {
            customerBean?.lng = location.longitude.toString()
            customerBean?.lat = location.latitude.toString()
        }
        // isSubmit is true while no save is in flight. It turns false just before
        // requestNewCustomerSave and back to true in onNewCustomerSaveResponse or showErrrMsg;
        // while it is false, a tap only shows the already-submitted dialog.
        if (isSubmit) {
            // Local pictures are uploaded first; the token response continues the submit
            if (!isUploadPic &&
                (materialAdapter?.data?.size ?: 0) > 0 &&
                (materialAdapter?.data?.any { (it.medias?.size ?: 0) > 0 } == true)
            ) {
                // The token response arrives in onAliyunTokenResp, which calls
                // uploadPicsAndSubmit. isSubmit is still true at this point.
                mPresenter?.requestAliyunOssToken(null)
                return
            }
            // Rebuilt on each save. Each key is a row's collection_num and its value is the list
            // of that row's non-empty remote paths; rows without any are left out. For example, a
            // row with three pictures, two of them uploaded, becomes collection_num -> [path1,
            // path2].
            customerBean?.store_collections = HashMap()
            materialAdapter?.data?.run {
                if (size > 0) {
                    forEach { entry ->
                        if ((entry.medias?.size ?: 0) > 0) {
                            val fileList = ArrayList<String?>()
                            entry.medias?.filter { null != it.remotePath && !it.remotePath.isNullOrEmpty() }
                                ?.forEach { p ->
                                    fileList.add(p.remotePath)
                                }
                            if (fileList.size > 0)
                                customerBean?.store_collections!!.put(entry.collection_num, fileList)
                        }
                    }
                }
            }
            // Loading stays up until a response or error dialog replaces it.
            showLoading()
            isSubmit = false
            mPresenter?.requestNewCustomerSave(customerBean)
        } else {
            DialogHelper.showErrorDialog(
                mContext,
                "",
                "亲，信息已提交！！",
                DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
            )
        }
    }

    /**
     * Sets isSubmit back to true first. On success the user confirms, then the screen returns
     * result code 1001 and closes. A failure with a positive error_code shows its msg. Any other
     * failure, including a null response, asks whether to submit anyway; confirming sets
     * consent_flag to Y and saves again directly, without repeating validation.
     */
    override fun onNewCustomerSaveResponse(entry: BaseResponse<String>?) {
        isSubmit = true
        if (TextUtils.isResponseSuccess(entry)) {
            DialogHelper.showSingleNomalDialog(
                mContext,
                "",
                "保存成功!!",
                object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface?, which: Int) {
                        setResult(1001)
                        finish()
                    }
                }
            )
        } else {
            if ((entry?.error_code ?: 0) > 0) {
                showErrrMsg(entry?.msg)
            } else {
                DialogHelper.showNomalDialog(
                    mContext,
                    "",
                    "亲，该客户在IDS已存在，是否继续提交？",
                    "确认",
                    object : DialogInterface.OnClickListener {
                        override fun onClick(dialog: DialogInterface?, which: Int) {
                            customerBean?.consent_flag = "Y"
                            mPresenter?.requestNewCustomerSave(customerBean)
                        }

                    },
                    null
                )
            }
        }
    }

    /**
     * Shows a message when the number is empty or fails AppUtils.isMobileValid; on a valid number
     * it does nothing. Its result does not block submitting.
     */
    private fun preparedGetVerify(v: EditText) {
        val cellphone = v.text.toString()
        if (android.text.TextUtils.isEmpty(cellphone)) {
            showErrrMsg("请输入手机号码")
            return
        }
        if (!AppUtils.isMobileValid(cellphone)) {
            showErrrMsg("手机号码格式不正确")
            return
        }
    }

    /**
     * Location result with flag 6 opens the region picker in the same way as a click on the
     * address row. The error handler below does the same, so the picker opens even when locating
     * failed, and its defaults then come from the bean or fall back to index 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventMethod(event: LocationSuccessEvent) {
        if (event.flag == 6) {
            val regionCnt = regionList?.size ?: 0
            if (regionCnt == 0) {
                hideLoading()
                showErrrMsg("地理信息初始化中，请稍后再试")
            } else {
                initCustomOptionPicker()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventMethod(event: LocationErrorEvent) {
        if (event.flag == 6) {
            val regionCnt = regionList?.size ?: 0
            if (regionCnt == 0) {
                hideLoading()
                showErrrMsg("地理信息初始化中，请稍后再试")
            } else {
                initCustomOptionPicker()
            }
        }
    }

    /**
     * A null response is ignored. Options read "num name", while the chosen value is shown as "num
     * - name" and only the code is stored. position indexes salesRegions directly.
     */
    override fun onSalesRegionAllResponse(entry: SalesRegionBean?) {
        if (entry != null) {
            salesRegions = entry.data
            val list = entry.data?.map { "${it.sales_region_num} ${it.sales_region_name}" }
            if (salesRegionsDialog == null) {
                salesRegionsDialog = SelectorSingleDialog(mContext)
                salesRegionsDialog!!
                    .setTitle("请选择销售区域")
                    .setOptionItems(list)
                    .setSearchAble(true)
                    .setOnChooseListener(object : SelectorSingleDialog.OnChooseListener {
                        override fun onChoose(s: String, position: Int) {
                            findViewById<TextView>(R.id.iv_sale_area).text =
                                "${salesRegions?.get(position)?.sales_region_num} - ${salesRegions?.get(
                                    position
                                )?.sales_region_name}"
                            customerBean?.run {
                                sales_region_num = salesRegions?.get(position)?.sales_region_num
                            }
                        }
                    })
            }
            // Reset on every response, so a re-request after a failure shows the newest list.
            salesRegionsDialog!!.setOptionItems(list)
            salesRegionsDialog?.show()
        }
    }

    /**
     * Same flow for store types; this response carries its list in dataX rather than data.
     */
    override fun onStoreTypeAllResponse(entry: StoreTypeBean?) {
        if (entry != null) {
            storeTypes = entry.dataX
            val list = entry.dataX?.map { "${it.store_type_num} ${it.store_type_name}" }
            if (storeTypesDialog == null) {
                storeTypesDialog = SelectorSingleDialog(mContext)
                storeTypesDialog!!
                    .setTitle("请选择商店类型")
                    .setOptionItems(list)
                    .setOnChooseListener(object : SelectorSingleDialog.OnChooseListener {
                        override fun onChoose(s: String, position: Int) {
                            findViewById<TextView>(R.id.iv_item_type_num).text =
                                "${storeTypes?.get(position)?.store_type_num} - ${storeTypes?.get(
                                    position
                                )?.store_type_name}"
                            customerBean?.run {
                                store_type_num = storeTypes?.get(position)?.store_type_num
                            }
                        }
                    })
            }
            storeTypesDialog!!.setOptionItems(list)
            storeTypesDialog?.show()
        }
    }

    /**
     * Same flow for sales channels, storing sales_channel_num.
     */
    override fun onSalesChannelAllResponse(entry: SalesChannelBean?) {
        if (entry != null) {
            salesChannels = entry.data
            val list = entry.data?.map { "${it.sales_channel_num} ${it.sales_channel_name}" }
            if (salesChannelsDialog == null) {
                salesChannelsDialog = SelectorSingleDialog(mContext)
                salesChannelsDialog!!
                    .setTitle("请选择渠道类型")
                    .setOptionItems(list)
                    .setOnChooseListener(object : SelectorSingleDialog.OnChooseListener {
                        override fun onChoose(s: String, position: Int) {
                            findViewById<TextView>(R.id.iv_channel_type_num).text =
                                "${salesChannels?.get(position)?.sales_channel_num} - ${salesChannels?.get(
                                    position
                                )?.sales_channel_name}"
                            customerBean?.run {
                                sales_channel_num = salesChannels?.get(position)?.sales_channel_num
                            }
                        }
                    })
            }
            salesChannelsDialog!!.setOptionItems(list)
            salesChannelsDialog?.show()
        }
    }

    /**
     * Saves the response to the preference cache only when its region_list is non-empty. A
     * non-null entry then rebuilds all picker arrays and the flat entry lists from scratch, so a
     * second response replaces the first instead of adding to it.
     */
    override fun onAddressRegionListResponse(entry: RegionEntry.RegionEntryResponse?) {
        if (entry != null && null != entry.run { if ((region_list?.size ?: 0) > 0) entry else null }) {
            PreferenceHelper.getInstance()
                .setObject("KEY_REGIN_MODEL", entry)
        }
        if (entry != null) {
            regionList = entry.region_list
            itemOptions01.clear()
            itemOptions02.clear()
            itemOptions03.clear()
            provinceEnties = ArrayList()
            cityEnties = ArrayList()
            districtEnties = ArrayList()
            // Provinces are entries with region_level 0, minus the one named entry excluded here.
            // Cities and districts are found by matching parent_num to region_num, not by level.
            val provices = regionList?.filter { it.region_level == 0 && it.region_name != "钓鱼岛" }
            // Province names and entries are added in the same order, so itemOptions01[i] and
            // provinceEnties[i] describe the same region.
            provices!!.forEach{ item ->
                itemOptions01.add(item.region_name)
                provinceEnties?.add(item)
            }
            // Each province scans the whole list for its children. The scan order keeps
            // itemOptions02[i] in regionList order.
            provices.forEach{
                val optionsItem: MutableList<String> = ArrayList()
                regionList!!.forEach{ item ->
                    if (item.parent_num == it.region_num) {
                        optionsItem.add(item.region_name)
                        cityEnties?.add(item)
                    }
                }
                itemOptions02.add(optionsItem)
            }
            provices.forEach {
                val optionsItem: MutableList<MutableList<String>> = ArrayList()
                regionList!!.forEach{ item ->
                    val optionsItem01: MutableList<String> = ArrayList()
                    // A district list is added only for entries that are children of this
                    // province, in the same scan order as the city loop above, so
                    // itemOptions03[i][j] lines up with itemOptions02[i][j]. A city without
                    // districts still gets an empty list at its index.
                    if (item.parent_num == it.region_num) {
                        regionList!!.forEach{ ite ->
                            if (ite.parent_num == item.region_num) {
                                optionsItem01.add(ite.region_name)
                                districtEnties?.add(ite)
                            }
                        }
                        optionsItem.add(optionsItem01)
                    }
                }
                itemOptions03.add(optionsItem)
            }
        }
    }

    /**
     * Builds a new three-wheel picker on each call. The builder's select listener does nothing.
     * Moving the wheels updates the three header labels, and the finish button saves those label
     * texts into customerBean and the delivery-area view. It then calls restoreReginArea, which
     * resolves the entries and drops cached streets and towns when the district changes.
     */
    private fun initCustomOptionPicker() { // 条件选择器初始化，自定义布局
        pvCustomOptions = OptionsPickerBuilder(mContext, OnOptionsSelectListener { _, _, _, _ -> })
            .setLayoutRes(
                R.layout.pickerview_custom_options_view,
                CustomListener { v ->
                    v.findViewById<View>(R.id.tv_finish)?.setOnClickListener {
                        val province = v.findViewById<TextView>(R.id.tv_province)?.text.toString()
                        val city = v.findViewById<TextView>(R.id.tv_city)?.text.toString()
                        val district = v.findViewById<TextView>(R.id.tv_district)?.text.toString()
                        findViewById<TextView>(R.id.iv_delivery_area)?.text = "$province$city$district"
                        customerBean?.province = province
                        customerBean?.city = city
                        customerBean?.district = district
                        restoreReginArea(province, city, district)
                        pvCustomOptions?.dismiss()
                    }
                    v.findViewById<View>(R.id.iv_cancel)?.setOnClickListener {
                        pvCustomOptions?.dismiss()
                    }
                }
            )
            .setTitleText("城市选择")
            .setOptionsSelectChangeListener(object : OnOptionsSelectChangeListener {
                override fun onOptionsSelectChanged(p0: Int, p1: Int, p2: Int) {
                    // Runs on every wheel change; p0, p1 and p2 are the current province, city and
                    // district indices into the three arrays.
                    val tv_province: TextView = pvCustomOptions!!.findViewById(R.id.tv_province)
                    val tv_city: TextView = pvCustomOptions!!.findViewById(R.id.tv_city)
                    val tv_district: TextView = pvCustomOptions!!.findViewById(R.id.tv_district)
                    tv_province.text = itemOptions01.get(p0)
                    tv_city.text = itemOptions02.get(p0).get(p1)
                    tv_district.text = itemOptions03.get(p0).get(p1).get(p2)
                }
            })
            .isRestoreItem(true)
            .setDividerColor(Color.parseColor("#f2f2f2"))
            .setTextColorCenter(Color.parseColor("#FE5252"))
            .setContentTextSize(20)
            .build<String>()

        // The data is set before the selection, so the default indices apply to these arrays.
        pvCustomOptions?.setPicker(itemOptions01, itemOptions02, itemOptions03)
        // Defaults come from the bean's saved names when they are present (existing customer or
        // earlier choice), otherwise from the device location.
        val p0 = getDefaultProvinceIndex()
        val p1 = getDefaultCityIndex()
        val p2 = getDefaultDitinctIndex()
        pvCustomOptions?.setSelectOptions(p0, p1, p2)
        // The header labels are what finish saves, so they start at the preselected values.
        pvCustomOptions?.findViewById<TextView>(R.id.tv_province)?.text = itemOptions01.getOrNull(p0) ?: ""
        pvCustomOptions?.findViewById<TextView>(R.id.tv_city)?.text =
            itemOptions02.getOrNull(p0)?.getOrNull(p1) ?: ""
        pvCustomOptions?.findViewById<TextView>(R.id.tv_district)?.text =
            itemOptions03.getOrNull(p0)?.getOrNull(p1)?.getOrNull(p2) ?: ""
        hideLoading()
        pvCustomOptions?.show()
    }

    override fun hideLoading() {
        super.hideLoading()
    }

    override fun showLoading() {
        super.showLoading()
    }

    /**
     * Gives the presenter this activity as its context.
     */
    override fun getActivity(): Activity {
        return this
    }

    /**
     * Every error message also sets isSubmit back to true, so any failure during a save makes the
     * submit button usable again. The dialog is posted to the UI thread, so presenter callbacks on
     * other threads can call this.
     */
    override fun showErrrMsg(msg: String?) {
        isSubmit = true
        this@ActivityCustomerAdd.runOnUiThread(object : Runnable {
            override fun run() {
                DialogHelper.showErrorDialog(mContext, "", msg,
                    DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })
            }
        })
    }

    /**
     * Same UI-thread posting as showErrrMsg, but it leaves isSubmit unchanged.
     */
    override fun showNomalMsg(msg: String?) {
        this@ActivityCustomerAdd.runOnUiThread(object : Runnable {
            override fun run() {
                DialogHelper.showSingleNomalDialog(
                    mContext,
                    "",
                    msg,
                    DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
                )
            }
        })
    }

    /**
     * Returns the first province index whose name equals or contains the target: the bean's
     * province when set, otherwise the located province. It is 0 when nothing matches or no
     * location is known. For example, with a target of X and "X Province" at index 3, it returns
     * 3.
     */
    private fun getDefaultProvinceIndex(): Int {
        var index = 0
        if (customerBean?.province.isNullOrEmpty()) {
            val locationModel = LocationManager.getInstance().userLocation
            if (itemOptions01 != null && itemOptions01.size > 0 && locationModel != null) {
                var i = 0
                val cnt = itemOptions01.size
                while (i < cnt) {
                    val s =
                        if (locationModel.province != null && (itemOptions01[i] == locationModel.province || itemOptions01[i].contains(
                                locationModel.province!!
                            ))
                        ) true else false
                    if (s) {
                        index = i
                        break
                    } else {
                        ++i
                    }
                }
            }
        } else {
            //edit
            if (itemOptions01 != null && itemOptions01.size > 0) {
                var i = 0
                val cnt = itemOptions01.size
                while (i < cnt) {
                    val s =
                        if (customerBean?.province != null && (itemOptions01[i] == customerBean?.province || itemOptions01[i].contains(
                                customerBean?.province!!
                            ))
                        ) true else false
                    if (s) {
                        index = i
                        break
                    } else {
                        ++i
                    }
                }
            }
        }
        return index
    }

    /**
     * Scans the city lists of every province in order and returns only j, the position inside the
     * province list where the first match occurs. That j is used with the province index found
     * separately. For example, a match at itemOptions02[2][5] returns 5.
     */
    private fun getDefaultCityIndex(): Int {
        var index = 0
        if (customerBean?.city.isNullOrEmpty()) {
            val locationModel = LocationManager.getInstance().userLocation
            if (itemOptions02 != null && itemOptions02.size > 0 && locationModel != null) {
                var i = 0
                val cnt = itemOptions02.size
                while (i < cnt) {
                    var j = 0
                    val cnt01 = itemOptions02[i].size
                    var ok = false
                    while (j < cnt01) {
                        val s =
                            if (locationModel.city != null && (itemOptions02[i][j] == locationModel.city || itemOptions02[i][j].contains(
                                    locationModel.city!!
                                ))
                            ) true else false
                        if (s) {
                            index = j
                            ok = true
                            break
                        } else {
                            ++j
                        }
                    }
                    if (ok)
                        break
                    ++i
                }
            }
        } else {
            //edit
            if (itemOptions02 != null && itemOptions02.size > 0) {
                var i = 0
                val cnt = itemOptions02.size
                while (i < cnt) {
                    var j = 0
                    val cnt01 = itemOptions02[i].size
                    var ok = false
                    while (j < cnt01) {
                        val s =
                            if (customerBean?.city != null && (itemOptions02[i][j] == customerBean?.city || itemOptions02[i][j].contains(
                                    customerBean?.city!!
                                ))
                            ) true else false
                        if (s) {
                            index = j
                            ok = true
                            break
                        } else {
                            ++j
                        }
                    }
                    if (ok)
                        break
                    ++i
                }
            }
        }
        return index
    }

    // The location search stops at the first match. In edit mode only the innermost search stops
    // on a match, so a later match overwrites an earlier one
    private fun getDefaultDitinctIndex(): Int {
        var index = 0
        if (customerBean?.district.isNullOrEmpty()) {
            val locationModel = LocationManager.getInstance().userLocation
            if (itemOptions03 != null && itemOptions03.size > 0 && locationModel != null) {
                var i = 0
                val cnt = itemOptions03.size
                // The label lets a match leave all three loops at once.
                search@ while (i < cnt) {
                    var j = 0
                    val cnt01 = itemOptions03[i].size
                    while (j < cnt01) {
                        var k = 0
                        val cnt02 = itemOptions03[i][j].size
                        while (k < cnt02) {
                            val s =
                                if (locationModel.district != null && (itemOptions03[i][j][k] == locationModel.district || itemOptions03[i][j][k].contains(
                                        locationModel.district!!
                                    ))
                                ) true else false
                            if (s) {
                                index = k
                                break@search
                            } else {
                                ++k
                            }
                        }
                        ++j
                    }
                    ++i
                }
            }
        } else {
            //edit
            if (itemOptions03 != null && itemOptions03.size > 0) {
                var i = 0
                val cnt = itemOptions03.size
                while (i < cnt) {
                    var j = 0
                    val cnt01 = itemOptions03[i].size
                    while (j < cnt01) {
                        if (j == getDefaultCityIndex()) {
                            var k = 0
                            val cnt02 = itemOptions03[i][j].size
                            while (k < cnt02) {
                                val s =
                                    if (customerBean?.district != null && (itemOptions03[i][j][k] == customerBean?.district || itemOptions03[i][j][k].contains(
                                            customerBean?.district!!
                                        ))
                                    ) true else false
                                if (s) {
                                    index = k
                                    break
                                } else {
                                    ++k
                                }
                            }
                        }
                        ++j
                    }
                    ++i
                }
            }
        }
        return index
    }

    /**
     * Only false has an effect: inputs are disabled, the selector views stop taking clicks, and
     * the submit button is hidden. Passing true changes nothing.
     */
    fun setCanEdit(isEdit: Boolean) {
        if (!isEdit) {
            findViewById<EditText>(R.id.iv_customer_num).isEnabled = false
            findViewById<EditText>(R.id.iv_customer_name).isEnabled = false
            findViewById<TextView>(R.id.iv_sale_area).isClickable = false
            findViewById<TextView>(R.id.iv_item_type_num).isClickable = false
            findViewById<TextView>(R.id.iv_channel_type_num).isClickable = false
            findViewById<EditText>(R.id.tv_tax_registration_num).isEnabled = false
            findViewById<TextView>(R.id.iv_delivery_type).isClickable = false
            findViewById<TextView>(R.id.iv_delivery_area).isClickable = false
            findViewById<EditText>(R.id.iv_delivery_address).isEnabled = false
            findViewById<TextView>(R.id.iv_pay_type).isClickable = false
            findViewById<EditText>(R.id.iv_contact_name).isEnabled = false
            findViewById<EditText>(R.id.iv_contact_phone1).isEnabled = false
            findViewById<EditText>(R.id.iv_contact_phone2).isEnabled = false
            findViewById<SwitchCompat>(R.id.switch_bind).isEnabled = false
            findViewById<Button>(R.id.btn_submit).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_choose_add_sub_level_4).isClickable = false
            findViewById<LinearLayout>(R.id.ll_choose_add_sub_level_5).isClickable = false
        }
    }

    /**
     * Opens the image picker for up to maxSelect images, with camera capture through the file
     * provider named after the app process. The result returns to onActivityResult with the same
     * requestCode, and the adapter uses that code to tell which kind of material it is.
     */
    fun choosePic(requestCode: Int, maxSelect: Int) {
        // 选择图片
        Matisse.from(this)
            .choose(MimeType.ofImage(), false)
            .countable(true)
            .capture(true)
            .captureStrategy(
                CaptureStrategy(
                    true,
                    AppUtils.getAppProcessName(mContext) + ".fileprovider",
                    "pic"
                )
            )
            .maxSelectable(maxSelect) // 选择最大数
            .addFilter(
                GifSizeFilter(
                    320,
                    320,
                    5 * Filter.K * Filter.K
                )
            ) // 选择图片条件
            .gridExpectedSize(resources.getDimensionPixelSize(R.dimen.grid_expected_size))
            .restrictOrientation(1) // 图片方向 1:竖 0:横
            .thumbnailScale(0.85f)
            .imageEngine(Glide4Engine()) // 加载引擎
            .setOnSelectedListener(OnSelectedListener { _, _ -> })
            .originalEnable(true)
            .maxOriginalSize(10)
            .autoHideToolbarOnSingleTap(true)
            .setOnCheckedListener(OnCheckedListener { })
            .theme(R.style.Matisse_Dracula)
            .forResult(requestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A successful address choice fills the area and address views and the bean's names and
        // coordinates, marks isAddressChosen, and then resolves the names to region entries as the
        // picker's finish button does.
        if (requestCode == REQUEST_CHOOSE_ADDRESS) {
            if (resultCode == Activity.RESULT_OK) {
                val model = data?.getSerializableExtra("model") as LocationModel
                findViewById<TextView>(R.id.iv_delivery_area)?.text = "${model.province}${model.city}${model.district}"
                findViewById<EditText>(R.id.iv_delivery_address)?.setText("${model.address}${model.name}")
                customerBean?.run {
                    province = model.province
                    city = model.city
                    district = model.district
                    lat = model.latitude.toString()
                    lng = model.longitude.toString()
                }
                isAddressChosen = true
                restoreReginArea(model.province!!, model.city!!, model.district!!)
            }
        } else {
            // Every other request code is a picture result. Cancelled or empty results are
            // ignored, and the chosen paths go to compression with the code unchanged.
            if (resultCode == Activity.RESULT_OK && data != null) {
                val pathX = Matisse.obtainPathResult(data)
                compressPic(pathX, requestCode)
            }
        }
    }

    private fun compressPic(paths: List<String>?, requestCode: Int) {
        //压缩
        if (null != paths && paths!!.size > 0) {
            // Luban leaves files under 300 KB uncompressed and calls onSuccess once for each file,
            // so each picture reaches the adapter separately. A file that fails is dropped after
            // the loading indicator is hidden, and a message asks the user to choose it again.
            Luban.with(this)
                .load(paths)
                .ignoreBy(300)
                .setCompressListener(object : OnCompressListener {
                    override fun onStart() {
                        showLoading()
                    }

                    override fun onSuccess(file: File?) {
                        hideLoading()
                        // Each compressed file is handed over as it arrives, against the row
                        // recorded in materialEditPos.
                        dealWithChoosePic(file!!, requestCode)
                    }

                    override fun onError(e: Throwable?) {
                        hideLoading()
                        DMG.show("图片压缩失败，请重新选择")
                    }

                }).launch();
        }
    }

    /**
     * materialEditPos is the row whose picker was opened last; it starts at -1 until the adapter
     * block has run.
     */
    private fun dealWithChoosePic(file: File, requestCode: Int) {
        materialAdapter?.onChoosePic(file, requestCode, materialEditPos)
    }

    /**
     * True while no save is pending; see submitData for the full cycle.
     */
    private var isSubmit = true

    /**
     * A non-null token continues the submit on the main dispatcher through uploadPicsAndSubmit. A
     * null token ends the attempt silently; since isSubmit was not cleared before the token
     * request, the user can tap submit again.
     */
    override fun onAliyunTokenResp(entry: OSSInfoBean?, medias: MutableList<LocalMedia>?) {
        if (entry != null) {
            launch(Dispatchers.Main) {
                uploadPicsAndSubmit(entry)
            }
        }
    }

    private var onPicItemClickListener: BaseQuickAdapter.OnItemChildClickListener =
        BaseQuickAdapter.OnItemChildClickListener { _, _, position ->
            materialEditPos = position
        }
    /**
     * Row index for the next picture result, set from the adapter's block when a row asks for
     * pictures.
     */
    var materialEditPos = -1


    /**
     * One-wheel picker for streets, built once and reused; the header label tv_province carries
     * the current name. On finish the name is matched back to its entry. A different street clears
     * townItems, so the town list is fetched again for the new street.
     */
    private fun initCustomOptionStreetPicker() { // 条件选择器初始化，自定义布局
        if (pvCustomStreetOptions == null) {
            pvCustomStreetOptions = OptionsPickerBuilder(mContext, OnOptionsSelectListener { _, _, _, _ -> })
                .setLayoutRes(
                    R.layout.pickerview_custom_options_view,
                    CustomListener { v ->
                        v.findViewById<View>(R.id.tv_finish)?.setOnClickListener {
                            val name = v.findViewById<TextView>(R.id.tv_province)?.text.toString()
                            val street = streetItems?.firstOrNull { it.region_name == name }
                            if (street != checkedStreetEntry) townItems = null
                            checkedStreetEntry = street
                            customerBean?.region_name_lv4 = name
                            findViewById<TextView>(R.id.tv_delivery_level_4)?.text = name
                            pvCustomStreetOptions?.dismiss()
                        }
                        v.findViewById<View>(R.id.iv_cancel)?.setOnClickListener {
                            pvCustomStreetOptions?.dismiss()
                        }
                    }
                )
                .setTitleText("街道选择")
                .setOptionsSelectChangeListener(object : OnOptionsSelectChangeListener {
                    override fun onOptionsSelectChanged(p0: Int, p1: Int, p2: Int) {
                        val tv_province: TextView = pvCustomStreetOptions!!.findViewById(R.id.tv_province)
                        val tv_city: TextView = pvCustomStreetOptions!!.findViewById(R.id.tv_city)
                        val tv_district: TextView = pvCustomStreetOptions!!.findViewById(R.id.tv_district)
                        tv_province.text = streetItems!!.get(p0).region_name!!
                        tv_city.text = ""
                        tv_district.text = ""
                    }
                })
                .isRestoreItem(true)
                .setDividerColor(Color.parseColor("#f2f2f2"))
                .setTextColorCenter(Color.parseColor("#FE5252"))
                .setContentTextSize(20)
                .build<String>()
        }
        // Preselects the row whose name matches the street label already shown, or row 0.
        // optionsStreetItems is filled together with streetItems, and this method is reached only
        // when streetItems has entries.
        val index = optionsStreetItems!!.indices.firstOrNull {
            optionsStreetItems!![it] == findViewById<TextView>(R.id.tv_delivery_level_4)?.text.toString()
        } ?: 0
        pvCustomStreetOptions?.setSelectOptions(index, 0, 0)
        // The header is set by hand because finish reads it, and no wheel change may happen before
        // the user taps finish.
        pvCustomStreetOptions!!.findViewById<TextView>(R.id.tv_province)
            ?.setText(optionsStreetItems!!.get(index))
        pvCustomStreetOptions?.setPicker(optionsStreetItems, null, null)
        hideLoading()
        pvCustomStreetOptions?.show()
    }

    /**
     * Same one-wheel picker for towns; finish stores the name in region_name_lv5 and resolves
     * checkedTownEntry. No lower level depends on it.
     */
    private fun initCustomOptionTownPicker() { // 条件选择器初始化，自定义布局
        if (pvCustomTownOptions == null) {
            pvCustomTownOptions = OptionsPickerBuilder(mContext, OnOptionsSelectListener { _, _, _, _ -> })
                .setLayoutRes(
                    R.layout.pickerview_custom_options_view,
                    CustomListener { v ->
                        v.findViewById<View>(R.id.tv_finish)?.setOnClickListener {
                            val name = v.findViewById<TextView>(R.id.tv_province)?.text.toString()
                            checkedTownEntry = townItems?.firstOrNull { it.region_name == name }
                            customerBean?.region_name_lv5 = name
                            findViewById<TextView>(R.id.tv_delivery_level_5)?.text = name
                            pvCustomTownOptions?.dismiss()
                        }
                        v.findViewById<View>(R.id.iv_cancel)?.setOnClickListener {
                            pvCustomTownOptions?.dismiss()
                        }
                    }
                )
                .setTitleText("村镇选择")
                .setOptionsSelectChangeListener(object : OnOptionsSelectChangeListener {
                    override fun onOptionsSelectChanged(p0: Int, p1: Int, p2: Int) {
                        val tv_province: TextView = pvCustomTownOptions!!.findViewById(R.id.tv_province)
                        val tv_city: TextView = pvCustomTownOptions!!.findViewById(R.id.tv_city)
                        val tv_district: TextView = pvCustomTownOptions!!.findViewById(R.id.tv_district)
                        tv_province.text = townItems!!.get(p0).region_name!!
                        tv_city.text = ""
                        tv_district.text = ""
                    }
                })
                .isRestoreItem(true)
                .setDividerColor(Color.parseColor("#f2f2f2"))
                .setTextColorCenter(Color.parseColor("#FE5252"))
                .setContentTextSize(20)
                .build<String>()
        }
        // Preselects the town named by the current level-5 label, or row 0.
        val index = optionsTownItems!!.indices.firstOrNull {
            optionsTownItems!![it] == findViewById<TextView>(R.id.tv_delivery_level_5)?.text.toString()
        } ?: 0
        pvCustomTownOptions?.setSelectOptions(index, 0, 0)
        pvCustomTownOptions!!.findViewById<TextView>(R.id.tv_province)
            ?.setText(optionsTownItems!!.get(index))
        pvCustomTownOptions?.setPicker(optionsTownItems, null, null)
        hideLoading()
        pvCustomTownOptions?.show()
    }

    /**
     * Fills the cache for the requested level, keeping entries and names in the same order, and
     * opens that level's picker. An empty or missing list shows a toast and leaves the cache
     * untouched, so the next click requests it again.
     */
    override fun onUserRegionLiistLevelResp(
        level: Int,
        entry: RegionEntry.RegionEntryResponse?
    ) {
        when (level) {
            4 -> {
                val cnt =
                    if (entry == null || entry.region_list == null) 0 else entry.region_list!!.size
                if (cnt > 0) {
                    streetItems = ArrayList<RegionEntry>()
                    optionsStreetItems = ArrayList<String>()
                    entry?.region_list?.forEach { item ->
                        streetItems!!.add(item)
                        optionsStreetItems!!.add(item.region_name)
                    }
                    initCustomOptionStreetPicker()
                } else {
                    DMG.show("没有可以选择的街道")
                }
            }
            5 -> {
                val cnt =
                    if (entry == null || entry.region_list == null) 0 else entry.region_list!!.size
                if (cnt > 0) {
                    townItems = ArrayList<RegionEntry>()
                    optionsTownItems = ArrayList<String>()
                    entry?.region_list?.forEach { item ->
                        townItems!!.add(item)
                        optionsTownItems!!.add(item.region_name)
                    }
                    initCustomOptionTownPicker()
                } else {
                    DMG.show("没有可以选择的村镇")
                }
            }
        }
    }

    /**
     * Turns chosen names back into entries, each level stopping at its first entry whose name
     * equals or contains the given name. Cities are searched only under the checked province and
     * districts only under the checked city. When nothing matches, the previously checked entry is
     * kept.
     */
    private fun restoreReginArea(province: String, city: String, district: String) {
        provinceEnties?.run {
            if (isNotEmpty()) {
                forEach {
                    if (it.region_name == province || it.region_name.contains(province)
                    ) {
                        checkedProvinceEntry = it
                        return@run
                    }
                }
            }
        }
        cityEnties?.run {
            if (isNotEmpty()) {
                forEach {
                    if (checkedProvinceEntry?.region_num == it.parent_num) {
                        if (it.region_name == city || it.region_name.contains(city)) {
                            checkedCityEntry = it
                            return@run
                        }
                    }
                }
            }
        }
        districtEnties?.run {
            if (isNotEmpty()) {
                forEach {
                    if (checkedCityEntry?.region_num == it.parent_num) {
                        if (it.region_name == district || it.region_name.contains(district)) {
                            // A different district makes the cached streets and towns invalid, so
                            // both are dropped and the next click on those rows loads them again.
                            if (checkedDistrictEntry != it) {
                                streetItems = null
                                townItems = null
                            }
                            checkedDistrictEntry = it
                            return@run
                        }
                    }
                }
            }
        }
    }

    /**
     * Existing-customer materials. Each returned collection becomes a row numbered from 1, and
     * each saved image URL becomes a LocalMedia holding only its remotePath. With no collections,
     * the material section is hidden.
     */
    override fun onCustomerMaterialResp(entry: StoreMaterialEntry.StoreMaterialResponse?) {
        if ((entry?.data_list?.size ?: 0) > 0) {
            findViewById<RelativeLayout>(R.id.rll_store_material)?.visibility = View.VISIBLE
            val chooseMaterialList: MutableList<StoreMaterialItem>? = ArrayList()
            entry?.data_list?.forEachIndexed { index, item ->
                var chooseMaterial =
                    StoreMaterialItem(5, item.collection_name, index + 1)
                item.img_list?.run {
                    if (size > 0) {
                        chooseMaterial.medias = ArrayList()
                        forEach {
                            var localMedia = LocalMedia()
                            localMedia.remotePath = it
                            chooseMaterial.medias.add(localMedia)
                        }
                    }
                }
                chooseMaterialList?.add(chooseMaterial)
            }
            materialAdapter?.setNewData(chooseMaterialList)
        } else {
            findViewById<RelativeLayout>(R.id.rll_store_material)?.visibility = View.GONE
        }
    }

    /**
     * New-customer material types are handed to the adapter as returned; an empty list hides the
     * section.
     */
    override fun onCustomerMaterialTypeResp(entry: StoreMaterialItem.StoreMaterialItemResp?) {
        if ((entry?.data_list?.size ?: 0) > 0) {
            materialAdapter?.setNewData(entry?.data_list)
            findViewById<RelativeLayout>(R.id.rll_store_material)?.visibility = View.VISIBLE
        } else {
            findViewById<RelativeLayout>(R.id.rll_store_material)?.visibility = View.GONE
        }
    }
}
