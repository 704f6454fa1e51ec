/*
 * Builds MallModel objects for dependency injection: create stores the provider, and get() fetches
 * an IRepositoryManager and passes it to newInstance, which calls the MallModel constructor.
 */
package com.gartarel.zhidingbao.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MallModel_Factory implements Factory<MallModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public MallModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  /**
   * No instance is kept between calls, so each call yields a new MallModel unless the provider
   * itself reuses objects.
   */
  @Override
  public MallModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static MallModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new MallModel_Factory(repositoryManagerProvider);
  }

  public static MallModel newInstance(IRepositoryManager repositoryManager) {
    return new MallModel(repositoryManager);
  }
}
