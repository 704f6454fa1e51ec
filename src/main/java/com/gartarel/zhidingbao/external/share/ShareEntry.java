/*
 * Holds one share option: the target type ShareLogic switches on, the label shown in the grid, and
 * the drawable id for its icon.
 */
package com.gartarel.zhidingbao.external.share;

/**
 * 自定义分享实体
 */
public class ShareEntry {

    public ShareType shareType;
    public String shareName;
    public int shareImageResource;

    public enum ShareType {
        WECHAT,
        WECHAT_FRIEND;
    }

    public ShareEntry(ShareType shareType, String shareName, int shareImageResource) {
        this.shareType = shareType;
        this.shareName = shareName;
        this.shareImageResource = shareImageResource;
    }
}
