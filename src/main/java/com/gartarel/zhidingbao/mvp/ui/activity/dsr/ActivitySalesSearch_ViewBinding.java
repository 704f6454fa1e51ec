/*
 * Wires the confirm button and the start and end date fields of ActivitySalesSearch to its
 * onClickViews: the constructor finds each view by id in the source view, installs a debounced
 * listener and keeps the view, and unbind later detaches all three listeners. unbind may run once;
 * a second call throws IllegalStateException.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;

public final class ActivitySalesSearch_ViewBinding implements Unbinder {
    /**
     * Read only by unbind as the already-cleared marker; the listeners capture the constructor
     * parameter instead.
     */
    private ActivitySalesSearch target;

    private View btConfirmView;
    private View tvDateStartView;
    private View tvDateEndView;

    public ActivitySalesSearch_ViewBinding(ActivitySalesSearch target) {
        // Uses the window's decor view, so the layout must already be set; otherwise
        // findRequiredView finds no bt_confirm and throws.
        this(target, target.getWindow().getDecorView());
    }

    public ActivitySalesSearch_ViewBinding(final ActivitySalesSearch target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.bt_confirm, "method 'onClickViews'");
        btConfirmView = view;
        // DebouncingOnClickListener drops a click that comes right after another debounced click,
        // so a quick double tap on confirm runs onClickViews once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three listeners call the same method, so onClickViews has to tell the views
                // apart by p0.
                target.onClickViews(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_date_start, "method 'onClickViews'");
        tvDateStartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViews(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_date_end, "method 'onClickViews'");
        tvDateEndView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViews(p0);
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        btConfirmView.setOnClickListener(null);
        btConfirmView = null;
        tvDateStartView.setOnClickListener(null);
        tvDateStartView = null;
        tvDateEndView.setOnClickListener(null);
        tvDateEndView = null;
    }
}
