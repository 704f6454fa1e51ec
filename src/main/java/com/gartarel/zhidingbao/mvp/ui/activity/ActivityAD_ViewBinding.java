/*
 * Wires the tv_skip view of an ActivityAD to the activity's onClickViews handler using
 * ButterKnife, and detaches it again on unbind. The binding keeps the target and the view until
 * unbind clears them, and a second unbind throws.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;

public final class ActivityAD_ViewBinding implements Unbinder {

    public ActivityAD_ViewBinding(ActivityAD target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set or the lookup below fails.
        this(target, target.getWindow().getDecorView());
    }

    public ActivityAD_ViewBinding(final ActivityAD target, View source) {
        this.target = target;

        // findRequiredView throws IllegalStateException, quoting the onClickViews description, if
        // the layout has no tv_skip.
        this.tvSkipView = Utils.findRequiredView(source, R.id.tv_skip, "method 'onClickViews'");
        this.tvSkipView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickViews(view);
            }
        });
    }

    @Override
    public void unbind() {
        // A null target means unbind already ran.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            this.tvSkipView.setOnClickListener(null);
            this.tvSkipView = null;
        }
    }

    private ActivityAD target;

    private View tvSkipView;
}
