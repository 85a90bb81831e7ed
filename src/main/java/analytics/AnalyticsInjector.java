/*
 * Fills the two injected members of a FirebaseReceiverService. injectMembers takes one value from
 * each provider and hands it to a static helper: the repository first, then the dispatching
 * injector. The static helpers also let callers inject a value they already hold, without going
 * through a provider.
 */
package analytics;

import app.data.NotificationRepository;
import com.valsaro.syncuptag.receiver.FirebaseReceiverService;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Members-injector of FirebaseReceiverService: its notificationRepository field and its
 * setAndroidInjector method.
 */
public final class AnalyticsInjector implements MembersInjector<FirebaseReceiverService> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
  private final Provider<NotificationRepository> notificationRepositoryProvider;

  public AnalyticsInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<NotificationRepository> notificationRepositoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
  }

  @Override
  public void injectMembers(FirebaseReceiverService instance) {
    // Each call asks both providers again, so whether two services share one repository depends on
    // how that provider is bound.
    injectRepository(instance, notificationRepositoryProvider.get());
    injectInjector(instance, androidInjectorProvider.get());
  }

  public static void injectRepository(FirebaseReceiverService instance, NotificationRepository notificationRepository) {
    instance.notificationRepository = notificationRepository;
  }

  public static void injectInjector(FirebaseReceiverService instance, DispatchingAndroidInjector<Object> androidInjector) {
    instance.setAndroidInjector(androidInjector);
  }
}
