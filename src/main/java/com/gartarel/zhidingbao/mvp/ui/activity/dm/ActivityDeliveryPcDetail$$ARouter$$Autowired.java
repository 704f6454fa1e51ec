/*
 * Copies the string extras title, pc_num, customer_num, customer_hash and bill_comments from the
 * Intent that started an ActivityDeliveryPcDetail into that activity's fields of the same names.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dm;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ActivityDeliveryPcDetail$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ActivityDeliveryPcDetail substitute = (ActivityDeliveryPcDetail) target;
    // getStringExtra gives null for a missing key, and that null replaces the field's initial
    // value; initData later tests bill_comments with isNullOrEmpty.
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.pc_num = substitute.getIntent().getStringExtra("pc_num");
    substitute.customer_num = substitute.getIntent().getStringExtra("customer_num");
    substitute.customer_hash = substitute.getIntent().getStringExtra("customer_hash");
    substitute.bill_comments = substitute.getIntent().getStringExtra("bill_comments");
  }
}
