/*
 * Lets the user add a delivery address or edit an existing one, and submits it to the presenter.
 * initData fills the form, loads the region tree from a preferences cache or the presenter, and
 * starts location. onUserRegionLiistResp flattens that tree into the three nested label lists used
 * by the province/city/district picker. Picker choices and location results are mapped back to
 * RegionEntry objects in the checked*Entry fields. Street (level 4) and village (level 5) lists
 * are fetched on demand and cached per parent, and preparedCommit validates those selections
 * before sending add or update.
 */
package com.gartarel.zhidingbao.mvp.ui.activity

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat
import android.support.v7.widget.SwitchCompat
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.OnClick

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerUserComponent
import com.gartarel.zhidingbao.external.eventbus.events.LocationErrorEvent
import com.gartarel.zhidingbao.external.eventbus.events.LocationSuccessEvent
import com.gartarel.zhidingbao.external.location.LocationManager
import com.gartarel.zhidingbao.external.location.LocationModel
import com.gartarel.zhidingbao.mvp.contract.UserContract
import com.gartarel.zhidingbao.mvp.model.entity.ReceiveAddreEntry
import com.gartarel.zhidingbao.mvp.model.entity.RegionEntry
import com.gartarel.zhidingbao.mvp.presenter.UserPresenter
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.gartarel.zhidingbao.mvp.ui.widgets.ChooseAddressAreaDialog
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.manager.UserManager
import com.norvezo.moduleresource.statubar.StatusBarUtil
import com.norvezo.moduleresource.utils.DMG
import com.norvezo.moduleresource.utils.PreferenceHelper
import com.norvezo.moduleresource.view.TopView

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The presenter injected by setupActivityComponent reports back through the UserContract.View
 * callbacks below: region lists, add/update success, and messages.
 */
public class ActivityReceiveAddressAdd : BaseActivity<UserPresenter>(), UserContract.View {

