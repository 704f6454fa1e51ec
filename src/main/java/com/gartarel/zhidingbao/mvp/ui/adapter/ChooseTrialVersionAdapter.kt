/*
 * Renders one card per trial version tier. The entry's versionType picks the icon, name, title and
 * feature list, and no other field of the entry is read.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import com.gartarel.zhidingbao.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvezo.moduleresource.model.TrialVersionEntry
import com.norvezo.moduleresource.model.VersionTypeEnum

/**
 * Description : 试用版本选择
 */
class ChooseTrialVersionAdapter : BaseQuickAdapter<TrialVersionEntry, BaseViewHolder>(R.layout.item_trial_version){
    override fun convert(helper: BaseViewHolder, item: TrialVersionEntry) {
        // Each branch sets all four views, so a recycled row never mixes text from two tiers. The
        // three feature lines sit in one string separated by newline characters. If versionType
        // matched none of the three branches, the row would keep whatever the recycled view last
        // showed.
        when (item.versionType) {
            VersionTypeEnum.BASIC -> {
                helper.setImageResource(R.id.iv_image, R.mipmap.ic_tril_base)
                helper.setText(R.id.tv_name,"基础版")
                helper.setText(R.id.tv_title,"小微企业的最佳选择")
                helper.setText(R.id.tv_sub_title,"解决手工订单烦恼\n促销活动一键智能计算\n管理端强大营销功能")
            }
            VersionTypeEnum.PROFESSION -> {
                helper.setImageResource(R.id.iv_image, R.mipmap.ic_tril_profession)
                helper.setText(R.id.tv_name,"专业版")
                helper.setText(R.id.tv_title,"中小商贸企业最佳选择")
                helper.setText(R.id.tv_sub_title,"订单、物流全程电子化、可视化\n移动在线支付\n后台一体化全渠道云ERP")
            }
            VersionTypeEnum.ADVANCED -> {
                helper.setImageResource(R.id.iv_image, R.mipmap.ic_tril_advanced)
                helper.setText(R.id.tv_name,"高级版")
                helper.setText(R.id.tv_title,"大型商贸企业最佳选择")
                helper.setText(R.id.tv_sub_title,"订单、物流全程电子化、可视化\nB2B平台化运营\n后台一体化全渠道独立部署ERP")
            }
        }
    }
}
