package com.valsaro.syncuptag.viewmodel;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.data.UserRepository;

/**
 * Supplies TagDetailViewModel4 from Application and UserRepository providers. It has the same
 * shape as the AccountViewModel and TermsViewModel2 factories.
 */
public final class TagDetailViewModel4_Factory implements Factory<TagDetailViewModel4> {
  private final Provider<Application> applicationProvider;

  private final Provider<UserRepository> repositoryProvider;

  public TagDetailViewModel4_Factory(Provider<Application> applicationProvider,
      Provider<UserRepository> repositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static TagDetailViewModel4_Factory create(
      Provider<Application> applicationProvider, Provider<UserRepository> repositoryProvider) {
    return new TagDetailViewModel4_Factory(applicationProvider, repositoryProvider);
  }

  public static TagDetailViewModel4 newInstance(Application Application,
      UserRepository UserRepository) {
    return new TagDetailViewModel4(Application, UserRepository);
  }

  /**
   * Resolves Application, then UserRepository, on every call and returns a new
   * TagDetailViewModel4.
   */
  @Override
  public TagDetailViewModel4 get() {
    return newInstance(applicationProvider.get(), repositoryProvider.get());
  }
}
