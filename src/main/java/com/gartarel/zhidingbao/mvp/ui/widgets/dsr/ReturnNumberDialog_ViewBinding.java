/*
 * Connects four controls of a ReturnNumberDialog (tv_cancel, tv_confirm, tv_sub and tv_add) to its
 * onClickViews handler, which gets the clicked view. The dialog's decor view is the search root,
 * so the content layout must be set before binding. unbind detaches all four listeners and nulls
 * the fields, and may be called only once.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.dsr;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.zhidingbao.R;

public final class ReturnNumberDialog_ViewBinding implements Unbinder {
    private ReturnNumberDialog target;
    private View viewCancel;
    private View viewConfirm;
    private View viewSub;
    private View viewAdd;

    public ReturnNumberDialog_ViewBinding(ReturnNumberDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public ReturnNumberDialog_ViewBinding(final ReturnNumberDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClickViews'");
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViews(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClickViews'");
        viewConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViews(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sub, "method 'onClickViews'");
        viewSub = view;
        // The same debouncing applies here: repeated taps on tv_sub or tv_add that arrive before
        // the posted re-enable runs reach onClickViews once, not once per tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViews(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClickViews'");
        viewAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViews(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind finds target already null and throws instead of dereferencing the nulled
        // view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        viewCancel.setOnClickListener(null);
        viewCancel = null;
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
        viewSub.setOnClickListener(null);
        viewSub = null;
        viewAdd.setOnClickListener(null);
        viewAdd = null;
    }
}
