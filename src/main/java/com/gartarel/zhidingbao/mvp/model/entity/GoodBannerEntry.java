/*
 * Banner item whose getXBannerUrl returns url as the banner library's source.
 */
package com.gartarel.zhidingbao.mvp.model.entity;

import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

public class GoodBannerEntry extends SimpleBannerInfo {

    public String url;
    public boolean isEmpty;

    public GoodBannerEntry (String url) {
        this.url = url;
    }

    /**
     * This is the only constructor that sets isEmpty; the one-argument form leaves it false.
     */
    public GoodBannerEntry (String url, boolean isEmpty) {
        this.url = url;
        this.isEmpty = isEmpty;
    }

    @Override
    public Object getXBannerUrl() {
        return url;
    }
}
