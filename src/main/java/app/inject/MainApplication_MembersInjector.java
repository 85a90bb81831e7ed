package app.inject;

import app.login.LoginSettings;
import com.pelvimex.sync_up_analytics_sdk.AnalyticsTracker;
import com.pelvimex.sync_up_logger_sdk.SyncUpLogger;
import com.valsaro.syncuptag.MainApplication;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Injects the four @Inject fields of MainApplication: the Android injector, the analytics
 * tracker, the build config and the logger.
 */
public final class MainApplication_MembersInjector implements MembersInjector<MainApplication> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
  private final Provider<AnalyticsTracker> analyticsProvider;
  private final Provider<LoginSettings> buildConfigProvider;
  private final Provider<SyncUpLogger> syncUpLoggerProvider;

  public MainApplication_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsTracker> analyticsProvider, Provider<LoginSettings> buildConfigProvider,
      Provider<SyncUpLogger> syncUpLoggerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.analyticsProvider = analyticsProvider;
    this.buildConfigProvider = buildConfigProvider;
    this.syncUpLoggerProvider = syncUpLoggerProvider;
  }

  @Override
  public void injectMembers(MainApplication instance) {
    injectAndroidInjector(instance, androidInjectorProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectBuildConfig(instance, buildConfigProvider.get());
    injectSyncUpLogger(instance, syncUpLoggerProvider.get());
  }

  public static void injectAndroidInjector(MainApplication instance, DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  public static void injectAnalytics(MainApplication instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }

  public static void injectBuildConfig(MainApplication instance, LoginSettings buildConfig) {
    instance.buildConfig = buildConfig;
  }

  public static void injectSyncUpLogger(MainApplication instance, SyncUpLogger syncUpLogger) {
    instance.syncUpLogger = syncUpLogger;
  }
}
