/*
 * Attaches debounced click listeners to a confirm button and a cancel button found in
 * PayOrderDialog's window. Both forward to the target's onClickViews. unbind removes them and may
 * be called only once.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.dm;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;

public final class PayOrderDialog_ViewBinding implements Unbinder {

    private PayOrderDialog target;

    private View view2131296342;
    private View view2131296341;

    public PayOrderDialog_ViewBinding(PayOrderDialog target) {
        // Searches from the window's decor view, so the dialog's content must already be set when
        // this runs; otherwise the buttons are missing and findRequiredView throws.
        this(target, target.getWindow().getDecorView());
    }


    public PayOrderDialog_ViewBinding(final PayOrderDialog target, View source) {
        this.target = target;

        View view;
        // Both buttons share one handler, so onClickViews must branch on the clicked view's id.
        view = Utils.findRequiredView(source, R.id.bt_confirm, "method 'onClickViews'");
        view2131296342 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViews(p0);
            }
        });
        view = Utils.findRequiredView(source, com.gartarel.zhidingbao.R.id.bt_cancel, "method 'onClickViews'");
        view2131296341 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViews(p0);
            }
        });
    }


    @Override
    public void unbind() {
        PayOrderDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any repeat unbind hit the exception above.
        this.target = null;

        view2131296342.setOnClickListener(null);
        view2131296342 = null;
        view2131296341.setOnClickListener(null);
        view2131296341 = null;
    }
}
