/*
 * Holds one uom price option for a good: the uom, its conversion_rate, moq, price, the price_min
 * and price_max bounds, and allow_below_min. Every value except the two ids is a String, so any
 * numeric or flag meaning is worked out by the code that reads it.
 */
package com.gartarel.zhidingbao.mvp.model.entity;

public class UomPriceBean {
    /**
     * Uses boxed Long, so both ids can be null before a value is assigned.
     */
    private Long id;
    private Long orderGoodOfflineId;

    private String uom;
    private String conversion_rate;
    private String moq;
    private String price;
    private String price_min;
    private String price_max;
    private String allow_below_min;

    /**
     * Copies all nine values unchanged, with no parsing or checks, so empty or non-numeric strings
     * pass through as given.
     */
    public UomPriceBean(Long id, Long orderGoodOfflineId, String uom, String conversion_rate, String moq, String price, String price_min, String price_max, String allow_below_min) {
        this.id = id;
        this.orderGoodOfflineId = orderGoodOfflineId;
        this.uom = uom;
        this.conversion_rate = conversion_rate;
        this.moq = moq;
        this.price = price;
        this.price_min = price_min;
        this.price_max = price_max;
        this.allow_below_min = allow_below_min;
    }

    /**
     * Leaves every field null, for filling through the setters or by reflection.
     */
    public UomPriceBean() {
    }

    /**
     * Returns the raw text, and any yes or no meaning is decided by the caller's comparison.
     */
    public String getAllow_below_min() {
        return allow_below_min;
    }

    public void setAllow_below_min(String allow_below_min) {
        this.allow_below_min = allow_below_min;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getOrderGoodOfflineId() {
        return orderGoodOfflineId;
    }

    public void setOrderGoodOfflineId(Long orderGoodOfflineId) {
        this.orderGoodOfflineId = orderGoodOfflineId;
    }

    public String getUom() {
        return uom;
    }

    public void setUom(String uom) {
        this.uom = uom;
    }

    /**
     * Returns the stored text, which has to be converted before it can scale a quantity between
     * units.
     */
    public String getConversion_rate() {
        return conversion_rate;
    }

    public void setConversion_rate(String conversion_rate) {
        this.conversion_rate = conversion_rate;
    }

    public String getMoq() {
        return moq;
    }

    public void setMoq(String moq) {
        this.moq = moq;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Together with getPrice_max, this gives the bounds around getPrice, all as unparsed strings.
     */
    public String getPrice_min() {
        return price_min;
    }

    public void setPrice_min(String price_min) {
        this.price_min = price_min;
    }

    public String getPrice_max() {
        return price_max;
    }

    public void setPrice_max(String price_max) {
        this.price_max = price_max;
    }
}
