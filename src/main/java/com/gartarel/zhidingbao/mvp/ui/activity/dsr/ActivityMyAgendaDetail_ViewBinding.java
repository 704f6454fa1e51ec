/*
 * Sends taps on four text views of an ActivityMyAgendaDetail (delete, edit, done and has-done) to
 * its onClickViews handler, which receives the tapped view and must tell them apart by it. The
 * constructor finds and stores each view and attaches a debouncing listener. Unbind clears the
 * target, then each listener.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;

public final class ActivityMyAgendaDetail_ViewBinding implements Unbinder {
  private ActivityMyAgendaDetail target;

  private View view2131558914;

  private View view2131558908;

  private View view2131558602;

  private View view2131558601;

  public ActivityMyAgendaDetail_ViewBinding(ActivityMyAgendaDetail target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The four lookups run in order and all must succeed; the first missing id throws and leaves the
   * remaining views without listeners.
   */
  public ActivityMyAgendaDetail_ViewBinding(final ActivityMyAgendaDetail target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onClickViews'");
    view2131558914 = view;
    // Because of debouncing, a quick second tap, for example on delete, is dropped until the main
    // thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "method 'onClickViews'");
    view2131558908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_done, "method 'onClickViews'");
    view2131558602 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_has_done, "method 'onClickViews'");
    view2131558601 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Throws on a repeated unbind, since the fields below are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131558914.setOnClickListener(null);
    view2131558914 = null;
    view2131558908.setOnClickListener(null);
    view2131558908 = null;
    view2131558602.setOnClickListener(null);
    view2131558602 = null;
    view2131558601.setOnClickListener(null);
    view2131558601 = null;
  }
}
