package app.di;

import android.app.Application;
import android.content.Context;
import com.pelvimex.sync_up_mobile_sdk.ServiceDataProvider;
import com.valsaro.syncuptag.dagger.ApplicationModule;
import com.valsaro.syncuptag.dagger.PreferenceModule;
import com.valsaro.syncuptag.platformprovider.ApiDataServiceProvider;
import com.valsaro.syncuptag.viewmodel.InviteAcceptViewModel_Factory;
import com.valsaro.syncuptag.viewmodel.LocationHistoryItemViewModel;
import com.valsaro.syncuptag.viewmodel.LocationHistoryViewModel;
import com.valsaro.syncuptag.viewmodel.ManageAccountViewModel;
import com.valsaro.syncuptag.viewmodel.ManageAccountViewModel_Factory;
import com.valsaro.syncuptag.viewmodel.NotificationSettingsViewModel;
import com.valsaro.syncuptag.viewmodel.NotificationSettingsViewModel_Factory;
import com.valsaro.syncuptag.viewmodel.TagMapViewModel;
import com.valsaro.syncuptag.viewmodel.TagMapViewModel_Factory;
import com.valsaro.syncuptag.viewmodel.TagSettingsViewModel;
import com.valsaro.syncuptag.viewmodel.TagSettingsViewModel_Factory;
import com.valsaro.syncuptag.viewmodel.ToggleViewModel_Factory;
import com.valsaro.syncuptag.viewmodel.VbAdjustViewModel;
import com.valsaro.syncuptag.viewmodel.VbAdjustViewModel_Factory;
import com.valsaro.syncuptag.viewmodel.VirtualBoundaryConfirmDetailsViewModel;
import com.valsaro.syncuptag.viewmodel.VirtualBoundaryConfirmDetailsViewModel_Factory;
import com.valsaro.syncuptag.viewmodel.VirtualBoundaryCreateViewModel;
import com.valsaro.syncuptag.viewmodel.VirtualBoundaryCreateViewModel_Factory;
import com.valsaro.syncuptag.viewmodel.VirtualBoundaryEditViewModel;
import com.valsaro.syncuptag.viewmodel.VirtualBoundaryEditViewModel_Factory;
import com.valsaro.syncuptag.viewmodel.VirtualBoundaryListViewModel;
import com.valsaro.syncuptag.viewmodel.VirtualBoundaryListViewModel_Factory;
import com.valsaro.syncuptag.viewmodel.VirtualBoundaryViewModel;
import com.valsaro.syncuptag.viewmodel.VirtualBoundaryViewModel_Factory;
import com.valsaro.syncuptag.viewmodel.WelcomeViewModel;
import com.valsaro.syncuptag.viewmodel.WelcomeViewModel_Factory;

import javax.inject.Provider;

/**
 * Entry point that owns the application-level component implementation.
 */
