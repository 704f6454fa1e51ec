/*
 * Sets the error handler and permissions fields of an existing SalePresenter. injectMembers
 * fetches one value from each provider it holds and hands it to the matching static setter.
 * SalePresenter_Factory calls the same setters after it constructs a presenter, so both paths fill
 * the fields the same way.
 */
package com.gartarel.zhidingbao.mvp.presenter;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SalePresenter_MembersInjector implements MembersInjector<SalePresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<RxPermissions> rxPermissionsProvider;

  public SalePresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider, Provider<RxPermissions> rxPermissionsProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
  }

  public static MembersInjector<SalePresenter> create(Provider<RxErrorHandler> mErrorHandlerProvider, Provider<RxPermissions> rxPermissionsProvider) {
    return new SalePresenter_MembersInjector(mErrorHandlerProvider, rxPermissionsProvider);
  }

  @Override
  public void injectMembers(SalePresenter instance) {
    // The error handler is injected first, then the permissions helper; each provider is queried
    // once per call.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectRxPermissions(instance, rxPermissionsProvider.get());
  }

  /**
   * A direct field assignment with no null check, so passing null clears the field.
   */
  public static void injectMErrorHandler(SalePresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectRxPermissions(SalePresenter instance, RxPermissions rxPermissions) {
    instance.rxPermissions = rxPermissions;
  }
}
