/*
 * Binds the done control of ActivityCompanyAgendaDetail to the activity's onClickViews with a
 * debounced click listener, looked up by id under the source view. unbind detaches it, clears the
 * references and throws if called a second time.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;

public final class ActivityCompanyAgendaDetail_ViewBinding implements Unbinder {
  private ActivityCompanyAgendaDetail target;

  /**
   * Kept only so unbind can remove the listener it set. It is cleared afterwards.
   */
  private View tvDoneView;

  public ActivityCompanyAgendaDetail_ViewBinding(ActivityCompanyAgendaDetail target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityCompanyAgendaDetail_ViewBinding(final ActivityCompanyAgendaDetail target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView makes construction fail if the inflated layout lacks this id, so the
    // binding cannot silently skip the view.
    view = Utils.findRequiredView(source, R.id.tv_done, "method 'onClickViews'");
    tvDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityCompanyAgendaDetail target = this.target;
    // target is cleared first, so a later unbind throws before reaching the already nulled
    // tvDoneView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    tvDoneView.setOnClickListener(null);
    tvDoneView = null;
  }
}
