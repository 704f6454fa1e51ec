/*
 * Connects the bt_logout view of an ActivityAccountLogout to the activity's onClickViews using
 * ButterKnife, and removes that connection on unbind. The binding holds the target and the view
 * until then; a repeated unbind throws.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.zhidingbao.R;

public final class ActivityAccountLogout_ViewBinding implements Unbinder {

    public ActivityAccountLogout_ViewBinding(ActivityAccountLogout target) {
        // The decor view is searched, so this needs the activity's content already set.
        this(target, target.getWindow().getDecorView());
    }

    public ActivityAccountLogout_ViewBinding(final ActivityAccountLogout target, View source) {
        this.target = target;

        // This throws IllegalStateException if bt_logout cannot be found, so the layout must
        // contain that id.
        this.btLogoutView = Utils.findRequiredView(source, R.id.bt_logout, "method 'onClickViews'");
        // The listener is debounced, so a double tap on the button calls onClickViews only once.
        this.btLogoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickViews(view);
            }
        });
    }

    @Override
    public void unbind() {
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            // Clearing the listener drops the view's reference to the captured activity.
            this.btLogoutView.setOnClickListener(null);
            this.btLogoutView = null;
        }
    }

    private ActivityAccountLogout target;

    private View btLogoutView;
}
