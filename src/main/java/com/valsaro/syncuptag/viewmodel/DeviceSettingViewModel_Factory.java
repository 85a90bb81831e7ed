/*
 * Builds a DeviceSettingViewModel from the same three inputs as the add-device factory. Providers
 * are stored at construction, and each get() pulls one value from each and forwards them through
 * newInstance.
 */
package com.valsaro.syncuptag.viewmodel;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.data.TrackerRepository;
import app.data.UserRepository;

/**
 * Supplies DeviceSettingViewModel from the Application, a TrackerRepository and a UserRepository.
 */
public final class DeviceSettingViewModel_Factory implements Factory<DeviceSettingViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<TrackerRepository> repositoryProvider;

  private final Provider<UserRepository> dependencyProvider;

  public DeviceSettingViewModel_Factory(Provider<Application> applicationProvider,
      Provider<TrackerRepository> repositoryProvider,
      Provider<UserRepository> dependencyProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
    this.dependencyProvider = dependencyProvider;
  }

  /**
   * Static entry point that only wraps the constructor. It keeps no cache, so two calls give two
   * separate factories.
   */
  public static DeviceSettingViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<TrackerRepository> repositoryProvider,
      Provider<UserRepository> dependencyProvider) {
    return new DeviceSettingViewModel_Factory(applicationProvider, repositoryProvider, dependencyProvider);
  }

  public static DeviceSettingViewModel newInstance(Application application,
      TrackerRepository repository, UserRepository dependency) {
    return new DeviceSettingViewModel(application, repository, dependency);
  }

  @Override
  public DeviceSettingViewModel get() {
    // No null checks are made here. Whatever each provider returns reaches the
    // DeviceSettingViewModel constructor as is, in the order Application, repository, dependency.
    return newInstance(applicationProvider.get(), repositoryProvider.get(), dependencyProvider.get());
  }
}
