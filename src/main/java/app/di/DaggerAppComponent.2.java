package app.di;

import android.app.Application;
import android.content.Context;
import com.pelvimex.sync_up_analytics_sdk.AnalyticsTracker;
import com.pelvimex.sync_up_logger_sdk.roomdb.SyncUpLoggerDb;
import com.valsaro.syncuptag.dagger.ApplicationModule;
import com.valsaro.syncuptag.dagger.PreferenceModule;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import logging.LoggerDao;
import app.login.LoginSettings;

/**
 * Final holder for the app component implementation; the outer class itself has no fields.
 */
public final class DaggerAppComponent {

  /**
   * Static nested class, so an instance keeps no hidden reference to an enclosing
   * DaggerAppComponent object. The only link back to the component is the explicit
   * appComponentImpl field. All provider fields stay null until initialize assigns them.
   */
  private static final class AppComponentImpl implements AppComponent {
    /**
     * Assigned inside the argument list of the analytics binding rather than by its own statement.
     * It is still set before analyticsSdkProvider, because Java evaluates the arguments before the
     * enclosing call completes. Both bindings then share the same cached config provider.
     */
    private Provider<LoginSettings> sdkClientProvider;
    private Provider<AnalyticsTracker> analyticsSdkProvider;
    /**
     * Shares its name with the initialize parameter. Inside initialize the parameter shadows the
     * field, so the field is always reached there through this.application.
     */
    private Provider<Application> application;
    private Provider<SyncUpLoggerDb> loggerDb;
    private Provider<LoggerDao> loggerDaoProvider;
    private Provider<Context> context;
    /**
     * From here down there is one factory provider per activity or fragment, each filled in
     * initialize without caching.
     */
    private Provider<LoginActivitySubcomponent.Factory> loginActivityInjector;
    private Provider<MainActivitySubcomponent.Factory> mainActivityInjector;
    private Provider<BaseActivitySubcomponent.Factory> baseActivityInjector;
    private Provider<ErrorTagActivitySubcomponent.Factory> errorTagActivityInjector;
    private Provider<NoInternetActivitySubcomponent.Factory> noInternetActivityInjector;
    private Provider<CreateGeoFenceActivitySubcomponent.Factory> createGeoFenceActivityInjector;
    private Provider<CreateVirtualBoundaryActivitySubcomponent.Factory> createVirtualBoundaryActivityInjector;
    private Provider<LocationHistoryActivitySubcomponent.Factory> locationHistoryActivityInjector;
    private Provider<SyncUpCarouselActivitySubcomponent.Factory> syncUpCarouselActivityInjector;
    private Provider<SplashFragmentSubcomponent.Factory> splashFragmentInjector;
    private Provider<WelcomeScreenFragmentSubcomponent.Factory> welcomeScreenFragmentInjector;
    private Provider<LocationPermissionFragmentSubcomponent.Factory> locationPermissionFragmentInjector;
    private Provider<PushNotificationPermissionFragmentSubcomponent.Factory> pushNotificationPermissionFragmentInjector;
    private Provider<AddDeviceFragmentSubcomponent.Factory> addDeviceFragmentInjector;
    private Provider<OnBoardingTabFragmentSubcomponent.Factory> onBoardingTabFragmentInjector;
    private Provider<TourAnimationFragmentSubcomponent.Factory> tourAnimationFragmentInjector;
    private Provider<MapsFragmentSubcomponent.Factory> mapsFragmentInjector;
    private Provider<ScanFragmentSubcomponent.Factory> scanFragmentInjector;
    private Provider<InviteCodeScanFragmentSubcomponent.Factory> inviteCodeScanFragmentInjector;
    private Provider<InviteCodeErrorFragmentSubcomponent.Factory> inviteCodeErrorFragmentInjector;
    private Provider<DeviceSharingErrorFragmentSubcomponent.Factory> deviceSharingErrorFragmentInjector;
    private Provider<DeviceSharingWithErrorFragmentSubcomponent.Factory> deviceSharingWithErrorFragmentInjector;
    private Provider<InternetErrorFragmentSubcomponent.Factory> internetErrorFragmentInjector;
    private Provider<ManualEntryFragmentSubcomponent.Factory> manualEntryFragmentInjector;
    private Provider<TagActivationFragmentSubcomponent.Factory> tagActivationFragmentInjector;
    private Provider<LufAdvanceSettingsFragmentSubcomponent.Factory> lufAdvanceSettingsFragmentInjector;
    private Provider<GeoFenceListFragmentSubcomponent.Factory> geoFenceListFragmentInjector;
    private Provider<ImeiOnboardingErrorFragmentSubcomponent.Factory> imeiOnboardingErrorFragmentInjector;
    private Provider<AccountErrorFragmentSubcomponent.Factory> accountErrorFragmentInjector;
    private Provider<DeviceSharingFragmentSubcomponent.Factory> deviceSharingFragmentInjector;
    private Provider<SyncUpCarouselFragmentSubcomponent.Factory> syncUpCarouselFragmentInjector;
    private Provider<TagListFragmentSubcomponent.Factory> tagListFragmentInjector;
    private Provider<SafeZoneFragmentSubcomponent.Factory> safeZoneFragmentInjector;
    private Provider<TagDetailsDialogFragmentSubcomponent.Factory> tagDetailsDialogFragmentInjector;
    private Provider<EditPhotoFragmentSubcomponent.Factory> editPhotoFragmentInjector;
    private Provider<PersonalizeIconFragmentSubcomponent.Factory> personalizeIconFragmentInjector;
    private Provider<EditGeoFenceFragmentSubcomponent.Factory> editGeoFenceFragmentInjector;
    private Provider<CreateVbConfirmHistoryDetailsFragmentSubcomponent.Factory> createVbConfirmHistoryDetailsFragmentInjector;
    private Provider<NotificationFragmentSubcomponent.Factory> notificationFragmentInjector;
    private Provider<CameraPermissionDeniedFragmentSubcomponent.Factory> cameraPermissionDeniedFragmentInjector;
    private Provider<CreateGeoFenceFragmentSubcomponent.Factory> createGeoFenceFragmentInjector;
    private Provider<CreateGeoFenceConfirmFragmentSubcomponent.Factory> createGeoFenceConfirmFragmentInjector;
    private Provider<MoreFragmentSubcomponent.Factory> moreFragmentInjector;
    private Provider<EditAddressDetailsFragmentSubcomponent.Factory> editAddressDetailsFragmentInjector;
    private Provider<DeviceSettingFragmentSubcomponent.Factory> deviceSettingFragmentInjector;
    private Provider<DeviceSetupModeFragmentSubcomponent.Factory> deviceSetupModeFragmentInjector;
    private Provider<AppUpToDateDialogFragmentSubcomponent.Factory> appUpToDateDialogFragmentInjector;
    private Provider<SettingsBioLoginFragmentSubcomponent.Factory> settingsBioLoginFragmentInjector;
    private Provider<NotificationSettingsFragmentSubcomponent.Factory> notificationSettingsFragmentInjector;
    private Provider<LowBatterySettingsFragmentSubcomponent.Factory> lowBatterySettingsFragmentInjector;
    private Provider<LightSensorSettingsFragmentSubcomponent.Factory> lightSensorSettingsFragmentInjector;
    private Provider<DeviceOfflineSettingsFragmentSubcomponent.Factory> deviceOfflineSettingsFragmentInjector;
    private Provider<WebViewFragmentSubcomponent.Factory> webViewFragmentInjector;
    private Provider<AboutFragmentSubcomponent.Factory> aboutFragmentInjector;
    private Provider<LogoutDialogFragmentSubcomponent.Factory> logoutDialogFragmentInjector;
    private Provider<LoginFragmentSubcomponent.Factory> loginFragmentInjector;
    private Provider<TermsFragmentSubcomponent.Factory> termsFragmentInjector;
    private Provider<TermsErrorFragmentSubcomponent.Factory> termsErrorFragmentInjector;
    private Provider<TagAdvanceSettingsFragmentSubcomponent.Factory> tagAdvanceSettingsFragmentInjector;
    private Provider<DeviceProfileFragmentSubcomponent.Factory> deviceProfileFragmentInjector;
    private Provider<TagDetailsInfoPadFragmentSubcomponent.Factory> tagDetailsInfoPadFragmentInjector;
    private Provider<VbDetailsFragmentSubcomponent.Factory> vbDetailsFragmentInjector;
    private Provider<LocationHistoryFragmentSubcomponent.Factory> locationHistoryFragmentInjector;
    private Provider<InviteCodeScanSettingsFragmentSubcomponent.Factory> inviteCodeScanSettingsFragmentInjector;
    private Provider<LocationHistoryInfoPadFragmentSubcomponent.Factory> locationHistoryInfoPadFragmentInjector;
    private Provider<LocationMapsFragmentSubcomponent.Factory> locationMapsFragmentInjector;
    private Provider<CreateVbConfirmHistoryMapFragmentSubcomponent.Factory> createVbConfirmHistoryMapFragmentInjector;
    private Provider<GeoFenceTagDetailsDialogFragmentSubcomponent.Factory> geoFenceTagDetailsDialogFragmentInjector;
    private Provider<CreateVbConfirmDetailsFragmentSubcomponent.Factory> createVbConfirmDetailsFragmentInjector;
    private Provider<SprintUserScreenFragmentSubcomponent.Factory> sprintUserScreenFragmentInjector;
    private Provider<ShareTagFragmentSubcomponent.Factory> shareTagFragmentInjector;
    private Provider<ShareTagInfoPadFragmentSubcomponent.Factory> shareTagInfoPadFragmentInjector;
    private Provider<ShareNamingCodeFragmentSubcomponent.Factory> shareNamingCodeFragmentInjector;
    private Provider<PresetTagTypeSettingsFragmentSubcomponent.Factory> presetTagTypeSettingsFragmentInjector;
    private Provider<SecondaryUserManualEntryFragmentSubcomponent.Factory> secondaryUserManualEntryFragmentInjector;
    private Provider<InviteCodeOnBoardingTabFragmentSubcomponent.Factory> inviteCodeOnBoardingTabFragmentInjector;
    private Provider<CustomerSupportFragmentSubcomponent.Factory> customerSupportFragmentInjector;
    private Provider<AccountSettingFragmentSubcomponent.Factory> accountSettingFragmentInjector;
    private Provider<MotionAlertFragmentSubcomponent.Factory> motionAlertFragmentInjector;
    private Provider<DeviceSharingWithFragmentSubcomponent.Factory> deviceSharingWithFragmentInjector;
    private Provider<RequestPermissionFragmentSubcomponent.Factory> requestPermissionFragmentInjector;
    private Provider<ProductCarouselFragmentSubcomponent.Factory> productCarouselFragmentInjector;
    private Provider<AppUpdateDialogFragmentSubcomponent.Factory> appUpdateDialogFragmentInjector;
    private Provider<GenericFragmentSubcomponent.Factory> genericFragmentInjector;
    private Provider<TemperatureSettingsFragmentSubcomponent.Factory> temperatureSettingsFragmentInjector;
    private Provider<TemperatureAnimationFragmentSubcomponent.Factory> temperatureAnimationFragmentInjector;
    private Provider<AboutSOSFragmentSubcomponent.Factory> aboutSOSFragmentInjector;
    private Provider<AboutGuestSharingFragmentSubcomponent.Factory> aboutGuestSharingFragmentInjector;
    private Provider<AboutLightSensorFragmentSubcomponent.Factory> aboutLightSensorFragmentInjector;
    private Provider<AboutLocationHistoryFragmentSubcomponent.Factory> aboutLocationHistoryFragmentInjector;
    private Provider<AboutMotionAlertFragmentSubcomponent.Factory> aboutMotionAlertFragmentInjector;
    private Provider<AboutTrackingModeFragmentSubcomponent.Factory> aboutTrackingModeFragmentInjector;
    private Provider<PresetTagTypeBannerFragmentSubcomponent.Factory> presetTagTypeBannerFragmentInjector;
    private Provider<PresetTagTypeFragmentSubcomponent.Factory> presetTagTypeFragmentInjector;
    /**
     * Alias for this, kept in a field so the anonymous Provider classes can pass the outer
     * component to each factory. Inside an anonymous class, a plain this refers to the Provider
     * instead. Field initializers run before any constructor body, so the alias is already set
     * whenever initialize runs.
     */
    private final AppComponentImpl appComponentImpl = this;

