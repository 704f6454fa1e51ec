/*
 * Routes clicks from seven views of a FragmentOtherReturn (add, customer, submit, checked, delete,
 * orgn and salerep) to its single onClickViews method. The constructor finds each view under
 * source, keeps it in a field and attaches a debouncing listener. unbind clears the target and
 * then detaches and drops each view in the same order. The handler receives the clicked view, so
 * it must tell the seven apart by the view itself, for example by its id.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dsr;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.zhidingbao.R;

public final class FragmentOtherReturn_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; unbind uses the null value to reject a
     * repeat call.
     */
    private FragmentOtherReturn target;

    private View layoutAddView;
    private View layoutCustomerView;
    private View btnSubmitView;
    private View layoutCheckedView;
    private View btnDeleteView;
    private View layoutOrgnView;
    private View layoutSalerepView;

    public FragmentOtherReturn_ViewBinding(final FragmentOtherReturn target, View source) {
        this.target = target;
        View view;

        // findRequiredView throws when the id is absent from source, so the whole constructor
        // fails if even one of the seven views is missing.
        view = Utils.findRequiredView(source, R.id.layout_add, "method 'onClickViews'");
        this.layoutAddView = view;
        // The debouncing listener drops a click that comes before the main thread re-enables
        // clicks. A double tap on submit or delete therefore reaches onClickViews only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClickViews(p0);
            }
        });

        // This id and the submit and delete ids are read from the fully qualified R class, while
        // the others come from the imported one. An id changed in one class does not follow into
        // the other.
        view = Utils.findRequiredView(source, com.gartarel.liduoquan.R.id.layout_customer, "method 'onClickViews'");
        this.layoutCustomerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClickViews(p0);
            }
        });

        view = Utils.findRequiredView(source, com.gartarel.liduoquan.R.id.btn_submit, "method 'onClickViews'");
        this.btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClickViews(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.layout_checked, "method 'onClickViews'");
        this.layoutCheckedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClickViews(p0);
            }
        });

        view = Utils.findRequiredView(source, com.gartarel.liduoquan.R.id.btn_delete, "method 'onClickViews'");
        this.btnDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClickViews(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.layout_orgn, "method 'onClickViews'");
        this.layoutOrgnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClickViews(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.layout_salerep, "method 'onClickViews'");
        this.layoutSalerepView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClickViews(p0);
            }
        });
    }

    public void unbind() {
        // Calling unbind again throws, because target is already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target = null;
        }

        // Each listener is set to null before its field is, since the field is needed for that
        // call. After this, no click can reach the old fragment.
        this.layoutAddView.setOnClickListener(null);
        this.layoutAddView = null;
        this.layoutCustomerView.setOnClickListener(null);
        this.layoutCustomerView = null;
        this.btnSubmitView.setOnClickListener(null);
        this.btnSubmitView = null;
        this.layoutCheckedView.setOnClickListener(null);
        this.layoutCheckedView = null;
        this.btnDeleteView.setOnClickListener(null);
        this.btnDeleteView = null;
        this.layoutOrgnView.setOnClickListener(null);
        this.layoutOrgnView = null;
        this.layoutSalerepView.setOnClickListener(null);
        this.layoutSalerepView = null;
    }
}
