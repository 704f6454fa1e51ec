/*
 * Connects nine buttons of AnalysisItemMenuFloatView to its single onClickViews handler:
 * btn_date_selector_01, btn_sort_01 to btn_sort_04, and btn_sort_d01 to btn_sort_d04. The
 * constructor finds each by id inside source, keeps it in a view field and sets a debounced
 * listener that passes the clicked view on. unbind drops every listener and reference in the same
 * order and refuses a second call. No target fields are written, so the float view gets no
 * references to these buttons from this class.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.dsr;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.zhidingbao.R;

public final class AnalysisItemMenuFloatView_ViewBinding implements Unbinder {
    private AnalysisItemMenuFloatView target;

    /**
     * Each field holds one bound button only so unbind can clear its listener.
     */
    private View view2131296388;
    private View view2131296417;
    private View view2131296418;
    private View view2131296419;
    private View view2131296420;
    private View view2131296423;
    private View view2131296424;
    private View view2131296425;
    private View view2131296426;

    public AnalysisItemMenuFloatView_ViewBinding(AnalysisItemMenuFloatView target) {
        // The float view is its own search root, so every id must be one of its descendants.
        this(target, target);
    }

    public AnalysisItemMenuFloatView_ViewBinding(final AnalysisItemMenuFloatView target, View source) {
        this.target = target;

        View view;
        // Each lookup throws IllegalStateException with the quoted description if the id is
        // missing, so a layout lacking any of the nine buttons fails at bind time.
        view = Utils.findRequiredView(source, R.id.btn_date_selector_01, "method 'onClickViews'");
        view2131296388 = view;
        // Debounced, so a quick second tap on any button is dropped rather than reaching
        // onClickViews twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViews(p0);
            }
        });
        // The sort buttons, like the rest, share one handler; onClickViews has to separate them by
        // getId.
        view = Utils.findRequiredView(source, R.id.btn_sort_01, "method 'onClickViews'");
        view2131296417 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViews(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_sort_02, "method 'onClickViews'");
        view2131296418 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViews(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_sort_03, "method 'onClickViews'");
        view2131296419 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViews(p0);
            }
        });
        view = Utils.findRequiredView(source, com.gartarel.liduoquan.R.id.btn_sort_04, "method 'onClickViews'");
        view2131296420 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViews(p0);
            }
        });
        // btn_sort_d01 to btn_sort_d04 follow the same pattern and reach the same onClickViews.
        view = Utils.findRequiredView(source, R.id.btn_sort_d01, "method 'onClickViews'");
        view2131296423 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViews(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_sort_d02, "method 'onClickViews'");
        view2131296424 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViews(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_sort_d03, "method 'onClickViews'");
        view2131296425 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViews(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_sort_d04, "method 'onClickViews'");
        view2131296426 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViews(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AnalysisItemMenuFloatView target = this.target;
        // A null target means unbind already ran, and calling it again throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing each listener releases the anonymous listener, which holds target through the
        // final constructor parameter; the field is then nulled.
        view2131296388.setOnClickListener(null);
        view2131296388 = null;
        view2131296417.setOnClickListener(null);
        view2131296417 = null;
        view2131296418.setOnClickListener(null);
        view2131296418 = null;
        view2131296419.setOnClickListener(null);
        view2131296419 = null;
        view2131296420.setOnClickListener(null);
        view2131296420 = null;
        view2131296423.setOnClickListener(null);
        view2131296423 = null;
        view2131296424.setOnClickListener(null);
        view2131296424 = null;
        view2131296425.setOnClickListener(null);
        view2131296425 = null;
        view2131296426.setOnClickListener(null);
        view2131296426 = null;
    }
}
