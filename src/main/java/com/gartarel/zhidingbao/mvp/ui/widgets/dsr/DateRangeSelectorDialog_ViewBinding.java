/*
 * Wires four views of a DateRangeSelectorDialog (the tv_date_start and tv_date_end fields, the
 * close icon and the confirm button) so that a click on any of them calls the dialog's
 * onClickViews with the clicked view. The constructor finds each view in turn, keeps it in a field
 * and attaches a listener. unbind later detaches every listener and drops every reference. unbind
 * is valid once, and only after construction has finished.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.dsr;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;

public final class DateRangeSelectorDialog_ViewBinding implements Unbinder {
    private DateRangeSelectorDialog target;
    private View viewDateStart;
    private View viewDateEnd;
    private View viewClose;
    private View viewConfirm;

    /**
     * Uses the dialog window's decor view as the search root, so the dialog's content must already
     * be set, or the required lookups below fail.
     */
    public DateRangeSelectorDialog_ViewBinding(DateRangeSelectorDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public DateRangeSelectorDialog_ViewBinding(final DateRangeSelectorDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException if the id is absent from source, and the
        // message includes this description, so a layout without the view fails at bind time
        // rather than on first click.
        view = Utils.findRequiredView(source, R.id.tv_date_start, "method 'onClickViews'");
        viewDateStart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViews(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_date_end, "method 'onClickViews'");
        viewDateEnd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViews(p0);
            }
        });
        view = Utils.findRequiredView(source, com.gartarel.zhidingbao.R.id.iv_close, "method 'onClickViews'");
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViews(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClickViews'");
        viewConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViews(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Clearing target first means a second unbind call hits this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        viewDateStart.setOnClickListener(null);
        viewDateStart = null;
        viewDateEnd.setOnClickListener(null);
        viewDateEnd = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
    }
}
