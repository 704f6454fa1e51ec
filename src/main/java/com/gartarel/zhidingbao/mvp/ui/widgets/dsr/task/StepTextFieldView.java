/*
 * Shows a step's description with a single text box and copies the entered text into the step
 * model. isPhotoValid reads the model set by setStepInputModel, checks required input and stores
 * the text. setPreview disables the box for read-only display.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.dsr.task;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gartarel.zhidingbao.R;
import com.gartarel.zhidingbao.mvp.model.entity.dsr.TaskDetailModel;
import com.norvezo.moduleresource.utils.DMG;

import java.util.ArrayList;
import java.util.List;

public class StepTextFieldView extends StepBaseView {

    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.et_field)
    EditText et_field;

    private Context mContext;
    private TaskDetailModel.StepModel.StepInputModel stepInputModel;

    public StepTextFieldView(Context context) {
        this(context, null);
    }

    public StepTextFieldView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StepTextFieldView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.layout_step_text_field, this, true);
        ButterKnife.bind(this);
        initViews();
    }

    public void initViews() {

    }

    @OnClick({})
    public void onClickViews(View view) {
        switch (view.getId()) {

        }
    }

    public void setStepInputModel(TaskDetailModel.StepModel.StepInputModel stepInputModel) {
        this.stepInputModel = stepInputModel;
        if (stepInputModel != null) {
            tv_desc.setText(stepInputModel.input_desc);
        }
    }

    /**
     * An empty box fails only for required steps. TextUtils.isEmpty treats only a zero-length
     * string as empty, so spaces count as content. Non-empty text becomes a one-element
     * input_value list; empty text on an optional step leaves input_value as it was.
     */
    public boolean isPhotoValid() {
        if ("required".equalsIgnoreCase(stepInputModel.input_required) && TextUtils.isEmpty(et_field.getText().toString())) {
            DMG.show("亲，请输入内容");
            return false;
        }
        if (!TextUtils.isEmpty(et_field.getText().toString())) {
            List<String> inputValues = new ArrayList<>();
            inputValues.add(et_field.getText().toString());
            stepInputModel.input_value = inputValues;
        }
        return true;
    }

    @Override
    public void setPreview(boolean preview) {
        super.setPreview(preview);
        if (isPreview) {
            et_field.setEnabled(false);
        }
    }
}
