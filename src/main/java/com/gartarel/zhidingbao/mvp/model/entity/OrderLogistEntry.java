/*
 * One logistics event of an order, with its time, description, status fields and the names, phones
 * and photos of the delivery person and driver; the nested response, built on BaseResponse,
 * carries these events as data_list.
 */
package com.gartarel.zhidingbao.mvp.model.entity;

import com.norvezo.moduleresource.model.BaseResponse;

import java.util.List;

public class OrderLogistEntry {
    // 订单物流信息
    public String trans_id;
    public String time;
    public String desc;
    public String order_num;
    public String status;
    public String status_desc;
    public String status_name;
    public String deliveryman_name;
    public String deliveryman_phone;
    public String deliveryman_head_img;
    public String producer;
    public String creation_date;
    public String created_name;
    public String driver_name;
    public String driver_phone;
    public String driver_head_img; //司机头像

    public static class OrderLogistEntryResponse extends BaseResponse {
        public List<OrderLogistEntry> data_list;
    }

}
