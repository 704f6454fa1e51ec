/*
 * Writes an RxErrorHandler and an RxPermissions into a MallPresenter that already exists.
 * injectMembers pulls one value from each stored provider and passes it on to the static setter
 * for that field. MallPresenter_Factory reuses those setters directly after it constructs a
 * presenter.
 */
package com.gartarel.zhidingbao.mvp.presenter;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MallPresenter_MembersInjector implements MembersInjector<MallPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<RxPermissions> rxPermissionsProvider;

  public MallPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider, Provider<RxPermissions> rxPermissionsProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
  }

  public static MembersInjector<MallPresenter> create(Provider<RxErrorHandler> mErrorHandlerProvider, Provider<RxPermissions> rxPermissionsProvider) {
    return new MallPresenter_MembersInjector(mErrorHandlerProvider, rxPermissionsProvider);
  }

  @Override
  public void injectMembers(MallPresenter instance) {
    // The two fields are filled in a fixed order, and each provider's get() is called once per
    // injection.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectRxPermissions(instance, rxPermissionsProvider.get());
  }

  /**
   * No null check is made, so a null handler replaces the field's current value.
   */
  public static void injectMErrorHandler(MallPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectRxPermissions(MallPresenter instance, RxPermissions rxPermissions) {
    instance.rxPermissions = rxPermissions;
  }
}
