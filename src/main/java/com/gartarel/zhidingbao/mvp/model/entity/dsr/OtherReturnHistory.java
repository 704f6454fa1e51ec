/*
 * Holds one returnable item's name, number, piece bar code and case conversion rate as a
 * serializable record.
 */
package com.gartarel.zhidingbao.mvp.model.entity.dsr;

import java.io.Serializable;

public class OtherReturnHistory implements Serializable{
    public String item_name;        // 商品名称
    public String item_num;
    public String piece_bar_code;   // 零头UPC
    public String case_conversion_rate;

    public OtherReturnHistory() {
    }

    public OtherReturnHistory(String item_name, String item_num, String piece_bar_code, String case_conversion_rate) {
        this.item_name = item_name;
        this.item_num = item_num;
        this.piece_bar_code = piece_bar_code;
        this.case_conversion_rate = case_conversion_rate;
    }
    /**
     * Fixed so that instances serialized earlier still deserialize after compatible edits;
     * changing it makes them fail to load.
     */
    private static final long serialVersionUID = 1447454546L;
}
