/*
 * Binds two required views, img_esc and tv_city, and routes their clicks to the fragment's
 * onClcikViews. The constructor binds them; unbind releases them exactly once.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;

public final class FragmentMainCustom_ViewBinding implements Unbinder {
  private FragmentMainCustom target;

  private View imgEsc;

  private View tvCity;

  public FragmentMainCustom_ViewBinding(final FragmentMainCustom target, View source) {
    this.target = target;

    View view;
    // Throws immediately if the root view lacks this id; the description names the handler in the
    // error message.
    view = Utils.findRequiredView(source, R.id.img_esc, "method 'onClcikViews'");
    imgEsc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both views share this handler, which must branch on the clicked view it is given.
        target.onClcikViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_city, "method 'onClcikViews'");
    tvCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClcikViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The nulled target marks the binding as cleared, so a second unbind throws instead of
    // dereferencing null fields.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    imgEsc.setOnClickListener(null);
    imgEsc = null;
    tvCity.setOnClickListener(null);
    tvCity = null;
  }
}
