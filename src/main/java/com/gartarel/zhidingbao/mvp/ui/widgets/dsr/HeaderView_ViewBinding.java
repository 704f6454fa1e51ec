/*
 * Routes clicks from six children of a HeaderView to HeaderView.onClickViews, with the tapped view
 * as argument: the esc and more icons, the txt_more and txt_more2 labels, and the next and
 * previous buttons. The constructor resolves each id inside the view, records the result in a
 * field and attaches a listener. unbind walks the same fields, removing listeners and nulling
 * references. The binding holds state only between construction and one unbind call.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.dsr;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;

public final class HeaderView_ViewBinding implements Unbinder {
    private HeaderView target;
    private View viewEsc;
    private View viewMore;
    private View viewTxtMore;
    private View viewTxtMore2;
    private View viewNext;
    private View viewPrevious;

    public HeaderView_ViewBinding(HeaderView target) {
        // Passing target twice makes the header its own search root; a child that is missing or
        // not yet inflated makes the first failing lookup throw.
        this(target, target);
    }

    public HeaderView_ViewBinding(final HeaderView target, View source) {
        this.target = target;

        View view;
        // The description string appears in the exception message when the id is missing, naming
        // the handler that needed the view.
        view = Utils.findRequiredView(source, R.id.img_esc, "method 'onClickViews'");
        viewEsc = view;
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
        // Each listener closes over the final constructor parameter, so the view keeps a reference
        // to the header until unbind clears the listener.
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
