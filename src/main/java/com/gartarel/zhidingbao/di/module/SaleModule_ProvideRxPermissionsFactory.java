/*
 * Adapts SaleModule's static RxPermissions provider to Dagger's Factory interface. Each get()
 * fetches the view from the injected provider and delegates to the module. The static helper
 * rejects a null result because the provider method is not @Nullable.
 */
package com.gartarel.zhidingbao.di.module;

import com.gartarel.zhidingbao.mvp.contract.SaleContract;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SaleModule_ProvideRxPermissionsFactory implements Factory<RxPermissions> {
  private final Provider<SaleContract.View> viewProvider;

  public SaleModule_ProvideRxPermissionsFactory(Provider<SaleContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RxPermissions get() {
    return provideRxPermissions(viewProvider.get());
  }

  public static SaleModule_ProvideRxPermissionsFactory create(Provider<SaleContract.View> viewProvider) {
    return new SaleModule_ProvideRxPermissionsFactory(viewProvider);
  }

  public static RxPermissions provideRxPermissions(SaleContract.View view) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null.
    return Preconditions.checkNotNull(
        SaleModule.provideRxPermissions(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
