/*
 * Hooks seven views of FragmentDMOtherReturn's layout to its onClickViews and removes those hooks
 * in unbind. Ids are resolved one after another in source, and each found view is stored and gets
 * a debouncing listener that forwards the tapped view. unbind runs once: it marks the binding
 * cleared, then drops each listener and reference.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dm;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.zhidingbao.R;

public final class FragmentDMOtherReturn_ViewBinding implements Unbinder {
  /**
   * Read by unbind alone, to detect a second call; the listeners reach the fragment through the
   * captured constructor argument.
   */
  private FragmentDMOtherReturn target;

  private View layoutAddView;

  private View layoutCustomerView;

  private View btnSubmitView;

  private View layoutCheckedView;

  private View btnDeleteView;

  private View layoutOrgnView;

  private View layoutSalerepView;

  /**
   * Ids come from two R classes: most from com.gartarel.zhidingbao.R, and customer, submit and
   * delete from com.gartarel.liduoquan.R. Any missing id throws at bind time.
   */
  public FragmentDMOtherReturn_ViewBinding(final FragmentDMOtherReturn target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_add, "method 'onClickViews'");
    layoutAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    // The fully qualified R overrides the import for this lookup only; the integer passed must
    // match an id present in source's layout.
    view = Utils.findRequiredView(source, com.gartarel.liduoquan.R.id.layout_customer, "method 'onClickViews'");
    layoutCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, com.gartarel.liduoquan.R.id.btn_submit, "method 'onClickViews'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Tapping btn_submit, for example, calls target.onClickViews(btnSubmitView), and a tap on
        // any other bound view just after it is dropped by the shared debounce gate.
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_checked, "method 'onClickViews'");
    layoutCheckedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, com.gartarel.liduoquan.R.id.btn_delete, "method 'onClickViews'");
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_orgn, "method 'onClickViews'");
    layoutOrgnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    // If this final lookup throws, the six views above keep listeners that point at the fragment,
    // since the binder never reaches a caller.
    view = Utils.findRequiredView(source, R.id.layout_salerep, "method 'onClickViews'");
    layoutSalerepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this the listeners are removed too, because each still holds the fragment through its
    // captured reference, not through this field.
    target = null;

    layoutAddView.setOnClickListener(null);
    layoutAddView = null;
    layoutCustomerView.setOnClickListener(null);
    layoutCustomerView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    layoutCheckedView.setOnClickListener(null);
    layoutCheckedView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
    layoutOrgnView.setOnClickListener(null);
    layoutOrgnView = null;
    layoutSalerepView.setOnClickListener(null);
    layoutSalerepView = null;
  }
}
