/*
 * Presents a step's options as a vertical checkbox list backed by SelectFieldAdapter and stores
 * the chosen option indexes in the step model. setStepInputModel fills the list, and checkbox taps
 * go to the adapter's single-selection logic. isPhotoValid reads the adapter's selected indexes
 * back into input_value. Preview mode is handed to the adapter.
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

public class StepSelectFieldView extends StepBaseView {

    @BindView(com.gartarel.zhidingbao.R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.rl_recycler)
    RecyclerView rl_recycler;

    private Context mContext;
    private SelectFieldAdapter adapter;
    private TaskDetailModel.StepModel.StepInputModel stepInputModel;

    public StepSelectFieldView(Context context) {
        this(context, null);
    }

    public StepSelectFieldView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StepSelectFieldView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(com.gartarel.zhidingbao.R.layout.layout_step_select_field, this, true);
        ButterKnife.bind(this);
        initViews();
    }

    public void initViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rl_recycler.setLayoutManager(layoutManager);
        adapter = new SelectFieldAdapter();
        rl_recycler.setAdapter(adapter);
        // Only taps on the checkbox child change the selection; setSingleSelected is given the
        // tapped position.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                if (view.getId() == R.id.cb_checked) {
                    StepSelectFieldView.this.adapter.setSingleSelected(position);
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
     * Rebuilds the option list from input_options with every entry unchecked, so any earlier
     * selection is discarded. For a non-null model, input_options must also be non-null, since its
     * size is read.
     */
    public void setStepInputModel(TaskDetailModel.StepModel.StepInputModel stepInputModel) {
        this.stepInputModel = stepInputModel;
        if (stepInputModel != null) {
            tv_desc.setText(stepInputModel.input_desc);
            List<SelectFieldOption> selectFieldOptions = new ArrayList<>(stepInputModel.input_options.size());
            for (int i = 0; i < stepInputModel.input_options.size(); i++) {
                selectFieldOptions.add(new SelectFieldOption(stepInputModel.input_options.get(i), false));
            }
            adapter.setNewData(selectFieldOptions);
        }
    }

    /**
     * A required step with nothing selected fails with a toast. Otherwise, any selected indexes
     * become input_value; with none, the model keeps its earlier value. Reads stepInputModel
     * directly, so setStepInputModel must have been called first.
     */
    public boolean isPhotoValid() {
        if ("required".equalsIgnoreCase(stepInputModel.input_required) && adapter.getSelectedIndexs().size() == 0) {
            DMG.show("亲，请选择一个选项");
            return false;
        }
        if (adapter.getSelectedIndexs().size() > 0) {
            stepInputModel.input_value = adapter.getSelectedIndexs();
        }
        return true;
    }

    @Override
    public void setPreview(boolean preview) {
        super.setPreview(preview);
        adapter.setPreview(isPreview);
    }
}
