/*
 * Routes clicks on the source view itself, the decor view when built from the activity, to
 * ActivitySelectCustomer.onClickViews through a debounced listener, and unbind removes that
 * listener once.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

public final class ActivitySelectCustomer_ViewBinding implements Unbinder {
    private ActivitySelectCustomer target;

    private View viewSource;

    public ActivitySelectCustomer_ViewBinding(ActivitySelectCustomer target) {
        this(target, target.getWindow().getDecorView());
    }

    public ActivitySelectCustomer_ViewBinding(final ActivitySelectCustomer target, View source) {
        this.target = target;

        View view;
        // No id lookup happens here, so nothing can fail for a missing view; the listener sits on
        // the whole source view.
        view = source;
        viewSource = view;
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

        viewSource.setOnClickListener(null);
        viewSource = null;
    }
}
