/*
 * Holds one followed product with its prices, codes and promotions, plus the wrappers that deliver
 * it. AttentionGoodEntryResponse carries a category_list of AttentionCateItem and an item_list of
 * AttentionGoodEntry. Each item lists its promotions as PromItem entries in promotion_list. Prices
 * and minimum quantities are all Strings, so any arithmetic or comparison on them needs parsing
 * first.
 */
package com.gartarel.zhidingbao.mvp.model.entity;

import com.norvezo.moduleresource.model.BaseResponse;

import java.util.List;

/**
 * Describe : 关注Entry
 */
public class AttentionGoodEntry {
    public String promotion_remark;
    public String act_price_hash;
    //条形码尾5位
    public String piece_bar_code_suffix5;
    public String prom_moq;
    //最低购买量2
    public String prom_moq2;
    public List<PromItem> promotion_list;
    public String prom_header_num;
    public String act_id;
    public String prom_header_nums;
    //商品名称
    public String item_name;
    /**
     * 实际售价
     */
    public String net_price;
    public String net_price_snap;
    public String piece_bar_code;
    //单品助记码
    public String item_num;
    //最低购买量3
    public String prom_moq3;
    //实际售价2
    public String prom_price2;
    //实际售价3
    public String prom_price3;
    /**
     * POS批发价
     */
    public String prom_price;
    /**
     * 商品编码
     */
    public String item_id;
    //业务单号
    public String sub_dt_num;
    public String snap_status;
    /**
     * 商品图片
     */
    public String item_img;
    //改价标志
    public String prom_price_flag;
    public String promotion_group_name;

    /**
     * 是否选中 默认不选中
     */
    public boolean isChecked = false;

    /**
     * Static nested class, so it can be created without an outer AttentionGoodEntry; its three
     * fields repeat names found on the item.
     */
    public static class PromItem {
        public String promotion_remark;
        public String promotion_type;
        public String prom_header_num;
    }

    /**
     * The no-argument constructor leaves every field null or false. The three-argument constructor
     * sets everything except item_count, which stays null.
     */
    public static class AttentionCateItem {
        public String item_count;
        //分类ID
        public String category_num;
        //分类名称
        public String category_name;
        //是否选中
        public boolean isChecked;

        public AttentionCateItem() {
        }

        public AttentionCateItem(String category_num, String category_name, boolean isChecked) {
            this.category_num = category_num;
            this.category_name = category_name;
            this.isChecked = isChecked;
        }
    }

    /**
     * Only this wrapper extends BaseResponse; the item class does not, so BaseResponse fields come
     * once per response rather than once per item.
     */
    public static class AttentionGoodEntryResponse extends BaseResponse {
        public List<AttentionCateItem> category_list;
        public List<AttentionGoodEntry> item_list;
    }
}
