/*
 * Connects the two clickable views of an ActivityXDList to its onClick method, and removes that
 * connection later. The constructor finds each required view under the given root, keeps it in a
 * field and attaches a debouncing listener that forwards the clicked view. unbind releases these,
 * and it may be called only once after construction.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.zhidingbao.R;

public final class ActivityXDList_ViewBinding implements Unbinder {
  private ActivityXDList target;

  private View btnCalc;

  private View btnChecked;

  public ActivityXDList_ViewBinding(ActivityXDList target) {
    // With no explicit root, views are looked up in the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityXDList_ViewBinding(final ActivityXDList target, View source) {
    this.target = target;

    View view;
      // findRequiredView throws if the id is absent under the root, and the description string
      // names the binding in that error.
      view = Utils.findRequiredView(source, R.id.btn_calc, "method 'onClick'");
      btnCalc = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = Utils.findRequiredView(source, com.gartarel.liduoquan.R.id.btn_checked, "method 'onClick'");
      btnChecked = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
  }

  @Override
  public void unbind() {
    // The listeners capture the activity, so detaching them below releases the activity from the
    // views.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    btnCalc.setOnClickListener(null);
    btnCalc = null;
    btnChecked.setOnClickListener(null);
    btnChecked = null;
  }
}