    // Each injector provider hands out a new subcomponent factory bound to this component.
    private void initialize(ApplicationModule applicationModuleParam,
        PreferenceModule preferenceModuleParam, Application application) {
      // Order matters only among the first five bindings. The DAO needs the database, the database
      // and context need the application provider, and analytics needs the config provider.
      // DoubleCheck wraps each one so its factory runs at most once per component, on the first
      // get(). Later calls from any thread return that same object. For example, two screens
      // asking for the analytics tracker share one instance, and the config factory behind it is
      // also invoked only once. If a factory throws, nothing is cached, so the next get() runs it
      // again.
      this.analyticsSdkProvider = DoubleCheck.provider(
          AnalyticsSdkFactory.create(applicationModuleParam,
          sdkClientProvider = DoubleCheck.provider(AppConfigFactory.create(applicationModuleParam))));
      // Wraps the Application handed to initialize, and no factory runs here, so get() always
      // returns that exact object. This must come before the database and context bindings, which
      // take the field's current value when they are created. If it were assigned after them, they
      // would be handed null.
      this.application = InstanceFactory.create(application);
      // this.application is the Provider field, not the Application parameter of the same name.
      // Without the qualifier, the raw parameter would be passed instead of the provider. The
      // database object itself is built lazily, on the first get(), and then kept for the life of
      // the component.
      this.loggerDb = DoubleCheck.provider(com.pelvimex.sync_up_logger_sdk.SyncUpLoggerDbFactory.create(this.application));
      // Built from the cached database provider, so any database it draws from loggerDb is the
      // single shared instance. The DAO is cached as well, so repeated requests return one DAO
      // object.
      this.loggerDaoProvider = DoubleCheck.provider(com.pelvimex.sync_up_logger_sdk.LoggerDaoFactory.create(loggerDb));
      // Needs both the module and the application provider, which is why it follows the
      // application binding. Like the database, it is built on first use, and the context factory
      // runs at most once per component.
      this.context = DoubleCheck.provider(ApplicationContextFactory.create(applicationModuleParam, this.application));
      // Unlike the bindings above, these providers are not wrapped in DoubleCheck, so every get()
      // allocates a new factory. Two calls never return the same object, and state held in one
      // factory is not seen through the next get(). Creating these providers touches no other
      // field, so their relative order has no effect.
      this.loginActivityInjector = new Provider<LoginActivitySubcomponent.Factory>() {
        @Override
        public LoginActivitySubcomponent.Factory get() {
          // appComponentImpl is passed rather than this, because inside this anonymous class this
          // is the Provider, not the component the factory expects.
          return new LoginActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.mainActivityInjector = new Provider<MainActivitySubcomponent.Factory>() {
        @Override
        public MainActivitySubcomponent.Factory get() {
          return new MainActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.baseActivityInjector = new Provider<BaseActivitySubcomponent.Factory>() {
        @Override
        public BaseActivitySubcomponent.Factory get() {
          return new BaseActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.errorTagActivityInjector = new Provider<ErrorTagActivitySubcomponent.Factory>() {
        @Override
        public ErrorTagActivitySubcomponent.Factory get() {
          return new ErrorTagActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.noInternetActivityInjector = new Provider<NoInternetActivitySubcomponent.Factory>() {
        @Override
        public NoInternetActivitySubcomponent.Factory get() {
          return new NoInternetActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.createGeoFenceActivityInjector = new Provider<CreateGeoFenceActivitySubcomponent.Factory>() {
        @Override
        public CreateGeoFenceActivitySubcomponent.Factory get() {
          return new CreateGeoFenceActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.createVirtualBoundaryActivityInjector = new Provider<CreateVirtualBoundaryActivitySubcomponent.Factory>() {
        @Override
        public CreateVirtualBoundaryActivitySubcomponent.Factory get() {
          return new CreateVirtualBoundaryActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.locationHistoryActivityInjector = new Provider<LocationHistoryActivitySubcomponent.Factory>() {
        @Override
        public LocationHistoryActivitySubcomponent.Factory get() {
          return new LocationHistoryActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.syncUpCarouselActivityInjector = new Provider<SyncUpCarouselActivitySubcomponent.Factory>() {
        @Override
        public SyncUpCarouselActivitySubcomponent.Factory get() {
          return new SyncUpCarouselActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // Fragment injectors start here and follow the same uncached pattern as the activity ones.
      // Each fragment factory receives only this component, not any activity subcomponent.
      this.splashFragmentInjector = new Provider<SplashFragmentSubcomponent.Factory>() {
        @Override
        public SplashFragmentSubcomponent.Factory get() {
          return new SplashFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.welcomeScreenFragmentInjector = new Provider<WelcomeScreenFragmentSubcomponent.Factory>() {
        @Override
        public WelcomeScreenFragmentSubcomponent.Factory get() {
          return new WelcomeScreenFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.locationPermissionFragmentInjector = new Provider<LocationPermissionFragmentSubcomponent.Factory>() {
        @Override
        public LocationPermissionFragmentSubcomponent.Factory get() {
          return new LocationPermissionFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.pushNotificationPermissionFragmentInjector = new Provider<PushNotificationPermissionFragmentSubcomponent.Factory>() {
        @Override
        public PushNotificationPermissionFragmentSubcomponent.Factory get() {
          return new PushNotificationPermissionFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.addDeviceFragmentInjector = new Provider<AddDeviceFragmentSubcomponent.Factory>() {
        @Override
        public AddDeviceFragmentSubcomponent.Factory get() {
          return new AddDeviceFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.onBoardingTabFragmentInjector = new Provider<OnBoardingTabFragmentSubcomponent.Factory>() {
        @Override
        public OnBoardingTabFragmentSubcomponent.Factory get() {
          return new OnBoardingTabFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.tourAnimationFragmentInjector = new Provider<TourAnimationFragmentSubcomponent.Factory>() {
        @Override
        public TourAnimationFragmentSubcomponent.Factory get() {
          return new TourAnimationFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.mapsFragmentInjector = new Provider<MapsFragmentSubcomponent.Factory>() {
        @Override
        public MapsFragmentSubcomponent.Factory get() {
          return new MapsFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.scanFragmentInjector = new Provider<ScanFragmentSubcomponent.Factory>() {
        @Override
        public ScanFragmentSubcomponent.Factory get() {
          return new ScanFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.inviteCodeScanFragmentInjector = new Provider<InviteCodeScanFragmentSubcomponent.Factory>() {
        @Override
        public InviteCodeScanFragmentSubcomponent.Factory get() {
          return new InviteCodeScanFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.inviteCodeErrorFragmentInjector = new Provider<InviteCodeErrorFragmentSubcomponent.Factory>() {
        @Override
        public InviteCodeErrorFragmentSubcomponent.Factory get() {
          return new InviteCodeErrorFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.deviceSharingErrorFragmentInjector = new Provider<DeviceSharingErrorFragmentSubcomponent.Factory>() {
        @Override
        public DeviceSharingErrorFragmentSubcomponent.Factory get() {
          return new DeviceSharingErrorFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.deviceSharingWithErrorFragmentInjector = new Provider<DeviceSharingWithErrorFragmentSubcomponent.Factory>() {
        @Override
        public DeviceSharingWithErrorFragmentSubcomponent.Factory get() {
          return new DeviceSharingWithErrorFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.internetErrorFragmentInjector = new Provider<InternetErrorFragmentSubcomponent.Factory>() {
        @Override
        public InternetErrorFragmentSubcomponent.Factory get() {
          return new InternetErrorFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.manualEntryFragmentInjector = new Provider<ManualEntryFragmentSubcomponent.Factory>() {
        @Override
        public ManualEntryFragmentSubcomponent.Factory get() {
          return new ManualEntryFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.tagActivationFragmentInjector = new Provider<TagActivationFragmentSubcomponent.Factory>() {
        @Override
        public TagActivationFragmentSubcomponent.Factory get() {
          return new TagActivationFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.lufAdvanceSettingsFragmentInjector = new Provider<LufAdvanceSettingsFragmentSubcomponent.Factory>() {
        @Override
        public LufAdvanceSettingsFragmentSubcomponent.Factory get() {
          return new LufAdvanceSettingsFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.geoFenceListFragmentInjector = new Provider<GeoFenceListFragmentSubcomponent.Factory>() {
        @Override
        public GeoFenceListFragmentSubcomponent.Factory get() {
          return new GeoFenceListFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.imeiOnboardingErrorFragmentInjector = new Provider<ImeiOnboardingErrorFragmentSubcomponent.Factory>() {
        @Override
        public ImeiOnboardingErrorFragmentSubcomponent.Factory get() {
          return new ImeiOnboardingErrorFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.accountErrorFragmentInjector = new Provider<AccountErrorFragmentSubcomponent.Factory>() {
        @Override
        public AccountErrorFragmentSubcomponent.Factory get() {
          return new AccountErrorFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.deviceSharingFragmentInjector = new Provider<DeviceSharingFragmentSubcomponent.Factory>() {
        @Override
        public DeviceSharingFragmentSubcomponent.Factory get() {
          return new DeviceSharingFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.syncUpCarouselFragmentInjector = new Provider<SyncUpCarouselFragmentSubcomponent.Factory>() {
        @Override
        public SyncUpCarouselFragmentSubcomponent.Factory get() {
          return new SyncUpCarouselFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.tagListFragmentInjector = new Provider<TagListFragmentSubcomponent.Factory>() {
        @Override
        public TagListFragmentSubcomponent.Factory get() {
          return new TagListFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.safeZoneFragmentInjector = new Provider<SafeZoneFragmentSubcomponent.Factory>() {
        @Override
        public SafeZoneFragmentSubcomponent.Factory get() {
          return new SafeZoneFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.tagDetailsDialogFragmentInjector = new Provider<TagDetailsDialogFragmentSubcomponent.Factory>() {
        @Override
        public TagDetailsDialogFragmentSubcomponent.Factory get() {
          return new TagDetailsDialogFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.editPhotoFragmentInjector = new Provider<EditPhotoFragmentSubcomponent.Factory>() {
        @Override
        public EditPhotoFragmentSubcomponent.Factory get() {
          return new EditPhotoFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.personalizeIconFragmentInjector = new Provider<PersonalizeIconFragmentSubcomponent.Factory>() {
        @Override
        public PersonalizeIconFragmentSubcomponent.Factory get() {
          return new PersonalizeIconFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.editGeoFenceFragmentInjector = new Provider<EditGeoFenceFragmentSubcomponent.Factory>() {
        @Override
        public EditGeoFenceFragmentSubcomponent.Factory get() {
          return new EditGeoFenceFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.createVbConfirmHistoryDetailsFragmentInjector = new Provider<CreateVbConfirmHistoryDetailsFragmentSubcomponent.Factory>() {
        @Override
        public CreateVbConfirmHistoryDetailsFragmentSubcomponent.Factory get() {
          return new CreateVbConfirmHistoryDetailsFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.notificationFragmentInjector = new Provider<NotificationFragmentSubcomponent.Factory>() {
        @Override
        public NotificationFragmentSubcomponent.Factory get() {
          return new NotificationFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.cameraPermissionDeniedFragmentInjector = new Provider<CameraPermissionDeniedFragmentSubcomponent.Factory>() {
        @Override
        public CameraPermissionDeniedFragmentSubcomponent.Factory get() {
          return new CameraPermissionDeniedFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.createGeoFenceFragmentInjector = new Provider<CreateGeoFenceFragmentSubcomponent.Factory>() {
        @Override
        public CreateGeoFenceFragmentSubcomponent.Factory get() {
          return new CreateGeoFenceFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.createGeoFenceConfirmFragmentInjector = new Provider<CreateGeoFenceConfirmFragmentSubcomponent.Factory>() {
        @Override
        public CreateGeoFenceConfirmFragmentSubcomponent.Factory get() {
          return new CreateGeoFenceConfirmFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.moreFragmentInjector = new Provider<MoreFragmentSubcomponent.Factory>() {
        @Override
        public MoreFragmentSubcomponent.Factory get() {
          return new MoreFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.editAddressDetailsFragmentInjector = new Provider<EditAddressDetailsFragmentSubcomponent.Factory>() {
        @Override
        public EditAddressDetailsFragmentSubcomponent.Factory get() {
          return new EditAddressDetailsFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.deviceSettingFragmentInjector = new Provider<DeviceSettingFragmentSubcomponent.Factory>() {
        @Override
        public DeviceSettingFragmentSubcomponent.Factory get() {
          return new DeviceSettingFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.deviceSetupModeFragmentInjector = new Provider<DeviceSetupModeFragmentSubcomponent.Factory>() {
        @Override
        public DeviceSetupModeFragmentSubcomponent.Factory get() {
          return new DeviceSetupModeFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.appUpToDateDialogFragmentInjector = new Provider<AppUpToDateDialogFragmentSubcomponent.Factory>() {
        @Override
        public AppUpToDateDialogFragmentSubcomponent.Factory get() {
          return new AppUpToDateDialogFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.settingsBioLoginFragmentInjector = new Provider<SettingsBioLoginFragmentSubcomponent.Factory>() {
        @Override
        public SettingsBioLoginFragmentSubcomponent.Factory get() {
          return new SettingsBioLoginFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.notificationSettingsFragmentInjector = new Provider<NotificationSettingsFragmentSubcomponent.Factory>() {
        @Override
        public NotificationSettingsFragmentSubcomponent.Factory get() {
          return new NotificationSettingsFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.lowBatterySettingsFragmentInjector = new Provider<LowBatterySettingsFragmentSubcomponent.Factory>() {
        @Override
        public LowBatterySettingsFragmentSubcomponent.Factory get() {
          return new LowBatterySettingsFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.lightSensorSettingsFragmentInjector = new Provider<LightSensorSettingsFragmentSubcomponent.Factory>() {
        @Override
        public LightSensorSettingsFragmentSubcomponent.Factory get() {
          return new LightSensorSettingsFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.deviceOfflineSettingsFragmentInjector = new Provider<DeviceOfflineSettingsFragmentSubcomponent.Factory>() {
        @Override
        public DeviceOfflineSettingsFragmentSubcomponent.Factory get() {
          return new DeviceOfflineSettingsFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.webViewFragmentInjector = new Provider<WebViewFragmentSubcomponent.Factory>() {
        @Override
        public WebViewFragmentSubcomponent.Factory get() {
          return new WebViewFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.aboutFragmentInjector = new Provider<AboutFragmentSubcomponent.Factory>() {
        @Override
        public AboutFragmentSubcomponent.Factory get() {
          // Written with the outer class name, unlike its neighbours. It resolves to the nested
          // AboutFragmentSubcomponentFactory of DaggerAppComponent, and each get() still returns a
          // new factory.
          return new DaggerAppComponent.AboutFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.logoutDialogFragmentInjector = new Provider<LogoutDialogFragmentSubcomponent.Factory>() {
        @Override
        public LogoutDialogFragmentSubcomponent.Factory get() {
          return new LogoutDialogFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.loginFragmentInjector = new Provider<LoginFragmentSubcomponent.Factory>() {
        @Override
        public LoginFragmentSubcomponent.Factory get() {
          return new LoginFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.termsFragmentInjector = new Provider<TermsFragmentSubcomponent.Factory>() {
        @Override
        public TermsFragmentSubcomponent.Factory get() {
          return new TermsFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.termsErrorFragmentInjector = new Provider<TermsErrorFragmentSubcomponent.Factory>() {
        @Override
        public TermsErrorFragmentSubcomponent.Factory get() {
          return new TermsErrorFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.tagAdvanceSettingsFragmentInjector = new Provider<TagAdvanceSettingsFragmentSubcomponent.Factory>() {
        @Override
        public TagAdvanceSettingsFragmentSubcomponent.Factory get() {
          return new TagAdvanceSettingsFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.deviceProfileFragmentInjector = new Provider<DeviceProfileFragmentSubcomponent.Factory>() {
        @Override
        public DeviceProfileFragmentSubcomponent.Factory get() {
          return new DeviceProfileFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.tagDetailsInfoPadFragmentInjector = new Provider<TagDetailsInfoPadFragmentSubcomponent.Factory>() {
        @Override
        public TagDetailsInfoPadFragmentSubcomponent.Factory get() {
          return new TagDetailsInfoPadFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.vbDetailsFragmentInjector = new Provider<VbDetailsFragmentSubcomponent.Factory>() {
        @Override
        public VbDetailsFragmentSubcomponent.Factory get() {
          return new VbDetailsFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.locationHistoryFragmentInjector = new Provider<LocationHistoryFragmentSubcomponent.Factory>() {
        @Override
        public LocationHistoryFragmentSubcomponent.Factory get() {
          return new LocationHistoryFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.inviteCodeScanSettingsFragmentInjector = new Provider<InviteCodeScanSettingsFragmentSubcomponent.Factory>() {
        @Override
        public InviteCodeScanSettingsFragmentSubcomponent.Factory get() {
          return new InviteCodeScanSettingsFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.locationHistoryInfoPadFragmentInjector = new Provider<LocationHistoryInfoPadFragmentSubcomponent.Factory>() {
        @Override
        public LocationHistoryInfoPadFragmentSubcomponent.Factory get() {
          return new LocationHistoryInfoPadFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.locationMapsFragmentInjector = new Provider<LocationMapsFragmentSubcomponent.Factory>() {
        @Override
        public LocationMapsFragmentSubcomponent.Factory get() {
          return new LocationMapsFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.createVbConfirmHistoryMapFragmentInjector = new Provider<CreateVbConfirmHistoryMapFragmentSubcomponent.Factory>() {
        @Override
        public CreateVbConfirmHistoryMapFragmentSubcomponent.Factory get() {
          return new CreateVbConfirmHistoryMapFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.geoFenceTagDetailsDialogFragmentInjector = new Provider<GeoFenceTagDetailsDialogFragmentSubcomponent.Factory>() {
        @Override
        public GeoFenceTagDetailsDialogFragmentSubcomponent.Factory get() {
          return new GeoFenceTagDetailsDialogFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.createVbConfirmDetailsFragmentInjector = new Provider<CreateVbConfirmDetailsFragmentSubcomponent.Factory>() {
        @Override
        public CreateVbConfirmDetailsFragmentSubcomponent.Factory get() {
          return new CreateVbConfirmDetailsFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.sprintUserScreenFragmentInjector = new Provider<SprintUserScreenFragmentSubcomponent.Factory>() {
        @Override
        public SprintUserScreenFragmentSubcomponent.Factory get() {
          return new SprintUserScreenFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.shareTagFragmentInjector = new Provider<ShareTagFragmentSubcomponent.Factory>() {
        @Override
        public ShareTagFragmentSubcomponent.Factory get() {
          return new ShareTagFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.shareTagInfoPadFragmentInjector = new Provider<ShareTagInfoPadFragmentSubcomponent.Factory>() {
        @Override
        public ShareTagInfoPadFragmentSubcomponent.Factory get() {
          return new ShareTagInfoPadFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.shareNamingCodeFragmentInjector = new Provider<ShareNamingCodeFragmentSubcomponent.Factory>() {
        @Override
        public ShareNamingCodeFragmentSubcomponent.Factory get() {
          return new ShareNamingCodeFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.presetTagTypeSettingsFragmentInjector = new Provider<PresetTagTypeSettingsFragmentSubcomponent.Factory>() {
        @Override
        public PresetTagTypeSettingsFragmentSubcomponent.Factory get() {
          return new PresetTagTypeSettingsFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.secondaryUserManualEntryFragmentInjector = new Provider<SecondaryUserManualEntryFragmentSubcomponent.Factory>() {
        @Override
        public SecondaryUserManualEntryFragmentSubcomponent.Factory get() {
          return new SecondaryUserManualEntryFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.inviteCodeOnBoardingTabFragmentInjector = new Provider<InviteCodeOnBoardingTabFragmentSubcomponent.Factory>() {
        @Override
        public InviteCodeOnBoardingTabFragmentSubcomponent.Factory get() {
          return new InviteCodeOnBoardingTabFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.customerSupportFragmentInjector = new Provider<CustomerSupportFragmentSubcomponent.Factory>() {
        @Override
        public CustomerSupportFragmentSubcomponent.Factory get() {
          return new CustomerSupportFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.accountSettingFragmentInjector = new Provider<AccountSettingFragmentSubcomponent.Factory>() {
        @Override
        public AccountSettingFragmentSubcomponent.Factory get() {
          return new AccountSettingFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.motionAlertFragmentInjector = new Provider<MotionAlertFragmentSubcomponent.Factory>() {
        @Override
        public MotionAlertFragmentSubcomponent.Factory get() {
          return new MotionAlertFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.deviceSharingWithFragmentInjector = new Provider<DeviceSharingWithFragmentSubcomponent.Factory>() {
        @Override
        public DeviceSharingWithFragmentSubcomponent.Factory get() {
          return new DeviceSharingWithFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.requestPermissionFragmentInjector = new Provider<RequestPermissionFragmentSubcomponent.Factory>() {
        @Override
        public RequestPermissionFragmentSubcomponent.Factory get() {
          return new RequestPermissionFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.productCarouselFragmentInjector = new Provider<ProductCarouselFragmentSubcomponent.Factory>() {
        @Override
        public ProductCarouselFragmentSubcomponent.Factory get() {
          return new ProductCarouselFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.appUpdateDialogFragmentInjector = new Provider<AppUpdateDialogFragmentSubcomponent.Factory>() {
        @Override
        public AppUpdateDialogFragmentSubcomponent.Factory get() {
          return new AppUpdateDialogFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.genericFragmentInjector = new Provider<GenericFragmentSubcomponent.Factory>() {
        @Override
        public GenericFragmentSubcomponent.Factory get() {
          return new GenericFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.temperatureSettingsFragmentInjector = new Provider<TemperatureSettingsFragmentSubcomponent.Factory>() {
        @Override
        public TemperatureSettingsFragmentSubcomponent.Factory get() {
          return new TemperatureSettingsFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.temperatureAnimationFragmentInjector = new Provider<TemperatureAnimationFragmentSubcomponent.Factory>() {
        @Override
        public TemperatureAnimationFragmentSubcomponent.Factory get() {
          return new TemperatureAnimationFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.aboutSOSFragmentInjector = new Provider<AboutSOSFragmentSubcomponent.Factory>() {
        @Override
        public AboutSOSFragmentSubcomponent.Factory get() {
          return new AboutSOSFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.aboutGuestSharingFragmentInjector = new Provider<AboutGuestSharingFragmentSubcomponent.Factory>() {
        @Override
        public AboutGuestSharingFragmentSubcomponent.Factory get() {
          return new AboutGuestSharingFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.aboutLightSensorFragmentInjector = new Provider<AboutLightSensorFragmentSubcomponent.Factory>() {
        @Override
        public AboutLightSensorFragmentSubcomponent.Factory get() {
          return new AboutLightSensorFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.aboutLocationHistoryFragmentInjector = new Provider<AboutLocationHistoryFragmentSubcomponent.Factory>() {
        @Override
        public AboutLocationHistoryFragmentSubcomponent.Factory get() {
          return new AboutLocationHistoryFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.aboutMotionAlertFragmentInjector = new Provider<AboutMotionAlertFragmentSubcomponent.Factory>() {
        @Override
        public AboutMotionAlertFragmentSubcomponent.Factory get() {
          return new AboutMotionAlertFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.aboutTrackingModeFragmentInjector = new Provider<AboutTrackingModeFragmentSubcomponent.Factory>() {
        @Override
        public AboutTrackingModeFragmentSubcomponent.Factory get() {
          return new AboutTrackingModeFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.presetTagTypeBannerFragmentInjector = new Provider<PresetTagTypeBannerFragmentSubcomponent.Factory>() {
        @Override
        public PresetTagTypeBannerFragmentSubcomponent.Factory get() {
          return new PresetTagTypeBannerFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      // Last assignment in initialize. Once it returns, every provider field of the component is
      // non-null.
      this.presetTagTypeFragmentInjector = new Provider<PresetTagTypeFragmentSubcomponent.Factory>() {
        @Override
        public PresetTagTypeFragmentSubcomponent.Factory get() {
          return new PresetTagTypeFragmentSubcomponentFactory(appComponentImpl);
        }
      };
    }
  }
}
