/*
 * ARouter calls inject on an ActivityDSROrderPay to fill its public fields from the launching
 * intent. These are five string extras, each set only when present, and the serializable
 * qr_accounts.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SaleOrderEntry;

public class ActivityDSROrderPay$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // Any target other than ActivityDSROrderPay fails here with ClassCastException.
    ActivityDSROrderPay substitute = (ActivityDSROrderPay) target;
    // An extra the caller leaves out keeps the field's default.
    if (substitute.getIntent().hasExtra("customer_name")) substitute.customer_name = substitute.getIntent().getStringExtra("customer_name");
    if (substitute.getIntent().hasExtra("order_id")) substitute.order_id = substitute.getIntent().getStringExtra("order_id");
    if (substitute.getIntent().hasExtra("req_amount")) substitute.req_amount = substitute.getIntent().getStringExtra("req_amount");
    if (substitute.getIntent().hasExtra("online_pay_flag")) substitute.online_pay_flag = substitute.getIntent().getStringExtra("online_pay_flag");
    if (substitute.getIntent().hasExtra("enable_part_pay")) substitute.enable_part_pay = substitute.getIntent().getStringExtra("enable_part_pay");
    // qr_accounts has no hasExtra check. A missing extra therefore sets it to null rather than
    // keeping a default.
    substitute.qr_accounts = (SaleOrderEntry.QRAccounts) substitute.getIntent().getSerializableExtra("qr_accounts");
  }
}
