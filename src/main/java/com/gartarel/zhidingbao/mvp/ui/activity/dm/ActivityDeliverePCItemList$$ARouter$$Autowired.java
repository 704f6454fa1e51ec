/*
 * Fills the requestParam field of an ActivityDeliverePCItemList from its launch intent. It reads
 * the "requestParam" string extra and turns it into a DeliveredBean.RequestParam through ARouter's
 * SerializationService. When no such service is registered, the field is left unchanged and only
 * an error is logged.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dm;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gartarel.zhidingbao.mvp.model.entity.dm.DeliveredBean;

/**
 * Injects the intent extras into the activity's fields.
 */
public class ActivityDeliverePCItemList$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ActivityDeliverePCItemList substitute = (ActivityDeliverePCItemList)target;
    if (serializationService != null) {
      // The anonymous TypeWrapper subclass keeps the generic target type available at runtime, so
      // the service knows which class to build from the string.
      substitute.requestParam = serializationService.parseObject(substitute.getIntent().getStringExtra("requestParam"), new TypeWrapper<DeliveredBean.RequestParam>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'requestParam' in class 'ActivityDeliverePCItemList' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
