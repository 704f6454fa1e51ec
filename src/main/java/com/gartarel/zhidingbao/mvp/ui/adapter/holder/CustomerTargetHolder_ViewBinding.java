/*
 * Binds a customer target holder's optional list view to its field and clears it on unbind. A
 * second unbind throws.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;

public final class CustomerTargetHolder_ViewBinding implements Unbinder {
  private CustomerTargetHolder target;

  public CustomerTargetHolder_ViewBinding(CustomerTargetHolder target, View source) {
    this.target = target;

    target.rl_target = Utils.findOptionalViewAsType(source, R.id.rl_target, "field 'rl_target'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CustomerTargetHolder target = this.target;
    // Target is nulled right after this check, so the check catches repeat calls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_target = null;
  }
}
