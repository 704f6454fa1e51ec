/*
 * Connects the normal-size and big-size buttons on the font setting screen to the activity's
 * onClickViews. The constructor finds both buttons under a root and sets debouncing listeners.
 * unbind detaches them and clears the references.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;

public final class ActivitySetAppFont_ViewBinding implements Unbinder {
  private ActivitySetAppFont target;

  private View btSizeNonalView;

  private View btSizeBigView;

  public ActivitySetAppFont_ViewBinding(ActivitySetAppFont target) {
    // Passing the decor view roots the search at the whole window, which requires the content
    // layout to be present.
    this(target, target.getWindow().getDecorView());
  }

  public ActivitySetAppFont_ViewBinding(final ActivitySetAppFont target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if either button id is missing from the layout, so both buttons are
    // mandatory.
    view = Utils.findRequiredView(source, R.id.bt_size_nonal, "method 'onClickViews'");
    btSizeNonalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_size_big, "method 'onClickViews'");
    btSizeBigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons call one handler, which must read the clicked View to know which size was
        // chosen.
        target.onClickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Throws on a repeated call because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btSizeNonalView.setOnClickListener(null);
    btSizeNonalView = null;
    btSizeBigView.setOnClickListener(null);
    btSizeBigView = null;
  }
}
