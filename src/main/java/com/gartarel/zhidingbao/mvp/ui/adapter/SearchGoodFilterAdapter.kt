/*
 * Drives a search-filter list in which each row is one filter section (property, manufacturer,
 * brand, series, volume or category) whose options appear as tags in a flow layout. The host
 * passes each section's option list in through the set methods; each one stores the list and
 * rebinds every row. On each bind, convert builds a fresh tag adapter and click listener for the
 * row's section from that stored list. Clicking a tag flips isChecked on the option objects
 * themselves, so the selection lives in those lists and survives rebinds. The getChecked methods
 * later turn those flags into the strings used for the search, and clearAllUncheck resets them
 * all.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.GFBrandEntry
import com.gartarel.zhidingbao.mvp.model.entity.GFManufacturerEntry
import com.gartarel.zhidingbao.mvp.model.entity.GFPropertyEntry
import com.gartarel.zhidingbao.mvp.model.entity.GFSeriesEntry
import com.gartarel.zhidingbao.mvp.model.entity.GFVolumeEntry
import com.gartarel.zhidingbao.mvp.model.entity.GoodSearchCategoryEntry
import com.gartarel.zhidingbao.mvp.model.entity.HomePageEntry
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

/**
 * Rows come from the data list passed to the base adapter. Only their itemType is read, and it
 * chooses which of the six stored option lists the row shows.
 */
class SearchGoodFilterAdapter(data: List<GoodSearchCategoryEntry>?) : BaseMultiItemQuickAdapter<GoodSearchCategoryEntry, BaseViewHolder>(data) {

    /**
     * These six fields hold the option lists for each section and are null until the matching set
     * method runs. convert, the click handlers and the getChecked methods all read the same list
     * objects. The handlers change isChecked on those entries directly, so a caller holding the
     * list sees the selection.
     */
    private var propertyEntries: List<GFPropertyEntry>? = null
    private var brandEntries: List<GFBrandEntry>? = null
    private var manufacturerEntries: List<GFManufacturerEntry>? = null
    private var seriesEntries: List<GFSeriesEntry>? = null
    private var volumeEntries: List<GFVolumeEntry>? = null
    private var categoryEntries: List<HomePageEntry.CategoryItem>? = null

    /**
     * All six section types register the same row layout, so rows differ only in the title and the
     * tag list chosen in convert.
     */
    init {
        addItemType(GoodSearchCategoryEntry.CATE_SHUXING, R.layout.item_search_good_filter)//属性
        addItemType(GoodSearchCategoryEntry.CATE_CHANGJIA, R.layout.item_search_good_filter)//厂家
        addItemType(GoodSearchCategoryEntry.CATE_PINPAI, R.layout.item_search_good_filter)//品牌
        addItemType(GoodSearchCategoryEntry.CATE_XILIE, R.layout.item_search_good_filter)//系列
        addItemType(GoodSearchCategoryEntry.CATE_RONNGLIANG, R.layout.item_search_good_filter)//容量
        addItemType(GoodSearchCategoryEntry.CATE_PINLEI, R.layout.item_search_good_filter)//品类
    }

