/*
 * Response wrapper for a daily image set: daily_img holds a fade value and an image list, and each
 * image gives img, title and url as Strings.
 */
package com.gartarel.zhidingbao.mvp.model.entity;

import com.norvezo.moduleresource.model.BaseResponse;

import java.util.List;

public class DailyImageEntry extends BaseResponse {

    public DailyImage daily_img;

    public static class DailyImage {
        public String fade;
        public List<ImageItem> img_list;
    }

    public static class ImageItem {
        public String img;
        public String title;
        public String url;
    }
}
