/*
 * Connects the confirm and clear buttons of ActivitySearchOrderFilter to its onClickViews through
 * debounced listeners, keeping both views so unbind can remove the listeners and release them;
 * unbind throws IllegalStateException once the bindings are already cleared.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;

public final class ActivitySearchOrderFilter_ViewBinding implements Unbinder {
    private ActivitySearchOrderFilter target;

    private View btnConfirmView;
    private View btnClearView;

    public ActivitySearchOrderFilter_ViewBinding(ActivitySearchOrderFilter target) {
        // Binds against the decor view, so it must run after the activity's content view is in
        // place.
        this(target, target.getWindow().getDecorView());
    }

    public ActivitySearchOrderFilter_ViewBinding(final ActivitySearchOrderFilter target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClickViews'");
        btnConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViews(p0);
            }
        });
        // btn_clear is resolved through com.gartarel.zhidingbao.R while btn_confirm uses the
        // imported com.gartarel.liduoquan.R; findRequiredView throws if either id is absent from
        // the source view.
        view = Utils.findRequiredView(source, com.gartarel.zhidingbao.R.id.btn_clear, "method 'onClickViews'");
        btnClearView = view;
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

        // Clearing each listener before dropping the reference stops the view from keeping the
        // activity reachable through the anonymous listener.
        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
        btnClearView.setOnClickListener(null);
        btnClearView = null;
    }
}
