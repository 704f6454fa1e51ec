/*
 * Shows a list of strings in a vertical, divider-separated RecyclerView and reports the tapped
 * string to a listener. The host sets the listener and the data, then shows the dialog; a tap
 * records the row position, passes that row's text to the listener and closes the dialog. The
 * recorded position stays readable through getSelectedIndex after the dialog closes, so a reused
 * instance remembers the last pick.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.dsr.task;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartarel.liduoquan.R;
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.task.ChooseComboAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvezo.moduleresource.view.BaseDialog;

import java.util.List;

/**
 * 下拉选择项
 */
public class ChooseComboDialog extends BaseDialog {
    @BindView(R.id.rl_recycler)
    RecyclerView rl_recycler;
    private ChooseComboAdapter adapter;
    private IOnComboChooseListener iOnComboChooseListener;
    /**
     * Stays -1 until a row is tapped while a listener is set; a tap with no listener closes the
     * dialog without changing it.
     */
    private int selectedIndex = -1;

    public ChooseComboDialog(Context context) {
        super(context);
    }

    public ChooseComboDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ChooseComboDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public int getView() {
        return com.gartarel.zhidingbao.R.layout.dialog_step_choose_combo;
    }

    @Override
    public void initViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rl_recycler.setLayoutManager(layoutManager);
        // The adapter exists only after this runs, so calling setData before initViews would hit a
        // null adapter.
        rl_recycler.setAdapter(adapter = new ChooseComboAdapter());
        rl_recycler.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @SuppressWarnings("unchecked")
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                if (iOnComboChooseListener != null) {
                    selectedIndex = position;
                    // For data ["A","B","C"], tapping the second row sets selectedIndex to 1 and
                    // passes "B".
                    iOnComboChooseListener.onChooseCombo(adapter.getItem(position));
                }
                dismiss();
            }
        });
    }

    @OnClick(com.gartarel.zhidingbao.R.id.tv_cancel)
    public void onClick(View view) {
        if (view.getId() == com.gartarel.zhidingbao.R.id.tv_cancel) {
            dismiss();
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setData(List<String> datas) {
        // Replaces the whole list; selectedIndex is not reset, so it may still refer to a row of
        // the earlier data.
        adapter.setNewData(datas);
    }

    public void setiOnComboChooseListener(IOnComboChooseListener iOnComboChooseListener) {
        this.iOnComboChooseListener = iOnComboChooseListener;
    }

    public interface IOnComboChooseListener {
        void onChooseCombo(String text);
    }

}
