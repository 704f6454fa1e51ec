/*
 * Binds a PreOrderPayTypeView to its layout. It fills the payment label field, sends container
 * taps to onClickViews through a debouncing listener, and undoes both in unbind.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.order;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.zhidingbao.R;

public class PreOrderPayTypeView_ViewBinding implements Unbinder {
    private PreOrderPayTypeView target;

    private View llContainerView;

    public PreOrderPayTypeView_ViewBinding(PreOrderPayTypeView target) {
        this(target, target);
    }

    public PreOrderPayTypeView_ViewBinding(PreOrderPayTypeView target, View source) {
        this.target = target;

        target.tv_pay_type = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tv_pay_type'", TextView.class);
        // ll_container comes from com.gartarel.liduoquan.R while tv_pay_type uses
        // com.gartarel.zhidingbao.R.
        View view = Utils.findRequiredView(source, com.gartarel.liduoquan.R.id.ll_container, "method 'onClickViews'");
        // Kept only so unbind can detach the click listener.
        llContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViews(v);
            }
        });
    }

    /**
     * Clears the label field and the container listener, and throws if the bindings were already
     * cleared.
     */
    @Override
    public void unbind() {
        PreOrderPayTypeView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tv_pay_type = null;

        llContainerView.setOnClickListener(null);
        llContainerView = null;
    }
}
