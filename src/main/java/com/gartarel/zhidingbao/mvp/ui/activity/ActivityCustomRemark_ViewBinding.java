/*
 * Attaches the four action views of an ActivityCustomRemark screen to its onClickViews handler and
 * detaches them in unbind. Each view is found by id under the root, kept in a field, and given a
 * debouncing listener that forwards the clicked View. unbind may run once; it clears the target
 * and then every listener and field.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;

public final class ActivityCustomRemark_ViewBinding implements Unbinder {
  private ActivityCustomRemark target;

  private View tvDelete;

  private View tvEdit;

  private View tvDone;

  private View tvHasDone;

  public ActivityCustomRemark_ViewBinding(ActivityCustomRemark target) {
    // Roots the lookups at the decor view, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityCustomRemark_ViewBinding(final ActivityCustomRemark target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the id if it is missing under source, so all four ids
    // must exist in the layout.
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onClickViews'");
    tvDelete = view;
    // Clicks arriving before the main thread re-enables the shared debounce flag are dropped,
    // across every bound view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "method 'onClickViews'");
    tvEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_done, "method 'onClickViews'");
    tvDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_has_done, "method 'onClickViews'");
    tvHasDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityCustomRemark target = this.target;
    // A second unbind throws here instead of touching the nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing each listener releases the activity it captured.
    tvDelete.setOnClickListener(null);
    tvDelete = null;
    tvEdit.setOnClickListener(null);
    tvEdit = null;
    tvDone.setOnClickListener(null);
    tvDone = null;
    tvHasDone.setOnClickListener(null);
    tvHasDone = null;
  }
}
