// Stand-in for MVPArms (fork): what the application's fragment callbacks call on a fragment.
package com.jess.arms.base.delegate;

import android.os.Bundle;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.cache.Cache;

public interface IFragment {
    Cache<String, Object> provideCache();

    void setupFragmentComponent(AppComponent appComponent);

    boolean useEventBus();

    void initData(Bundle savedInstanceState);

    void setData(Object data);
}
