/*
 * Binds nine views of an ActivityCustomInfo screen to a single onClickViews handler and tears that
 * binding down again. Construction looks up each id under a root view, keeps the view, and
 * installs a debouncing listener that forwards the clicked View to the activity. unbind reverses
 * all of this exactly once. It nulls the target, strips each listener, and clears each view field
 * in the same order the views were bound.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;

public final class ActivityCustomInfo_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind relies on this to reject a repeated call.
   */
  private ActivityCustomInfo target;

  /**
   * Stored only so that unbind can detach the listener it carries.
   */
  private View imgEsc;

  private View txtInputLocation;

  private View tvAddMark;

  private View tvSign;

  private View tvChooseWarehouse;

  private View llOrderFor;

  private View tvCustomDetail;

  private View layoutCondition01;

  private View layoutCondition02;

  public ActivityCustomInfo_ViewBinding(ActivityCustomInfo target) {
    // Searches from the window's decor view, so it must run after the activity's content view is
    // set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityCustomInfo_ViewBinding(final ActivityCustomInfo target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException with the id and this description if the view is absent. Binding
    // is all-or-nothing: a missing id aborts construction partway, with earlier listeners already
    // attached.
    view = Utils.findRequiredView(source, R.id.img_esc, "method 'onClickViews'");
    imgEsc = view;
    // The debouncing listener ignores a click that comes in before the main thread re-enables
    // clicking, and that flag is common to every such listener. A rapid second tap on any of these
    // views, or on another bound view, is therefore dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Uses the final parameter captured by the listener rather than the field. The listener
        // therefore holds the activity until unbind removes it.
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, com.gartarel.zhidingbao.R.id.txt_input_location,
        "method 'onClickViews'");
    txtInputLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, com.gartarel.zhidingbao.R.id.tv_add_mark, "method 'onClickViews'");
    tvAddMark = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, com.gartarel.zhidingbao.R.id.tv_sign, "method 'onClickViews'");
    tvSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, com.gartarel.zhidingbao.R.id.tv_choose_warehouse,
        "method 'onClickViews'");
    tvChooseWarehouse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, com.gartarel.zhidingbao.R.id.ll_order_for, "method 'onClickViews'");
    llOrderFor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, com.gartarel.zhidingbao.R.id.tv_custom_detail, "method 'onClickViews'");
    tvCustomDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_condition_01, "method 'onClickViews'");
    layoutCondition01 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_condition_02, "method 'onClickViews'");
    layoutCondition02 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityCustomInfo target = this.target;
    // Repeating unbind throws rather than silently dereferencing null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped first so the binding counts as released before the views are changed.
    this.target = null;

    // Detaching the listener frees the activity reference it captured; the field is then nulled so
    // the view can be released too.
    imgEsc.setOnClickListener(null);
    imgEsc = null;
    txtInputLocation.setOnClickListener(null);
    txtInputLocation = null;
    tvAddMark.setOnClickListener(null);
    tvAddMark = null;
    tvSign.setOnClickListener(null);
    tvSign = null;
    tvChooseWarehouse.setOnClickListener(null);
    tvChooseWarehouse = null;
    llOrderFor.setOnClickListener(null);
    llOrderFor = null;
    tvCustomDetail.setOnClickListener(null);
    tvCustomDetail = null;
    layoutCondition01.setOnClickListener(null);
    layoutCondition01 = null;
    layoutCondition02.setOnClickListener(null);
    layoutCondition02 = null;
  }
}