    /**
     * Binds one row: it picks the title and option list by itemType. When that list has entries,
     * it builds a TagAdapter over the list, attaches a click listener that edits the entries'
     * isChecked flags, and installs both on the row's flow layout. This runs on every bind, so
     * each rebind replaces the previous adapter and listener on the recycled view.
     */
    override fun convert(helper: BaseViewHolder?, item: GoodSearchCategoryEntry?) {
        // Stays empty for an itemType that matches no branch below, so such a row shows a blank
        // title and no tags are set up.
        var title: String = ""
        var mFlowLayout: TagFlowLayout? = null
        // A null item gives a null itemType, which matches no branch and falls through to setting
        // the empty title.
        when (item?.itemType) {
            GoodSearchCategoryEntry.CATE_SHUXING -> {//属性
                title = "属性"
                // With a null or empty list the flow layout is not touched, and only the title is
                // set at the end of convert.
                if (propertyEntries != null && propertyEntries!!.size > 0) {
                    mFlowLayout = helper?.getView(com.gartarel.liduoquan.R.id.id_flowlayout)
                    // getView runs once for each option. It inflates a new tag view every time,
                    // shows the option's name and mirrors isChecked onto both the check box and
                    // the marker image.
                    val tagAdapter = object : TagAdapter<GFPropertyEntry>(propertyEntries) {
                        override fun getView(parent: FlowLayout, position: Int, entry: GFPropertyEntry): View {
                            // Inflated with a null parent, so layout parameters declared on the
                            // tag layout's root are not applied at this point.
                            val mLinearLayout = LayoutInflater.from(mContext).inflate(R.layout.item_tag_good_filter, null) as LinearLayout
                            val iv_image = mLinearLayout.findViewById<ImageView>(com.gartarel.liduoquan.R.id.iv_image)
                            val cb_text = mLinearLayout.findViewById<CheckBox>(R.id.cb_text)
                            // The check box is set from entry.isChecked on every redraw, so the
                            // entry flag, not the widget, decides what is shown.
                            cb_text.isChecked = entry.isChecked
                            cb_text.text = entry.item_property_name

                            // INVISIBLE rather than GONE keeps the image's space, so a tag keeps
                            // the same size whether it is checked or not.
                            if (entry.isChecked) {
                                iv_image.visibility = View.VISIBLE
                            } else {
                                iv_image.visibility = View.INVISIBLE
                            }
                            return mLinearLayout
                        }
                    }
                    tagAdapter.notifyDataChanged()
                    // Properties are single-choice: the clicked tag toggles and every other tag is
                    // cleared. Example with three tags where tag 0 is checked: clicking tag 2
                    // leaves only tag 2 checked, and clicking tag 2 again leaves none checked.
                    mFlowLayout?.setOnTagClickListener { view, position, parent: FlowLayout? ->
                        for (i in 0 until propertyEntries!!.size) {
                            val propertyEntry = propertyEntries!![i]
                            if (i == position) {
                                propertyEntry.isChecked = !propertyEntry.isChecked
                            } else {
                                propertyEntry.isChecked = false
                            }
                        }
                        // Redraws every tag so the views match the flags just changed in the loop.
                        tagAdapter.notifyDataChanged()
                        false
                    }
                    // The listener and the adapter both work on the same propertyEntries list, so
                    // a redraw reflects every flag the handler set.
                    mFlowLayout?.adapter = tagAdapter
                }
            }
            GoodSearchCategoryEntry.CATE_PINPAI -> {//品牌
                title = "品牌"
                // Brand section. Unlike properties, it allows several choices plus an "any" tag.
                if (brandEntries != null && brandEntries!!.size > 0) {
                    mFlowLayout = helper?.getView(com.gartarel.liduoquan.R.id.id_flowlayout)
                    val tagAdapter = object : TagAdapter<GFBrandEntry>(brandEntries) {
                        override fun getView(parent: FlowLayout, position: Int, entry: GFBrandEntry): View {
                            val mLinearLayout = LayoutInflater.from(mContext).inflate(R.layout.item_tag_good_filter, null) as LinearLayout
                            val iv_image = mLinearLayout.findViewById<ImageView>(com.gartarel.liduoquan.R.id.iv_image)
                            val cb_text = mLinearLayout.findViewById<CheckBox>(R.id.cb_text)
                            cb_text.isChecked = entry.isChecked
                            cb_text.text = entry.brand_name

                            if (entry.isChecked) {
                                iv_image.visibility = View.VISIBLE
                            } else {
                                iv_image.visibility = View.INVISIBLE
                            }
                            return mLinearLayout
                        }
                    }
                    tagAdapter.notifyDataChanged()
                    // The "any" tag is recognised by an empty brand_num, and toggling it sets
                    // every brand, itself included, to its new state. Clearing a real brand
                    // unchecks index 0. Checking a real brand checks index 0 when all entries from
                    // index 1 onward are then checked. The handler therefore treats index 0 as the
                    // "any" slot.
                    mFlowLayout?.setOnTagClickListener { view, position, parent: FlowLayout? ->
                        val brandEntry = tagAdapter.getItem(position) as GFBrandEntry
                        if (TextUtils.isEmpty(brandEntry.brand_num)) {//不限
                            // The new state of "any" is copied to all entries, so it works as
                            // select-all or clear-all.
                            val isChecked = !brandEntry.isChecked//是否选择不限
                            for (i in 0 until brandEntries!!.size) {
                                brandEntries!![i].isChecked = isChecked
                            }
                        } else {
                            brandEntry.isChecked = !brandEntry.isChecked
                            if (!brandEntry.isChecked) {//取消了选择
                                // Once any real brand is cleared, "any" can no longer stay
                                // checked. Example: with [any, A, B] all checked, unchecking A
                                // leaves only B checked.
                                brandEntries!![0].isChecked = false//取消不限
                            } else {//选中了，判断是否全选
                                // With a single entry there is nothing after index 0 to inspect,
                                // so the select-all check is skipped.
                                if (brandEntries!!.size > 1) {
                                    var isAllChecked = true//是否算作全部选中
                                    // Starts at 1 so the "any" slot does not count toward "all
                                    // checked". Example: with [any, A, B] and only A checked,
                                    // checking B finds A and B both checked and checks "any" too.
                                    for (i in 1 until brandEntries!!.size) {
                                        if (!brandEntries!![i].isChecked) {
                                            isAllChecked = false
                                            break
                                        }
                                    }
                                    if (isAllChecked) {//算作全部选中
                                        brandEntries!![0].isChecked = true
                                    }
                                }
                            }

                        }
                        // Redraws all brand tags, because a single click can change several flags,
                        // including index 0.
                        tagAdapter.notifyDataChanged()
                        false
                    }
                    mFlowLayout?.adapter = tagAdapter
                }
            }
            // Manufacturer section. It uses the same multi-choice rules as brands, with an empty
            // manufacturer_num marking the "any" tag.
            GoodSearchCategoryEntry.CATE_CHANGJIA -> {//厂家
                title = "厂家"
                if (manufacturerEntries != null && manufacturerEntries!!.size > 0) {
                    mFlowLayout = helper?.getView(com.gartarel.liduoquan.R.id.id_flowlayout)
                    val tagAdapter = object : TagAdapter<GFManufacturerEntry>(manufacturerEntries) {
                        override fun getView(parent: FlowLayout, position: Int, entry: GFManufacturerEntry): View {
                            val mLinearLayout = LayoutInflater.from(mContext).inflate(R.layout.item_tag_good_filter, null) as LinearLayout
                            val iv_image = mLinearLayout.findViewById<ImageView>(com.gartarel.liduoquan.R.id.iv_image)
                            val cb_text = mLinearLayout.findViewById<CheckBox>(R.id.cb_text)
                            cb_text.isChecked = entry.isChecked
                            cb_text.text = entry.manufacturer_name

                            if (entry.isChecked) {
                                iv_image.visibility = View.VISIBLE
                            } else {
                                iv_image.visibility = View.INVISIBLE
                            }
                            return mLinearLayout
                        }
                    }
                    tagAdapter.notifyDataChanged()
                    // Same toggle rules as the brand handler. The empty-number tag sets all
                    // entries, clearing a real tag clears index 0, and checking the last unchecked
                    // real tag checks index 0.
                    mFlowLayout?.setOnTagClickListener { view, position, parent: FlowLayout? ->
                        val manufacturerEntry = tagAdapter.getItem(position) as GFManufacturerEntry
                        if (TextUtils.isEmpty(manufacturerEntry.manufacturer_num)) {//不限
                            val isChecked = !manufacturerEntry.isChecked//是否选择不限
                            for (i in 0 until manufacturerEntries!!.size) {
                                manufacturerEntries!![i].isChecked = isChecked
                            }
                        } else {
                            manufacturerEntry.isChecked = !manufacturerEntry.isChecked
                            if (!manufacturerEntry.isChecked) {//取消了选择
                                manufacturerEntries!![0].isChecked = false//取消不限
                            } else {//选中了，判断是否全选
                                if (manufacturerEntries!!.size > 1) {
                                    var isAllChecked = true//是否算作全部选中
                                    for (i in 1 until manufacturerEntries!!.size) {
                                        if (!manufacturerEntries!![i].isChecked) {
                                            isAllChecked = false
                                            break
                                        }
                                    }
                                    if (isAllChecked) {//算作全部选中
                                        manufacturerEntries!![0].isChecked = true
                                    }
                                }
                            }

                        }
                        tagAdapter.notifyDataChanged()
                        false
                    }
                    mFlowLayout?.adapter = tagAdapter
                }
            }
            // Series section. It uses the same multi-choice rules as brands, keyed on series_num.
            GoodSearchCategoryEntry.CATE_XILIE -> {//系列
                title = "系列"
                if (seriesEntries != null && seriesEntries!!.size > 0) {
                    mFlowLayout = helper?.getView(com.gartarel.liduoquan.R.id.id_flowlayout)
                    val tagAdapter = object : TagAdapter<GFSeriesEntry>(seriesEntries) {
                        override fun getView(parent: FlowLayout, position: Int, entry: GFSeriesEntry): View {
                            val mLinearLayout = LayoutInflater.from(mContext).inflate(R.layout.item_tag_good_filter, null) as LinearLayout
                            val iv_image = mLinearLayout.findViewById<ImageView>(com.gartarel.liduoquan.R.id.iv_image)
                            val cb_text = mLinearLayout.findViewById<CheckBox>(R.id.cb_text)
                            cb_text.isChecked = entry.isChecked
                            cb_text.text = entry.series_name

                            if (entry.isChecked) {
                                iv_image.visibility = View.VISIBLE
                            } else {
                                iv_image.visibility = View.INVISIBLE
                            }
                            return mLinearLayout
                        }
                    }
                    tagAdapter.notifyDataChanged()
                    // Same toggle rules as the brand handler, with an empty series_num marking the
                    // tag that checks or clears the whole list.
                    mFlowLayout?.setOnTagClickListener { view, position, parent: FlowLayout? ->
                        val seriesEntry = tagAdapter.getItem(position) as GFSeriesEntry
                        if (TextUtils.isEmpty(seriesEntry.series_num)) {//不限
                            val isChecked = !seriesEntry.isChecked//是否选择不限
                            for (i in 0 until seriesEntries!!.size) {
                                seriesEntries!![i].isChecked = isChecked
                            }
                        } else {
                            seriesEntry.isChecked = !seriesEntry.isChecked
                            if (!seriesEntry.isChecked) {//取消了选择
                                seriesEntries!![0].isChecked = false//取消不限
                            } else {//选中了，判断是否全选
                                if (seriesEntries!!.size > 1) {
                                    var isAllChecked = true//是否算作全部选中
                                    for (i in 1 until seriesEntries!!.size) {
                                        if (!seriesEntries!![i].isChecked) {
                                            isAllChecked = false
                                            break
                                        }
                                    }
                                    if (isAllChecked) {//算作全部选中
                                        seriesEntries!![0].isChecked = true
                                    }
                                }
                            }

                        }
                        tagAdapter.notifyDataChanged()
                        false
                    }
                    mFlowLayout?.adapter = tagAdapter
                }
            }
            // Volume section. It uses the same multi-choice rules as brands, keyed on volume_num.
            GoodSearchCategoryEntry.CATE_RONNGLIANG -> {//容量
                title = "容量"
                if (volumeEntries != null && volumeEntries!!.size > 0) {
                    mFlowLayout = helper?.getView(com.gartarel.liduoquan.R.id.id_flowlayout)
                    val tagAdapter = object : TagAdapter<GFVolumeEntry>(volumeEntries) {
                        override fun getView(parent: FlowLayout, position: Int, entry: GFVolumeEntry): View {
                            val mLinearLayout = LayoutInflater.from(mContext).inflate(R.layout.item_tag_good_filter, null) as LinearLayout
                            val iv_image = mLinearLayout.findViewById<ImageView>(com.gartarel.liduoquan.R.id.iv_image)
                            val cb_text = mLinearLayout.findViewById<CheckBox>(R.id.cb_text)
                            cb_text.isChecked = entry.isChecked
                            cb_text.text = entry.volume_name

                            if (entry.isChecked) {
                                iv_image.visibility = View.VISIBLE
                            } else {
                                iv_image.visibility = View.INVISIBLE
                            }
                            return mLinearLayout
                        }
                    }
                    tagAdapter.notifyDataChanged()
                    // Same toggle rules as the brand handler, with an empty volume_num marking the
                    // tag that checks or clears the whole list.
                    mFlowLayout?.setOnTagClickListener { view, position, parent: FlowLayout? ->
                        val volumeEntry = tagAdapter.getItem(position) as GFVolumeEntry
                        if (TextUtils.isEmpty(volumeEntry.volume_num)) {//不限
                            val isChecked = !volumeEntry.isChecked//是否选择不限
                            for (i in 0 until volumeEntries!!.size) {
                                volumeEntries!![i].isChecked = isChecked
                            }
                        } else {
                            volumeEntry.isChecked = !volumeEntry.isChecked
                            if (!volumeEntry.isChecked) {//取消了选择
                                volumeEntries!![0].isChecked = false//取消不限
                            } else {//选中了，判断是否全选
                                if (volumeEntries!!.size > 1) {
                                    var isAllChecked = true//是否算作全部选中
                                    for (i in 1 until volumeEntries!!.size) {
                                        if (!volumeEntries!![i].isChecked) {
                                            isAllChecked = false
                                            break
                                        }
                                    }
                                    if (isAllChecked) {//算作全部选中
                                        volumeEntries!![0].isChecked = true
                                    }
                                }
                            }

                        }
                        tagAdapter.notifyDataChanged()
                        false
                    }
                    mFlowLayout?.adapter = tagAdapter
                }
            }
            // Category section. Its entries are HomePageEntry.CategoryItem objects but follow the
            // same multi-choice rules as brands.
            GoodSearchCategoryEntry.CATE_PINLEI -> {//品类
                title = "品类"
                if (categoryEntries != null && categoryEntries!!.size > 0) {
                    mFlowLayout = helper?.getView(com.gartarel.liduoquan.R.id.id_flowlayout)
                    val tagAdapter = object : TagAdapter<HomePageEntry.CategoryItem>(categoryEntries) {
                        override fun getView(parent: FlowLayout, position: Int, entry: HomePageEntry.CategoryItem): View {
                            val mLinearLayout = LayoutInflater.from(mContext).inflate(R.layout.item_tag_good_filter, null) as LinearLayout
                            val iv_image = mLinearLayout.findViewById<ImageView>(com.gartarel.liduoquan.R.id.iv_image)
                            val cb_text = mLinearLayout.findViewById<CheckBox>(R.id.cb_text)
                            cb_text.isChecked = entry.isChecked
                            cb_text.text = entry.category_name

                            if (entry.isChecked) {
                                iv_image.visibility = View.VISIBLE
                            } else {
                                iv_image.visibility = View.INVISIBLE
                            }
                            return mLinearLayout
                        }
                    }
                    tagAdapter.notifyDataChanged()
                    // Same toggle rules as the brand handler, with an empty category_num marking
                    // the tag that checks or clears the whole list.
                    mFlowLayout?.setOnTagClickListener { view, position, parent: FlowLayout? ->
                        val categoryItem = tagAdapter.getItem(position) as HomePageEntry.CategoryItem
                        if (TextUtils.isEmpty(categoryItem.category_num)) {//不限
                            val isChecked = !categoryItem.isChecked//是否选择不限
                            for (i in 0 until categoryEntries!!.size) {
                                categoryEntries!![i].isChecked = isChecked
                            }
                        } else {
                            categoryItem.isChecked = !categoryItem.isChecked
                            if (!categoryItem.isChecked) {//取消了选择
                                categoryEntries!![0].isChecked = false//取消不限
                            } else {//选中了，判断是否全选
                                if (categoryEntries!!.size > 1) {
                                    var isAllChecked = true//是否算作全部选中
                                    for (i in 1 until categoryEntries!!.size) {
                                        if (!categoryEntries!![i].isChecked) {
                                            isAllChecked = false
                                            break
                                        }
                                    }
                                    if (isAllChecked) {//算作全部选中
                                        categoryEntries!![0].isChecked = true
                                    }
                                }
                            }

                        }
                        tagAdapter.notifyDataChanged()
                        false
                    }
                    mFlowLayout?.adapter = tagAdapter
                }
            }
        }
        // Runs for every row, including rows whose option list is empty, so the section title
        // shows even without tags.
        helper?.setText(com.gartarel.liduoquan.R.id.tv_title, title)
    }

