/*
 * Builds SaleModel objects for dependency injection: get() takes an IRepositoryManager from the
 * stored provider and calls newInstance, which callers can also use directly.
 */
package com.gartarel.zhidingbao.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaleModel_Factory implements Factory<SaleModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public SaleModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  /**
   * Each call produces a new SaleModel because this class caches nothing; reuse depends on the
   * provider.
   */
  @Override
  public SaleModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static SaleModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new SaleModel_Factory(repositoryManagerProvider);
  }

  public static SaleModel newInstance(IRepositoryManager repositoryManager) {
    return new SaleModel(repositoryManager);
  }
}
