// Stand-in for XBanner's SimpleBannerInfo: a banner page's model, giving the url the page shows.
package com.stx.xhb.xbanner.entity;

public abstract class SimpleBannerInfo {
    public abstract Object getXBannerUrl();
}
