/*
 * Builds DMPresenter for Dagger from four providers: a model, a view, an RxPermissions and an
 * RxErrorHandler. The model and view go to the constructor, and the other two are then set as
 * fields through DMPresenter_MembersInjector. Each get call pulls fresh values from all four
 * providers and returns a new presenter.
 */
package com.gartarel.zhidingbao.mvp.presenter;

import com.gartarel.zhidingbao.mvp.contract.DMContract;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DMPresenter_Factory implements Factory<DMPresenter> {
  private final Provider<DMContract.Model> modelProvider;

  private final Provider<DMContract.View> rootViewProvider;

  private final Provider<RxPermissions> rxPermissionsProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public DMPresenter_Factory(Provider<DMContract.Model> modelProvider, Provider<DMContract.View> rootViewProvider, Provider<RxPermissions> rxPermissionsProvider, Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public DMPresenter get() {
    // The constructor comes first; the fields are injected only after the instance exists.
    DMPresenter instance = new DMPresenter(modelProvider.get(), rootViewProvider.get());
    DMPresenter_MembersInjector.injectRxPermissions(instance, rxPermissionsProvider.get());
    DMPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static DMPresenter_Factory create(Provider<DMContract.Model> modelProvider, Provider<DMContract.View> rootViewProvider, Provider<RxPermissions> rxPermissionsProvider, Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new DMPresenter_Factory(modelProvider, rootViewProvider, rxPermissionsProvider, mErrorHandlerProvider);
  }

  /**
   * Skips field injection, so rxPermissions and mErrorHandler stay unset on the returned
   * presenter.
   */
  public static DMPresenter newInstance(DMContract.Model model, DMContract.View rootView) {
    return new DMPresenter(model, rootView);
  }
}
