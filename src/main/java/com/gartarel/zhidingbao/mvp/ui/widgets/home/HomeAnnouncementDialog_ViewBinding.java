/*
 * Binds the close icon of HomeAnnouncementDialog to the dialog's onClick through a debounced
 * listener, and unbind removes that listener again.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.zhidingbao.R;

public final class HomeAnnouncementDialog_ViewBinding implements Unbinder {
  private HomeAnnouncementDialog target;
  private View ivClose;

  public HomeAnnouncementDialog_ViewBinding(HomeAnnouncementDialog target) {
    // Searches from the window's decor view, so the dialog's content must already be set.
    // Otherwise findRequiredView throws for the missing close icon.
    this(target, target.getWindow().getDecorView());
  }

  public HomeAnnouncementDialog_ViewBinding(final HomeAnnouncementDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    ivClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Guards against unbinding twice; target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ivClose.setOnClickListener(null);
    ivClose = null;
  }
}