public final class DaggerAppComponent {
  /**
   * Holds one Provider field per binding. Fields are declared in no particular order, and their
   * real wiring order is fixed by initialize().
   */
  private static final class AppComponentImpl implements AppComponent {
    private Provider<com.pelvimex.sync_up_mobile_sdk.trackerprovider.TrackerProvider> trackerProvider;
    private Provider<com.valsaro.syncuptag.viewmodel.TagInfoViewModel> tagInfoViewModelProvider;
    private Provider<com.pelvimex.sync_up_mobile_sdk.coreprovider.CoreProvider> coreProvider;
    private Provider<com.valsaro.syncuptag.viewmodel.WebContentViewModel> webContentViewModelProvider;
    private Provider<ServiceDataProvider> serviceDataProvider;
    private Provider<com.valsaro.syncuptag.viewmodel.LoginViewModel> loginViewModelProvider;
    private Provider<sdkdi.SdkFacade> sdkFacadeProvider;
    private Provider<com.valsaro.syncuptag.viewmodel.BluetoothViewModel> bluetoothViewModelProvider;
    private Provider<app.prefs.PreferenceStore> preferenceStoreProvider;
    private Provider<com.valsaro.syncuptag.viewmodel.PermissionsViewModel> permissionsViewModelProvider;
    private Provider<prefs.AppPreferences> appPreferencesProvider;
    private Provider<com.valsaro.syncuptag.viewmodel.BatteryViewModel> batteryViewModelProvider;
    private Provider<app.data.UserRepository> userRepositoryProvider;
    private Provider<com.valsaro.syncuptag.viewmodel.EmptyStateViewModel> emptyStateViewModelProvider;
    private Provider<com.valsaro.syncuptag.platformprovider.ApiService> apiServiceProvider;
    private Provider<com.valsaro.syncuptag.viewmodel.ErrorViewModel> errorViewModelProvider;
    private Provider<ApiDataServiceProvider> apiDataServiceProviderProvider;
    private Provider<repository.LocationHistoryRepository> locationHistoryRepositoryProvider;
    private Provider<com.valsaro.syncuptag.platformprovider.ApiDataService> apiDataServiceProvider;
    private Provider<LocationHistoryViewModel> locationHistoryViewModelProvider;
    private Provider<app.geo.GeocoderHelper> geocoderHelperProvider;
    private Provider<LocationHistoryItemViewModel> locationHistoryItemViewModelProvider;
    private Provider<geo.LocationProvider> locationProvider;
    private Provider<VirtualBoundaryViewModel> virtualBoundaryViewModelProvider;
    private Provider<repository.BoundaryRepository> boundaryRepositoryProvider;
    private Provider<VirtualBoundaryEditViewModel> virtualBoundaryEditViewModelProvider;
    private Provider<repository.TagRepository> tagRepositoryProvider;
    private Provider<VirtualBoundaryCreateViewModel> virtualBoundaryCreateViewModelProvider;
    private Provider<com.valsaro.syncuptag.viewmodel.HomeViewModel> homeViewModelProvider;
    private Provider<VbAdjustViewModel> vbAdjustViewModelProvider;
    private Provider<com.valsaro.syncuptag.viewmodel.FaqViewModel> faqViewModelProvider;
    private Provider<VirtualBoundaryListViewModel> virtualBoundaryListViewModelProvider;
    private Provider<repository.SettingsRepository> settingsRepositoryProvider;
    private Provider<VirtualBoundaryConfirmDetailsViewModel> virtualBoundaryConfirmDetailsViewModelProvider;
    private Provider<repository.PreferenceRepository> preferenceRepositoryProvider;
    private Provider<com.valsaro.syncuptag.viewmodel.AppSettingsViewModel> appSettingsViewModelProvider;
    private Provider<com.valsaro.syncuptag.viewmodel.MainViewModel> mainViewModelProvider;
    private Provider<WelcomeViewModel> welcomeViewModelProvider;
    private Provider<com.valsaro.syncuptag.viewmodel.ProfileViewModel> profileViewModelProvider;
    private Provider<com.valsaro.syncuptag.viewmodel.OnboardingViewModel> onboardingViewModelProvider;
    private Provider<com.valsaro.syncuptag.viewmodel.TagListViewModel> tagListViewModelProvider;
    private Provider<MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;
    private Provider<NotificationSettingsViewModel> notificationSettingsViewModelProvider;
    private Provider<SplashActivitySubcomponent.Factory> splashActivitySubcomponentFactoryProvider;
    private Provider<com.valsaro.syncuptag.viewmodel.HelpViewModel> helpViewModelProvider;
    private Provider<LoginActivitySubcomponent.Factory> loginActivitySubcomponentFactoryProvider;
    private Provider<repository.InviteRepository> inviteRepositoryProvider;
    private Provider<OnboardingActivitySubcomponent.Factory> onboardingActivitySubcomponentFactoryProvider;
    private Provider<com.valsaro.syncuptag.viewmodel.TagDetailViewModel> tagDetailViewModelProvider;
    private Provider<sdkconfig.SdkConfig> sdkConfigProvider;
    private Provider<TagSetupActivitySubcomponent.Factory> tagSetupActivitySubcomponentFactoryProvider;
    private Provider<com.valsaro.syncuptag.viewmodel.TagNameViewModel> tagNameViewModelProvider;
    private Provider<com.pelvimex.sync_up_analytics_sdk.AnalyticsSdk> analyticsSdkProvider;
    private Provider<TagDetailActivitySubcomponent.Factory> tagDetailActivitySubcomponentFactoryProvider;
    private Provider<TagMapViewModel> tagMapViewModelProvider;
    private Provider<Application> applicationProvider;
    private Provider<SettingsActivitySubcomponent.Factory> settingsActivitySubcomponentFactoryProvider;
    private Provider<ManageAccountViewModel> manageAccountViewModelProvider;
    private Provider<AccountActivitySubcomponent.Factory> accountActivitySubcomponentFactoryProvider;
    private Provider<com.valsaro.syncuptag.viewmodel.LegalViewModel> legalViewModelProvider;
    private Provider<MapActivitySubcomponent.Factory> mapActivitySubcomponentFactoryProvider;
    private Provider<com.valsaro.syncuptag.viewmodel.BoundaryListViewModel> boundaryListViewModelProvider;
    private Provider<Context> contextProvider;
    private Provider<LocationHistoryActivitySubcomponent.Factory> locationHistoryActivitySubcomponentFactoryProvider;
    private Provider<TagSettingsViewModel> tagSettingsViewModelProvider;
    private Provider<VirtualBoundaryActivitySubcomponent.Factory> virtualBoundaryActivitySubcomponentFactoryProvider;
    private Provider<com.valsaro.syncuptag.viewmodel.PairingIntroViewModel> pairingIntroViewModelProvider;
    private Provider<NotificationActivitySubcomponent.Factory> notificationActivitySubcomponentFactoryProvider;
    private Provider<com.valsaro.syncuptag.viewmodel.SharingViewModel> sharingViewModelProvider;
    private Provider<WebViewActivitySubcomponent.Factory> webViewActivitySubcomponentFactoryProvider;
    private Provider<com.valsaro.syncuptag.viewmodel.TagAlertsViewModel> tagAlertsViewModelProvider;
    private Provider<PermissionActivitySubcomponent.Factory> permissionActivitySubcomponentFactoryProvider;
    private Provider<com.valsaro.syncuptag.viewmodel.PairingViewModel> pairingViewModelProvider;
    private Provider<InviteActivitySubcomponent.Factory> inviteActivitySubcomponentFactoryProvider;
    private Provider<com.valsaro.syncuptag.viewmodel.PairingSuccessViewModel> pairingSuccessViewModelProvider;
    private Provider<AboutActivitySubcomponent.Factory> aboutActivitySubcomponentFactoryProvider;
    private Provider<com.valsaro.syncuptag.viewmodel.DeviceSetupViewModel> deviceSetupViewModelProvider;
    private Provider<ReceiverSubcomponent.Factory> receiverSubcomponentFactoryProvider;
    private Provider<com.pelvimex.sync_up_logger_sdk.LoggerComponent.Factory> loggerComponentFactoryProvider;
    private Provider<MessagingServiceSubcomponent.Factory> messagingServiceSubcomponentFactoryProvider;

