/*
 * Connects four views of the promotion detail screen to the activity's single onClickViews method,
 * which must tell them apart by the View it receives. The constructor finds each id under the
 * source view, stores the view in a field and attaches a debouncing listener. Later, unbind walks
 * the same fields to detach those listeners. Build this only after the layout is inflated, and
 * call unbind at most once.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;

public final class ActivityPromotionDetailV1_ViewBinding implements Unbinder {
  private ActivityPromotionDetailV1 target;

  private View imgEsc;

  private View txtJoin;

  private View ivImage;

  private View imgMore;

  public ActivityPromotionDetailV1_ViewBinding(ActivityPromotionDetailV1 target) {
    // Looks up views under the window's decor view, so setContentView must already have run;
    // otherwise every lookup below throws.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityPromotionDetailV1_ViewBinding(final ActivityPromotionDetailV1 target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_esc, "method 'onClickViews'");
    imgEsc = view;
    // The listener captures the constructor parameter target, not the field. Because of that,
    // clearing the field does not release the activity; only removing the listener in unbind does.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_join, "method 'onClickViews'");
    txtJoin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_image, "method 'onClickViews'");
    ivImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_more, "method 'onClickViews'");
    imgMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Target doubles as the "still bound" flag, so a second unbind fails loudly instead of passing
    // over null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    imgEsc.setOnClickListener(null);
    imgEsc = null;
    txtJoin.setOnClickListener(null);
    txtJoin = null;
    ivImage.setOnClickListener(null);
    ivImage = null;
    imgMore.setOnClickListener(null);
    imgMore = null;
  }
}
