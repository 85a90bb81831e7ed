/*
 * Holds the application provider and resolves it on each get(), handing the result to
 * ActivityTracker's constructor through newInstance; create is the static way to wrap a provider
 * in this factory.
 */
package app.util;

import dagger.internal.Factory;
import android.app.Application;
import javax.inject.Provider;

/**
 * Builds ActivityTracker from its @Inject constructor; every get() makes a new instance.
 */
public final class ActivityTracker_Factory implements Factory<ActivityTracker> {
  private final Provider<Application> applicationProvider;

  public ActivityTracker_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ActivityTracker get() {
    // The provider is asked again on every call.
    return newInstance(applicationProvider.get());
  }

  public static ActivityTracker_Factory create(Provider<Application> applicationProvider) {
    return new ActivityTracker_Factory(applicationProvider);
  }

  public static ActivityTracker newInstance(Application application) {
    return new ActivityTracker(application);
  }
}