    /**
     * Storing the list and then calling notifyDataSetChanged rebinds every row, so convert
     * rebuilds the property row's tag adapter from the new list. Passing null or an empty list
     * leaves that row showing only its title.
     */
    fun setPropertyEntries(propertyEntries: List<GFPropertyEntry>?) {
        this.propertyEntries = propertyEntries
        notifyDataSetChanged()
    }

    /**
     * Same pattern as setPropertyEntries: store the list, then rebind every row so the brand row
     * picks it up.
     */
    fun setBrandEntries(brandEntries: List<GFBrandEntry>?) {
        this.brandEntries = brandEntries
        notifyDataSetChanged()
    }

    fun setManufacturerEntries(manufacturerEntries: List<GFManufacturerEntry>?) {
        this.manufacturerEntries = manufacturerEntries
        notifyDataSetChanged()
    }

    fun setSeriesEntries(seriesEntries: List<GFSeriesEntry>?) {
        this.seriesEntries = seriesEntries
        notifyDataSetChanged()
    }

    fun setVolumeEntries(volumeEntries: List<GFVolumeEntry>?) {
        this.volumeEntries = volumeEntries
        notifyDataSetChanged()
    }

    /**
     * Same pattern as the other setters, here for the category row.
     */
    fun setCategoryEntries(categoryEntries: List<HomePageEntry.CategoryItem>?) {
        this.categoryEntries = categoryEntries
        notifyDataSetChanged()
    }

