/*
 * Connects the cancel and confirm texts of CustApModifyPriceDialog to the dialog's onClick through
 * debounced listeners, and removes both listeners in unbind, which may be called only once.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.dsr;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.zhidingbao.R;

public final class CustApModifyPriceDialog_ViewBinding implements Unbinder {
    private CustApModifyPriceDialog target;

    private View view2131297629;
    private View view2131297652;

    public CustApModifyPriceDialog_ViewBinding(CustApModifyPriceDialog target) {
        // Searches from the window's decor view, so the dialog's content must already exist;
        // otherwise findRequiredView throws for tv_cancel or tv_confirm.
        this(target, target.getWindow().getDecorView());
    }

    public CustApModifyPriceDialog_ViewBinding(final CustApModifyPriceDialog target, View source) {
        this.target = target;

        View view;
        // Both texts reach the same onClick, so the dialog must branch on the clicked view's id.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
        view2131297629 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Stored in a field as well so unbind can detach this listener later.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
        view2131297652 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CustApModifyPriceDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // After this, target is null, so any later unbind throws above.
        this.target = null;

        view2131297629.setOnClickListener(null);
        view2131297629 = null;
        view2131297652.setOnClickListener(null);
        view2131297652 = null;
    }
}
