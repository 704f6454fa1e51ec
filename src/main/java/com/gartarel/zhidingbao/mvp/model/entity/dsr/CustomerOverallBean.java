/*
 * Title, name and value triple for one row, returned as a list in ResponseResult.
 */
package com.gartarel.zhidingbao.mvp.model.entity.dsr;

import com.norvezo.moduleresource.model.BaseResponse;

import java.util.List;

public class CustomerOverallBean {
    public String title;
    public String name;
    public String value;

    public static class ResponseResult extends BaseResponse {
        public List<CustomerOverallBean> data_list;
    }
}
