/*
 * Holds one indicator's name, title, data_field and hidden value, and a response type that returns
 * a list of them.
 */
package com.gartarel.zhidingbao.mvp.model.entity.dsr;

import com.norvezo.moduleresource.model.BaseResponse;

import java.util.List;

public class IndicatorBean {

    public String hidden;
    public String name;
    public String data_field;
    public String title;

    public static class ResponseResult extends BaseResponse {

        public List<IndicatorBean> data_list;
    }
}
