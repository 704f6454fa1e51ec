/*
 * A step row that lets the user pick one option from a dropdown dialog and writes the choice back
 * into the step's input model. setStepInputModel supplies the description and option list; a tap
 * on the field opens a lazily created ChooseComboDialog, whose listener copies the chosen text
 * into the field. isPhotoValid then checks the required rule and stores the chosen position, read
 * back from the same dialog instance, as the step's value.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.dsr.task;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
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
 * 下拉选择
 */
public class StepComboOptionView extends StepBaseView {
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.tv_combo_field)
    TextView tv_combo_field;
    private Context mContext;

    private TaskDetailModel.StepModel.StepInputModel stepInputModel;
    private ChooseComboDialog chooseComboDialog;

    public StepComboOptionView(Context context) {
        this(context, null);
    }

    public StepComboOptionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StepComboOptionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // With attachToRoot true, inflate returns this view itself, so the bind call below fills
        // this instance's annotated fields.
        View viewGroup = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_step_combofield, this,
                true);
        ButterKnife.bind(viewGroup);
        initViews();
    }

    public void initViews() {

    }

    @OnClick({R.id.tv_combo_field})
    public void onClickViews(View view) {
        switch (view.getId()) {
            case R.id.tv_combo_field://选择
                // In preview mode the field is read-only, so no dialog opens.
                if (isPreview) {
                    return;
                }
                // Options are passed on every open; setStepInputModel must have been called first,
                // since its model is read here without a null check.
                chooseComboDialog().setData(stepInputModel.input_options);
                chooseComboDialog().show();
                break;
        }
    }

    public void setStepInputModel(TaskDetailModel.StepModel.StepInputModel stepInputModel) {
        this.stepInputModel = stepInputModel;
        if (stepInputModel != null) {
            tv_desc.setText(stepInputModel.input_desc);
        }
    }

    private ChooseComboDialog.IOnComboChooseListener iOnComboChooseListener = new ChooseComboDialog.IOnComboChooseListener() {
        @Override
        public void onChooseCombo(String text) {
            tv_combo_field.setText(text);
        }
    };

    /**
     * Reusing one dialog keeps its selectedIndex across opens, which isPhotoValid relies on.
     */
    private ChooseComboDialog chooseComboDialog() {
        if (chooseComboDialog == null) {
            chooseComboDialog = new ChooseComboDialog(mContext);
            chooseComboDialog.setiOnComboChooseListener(iOnComboChooseListener);
        }
        return chooseComboDialog;
    }

    public boolean isPhotoValid() {
        if ("required".equalsIgnoreCase(stepInputModel.input_required) && TextUtils.isEmpty(tv_combo_field.getText().toString())) {
            DMG.show("亲，请选择一个选项");
            return false;
        }

        if (!TextUtils.isEmpty(tv_combo_field.getText().toString())) {
            List<String> inputValues = new ArrayList<>();
            // The position, not the text, is stored: picking the third option yields ["2"].
            inputValues.add(String.valueOf(chooseComboDialog().getSelectedIndex()));
            stepInputModel.input_value = inputValues;
        }

        return true;
    }
}
