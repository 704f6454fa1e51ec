/*
 * Forwards clicks on a dialog's bt_cancel and bt_confirm buttons to
 * EditCustApRemarkDialog.onClick, passing the clicked view. Construction finds and hooks both
 * views; unbind removes both listeners and may be called once.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.dsr;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.zhidingbao.R;

public final class EditCustApRemarkDialog_ViewBinding implements Unbinder {
    private EditCustApRemarkDialog target;
    private View viewCancel;
    private View viewConfirm;

    public EditCustApRemarkDialog_ViewBinding(EditCustApRemarkDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public EditCustApRemarkDialog_ViewBinding(final EditCustApRemarkDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.bt_cancel, "method 'onClick'");
        viewCancel = view;
        // The listener captures the constructor's final target parameter, not the field, so only
        // removing the listener in unbind stops the button from keeping the dialog reachable.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, com.gartarel.liduoquan.R.id.bt_confirm, "method 'onClick'");
        viewConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        viewCancel.setOnClickListener(null);
        viewCancel = null;
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
    }
}
