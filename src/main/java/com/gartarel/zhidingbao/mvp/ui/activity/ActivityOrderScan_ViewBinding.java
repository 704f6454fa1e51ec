/*
 * ButterKnife binding for ActivityOrderScan that routes clicks on the close, flash and gallery
 * images to target.onClickViews. The three views are found in the constructor and held until
 * unbind detaches their listeners and clears the fields.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;

public final class ActivityOrderScan_ViewBinding implements Unbinder {
  private ActivityOrderScan target;

  private View imgEsc;

  private View imgFlash;

  private View imgGallery;

  public ActivityOrderScan_ViewBinding(ActivityOrderScan target) {
    // The lookup root is the window's decor view, so the activity's layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityOrderScan_ViewBinding(final ActivityOrderScan target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_esc, "method 'onClickViews'");
    imgEsc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_flash, "method 'onClickViews'");
    imgFlash = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    // The gallery id comes from com.gartarel.zhidingbao.R, while the close and flash ids come from
    // the imported R.
    view = Utils.findRequiredView(source, com.gartarel.zhidingbao.R.id.img_gallery, "method 'onClickViews'");
    imgGallery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target doubles as the bound flag: non-null means bound, null means unbind already ran. A
    // repeat call therefore throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners matters because they close over the final target parameter and would
    // otherwise keep the activity alive.
    imgEsc.setOnClickListener(null);
    imgEsc = null;
    imgFlash.setOnClickListener(null);
    imgFlash = null;
    imgGallery.setOnClickListener(null);
    imgGallery = null;
  }
}
