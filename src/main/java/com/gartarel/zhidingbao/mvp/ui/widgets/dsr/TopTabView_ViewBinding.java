/*
 * Binds a TopTabView to views found under a source view. It stores nine of them in the target's
 * fields and sends clicks from six of them to the target's single onClick, which must tell them
 * apart by the view it receives. Every lookup is required, so building the binding fails as soon
 * as an id is missing or has another view type. unbind() undoes this once: it clears the target's
 * fields and removes the six listeners, and a second call throws.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.dsr;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.zhidingbao.R;

public final class TopTabView_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind(); null means the bindings are already cleared.
   */
  private TopTabView target;

  /**
   * The clickable views are kept here, apart from the target's fields, so that unbind() can still
   * remove their listeners after those fields are cleared.
   */
  private View viewImgEsc;
  private View viewImgMore;
  private View viewTxtMore;
  private View viewTxtMore2;
  private View viewTxtTopTitle1;
  private View viewTxtTopTitle2;

  public TopTabView_ViewBinding(final TopTabView target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException, naming the field in its message, when the id
    // is not under source or the view is not of the given class.
    target.rlTitleBar = Utils.findRequiredViewAsType(source, com.gartarel.liduoquan.R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.imgEsc = Utils.findRequiredViewAsType(source, com.gartarel.liduoquan.R.id.img_esc, "field 'imgEsc'", ImageView.class);
    target.txt_top_title1 = Utils.findRequiredViewAsType(source, R.id.txt_top_title1, "field 'txt_top_title1'", TextView.class);
    target.txt_top_title2 = Utils.findRequiredViewAsType(source, R.id.txt_top_title2, "field 'txt_top_title2'", TextView.class);
    target.imgMore = Utils.findRequiredViewAsType(source, com.gartarel.liduoquan.R.id.img_more, "field 'imgMore'", ImageView.class);
    target.txtMore = Utils.findRequiredViewAsType(source, com.gartarel.liduoquan.R.id.txt_more, "field 'txtMore'", TextView.class);
    target.txt_more2 = Utils.findRequiredViewAsType(source, com.gartarel.liduoquan.R.id.txt_more2, "field 'txt_more2'", TextView.class);
    // The two line views are stored as plain View, so no type check is made for them.
    target.ac_line_01 = Utils.findRequiredView(source, R.id.ac_line_01, "field 'ac_line_01'");
    target.ac_line_02 = Utils.findRequiredView(source, R.id.ac_line_02, "field 'ac_line_02'");
    // The same id is looked up a second time for the click binding; the description string is only
    // used in the error message.
    view = Utils.findRequiredView(source, com.gartarel.liduoquan.R.id.img_esc, "method 'onClick'");
    viewImgEsc = view;
    // The debouncing listener ignores further clicks on debounced views until the re-enable it
    // posts to the main thread has run, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.gartarel.liduoquan.R.id.img_more, "method 'onClick'");
    viewImgMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.gartarel.liduoquan.R.id.txt_more, "method 'onClick'");
    viewTxtMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.gartarel.liduoquan.R.id.txt_more2, "method 'onClick'");
    viewTxtMore2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_top_title1, "method 'onClick'");
    viewTxtTopTitle1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_top_title2, "method 'onClick'");
    viewTxtTopTitle2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TopTabView target = this.target;
    // A second unbind() stops here with an exception instead of acting on the nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitleBar = null;
    target.imgEsc = null;
    target.txt_top_title1 = null;
    target.txt_top_title2 = null;
    target.imgMore = null;
    target.txtMore = null;
    target.txt_more2 = null;
    target.ac_line_01 = null;
    target.ac_line_02 = null;

    // Removing the listeners releases the anonymous classes that capture the target, so these
    // views no longer keep it reachable.
    viewImgEsc.setOnClickListener(null);
    viewImgEsc = null;

    viewImgMore.setOnClickListener(null);
    viewImgMore = null;

    viewTxtMore.setOnClickListener(null);
    viewTxtMore = null;

    viewTxtMore2.setOnClickListener(null);
    viewTxtMore2 = null;

    viewTxtTopTitle1.setOnClickListener(null);
    viewTxtTopTitle1 = null;

    viewTxtTopTitle2.setOnClickListener(null);
    viewTxtTopTitle2 = null;
  }
}
