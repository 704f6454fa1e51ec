/*
 * Connects six clickable children of a HeaderViewV1 to its single onClickViews handler, which
 * receives the clicked view: the esc and more icons, the txt_more and txt_more2 labels, and the
 * next and previous buttons. The header view is both target and search root, so lookups search
 * only its own subtree. Each found view is stored in a field so unbind can later detach its
 * listener; unbind throws if called a second time.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.dsr;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;

public final class HeaderViewV1_ViewBinding implements Unbinder {
    private HeaderViewV1 target;
    private View viewEsc;
    private View viewMore;
    private View viewTxtMore;
    private View viewTxtMore2;
    private View viewNext;
    private View viewPrevious;

    public HeaderViewV1_ViewBinding(HeaderViewV1 target) {
        // Binding must follow inflation of the header's children, since each lookup below requires
        // its id to be present.
        this(target, target);
    }

    public HeaderViewV1_ViewBinding(final HeaderViewV1 target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.img_esc, "method 'onClickViews'");
        viewEsc = view;
        // DebouncingOnClickListener shares one enabled flag across listeners and re-enables it by
        // posting to the main thread, so a second tap on any bound view before that post runs is
        // ignored.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViews(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_more, "method 'onClickViews'");
        viewMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViews(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_more, "method 'onClickViews'");
        viewTxtMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViews(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_more2, "method 'onClickViews'");
        viewTxtMore2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViews(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClickViews'");
        viewNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViews(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_previous, "method 'onClickViews'");
        viewPrevious = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViews(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // target is nulled before the listeners are cleared; this check makes a repeated unbind
        // fail with an explicit message instead of calling setOnClickListener on fields already
        // set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        viewEsc.setOnClickListener(null);
        viewEsc = null;
        viewMore.setOnClickListener(null);
        viewMore = null;
        viewTxtMore.setOnClickListener(null);
        viewTxtMore = null;
        viewTxtMore2.setOnClickListener(null);
        viewTxtMore2 = null;
        viewNext.setOnClickListener(null);
        viewNext = null;
        viewPrevious.setOnClickListener(null);
        viewPrevious = null;
    }
}
