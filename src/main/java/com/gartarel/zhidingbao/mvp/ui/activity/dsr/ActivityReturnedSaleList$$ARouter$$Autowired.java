/*
 * Fills the routing fields of an ActivityReturnedSaleList from its launch Intent. inject casts the
 * target to that activity and copies the string extras named date_start, date_end, monthlyStr and
 * from_tab into the matching fields. Any other target type makes the cast fail.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ActivityReturnedSaleList$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);

        ActivityReturnedSaleList substitute = (ActivityReturnedSaleList) target;

        substitute.date_start = substitute.getIntent().getStringExtra("date_start");
        substitute.date_end = substitute.getIntent().getStringExtra("date_end");
        substitute.monthlyStr = substitute.getIntent().getStringExtra("monthlyStr");
        substitute.from_tab = substitute.getIntent().getStringExtra("from_tab");
    }
}
