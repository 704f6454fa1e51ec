/*
 * Makes the whole root view given to the binding clickable, forwards each debounced click to
 * LoginADView.onClickViews, and removes that listener on unbind.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class LoginADView_ViewBinding implements Unbinder {
  private LoginADView target;

  private View viewSource;

  public LoginADView_ViewBinding(final LoginADView target, View source) {
    this.target = target;

    View view;
    // There is no lookup by id: the listener goes on source itself, so a tap anywhere on it
    // counts.
    view = source;
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginADView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
