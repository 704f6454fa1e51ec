/*
 * Selectable id and name pair, listed by ResponseResult.
 */
package com.gartarel.zhidingbao.mvp.model.entity.dsr;

import com.norvezo.moduleresource.model.BaseResponse;

import java.util.List;

public class CustomerPropLoadBean {
    public Boolean isSelect = false;
    public String data_id;
    public String data_name;

    public CustomerPropLoadBean() {
    }

    /**
     * Takes data_name before data_id; both are Strings, so a swapped call still compiles.
     */
    public CustomerPropLoadBean(String data_name, String data_id) {
        this.data_name = data_name;
        this.data_id = data_id;
    }

    public static class ResponseResult extends BaseResponse {
        public List<CustomerPropLoadBean> data_list;
    }
}
