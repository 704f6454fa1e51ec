/*
 * Shows a step's description with two radio buttons and turns the choice into the step's input
 * value. isPhotoValid reads the model stored by setStepInputModel, so that call must come first.
 * setPreview locks the buttons for read-only display.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.dsr.task;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gartarel.zhidingbao.R;
import com.gartarel.zhidingbao.mvp.model.entity.dsr.TaskDetailModel;
import com.norvezo.moduleresource.utils.DMG;

import java.util.ArrayList;
import java.util.List;

public class StepRadioView extends StepBaseView {

    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.rb_yes)
    RadioButton rb_yes;
    @BindView(R.id.rb_no)
    RadioButton rb_no;

    private Context mContext;
    private TaskDetailModel.StepModel.StepInputModel stepInputModel;

    public StepRadioView(Context context) {
        this(context, null);
    }

    public StepRadioView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StepRadioView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.layout_step_radio, this, true);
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
     * Fails with a toast only when the step is required and neither button is checked. The yes
     * button is recorded as "0" and the no button as "1". With nothing checked on an optional
     * step, input_value keeps whatever it held before.
     */
    public boolean isPhotoValid() {
        if ("required".equalsIgnoreCase(stepInputModel.input_required)
                && !rb_yes.isChecked() && !rb_no.isChecked()) {
            DMG.show("亲，请选择一个选项");
            return false;

        }
        List<String> inputValues = new ArrayList<>();
        if (rb_yes.isChecked()) {
            inputValues.add("0");
        }
        if (rb_no.isChecked()) {
            inputValues.add("1");
        }
        if (inputValues.size() > 0) {
            stepInputModel.input_value = inputValues;
        }
        return true;
    }

    @Override
    public void setPreview(boolean preview) {
        super.setPreview(preview);
        if (isPreview) {
            rb_yes.setEnabled(false);
            rb_no.setEnabled(false);
        }
    }
}
