/*
 * Looks up StepRadioView's description text and its two radio buttons by id in the source view and
 * assigns them to the target's fields. When no other source is given, the target itself is the
 * source. A missing or mistyped view makes the lookup fail. unbind nulls the fields and throws
 * IllegalStateException if the bindings were already cleared.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.dsr.task;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartarel.zhidingbao.R;

public class StepRadioView_ViewBinding implements Unbinder {
  private StepRadioView target;

  public StepRadioView_ViewBinding(StepRadioView target) {
    this(target, target);
  }

  public StepRadioView_ViewBinding(StepRadioView target, View source) {
    this.target = target;

    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.rb_yes = Utils.findRequiredViewAsType(source, R.id.rb_yes, "field 'rb_yes'", RadioButton.class);
    target.rb_no = Utils.findRequiredViewAsType(source, R.id.rb_no, "field 'rb_no'", RadioButton.class);
  }

  @Override
  public void unbind() {
    StepRadioView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_desc = null;
    target.rb_yes = null;
    target.rb_no = null;
  }
}
