/*
 * Fills the title text and image fields of a HomeClipboardGoodDialog and routes taps on its close
 * and show-detail views to the dialog's onClick. Every lookup is required, so a layout that lacks
 * any of the four ids makes construction throw. unbind() clears the two fields, detaches both
 * listeners and refuses a second call.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;

public final class HomeClipboardGoodDialog_ViewBinding implements Unbinder {
  private HomeClipboardGoodDialog target;

  private View viewIvClose;
  private View viewBtShowDetail;

  public HomeClipboardGoodDialog_ViewBinding(final HomeClipboardGoodDialog target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    // Only the click views are kept in this binding; the two display views are held on the dialog
    // itself.
    view = Utils.findRequiredView(source, com.gartarel.zhidingbao.R.id.iv_close, "method 'onClick'");
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.gartarel.zhidingbao.R.id.bt_show_detail, "method 'onClick'");
    viewBtShowDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeClipboardGoodDialog target = this.target;
    // Throws on a second call, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.iv_image = null;

    viewIvClose.setOnClickListener(null);
    viewIvClose = null;

    viewBtShowDetail.setOnClickListener(null);
    viewBtShowDetail = null;
  }
}
