/*
 * Builds DMModel objects for dependency injection: the constructor keeps the IRepositoryManager
 * provider, and get() asks it for a manager and passes that to newInstance.
 */
package com.gartarel.zhidingbao.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DMModel_Factory implements Factory<DMModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public DMModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  /**
   * Each call asks the provider again and builds a new DMModel, because this class keeps no cached
   * instance.
   */
  @Override
  public DMModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static DMModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new DMModel_Factory(repositoryManagerProvider);
  }

  public static DMModel newInstance(IRepositoryManager repositoryManager) {
    return new DMModel(repositoryManager);
  }
}