    /**
     * Sets isChecked to false on every entry of every stored list, the "any" entries included. It
     * then rebinds all rows so the tag views drop their checked look.
     */
    fun clearAllUncheck() {
        if (propertyEntries != null && propertyEntries!!.size > 0) {
            for (i in 0 until propertyEntries!!.size) {
                propertyEntries!![i].isChecked = false
            }
        }
        if (brandEntries != null && brandEntries!!.size > 0) {
            for (i in 0 until brandEntries!!.size) {
                brandEntries!![i].isChecked = false
            }
        }
        if (manufacturerEntries != null && manufacturerEntries!!.size > 0) {
            for (i in 0 until manufacturerEntries!!.size) {
                manufacturerEntries!![i].isChecked = false
            }
        }
        if (seriesEntries != null && seriesEntries!!.size > 0) {
            for (i in 0 until seriesEntries!!.size) {
                seriesEntries!![i].isChecked = false
            }
        }
        if (volumeEntries != null && volumeEntries!!.size > 0) {
            for (i in 0 until volumeEntries!!.size) {
                volumeEntries!![i].isChecked = false
            }
        }
        if (categoryEntries != null && categoryEntries!!.size > 0) {
            for (i in 0 until categoryEntries!!.size) {
                categoryEntries!![i].isChecked = false
            }
        }
        notifyDataSetChanged()
    }

