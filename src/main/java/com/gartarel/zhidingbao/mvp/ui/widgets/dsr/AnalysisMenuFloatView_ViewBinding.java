/*
 * Binds ten clickable views of AnalysisMenuFloatView: four option images, two condition images and
 * four sort buttons. Each one forwards debounced taps to the view's onClickViews. Every view is
 * found by id inside source and stored in its own field, so unbind can detach all ten listeners
 * later. No target fields are assigned. unbind runs once and throws on any later call because
 * target is cleared first.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.dsr;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;

public final class AnalysisMenuFloatView_ViewBinding implements Unbinder {
    private AnalysisMenuFloatView target;

    /**
     * These ten fields are read only by unbind, which needs them to reach the views after binding.
     */
    private View view2131296780;
    private View view2131296781;
    private View view2131296782;
    private View view2131296783;
    private View view2131296723;
    private View view2131296724;
    private View view2131296417;
    private View view2131296418;
    private View view2131296419;
    private View view2131296420;

    public AnalysisMenuFloatView_ViewBinding(AnalysisMenuFloatView target) {
        // Passing the float view as both target and source means all ten ids are searched among
        // its own children.
        this(target, target);
    }

    public AnalysisMenuFloatView_ViewBinding(final AnalysisMenuFloatView target, View source) {
        this.target = target;

        View view;
        // If an id is missing, findRequiredView throws IllegalStateException carrying the quoted
        // description, so a layout mismatch surfaces when the float view binds.
        view = Utils.findRequiredView(source, R.id.iv_option_01, "method 'onClickViews'");
        view2131296780 = view;
        // Debouncing drops a repeat tap that comes before the listener re-enables on the main
        // thread, so one quick double tap runs onClickViews once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViews(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_option_02, "method 'onClickViews'");
        view2131296781 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViews(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_option_03, "method 'onClickViews'");
        view2131296782 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViews(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_option_04, "method 'onClickViews'");
        view2131296783 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViews(p0);
            }
        });
        // The condition images use the same handler as the options, so onClickViews must dispatch
        // on the clicked view's id for all ten.
        view = Utils.findRequiredView(source, R.id.iv_condition01, "method 'onClickViews'");
        view2131296723 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViews(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_condition02, "method 'onClickViews'");
        view2131296724 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViews(p0);
            }
        });
        // The four sort buttons complete the set; like the others, each stores its view for unbind
        // before the listener is set.
        view = Utils.findRequiredView(source, com.gartarel.zhidingbao.R.id.btn_sort_01, "method 'onClickViews'");
        view2131296417 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViews(p0);
            }
        });
        view = Utils.findRequiredView(source, com.gartarel.zhidingbao.R.id.btn_sort_02, "method 'onClickViews'");
        view2131296418 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViews(p0);
            }
        });
        view = Utils.findRequiredView(source, com.gartarel.zhidingbao.R.id.btn_sort_03, "method 'onClickViews'");
        view2131296419 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViews(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_sort_04, "method 'onClickViews'");
        view2131296420 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViews(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AnalysisMenuFloatView target = this.target;
        // target is the only bound flag; after the first unbind it is null, so a second call
        // throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Listeners come off in the same order they were set, and each field is nulled so the view
        // objects are not kept by this instance.
        view2131296780.setOnClickListener(null);
        view2131296780 = null;
        view2131296781.setOnClickListener(null);
        view2131296781 = null;
        view2131296782.setOnClickListener(null);
        view2131296782 = null;
        view2131296783.setOnClickListener(null);
        view2131296783 = null;
        view2131296723.setOnClickListener(null);
        view2131296723 = null;
        view2131296724.setOnClickListener(null);
        view2131296724 = null;
        view2131296417.setOnClickListener(null);
        view2131296417 = null;
        view2131296418.setOnClickListener(null);
        view2131296418 = null;
        view2131296419.setOnClickListener(null);
        view2131296419 = null;
        view2131296420.setOnClickListener(null);
        view2131296420 = null;
    }
}
