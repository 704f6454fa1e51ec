/*
 * Forwards clicks on two areas of an OrderMainInfoTop view, ll_to_detail and layout_phone, to its
 * onClickViews handler with the clicked view as argument. Both are required children of the view
 * itself; unbind clears both listeners and throws if repeated.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.dsr;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;

public final class OrderMainInfoTop_ViewBinding implements Unbinder {
    private OrderMainInfoTop target;
    private View viewToDetail;
    private View viewPhone;

    public OrderMainInfoTop_ViewBinding(OrderMainInfoTop target) {
        this(target, target);
    }

    public OrderMainInfoTop_ViewBinding(final OrderMainInfoTop target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ll_to_detail, "method 'onClickViews'");
        viewToDetail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViews(p0);
            }
        });
        // If this second lookup throws, the first view already has a listener and no binding is
        // returned, so nothing unbinds it.
        view = Utils.findRequiredView(source, R.id.layout_phone, "method 'onClickViews'");
        viewPhone = view;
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


        viewToDetail.setOnClickListener(null);
        viewToDetail = null;
        viewPhone.setOnClickListener(null);
        viewPhone = null;
    }
}
