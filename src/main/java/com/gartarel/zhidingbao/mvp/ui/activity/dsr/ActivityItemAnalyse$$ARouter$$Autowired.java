/*
 * Copies four launch extras from the target activity's intent into its public fields: monthly,
 * item_key, itemKeys and monthlyStr. inject receives the target as Object and casts it, so a
 * target of any other type throws ClassCastException.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class ActivityItemAnalyse$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ActivityItemAnalyse substitute = (ActivityItemAnalyse)target;
    substitute.monthly = substitute.getIntent().getStringExtra("monthly");
    substitute.item_key = substitute.getIntent().getStringExtra("item_key");
    // itemKeys arrives as a Serializable extra and is cast to a raw ArrayList, so its element type
    // is not checked here. When the extra is absent the field becomes null, which initRequestParam
    // handles.
    substitute.itemKeys = (ArrayList) substitute.getIntent().getSerializableExtra("itemKeys");
    substitute.monthlyStr = substitute.getIntent().getStringExtra("monthlyStr");
  }
}
