/*
 * Binds the single btn_price_info view of an OrderMainInfoCenterTop so that clicks reach its
 * onClickViews handler; unbind detaches the listener and may run only once.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.dsr;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.zhidingbao.R;

public final class OrderMainInfoCenterTop_ViewBinding implements Unbinder {
    private OrderMainInfoCenterTop target;
    private View viewPriceInfo;

    public OrderMainInfoCenterTop_ViewBinding(OrderMainInfoCenterTop target) {
        this(target, target);
    }

    public OrderMainInfoCenterTop_ViewBinding(final OrderMainInfoCenterTop target, View source) {
        this.target = target;

        View view;
        // Binding throws if btn_price_info is not among the view's inflated children, so the
        // layout must contain it before this runs.
        view = Utils.findRequiredView(source, R.id.btn_price_info, "method 'onClickViews'");
        viewPriceInfo = view;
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


        viewPriceInfo.setOnClickListener(null);
        viewPriceInfo = null;
    }
}
