/*
 * Binds the child views of a type-3 row into its holder's fields and clears them on unbind. Each
 * lookup is optional, so a layout without an id leaves that field null instead of throwing, and
 * readers of these fields must check for null. Unlike the other two row types, this row reads no
 * image or number view, and unbind may run only once per binding.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartarel.zhidingbao.R;

/**
 * Binds the views of a type-3 search result row.
 */
public final class SearchGoodAdapter$ViewHolderType3_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the binding as already released.
   */
  private SearchGoodAdapter.ViewHolderType3 target;

  /**
   * source is the row's root view; the quoted names appear only in the error raised when a found
   * view has an unexpected type.
   */
  public SearchGoodAdapter$ViewHolderType3_ViewBinding(SearchGoodAdapter.ViewHolderType3 target, View source) {
    this.target = target;

    // In place of iv_image and tv_good_number this row binds tv_conversation and tv_bar_code, and
    // its second price view is tv_price22, not tv_price2.
    target.tv_conversation = Utils.findOptionalViewAsType(source, R.id.tv_conversation, "field 'tv_conversation'", TextView.class);
    target.tv_bar_code = Utils.findOptionalViewAsType(source, R.id.tv_bar_code, "field 'tv_bar_code'", TextView.class);
    target.tv_good_name = Utils.findOptionalViewAsType(source, R.id.tv_good_name, "field 'tv_good_name'", TextView.class);
    target.tv_good_expire = Utils.findOptionalViewAsType(source, R.id.tv_good_expire, "field 'tv_good_expire'", TextView.class);
    target.tv_price = Utils.findOptionalViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_price22 = Utils.findOptionalViewAsType(source, R.id.tv_price22, "field 'tv_price22'", TextView.class);
    target.rl_container = Utils.findOptionalViewAsType(source, R.id.rl_container, "field 'rl_container'", RelativeLayout.class);
    target.rl_recycler = Utils.findOptionalViewAsType(source, R.id.rl_recycler, "field 'rl_recycler'", RecyclerView.class);
    target.iv_cart = Utils.findOptionalViewAsType(source, R.id.iv_cart, "field 'iv_cart'", ImageView.class);
    target.tv_cu = Utils.findOptionalViewAsType(source, R.id.tv_cu, "field 'tv_cu'", TextView.class);
    target.ll_cuxiao = Utils.findOptionalViewAsType(source, R.id.ll_cuxiao, "field 'll_cuxiao'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchGoodAdapter.ViewHolderType3 target = this.target;
    // target is cleared before the fields, so a second unbind throws rather than running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases all eleven view references assigned in the constructor.
    target.tv_conversation = null;
    target.tv_bar_code = null;
    target.tv_good_name = null;
    target.tv_good_expire = null;
    target.tv_price = null;
    target.tv_price22 = null;
    target.rl_container = null;
    target.rl_recycler = null;
    target.iv_cart = null;
    target.tv_cu = null;
    target.ll_cuxiao = null;
  }
}