    /**
     * 获取需要搜索的属性标签
     */
    fun getCheckedProperty(): String {
        // Returns an empty string when there are no property options at all.
        if (propertyEntries == null || propertyEntries!!.size == 0) {//属性标签不存在
            return ""
        }
        // Checked numbers are appended back to back with no separator; with options numbered 3 and
        // 7 both checked, the result is 37. Click handling leaves at most one property checked at
        // a time, so this usually yields one number or an empty string.
        val sb = StringBuilder()
        for (i in 0 until propertyEntries!!.size) {
            if (propertyEntries!![i].isChecked) {
                sb.append(propertyEntries!![i].item_property_num)
            }
        }
        return sb.toString()
    }

    /**
     * 获取需要搜索的品牌标签
     */
    fun getCheckedBrand(): String {
        // Builds a comma-separated list of the checked brand numbers, skipping the "any" tag
        // through its empty brand_num. Example: [any, 12, 15] all checked gives "12,15". Only
        // "any" checked, or nothing checked, gives an empty string.
        if (brandEntries == null || brandEntries!!.size == 0) {
            return ""
        }
        val sb = StringBuilder()
        // Records whether anything was appended, so the trailing comma is cut only when one
        // exists.
        var isNeedOperate = false//是否需要进行操作
        for (i in 0 until brandEntries!!.size) {
            // Both conditions are needed: a checked "any" tag has an empty number and must not add
            // a lone comma.
            if (brandEntries!![i].isChecked && !TextUtils.isEmpty(brandEntries!![i].brand_num)) {
                isNeedOperate = true
                sb.append(brandEntries!![i].brand_num).append(",")
            }
        }
        if (isNeedOperate) {
            // Drops the final comma, so "12,15," becomes "12,15".
            return sb.substring(0, sb.length - 1)
        }
        // Reached only when nothing was appended, so the builder is still empty here.
        return sb.toString()
    }

