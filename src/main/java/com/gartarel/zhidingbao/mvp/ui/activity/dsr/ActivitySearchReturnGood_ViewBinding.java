/*
 * Binds four views of ActivitySearchReturnGood, an escape image, a search text and two delete
 * icons, to its onClickViews: the constructor looks up each id in the source view, attaches a
 * debounced listener and remembers the view, and unbind detaches all four. A second unbind throws
 * IllegalStateException because target is already null.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;

public final class ActivitySearchReturnGood_ViewBinding implements Unbinder {
    private ActivitySearchReturnGood target;

    private View imgEscView;
    private View ivDelView;
    private View tvSearchView;
    private View ivDel1View;

    public ActivitySearchReturnGood_ViewBinding(ActivitySearchReturnGood target) {
        // The one-argument form searches the window's decor view, which needs the content view set
        // first.
        this(target, target.getWindow().getDecorView());
    }

    public ActivitySearchReturnGood_ViewBinding(final ActivitySearchReturnGood target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if img_esc is absent, quoting the method description, so a
        // layout missing any of these four ids fails at bind time rather than on click.
        view = Utils.findRequiredView(source, R.id.img_esc, "method 'onClickViews'");
        imgEscView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViews(p0);
            }
        });
        // iv_del and iv_del_1 are separate views with separate listeners, but both land in
        // onClickViews, which must distinguish them by the clicked view.
        view = Utils.findRequiredView(source, com.gartarel.zhidingbao.R.id.iv_del, "method 'onClickViews'");
        ivDelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViews(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClickViews'");
        tvSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViews(p0);
            }
        });
        view = Utils.findRequiredView(source, com.gartarel.zhidingbao.R.id.iv_del_1, "method 'onClickViews'");
        ivDel1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViews(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Checking and clearing target first makes a repeated call fail before it touches the
        // already-null view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        imgEscView.setOnClickListener(null);
        imgEscView = null;
        ivDelView.setOnClickListener(null);
        ivDelView = null;
        tvSearchView.setOnClickListener(null);
        tvSearchView = null;
        ivDel1View.setOnClickListener(null);
        ivDel1View = null;
    }
}
