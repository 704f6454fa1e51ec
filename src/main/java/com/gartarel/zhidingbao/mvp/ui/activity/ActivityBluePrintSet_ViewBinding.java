/*
 * Attaches the ll_print and ll_connect_device views of an ActivityBluePrintSet to its onClickViews
 * method using ButterKnife. Both listeners are debounced and forward the tapped view. unbind
 * detaches them and nulls the fields, and calling it twice throws.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.zhidingbao.R;

public final class ActivityBluePrintSet_ViewBinding implements Unbinder {

    public ActivityBluePrintSet_ViewBinding(ActivityBluePrintSet target) {
        // The decor view serves as the search root, which requires the activity's layout to be set
        // already.
        this(target, target.getWindow().getDecorView());
    }

    public ActivityBluePrintSet_ViewBinding(final ActivityBluePrintSet target, View source) {
        // The listeners capture this final target, keeping the activity referenced from the views
        // until unbind.
        this.target = target;

        // An absent ll_print throws IllegalStateException before ll_connect_device is looked up.
        this.llPrintView = Utils.findRequiredView(source, R.id.ll_print, "method 'onClickViews'");
        // The debounced listener swallows a repeat click that comes before clicks are re-enabled.
        this.llPrintView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickViews(view);
            }
        });

        // Both rows share onClickViews, so the handler distinguishes them by view id.
        this.llConnectDeviceView = Utils.findRequiredView(source, R.id.ll_connect_device, "method 'onClickViews'");
        this.llConnectDeviceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickViews(view);
            }
        });
    }

    @Override
    public void unbind() {
        // The null target marks the binding as already released.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            this.llPrintView.setOnClickListener(null);
            this.llPrintView = null;
            this.llConnectDeviceView.setOnClickListener(null);
            this.llConnectDeviceView = null;
        }
    }

    private ActivityBluePrintSet target;

    private View llPrintView;

    private View llConnectDeviceView;
}