    /**
     * 获取需要搜索的厂家标签
     */
    fun getCheckedManufacturer(): String {
        // Same rules as getCheckedBrand, using manufacturer_num. Example: [any, 4] with only 4
        // checked gives "4".
        if (manufacturerEntries == null || manufacturerEntries!!.size == 0) {
            return ""
        }
        val sb = StringBuilder()
        var isNeedOperate = false//是否需要进行操作
        for (i in 0 until manufacturerEntries!!.size) {
            if (manufacturerEntries!![i].isChecked && !TextUtils.isEmpty(manufacturerEntries!![i].manufacturer_num)) {
                isNeedOperate = true
                sb.append(manufacturerEntries!![i].manufacturer_num).append(",")
            }
        }
        if (isNeedOperate) {
            return sb.substring(0, sb.length - 1)
        }
        return sb.toString()
    }

    /**
     * 获取需要搜索的系列标签
     */
    fun getCheckedSeries(): String {
        // Same rules as getCheckedBrand, using series_num. Entries with an empty number never
        // contribute, even when checked.
        if (seriesEntries == null || seriesEntries!!.size == 0) {
            return ""
        }
        val sb = StringBuilder()
        var isNeedOperate = false//是否需要进行操作
        for (i in 0 until seriesEntries!!.size) {
            if (seriesEntries!![i].isChecked && !TextUtils.isEmpty(seriesEntries!![i].series_num)) {
                isNeedOperate = true
                sb.append(seriesEntries!![i].series_num).append(",")
            }
        }
        if (isNeedOperate) {
            return sb.substring(0, sb.length - 1)
        }
        return sb.toString()
    }

