package com.gartarel.zhidingbao.mvp.model.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * Unit price of an offline order line, copied from the UomPriceBean of its good.
 */
@Entity
public class OrderUomPriceBean {

    @Id(autoincrement = true)
    private Long id;
    private Long orderGoodOfflineId;
    private String uom;
    private String conversion_rate;
    private String moq;
    private String price;
    private String price_min;
    private String price_max;

    @Generated
    public OrderUomPriceBean(Long id, Long orderGoodOfflineId, String uom, String conversion_rate, String moq, String price, String price_min, String price_max) {
        this.id = id;
        this.orderGoodOfflineId = orderGoodOfflineId;
        this.uom = uom;
        this.conversion_rate = conversion_rate;
        this.moq = moq;
        this.price = price;
        this.price_min = price_min;
        this.price_max = price_max;
    }

    @Generated
    public OrderUomPriceBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getOrderGoodOfflineId() {
        return this.orderGoodOfflineId;
    }

    public void setOrderGoodOfflineId(Long orderGoodOfflineId) {
        this.orderGoodOfflineId = orderGoodOfflineId;
    }

    public String getUom() {
        return this.uom;
    }

    public void setUom(String uom) {
        this.uom = uom;
    }

    public String getConversion_rate() {
        return this.conversion_rate;
    }

    public void setConversion_rate(String conversion_rate) {
        this.conversion_rate = conversion_rate;
    }

    public String getMoq() {
        return this.moq;
    }

    public void setMoq(String moq) {
        this.moq = moq;
    }

    public String getPrice() {
        return this.price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPrice_min() {
        return this.price_min;
    }

    public void setPrice_min(String price_min) {
        this.price_min = price_min;
    }

    public String getPrice_max() {
        return this.price_max;
    }

    public void setPrice_max(String price_max) {
        this.price_max = price_max;
    }
}
