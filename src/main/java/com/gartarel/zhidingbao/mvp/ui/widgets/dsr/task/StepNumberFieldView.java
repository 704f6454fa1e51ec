/*
 * A step row with a single text input whose contents become the step's input value.
 * setStepInputModel shows the description; isPhotoValid enforces the required rule and copies the
 * typed text into the model, and setPreview locks the field.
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

/**
 * 数字输入
 */
public class StepNumberFieldView extends StepBaseView {
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.et_field)
    EditText et_field;

    private Context mContext;
    private TaskDetailModel.StepModel.StepInputModel stepInputModel;

    public StepNumberFieldView(Context context) {
        this(context, null);
    }

    public StepNumberFieldView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StepNumberFieldView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // With attachToRoot true, inflate returns this view, so the bind fills this instance's
        // fields.
        View viewGroup = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_step_number_field, this,
                true);
        ButterKnife.bind(viewGroup);
        initViews();
    }

    public void initViews() {

    }

    @OnClick({})
    public void onClickViews(View view) {
        switch (view.getId()) {

        }
    }

    /**
     * The description is shown only for a non-null model, but isPhotoValid reads the model
     * unconditionally, so it must be set before validation.
     */
    public void setStepInputModel(TaskDetailModel.StepModel.StepInputModel stepInputModel) {
        this.stepInputModel = stepInputModel;
        if (stepInputModel != null) {
            tv_desc.setText(stepInputModel.input_desc);
        }
    }

    public boolean isPhotoValid() {
        // Only emptiness is tested here; the text itself is not parsed.
        if ("required".equalsIgnoreCase(stepInputModel.input_required) && TextUtils.isEmpty(et_field.getText().toString())) {
            DMG.show("亲，请输入正确的数值");
            return false;
        }
        if (!TextUtils.isEmpty(et_field.getText().toString())) {
            List<String> inputValues = new ArrayList<>();
            // The text is stored as typed, so entering "12" yields ["12"].
            inputValues.add(et_field.getText().toString());
            // An empty optional field leaves input_value untouched.
            stepInputModel.input_value = inputValues;
        }
        return true;
    }

    @Override
    public void setPreview(boolean preview) {
        super.setPreview(preview);
        // Passing false does not re-enable a field disabled earlier.
        if (isPreview) {
            et_field.setEnabled(false);
        }
    }
}