    /**
     * 获取需要搜索的容量标签
     */
    fun getCheckedVolume(): String {
        // Same rules as getCheckedBrand, using volume_num. Example: [any, 2, 9] with 2 and 9
        // checked gives "2,9".
        if (volumeEntries == null || volumeEntries!!.size == 0) {
            return ""
        }
        val sb = StringBuilder()
        var isNeedOperate = false//是否需要进行操作
        for (i in 0 until volumeEntries!!.size) {
            if (volumeEntries!![i].isChecked && !TextUtils.isEmpty(volumeEntries!![i].volume_num)) {
                isNeedOperate = true
                sb.append(volumeEntries!![i].volume_num).append(",")
            }
        }
        if (isNeedOperate) {
            return sb.substring(0, sb.length - 1)
        }
        return sb.toString()
    }

    /**
     * 获取需要搜索的品类标签
     */
    fun getCheckedCategory(): String {
        // Same rules as getCheckedBrand, using category_num. A null or empty category list returns
        // an empty string before any looping.
        if (categoryEntries == null || categoryEntries!!.size == 0) {
            return ""
        }
        val sb = StringBuilder()
        var isNeedOperate = false//是否需要进行操作
        for (i in 0 until categoryEntries!!.size) {
            if (categoryEntries!![i].isChecked && !TextUtils.isEmpty(categoryEntries!![i].category_num)) {
                isNeedOperate = true
                sb.append(categoryEntries!![i].category_num).append(",")
            }
        }
        if (isNeedOperate) {
            return sb.substring(0, sb.length - 1)
        }
        return sb.toString()
    }
}
