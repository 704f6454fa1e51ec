/*
 * Binds StepPhotoView's picture grid and notice text to the views with matching ids in the given
 * source view, and clears them again on unbind. The one-argument constructor uses the view itself
 * as the source. findRequiredViewAsType fails when an id is missing or has the wrong type. unbind
 * may run only once; a second call throws IllegalStateException.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.dsr.task;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;

public class StepPhotoView_ViewBinding implements Unbinder {
  private StepPhotoView target;

  public StepPhotoView_ViewBinding(StepPhotoView target) {
    this(target, target);
  }

  public StepPhotoView_ViewBinding(StepPhotoView target, View source) {
    this.target = target;

    target.rl_recycler_pics = Utils.findRequiredViewAsType(source, R.id.rl_recycler_pics, "field 'rl_recycler_pics'", RecyclerView.class);
    target.tv_notice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tv_notice'", TextView.class);
  }

  @Override
  public void unbind() {
    StepPhotoView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_recycler_pics = null;
    target.tv_notice = null;
  }
}
