/*
 * Copies six string extras (title, pc_num, customer_num, customer_name, customer_hash and
 * bill_comments) from the launch intent of an ActivityDeliveryPcDetailV2 straight into its
 * same-named fields, with no conversion.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dm;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Injects the intent extras into the activity's fields.
 */
public class ActivityDeliveryPcDetailV2$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ActivityDeliveryPcDetailV2 substitute = (ActivityDeliveryPcDetailV2)target;
    // getStringExtra returns null for an absent key, so a missing extra replaces the field's
    // default, such as the preset title, with null.
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.pc_num = substitute.getIntent().getStringExtra("pc_num");
    substitute.customer_num = substitute.getIntent().getStringExtra("customer_num");
    substitute.customer_name = substitute.getIntent().getStringExtra("customer_name");
    substitute.customer_hash = substitute.getIntent().getStringExtra("customer_hash");
    substitute.bill_comments = substitute.getIntent().getStringExtra("bill_comments");
  }
}
