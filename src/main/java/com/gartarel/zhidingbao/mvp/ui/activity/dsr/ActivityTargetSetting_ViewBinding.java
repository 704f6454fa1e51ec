/*
 * Attaches debounced click listeners on ActivityTargetSetting's iv_date_mouth and btn_save views
 * to its ocClickView, keeping both views so unbind can clear the listeners; unbind runs once and
 * then throws IllegalStateException.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;

public final class ActivityTargetSetting_ViewBinding implements Unbinder {
    private ActivityTargetSetting target;

    private View ivDateMouthView;
    private View btnSaveView;

    public ActivityTargetSetting_ViewBinding(ActivityTargetSetting target) {
        this(target, target.getWindow().getDecorView());
    }

    public ActivityTargetSetting_ViewBinding(final ActivityTargetSetting target, View source) {
        this.target = target;

        View view;
        // The description names ocClickView, the handler both listeners call; findRequiredView
        // puts it in the exception raised when iv_date_mouth is missing.
        view = Utils.findRequiredView(source, R.id.iv_date_mouth, "method 'ocClickView'");
        ivDateMouthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ocClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, com.gartarel.zhidingbao.R.id.btn_save, "method 'ocClickView'");
        btnSaveView = view;
        // Debouncing drops a rapid second tap on save, so ocClickView is not re-entered for the
        // same burst of taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ocClickView(p0);
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        ivDateMouthView.setOnClickListener(null);
        ivDateMouthView = null;
        btnSaveView.setOnClickListener(null);
        btnSaveView = null;
    }
}
