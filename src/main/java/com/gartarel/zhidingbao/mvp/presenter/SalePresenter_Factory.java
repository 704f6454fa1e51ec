/*
 * Creates SalePresenter instances for Dagger from four providers stored when the factory is built.
 * get() constructs the presenter from a SaleContract model and view. It then assigns the error
 * handler and permissions helper through the static setters of SalePresenter_MembersInjector.
 * Because every get() asks each provider again, two calls yield separate presenters whose
 * dependencies are shared only if the providers themselves return the same values.
 */
package com.gartarel.zhidingbao.mvp.presenter;

import com.gartarel.zhidingbao.mvp.contract.SaleContract;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SalePresenter_Factory implements Factory<SalePresenter> {
  private final Provider<SaleContract.Model> modelProvider;

  private final Provider<SaleContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<RxPermissions> rxPermissionsProvider;

  public SalePresenter_Factory(Provider<SaleContract.Model> modelProvider, Provider<SaleContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<RxPermissions> rxPermissionsProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
  }

  @Override
  public SalePresenter get() {
    // The fields are written after construction, so they are not yet set while SalePresenter's
    // constructor runs.
    SalePresenter instance = new SalePresenter(modelProvider.get(), rootViewProvider.get());
    SalePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    SalePresenter_MembersInjector.injectRxPermissions(instance, rxPermissionsProvider.get());
    return instance;
  }

  public static SalePresenter_Factory create(Provider<SaleContract.Model> modelProvider, Provider<SaleContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<RxPermissions> rxPermissionsProvider) {
    return new SalePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, rxPermissionsProvider);
  }

  /**
   * Only the constructor is called here; no error handler or permissions helper is assigned, so a
   * caller must provide them afterwards.
   */
  public static SalePresenter newInstance(SaleContract.Model model, SaleContract.View rootView) {
    return new SalePresenter(model, rootView);
  }
}
