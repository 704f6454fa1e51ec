/*
 * Binds four required views of the fragment's root view and sends each one's clicks to
 * onClickViews on the fragment. Everything is bound in the constructor, and unbind clears it once,
 * throwing if it is called again.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;

public final class FragmentMainDG_ViewBinding implements Unbinder {
  /**
   * Checked and nulled by unbind as its "already cleared" flag; the listeners use the
   * constructor's captured parameter.
   */
  private FragmentMainDG target;

  private View imgEsc;

  private View ivImageClear;

  private View txtMore;

  private View txtMore2;

  public FragmentMainDG_ViewBinding(final FragmentMainDG target, View source) {
    this.target = target;

    View view;
    // A missing id makes construction throw, with the handler name in the message, so layout
    // mismatches surface at bind time.
    view = Utils.findRequiredView(source, R.id.img_esc, "method 'onClickViews'");
    imgEsc = view;
    // Debouncing collapses taps delivered in the same main-thread pass into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four views route here, so the handler identifies the source from the view argument.
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_image_clear, "method 'onClickViews'");
    ivImageClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_more, "method 'onClickViews'");
    txtMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_more2, "method 'onClickViews'");
    txtMore2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A repeated unbind stops here rather than failing on null view fields.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    imgEsc.setOnClickListener(null);
    imgEsc = null;
    ivImageClear.setOnClickListener(null);
    ivImageClear = null;
    txtMore.setOnClickListener(null);
    txtMore = null;
    txtMore2.setOnClickListener(null);
    txtMore2 = null;
  }
}
