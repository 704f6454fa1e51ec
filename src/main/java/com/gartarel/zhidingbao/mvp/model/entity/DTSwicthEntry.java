/*
 * Response payload of flags and photo limits, plus a daily image set whose items feed a banner
 * through SimpleBannerInfo. The nested classes implement Serializable too, so the whole object
 * graph can be serialized as one unit.
 */
package com.gartarel.zhidingbao.mvp.model.entity;

import com.stx.xhb.xbanner.entity.SimpleBannerInfo;
import com.norvezo.moduleresource.model.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class DTSwicthEntry extends BaseResponse implements Serializable {
    public DailyImage daily_img;
    public int dt_category_level;
    public String find_invonhand_flag;
    public String guest_flag;
    public String online_pay_flag;
    public String photo_count;
    public String photo_max;
    public String photo_min;
    public String photo_sign;
    public String print_flag_dt;
    public String account_type;

    public static class DailyImage implements Serializable {
        public int fade;
        public List<DailyImageItem> img_list;
    }

    /**
     * getXBannerUrl gives the banner library the url field as the item's source. This override
     * does not read img or title.
     */
    public static class DailyImageItem extends SimpleBannerInfo implements Serializable{
        public String img;
        public String title;
        public String url;

        @Override
        public Object getXBannerUrl() {
            return url;
        }
    }

}
