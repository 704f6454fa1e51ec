/*
 * Binds HomeNewSpecialSessionViewV1's rl_recycler by looking it up by id in the source view, and
 * clears that field again on unbind.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;

public class HomeNewSpecialSessionViewV1_ViewBinding implements Unbinder {
  private HomeNewSpecialSessionViewV1 target;

  public HomeNewSpecialSessionViewV1_ViewBinding(HomeNewSpecialSessionViewV1 target) {
    this(target, target);
  }

  public HomeNewSpecialSessionViewV1_ViewBinding(HomeNewSpecialSessionViewV1 target, View source) {
    this.target = target;

    target.rl_recycler = Utils.findRequiredViewAsType(source, R.id.rl_recycler, "field 'rl_recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeNewSpecialSessionViewV1 target = this.target;
    // A second unbind throws, because target is set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_recycler = null;
  }
}
