/*
 * Binds the img_esc view of the offline goods list screen to the activity's onClickViews through a
 * debouncing listener. It keeps the view so unbind can detach the listener and clear both
 * references, once.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;

public final class ActivityOfflineGoodList_ViewBinding implements Unbinder {
  private ActivityOfflineGoodList target;

  private View imgEsc;

  public ActivityOfflineGoodList_ViewBinding(ActivityOfflineGoodList target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityOfflineGoodList_ViewBinding(final ActivityOfflineGoodList target, View source) {
    this.target = target;

    View view;
    // The id comes from the com.gartarel.liduoquan R class and must exist under source, or
    // construction throws.
    view = Utils.findRequiredView(source, R.id.img_esc, "method 'onClickViews'");
    imgEsc = view;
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

    imgEsc.setOnClickListener(null);
    imgEsc = null;
  }
}
