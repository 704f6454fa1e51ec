/*
 * Attaches a debounced click listener to a ChooseGoodSpecView itself and forwards clicks to its
 * onClickViews method. The one-argument constructor passes the view as both target and source.
 * unbind removes the listener and clears both references, and it can run only once.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.cart;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

public final class ChooseGoodSpecView_ViewBinding implements Unbinder {
  private ChooseGoodSpecView target;

  private View viewSource;

  public ChooseGoodSpecView_ViewBinding(ChooseGoodSpecView target) {
    // The view is its own search root, because it is the clickable view.
    this(target, target);
  }

  public ChooseGoodSpecView_ViewBinding(final ChooseGoodSpecView target, View source) {
    this.target = target;

    // the click handler is bound to the root view itself
    viewSource = source;
    source.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target doubles as the already-unbound marker, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
