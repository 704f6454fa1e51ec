/*
 * Wires GoodDetailTopView's annotated fields and click handler. The constructor looks up each
 * required child by id inside source and assigns it into the target's package-visible fields. It
 * also routes clicks on both tab containers to onClickViews through debounced listeners. unbind
 * reverses this once, nulling the fields and removing both listeners. The two view fields keep the
 * containers so unbind can still reach them after the target's fields are cleared.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.cart;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.zhidingbao.R;

public class GoodDetailTopView_ViewBinding implements Unbinder {
    private GoodDetailTopView target;

    private View view2131297101;
    private View view2131297088;

    public GoodDetailTopView_ViewBinding(GoodDetailTopView target) {
        // The custom view is its own search root, since its layout was inflated into it.
        this(target, target);
    }

    public GoodDetailTopView_ViewBinding(GoodDetailTopView target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException with the quoted description when the id is
        // absent, so a layout lacking any of these children fails here rather than later with a
        // NullPointerException.
        view = Utils.findRequiredView(source, R.id.ll_good, "field 'll_good' and method 'onClickViews'");
        target.ll_good = Utils.castView(view, R.id.ll_good, "field 'll_good'", LinearLayout.class);
        view2131297101 = view;
        // DebouncingOnClickListener drops a click that arrives before it re-enables itself on the
        // main thread, so a fast double tap reaches onClickViews once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViews(p0);
            }
        });
        target.tv_good = Utils.findRequiredViewAsType(source, R.id.tv_good, "field 'tv_good'", TextView.class);
        target.v_good_indicate = Utils.findRequiredView(source, R.id.v_good_indicate, "field 'v_good_indicate'");
        view = Utils.findRequiredView(source, R.id.ll_detail, "field 'll_detail' and method 'onClickViews'");
        target.ll_detail = Utils.castView(view, R.id.ll_detail, "field 'll_detail'", LinearLayout.class);
        view2131297088 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViews(p0);
            }
        });
        target.tv_detail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tv_detail'", TextView.class);
        target.v_detail_indicate = Utils.findRequiredView(source, R.id.v_detail_indicate, "field 'v_detail_indicate'");
    }

    @Override
    public void unbind() {
        GoodDetailTopView target = this.target;
        // target doubles as the bound flag: the first unbind clears it, so a second call throws
        // instead of repeating.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ll_good = null;
        target.tv_good = null;
        target.v_good_indicate = null;
        target.ll_detail = null;
        target.tv_detail = null;
        target.v_detail_indicate = null;

        // Removing the listeners drops the anonymous listener objects, which hold target through
        // the final constructor parameter.
        view2131297101.setOnClickListener(null);
        view2131297101 = null;
        view2131297088.setOnClickListener(null);
        view2131297088 = null;
    }
}
