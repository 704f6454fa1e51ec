/*
 * Binds the child views of a type-2 row into its holder's fields and clears them on unbind. The
 * lookups are optional, so any id missing from the row layout leaves its field null, and code
 * reading these fields must check for null. The field set matches the type-1 row except for the
 * container, and unbind can run only once because it clears target first.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartarel.zhidingbao.R;

/**
 * Binds the views of a type-2 search result row.
 */
public final class SearchGoodAdapter$ViewHolderType2_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is how a second unbind is detected.
   */
  private SearchGoodAdapter.ViewHolderType2 target;

  /**
   * Each lookup searches under source, the row's root view; the quoted text only names the field
   * if the found view has another type.
   */
  public SearchGoodAdapter$ViewHolderType2_ViewBinding(SearchGoodAdapter.ViewHolderType2 target, View source) {
    this.target = target;

    target.iv_image = Utils.findOptionalViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.tv_good_name = Utils.findOptionalViewAsType(source, R.id.tv_good_name, "field 'tv_good_name'", TextView.class);
    target.tv_good_expire = Utils.findOptionalViewAsType(source, R.id.tv_good_expire, "field 'tv_good_expire'", TextView.class);
    target.tv_good_number = Utils.findOptionalViewAsType(source, R.id.tv_good_number, "field 'tv_good_number'", TextView.class);
    target.tv_price = Utils.findOptionalViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_price2 = Utils.findOptionalViewAsType(source, R.id.tv_price2, "field 'tv_price2'", TextView.class);
    // Unlike the type-1 and type-3 rows, the container here is ll_container, typed as a
    // LinearLayout.
    target.ll_container = Utils.findOptionalViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
    target.rl_recycler = Utils.findOptionalViewAsType(source, R.id.rl_recycler, "field 'rl_recycler'", RecyclerView.class);
    target.iv_cart = Utils.findOptionalViewAsType(source, R.id.iv_cart, "field 'iv_cart'", ImageView.class);
    target.tv_cu = Utils.findOptionalViewAsType(source, R.id.tv_cu, "field 'tv_cu'", TextView.class);
    target.ll_cuxiao = Utils.findOptionalViewAsType(source, R.id.ll_cuxiao, "field 'll_cuxiao'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchGoodAdapter.ViewHolderType2 target = this.target;
    // Clearing target before the fields means a repeated call throws instead of silently clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases all eleven view references set in the constructor.
    target.iv_image = null;
    target.tv_good_name = null;
    target.tv_good_expire = null;
    target.tv_good_number = null;
    target.tv_price = null;
    target.tv_price2 = null;
    target.ll_container = null;
    target.rl_recycler = null;
    target.iv_cart = null;
    target.tv_cu = null;
    target.ll_cuxiao = null;
  }
}
