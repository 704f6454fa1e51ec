/*
 * Builds EmptyModel objects for dependency injection: the factory holds a provider of
 * IRepositoryManager, and get() fetches one and constructs the model through the static
 * newInstance helper.
 */
package com.gartarel.zhidingbao.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmptyModel_Factory implements Factory<EmptyModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public EmptyModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  /**
   * Each call builds a new EmptyModel because this class stores no instance, so any reuse comes
   * from the provider.
   */
  @Override
  public EmptyModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static EmptyModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new EmptyModel_Factory(repositoryManagerProvider);
  }

  public static EmptyModel newInstance(IRepositoryManager repositoryManager) {
    return new EmptyModel(repositoryManager);
  }
}
