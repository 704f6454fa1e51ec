/*
 * Drives the home page list. Each row's type picks one of seven view holder classes, and every
 * holder that gets data reads it from one shared page entry rather than from its row. Callers set
 * the row list with setNewData and the page entry with setHomePageEntry, in either order; each
 * call triggers a full rebind, and rows bound while the entry is still null stay empty. Sizes for
 * a two-column layout are worked out once in the constructor from the screen width and the saved
 * font scale.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.getDp
import com.gartarel.zhidingbao.mvp.model.entity.HomePageEntryV1
import com.gartarel.zhidingbao.mvp.model.entity.HomeRowItem
import com.gartarel.zhidingbao.mvp.model.entity.HomeRowItem.RowTypeItem
import com.gartarel.zhidingbao.mvp.ui.adapter.holder.HomeBrandViewHolderOldV2
import com.gartarel.zhidingbao.mvp.ui.adapter.holder.HomeChannelViewHolder
import com.gartarel.zhidingbao.mvp.ui.adapter.holder.HomeExplosionViewHolder
import com.gartarel.zhidingbao.mvp.ui.adapter.holder.HomeSetViewHolder
import com.gartarel.zhidingbao.mvp.ui.adapter.holder.HotRecommandViewHolder
import com.gartarel.zhidingbao.mvp.ui.adapter.holder.SearchViewHolderV1
import com.gartarel.zhidingbao.mvp.ui.adapter.holder.SpecialSessionViewHolder
import com.jess.arms.base.BaseApplication
import com.jess.arms.utils.ArmsUtils
import com.norvezo.moduleresource.utils.PreferenceHelper

class HomeSesonAdapterV1(private val mContext: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var rowItems: MutableList<out HomeRowItem>? = null
    private var homePageEntry: HomePageEntryV1? = null
    private var width: Int = 0

    private var height: Int = 0
    private var imageWidth: Int = 0
    private var imageHeight: Int = 0

    init {
        // Two columns share the screen width minus getDp(4). Height keeps a 519:960 ratio, so a
        // 519 px column is 960 px tall. The image area is the column minus getDp(20), at a 458:547
        // ratio.
        width = (ArmsUtils.getScreenWidth(BaseApplication.getInstance()) - getDp(4)) / 2
        imageWidth = width - getDp(8 + 12)

        height = width * 960 / 519
        imageHeight = imageWidth * 547 / 458

        // 字体缩放后使用更高的比例
        val scaleSize = PreferenceHelper.getInstance().getFloatShareData("KEY_APP_FONT_SIZE", 1.0f)
        // Any saved scale other than exactly 1.0, which is the default when nothing is stored,
        // switches the height to 990/519 of the width, so a 519 px column becomes 990 px tall.
        if (scaleSize != 1.0f) {
            height = width * 990 / 519
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder? = null
        // These codes match those from getItemViewType, which never produces 2.
        when (i) {
            1 -> {
                val view = LayoutInflater.from(mContext).inflate(R.layout.item_home_row_type_1_1, viewGroup, false)
                holder = SearchViewHolderV1(view)
            }
            3 -> {
                val view = LayoutInflater.from(mContext).inflate(R.layout.item_home_row_type_3, viewGroup, false)
                holder = HotRecommandViewHolder(view)
            }
            4 -> {
                val view = LayoutInflater.from(mContext).inflate(R.layout.item_home_row_type_4, viewGroup, false)
                holder = SpecialSessionViewHolder(view)
            }
            5 -> {
                val view = LayoutInflater.from(mContext).inflate(R.layout.item_home_row_type_5, viewGroup, false)
                holder = HomeChannelViewHolder(view)
            }
            6 -> {
                val view = LayoutInflater.from(mContext).inflate(R.layout.item_home_row_type_6_3, viewGroup, false)
                holder = HomeBrandViewHolderOldV2(view)
            }
            7 -> {
                val view = LayoutInflater.from(mContext).inflate(R.layout.item_home_row_type_7, viewGroup, false)
                holder = HomeExplosionViewHolder(view)
            }
            8 -> {
                val view = LayoutInflater.from(mContext).inflate(R.layout.item_home_row_type_8, viewGroup, false)
                holder = HomeSetViewHolder(view)
            }
        }
        return holder!!
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        // The position is not used. Each holder is recognised by its class and handed the whole
        // page entry, and nothing is bound while that entry is null.
        when (viewHolder) {
            is SearchViewHolderV1 -> homePageEntry?.let { viewHolder.setData(it) }
            is HotRecommandViewHolder -> homePageEntry?.let { viewHolder.setData(it) }
            is SpecialSessionViewHolder -> homePageEntry?.let { viewHolder.setData(it) }
            is HomeChannelViewHolder -> homePageEntry?.let { viewHolder.setData(it) }
            is HomeBrandViewHolderOldV2 -> homePageEntry?.let { viewHolder.setData(it) }
            is HomeExplosionViewHolder -> {
                //模板7在此不绑定数据
            }
            is HomeSetViewHolder -> homePageEntry?.let { viewHolder.setData(it) }
        }
    }

    override fun getItemCount(): Int {
        return if (rowItems == null) 0 else rowItems!!.size
    }

    override fun getItemViewType(position: Int): Int {
        // A row with no type, or with a type outside the seven listed, maps to 0.
        return when (rowItems!![position].rowTypeItem ?: return 0) {
            RowTypeItem.ROW_SEARCH -> 1
            RowTypeItem.ROW_HOT_RECOMMAND -> 3
            RowTypeItem.ROW_SPECIALSESSION -> 4
            RowTypeItem.ROW_CHANNEL -> 5
            RowTypeItem.ROW_BRAND -> 6
            RowTypeItem.ROW_EXPLOSION -> 7
            RowTypeItem.ROW_SET -> 8
            else -> 0
        }
    }

    /**
     * Replaces the row list by reference and redraws everything; null empties the list.
     */
    fun setNewData(rows: MutableList<out HomeRowItem>?) {
        this.rowItems = rows
        notifyDataSetChanged()
    }

    fun setHomePageEntry(homePageEntry: HomePageEntryV1?) {
        this.homePageEntry = homePageEntry
        notifyDataSetChanged()
    }

}
