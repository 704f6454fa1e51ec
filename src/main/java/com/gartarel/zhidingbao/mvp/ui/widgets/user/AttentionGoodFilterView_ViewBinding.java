/*
 * Connects AttentionGoodFilterView's annotated fields and its click handler to views found in its
 * layout, under ButterKnife's Unbinder contract. The constructor looks up each required view by id
 * and stores it in the target's field. For the five clickable containers it installs a
 * DebouncingOnClickListener that forwards to onClickViews, and keeps those same views in its own
 * fields so unbind can detach them. unbind may be called only once; it nulls the target fields,
 * clears the listeners and drops the held references.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.zhidingbao.R;

public class AttentionGoodFilterView_ViewBinding implements Unbinder {
    private AttentionGoodFilterView target;

    /**
     * Clickable views kept only so that unbind can remove their listeners.
     */
    private View view2131297082;
    private View view2131297172;
    private View view2131297180;
    private View view2131297204;
    private View view2131297053;

    public AttentionGoodFilterView_ViewBinding(AttentionGoodFilterView target) {
        // The view is both the target and the search root, since the filter view inflates its
        // layout into itself.
        this(target, target);
    }

    public AttentionGoodFilterView_ViewBinding(final AttentionGoodFilterView target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description if the id is absent from the layout,
        // so layout and ids must stay in step.
        view = Utils.findRequiredView(source, R.id.ll_default_sort, "field 'll_default_sort' and method 'onClickViews'");
        target.ll_default_sort = Utils.castView(view, R.id.ll_default_sort, "field 'll_default_sort'", LinearLayout.class);
        view2131297082 = view;
        // The debouncing listener ignores a click that arrives while an earlier one is still being
        // handled, guarding against double taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViews(p0);
            }
        });
        target.tv_default = Utils.findRequiredViewAsType(source, com.gartarel.liduoquan.R.id.tv_default, "field 'tv_default'", TextView.class);
        view = Utils.findRequiredView(source, com.gartarel.liduoquan.R.id.ll_price_sort, "field 'll_price_sort' and method 'onClickViews'");
        target.ll_price_sort = Utils.castView(view, com.gartarel.liduoquan.R.id.ll_price_sort, "field 'll_price_sort'", LinearLayout.class);
        view2131297172 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViews(p0);
            }
        });
        target.tv_price = Utils.findRequiredViewAsType(source, com.gartarel.liduoquan.R.id.tv_price, "field 'tv_price'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_promotion_sort, "field 'll_promotion_sort' and method 'onClickViews'");
        target.ll_promotion_sort = Utils.castView(view, R.id.ll_promotion_sort, "field 'll_promotion_sort'", LinearLayout.class);
        view2131297180 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViews(p0);
            }
        });
        target.tv_promotion = Utils.findRequiredViewAsType(source, R.id.tv_promotion, "field 'tv_promotion'", TextView.class);
        target.iv_arrow_category = Utils.findRequiredViewAsType(source, R.id.iv_arrow_category, "field 'iv_arrow_category'", ImageView.class);
        target.iv_arrow_stock = Utils.findRequiredViewAsType(source, R.id.iv_arrow_stock, "field 'iv_arrow_stock'", ImageView.class);
        target.tv_stock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tv_stock'", TextView.class);
        target.tv_category = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tv_category'", TextView.class);
        // ll_category and ll_stock_sort have no target field; only their click listeners are
        // wired.
        view = Utils.findRequiredView(source, R.id.ll_category, "method 'onClickViews'");
        view2131297053 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViews(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_stock_sort, "method 'onClickViews'");
        view2131297204 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViews(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AttentionGoodFilterView target = this.target;
        // A second unbind throws, because the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the target's view references so that no bound field points at a view after
        // unbinding.
        target.ll_default_sort = null;
        target.tv_default = null;
        target.ll_price_sort = null;
        target.tv_price = null;
        target.ll_promotion_sort = null;
        target.tv_promotion = null;
        target.iv_arrow_category = null;
        target.iv_arrow_stock = null;
        target.tv_stock = null;
        target.tv_category = null;

        // Listeners are removed so the views stop holding listeners that reference the target.
        view2131297082.setOnClickListener(null);
        view2131297082 = null;
        view2131297172.setOnClickListener(null);
        view2131297172 = null;
        view2131297180.setOnClickListener(null);
        view2131297180 = null;
        view2131297053.setOnClickListener(null);
        view2131297053 = null;
        view2131297204.setOnClickListener(null);
        view2131297204 = null;
    }
}
