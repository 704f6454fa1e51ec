/*
 * Attaches click handling for PromotionGoodGiftDialog. The close icon and the cover view are
 * looked up inside source, and both forward debounced taps to the target's single onClick, which
 * must tell them apart by view id. No target fields are written; the two view fields exist only so
 * unbind can remove the listeners, and unbind works once before it throws.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.cart;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.zhidingbao.R;

public final class PromotionGoodGiftDialog_ViewBinding implements Unbinder {
    private PromotionGoodGiftDialog target;

    private View view2131296720;
    private View view2131298185;

    public PromotionGoodGiftDialog_ViewBinding(PromotionGoodGiftDialog target) {
        // The dialog object itself is the search root, so both ids must be among its own
        // descendants.
        this(target, target);
    }

    public PromotionGoodGiftDialog_ViewBinding(final PromotionGoodGiftDialog target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException with this description if iv_close is not found in source.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        view2131296720 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.v_cover, "method 'onClick'");
        view2131298185 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PromotionGoodGiftDialog target = this.target;
        // A null target means unbind has already run.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        view2131296720.setOnClickListener(null);
        view2131296720 = null;
        view2131298185.setOnClickListener(null);
        view2131298185 = null;
    }
}
