/*
 * Connects PreOrderPayGoodInfoView to its layout. It looks up the four thumbnail ImageViews and
 * the count TextView in the source view and sends clicks on the goods row to onClickViews; unbind
 * reverses this. The one-argument form uses the view as its own lookup root, which matches
 * ButterKnife.bind(view) in the view's constructor.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;

public class PreOrderPayGoodInfoView_ViewBinding implements Unbinder {
  private PreOrderPayGoodInfoView target;

  private View goodListView;

  public PreOrderPayGoodInfoView_ViewBinding(PreOrderPayGoodInfoView target) {
    this(target, target);
  }

  public PreOrderPayGoodInfoView_ViewBinding(final PreOrderPayGoodInfoView target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the layout or has another
    // type.
    target.iv_image1 = Utils.findRequiredViewAsType(source, R.id.iv_image1, "field 'iv_image1'", ImageView.class);
    target.iv_image2 = Utils.findRequiredViewAsType(source, R.id.iv_image2, "field 'iv_image2'", ImageView.class);
    target.iv_image3 = Utils.findRequiredViewAsType(source, R.id.iv_image3, "field 'iv_image3'", ImageView.class);
    target.iv_image4 = Utils.findRequiredViewAsType(source, R.id.iv_image4, "field 'iv_image4'", ImageView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    goodListView = Utils.findRequiredView(source, com.gartarel.zhidingbao.R.id.ll_good_list, "method 'onClickViews'");
    // The debouncing listener ignores further clicks until the main thread has handled the first
    // one, so a double tap opens the dialog once.
    goodListView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PreOrderPayGoodInfoView target = this.target;
    // A second unbind throws. The fields and the click listener are cleared so the row no longer
    // calls into the view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_image1 = null;
    target.iv_image2 = null;
    target.iv_image3 = null;
    target.iv_image4 = null;
    target.tv_num = null;

    goodListView.setOnClickListener(null);
    goodListView = null;
  }
}
