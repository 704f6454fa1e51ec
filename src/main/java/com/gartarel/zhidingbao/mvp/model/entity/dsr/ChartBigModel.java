package com.gartarel.zhidingbao.mvp.model.entity.dsr;

/**
 * chartType decides which chartType...Data field to read. Nothing here keeps the other fields
 * null, so check chartType first.
 */
public class ChartBigModel {

    public String chartTitle;//标题
    public int chartType;//图表类型
    /**
     * chartTypeOneData -1 折线图:同标类 异标} -2 折线图:客户属性类
     * chartTypeTwoData -3 柱状图:同标类 异标} -4 柱状图:客户属性类
     * chartTypeThreeData -5 柱状横向图：品类类}
     * chartTypeFourData -6 柱状横向图：商品类
     * chartTypeFiveData -7 折线图:权重 ~~ 慎用  此为按权重折线图展示
     *
     */
    public SaleCustomerBean.SalesTrendBean chartTypeOneData;
    public SaleCustomerBean.SaleBean chartTypeTwoData;
    public ItemAnalysisBean.ChartBean chartTypeThreeData;
    public ChartSaleItem chartTypeFourData;
    public SaleCustomerBean.SeriesXBean chartTypeFiveData;
}
