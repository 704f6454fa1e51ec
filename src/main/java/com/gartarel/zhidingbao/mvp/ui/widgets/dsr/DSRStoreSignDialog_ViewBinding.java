/*
 * Binds a DSRStoreSignDialog to its layout. Its five view fields are looked up by id and type, and
 * taps on tv_confirm and tv_re_location are routed to onClickViews through debouncing listeners.
 * The two click views are kept here so unbind can detach them. unbind also nulls the dialog's view
 * fields, so the dialog's views should not be used after unbind.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.dsr;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;

public class DSRStoreSignDialog_ViewBinding implements Unbinder {
  private DSRStoreSignDialog target;

  private View tvConfirmView;

  private View tvReLocationView;

  public DSRStoreSignDialog_ViewBinding(DSRStoreSignDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public DSRStoreSignDialog_ViewBinding(final DSRStoreSignDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup checks both that the view exists and that it has the given class, and throws if
    // either fails; the quoted text names the field in that error.
    target.rl_recycler_pics = Utils.findRequiredViewAsType(source, R.id.rl_recycler_pics, "field 'rl_recycler_pics'", RecyclerView.class);
    target.tv_distance = Utils.findRequiredViewAsType(source, com.gartarel.zhidingbao.R.id.tv_distance, "field 'tv_distance'", TextView.class);
    target.tv_loc_statu = Utils.findRequiredViewAsType(source, com.gartarel.zhidingbao.R.id.tv_loc_statu, "field 'tv_loc_statu'", TextView.class);
    target.tv_sign_date = Utils.findRequiredViewAsType(source, com.gartarel.zhidingbao.R.id.tv_sign_date, "field 'tv_sign_date'", TextView.class);
    target.ll_sign_choose_pic = Utils.findRequiredViewAsType(source, com.gartarel.zhidingbao.R.id.ll_sign_choose_pic, "field 'll_sign_choose_pic'", LinearLayout.class);
    view = Utils.findRequiredView(source, com.gartarel.zhidingbao.R.id.tv_confirm, "method 'onClickViews'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, com.gartarel.zhidingbao.R.id.tv_re_location, "method 'onClickViews'");
    tvReLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target into a local so the dialog's fields can still be cleared after this.target is
    // nulled.
    DSRStoreSignDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_recycler_pics = null;
    target.tv_distance = null;
    target.tv_loc_statu = null;
    target.tv_sign_date = null;
    target.ll_sign_choose_pic = null;

    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvReLocationView.setOnClickListener(null);
    tvReLocationView = null;
  }
}
