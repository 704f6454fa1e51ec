/*
 * Adapts MallModule's static RxPermissions provider to Dagger's Factory interface. Each get()
 * fetches the view from the injected provider and delegates to the module. The static helper
 * rejects a null result because the provider method is not @Nullable.
 */
package com.gartarel.zhidingbao.di.module;

import com.gartarel.zhidingbao.mvp.contract.MallContract;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MallModule_ProvideRxPermissionsFactory implements Factory<RxPermissions> {
  private final Provider<MallContract.View> viewProvider;

  public MallModule_ProvideRxPermissionsFactory(Provider<MallContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RxPermissions get() {
    return provideRxPermissions(viewProvider.get());
  }

  public static MallModule_ProvideRxPermissionsFactory create(Provider<MallContract.View> viewProvider) {
    return new MallModule_ProvideRxPermissionsFactory(viewProvider);
  }

  public static RxPermissions provideRxPermissions(MallContract.View view) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null.
    return Preconditions.checkNotNull(
        MallModule.provideRxPermissions(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
