/*
 * List adapter that shows each string item as the text of one row built from the item_choose_combo
 * layout.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.dsr.task;

import com.gartarel.zhidingbao.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ChooseComboAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public ChooseComboAdapter() {
        super(R.layout.item_choose_combo);
    }

    @Override
    protected void convert(BaseViewHolder helper, String data) {
        // Each row only sets its text, and the item string is shown unchanged.
        helper.setText(com.gartarel.liduoquan.R.id.tv_text, data);
    }

}
