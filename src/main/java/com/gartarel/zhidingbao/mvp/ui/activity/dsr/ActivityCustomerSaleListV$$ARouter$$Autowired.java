/*
 * Copies the launching intent's extras into the public fields of an ActivityCustomerSaleListV,
 * each under the field's own name. isFilter is read as a boolean and the ten other fields as
 * strings, each guarded by hasExtra. For example, an intent with only title and date_start changes
 * those two fields and leaves the other eight string fields at their defaults.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ActivityCustomerSaleListV$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ActivityCustomerSaleListV substitute = (ActivityCustomerSaleListV) target;
    // An extra the caller leaves out keeps the field's default.
    substitute.isFilter = substitute.getIntent().getBooleanExtra("isFilter", substitute.isFilter);
    // Only the key is checked, so a present key with a null value still overwrites the field with
    // null.
    if (substitute.getIntent().hasExtra("date_start")) substitute.date_start = substitute.getIntent().getStringExtra("date_start");
    if (substitute.getIntent().hasExtra("date_end")) substitute.date_end = substitute.getIntent().getStringExtra("date_end");
    if (substitute.getIntent().hasExtra("from_tab")) substitute.from_tab = substitute.getIntent().getStringExtra("from_tab");
    if (substitute.getIntent().hasExtra("title")) substitute.title = substitute.getIntent().getStringExtra("title");
    if (substitute.getIntent().hasExtra("active_flag")) substitute.active_flag = substitute.getIntent().getStringExtra("active_flag");
    if (substitute.getIntent().hasExtra("visit_flag")) substitute.visit_flag = substitute.getIntent().getStringExtra("visit_flag");
    if (substitute.getIntent().hasExtra("order_flag")) substitute.order_flag = substitute.getIntent().getStringExtra("order_flag");
    if (substitute.getIntent().hasExtra("monthlyStr")) substitute.monthlyStr = substitute.getIntent().getStringExtra("monthlyStr");
    if (substitute.getIntent().hasExtra("customer_active_flag")) substitute.customer_active_flag = substitute.getIntent().getStringExtra("customer_active_flag");
    if (substitute.getIntent().hasExtra("menu_type")) substitute.menu_type = substitute.getIntent().getStringExtra("menu_type");
  }
}
