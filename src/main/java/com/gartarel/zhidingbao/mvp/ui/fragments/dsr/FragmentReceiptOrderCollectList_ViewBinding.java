/*
 * Binds the checkbox and pay button of a FragmentReceiptOrderCollectList to its onClickViews
 * method through debouncing listeners, and detaches both in unbind.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dsr;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;

public final class FragmentReceiptOrderCollectList_ViewBinding implements Unbinder {
    /**
     * The constructor sets this and unbind nulls it; unbind must not be called twice.
     */
    private FragmentReceiptOrderCollectList target;

    private View cbChecked01View;
    private View btnPayView;

    public FragmentReceiptOrderCollectList_ViewBinding(final FragmentReceiptOrderCollectList target, View source) {
        this.target = target;
        View view;

        // Throws if source lacks this id, so the layout must contain both the checkbox and the pay
        // button.
        view = Utils.findRequiredView(source, R.id.cb_checked_01, "method 'onClickViews'");
        this.cbChecked01View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClickViews(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onClickViews'");
        this.btnPayView = view;
        // Debouncing ignores a second tap that arrives before clicks are re-enabled, so one quick
        // double tap gives one pay action.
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

        // The listener is removed before the field is nulled; swapping the two lines would fail
        // with a null reference.
        this.cbChecked01View.setOnClickListener(null);
        this.cbChecked01View = null;
        this.btnPayView.setOnClickListener(null);
        this.btnPayView = null;

    }
}
