/*
 * Fills each item_custom_share row from a ShareEntry, taking the icon from shareImageResource and
 * the label from shareName; ShareDialog supplies the data and click handling.
 */
package com.gartarel.zhidingbao.external.share;

import com.gartarel.zhidingbao.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 自定义分享Adapter
 */
public class CustomShareAdapter extends BaseQuickAdapter<ShareEntry, BaseViewHolder> {

    public CustomShareAdapter() {
        // Every row uses this one layout.
        super(R.layout.item_custom_share);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareEntry item) {
        helper.setImageResource(com.gartarel.liduoquan.R.id.iv_image, item.shareImageResource);
        helper.setText(com.gartarel.liduoquan.R.id.tv_title, item.shareName);
    }
}
