/*
 * Binds the checkbox and the pay button of a FragmentReceiptOrderPayList to onClickViews with
 * debouncing listeners, and releases them in unbind.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dsr;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;

public final class FragmentReceiptOrderPayList_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; a second unbind finds null and throws.
     */
    private FragmentReceiptOrderPayList target;

    private View cbChecked01View;
    private View btnPayView;

    public FragmentReceiptOrderPayList_ViewBinding(final FragmentReceiptOrderPayList target, View source) {
        this.target = target;
        View view;

        // findRequiredView throws if the id is missing under source, so both views must be in the
        // layout.
        view = Utils.findRequiredView(source, R.id.cb_checked_01, "method 'onClickViews'");
        this.cbChecked01View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClickViews(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onClickViews'");
        this.btnPayView = view;
        // A tap that arrives before the debouncer re-enables clicks is dropped, so a double tap
        // pays once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClickViews(p0);
            }
        });

    }

    public void unbind() {
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target = null;
        }

        // Listeners are removed first, because nulling the fields before that would make these
        // calls fail.
        this.cbChecked01View.setOnClickListener(null);
        this.cbChecked01View = null;
        this.btnPayView.setOnClickListener(null);
        this.btnPayView = null;

    }
}
