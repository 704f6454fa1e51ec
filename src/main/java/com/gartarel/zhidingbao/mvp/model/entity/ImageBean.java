/*
 * Request and response shapes for fetching item images: the request lists item_num and sub_dt_num
 * pairs, and the response, built on BaseResponse, returns ImageBean entries that add item_img to
 * each pair.
 */
package com.gartarel.zhidingbao.mvp.model.entity;

import com.norvezo.moduleresource.model.BaseResponse;

import java.util.List;

public class ImageBean {
    public String item_num;
    public String sub_dt_num;
    public String item_img;

    public static class RequestParamItem {
        public String item_num;
        public String sub_dt_num;

        public RequestParamItem(String item_num, String sub_dt_num) {
            this.item_num = item_num;
            this.sub_dt_num = sub_dt_num;
        }
    }

    public static class RequestParam {
        public List<RequestParamItem> item_list;
    }

    public static class ResponseResult extends BaseResponse {
        public List<ImageBean> item_list;
    }
}
