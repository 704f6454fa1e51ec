/*
 * Connects the search button and the start-date and end-date views of the contacts search screen
 * to the activity's onClickViews, and unbind disconnects them again. The first two ids use the
 * imported R class and the date ids use the fully qualified one.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.zhidingbao.R;

public final class ActivityCustomerContactsSearch_ViewBinding implements Unbinder {
    private ActivityCustomerContactsSearch target;
    private View btSearch;
    private View tvDateStart;
    private View tvDateEnd;

    public ActivityCustomerContactsSearch_ViewBinding(ActivityCustomerContactsSearch target) {
        // The decor view is the root that findRequiredView searches, so all three ids must be in
        // the activity's layout.
        this(target, target.getWindow().getDecorView());
    }

    public ActivityCustomerContactsSearch_ViewBinding(final ActivityCustomerContactsSearch target, View source) {
        this.target = target;
        View view;
        // Throws IllegalStateException if the id is absent, so a layout without the search button
        // fails at construction.
        view = Utils.findRequiredView(source, R.id.bt_search, "method 'onClickViews'");
        btSearch = view;
        // Debounced, so repeated taps before the main thread re-enables clicks trigger one call;
        // all three views share one handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickViews(view);
            }
        });
        view = Utils.findRequiredView(source, com.gartarel.liduoquan.R.id.tv_date_start, "method 'onClickViews'");
        tvDateStart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickViews(view);
            }
        });
        view = Utils.findRequiredView(source, com.gartarel.liduoquan.R.id.tv_date_end, "method 'onClickViews'");
        tvDateEnd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickViews(view);
            }
        });
    }

    @Override
    public void unbind() {
        // The guard makes a second unbind throw rather than dereference views that have already
        // been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        btSearch.setOnClickListener(null);
        btSearch = null;
        tvDateStart.setOnClickListener(null);
        tvDateStart = null;
        tvDateEnd.setOnClickListener(null);
        tvDateEnd = null;
    }
}
