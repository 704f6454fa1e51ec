/*
 * Binds nine views of the dialog's layout to one handler, the dialog's onClick, which has to tell
 * them apart by the clicked view. The constructor looks each id up under source and keeps the
 * view, so unbind can later remove its listener. Bind once, then unbind once; until unbind, the
 * instance holds the dialog.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.zhidingbao.R;

public final class ChooseGoodDialog_ViewBinding implements Unbinder {
  private ChooseGoodDialog target;

  /**
   * These fields exist only so unbind can reach the views again; the constructor fills them and
   * unbind nulls them.
   */
  private View viewIvClose;
  private View viewVEmpty;
  private View viewLlConfirm;
  private View viewTvAdd;
  private View viewTvSub;
  private View viewTvGoodGj;
  private View viewTvGoodLs;
  private View viewTvCancel;
  private View viewCbCheckedAllProm;

  public ChooseGoodDialog_ViewBinding(final ChooseGoodDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not under source, and the quoted method name goes into
    // that error. A layout missing any of these ids fails at bind time, not on the first click.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // v_empty goes through the same path as the buttons, so a tap on it also reaches onClick.
    view = Utils.findRequiredView(source, R.id.v_empty, "method 'onClick'");
    viewVEmpty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_confirm, "method 'onClick'");
    viewLlConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    viewTvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sub, "method 'onClick'");
    viewTvSub = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_good_gj, "method 'onClick'");
    viewTvGoodGj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_good_ls, "method 'onClick'");
    viewTvGoodLs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // cb_checked_all_prom gets a click listener rather than a checked-change one. onClick runs on
    // a tap, not when its checked state is changed in code.
    view = Utils.findRequiredView(source, R.id.cb_checked_all_prom, "method 'onClick'");
    viewCbCheckedAllProm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseGoodDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each listener is removed before its field is nulled, so none of the nine views keeps a
    // listener that holds the dialog.
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;

    viewVEmpty.setOnClickListener(null);
    viewVEmpty = null;

    viewLlConfirm.setOnClickListener(null);
    viewLlConfirm = null;

    viewTvAdd.setOnClickListener(null);
    viewTvAdd = null;

    viewTvSub.setOnClickListener(null);
    viewTvSub = null;

    viewTvGoodGj.setOnClickListener(null);
    viewTvGoodGj = null;

    viewTvGoodLs.setOnClickListener(null);
    viewTvGoodLs = null;

    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;

    viewCbCheckedAllProm.setOnClickListener(null);
    viewCbCheckedAllProm = null;
  }
}
