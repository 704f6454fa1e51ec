/*
 * Connects seven views of a FragmentDSRHome layout, from target setting to the date change area,
 * to the fragment's onClickViews, and unhooks them in unbind. Each view found in the constructor
 * is kept in a field solely so unbind can clear its listener. unbind must follow once before the
 * fragment is dropped.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dsr;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.zhidingbao.R;

public final class FragmentDSRHome_ViewBinding implements Unbinder {
  /**
   * Cleared only by unbind, so a null value means the bindings are gone.
   */
  private FragmentDSRHome target;

  private View btnTargetSetting;

  private View tvSalesValue;

  private View tvLayout;

  private View tvComp;

  private View tvTarget;

  private View btnSelectMouth;

  private View layoutChangeDt;

  public FragmentDSRHome_ViewBinding(final FragmentDSRHome target, View source) {
    this.target = target;

    View view;
    // Throws when source has no view with this id, so the fragment's layout must include all seven
    // ids.
    view = Utils.findRequiredView(source, R.id.btn_target_setting, "method 'onClickViews'");
    btnTargetSetting = view;
    // A debouncing listener ignores rapid repeat taps, and it keeps the constructor's target
    // reference until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven views share this handler, and the argument is the tapped view, so a tap on
        // tv_target passes that TextView for the fragment to branch on.
        target.onClickViews(p0);
      }
    });
    // Here the imported R is com.gartarel.zhidingbao.R and these ids are read from
    // com.gartarel.liduoquan.R by full name.
    view = Utils.findRequiredView(source, com.gartarel.liduoquan.R.id.tv_sales_value, "method 'onClickViews'");
    tvSalesValue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_layout, "method 'onClickViews'");
    tvLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, com.gartarel.liduoquan.R.id.tv_comp, "method 'onClickViews'");
    tvComp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, com.gartarel.liduoquan.R.id.tv_target, "method 'onClickViews'");
    tvTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_select_mouth, "method 'onClickViews'");
    btnSelectMouth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, com.gartarel.liduoquan.R.id.layout_change_dt, "method 'onClickViews'");
    layoutChangeDt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A repeat call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener drops its captured fragment reference, and nulling the field then
    // drops the view.
    btnTargetSetting.setOnClickListener(null);
    btnTargetSetting = null;
    tvSalesValue.setOnClickListener(null);
    tvSalesValue = null;
    tvLayout.setOnClickListener(null);
    tvLayout = null;
    tvComp.setOnClickListener(null);
    tvComp = null;
    tvTarget.setOnClickListener(null);
    tvTarget = null;
    btnSelectMouth.setOnClickListener(null);
    btnSelectMouth = null;
    layoutChangeDt.setOnClickListener(null);
    layoutChangeDt = null;
  }
}
