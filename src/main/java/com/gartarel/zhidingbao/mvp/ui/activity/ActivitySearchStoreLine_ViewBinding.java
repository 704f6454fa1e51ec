/*
 * Binds the escape, delete and search views of the store-line search screen to one click handler,
 * onClickViews. Each view is looked up under a root and given a debouncing listener. unbind
 * removes the listeners and clears the stored views, and it may be called only once.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;

public final class ActivitySearchStoreLine_ViewBinding implements Unbinder {
  private ActivitySearchStoreLine target;

  private View imgEscView;

  private View ivDelView;

  private View tvSearchView;

  public ActivitySearchStoreLine_ViewBinding(ActivitySearchStoreLine target) {
    // The decor view serves as the search root, so the layout must be inflated before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public ActivitySearchStoreLine_ViewBinding(final ActivitySearchStoreLine target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_esc, "method 'onClickViews'");
    imgEscView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    // Unlike the other two ids, this one is read from the fully qualified R class.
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
        // The handler gets the clicked View and must branch on it, since all three listeners call
        // the same method.
        target.onClickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is cleared first, so a second unbind throws before touching the already nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    imgEscView.setOnClickListener(null);
    imgEscView = null;
    ivDelView.setOnClickListener(null);
    ivDelView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
