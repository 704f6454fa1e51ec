package com.gartarel.zhidingbao.mvp.model.entity;

import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.ToMany;

/**
 * A line of the offline order: a copy of a GoodItemOffline with its quantity, unit and price.
 */
@Entity
public class OrderGoodOffline {

    @Id(autoincrement = true)
    private Long id;
    private String iid;
    private String item_num;
    private String item_name;
    private String brand_num;
    private String brand_name;
    private String category_num;
    private String category_name;
    private String piece_bar_code;
    private String piece_bar_code_suffix5;
    private String piece_uom;
    private String piece_conversion_rate;
    private String case_uom;
    private String case_conversion_rate;
    private String case_bar_code;
    private String min_order_quantity;
    private String price_set_num;
    private String net_price;
    private String dsr_flow_price_flag;
    private String net_price_min;
    private String net_price_max;
    private String customer_num;
    private boolean isChecked;
    private boolean isChooseCase;
    private String dsr_price;
    private String num;

    @ToMany(referencedJoinProperty = "orderGoodOfflineId")
    private List<OrderUomPriceBean> uom_price_list;

    /** Used to resolve relations */
    @Generated
    private transient DaoSession daoSession;

    @Generated
    public OrderGoodOffline(Long id, String iid, String item_num, String item_name, String brand_num, String brand_name, String category_num, String category_name, String piece_bar_code, String piece_bar_code_suffix5, String piece_uom, String piece_conversion_rate, String case_uom, String case_conversion_rate, String case_bar_code, String min_order_quantity, String price_set_num, String net_price, String dsr_flow_price_flag, String net_price_min, String net_price_max, String customer_num, boolean isChecked, boolean isChooseCase, String dsr_price, String num) {
        this.id = id;
        this.iid = iid;
        this.item_num = item_num;
        this.item_name = item_name;
        this.brand_num = brand_num;
        this.brand_name = brand_name;
        this.category_num = category_num;
        this.category_name = category_name;
        this.piece_bar_code = piece_bar_code;
        this.piece_bar_code_suffix5 = piece_bar_code_suffix5;
        this.piece_uom = piece_uom;
        this.piece_conversion_rate = piece_conversion_rate;
        this.case_uom = case_uom;
        this.case_conversion_rate = case_conversion_rate;
        this.case_bar_code = case_bar_code;
        this.min_order_quantity = min_order_quantity;
        this.price_set_num = price_set_num;
        this.net_price = net_price;
        this.dsr_flow_price_flag = dsr_flow_price_flag;
        this.net_price_min = net_price_min;
        this.net_price_max = net_price_max;
        this.customer_num = customer_num;
        this.isChecked = isChecked;
        this.isChooseCase = isChooseCase;
        this.dsr_price = dsr_price;
        this.num = num;
    }

    @Generated
    public OrderGoodOffline() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getIid() {
        return this.iid;
    }

    public void setIid(String iid) {
        this.iid = iid;
    }

    public String getItem_num() {
        return this.item_num;
    }

    public void setItem_num(String item_num) {
        this.item_num = item_num;
    }

    public String getItem_name() {
        return this.item_name;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }

    public String getBrand_num() {
        return this.brand_num;
    }

    public void setBrand_num(String brand_num) {
        this.brand_num = brand_num;
    }

    public String getBrand_name() {
        return this.brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public String getCategory_num() {
        return this.category_num;
    }

    public void setCategory_num(String category_num) {
        this.category_num = category_num;
    }

    public String getCategory_name() {
        return this.category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getPiece_bar_code() {
        return this.piece_bar_code;
    }

    public void setPiece_bar_code(String piece_bar_code) {
        this.piece_bar_code = piece_bar_code;
    }

    public String getPiece_bar_code_suffix5() {
        return this.piece_bar_code_suffix5;
    }

    public void setPiece_bar_code_suffix5(String piece_bar_code_suffix5) {
        this.piece_bar_code_suffix5 = piece_bar_code_suffix5;
    }

    public String getPiece_uom() {
        return this.piece_uom;
    }

    public void setPiece_uom(String piece_uom) {
        this.piece_uom = piece_uom;
    }

    public String getPiece_conversion_rate() {
        return this.piece_conversion_rate;
    }

    public void setPiece_conversion_rate(String piece_conversion_rate) {
        this.piece_conversion_rate = piece_conversion_rate;
    }

    public String getCase_uom() {
        return this.case_uom;
    }

    public void setCase_uom(String case_uom) {
        this.case_uom = case_uom;
    }

    public String getCase_conversion_rate() {
        return this.case_conversion_rate;
    }

    public void setCase_conversion_rate(String case_conversion_rate) {
        this.case_conversion_rate = case_conversion_rate;
    }

    public String getCase_bar_code() {
        return this.case_bar_code;
    }

    public void setCase_bar_code(String case_bar_code) {
        this.case_bar_code = case_bar_code;
    }

    public String getMin_order_quantity() {
        return this.min_order_quantity;
    }

    public void setMin_order_quantity(String min_order_quantity) {
        this.min_order_quantity = min_order_quantity;
    }

    public String getPrice_set_num() {
        return this.price_set_num;
    }

    public void setPrice_set_num(String price_set_num) {
        this.price_set_num = price_set_num;
    }

    public String getNet_price() {
        return this.net_price;
    }

    public void setNet_price(String net_price) {
        this.net_price = net_price;
    }

    public String getDsr_flow_price_flag() {
        return this.dsr_flow_price_flag;
    }

    public void setDsr_flow_price_flag(String dsr_flow_price_flag) {
        this.dsr_flow_price_flag = dsr_flow_price_flag;
    }

    public String getNet_price_min() {
        return this.net_price_min;
    }

    public void setNet_price_min(String net_price_min) {
        this.net_price_min = net_price_min;
    }

    public String getNet_price_max() {
        return this.net_price_max;
    }

    public void setNet_price_max(String net_price_max) {
        this.net_price_max = net_price_max;
    }

    public String getCustomer_num() {
        return this.customer_num;
    }

    public void setCustomer_num(String customer_num) {
        this.customer_num = customer_num;
    }

    public boolean getIsChecked() {
        return this.isChecked;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public boolean getIsChooseCase() {
        return this.isChooseCase;
    }

    public void setIsChooseCase(boolean isChooseCase) {
        this.isChooseCase = isChooseCase;
    }

    public String getDsr_price() {
        return this.dsr_price;
    }

    public void setDsr_price(String dsr_price) {
        this.dsr_price = dsr_price;
    }

    public String getNum() {
        return this.num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    @Generated
    public List<OrderUomPriceBean> getUom_price_list() {
        if (uom_price_list == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            OrderUomPriceBeanDao targetDao = daoSession.getOrderUomPriceBeanDao();
            List<OrderUomPriceBean> uom_price_listNew = targetDao._queryOrderGoodOffline_Uom_price_list(id);
            synchronized (this) {
                if (uom_price_list == null) {
                    uom_price_list = uom_price_listNew;
                }
            }
        }
        return uom_price_list;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    @Generated
    public synchronized void resetUom_price_list() {
        uom_price_list = null;
    }

    /** called by internal mechanisms, do not call yourself. */
    @Generated
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }
}
