/*
 * Copies the launch Intent's extras into an ActivityReceiptOrderList: one boolean, isShowFooter,
 * and seven strings, each read under the key named like its field. The fields are written straight
 * onto the cast target, so they must stay non-private and keep these names and types.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ActivityReceiptOrderList$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if inject is given any other object.
    ActivityReceiptOrderList substitute = (ActivityReceiptOrderList) target;
    // An extra the caller leaves out keeps the field's default.
    substitute.isShowFooter = substitute.getIntent().getBooleanExtra("isShowFooter", substitute.isShowFooter);
    // Without the hasExtra guard getStringExtra would write null over the field's default; the
    // same guard repeats for each string below.
    if (substitute.getIntent().hasExtra("date_start")) substitute.date_start = substitute.getIntent().getStringExtra("date_start");
    if (substitute.getIntent().hasExtra("date_end")) substitute.date_end = substitute.getIntent().getStringExtra("date_end");
    if (substitute.getIntent().hasExtra("customer_num")) substitute.customer_num = substitute.getIntent().getStringExtra("customer_num");
    if (substitute.getIntent().hasExtra("title")) substitute.title = substitute.getIntent().getStringExtra("title");
    if (substitute.getIntent().hasExtra("from_tab")) substitute.from_tab = substitute.getIntent().getStringExtra("from_tab");
    if (substitute.getIntent().hasExtra("monthly")) substitute.monthly = substitute.getIntent().getStringExtra("monthly");
    if (substitute.getIntent().hasExtra("due_days_remaining")) substitute.due_days_remaining = substitute.getIntent().getStringExtra("due_days_remaining");
  }
}
