/*
 * Declares an activity-scoped Dagger component built from EmptyModule on top of AppComponent. Its
 * builder binds a MallContract.View instance and the app component, and the component itself
 * declares no inject methods.
 */
package com.gartarel.zhidingbao.di.component;

import com.gartarel.zhidingbao.di.module.EmptyModule;
import com.gartarel.zhidingbao.mvp.contract.MallContract;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = EmptyModule.class, dependencies = AppComponent.class)
public interface EmptyComponent {

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(MallContract.View view);

        Builder appComponent(AppComponent appComponent);

        EmptyComponent build();
    }
}
