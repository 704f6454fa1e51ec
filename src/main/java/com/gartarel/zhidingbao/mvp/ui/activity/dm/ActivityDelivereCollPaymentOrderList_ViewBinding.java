/*
 * Connects two buttons, btn_confirm and btn_checked_all, of ActivityDelivereCollPaymentOrderList
 * to the activity's onClickViews. The constructor looks up each button under the given root, keeps
 * it in a field and puts a debounced listener on it. unbind clears both listeners and references
 * and can run only once.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dm;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;

public final class ActivityDelivereCollPaymentOrderList_ViewBinding implements Unbinder {
  private ActivityDelivereCollPaymentOrderList target;

  private View btnConfirm;

  private View btnCheckedAll;

  public ActivityDelivereCollPaymentOrderList_ViewBinding(ActivityDelivereCollPaymentOrderList target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set or the required-view lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityDelivereCollPaymentOrderList_ViewBinding(final ActivityDelivereCollPaymentOrderList target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the method if the id is absent from
    // the layout, so a renamed or removed button fails here at bind time.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClickViews'");
    btnConfirm = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // dispatched, which guards against a double confirm.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    // Both buttons call the same handler, so onClickViews can tell them apart only by the View it
    // receives.
    view = Utils.findRequiredView(source, com.gartarel.zhidingbao.R.id.btn_checked_all, "method 'onClickViews'");
    btnCheckedAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target doubles as the "still bound" flag; after the first unbind it is null and a repeat
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnConfirm.setOnClickListener(null);
    btnConfirm = null;
    btnCheckedAll.setOnClickListener(null);
    btnCheckedAll = null;
  }
}
