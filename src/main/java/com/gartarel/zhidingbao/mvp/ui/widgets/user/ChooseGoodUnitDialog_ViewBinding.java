/*
 * Links ChooseGoodUnitDialog to two clickable views in its window and routes both through the
 * dialog's onClick via debounced listeners; unbind detaches those listeners and may be called only
 * once.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.user;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;

public final class ChooseGoodUnitDialog_ViewBinding implements Unbinder {
   private ChooseGoodUnitDialog target;

   private View view2131297909;
   private View view2131297632;

   public ChooseGoodUnitDialog_ViewBinding(ChooseGoodUnitDialog target) {
      // Searches the dialog's decor view, so the dialog's window must exist and its content must
      // be set before binding.
      this(target, target.getWindow().getDecorView());
   }

   public ChooseGoodUnitDialog_ViewBinding(final ChooseGoodUnitDialog target, View source) {
      this.target = target;

      View view;
      // findRequiredView fails with the given description if the id is missing from the dialog's
      // layout.
      view = Utils.findRequiredView(source, R.id.tv_piece_uom, "method 'onClick'");
      view2131297909 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View p0) {
            target.onClick(p0);
         }
      });
      view = Utils.findRequiredView(source, R.id.tv_case_uom, "method 'onClick'");
      view2131297632 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View p0) {
            target.onClick(p0);
         }
      });
   }

   @Override
   public void unbind() {
      ChooseGoodUnitDialog target = this.target;
      // Unbinding twice throws, since the first call clears target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;


      view2131297909.setOnClickListener(null);
      view2131297909 = null;
      view2131297632.setOnClickListener(null);
      view2131297632 = null;
   }
}
