/*
 * Connects two clickable views of an ActivityUserAttentionGoodSearchList, img_esc and
 * ll_search_good, to its onClickViews method, and later detaches them. The constructor looks up
 * each view, keeps it in a field and installs a debounced listener on it. unbind reverses that,
 * and can run only once per binding object.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;

public final class ActivityUserAttentionGoodSearchList_ViewBinding implements Unbinder {
  private ActivityUserAttentionGoodSearchList target;

  private View imgEsc;

  private View llSearchGood;

  public ActivityUserAttentionGoodSearchList_ViewBinding(
      ActivityUserAttentionGoodSearchList target) {
    // Binds against the whole window content, so setContentView must already have run or the
    // lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityUserAttentionGoodSearchList_ViewBinding(
      final ActivityUserAttentionGoodSearchList target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming onClickViews if the layout has no view with this ID.
    view = Utils.findRequiredView(source, R.id.img_esc, "method 'onClickViews'");
    imgEsc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, com.gartarel.zhidingbao.R.id.ll_search_good,
        "method 'onClickViews'");
    llSearchGood = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind call fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    imgEsc.setOnClickListener(null);
    imgEsc = null;
    llSearchGood.setOnClickListener(null);
    llSearchGood = null;
  }
}
