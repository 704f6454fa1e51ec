/*
 * Wires ten views of the customer-add screen so that a tap on any of them calls the activity's
 * onClickViews with the tapped view, and later undoes that wiring. The constructor finds each view
 * by id under a root view, keeps a reference to it and attaches a debouncing click listener.
 * unbind then removes each listener and drops each reference. The constructor must run first, and
 * unbind works once only. The ids come from two R classes: the imported one, and the fully
 * qualified one for iv_location.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;

public final class ActivityCustomerAdd_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value here marks the bindings as
     * already released.
     */
    private ActivityCustomerAdd target;
    /**
     * This field and the nine view fields after it are kept only so that unbind can reach the same
     * views to remove their listeners; nothing else in this class reads them.
     */
    private View ivSaleArea;
    private View ivItemTypeNum;
    private View ivChannelTypeNum;
    private View ivDeliveryType;
    private View ivDeliveryArea;
    private View ivPayType;
    private View btnSubmit;
    private View ivLocation;
    private View llChooseAddSubLevel4;
    private View llChooseAddSubLevel5;

    /**
     * Uses the activity window's decor view as the search root, so every id bound below must be
     * somewhere in the activity's view hierarchy.
     */
    public ActivityCustomerAdd_ViewBinding(ActivityCustomerAdd target) {
        this(target, target.getWindow().getDecorView());
    }

    public ActivityCustomerAdd_ViewBinding(final ActivityCustomerAdd target, View source) {
        this.target = target;
        View view;
        // findRequiredView throws IllegalStateException, naming the id and the onClickViews
        // binding, when no view with this id exists under source. A layout that lacks any of these
        // ten ids therefore fails at construction rather than on the first tap.
        view = Utils.findRequiredView(source, R.id.iv_sale_area, "method 'onClickViews'");
        ivSaleArea = view;
        // The debouncing listener ignores further clicks until its re-enable runs on the main
        // thread, so a fast double tap reaches onClickViews once. All ten listeners call the same
        // method, which must tell the views apart by the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Refers to the final constructor parameter, not the field, so nulling the field
                // in unbind does not stop this listener; only removing it from the view does.
                target.onClickViews(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_item_type_num, "method 'onClickViews'");
        ivItemTypeNum = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickViews(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_channel_type_num, "method 'onClickViews'");
        ivChannelTypeNum = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickViews(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_delivery_type, "method 'onClickViews'");
        ivDeliveryType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickViews(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_delivery_area, "method 'onClickViews'");
        ivDeliveryArea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickViews(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_pay_type, "method 'onClickViews'");
        ivPayType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickViews(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClickViews'");
        btnSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickViews(view);
            }
        });
        view = Utils.findRequiredView(source, com.gartarel.zhidingbao.R.id.iv_location, "method 'onClickViews'");
        ivLocation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickViews(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_choose_add_sub_level_4, "method 'onClickViews'");
        llChooseAddSubLevel4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickViews(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_choose_add_sub_level_5, "method 'onClickViews'");
        llChooseAddSubLevel5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickViews(view);
            }
        });
    }

    @Override
    public void unbind() {
        // On a second call target is already null, so the method throws instead of running the
        // cleanup again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing the listener stops clicks from reaching the activity and ends the view's hold
        // on it through the captured target; nulling the field then lets this binding let go of
        // the view.
        ivSaleArea.setOnClickListener(null);
        ivSaleArea = null;
        ivItemTypeNum.setOnClickListener(null);
        ivItemTypeNum = null;
        ivChannelTypeNum.setOnClickListener(null);
        ivChannelTypeNum = null;
        ivDeliveryType.setOnClickListener(null);
        ivDeliveryType = null;
        ivDeliveryArea.setOnClickListener(null);
        ivDeliveryArea = null;
        ivPayType.setOnClickListener(null);
        ivPayType = null;
        btnSubmit.setOnClickListener(null);
        btnSubmit = null;
        ivLocation.setOnClickListener(null);
        ivLocation = null;
        llChooseAddSubLevel4.setOnClickListener(null);
        llChooseAddSubLevel4 = null;
        llChooseAddSubLevel5.setOnClickListener(null);
        llChooseAddSubLevel5 = null;
    }
}
