/*
 * Wires ten views of a FragmentDSRCustomer layout to the fragment's single onClickViews handler
 * and later undoes that wiring. The constructor finds each view under source, stores it in a field
 * and attaches a debouncing listener that forwards the tapped view. unbind must be called exactly
 * once to null the target, remove every listener and drop each stored view.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dsr;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;

public final class FragmentDSRCustomer_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind, and it is the only marker unbind checks to tell whether
   * bindings are still live.
   */
  private FragmentDSRCustomer target;

  private View btnFilter;

  private View layoutEdit;

  private View moreBtn;

  private View btnSearch;

  private View btnSort01;

  private View btnSort02;

  private View btnSort03;

  private View btnSort04;

  private View btnSort05;

  private View btnSort06;

  public FragmentDSRCustomer_ViewBinding(final FragmentDSRCustomer target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, quoting the description string, when source lacks this id. A
    // missing view stops construction partway, with earlier views already wired.
    view = Utils.findRequiredView(source, R.id.btn_filter, "method 'onClickViews'");
    btnFilter = view;
    // The listener captures the constructor parameter target rather than the field, so it keeps
    // reaching the fragment until unbind clears it. Rapid repeat taps are suppressed by
    // DebouncingOnClickListener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view itself is passed on, so a tap on btn_sort_02 gives onClickViews that
        // view and the fragment can branch on its id.
        target.onClickViews(p0);
      }
    });
    // This id comes from the fully qualified com.gartarel.zhidingbao.R, while btn_filter and
    // btn_sort_04 use the imported R. Each constant must match a view in the inflated layout.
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
    view = Utils.findRequiredView(source, R.id.btn_sort_04, "method 'onClickViews'");
    btnSort04 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, com.gartarel.zhidingbao.R.id.btn_sort_05, "method 'onClickViews'");
    btnSort05 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, com.gartarel.zhidingbao.R.id.btn_sort_06, "method 'onClickViews'");
    btnSort06 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing each listener is what releases the fragment, since every listener holds its own
    // reference to it, and nulling the field alone would not.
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
    btnSort04.setOnClickListener(null);
    btnSort04 = null;
    btnSort05.setOnClickListener(null);
    btnSort05 = null;
    btnSort06.setOnClickListener(null);
    btnSort06 = null;
  }
}
