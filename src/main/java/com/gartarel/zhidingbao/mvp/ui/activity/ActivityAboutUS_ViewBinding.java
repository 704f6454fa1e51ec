/*
 * Routes clicks on the tv_service and tv_privacy views of an ActivityAboutUS to its single
 * onClickViews method using ButterKnife. The constructor looks up both views and attaches
 * debounced listeners. unbind detaches them and drops every reference, which lets the activity be
 * collected. Because both views share one handler, onClickViews has to tell them apart by the view
 * it is given.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.zhidingbao.R;

public final class ActivityAboutUS_ViewBinding implements Unbinder {

    public ActivityAboutUS_ViewBinding(ActivityAboutUS target) {
        // The decor view is the search root, so setContentView must have run before this binding
        // is created.
        this(target, target.getWindow().getDecorView());
    }

    public ActivityAboutUS_ViewBinding(final ActivityAboutUS target, View source) {
        this.target = target;

        // If tv_service is absent from the layout, this throws IllegalStateException before any
        // listener is attached.
        this.tvServiceView = Utils.findRequiredView(source, R.id.tv_service, "method 'onClickViews'");
        // The debouncing listener drops a second click that arrives before the main thread
        // re-enables clicks, so a fast double tap reaches onClickViews once.
        this.tvServiceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickViews(view);
            }
        });

        this.tvPrivacyView = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onClickViews'");
        this.tvPrivacyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickViews(view);
            }
        });
    }

    @Override
    public void unbind() {
        // This guard makes unbind one-shot; calling it twice throws instead of silently doing
        // nothing.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            this.tvServiceView.setOnClickListener(null);
            this.tvServiceView = null;
            this.tvPrivacyView.setOnClickListener(null);
            this.tvPrivacyView = null;
        }
    }

    private ActivityAboutUS target;

    private View tvServiceView;

    private View tvPrivacyView;
}
