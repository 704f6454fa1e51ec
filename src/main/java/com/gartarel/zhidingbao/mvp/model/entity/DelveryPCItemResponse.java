/*
 * Response wrapper whose data_list reuses SalesOrderBean's item rows instead of a type of its own.
 */
package com.gartarel.zhidingbao.mvp.model.entity;

import com.gartarel.zhidingbao.mvp.model.entity.dsr.SalesOrderBean;
import com.norvezo.moduleresource.model.BaseResponse;

import java.util.List;

public class DelveryPCItemResponse extends BaseResponse {
    public List<SalesOrderBean.ItemListBean> data_list;
}
