/*
 * Adapts UserModule's static RxPermissions provider to Dagger's Factory interface. Each get()
 * fetches the view from the injected provider and delegates to the module. The static helper
 * rejects a null result because the provider method is not @Nullable.
 */
package com.gartarel.zhidingbao.di.module;

import com.gartarel.zhidingbao.mvp.contract.UserContract;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideRxPermissionsFactory implements Factory<RxPermissions> {
  private final Provider<UserContract.View> viewProvider;

  public UserModule_ProvideRxPermissionsFactory(Provider<UserContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RxPermissions get() {
    return provideRxPermissions(viewProvider.get());
  }

  public static UserModule_ProvideRxPermissionsFactory create(Provider<UserContract.View> viewProvider) {
    return new UserModule_ProvideRxPermissionsFactory(viewProvider);
  }

  public static RxPermissions provideRxPermissions(UserContract.View view) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null.
    return Preconditions.checkNotNull(
        UserModule.provideRxPermissions(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
