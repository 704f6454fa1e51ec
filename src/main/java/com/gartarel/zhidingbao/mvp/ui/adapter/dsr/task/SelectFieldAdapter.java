/*
 * Shows a list of options as check boxes whose label and checked state come from each option's
 * fields. Selection lives in the isChecked flags: setSingleSelected rewrites them,
 * getSelectedIndexs reads them back as positions, and setPreview disables the boxes on the next
 * bind.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.dsr.task;

import com.gartarel.zhidingbao.R;
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SelectFieldOption;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SelectFieldAdapter extends BaseQuickAdapter<SelectFieldOption, BaseViewHolder> {

    private boolean isPreview;

    public SelectFieldAdapter() {
        super(R.layout.item_select_field);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectFieldOption data) {
        helper.setChecked(com.gartarel.liduoquan.R.id.cb_checked, data.isChecked);
        helper.addOnClickListener(com.gartarel.liduoquan.R.id.cb_checked);
        helper.setText(com.gartarel.liduoquan.R.id.cb_checked, data.option);

        // Both branches set enabled, since a recycled row keeps the state of the last row bound to
        // it.
        if (isPreview) {
            helper.getView(com.gartarel.liduoquan.R.id.cb_checked).setEnabled(false);
        } else {
            helper.getView(com.gartarel.liduoquan.R.id.cb_checked).setEnabled(true);
        }


    }

    /**
     * 单选
     */
    public void setSingleSelected(int position) {
        // With three options and position 1, the flags become false, true, false. A position
        // outside the list clears every flag.
        for (int i = 0; i < getData().size(); i++) {
            if (position == i) {
                getData().get(i).isChecked = true;
            } else {
                getData().get(i).isChecked = false;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 多选 获取选中属性的下标
     */
    public List<String> getSelectedIndexs() {
        // Checked rows 0 and 2 give ["0", "2"], and a list with nothing checked gives an empty
        // list.
        List<String> indexs = new ArrayList<>();
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).isChecked) {
                indexs.add(String.valueOf(i));
            }
        }
        return indexs;
    }

    /**
     * Nothing is refreshed here, so rows pick up the new value only when they are next bound.
     */
    public void setPreview(boolean preview) {
        isPreview = preview;
    }
}
