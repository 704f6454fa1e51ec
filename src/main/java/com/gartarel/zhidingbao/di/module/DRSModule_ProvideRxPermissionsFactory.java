/*
 * Adapts DRSModule's static RxPermissions provider to Dagger's Factory interface. Each get()
 * fetches the view from the injected provider and delegates to the module. The static helper
 * rejects a null result because the provider method is not @Nullable.
 */
package com.gartarel.zhidingbao.di.module;

import com.gartarel.zhidingbao.mvp.contract.DSRContract;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DRSModule_ProvideRxPermissionsFactory implements Factory<RxPermissions> {
  private final Provider<DSRContract.View> viewProvider;

  public DRSModule_ProvideRxPermissionsFactory(Provider<DSRContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RxPermissions get() {
    return provideRxPermissions(viewProvider.get());
  }

  public static DRSModule_ProvideRxPermissionsFactory create(Provider<DSRContract.View> viewProvider) {
    return new DRSModule_ProvideRxPermissionsFactory(viewProvider);
  }

  public static RxPermissions provideRxPermissions(DSRContract.View view) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null.
    return Preconditions.checkNotNull(
        DRSModule.provideRxPermissions(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
