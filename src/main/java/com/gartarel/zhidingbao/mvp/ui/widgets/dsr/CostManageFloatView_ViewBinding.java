/*
 * Makes the whole CostManageFloatView clickable. One debounced listener goes on the source root
 * and forwards to onClickViews. unbind removes it and may run only once.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.dsr;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

public final class CostManageFloatView_ViewBinding implements Unbinder {
    private CostManageFloatView target;

    private View viewSource;

    public CostManageFloatView_ViewBinding(CostManageFloatView target) {
        // With the single-argument constructor the listener is set on the float view itself.
        this(target, target);
    }

    public CostManageFloatView_ViewBinding(final CostManageFloatView target, View source) {
        this.target = target;

        // The click listener is bound to the root view itself.
        viewSource = source;
        // No lookup by id happens here, so unlike the findRequiredView bindings this cannot fail
        // on a missing child.
        source.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViews(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CostManageFloatView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Removing the listener releases the anonymous listener, which holds target.
        viewSource.setOnClickListener(null);
        viewSource = null;
    }
}
