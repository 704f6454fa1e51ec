/*
 * Wires the good-list row of a PreOrderPayPromInfoView to its onClickViews handler through a
 * debouncing listener, and unbind later detaches that listener. No fields on the target are
 * filled.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.order;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.zhidingbao.R;

public final class PreOrderPayPromInfoView_ViewBinding implements Unbinder {
    private PreOrderPayPromInfoView target;

    private View llGoodListView;

    public PreOrderPayPromInfoView_ViewBinding(PreOrderPayPromInfoView target) {
        this(target, target);
    }

    public PreOrderPayPromInfoView_ViewBinding(PreOrderPayPromInfoView target, View source) {
        this.target = target;
        // The row is required, so the lookup throws if the layout lacks it. It is kept only so
        // unbind can remove its listener.
        View view = Utils.findRequiredView(source, R.id.ll_good_list, "method 'onClickViews'");
        llGoodListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViews(v);
            }
        });

    }

    /**
     * Throws if called twice, because target is cleared on the first call.
     */
    @Override
    public void unbind() {
        PreOrderPayPromInfoView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        llGoodListView.setOnClickListener(null);
        llGoodListView = null;
    }
}
