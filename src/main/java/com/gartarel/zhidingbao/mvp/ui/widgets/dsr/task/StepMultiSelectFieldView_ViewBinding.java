/*
 * Fills the tv_desc and rl_recycler fields of a StepMultiSelectFieldView from views under source,
 * and empties them again in unbind(). No click handling is set up.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.dsr.task;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;

public final class StepMultiSelectFieldView_ViewBinding implements Unbinder {
  private StepMultiSelectFieldView target;

  public StepMultiSelectFieldView_ViewBinding(final StepMultiSelectFieldView target, View source) {
    this.target = target;

    // Both lookups are required and typed, so a missing id or a view of another class throws
    // during construction.
    target.tv_desc = Utils.findRequiredViewAsType(source, com.gartarel.zhidingbao.R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.rl_recycler = Utils.findRequiredViewAsType(source, R.id.rl_recycler, "field 'rl_recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StepMultiSelectFieldView target = this.target;
    // Only one unbind() is allowed; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_desc = null;
    target.rl_recycler = null;
  }
}
