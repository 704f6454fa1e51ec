/*
 * Response with a type string and a list of name, value and code rows.
 */
package com.gartarel.zhidingbao.mvp.model.entity.dsr;

import com.norvezo.moduleresource.model.BaseResponse;

import java.util.List;

public class CustomerSynthesizeBean extends BaseResponse {

    public String type;
    public List<ItemBean> data_list;
    public static class ItemBean{
        public String name;
        public String value;
        public String code;
    }
}
