/*
 * Finds five required child views in the fragment's root view and points each one's clicks at the
 * fragment's onClickViews, keeping the views so they can be detached later. The constructor wires
 * everything at once. unbind undoes it exactly once, using the nulled target to reject a repeat
 * call.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;

public final class FragmentMainDGV1_ViewBinding implements Unbinder {
  /**
   * Serves only as unbind's run-once check; the listeners capture the constructor parameter.
   */
  private FragmentMainDGV1 target;

  private View ivArrow;

  private View imgEsc;

  private View imgMore;

  private View txtMore;

  private View tvBackWorkBench;

  public FragmentMainDGV1_ViewBinding(final FragmentMainDGV1 target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent, so every one of the five views must exist in the
    // inflated layout.
    view = Utils.findRequiredView(source, R.id.iv_arrow, "method 'onClickViews'");
    ivArrow = view;
    // Debounced, so repeated taps within one main-thread pass produce a single onClickViews call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The five listeners all delegate here with the tapped view, leaving the fragment to
        // decide from it which action to take.
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_esc, "method 'onClickViews'");
    imgEsc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_more, "method 'onClickViews'");
    imgMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_more, "method 'onClickViews'");
    txtMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back_work_bench, "method 'onClickViews'");
    tvBackWorkBench = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Throws on a second call before any of the already-nulled view fields is dereferenced.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Listeners are cleared first so views still on screen stop calling into the fragment, and
    // then the references are released.
    ivArrow.setOnClickListener(null);
    ivArrow = null;
    imgEsc.setOnClickListener(null);
    imgEsc = null;
    imgMore.setOnClickListener(null);
    imgMore = null;
    txtMore.setOnClickListener(null);
    txtMore = null;
    tvBackWorkBench.setOnClickListener(null);
    tvBackWorkBench = null;
  }
}
