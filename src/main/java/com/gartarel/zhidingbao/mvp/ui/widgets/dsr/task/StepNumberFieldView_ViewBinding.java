/*
 * Assigns the description text view and the input field of a StepNumberFieldView from the layout
 * under source; unbind() sets both back to null.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.dsr.task;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartarel.zhidingbao.R;

public final class StepNumberFieldView_ViewBinding implements Unbinder {
  private StepNumberFieldView target;

  public StepNumberFieldView_ViewBinding(final StepNumberFieldView target, View source) {
    this.target = target;

    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    // Throws when et_field is absent or is not an EditText.
    target.et_field = Utils.findRequiredViewAsType(source, R.id.et_field, "field 'et_field'", EditText.class);
  }

  @Override
  public void unbind() {
    StepNumberFieldView target = this.target;
    // A second unbind() finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_desc = null;
    target.et_field = null;
  }
}
