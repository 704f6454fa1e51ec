/*
 * Copies the launch intent's extras into ActivityCustomerOrderList's fields when inject is handed
 * that activity, so that the activity's setup code can read them. Each extra key matches its field
 * name. The two boolean flags fall back to the field's current value when the key is absent, while
 * each string field takes getStringExtra's result as is. Because of the cast, the target must be
 * that activity.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ActivityCustomerOrderList$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        // Looked up through the ARouter singleton on every inject call, before any field is
        // copied.
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        ActivityCustomerOrderList substitute = (ActivityCustomerOrderList) target;
        // Passing the field itself as the default keeps its Kotlin initializer value, true, when
        // the caller supplied no "isShowFilter" extra.
        substitute.isShowFilter = substitute.getIntent().getBooleanExtra("isShowFilter", substitute.isShowFilter);
        substitute.isShowFooter = substitute.getIntent().getBooleanExtra("isShowFooter", substitute.isShowFooter);
        substitute.date_start = substitute.getIntent().getStringExtra("date_start");
        substitute.date_end = substitute.getIntent().getStringExtra("date_end");
        substitute.customer_num = substitute.getIntent().getStringExtra("customer_num");
        substitute.customer_name = substitute.getIntent().getStringExtra("customer_name");
        substitute.from_tab = substitute.getIntent().getStringExtra("from_tab");
        substitute.customer_active_flag = substitute.getIntent().getStringExtra("customer_active_flag");
        substitute.menu_type = substitute.getIntent().getStringExtra("menu_type");
        substitute.ordered_by = substitute.getIntent().getStringExtra("ordered_by");
        substitute.item_key = substitute.getIntent().getStringExtra("item_key");
        substitute.title = substitute.getIntent().getStringExtra("title");
        substitute.status = substitute.getIntent().getStringExtra("status");
        substitute.monthly = substitute.getIntent().getStringExtra("monthly");
    }
}
