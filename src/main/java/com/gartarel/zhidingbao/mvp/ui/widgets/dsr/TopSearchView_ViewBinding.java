/*
 * Connects a TopSearchView to the views of its inflated layout. The constructor looks up each
 * required view by id, casts it and stores it in the target's field. It also gives the three icons
 * a debouncing click listener that forwards to target.onClick. unbind undoes all of this and
 * throws if it is called twice.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.dsr;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;
import com.gartarel.zhidingbao.mvp.ui.widgets.view.EditTextField;

public class TopSearchView_ViewBinding implements Unbinder {
  private TopSearchView target;

  /**
   * Kept so unbind can remove the click listeners after the target's own fields have been cleared.
   */
  private View imgEscView;

  private View imgMoreView;

  private View imgMore1View;

  public TopSearchView_ViewBinding(TopSearchView target) {
    // The view is its own source, since initView inflates the layout directly into it.
    this(target, target);
  }

  public TopSearchView_ViewBinding(final TopSearchView target, View source) {
    this.target = target;

    View view;
    // If the id is missing or the view has the wrong type, this throws with the quoted description
    // in the message, so a layout change shows up as soon as the view is constructed.
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_esc, "field 'imgEsc' and method 'onClick'");
    target.imgEsc = Utils.castView(view, R.id.img_esc, "field 'imgEsc'", ImageView.class);
    imgEscView = view;
    // The debouncing listener filters rapid repeated clicks before calling onClick, so a double
    // tap on the back icon does not run the back action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtTopTitle = Utils.findRequiredViewAsType(source, R.id.txt_top_title, "field 'txtTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_more, "field 'imgMore' and method 'onClick'");
    target.imgMore = Utils.castView(view, R.id.img_more, "field 'imgMore'", ImageView.class);
    imgMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.gartarel.zhidingbao.R.id.img_more1, "field 'imgMore1' and method 'onClick'");
    target.imgMore1 = Utils.castView(view, com.gartarel.zhidingbao.R.id.img_more1, "field 'imgMore1'", ImageView.class);
    imgMore1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutEditView = Utils.findRequiredViewAsType(source, R.id.layout_edit_view, "field 'layoutEditView'", LinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditTextField.class);
  }

  @Override
  public void unbind() {
    TopSearchView target = this.target;
    // A second unbind fails here instead of dereferencing views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitleBar = null;
    target.imgEsc = null;
    target.txtTopTitle = null;
    target.imgMore = null;
    target.imgMore1 = null;
    target.layoutEditView = null;
    target.etSearch = null;

    // Removing the listeners drops the anonymous classes that hold the target, so the views no
    // longer keep it reachable.
    imgEscView.setOnClickListener(null);
    imgEscView = null;
    imgMoreView.setOnClickListener(null);
    imgMoreView = null;
    imgMore1View.setOnClickListener(null);
    imgMore1View = null;
  }
}
