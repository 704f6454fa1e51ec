/*
 * Wires a TopView to its layout through ButterKnife. The constructor looks up six required views
 * by id, stores them in the target's fields, and connects four of them to the target's onClick
 * through debouncing listeners. The four clickable views are also kept here so that unbind can
 * detach their listeners. unbind nulls every field it set and works only once; a second call
 * throws IllegalStateException.
 */
package com.norvezo.moduleresource.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvezo.moduleresource.R;

public final class TopView_ViewBinding implements Unbinder {
  private TopView target;

  private View view2131230001;

  private View view2131230002;

  private View view2131230003;

  private View view2131230004;

  public TopView_ViewBinding(TopView target) {
    // The target is its own view root, so ids are searched among its own children.
    this(target, target);
  }

  public TopView_ViewBinding(final TopView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field and method when the id is
    // missing, so a layout without img_esc fails here rather than at first use.
    view = Utils.findRequiredView(source, R.id.img_esc, "field 'imgEsc' and method 'onClick'");
    target.imgEsc = Utils.castView(view, R.id.img_esc, "field 'imgEsc'", ImageView.class);
    view2131230001 = view;
    // The debouncing listener passes one click and then ignores clicks until its posted re-enable
    // runs on the main thread, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.txtTopTitle = Utils.findRequiredViewAsType(source, R.id.txt_top_title, "field 'txtTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_more, "field 'imgMore' and method 'onClick'");
    target.imgMore = Utils.castView(view, R.id.img_more, "field 'imgMore'", ImageView.class);
    view2131230002 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_more, "field 'txtMore' and method 'onClick'");
    target.txtMore = Utils.castView(view, R.id.txt_more, "field 'txtMore'", TextView.class);
    view2131230003 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_more2, "field 'txt_more2' and method 'onClick'");
    target.txt_more2 = Utils.castView(view, R.id.txt_more2, "field 'txt_more2'", TextView.class);
    view2131230004 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TopView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are released so that the check above catches a repeated unbind.
    this.target = null;

    target.imgEsc = null;
    target.rlTitleBar = null;
    target.txtTopTitle = null;
    target.imgMore = null;
    target.txtMore = null;
    target.txt_more2 = null;

    // Detaching the listeners drops the anonymous classes' references to the target, so the views
    // no longer hold on to it.
    view2131230001.setOnClickListener(null);
    view2131230001 = null;
    view2131230002.setOnClickListener(null);
    view2131230002 = null;
    view2131230003.setOnClickListener(null);
    view2131230003 = null;
    view2131230004.setOnClickListener(null);
    view2131230004 = null;
  }
}
