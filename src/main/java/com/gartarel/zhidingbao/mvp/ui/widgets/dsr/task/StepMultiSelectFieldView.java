/*
 * A step row showing the step's options as a checkable list and saving the checked ones into the
 * step's input model. setStepInputModel turns each option string into an unchecked
 * SelectFieldOption and loads them into the adapter; tapping a row's checkbox flips that option's
 * isChecked. isPhotoValid asks the adapter for the selected entries, rejecting an empty result
 * when the step is required and otherwise storing it as the input value. Preview mode is forwarded
 * to the adapter.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.dsr.task;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gartarel.liduoquan.R;
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SelectFieldOption;
import com.gartarel.zhidingbao.mvp.model.entity.dsr.TaskDetailModel;
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.task.SelectFieldAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvezo.moduleresource.utils.DMG;

import java.util.ArrayList;
import java.util.List;

/**
 * 多选
 */
public class StepMultiSelectFieldView extends StepBaseView {
    @BindView(com.gartarel.zhidingbao.R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.rl_recycler)
    RecyclerView rl_recycler;

    private Context mContext;
    private TaskDetailModel.StepModel.StepInputModel stepInputModel;
    private SelectFieldAdapter adapter;

    public StepMultiSelectFieldView(Context context) {
        this(context, null);
    }

    public StepMultiSelectFieldView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StepMultiSelectFieldView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        View viewGroup = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(com.gartarel.zhidingbao.R.layout.layout_step_multi_select_field, this,
                true);
        // With attachToRoot true, inflate returns this view, so binding it fills this instance's
        // fields.
        ButterKnife.bind(viewGroup);
        initViews();
    }

    public void initViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rl_recycler.setLayoutManager(layoutManager);
        rl_recycler.setAdapter(adapter = new SelectFieldAdapter());
        // Only child clicks on the checkbox id change state; other child views fall through the
        // switch.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.cb_checked:
                        SelectFieldOption option = adapter.getItem(position);
                        // Toggling mutates the option object held by the adapter, so the adapter's
                        // data is the single record of what is checked.
                        option.isChecked = !option.isChecked;
                        adapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    @OnClick({})
    public void onClickViews(View view) {
        switch (view.getId()) {

        }
    }

    /**
     * 设置步骤子项的输入数据
     */
    public void setStepInputModel(TaskDetailModel.StepModel.StepInputModel stepInputModel) {
        this.stepInputModel = stepInputModel;
        if (stepInputModel != null) {
            tv_desc.setText(stepInputModel.input_desc);
            // Every call rebuilds the list with all options unchecked, so earlier selections are
            // discarded; options ["A","B"] become two unchecked entries in that order.
            List<SelectFieldOption> selectFieldOptions = new ArrayList<>(stepInputModel.input_options.size());
            for (int i = 0; i < stepInputModel.input_options.size(); i++) {
                selectFieldOptions.add(new SelectFieldOption(stepInputModel.input_options.get(i), false));
            }
            adapter.setNewData(selectFieldOptions);
        }
    }

    public boolean isPhotoValid() {
        // The comparison ignores case, so "Required" also counts; setStepInputModel must have been
        // called before this.
        if ("required".equalsIgnoreCase(stepInputModel.input_required) && adapter.getSelectedIndexs().size() == 0) {
            DMG.show("亲，请选择一个选项");
            return false;
        }
        if (adapter.getSelectedIndexs().size() > 0) {
            // Nothing is stored when no option is checked, leaving any earlier input_value in
            // place.
            stepInputModel.input_value = adapter.getSelectedIndexs();
        }

        return true;
    }

    @Override
    public void setPreview(boolean preview) {
        super.setPreview(preview);
        // The adapter already exists because the constructor runs initViews.
        adapter.setPreview(isPreview);
    }
}
