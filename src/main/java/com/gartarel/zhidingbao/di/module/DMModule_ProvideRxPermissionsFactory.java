/*
 * Adapts DMModule's static RxPermissions provider to Dagger's Factory interface. Each get()
 * fetches the view from the injected provider and delegates to the module. The static helper
 * rejects a null result because the provider method is not @Nullable.
 */
package com.gartarel.zhidingbao.di.module;

import com.gartarel.zhidingbao.mvp.contract.DMContract;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DMModule_ProvideRxPermissionsFactory implements Factory<RxPermissions> {
  private final Provider<DMContract.View> viewProvider;

  public DMModule_ProvideRxPermissionsFactory(Provider<DMContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RxPermissions get() {
    return provideRxPermissions(viewProvider.get());
  }

  public static DMModule_ProvideRxPermissionsFactory create(Provider<DMContract.View> viewProvider) {
    return new DMModule_ProvideRxPermissionsFactory(viewProvider);
  }

  public static RxPermissions provideRxPermissions(DMContract.View view) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null.
    return Preconditions.checkNotNull(
        DMModule.provideRxPermissions(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
