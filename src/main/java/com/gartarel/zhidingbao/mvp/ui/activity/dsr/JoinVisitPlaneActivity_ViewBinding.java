/*
 * Connects six views of a JoinVisitPlaneActivity to one shared onClickViews handler: three
 * condition images, the time and date fields, and the confirm button. It clears those connections
 * on unbind. Each view is found as a required child of the root and kept in a field so unbind can
 * reach it. It then gets a debouncing listener that passes the clicked view itself to the handler.
 * Construction must complete before unbind, and unbind may run only once.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;

public final class JoinVisitPlaneActivity_ViewBinding implements Unbinder {
  private JoinVisitPlaneActivity target;

  private View ivCondition01;

  private View ivCondition02;

  private View ivCondition03;

  private View tvTime;

  private View tvDate;

  private View btnConfirm;

  public JoinVisitPlaneActivity_ViewBinding(JoinVisitPlaneActivity target) {
    // Without a given root, the lookup runs over the window's decor view, so the layout must
    // already be inflated and set.
    this(target, target.getWindow().getDecorView());
  }

  public JoinVisitPlaneActivity_ViewBinding(final JoinVisitPlaneActivity target, View source) {
    this.target = target;

    View view;
      // If any id is missing, construction stops at that view with an exception naming
      // onClickViews, and the later views stay unbound.
      view = Utils.findRequiredView(source, R.id.iv_condition_01, "method 'onClickViews'");
      ivCondition01 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClickViews(v);
        }
      });
      view = Utils.findRequiredView(source, R.id.iv_condition_02, "method 'onClickViews'");
      ivCondition02 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClickViews(v);
        }
      });
      view = Utils.findRequiredView(source, com.gartarel.zhidingbao.R.id.iv_condition_03, "method 'onClickViews'");
      ivCondition03 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClickViews(v);
        }
      });
      view = Utils.findRequiredView(source, R.id.tv_time, "method 'onClickViews'");
      tvTime = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClickViews(v);
        }
      });
      view = Utils.findRequiredView(source, R.id.tv_date, "method 'onClickViews'");
      tvDate = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClickViews(v);
        }
      });
      view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClickViews'");
      btnConfirm = view;
      // DebouncingOnClickListener suppresses a click that follows too closely on another, so a
      // quick double tap on confirm does not call onClickViews twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClickViews(v);
        }
      });
  }

  @Override
  public void unbind() {
    // A second unbind throws here before any listener is touched.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each listener is removed and each field cleared so the views no longer hold the activity.
    // This relies on every field having been set by a completed constructor.
    ivCondition01.setOnClickListener(null);
    ivCondition01 = null;
    ivCondition02.setOnClickListener(null);
    ivCondition02 = null;
    ivCondition03.setOnClickListener(null);
    ivCondition03 = null;
    tvTime.setOnClickListener(null);
    tvTime = null;
    tvDate.setOnClickListener(null);
    tvDate = null;
    btnConfirm.setOnClickListener(null);
    btnConfirm = null;
  }
}
