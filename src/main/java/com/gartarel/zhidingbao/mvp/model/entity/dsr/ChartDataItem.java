/*
 * Wraps any chart payload with a type code so that a multi-type list adapter can pick a layout for
 * each row. getItemType returns the code passed to the constructor.
 */
package com.gartarel.zhidingbao.mvp.model.entity.dsr;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ChartDataItem implements MultiItemEntity {
    /**
     * The codes cover 0 to 10 with no two alike, but the declaration order does not follow the
     * numbers.
     */
    static public final int CHART_EMPTY = 0;
    static public final int CHART_BAR = 1;
    static public final int CHART_LINE_ORDER_OOS = 9;//销售额、OOS、订单
    static public final int CHART_BAR_TYPE_BRAND = 8;//品牌柱状图
    static public final int CHART_BAR_TYPE_CATEGORY = 7;//品类日期柱状图
    static public final int CHART_BAR_GOODS = 6;//多商品柱状
    static public final int CHART_BAR_GOODS_OOS = 10;//商品OOS、执行率、排面
    static public final int CHART_COMBINED = 5;//综合
    static public final int CHART_BAR_HORIZONTAL_NORMAL  = 4;//柱状
    static public final int CHART_BAR_HORIZONTAL = 3;//水平柱状
    static public final int CHART_PIE = 2;

    private int itemType;
    /**
     * data is untyped; consumers cast it according to itemType, and the constructor does not check
     * that the two agree.
     */
    public Object data;

    public ChartDataItem(int infoType, Object object) {
        this.itemType = infoType;
        this.data = object;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
