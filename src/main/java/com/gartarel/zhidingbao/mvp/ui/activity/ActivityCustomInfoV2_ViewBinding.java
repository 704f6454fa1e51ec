/*
 * Connects nine views of an ActivityCustomInfoV2 screen to its onClickViews handler and later
 * removes those connections. The constructor finds each view by id under a root view, stores it in
 * a field, and attaches a debouncing listener. That listener passes the clicked View to
 * target.onClickViews, so the handler has to tell the nine views apart by the View it receives.
 * unbind is the matching teardown: it drops the target, detaches every listener and clears every
 * field, and it may run only once per instance.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;

public final class ActivityCustomInfoV2_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value here is how a second unbind call is
   * detected.
   */
  private ActivityCustomInfoV2 target;

  /**
   * Each view field is kept only so that unbind can later remove the listener placed on that view.
   */
  private View imgEsc;

  private View txtInputLocation;

  private View tvAddMark;

  private View tvSign;

  private View tvChooseWarehouse;

  private View llOrderFor;

  private View tvCustomDetail;

  private View layoutLocation;

  private View mainBarChart;

  public ActivityCustomInfoV2_ViewBinding(ActivityCustomInfoV2 target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set; otherwise the id lookups below find nothing and fail.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityCustomInfoV2_ViewBinding(final ActivityCustomInfoV2 target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the id and this description when the id
    // is not under source. A layout missing any one of the nine ids therefore fails at bind time,
    // not on the first click.
    view = Utils.findRequiredView(source, R.id.img_esc, "method 'onClickViews'");
    imgEsc = view;
    // The debouncing listener drops a click that arrives before the main thread re-enables clicks
    // after the previous one. That enabled flag is shared by all such listeners, so a quick second
    // tap on any bound view is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls through the captured constructor parameter, not the field. This keeps the activity
        // reachable for as long as the listener stays attached, which is why unbind detaches it.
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
    view = Utils.findRequiredView(source, R.id.layout_location, "method 'onClickViews'");
    layoutLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_bar_chart, "method 'onClickViews'");
    mainBarChart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityCustomInfoV2 target = this.target;
    // A second call fails fast here instead of reaching the already-nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first marks this binding as spent before any view is touched.
    this.target = null;

    // Removing the listener releases the anonymous class and the activity it captured; nulling the
    // field then lets the view itself go.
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
    layoutLocation.setOnClickListener(null);
    layoutLocation = null;
    mainBarChart.setOnClickListener(null);
    mainBarChart = null;
  }
}
