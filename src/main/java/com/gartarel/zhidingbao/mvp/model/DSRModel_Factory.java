/*
 * Builds DSRModel objects for dependency injection: create wraps a provider in a factory, and
 * get() takes an IRepositoryManager from it and hands it to newInstance.
 */
package com.gartarel.zhidingbao.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DSRModel_Factory implements Factory<DSRModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public DSRModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  /**
   * Nothing is cached here, so each call returns a new DSRModel; any sharing depends on the
   * provider.
   */
  @Override
  public DSRModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static DSRModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new DSRModel_Factory(repositoryManagerProvider);
  }

  public static DSRModel newInstance(IRepositoryManager repositoryManager) {
    return new DSRModel(repositoryManager);
  }
}
