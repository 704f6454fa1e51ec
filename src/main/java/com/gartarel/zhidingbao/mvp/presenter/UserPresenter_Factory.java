/*
 * Makes UserPresenter instances for Dagger from four providers fixed when the factory is built.
 * get() builds the presenter from a UserContract model and view. It then sets its error handler
 * and permissions fields through the static setters of UserPresenter_MembersInjector, so get()
 * returns a presenter with all four dependencies filled. Providers are asked again on each call,
 * so any reuse of values is decided by the providers.
 */
package com.gartarel.zhidingbao.mvp.presenter;

import com.gartarel.zhidingbao.mvp.contract.UserContract;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserPresenter_Factory implements Factory<UserPresenter> {
  private final Provider<UserContract.Model> modelProvider;

  private final Provider<UserContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<RxPermissions> rxPermissionsProvider;

  public UserPresenter_Factory(Provider<UserContract.Model> modelProvider, Provider<UserContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<RxPermissions> rxPermissionsProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
  }

  @Override
  public UserPresenter get() {
    // Construction happens before the two field writes, so UserPresenter's constructor cannot use
    // the error handler or permissions helper.
    UserPresenter instance = new UserPresenter(modelProvider.get(), rootViewProvider.get());
    UserPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    UserPresenter_MembersInjector.injectRxPermissions(instance, rxPermissionsProvider.get());
    return instance;
  }

  public static UserPresenter_Factory create(Provider<UserContract.Model> modelProvider, Provider<UserContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<RxPermissions> rxPermissionsProvider) {
    return new UserPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, rxPermissionsProvider);
  }

  /**
   * Only the constructor runs here; the error handler and permissions fields are not assigned and
   * need filling by other code.
   */
  public static UserPresenter newInstance(UserContract.Model model, UserContract.View rootView) {
    return new UserPresenter(model, rootView);
  }
}
