/*
 * Binds seven views in a FragmentDSRGoods layout so that each tap reaches the fragment's
 * onClickViews, and releases them in unbind. The constructor must run against the inflated layout
 * before any click can arrive. After unbind, no listener or stored view refers to the fragment any
 * longer.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dsr;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;

public final class FragmentDSRGoods_ViewBinding implements Unbinder {
  /**
   * Non-null only while bindings are active. unbind nulls it first and uses it to reject a repeat
   * call.
   */
  private FragmentDSRGoods target;

  private View btnFilter;

  private View layoutEdit;

  private View moreBtn;

  private View btnSearch;

  private View btnSort01;

  private View btnSort02;

  private View btnSort03;

  public FragmentDSRGoods_ViewBinding(final FragmentDSRGoods target, View source) {
    this.target = target;

    View view;
    // The lookup throws if this id is absent from source, so every one of the seven ids must exist
    // in the layout this binding is built on.
    view = Utils.findRequiredView(source, R.id.btn_filter, "method 'onClickViews'");
    btnFilter = view;
    // Debouncing keeps a quick double tap from calling onClickViews twice, and the listener
    // forwards the view so the fragment can tell the seven apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    // Mixes ids from com.gartarel.zhidingbao.R with the imported R, and each must resolve to a
    // view in this layout.
    view = Utils.findRequiredView(source, com.gartarel.zhidingbao.R.id.layout_edit, "method 'onClickViews'");
    layoutEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, com.gartarel.zhidingbao.R.id.more_btn, "method 'onClickViews'");
    moreBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, com.gartarel.zhidingbao.R.id.btn_search, "method 'onClickViews'");
    btnSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, com.gartarel.zhidingbao.R.id.btn_sort_01, "method 'onClickViews'");
    btnSort01 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, com.gartarel.zhidingbao.R.id.btn_sort_02, "method 'onClickViews'");
    btnSort02 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, com.gartarel.zhidingbao.R.id.btn_sort_03, "method 'onClickViews'");
    btnSort03 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Fails with IllegalStateException if bindings were already cleared, so unbind must be called
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener captured the fragment directly, so it is removed before the field is nulled to
    // let the fragment be released.
    btnFilter.setOnClickListener(null);
    btnFilter = null;
    layoutEdit.setOnClickListener(null);
    layoutEdit = null;
    moreBtn.setOnClickListener(null);
    moreBtn = null;
    btnSearch.setOnClickListener(null);
    btnSearch = null;
    btnSort01.setOnClickListener(null);
    btnSort01 = null;
    btnSort02.setOnClickListener(null);
    btnSort02 = null;
    btnSort03.setOnClickListener(null);
    btnSort03 = null;
  }
}
