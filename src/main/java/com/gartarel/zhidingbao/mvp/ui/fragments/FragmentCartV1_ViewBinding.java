/*
 * Connects eleven views of a FragmentCartV1 layout to the fragment's single onClickViews handler,
 * and later takes that wiring apart. The constructor finds each view by id under source, keeps it
 * in a field and gives it a debouncing listener that passes the clicked view to
 * target.onClickViews. unbind clears every listener and then every field. The constructor needs an
 * inflated layout that contains all eleven ids. unbind may run only once per binding, because a
 * null target marks the binding as cleared.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;

public final class FragmentCartV1_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind checks it first and nulls it to mark the binding as cleared.
   */
  private FragmentCartV1 target;

  /**
   * The view fields exist so that unbind can find each view again and detach its listener.
   */
  private View btOrderRight;

  private View layoutCheckedAll;

  private View btDelete;

  private View txtMore;

  private View imgEsc;

  private View llShowPromList;

  private View llPromList;

  private View tvPrice;

  private View btnPrevious;

  private View btnNext;

  private View btnClose;

  /**
   * Views are looked up in declaration order, so a missing id throws an IllegalStateException at
   * the first absent view, and the views after it are left without listeners.
   */
  public FragmentCartV1_ViewBinding(final FragmentCartV1 target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error message when the id is absent; it does not
    // choose the handler that gets called.
    view = Utils.findRequiredView(source, R.id.bt_order_right, "method 'onClickViews'");
    btOrderRight = view;
    // The debounce flag is shared by all debounced views: after one accepted click, any further
    // click is dropped until the main looper runs the re-enable post. A double tap therefore
    // reaches onClickViews once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every view forwards to this same method, so onClickViews has to branch on the view it
        // receives, for example on its id.
        target.onClickViews(p0);
      }
    });
    // This id, bt_delete and ll_prom_list are read from the zhidingbao R class, while the other
    // ids use the imported liduoquan R. Each id must exist in the class that names it.
    view = Utils.findRequiredView(source, com.gartarel.zhidingbao.R.id.layout_checked_all,
        "method 'onClickViews'");
    layoutCheckedAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, com.gartarel.zhidingbao.R.id.bt_delete, "method 'onClickViews'");
    btDelete = view;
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
    view = Utils.findRequiredView(source, R.id.img_esc, "method 'onClickViews'");
    imgEsc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_show_prom_list, "method 'onClickViews'");
    llShowPromList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, com.gartarel.zhidingbao.R.id.ll_prom_list, "method 'onClickViews'");
    llPromList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price, "method 'onClickViews'");
    tvPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_previous, "method 'onClickViews'");
    btnPrevious = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClickViews'");
    btnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClickViews'");
    btnClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  /**
   * A second call throws because target is already null. Each listener is cleared before its field
   * is dropped, so a view that outlives the fragment no longer holds an anonymous listener that
   * captured target.
   */
  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btOrderRight.setOnClickListener(null);
    btOrderRight = null;
    layoutCheckedAll.setOnClickListener(null);
    layoutCheckedAll = null;
    btDelete.setOnClickListener(null);
    btDelete = null;
    txtMore.setOnClickListener(null);
    txtMore = null;
    imgEsc.setOnClickListener(null);
    imgEsc = null;
    llShowPromList.setOnClickListener(null);
    llShowPromList = null;
    llPromList.setOnClickListener(null);
    llPromList = null;
    tvPrice.setOnClickListener(null);
    tvPrice = null;
    btnPrevious.setOnClickListener(null);
    btnPrevious = null;
    btnNext.setOnClickListener(null);
    btnNext = null;
    btnClose.setOnClickListener(null);
    btnClose = null;
  }
}
