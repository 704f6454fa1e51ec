/*
 * Binds StepComboOptionView's two TextViews from its view tree and routes clicks on the combo
 * field to onClickViews; unbind reverses all of it once.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.dsr.task;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.zhidingbao.R;

public class StepComboOptionView_ViewBinding implements Unbinder {
    private StepComboOptionView target;

    private View tvComboFieldView;

    public StepComboOptionView_ViewBinding(StepComboOptionView target) {
        this(target, target);
    }

    public StepComboOptionView_ViewBinding(final StepComboOptionView target, View source) {
        this.target = target;
        View view;
        // Throws if the view is absent from the source tree or is not a TextView.
        target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_combo_field, "field 'tv_combo_field' and method 'onClickViews'");
        target.tv_combo_field = Utils.castView(view, R.id.tv_combo_field, "field 'tv_combo_field'", TextView.class);
        tvComboFieldView = view;
        // The debouncing listener ignores repeat clicks arriving within the same brief window, so
        // one fast double tap yields one onClickViews call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViews(p0);
            }
        });
    }

    @Override
    public void unbind() {
        StepComboOptionView target = this.target;
        // A second unbind fails here, since the target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tv_desc = null;
        target.tv_combo_field = null;
        tvComboFieldView.setOnClickListener(null);
        tvComboFieldView = null;


    }
}