    /**
     * Dagger builds the user component with this activity as the view, and that injects
     * mPresenter; every mPresenter call below depends on this having run.
     */
    public override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerUserComponent.builder().appComponent(appComponent).view(this).build().inject(this)
    }

    /**
     * The returned layout id is the content view, so every findViewById below looks up an id in
     * that layout.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.layout_mall_me_address_add
    }

    /**
     * Runs once on creation. Form values, the save action, region row visibility, the region data
     * source and location startup are all set here, in that order.
     */
    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtil.setStatuBarAndFontColor(activity, ContextCompat.getColor(mContext, R.color.public_c_title_bg_second), false)
        // entry and isEdit are read here, so they must be set before this runs; with isEdit true a
        // null entry throws at the first entry!!.
        if (isEdit) {
            findViewById<TopView>(R.id.tv_top_bar)!!.setTitle("编辑地址")
            findViewById<EditText>(R.id.et_username).setText(entry!!.contact_name)
            findViewById<EditText>(R.id.et_phone).setText(entry!!.phone_mobile)
            findViewById<EditText>(R.id.et_address_detail).setText(entry!!.addr)

            // def_flag is matched against "Y" ignoring case, so "y" also turns the switch on and
            // any other value leaves it off.
            findViewById<SwitchCompat>(R.id.switch_bind).setChecked("Y".equals(entry!!.def_flag, true))
            // Province, city and district names are joined with no separator, and a null or empty
            // part adds nothing. For example "A" + "" + "C" gives "AC".
            findViewById<TextView>(R.id.iv_delivery_area).text = ((if (entry!!.province_name.isNullOrEmpty()) "" else entry!!.province_name) + (if (entry!!.city_name.isNullOrEmpty()) "" else entry!!.city_name) + (if (entry!!.district_name.isNullOrEmpty()) "" else entry!!.district_name))
            findViewById<TextView>(R.id.iv_delivery_street)?.text = if (entry!!.region_name_lv4.isNullOrEmpty()) "" else entry!!.region_name_lv4
            findViewById<TextView>(R.id.iv_delivery_towns)?.text = if (entry!!.region_name_lv5.isNullOrEmpty()) "" else entry!!.region_name_lv5

            // The picker chain is rebuilt only when the saved address has a province number. Each
            // entry's parent_num is set to the level above, because restoreReginArea and the
            // default-index lookups match by these links and names.
            if (!TextUtils.isEmpty(entry!!.province_num)) {
                checkedProvinceEntry = RegionEntry()
                checkedProvinceEntry!!.region_num = entry!!.province_num
                checkedProvinceEntry!!.region_name = entry!!.province_name

                checkedCityEntry = RegionEntry()
                checkedCityEntry!!.region_num = entry!!.city_num
                checkedCityEntry!!.region_name = entry!!.city_name
                checkedCityEntry!!.parent_num = entry!!.province_num

                checkedDistrictEntry = RegionEntry()
                checkedDistrictEntry!!.region_num = entry!!.district_num
                checkedDistrictEntry!!.region_name = entry!!.district_name
                checkedDistrictEntry!!.parent_num = entry!!.city_num

                // Street and village entries are rebuilt only when their own numbers are present,
                // so an address saved at three levels leaves them null.
                if (!TextUtils.isEmpty(entry!!.region_num_lv4)) {
                    checkedStreetEntry = RegionEntry()
                    checkedStreetEntry!!.region_num = entry!!.region_num_lv4
                    checkedStreetEntry!!.region_name = entry!!.region_name_lv4
                    checkedStreetEntry!!.parent_num = entry!!.district_num
                }

                if (!TextUtils.isEmpty(entry!!.region_num_lv5)) {
                    checkedTownEntry = RegionEntry()
                    checkedTownEntry!!.region_num = entry!!.region_num_lv5
                    checkedTownEntry!!.region_name = entry!!.region_name_lv5
                    checkedTownEntry!!.parent_num = entry!!.region_num_lv4
                }
            }
        } else {
            findViewById<TopView>(R.id.tv_top_bar)!!.setTitle("新增地址")
        }

        // The top bar's extra text is the only save trigger; tapping it runs preparedCommit.
        findViewById<TopView>(R.id.tv_top_bar)!!.setMoreTxt("保存")
        findViewById<TopView>(R.id.tv_top_bar)!!.showMoreTxt {
            preparedCommit()
        }

        // The extra row starts hidden and only region levels 4 and 5 reveal it. preparedCommit
        // reads these visibilities to decide what to require and send, so the two places must stay
        // in step.
        findViewById<LinearLayout>(R.id.ll_delivery_add_more)?.visibility = View.GONE
        if (UserManager.getInstance().regionLevel == 4) {
            findViewById<LinearLayout>(R.id.ll_delivery_add_more)?.visibility = View.VISIBLE
            findViewById<TextView>(R.id.iv_delivery_street)?.visibility = View.VISIBLE
            findViewById<TextView>(R.id.iv_delivery_towns)?.visibility = View.GONE
        } else if (UserManager.getInstance().regionLevel == 5) {
            findViewById<LinearLayout>(R.id.ll_delivery_add_more)?.visibility = View.VISIBLE
            findViewById<TextView>(R.id.iv_delivery_street)?.visibility = View.VISIBLE
            findViewById<TextView>(R.id.iv_delivery_towns)?.visibility = View.VISIBLE
        }

        // The cached region tree is used when one exists, and the presenter is asked only on a
        // cache miss. Either way the data ends in onUserRegionLiistResp, which refills the cache
        // only when the list is not empty.
        var model = PreferenceHelper.getInstance().getObject("KEY_REGIN_MODEL", RegionEntry.RegionEntryResponse::class.java)
        if (model == null) {
            mPresenter?.requestAddressRegionList()
        } else {
            onUserRegionLiistResp(model!!)
        }

        // Only the coarse permission is checked. When it is missing, a dialog offers to request
        // both coarse and fine through the presenter; otherwise location starts at once with
        // argument 0.
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            DialogHelper.showNomalDialog(mContext, "", mContext.getString(R.string.str_permision_12), "去开启", DialogInterface.OnClickListener { dialog, which ->
                mPresenter?.checkPermssions(LocationPermissionGrantListener(), Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION)
            }, null)
        } else {
            LocationManager.getInstance().initLocation(0)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Bound by ButterKnife to the four region rows; iv_location and iv_delivery_area share one
     * branch.
     */
    @OnClick(R.id.iv_delivery_area, R.id.iv_location, R.id.iv_delivery_street, R.id.iv_delivery_towns)
    fun onClickViews(v: View) {
        when (v.getId()) {
            R.id.iv_delivery_street -> {
                // The street list is requested by district number, so a district has to be chosen
                // first; the toast asks for province, city and district.
                if (checkedDistrictEntry == null) {
                    DMG.show("请选择省市区")
                    return
                }

                // A fetched street list is reused on later clicks for the same district. A request
                // is sent otherwise, and its answer opens the picker.
                if ((streetItems?.size ?: 0) > 0 && streetItemsDistrictNum == checkedDistrictEntry!!.region_num) {
                    initCustomOptionStreetPicker()
                } else {
                    mPresenter?.requestAddressRegionListByLevel(4, checkedDistrictEntry!!.region_num)
                }
            }

            R.id.iv_delivery_towns -> {

                // Villages are requested by street number, so a street must be chosen first.
                if (checkedStreetEntry == null) {
                    DMG.show("请选择乡镇/街道")
                    return
                }

                // Same caching rule as streets, keyed by the street number that townItemsStreetNum
                // recorded when the village list arrived.
                if ((townItems?.size ?: 0) > 0 && townItemsStreetNum == checkedStreetEntry!!.region_num) {
                    initCustomOptionTownPicker()
                } else {
                    mPresenter?.requestAddressRegionListByLevel(5, checkedStreetEntry!!.region_num)
                }
            }

            R.id.iv_delivery_area, R.id.iv_location -> {
                // An empty or unloaded region tree means the picker would have no rows, so an
                // error dialog is shown instead.
                if ((regionList?.size ?: 0) == 0) {
                    hideLoading()
                    showErrrMsg("地理信息初始化中，请稍后再试")
                } else {
                    initCustomOptionPicker()
                }
            }
        }
    }

    /**
     * Current selection per level; preparedCommit reads these, not the on-screen text. They are
     * set by initData (edit mode), restoreReginArea, and the street and village picker callbacks.
     */
    private var checkedProvinceEntry: RegionEntry? = null
    private var checkedCityEntry: RegionEntry? = null
    private var checkedDistrictEntry: RegionEntry? = null
    private var checkedStreetEntry: RegionEntry? = null
    var checkedTownEntry: RegionEntry? = null

    private var chooseProvinceDialog: ChooseAddressAreaDialog? = null
    private var chooseCityDialog: ChooseAddressAreaDialog? = null
    private var chooseDistrictDialog: ChooseAddressAreaDialog? = null

    public override fun getActivity(): Activity {
        return this
    }

    /**
     * Flat region list from the last response. provinceEnties, cityEnties and districtEnties are
     * subsets of it, rebuilt in onUserRegionLiistResp and searched by restoreReginArea.
     */
    private var regionList: List<RegionEntry>? = null
    private var provinceEnties: MutableList<RegionEntry>? = null
    private var cityEnties: ArrayList<RegionEntry>? = null
    private var districtEnties: MutableList<RegionEntry>? = null
    @JvmField
    var entry: ReceiveAddreEntry? = null
    @JvmField
    var isEdit: Boolean = false

    /**
     * Only flag 6 is handled here. The success and error handlers below do the same thing, so the
     * picker opens whether or not locating worked, as long as region data is loaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventMethod(event: LocationSuccessEvent) {
        if (event.flag == 6) {
            if ((regionList?.size ?: 0) == 0) {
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
            if ((regionList?.size ?: 0) == 0) {
                hideLoading()
                showErrrMsg("地理信息初始化中，请稍后再试")
            } else {
                initCustomOptionPicker()
            }
        }
    }

    /**
     * Single shared three-level picker. itemOptions01[i] is a province, itemOptions02[i][j] a city
     * in it, and itemOptions03[i][j][k] a district in that city; the three lists must stay aligned
     * by index.
     */
    private var pvCustomOptions: OptionsPickerView<String>? = null
    private val itemOptions01: MutableList<String> = arrayListOf()
    private val itemOptions02: MutableList<MutableList<String>> = arrayListOf()
    private val itemOptions03: MutableList<MutableList<MutableList<String>>> = arrayListOf()

    /**
     * The picker is built once, on first use. Its initial selection comes from the default-index
     * lookups only at that moment, and isRestoreItem keeps later positions between openings.
     */
    private fun initCustomOptionPicker() {
        if (pvCustomOptions == null) {
            pvCustomOptions = OptionsPickerBuilder(mContext, OnOptionsSelectListener { options1, options2, options3, v ->
                                //返回的分别是三个级别的选中位置
                            }).setLayoutRes(R.layout.pickerview_custom_options_view, CustomListener { v ->
                v.findViewById<View>(R.id.tv_finish)?.setOnClickListener {
                    // The result is read from the three header labels that onOptionsSelectChanged
                    // keeps updated, not from the selection listener. restoreReginArea then turns
                    // those names back into RegionEntry objects.
                    val province = v.findViewById<TextView>(R.id.tv_province).text.toString()
                    val city = v.findViewById<TextView>(R.id.tv_city).text.toString()
                    val district = v.findViewById<TextView>(R.id.tv_district).text.toString()
                    findViewById<TextView>(R.id.iv_delivery_area).text = province + city + district
                    restoreReginArea(province, city, district)
                    pvCustomOptions?.dismiss()
                }
                v.findViewById<View>(R.id.iv_cancel)?.setOnClickListener { pvCustomOptions?.dismiss() }
            }).setTitleText("城市选择").setOptionsSelectChangeListener(object : OnOptionsSelectChangeListener {

                override fun onOptionsSelectChanged(options1: Int, option2: Int, options3: Int) {
                    // The indices index straight into the nested lists, so they rely on
                    // itemOptions02 and itemOptions03 matching the shape of itemOptions01.
                    val tv_province = (pvCustomOptions?.findViewById(R.id.tv_province)) as TextView

                    val tv_city = (pvCustomOptions?.findViewById(R.id.tv_city)) as TextView

                    val tv_district = (pvCustomOptions?.findViewById(R.id.tv_district)) as TextView

                    tv_province.text = itemOptions01.get(options1)
                    tv_city.text = itemOptions02.get(options1).get(option2)
                    tv_district.text = itemOptions03.get(options1).get(option2).get(options3)
                }
            }).isRestoreItem(true).setDividerColor(Color.parseColor("#f2f2f2")).setTextColorCenter(Color.parseColor("#FE5252")).setContentTextSize(20).build<String>()
            pvCustomOptions?.setPicker(itemOptions01, itemOptions02, itemOptions03)//三级选择器
            pvCustomOptions?.setSelectOptions(getDefaultProvinceIndex(), getDefaultCityIndex(), getDefaultDitinctIndex())
        }

        this.hideLoading()
        pvCustomOptions?.show()
    }

    /**
     * Picks the starting province row. With no selection it matches the located province name;
     * otherwise it matches the selected entry's name. An exact match or a row containing the name
     * wins, so a located "Hebei" matches a row "Hebei Province". Returns 0 when nothing matches.
     */
    private fun getDefaultProvinceIndex(): Int {
        if (checkedProvinceEntry == null) {
            var location = LocationManager.getInstance().userLocation
            if (itemOptions01.size > 0 && location != null && !location.province.isNullOrEmpty()) {
                for (index in 0..itemOptions01.size - 1) {
                    if (location.province != null && itemOptions01.get(index) == location.province) {
                        return index
                    } else if (itemOptions01.get(index).contains(location.province!!)) {
                        return index
                    }
                }
            }
        } else {
            if (itemOptions01.size > 0) {
                for (index in 0..itemOptions01.size - 1) {
                    if (checkedProvinceEntry?.region_name != null && itemOptions01.get(index) == checkedProvinceEntry?.region_name) {
                        return index
                    } else if (itemOptions01.get(index).contains(checkedProvinceEntry?.region_name!!)) {
                        return index
                    }
                }
            }
        }

        return 0
    }

    /**
     * Scans the city lists of all provinces in order and returns the position inside the first
     * inner list where a name matches. Only that inner position is returned, so a match at
     * itemOptions02[2][4] gives 4, not a province index.
     */
    private fun getDefaultCityIndex(): Int {
        if (checkedCityEntry == null) {
            var location = LocationManager.getInstance().userLocation
            if (itemOptions02.size > 0 && location != null && !location.city.isNullOrEmpty()) {
                for (optionIndex in 0..itemOptions02.size - 1) {
                    for (index in 0..itemOptions02[optionIndex].size - 1) {
                        if (location.city != null && itemOptions02[optionIndex][index] == location.city) {
                            return index
                        } else if (itemOptions02[optionIndex][index].contains(location.city!!)) {
                            return index
                        }
                    }
                }
            }
        } else {
            if (itemOptions02.size > 0) {
                for (optionIndex in 0..itemOptions02.size - 1) {
                    for (index in 0..itemOptions02[optionIndex].size - 1) {
                        if (itemOptions02[optionIndex][index] == checkedCityEntry?.region_name) {
                            return index
                        } else if (itemOptions02[optionIndex][index].contains(checkedCityEntry?.region_name!!)) {
                            return index
                        }
                    }
                }
            }
        }

        return 0
    }

    /**
     * Same scan one level deeper. With a selected district, only inner lists whose city position
     * equals getDefaultCityIndex() are checked, and that index is recomputed on every pass of the
     * loop.
     */
    private fun getDefaultDitinctIndex(): Int {
        if (checkedDistrictEntry == null) {
            var location = LocationManager.getInstance().userLocation
            if (itemOptions03.size > 0 && location != null && !location.district.isNullOrEmpty()) {
                for (optionIndex in 0..itemOptions03.size - 1) {
                    for (optionIndex02 in 0..itemOptions03[optionIndex].size - 1) {
                        for (index in 0..itemOptions03[optionIndex][optionIndex02].size - 1) {
                            if (location.district != null && itemOptions03[optionIndex][optionIndex02][index] == location.district) {
                                return index
                            } else if (itemOptions03[optionIndex][optionIndex02][index].contains(location.district!!)) {
                                return index
                            }
                        }
                    }
                }
            }
        } else {
            if (itemOptions03.size > 0) {
                for (optionIndex in 0..itemOptions03.size - 1) {
                    for (optionIndex02 in 0..itemOptions03[optionIndex].size - 1) {
                        if (optionIndex02 == getDefaultCityIndex()) {
                            for (index in 0..itemOptions03[optionIndex][optionIndex02].size - 1) {
                                if (itemOptions03[optionIndex][optionIndex02][index] == checkedDistrictEntry?.region_name) {
                                    return index
                                } else if (itemOptions03[optionIndex][optionIndex02][index].contains(checkedDistrictEntry?.region_name!!)) {
                                    return index
                                }
                            }
                        }
                    }
                }
            }
        }

        return 0
    }

    /**
     * Single-level village picker. optionsTownItems holds the labels and townItems the matching
     * RegionEntry objects at the same positions.
     */
    var pvCustomTownOptions: OptionsPickerView<String>? = null
    var optionsTownItems: ArrayList<String>? = null

    private fun initCustomOptionTownPicker() {
        if (pvCustomTownOptions == null) {
            // options1 indexes townItems directly, which works only because the labels were added
            // in the same order as the entries.
            pvCustomTownOptions = OptionsPickerBuilder(mContext, OnOptionsSelectListener { options1, options2, options3, v ->
                                //返回的分别是三个级别的选中位置
                                checkedTownEntry = townItems!![options1]
                                findViewById<TextView>(R.id.iv_delivery_towns)?.text = townItems!![options1].region_name
                            }).setLayoutRes(R.layout.pickerview_custom_options_view, CustomListener { v ->
                v.findViewById<View>(R.id.tv_finish)?.setOnClickListener {
                    // returnData hands the current position to the OnOptionsSelectListener above,
                    // which stores the choice; dismiss only closes the picker.
                    pvCustomTownOptions?.returnData()
                    pvCustomTownOptions?.dismiss()
                }
                v.findViewById<View>(R.id.iv_cancel)?.setOnClickListener { pvCustomTownOptions?.dismiss() }
            }).setTitleText("村镇选择").setOptionsSelectChangeListener(object : OnOptionsSelectChangeListener {

                override fun onOptionsSelectChanged(options1: Int, option2: Int, options3: Int) {
                    val tv_province = (pvCustomTownOptions?.findViewById(R.id.tv_province)) as TextView

                    val tv_city = (pvCustomTownOptions?.findViewById(R.id.tv_city)) as TextView

                    val tv_district = (pvCustomTownOptions?.findViewById(R.id.tv_district)) as TextView

                    // Only the first header label is used for a single-level list; the other two
                    // are blanked.
                    tv_province.text = townItems!![options1].region_name!!
                    tv_city.text = ""
                    tv_district.text = ""
                }
            }).isRestoreItem(true).setDividerColor(Color.parseColor("#f2f2f2")).setTextColorCenter(Color.parseColor("#FE5252")).setContentTextSize(20).build<String>()
        }

        // The picker starts on the village shown on screen, or on row 0 when that text is not in
        // the list. Callers only get here with a non-empty optionsTownItems, which the [ ?: 0 ]
        // lookup needs.
        val provinceposition = optionsTownItems!!.indices.firstOrNull { optionsTownItems!![it] == findViewById<TextView>(R.id.iv_delivery_towns)?.text.toString() }
        pvCustomTownOptions?.setSelectOptions(provinceposition ?: 0, 0, 0)//设置选择项文字
        (pvCustomTownOptions?.findViewById(R.id.tv_province) as TextView).text = optionsTownItems!![provinceposition ?: 0]
        pvCustomTownOptions?.setPicker(optionsTownItems, null, null)

        this.hideLoading()
        pvCustomTownOptions?.show()
    }

    /**
     * Street counterpart of the village picker, backed by optionsStreetItems and streetItems in
     * the same order.
     */
    private var pvCustomStreetOptions: OptionsPickerView<String>? = null
    var optionsStreetItems: ArrayList<String>? = null

    private fun initCustomOptionStreetPicker() {
        if (pvCustomStreetOptions == null) {
            pvCustomStreetOptions = OptionsPickerBuilder(mContext, OnOptionsSelectListener { options1, options2, options3, v ->
                                //返回的分别是三个级别的选中位置
                                checkedStreetEntry = streetItems!![options1]
                                findViewById<TextView>(R.id.iv_delivery_street)?.text = streetItems!![options1].region_name
                            }).setLayoutRes(R.layout.pickerview_custom_options_view, CustomListener { v ->
                v.findViewById<View>(R.id.tv_finish)?.setOnClickListener {
                    pvCustomStreetOptions?.returnData()
                    pvCustomStreetOptions?.dismiss()
                }
                v.findViewById<View>(R.id.iv_cancel)?.setOnClickListener { pvCustomStreetOptions?.dismiss() }
            }).setTitleText("街道选择").setOptionsSelectChangeListener(object : OnOptionsSelectChangeListener {

                override fun onOptionsSelectChanged(options1: Int, option2: Int, options3: Int) {
                    val tv_province = (pvCustomStreetOptions?.findViewById(R.id.tv_province)) as TextView

                    val tv_city = (pvCustomStreetOptions?.findViewById(R.id.tv_city)) as TextView

                    val tv_district = (pvCustomStreetOptions?.findViewById(R.id.tv_district)) as TextView

                    tv_province.text = streetItems!![options1].region_name!!
                    tv_city.text = ""
                    tv_district.text = ""
                }
            }).isRestoreItem(true).setDividerColor(Color.parseColor("#f2f2f2")).setTextColorCenter(Color.parseColor("#FE5252")).setContentTextSize(20).build<String>()
        }

        // The picker starts on the current street text, or row 0. As with villages, the list is
        // non-empty whenever this runs.
        val provinceposition = optionsStreetItems!!.indices.firstOrNull { optionsStreetItems!![it] == findViewById<TextView>(R.id.iv_delivery_street)?.text.toString() }
        pvCustomStreetOptions?.setSelectOptions(provinceposition ?: 0, 0, 0)//设置选择项文字
        (pvCustomStreetOptions?.findViewById(R.id.tv_province) as TextView).text = optionsStreetItems!![provinceposition ?: 0]
        pvCustomStreetOptions?.setPicker(optionsStreetItems, null, null)

        this.hideLoading()
        pvCustomStreetOptions?.show()
    }

    /**
     * Validation stops at the first failure and shows one message. The order is name, phone,
     * province, city, district, street, village, then detail address.
     */
    private fun preparedCommit() {
        val username = findViewById<EditText>(R.id.et_username)!!.text.toString()
        val phone = findViewById<EditText>(R.id.et_phone)!!.text.toString()
        val address = findViewById<EditText>(R.id.et_address_detail)!!.text.toString()

        var def_flag = "N"
        if (findViewById<SwitchCompat>(R.id.switch_bind)!!.isChecked) {
            def_flag = "Y"
        }

        if (TextUtils.isEmpty(username)) {
            showNomalMsg("请输入姓名")
            return
        } else if (TextUtils.isEmpty(phone)) {
            showNomalMsg("请输入手机号")
            return
        } else if (!phone.startsWith("1") || phone.length != 11) {
            showNomalMsg("手机号格式不正确")
            return
        } else if (checkedProvinceEntry == null) {
            showNomalMsg("请选择省份")
            return
        } else if (checkedCityEntry == null) {
            showNomalMsg("请选择城市")
            return
        } else if (checkedDistrictEntry == null) {
            showNomalMsg("请选择区")
            return
        } else {
            // A street or village is required only when the region level is above 3 and that row
            // is visible. So at level 4 the hidden village row is never required or sent.
            if (UserManager.getInstance().regionLevel > 3 && findViewById<TextView>(R.id.iv_delivery_street)?.visibility!! == View.VISIBLE && checkedStreetEntry == null) {
                showNomalMsg("请选择乡镇/街道")
                return
            }

            if (UserManager.getInstance().regionLevel > 3 && findViewById<TextView>(R.id.iv_delivery_towns)?.visibility!! == View.VISIBLE && checkedTownEntry == null) {
                showNomalMsg("请选择村/社区")
                return
            }

            if (TextUtils.isEmpty(address)) {
                showNomalMsg("详细地址不能为空！")
                return
            } else {
                val params: MutableMap<String, Any> = hashMapOf()
                // addr_id is empty for a new address and taken from entry when editing; the
                // presenter call chosen below decides add or update.
                params.put("addr_id", if (entry == null) "" else entry!!.addr_id)
                params.put("contact_name", username)
                params.put("phone_mobile", phone)
                params.put("region_num", checkedProvinceEntry!!.region_num)
                params.put("city_num", checkedCityEntry!!.region_num)
                params.put("district_num", checkedDistrictEntry!!.region_num)

                // These conditions match the required checks above, so the checkedStreetEntry!!
                // and checkedTownEntry!! reads here cannot be null.
                if (UserManager.getInstance().regionLevel > 3 && findViewById<TextView>(R.id.iv_delivery_street)?.visibility!! == View.VISIBLE) {
                    params.put("region_num_lv4", checkedStreetEntry!!.region_num)
                    params.put("region_name_lv4", checkedStreetEntry!!.region_name)
                }

                if (UserManager.getInstance().regionLevel > 3 && findViewById<TextView>(R.id.iv_delivery_towns)?.visibility!! == View.VISIBLE) {
                    params.put("region_num_lv5", checkedTownEntry!!.region_num)
                    params.put("region_name_lv5", checkedTownEntry!!.region_name ?: "")
                }

                params.put("addr", address)
                params.put("def_flag", def_flag)
                // lat and lng stay empty strings unless a location result arrived through
                // onActivityResult.
                params.put("lat", lat)
                params.put("lng", lng)

                if (isEdit) {
                    mPresenter!!.requestUpdateUserAddr(params)
                } else {
                    mPresenter!!.requestAddUserAddress(params)
                }
            }
        }
    }

    /**
     * The dialog's confirm button closes the screen, so the user returns only after acknowledging
     * success.
     */
    public override fun onUserReceiveAddressAddSuccess() {
        DialogHelper.showSingleNomalDialog(mContext, "提示", "添加成功", DialogInterface.OnClickListener { dialog, which ->
            finish()
        })
    }

    public override fun onUserReceiveAddressUpdateSuccess() {
        DialogHelper.showSingleNomalDialog(mContext, "提示", "修改成功", DialogInterface.OnClickListener { dialog, which ->
            finish()
        })
    }


    /**
     * Caches the tree only when it is non-empty, so an empty response never replaces a good cache.
     * It then rebuilds all the picker lists from scratch.
     */
    public override fun onUserRegionLiistResp(entry: RegionEntry.RegionEntryResponse) {
        if ((entry.region_list?.size ?: 0) > 0) {
            PreferenceHelper.getInstance().setObject("KEY_REGIN_MODEL", entry)
        }

        this.regionList = entry.region_list

        // The option lists are cleared in place, not replaced, because they are vals and the same
        // instances were passed to setPicker.
        this.itemOptions01.clear()
        this.itemOptions02.clear()
        this.itemOptions03.clear()

        provinceEnties = arrayListOf()
        cityEnties = arrayListOf()
        districtEnties = arrayListOf()

        this.regionList!!.filter {
            // Provinces are the level-0 entries, with one named region left out; their order here
            // sets the index order for every nested list.
            it.region_level == 0 && it.region_name != "钓鱼岛"
        }.forEach {
            provinceEnties?.add(it)
            itemOptions01.add(it.region_name!!)
        }

        // For each province, every entry whose parent_num equals the province number is one of its
        // cities. Example: province "1" with entries "11" and "12" under it gives itemOptions02 =
        // [["11" name, "12" name]].
        provinceEnties?.forEach {
            val option02 = mutableListOf<String>()
            this.regionList!!.forEach { cityItem ->
                if (cityItem.parent_num == it.region_num) {
                    option02.add(cityItem.region_name!!)
                    cityEnties?.add(cityItem)
                }
            }
            itemOptions02.add(option02)
        }

        // Walks the same province and city matches as above in the same order, adding one district
        // list per city, even an empty one. Continuing the example, with only district "111" under
        // "11" the result is itemOptions03 = [[["111" name], []]], which keeps itemOptions03[i][j]
        // aligned with itemOptions02[i][j].
        provinceEnties?.forEach {
            val option03 = mutableListOf<MutableList<String>>()
            this.regionList!!.forEach { cityItem ->
                val ditricts = mutableListOf<String>()
                if (cityItem.parent_num == it.region_num) {
                    this.regionList!!.forEach { districtItem ->
                        if (districtItem.parent_num == cityItem.region_num) {
                            ditricts.add(districtItem.region_name!!)
                            districtEnties?.add(districtItem)
                        }
                    }
                    option03.add(ditricts)
                }
            }

            itemOptions03.add(option03)
        }
    }

    public override fun showLoading() {
        super.showLoading()
    }

    public override fun hideLoading() {
        super.hideLoading()
    }

    /**
     * The error dialog is posted to the UI thread, so this can be called from a non-UI callback;
     * showNomalMsg below has no such wrapper.
     */
    public override fun showErrrMsg(msg: String) {
        runOnUiThread(object : Runnable {
            override fun run() {
                DialogHelper.showErrorDialog(mContext, "提示", msg, ErrorDialogConfirmListener())
            }
        })
    }

    public override fun showNomalMsg(msg: String) {
        DialogHelper.showSingleNomalDialog(mContext, "提示", msg, NormalMsgConfirmListener())
    }

    /**
     * Coordinates sent with the address; only onActivityResult sets them, and as strings.
     */
    private var lat = ""
    private var lng = ""
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles only request code 100 with RESULT_OK. The "model" extra is cast to
        // LocationModel, and its names fill the area text and are resolved to region entries.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            var model = data?.getSerializableExtra("model") as LocationModel
            findViewById<TextView>(R.id.iv_delivery_area)?.text = model.province + model.city + model.district
            // The detail field is replaced with the location's address followed by its name, with
            // no separator.
            findViewById<EditText>(R.id.et_address_detail)?.setText(model.address + model.name)
            lat = model.latitude.toString()
            lng = model.longitude.toString()

            restoreReginArea(model.province!!, model.city!!, model.district!!)
        }
    }

    /**
     * Resolves display names to entries level by level. Each level is searched only among children
     * of the entry chosen one level up, and the first exact or containing match wins. When a level
     * finds no match, its earlier selection stays, and the street and village selections are not
     * touched.
     */
    private fun restoreReginArea(proname: String, cityname: String, distictname: String) {
        if (provinceEnties != null && provinceEnties!!.isNotEmpty()) {
            for (pro in provinceEnties!!) {
                if (pro.region_name == proname || pro.region_name!!.contains(proname)) {
                    checkedProvinceEntry = pro
                    break
                }
            }
        }

        if (cityEnties != null && cityEnties!!.isNotEmpty()) {
            for (city in cityEnties!!) {
                if (checkedProvinceEntry?.region_num == city.parent_num) {
                    if (city.region_name == cityname || city.region_name!!.contains(cityname)) {
                        checkedCityEntry = city
                        break
                    }
                }
            }
        }


        if (districtEnties != null && districtEnties!!.isNotEmpty()) {
            for (ditricte in districtEnties!!) {
                if (checkedCityEntry?.region_num == ditricte.parent_num) {
                    if (ditricte.region_name == distictname || ditricte.region_name!!.contains(distictname)) {
                        checkedDistrictEntry = ditricte
                        break
                    }
                }
            }
        }
    }

    /**
     * Handles the lazily fetched level 4 and 5 lists. A non-empty list replaces the cache, records
     * which parent it belongs to for reuse in onClickViews, and opens the picker; an empty list
     * only shows a toast.
     */
    override fun onUserRegionLiistLevelResp(level: Int, entry: RegionEntry.RegionEntryResponse?) {
        if (level == 4) {
            if ((entry?.region_list?.size ?: 0) > 0) {
                streetItems = arrayListOf()
                optionsStreetItems = arrayListOf()
                // The parent number is read when the response arrives, not when the request was
                // sent, so it records whatever district is selected at that moment.
                streetItemsDistrictNum = checkedDistrictEntry?.region_num
                entry?.region_list?.forEach {
                    streetItems!!.add(it)
                    optionsStreetItems!!.add(it.region_name)
                }
                initCustomOptionStreetPicker()
            } else {
                DMG.show("没有可以选择的街道")
            }
        } else if (level == 5) {
            if ((entry?.region_list?.size ?: 0) > 0) {
                townItems = arrayListOf()
                optionsTownItems = arrayListOf()
                townItemsStreetNum = checkedStreetEntry?.region_num
                entry?.region_list?.forEach {
                    townItems!!.add(it)
                    optionsTownItems!!.add(it.region_name)
                }
                initCustomOptionTownPicker()
            } else {
                DMG.show("没有可以选择的村镇")
            }
        }
    }

    /**
     * Cached street and village entries. streetItemsDistrictNum and townItemsStreetNum record
     * which district or street each list was fetched for, and onClickViews compares them before
     * reusing a list.
     */
    var streetItems: ArrayList<RegionEntry>? = null
    var townItems: ArrayList<RegionEntry>? = null
    private var streetItemsDistrictNum: String? = null
    private var townItemsStreetNum: String? = null

}