    /**
     * Builds every binding in dependency order. Each create() call receives the provider
     * references as they are at that moment, so a provider must be assigned before any later line
     * passes it on. Otherwise the dependent factory receives null. contextProvider,
     * applicationProvider, sdkConfigProvider and analyticsSdkProvider are read here without being
     * assigned in this method, so they must already be set when it runs.
     */
    private void initialize(
            final ApplicationModule applicationModuleParam,
            final PreferenceModule preferenceModuleParam,
            final Application applicationParam) {
      // Each get() builds a new subcomponent factory bound to this component. The same pattern
      // repeats for every activity, the receiver, the logger and the messaging service below.
      mainActivitySubcomponentFactoryProvider = new Provider<MainActivitySubcomponent.Factory>() {
        @Override
        public MainActivitySubcomponent.Factory get() {
          return new MainActivitySubcomponentFactory(AppComponentImpl.getParentComponent(AppComponentImpl.this));
        }
      };
      splashActivitySubcomponentFactoryProvider = new Provider<SplashActivitySubcomponent.Factory>() {
        @Override
        public SplashActivitySubcomponent.Factory get() {
          return new SplashActivitySubcomponentFactory(AppComponentImpl.getParentComponent(AppComponentImpl.this));
        }
      };
      loginActivitySubcomponentFactoryProvider = new Provider<LoginActivitySubcomponent.Factory>() {
        @Override
        public LoginActivitySubcomponent.Factory get() {
          return new LoginActivitySubcomponentFactory(AppComponentImpl.getParentComponent(AppComponentImpl.this));
        }
      };
      onboardingActivitySubcomponentFactoryProvider = new Provider<OnboardingActivitySubcomponent.Factory>() {
        @Override
        public OnboardingActivitySubcomponent.Factory get() {
          return new OnboardingActivitySubcomponentFactory(AppComponentImpl.getParentComponent(AppComponentImpl.this));
        }
      };
      tagSetupActivitySubcomponentFactoryProvider = new Provider<TagSetupActivitySubcomponent.Factory>() {
        @Override
        public TagSetupActivitySubcomponent.Factory get() {
          return new TagSetupActivitySubcomponentFactory(AppComponentImpl.getParentComponent(AppComponentImpl.this));
        }
      };
      tagDetailActivitySubcomponentFactoryProvider = new Provider<TagDetailActivitySubcomponent.Factory>() {
        @Override
        public TagDetailActivitySubcomponent.Factory get() {
          return new TagDetailActivitySubcomponentFactory(AppComponentImpl.getParentComponent(AppComponentImpl.this));
        }
      };
      settingsActivitySubcomponentFactoryProvider = new Provider<SettingsActivitySubcomponent.Factory>() {
        @Override
        public SettingsActivitySubcomponent.Factory get() {
          return new SettingsActivitySubcomponentFactory(AppComponentImpl.getParentComponent(AppComponentImpl.this));
        }
      };
      accountActivitySubcomponentFactoryProvider = new Provider<AccountActivitySubcomponent.Factory>() {
        @Override
        public AccountActivitySubcomponent.Factory get() {
          return new AccountActivitySubcomponentFactory(AppComponentImpl.getParentComponent(AppComponentImpl.this));
        }
      };
      mapActivitySubcomponentFactoryProvider = new Provider<MapActivitySubcomponent.Factory>() {
        @Override
        public MapActivitySubcomponent.Factory get() {
          return new MapActivitySubcomponentFactory(AppComponentImpl.getParentComponent(AppComponentImpl.this));
        }
      };
      locationHistoryActivitySubcomponentFactoryProvider = new Provider<LocationHistoryActivitySubcomponent.Factory>() {
        @Override
        public LocationHistoryActivitySubcomponent.Factory get() {
          return new LocationHistoryActivitySubcomponentFactory(AppComponentImpl.getParentComponent(AppComponentImpl.this));
        }
      };
      virtualBoundaryActivitySubcomponentFactoryProvider = new Provider<VirtualBoundaryActivitySubcomponent.Factory>() {
        @Override
        public VirtualBoundaryActivitySubcomponent.Factory get() {
          return new VirtualBoundaryActivitySubcomponentFactory(AppComponentImpl.getParentComponent(AppComponentImpl.this));
        }
      };
      notificationActivitySubcomponentFactoryProvider = new Provider<NotificationActivitySubcomponent.Factory>() {
        @Override
        public NotificationActivitySubcomponent.Factory get() {
          return new NotificationActivitySubcomponentFactory(AppComponentImpl.getParentComponent(AppComponentImpl.this));
        }
      };
      webViewActivitySubcomponentFactoryProvider = new Provider<WebViewActivitySubcomponent.Factory>() {
        @Override
        public WebViewActivitySubcomponent.Factory get() {
          return new WebViewActivitySubcomponentFactory(AppComponentImpl.getParentComponent(AppComponentImpl.this));
        }
      };
      permissionActivitySubcomponentFactoryProvider = new Provider<PermissionActivitySubcomponent.Factory>() {
        @Override
        public PermissionActivitySubcomponent.Factory get() {
          return new PermissionActivitySubcomponentFactory(AppComponentImpl.getParentComponent(AppComponentImpl.this));
        }
      };
      inviteActivitySubcomponentFactoryProvider = new Provider<InviteActivitySubcomponent.Factory>() {
        @Override
        public InviteActivitySubcomponent.Factory get() {
          return new InviteActivitySubcomponentFactory(AppComponentImpl.getParentComponent(AppComponentImpl.this));
        }
      };
      aboutActivitySubcomponentFactoryProvider = new Provider<AboutActivitySubcomponent.Factory>() {
        @Override
        public AboutActivitySubcomponent.Factory get() {
          return new AboutActivitySubcomponentFactory(AppComponentImpl.getParentComponent(AppComponentImpl.this));
        }
      };
      loggerComponentFactoryProvider = new Provider<com.pelvimex.sync_up_logger_sdk.LoggerComponent.Factory>() {
        @Override
        public com.pelvimex.sync_up_logger_sdk.LoggerComponent.Factory get() {
          // The logger component factory is bound to this component in the same way as the
          // activity subcomponent factories.
          return new LoggerComponentFactory(AppComponentImpl.getParentComponent(AppComponentImpl.this));
        }
      };
      messagingServiceSubcomponentFactoryProvider = new Provider<MessagingServiceSubcomponent.Factory>() {
        @Override
        public MessagingServiceSubcomponent.Factory get() {
          return new MessagingServiceSubcomponentFactory(AppComponentImpl.getParentComponent(AppComponentImpl.this));
        }
      };
      // SharedPreferences is memoized, so every UserDefaults shares one instance. UserDefaults
      // itself is unscoped and rebuilt on each get().
      userDefaultsProvider = session.UserDefaults_Factory.create(sharedPreferencesProvider = dagger.internal.DoubleCheck.provider(ApplicationModule_ProvideSharedPreferencesFactory.create(applicationModuleParam, contextProvider)));
      // Placeholder that breaks a dependency cycle. The auth token provider and auth model need
      // the platform API, and the platform API needs the OkHttp client built from them, so this
      // empty delegate is handed out first and filled in once the client exists. Calling get() on
      // it before the delegate is set throws, so nothing may resolve it during initialize().
      platformApiProvider = new dagger.internal.DelegateFactory<>();
      // The token provider receives platformApiProvider while it is still the empty delegate. This
      // is valid only because nothing calls get() before line 241 sets the delegate.
      authTokenProvider = com.pelvimex.sync_up_mobile_sdk.platformprovider.network.AuthTokenProvider_Factory.create(preferenceJsonStoreProvider = persistence.PreferenceJsonStore_Factory.create(contextProvider), platformApiProvider, sdkConfigProvider);
      session.ActivityTracker_Factory activityTrackerFactory = (session.ActivityTracker_Factory) (activityTrackerProvider = session.ActivityTracker_Factory.create(applicationProvider));
      // The concrete ActivityTracker_Factory is passed here, not the field. Both refer to the same
      // unscoped factory, so each AuthModel built gets a new ActivityTracker.
      authModelProvider = com.pelvimex.sync_up_mobile_sdk.loginprovider.login.AuthModel_Factory.create(userDefaultsProvider, applicationProvider, sdkConfigProvider, platformApiProvider, authTokenProvider, activityTrackerFactory);
      // SetFactory.builder(1, 0) means one single-element provider and no collection providers, so
      // the injected set of request signers holds exactly the one signer added here. Adding
      // another signer means raising the first count to match.
      dagger.internal.SetFactory requestSignersFactory = (dagger.internal.SetFactory) (requestSignersProvider = dagger.internal.SetFactory.builder(1, 0).addProvider(NetworkModule_ProvideRequestSignerFactory.create()).build());
      // One OkHttp client per component, memoized by DoubleCheck. The platform API, phone
      // location, tracker, core, API service and web content bindings all share it, along with its
      // auth, analytics and request-signing setup.
      Provider provider = okHttpClientProvider = dagger.internal.DoubleCheck.provider(sdkdi.SdkModule_ProvideOkHttpClientFactory.create(authModelProvider, analyticsSdkProvider, authTokenProvider, sdkConfigProvider, contextProvider, requestSignersFactory));
      // Closes the cycle opened by the empty DelegateFactory. It must come after
      // okHttpClientProvider is assigned, because the platform provider factory takes that client.
      // A DelegateFactory accepts its delegate only once, so this is the single place it may be
      // set. The DoubleCheck wrapper makes every earlier holder of platformApiProvider share one
      // platform API instance.
      dagger.internal.DelegateFactory.setDelegate(platformApiProvider, dagger.internal.DoubleCheck.provider(sdkdi.SdkModule_ProvidePlatformProviderFactory.create(provider, sdkConfigProvider, preferenceJsonStoreProvider, analyticsSdkProvider)));
      loginProvider = dagger.internal.DoubleCheck.provider(sdkdi.SdkModule_ProvideLoginProviderFactory.create(authModelProvider, analyticsSdkProvider));
      phoneLocationProvider = dagger.internal.DoubleCheck.provider(sdkdi.SdkModule_ProvidePhoneLocationProviderFactory.create(okHttpClientProvider, sdkConfigProvider));
      trackerProvider = dagger.internal.DoubleCheck.provider(sdkdi.SdkModule_ProvideTrackerProviderFactory.create(okHttpClientProvider, sdkConfigProvider, preferenceJsonStoreProvider, analyticsSdkProvider));
      Provider provider1 = coreProvider = dagger.internal.DoubleCheck.provider(sdkdi.SdkModule_ProvideCoreProviderFactory.create(okHttpClientProvider, sdkConfigProvider));
      // Only the facade is memoized. serviceDataProvider itself stays unscoped, so anything that
      // asks for ServiceDataProvider directly gets a new instance on each get(), while all
      // SdkFacade users share one.
      sdkFacadeProvider = dagger.internal.DoubleCheck.provider(serviceDataProvider = sdkdi.SdkModule_ProvideServiceDataFactory.create(loginProvider, platformApiProvider, phoneLocationProvider, trackerProvider, provider1));
      // The preference store is created and memoized inline, so appPreferencesProvider and
      // preferenceStoreProvider each resolve to one shared instance. The preference module
      // supplies both.
      Provider provider2 = appPreferencesProvider = dagger.internal.DoubleCheck.provider(PreferenceModule_ProvideAppPreferencesFactory.create(preferenceModuleParam,
              preferenceStoreProvider = dagger.internal.DoubleCheck.provider(PreferenceModule_ProvidePreferenceStoreFactory.create(preferenceModuleParam, contextProvider))));
      userRepositoryProvider = dagger.internal.DoubleCheck.provider(repository.UserRepository_Factory.create(platformApiProvider, loginProvider, sdkFacadeProvider, provider2));
      // The API service and the ApiDataService are both memoized. apiDataServiceProviderProvider,
      // the inner unscoped factory, still builds a new instance each time it is requested
      // directly.
      apiDataServiceProvider = dagger.internal.DoubleCheck.provider(apiDataServiceProviderProvider = com.valsaro.syncuptag.platformprovider.ApiDataServiceProvider_Factory.create(apiServiceProvider = dagger.internal.DoubleCheck.provider(ApplicationModule_ProvideApiServiceFactory.create(applicationModuleParam,
              okHttpClientProvider))));
      // GeocoderHelper is unscoped. Each LocationProvider and each location-history or boundary
      // view model that asks for one gets its own instance.
      geocoding.GeocoderHelper_Factory geocoderHelperFactory = (geocoding.GeocoderHelper_Factory) (geocoderHelperProvider = geocoding.GeocoderHelper_Factory.create(contextProvider));
      // LocationProvider is unscoped. The tag repository receives one instance when it is first
      // built, while view models requesting it get a new one each time.
      locationProvider = geo.LocationProvider_Factory.create(contextProvider, geocoderHelperFactory, appPreferencesProvider);
      // The boundary repository must be assigned before the tag repository, which takes it as a
      // dependency.
      Provider provider3 = boundaryRepositoryProvider = dagger.internal.DoubleCheck.provider(repository.BoundaryRepository_Factory.create(platformApiProvider, appPreferencesProvider));
      // Memoized, so every view model below shares one tag repository. It depends on the platform
      // API, data service, location, preferences and boundary repository assigned above.
      Provider provider4 = tagRepositoryProvider = dagger.internal.DoubleCheck.provider(repository.TagRepository_Factory.create(platformApiProvider, apiDataServiceProvider, locationProvider, appPreferencesProvider, provider3));
      // View model factories are unscoped, and each get() builds a new view model from the shared
      // repositories. Keeping a view model across configuration changes is left to whoever
      // requests it.
      homeViewModelProvider = com.valsaro.syncuptag.viewmodel.HomeViewModel_Factory.create(applicationProvider, userRepositoryProvider, provider4, boundaryRepositoryProvider, locationProvider, appPreferencesProvider);
      faqViewModelProvider = com.valsaro.syncuptag.viewmodel.FaqViewModel_Factory.create(applicationProvider);
      settingsRepositoryProvider = dagger.internal.DoubleCheck.provider(repository.SettingsRepository_Factory.create(platformApiProvider, appPreferencesProvider));
      Provider provider5 = preferenceRepositoryProvider = dagger.internal.DoubleCheck.provider(repository.PreferenceRepository_Factory.create(appPreferencesProvider));
      mainViewModelProvider = com.valsaro.syncuptag.viewmodel.MainViewModel_Factory.create(applicationProvider, tagRepositoryProvider, settingsRepositoryProvider, userRepositoryProvider, provider5, appPreferencesProvider);
      welcomeViewModelProvider = WelcomeViewModel_Factory.create(applicationProvider, appPreferencesProvider);
      profileViewModelProvider = com.valsaro.syncuptag.viewmodel.ProfileViewModel_Factory.create(applicationProvider, userRepositoryProvider);
      onboardingViewModelProvider = com.valsaro.syncuptag.viewmodel.OnboardingViewModel_Factory.create(applicationProvider);
      tagListViewModelProvider = com.valsaro.syncuptag.viewmodel.TagListViewModel_Factory.create(applicationProvider, tagRepositoryProvider, userRepositoryProvider);
      notificationSettingsViewModelProvider = NotificationSettingsViewModel_Factory.create(applicationProvider);
      helpViewModelProvider = com.valsaro.syncuptag.viewmodel.HelpViewModel_Factory.create(applicationProvider);
      // The invite repository must be assigned before the tag detail, sharing, invite setup and
      // invite accept view models that take it.
      Provider provider6 = inviteRepositoryProvider = dagger.internal.DoubleCheck.provider(repository.InviteRepository_Factory.create(platformApiProvider));
      tagDetailViewModelProvider = com.valsaro.syncuptag.viewmodel.TagDetailViewModel_Factory.create(applicationProvider, tagRepositoryProvider, preferenceRepositoryProvider, boundaryRepositoryProvider, userRepositoryProvider, settingsRepositoryProvider, provider6, appPreferencesProvider);
      tagNameViewModelProvider = com.valsaro.syncuptag.viewmodel.TagNameViewModel_Factory.create(applicationProvider, userRepositoryProvider, tagRepositoryProvider);
      tagMapViewModelProvider = TagMapViewModel_Factory.create(applicationProvider, tagRepositoryProvider, boundaryRepositoryProvider, locationProvider, appPreferencesProvider);
      manageAccountViewModelProvider = ManageAccountViewModel_Factory.create(applicationProvider, userRepositoryProvider);
      legalViewModelProvider = com.valsaro.syncuptag.viewmodel.LegalViewModel_Factory.create(applicationProvider);
      boundaryListViewModelProvider = com.valsaro.syncuptag.viewmodel.BoundaryListViewModel_Factory.create(applicationProvider, boundaryRepositoryProvider, tagRepositoryProvider, appPreferencesProvider);
      tagSettingsViewModelProvider = TagSettingsViewModel_Factory.create(applicationProvider, tagRepositoryProvider, appPreferencesProvider);
      pairingIntroViewModelProvider = com.valsaro.syncuptag.viewmodel.PairingIntroViewModel_Factory.create(applicationProvider);
      sharingViewModelProvider = com.valsaro.syncuptag.viewmodel.SharingViewModel_Factory.create(applicationProvider, inviteRepositoryProvider, userRepositoryProvider, appPreferencesProvider);
      tagAlertsViewModelProvider = com.valsaro.syncuptag.viewmodel.TagAlertsViewModel_Factory.create(applicationProvider, tagRepositoryProvider, boundaryRepositoryProvider, userRepositoryProvider, appPreferencesProvider);
      // mainViewModelProvider is unscoped, so each PairingViewModel receives a fresh
      // MainViewModel. That instance is separate from any other obtained from the same provider.
      pairingViewModelProvider = com.valsaro.syncuptag.viewmodel.PairingViewModel_Factory.create(applicationProvider, settingsRepositoryProvider, mainViewModelProvider, tagRepositoryProvider);
      pairingSuccessViewModelProvider = com.valsaro.syncuptag.viewmodel.PairingSuccessViewModel_Factory.create(applicationProvider);
      deviceSetupViewModelProvider = com.valsaro.syncuptag.viewmodel.DeviceSetupViewModel_Factory.create(applicationProvider);
      tagTypeViewModelProvider = com.valsaro.syncuptag.viewmodel.TagTypeViewModel_Factory.create(applicationProvider, tagRepositoryProvider, userRepositoryProvider);
      presetTagTypeViewModelProvider = com.valsaro.syncuptag.viewmodel.PresetTagTypeViewModel_Factory.create(applicationProvider);
      cameraPermissionViewModelProvider = com.valsaro.syncuptag.viewmodel.CameraPermissionViewModel_Factory.create(applicationProvider);
      termsViewModelProvider = com.valsaro.syncuptag.viewmodel.TermsViewModel_Factory.create(applicationProvider, userRepositoryProvider);
      toggleViewModelProvider = ToggleViewModel_Factory.create(applicationProvider);
      notificationToggleViewModelProvider = com.valsaro.syncuptag.viewmodel.NotificationToggleViewModel_Factory.create(applicationProvider, userRepositoryProvider);
      lightSensorViewModelProvider = com.valsaro.syncuptag.viewmodel.LightSensorViewModel_Factory.create(applicationProvider, appPreferencesProvider, userRepositoryProvider);
      pushNotificationViewModelProvider = com.valsaro.syncuptag.viewmodel.PushNotificationViewModel_Factory.create(applicationProvider, userRepositoryProvider);
      lightSensorSettingsViewModelProvider = com.valsaro.syncuptag.viewmodel.LightSensorSettingsViewModel_Factory.create(applicationProvider, tagRepositoryProvider, userRepositoryProvider);
      inviteSetupViewModelProvider = com.valsaro.syncuptag.viewmodel.InviteSetupViewModel_Factory.create(applicationProvider, userRepositoryProvider, tagRepositoryProvider, inviteRepositoryProvider);
      accountViewModelProvider = com.valsaro.syncuptag.viewmodel.AccountViewModel_Factory.create(applicationProvider, userRepositoryProvider);
      inviteAcceptViewModelProvider = InviteAcceptViewModel_Factory.create(applicationProvider, userRepositoryProvider, tagRepositoryProvider, inviteRepositoryProvider);
      fcmRegistrationViewModelProvider = com.valsaro.syncuptag.viewmodel.FcmRegistrationViewModel_Factory.create(applicationProvider, userRepositoryProvider);
      tagInfoViewModelProvider = com.valsaro.syncuptag.viewmodel.TagInfoViewModel_Factory.create(applicationProvider, tagRepositoryProvider, userRepositoryProvider, appPreferencesProvider);
      webContentViewModelProvider = com.valsaro.syncuptag.viewmodel.WebContentViewModel_Factory.create(applicationProvider, okHttpClientProvider);
      loginViewModelProvider = com.valsaro.syncuptag.viewmodel.LoginViewModel_Factory.create(applicationProvider, userRepositoryProvider);
      bluetoothViewModelProvider = com.valsaro.syncuptag.viewmodel.BluetoothViewModel_Factory.create(applicationProvider);
      permissionsViewModelProvider = com.valsaro.syncuptag.viewmodel.PermissionsViewModel_Factory.create(applicationProvider);
      batteryViewModelProvider = com.valsaro.syncuptag.viewmodel.BatteryViewModel_Factory.create(applicationProvider);
      emptyStateViewModelProvider = com.valsaro.syncuptag.viewmodel.EmptyStateViewModel_Factory.create(applicationProvider);
      errorViewModelProvider = com.valsaro.syncuptag.viewmodel.ErrorViewModel_Factory.create(applicationProvider);
      // Assigned just before the location history view model, its only consumer in this method.
      Provider provider7 = locationHistoryRepositoryProvider = dagger.internal.DoubleCheck.provider(repository.LocationHistoryRepository_Factory.create(platformApiProvider));
      locationHistoryViewModelProvider = com.valsaro.syncuptag.viewmodel.LocationHistoryViewModel_Factory.create(applicationProvider, appPreferencesProvider, provider7, tagRepositoryProvider, boundaryRepositoryProvider, geocoderHelperProvider);
      locationHistoryItemViewModelProvider = com.valsaro.syncuptag.viewmodel.LocationHistoryItemViewModel_Factory.create(applicationProvider, appPreferencesProvider, geocoderHelperProvider);
      virtualBoundaryViewModelProvider = VirtualBoundaryViewModel_Factory.create(applicationProvider, boundaryRepositoryProvider, tagRepositoryProvider, geocoderHelperProvider);
      virtualBoundaryEditViewModelProvider = VirtualBoundaryEditViewModel_Factory.create(applicationProvider);
      virtualBoundaryCreateViewModelProvider = VirtualBoundaryCreateViewModel_Factory.create(applicationProvider);
      vbAdjustViewModelProvider = VbAdjustViewModel_Factory.create(applicationProvider);
      virtualBoundaryListViewModelProvider = VirtualBoundaryListViewModel_Factory.create(applicationProvider, tagRepositoryProvider);
      virtualBoundaryConfirmDetailsViewModelProvider = VirtualBoundaryConfirmDetailsViewModel_Factory.create(applicationProvider);
      appSettingsViewModelProvider = com.valsaro.syncuptag.viewmodel.AppSettingsViewModel_Factory.create(applicationProvider, appPreferencesProvider);
    }
  }
}
