/*
 * Binds the confirm button of the store-capture screen to the activity's onClickViews through
 * ButterKnife. A debouncing listener is attached when the binding is made and removed by unbind.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;

public final class ActivityStoreCapture_ViewBinding implements Unbinder {
  private ActivityStoreCapture target;

  private View btConfirmView;

  public ActivityStoreCapture_ViewBinding(ActivityStoreCapture target) {
    // The decor view is the lookup root here, so the activity's layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityStoreCapture_ViewBinding(final ActivityStoreCapture target, View source) {
    this.target = target;

    View view;
    // A missing bt_confirm makes findRequiredView throw, with the handler named in the message.
    view = Utils.findRequiredView(source, R.id.bt_confirm, "method 'onClickViews'");
    btConfirmView = view;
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
    // Clearing target first makes a second call throw instead of detaching again.
    target = null;

    btConfirmView.setOnClickListener(null);
    btConfirmView = null;
  }
}
