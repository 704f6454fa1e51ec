/*
 * Connects the submit button and the check-all box of a FragmentXDItemInfo to its onClickViews
 * method, and disconnects both in unbind.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dsr;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;

public final class FragmentXDItemInfo_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind; its null value is how a repeat unbind is detected.
     */
    private FragmentXDItemInfo target;

    private View btnSubmitView;
    private View cbCheckedAllView;

    public FragmentXDItemInfo_ViewBinding(final FragmentXDItemInfo target, View source) {
        this.target = target;
        View view ;

        // findRequiredView throws if this id is absent from source, so both views are required in
        // the layout.
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClickViews'");
        this.btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClickViews(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.cb_checked_all, "method 'onClickViews'");
        this.cbCheckedAllView = view;
        // Debouncing drops a second tap before clicks are re-enabled, so toggling check-all twice
        // very quickly registers only once.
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

        // Each listener is removed while its field still holds the view, and only then is the
        // field nulled.
        this.btnSubmitView.setOnClickListener(null);
        this.btnSubmitView = null;
        this.cbCheckedAllView.setOnClickListener(null);
        this.cbCheckedAllView = null;
    }
}
