/*
 * Holds one goods entry as value, name and uom text. The three-argument constructor fills all
 * three fields, and the empty constructor leaves them null for later assignment.
 */
package com.gartarel.zhidingbao.mvp.model.entity.dsr;

/**
 * @Description:    综合履约管理 - 送货后签收
 */
public class SynthesisBean {

    public SynthesisBean(String value, String name, String uom) {
        this.value = value;
        this.name = name;
        this.uom = uom;
    }

    public SynthesisBean() {
    }

    // 商品ID
    public String value;
    // 商品名称
    public String name;
    // 件/箱
    public String uom;
}
