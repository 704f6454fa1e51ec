/*
 * Connects two clickable views of a FragmentItemGroupEdit layout, a check area and a delete
 * button, to the fragment's onClickViews, and disconnects them in unbind. Binding happens in the
 * constructor; unbind is allowed once afterwards.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dsr;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.zhidingbao.R;

public final class FragmentItemGroupEdit_ViewBinding implements Unbinder {
  private FragmentItemGroupEdit target;

  private View layoutCheckView;
  private View btnDeleteView;

  public FragmentItemGroupEdit_ViewBinding(final FragmentItemGroupEdit target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_check, "method 'onClickViews'");
    layoutCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    // This id comes from a different R class than layout_check's, yet both views must exist under
    // source or findRequiredView throws.
    view = Utils.findRequiredView(source, com.gartarel.liduoquan.R.id.btn_delete, "method 'onClickViews'");
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listeners drops the anonymous classes that hold the final target parameter, so
    // the views no longer reach the fragment.
    layoutCheckView.setOnClickListener(null);
    layoutCheckView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
  }
}
