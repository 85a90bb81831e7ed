package app.di;

import androidx.lifecycle.ViewModelProvider;
import com.pelvimex.sync_up_analytics_sdk.AnalyticsUtil;
import com.valsaro.syncuptag.activity.BaseActivity_MembersInjector;
import com.valsaro.syncuptag.activity.CreateVirtualBoundaryActivity;
import com.valsaro.syncuptag.fragment.AboutFragment;
import com.valsaro.syncuptag.fragment.BaseBottomSheetDialogFragment_MembersInjector;
import com.valsaro.syncuptag.fragment.BaseFragment_MembersInjector;
import com.valsaro.syncuptag.fragment.CameraPermissionDeniedFragment;
import com.valsaro.syncuptag.fragment.CreateGeoFenceFragment;
import com.valsaro.syncuptag.fragment.CreateVbConfirmDetailsFragment;
import com.valsaro.syncuptag.fragment.CreateVbConfirmHistoryDetailsFragment;
import com.valsaro.syncuptag.fragment.DeviceOfflineSettingsFragment;
import com.valsaro.syncuptag.fragment.DeviceProfileFragment;
import com.valsaro.syncuptag.fragment.DeviceSettingFragment;
import com.valsaro.syncuptag.fragment.EditAddressDetailsFragment;
import com.valsaro.syncuptag.fragment.EditGeoFenceFragment;
import com.valsaro.syncuptag.fragment.EditPhotoFragment;
import com.valsaro.syncuptag.fragment.EditProfileIconDialogFragment;
import com.valsaro.syncuptag.fragment.LightSensorSettingsFragment;
import com.valsaro.syncuptag.fragment.LoginFragment;
import com.valsaro.syncuptag.fragment.LogoutDialogFragment;
import com.valsaro.syncuptag.fragment.LogoutDialogFragment_MembersInjector;
import com.valsaro.syncuptag.fragment.LowBatterySettingsFragment;
import com.valsaro.syncuptag.fragment.MoreFragment;
import com.valsaro.syncuptag.fragment.NotificationFragment;
import com.valsaro.syncuptag.fragment.NotificationSettingsFragment;
import com.valsaro.syncuptag.fragment.PersonalizeIconFragment;
import com.valsaro.syncuptag.fragment.SettingsBioLoginFragment;
import com.valsaro.syncuptag.fragment.TermsErrorFragment;
import com.valsaro.syncuptag.fragment.TermsFragment;
import com.valsaro.syncuptag.fragment.TrackerMapFragment;
import com.valsaro.syncuptag.fragment.TrackerMapFragment_MembersInjector;
import com.valsaro.syncuptag.fragment.VbAdjustFragment;
import com.valsaro.syncuptag.fragment.WebViewFragment;
import com.valsaro.syncuptag.fragment.WelcomeScreenFragment;
import dagger.internal.Preconditions;
import app.prefs.TrackerPrefs;

/**
 * Holds one injector per screen. Each nested class keeps a reference to a single AppComponentImpl
 * and pulls every dependency from it, so all screens injected through one component share that
 * component's bindings.
 */
public final class DaggerAppComponent {

  /**
   * The activity gets only the view-model factory, through BaseActivity's members injector. Unlike
   * the fragments, it gets no analytics member.
   */
  private static final class CreateVirtualBoundaryActivityInjector
      implements CreateVirtualBoundaryActivitySubcomponent {
    private final CreateVirtualBoundaryActivityInjector self = this;

    private final AppComponentImpl component;

    /**
     * The seed instance is accepted but not stored. inject works on whatever instance it is
     * handed, and the only state kept is the parent component.
     */
    private CreateVirtualBoundaryActivityInjector(
        AppComponentImpl component, CreateVirtualBoundaryActivity seedInstance) {
      this.component = component;
    }

    private CreateVirtualBoundaryActivity injectCreateVirtualBoundaryActivity(
        CreateVirtualBoundaryActivity instance) {
      // The cast throws ClassCastException during injection, not when the graph is built, if this
      // provider yields anything other than a ViewModelProvider.Factory.
      BaseActivity_MembersInjector.injectViewModelProviderFactory(
          instance,
          (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProvider(component).get());
      return instance;
    }

    /**
     * The instance returned by the helper is dropped. Injection changes the activity in place, and
     * the caller keeps its own reference.
     */
    @Override
    public void inject(CreateVirtualBoundaryActivity activity) {
      injectCreateVirtualBoundaryActivity(activity);
    }
  }

  /**
   * Factory for the About screen. Each create call builds a new subcomponent tied to the same
   * parent component.
   */
  private static final class AboutFragmentSubcomponentBuilder
      implements AboutFragmentSubcomponent.AboutFragmentInjectorFactory {
    private final AppComponentImpl component;

    private AboutFragmentSubcomponentBuilder(AppComponentImpl component) {
      this.component = component;
    }

    @Override
    public AboutFragmentSubcomponent create(AboutFragment instance) {
      // A null fragment fails here with NullPointerException, before any subcomponent is created.
      // The subcomponent constructors therefore never see null.
      Preconditions.checkNotNull(instance);
      return new AboutFragmentSubcomponentImpl(component, instance);
    }
  }

  /**
   * Same contract as the About factory. It rejects a null fragment and links the new subcomponent
   * to the shared parent.
   */
  private static final class CreateGeoFenceFragmentSubcomponentBuilder
      implements CreateGeoFenceFragmentSubcomponent.Factory {
    private final AppComponentImpl component;

    private CreateGeoFenceFragmentSubcomponentBuilder(AppComponentImpl component) {
      this.component = component;
    }

    @Override
    public CreateGeoFenceFragmentSubcomponent create(CreateGeoFenceFragment instance) {
      Preconditions.checkNotNull(instance);
      return new CreateGeoFenceFragmentSubcomponentImpl(component, instance);
    }
  }

  /**
   * Same null rule and parent sharing as the other factories. The result is a
   * MoreFragmentInjector, which is typed as MoreSubcomponent.
   */
  private static final class MoreFragmentSubcomponentBuilder
      implements MoreSubcomponent.Factory {
    private final AppComponentImpl component;

    private MoreFragmentSubcomponentBuilder(AppComponentImpl component) {
      this.component = component;
    }

    @Override
    public MoreSubcomponent create(MoreFragment instance) {
      Preconditions.checkNotNull(instance);
      return new MoreFragmentInjector(component, instance);
    }
  }

  /**
   * Same null rule and parent sharing as the other factories, here for the welcome screen.
   */
  private static final class WelcomeScreenFragmentSubcomponentBuilder
      implements WelcomeScreenFragmentSubcomponent.Factory {
    private final AppComponentImpl component;

    private WelcomeScreenFragmentSubcomponentBuilder(AppComponentImpl component) {
      this.component = component;
    }

    @Override
    public WelcomeScreenFragmentSubcomponent create(WelcomeScreenFragment instance) {
      Preconditions.checkNotNull(instance);
      return new WelcomeScreenFragmentInjector(component, instance);
    }
  }

  /**
   * Sets the two BaseFragment members, view-model factory and analytics, on a VbAdjustFragment.
   */
  private static final class VbAdjustFragmentSubcomponentImpl
      implements VbAdjustFragmentSubcomponent {
    private final VbAdjustFragmentSubcomponentImpl self = this;

    private final AppComponentImpl component;

    private VbAdjustFragmentSubcomponentImpl(
        AppComponentImpl component, VbAdjustFragment seedInstance) {
      this.component = component;
    }

    /**
     * Returns the same instance it was given after setting its members, so the result can be
     * chained or ignored.
     */
    private VbAdjustFragment injectVbAdjustFragment(VbAdjustFragment instance) {
      // get() is called on every injection. Whether fragments share one factory instance depends
      // on the provider's scope, not on this class.
      BaseFragment_MembersInjector.injectMViewModelFactory(
          instance,
          (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProvider(component).get());
      // The analytics member is set after the view-model factory. A fragment is fully injected
      // only after both calls return.
      BaseFragment_MembersInjector.injectSdkAnalytics(
          instance, (AnalyticsUtil) AppComponentImpl.analyticsProvider(component).get());
      return instance;
    }

    @Override
    public void inject(VbAdjustFragment vbAdjustFragment) {
      injectVbAdjustFragment(vbAdjustFragment);
    }
  }

  /**
   * Sets the same two base members as the other fragments: factory first, then analytics.
   */
  private static final class EditAddressDetailsFragmentSubcomponentImpl
      implements EditAddressDetailsSubcomponent {
    private final EditAddressDetailsFragmentSubcomponentImpl self = this;

    private final AppComponentImpl component;

    private EditAddressDetailsFragmentSubcomponentImpl(
        AppComponentImpl component, EditAddressDetailsFragment seedInstance) {
      this.component = component;
    }

    private EditAddressDetailsFragment injectEditAddressDetailsFragment(
        EditAddressDetailsFragment instance) {
      BaseFragment_MembersInjector.injectMViewModelFactory(
          instance,
          (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProvider(component).get());
      BaseFragment_MembersInjector.injectSdkAnalytics(
          instance, (AnalyticsUtil) AppComponentImpl.analyticsProvider(component).get());
      return instance;
    }

    @Override
    public void inject(EditAddressDetailsFragment editAddressDetailsFragment) {
      injectEditAddressDetailsFragment(editAddressDetailsFragment);
    }
  }

  /**
   * The only fragment here that receives members beyond the two base ones: tracker preferences and
   * a geocoder helper.
   */
  private static final class TrackerMapFragmentSubcomponentImpl
      implements TrackerMapFragmentSubcomponent {
    private final TrackerMapFragmentSubcomponentImpl self = this;

    private final AppComponentImpl component;

    private TrackerMapFragmentSubcomponentImpl(
        AppComponentImpl component, TrackerMapFragment seedInstance) {
      this.component = component;
    }

    /**
     * Four members are set in a fixed order. Any new TrackerMapFragment member belongs after the
     * base pair.
     */
    private TrackerMapFragment injectTrackerMapFragment(TrackerMapFragment instance) {
      BaseFragment_MembersInjector.injectMViewModelFactory(
          instance,
          (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProvider(component).get());
      BaseFragment_MembersInjector.injectSdkAnalytics(
          instance, (AnalyticsUtil) AppComponentImpl.analyticsProvider(component).get());
      // The base-class members are set first, then the fields declared on TrackerMapFragment
      // itself. This keeps superclass-before-subclass order.
      TrackerMapFragment_MembersInjector.injectPreferenceUtil(
          instance, (TrackerPrefs) AppComponentImpl.trackerPrefsProvider(component).get());
      // The geocoder comes from a direct call rather than a provider's get(), so that call runs
      // again for every map fragment injected.
      TrackerMapFragment_MembersInjector.injectGeocoderUtil(
          instance, AppComponentImpl.geocoderHelper(component));
      return instance;
    }

    @Override
    public void inject(TrackerMapFragment trackerMapFragment) {
      injectTrackerMapFragment(trackerMapFragment);
    }
  }

  /**
   * Terms-error screen. It receives the standard pair: factory, then analytics.
   */
  private static final class TermsErrorFragmentSubcomponentImpl
      implements TermsErrorFragmentSubcomponent {
    private final TermsErrorFragmentSubcomponentImpl self = this;

    private final AppComponentImpl component;

    private TermsErrorFragmentSubcomponentImpl(
        AppComponentImpl component, TermsErrorFragment seedInstance) {
      this.component = component;
    }

    private TermsErrorFragment injectTermsErrorFragment(TermsErrorFragment instance) {
      BaseFragment_MembersInjector.injectMViewModelFactory(
          instance,
          (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProvider(component).get());
      BaseFragment_MembersInjector.injectSdkAnalytics(
          instance, (AnalyticsUtil) AppComponentImpl.analyticsProvider(component).get());
      return instance;
    }

    @Override
    public void inject(TermsErrorFragment termsErrorFragment) {
      injectTermsErrorFragment(termsErrorFragment);
    }
  }

  /**
   * Terms screen. It receives the standard pair: factory, then analytics.
   */
  private static final class TermsFragmentSubcomponentImpl implements TermsFragmentSubcomponent {
    private final TermsFragmentSubcomponentImpl self = this;

    private final AppComponentImpl component;

    private TermsFragmentSubcomponentImpl(
        AppComponentImpl component, TermsFragment seedInstance) {
      this.component = component;
    }

    private TermsFragment injectTermsFragment(TermsFragment instance) {
      BaseFragment_MembersInjector.injectMViewModelFactory(
          instance,
          (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProvider(component).get());
      BaseFragment_MembersInjector.injectSdkAnalytics(
          instance, (AnalyticsUtil) AppComponentImpl.analyticsProvider(component).get());
      return instance;
    }

    @Override
    public void inject(TermsFragment termsFragment) {
      injectTermsFragment(termsFragment);
    }
  }

  /**
   * Login screen. It receives the standard pair, and nothing login-specific is injected here.
   */
  private static final class LoginFragmentSubcomponentImpl implements LoginSubcomponent {
    private final LoginFragmentSubcomponentImpl self = this;

    private final AppComponentImpl component;

    private LoginFragmentSubcomponentImpl(AppComponentImpl component, LoginFragment seedInstance) {
      this.component = component;
    }

    private LoginFragment injectLoginFragment(LoginFragment instance) {
      BaseFragment_MembersInjector.injectMViewModelFactory(
          instance,
          (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProvider(component).get());
      BaseFragment_MembersInjector.injectSdkAnalytics(
          instance, (AnalyticsUtil) AppComponentImpl.analyticsProvider(component).get());
      return instance;
    }

    @Override
    public void inject(LoginFragment loginFragment) {
      injectLoginFragment(loginFragment);
    }
  }

  /**
   * Uses LogoutDialogFragment's own members injector instead of BaseFragment's. It sets only the
   * view-model factory and no analytics.
   */
  private static final class LogoutDialogFragmentSubcomponentImpl
      implements LogoutDialogSubcomponent {
    private final LogoutDialogFragmentSubcomponentImpl self = this;

    private final AppComponentImpl component;

    private LogoutDialogFragmentSubcomponentImpl(
        AppComponentImpl component, LogoutDialogFragment seedInstance) {
      this.component = component;
    }

    /**
     * The dialog's factory is set through its own injector. Moving it to BaseFragment's injector
     * would not compile, since the dialog does not extend that base.
     */
    private LogoutDialogFragment injectLogoutDialogFragment(LogoutDialogFragment instance) {
      // Same cast rule as the activity: a provider value that is not a ViewModelProvider.Factory
      // fails here at injection time.
      LogoutDialogFragment_MembersInjector.injectMViewModelFactory(
          instance,
          (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProvider(component).get());
      return instance;
    }

    @Override
    public void inject(LogoutDialogFragment logoutDialogFragment) {
      injectLogoutDialogFragment(logoutDialogFragment);
    }
  }

  /**
   * Built by AboutFragmentSubcomponentBuilder. It sets the standard factory and analytics pair.
   */
  private static final class AboutFragmentSubcomponentImpl implements AboutFragmentSubcomponent {
    private final AboutFragmentSubcomponentImpl self = this;

    private final AppComponentImpl component;

    private AboutFragmentSubcomponentImpl(
        AppComponentImpl component, AboutFragment seedInstance) {
      this.component = component;
    }

    private AboutFragment injectAboutFragment(AboutFragment instance) {
      BaseFragment_MembersInjector.injectMViewModelFactory(
          instance,
          (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProvider(component).get());
      BaseFragment_MembersInjector.injectSdkAnalytics(
          instance, (AnalyticsUtil) AppComponentImpl.analyticsProvider(component).get());
      return instance;
    }

    @Override
    public void inject(AboutFragment aboutFragment) {
      injectAboutFragment(aboutFragment);
    }
  }

  /**
   * Web-view screen. It receives the standard pair: factory, then analytics.
   */
  private static final class WebViewFragmentSubcomponentImpl
      implements WebViewFragmentSubcomponent {
    private final WebViewFragmentSubcomponentImpl self = this;

    private final AppComponentImpl component;

    private WebViewFragmentSubcomponentImpl(
        AppComponentImpl component, WebViewFragment seedInstance) {
      this.component = component;
    }

    private WebViewFragment injectWebViewFragment(WebViewFragment instance) {
      BaseFragment_MembersInjector.injectMViewModelFactory(
          instance,
          (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProvider(component).get());
      BaseFragment_MembersInjector.injectSdkAnalytics(
          instance, (AnalyticsUtil) AppComponentImpl.analyticsProvider(component).get());
      return instance;
    }

    @Override
    public void inject(WebViewFragment webViewFragment) {
      injectWebViewFragment(webViewFragment);
    }
  }

  /**
   * Offline-settings screen. It receives the standard pair: factory, then analytics.
   */
  private static final class DeviceOfflineSettingsFragmentSubcomponentImpl
      implements DeviceOfflineSettingsFragmentSubcomponent {
    private final DeviceOfflineSettingsFragmentSubcomponentImpl self = this;

    private final AppComponentImpl component;

    private DeviceOfflineSettingsFragmentSubcomponentImpl(
        AppComponentImpl component, DeviceOfflineSettingsFragment seedInstance) {
      this.component = component;
    }

    private DeviceOfflineSettingsFragment injectDeviceOfflineSettingsFragment(
        DeviceOfflineSettingsFragment instance) {
      BaseFragment_MembersInjector.injectMViewModelFactory(
          instance,
          (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProvider(component).get());
      BaseFragment_MembersInjector.injectSdkAnalytics(
          instance, (AnalyticsUtil) AppComponentImpl.analyticsProvider(component).get());
      return instance;
    }

    @Override
    public void inject(DeviceOfflineSettingsFragment deviceOfflineSettingsFragment) {
      injectDeviceOfflineSettingsFragment(deviceOfflineSettingsFragment);
    }
  }

  /**
   * Light-sensor settings screen. It receives the standard pair: factory, then analytics.
   */
  private static final class LightSensorSettingsFragmentSubcomponentImpl
      implements LightSensorSettingsFragmentSubcomponent {
    private final LightSensorSettingsFragmentSubcomponentImpl self = this;

    private final AppComponentImpl component;

    private LightSensorSettingsFragmentSubcomponentImpl(
        AppComponentImpl component, LightSensorSettingsFragment seedInstance) {
      this.component = component;
    }

    private LightSensorSettingsFragment injectLightSensorSettingsFragment(
        LightSensorSettingsFragment instance) {
      BaseFragment_MembersInjector.injectMViewModelFactory(
          instance,
          (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProvider(component).get());
      BaseFragment_MembersInjector.injectSdkAnalytics(
          instance, (AnalyticsUtil) AppComponentImpl.analyticsProvider(component).get());
      return instance;
    }

    @Override
    public void inject(LightSensorSettingsFragment lightSensorSettingsFragment) {
      injectLightSensorSettingsFragment(lightSensorSettingsFragment);
    }
  }

  /**
   * Low-battery settings screen. It implements LowBatterySettingsSubcomponent and sets the
   * standard pair.
   */
  private static final class LowBatterySettingsFragmentSubcomponentImpl
      implements LowBatterySettingsSubcomponent {
    private final LowBatterySettingsFragmentSubcomponentImpl self = this;

    private final AppComponentImpl component;

    private LowBatterySettingsFragmentSubcomponentImpl(
        AppComponentImpl component, LowBatterySettingsFragment seedInstance) {
      this.component = component;
    }

    private LowBatterySettingsFragment injectLowBatterySettingsFragment(
        LowBatterySettingsFragment instance) {
      BaseFragment_MembersInjector.injectMViewModelFactory(
          instance,
          (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProvider(component).get());
      BaseFragment_MembersInjector.injectSdkAnalytics(
          instance, (AnalyticsUtil) AppComponentImpl.analyticsProvider(component).get());
      return instance;
    }

    @Override
    public void inject(LowBatterySettingsFragment lowBatterySettingsFragment) {
      injectLowBatterySettingsFragment(lowBatterySettingsFragment);
    }
  }

  /**
   * Notification-settings screen. It receives the standard pair: factory, then analytics.
   */
  private static final class NotificationSettingsFragmentSubcomponentImpl
      implements NotificationSettingsFragmentSubcomponent {
    private final NotificationSettingsFragmentSubcomponentImpl self = this;

    private final AppComponentImpl component;

    private NotificationSettingsFragmentSubcomponentImpl(
        AppComponentImpl component, NotificationSettingsFragment seedInstance) {
      this.component = component;
    }

    private NotificationSettingsFragment injectNotificationSettingsFragment(
        NotificationSettingsFragment instance) {
      BaseFragment_MembersInjector.injectMViewModelFactory(
          instance,
          (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProvider(component).get());
      BaseFragment_MembersInjector.injectSdkAnalytics(
          instance, (AnalyticsUtil) AppComponentImpl.analyticsProvider(component).get());
      return instance;
    }

    @Override
    public void inject(NotificationSettingsFragment notificationSettingsFragment) {
      injectNotificationSettingsFragment(notificationSettingsFragment);
    }
  }

  /**
   * Biometric-login settings screen. It receives the standard pair: factory, then analytics.
   */
  private static final class SettingsBioLoginFragmentSubcomponentImpl
      implements SettingsBioLoginFragmentSubcomponent {
    private final SettingsBioLoginFragmentSubcomponentImpl self = this;

    private final AppComponentImpl component;

    private SettingsBioLoginFragmentSubcomponentImpl(
        AppComponentImpl component, SettingsBioLoginFragment seedInstance) {
      this.component = component;
    }

    private SettingsBioLoginFragment injectSettingsBioLoginFragment(
        SettingsBioLoginFragment instance) {
      BaseFragment_MembersInjector.injectMViewModelFactory(
          instance,
          (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProvider(component).get());
      BaseFragment_MembersInjector.injectSdkAnalytics(
          instance, (AnalyticsUtil) AppComponentImpl.analyticsProvider(component).get());
      return instance;
    }

    @Override
    public void inject(SettingsBioLoginFragment settingsBioLoginFragment) {
      injectSettingsBioLoginFragment(settingsBioLoginFragment);
    }
  }

  /**
   * Camera-permission-denied screen. It receives the standard pair: factory, then analytics.
   */
  private static final class CameraPermissionDeniedFragmentSubcomponentImpl
      implements CameraPermissionDeniedFragmentSubcomponent {
    private final CameraPermissionDeniedFragmentSubcomponentImpl self = this;

    private final AppComponentImpl component;

    private CameraPermissionDeniedFragmentSubcomponentImpl(
        AppComponentImpl component, CameraPermissionDeniedFragment seedInstance) {
      this.component = component;
    }

    private CameraPermissionDeniedFragment injectCameraPermissionDeniedFragment(
        CameraPermissionDeniedFragment instance) {
      BaseFragment_MembersInjector.injectMViewModelFactory(
          instance,
          (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProvider(component).get());
      BaseFragment_MembersInjector.injectSdkAnalytics(
          instance, (AnalyticsUtil) AppComponentImpl.analyticsProvider(component).get());
      return instance;
    }

    @Override
    public void inject(CameraPermissionDeniedFragment cameraPermissionDeniedFragment) {
      injectCameraPermissionDeniedFragment(cameraPermissionDeniedFragment);
    }
  }

  /**
   * Photo-edit screen. It implements EditPhotoSubcomponent and sets the standard pair.
   */
  private static final class EditPhotoFragmentSubcomponentImpl implements EditPhotoSubcomponent {
    private final EditPhotoFragmentSubcomponentImpl self = this;

    private final AppComponentImpl component;

    private EditPhotoFragmentSubcomponentImpl(
        AppComponentImpl component, EditPhotoFragment seedInstance) {
      this.component = component;
    }

    private EditPhotoFragment injectEditPhotoFragment(EditPhotoFragment instance) {
      BaseFragment_MembersInjector.injectMViewModelFactory(
          instance,
          (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProvider(component).get());
      BaseFragment_MembersInjector.injectSdkAnalytics(
          instance, (AnalyticsUtil) AppComponentImpl.analyticsProvider(component).get());
      return instance;
    }

    @Override
    public void inject(EditPhotoFragment editPhotoFragment) {
      injectEditPhotoFragment(editPhotoFragment);
    }
  }

  /**
   * Device-settings screen. It receives the standard pair: factory, then analytics.
   */
  private static final class DeviceSettingFragmentSubcomponentImpl
      implements DeviceSettingFragmentSubcomponent {
    private final DeviceSettingFragmentSubcomponentImpl self = this;

    private final AppComponentImpl component;

    private DeviceSettingFragmentSubcomponentImpl(
        AppComponentImpl component, DeviceSettingFragment seedInstance) {
      this.component = component;
    }

    private DeviceSettingFragment injectDeviceSettingFragment(DeviceSettingFragment instance) {
      BaseFragment_MembersInjector.injectMViewModelFactory(
          instance,
          (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProvider(component).get());
      BaseFragment_MembersInjector.injectSdkAnalytics(
          instance, (AnalyticsUtil) AppComponentImpl.analyticsProvider(component).get());
      return instance;
    }

    @Override
    public void inject(DeviceSettingFragment deviceSettingFragment) {
      injectDeviceSettingFragment(deviceSettingFragment);
    }
  }

  /**
   * The bottom-sheet dialog goes through BaseBottomSheetDialogFragment's injector. Like the logout
   * dialog, it gets only the view-model factory.
   */
  private static final class EditProfileIconDialogFragmentSubcomponentImpl
      implements EditProfileIconDialogFragmentSubcomponent {
    private final EditProfileIconDialogFragmentSubcomponentImpl self = this;

    private final AppComponentImpl component;

    private EditProfileIconDialogFragmentSubcomponentImpl(
        AppComponentImpl component, EditProfileIconDialogFragment seedInstance) {
      this.component = component;
    }

    private EditProfileIconDialogFragment injectEditProfileIconDialogFragment(
        EditProfileIconDialogFragment instance) {
      // The view-model factory is the only member this dialog gets from the component.
      BaseBottomSheetDialogFragment_MembersInjector.injectMViewModelFactory(
          instance,
          (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProvider(component).get());
      return instance;
    }

    @Override
    public void inject(EditProfileIconDialogFragment bottomSheetDialog) {
      injectEditProfileIconDialogFragment(bottomSheetDialog);
    }
  }

  /**
   * Icon-personalisation screen. This is a full fragment, not the bottom sheet, so it gets
   * analytics as well as the factory.
   */
  private static final class PersonalizeIconFragmentSubcomponentImpl
      implements PersonalizeIconFragmentSubcomponent {
    private final PersonalizeIconFragmentSubcomponentImpl self = this;

    private final AppComponentImpl component;

    private PersonalizeIconFragmentSubcomponentImpl(
        AppComponentImpl component, PersonalizeIconFragment seedInstance) {
      this.component = component;
    }

    private PersonalizeIconFragment injectPersonalizeIconFragment(
        PersonalizeIconFragment instance) {
      BaseFragment_MembersInjector.injectMViewModelFactory(
          instance,
          (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProvider(component).get());
      BaseFragment_MembersInjector.injectSdkAnalytics(
          instance, (AnalyticsUtil) AppComponentImpl.analyticsProvider(component).get());
      return instance;
    }

    @Override
    public void inject(PersonalizeIconFragment personalizeIconFragment) {
      injectPersonalizeIconFragment(personalizeIconFragment);
    }
  }

  /**
   * Despite the Injector suffix, it implements the subcomponent interface the same way as the Impl
   * classes.
   */
  private static final class CreateVbConfirmHistoryDetailsFragmentInjector
      implements CreateVbConfirmHistoryDetailsFragmentSubcomponent {
    private final CreateVbConfirmHistoryDetailsFragmentInjector self = this;

    private final AppComponentImpl component;

    private CreateVbConfirmHistoryDetailsFragmentInjector(
        AppComponentImpl component, CreateVbConfirmHistoryDetailsFragment seedInstance) {
      this.component = component;
    }

    private CreateVbConfirmHistoryDetailsFragment injectCreateVbConfirmHistoryDetailsFragment(
        CreateVbConfirmHistoryDetailsFragment instance) {
      BaseFragment_MembersInjector.injectMViewModelFactory(
          instance,
          (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProvider(component).get());
      BaseFragment_MembersInjector.injectSdkAnalytics(
          instance, (AnalyticsUtil) AppComponentImpl.analyticsProvider(component).get());
      return instance;
    }

    /**
     * Only this overload's parameter name differs in case from its class name. Behaviour matches
     * the other inject methods.
     */
    @Override
    public void inject(
        CreateVbConfirmHistoryDetailsFragment createVBConfirmHistoryDetailsFragment) {
      injectCreateVbConfirmHistoryDetailsFragment(createVBConfirmHistoryDetailsFragment);
    }
  }

  /**
   * Confirm-details screen. It implements the subcomponent interface and sets factory, then
   * analytics.
   */
  private static final class CreateVbConfirmDetailsFragmentInjector
      implements CreateVbConfirmDetailsFragmentSubcomponent {
    private final CreateVbConfirmDetailsFragmentInjector self = this;

    private final AppComponentImpl component;

    private CreateVbConfirmDetailsFragmentInjector(
        AppComponentImpl component, CreateVbConfirmDetailsFragment seedInstance) {
      this.component = component;
    }

    private CreateVbConfirmDetailsFragment injectCreateVbConfirmDetailsFragment(
        CreateVbConfirmDetailsFragment instance) {
      BaseFragment_MembersInjector.injectMViewModelFactory(
          instance,
          (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProvider(component).get());
      BaseFragment_MembersInjector.injectSdkAnalytics(
          instance, (AnalyticsUtil) AppComponentImpl.analyticsProvider(component).get());
      return instance;
    }

    @Override
    public void inject(CreateVbConfirmDetailsFragment createVbConfirmDetailsFragment) {
      injectCreateVbConfirmDetailsFragment(createVbConfirmDetailsFragment);
    }
  }

  /**
   * Built by CreateGeoFenceFragmentSubcomponentBuilder, which rejects a null fragment before this
   * constructor runs.
   */
  private static final class CreateGeoFenceFragmentSubcomponentImpl
      implements CreateGeoFenceFragmentSubcomponent {
    private final CreateGeoFenceFragmentSubcomponentImpl self = this;

    private final AppComponentImpl component;

    private CreateGeoFenceFragmentSubcomponentImpl(
        AppComponentImpl component, CreateGeoFenceFragment seedInstance) {
      this.component = component;
    }

    private CreateGeoFenceFragment injectCreateGeoFenceFragment(CreateGeoFenceFragment instance) {
      BaseFragment_MembersInjector.injectMViewModelFactory(
          instance,
          (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProvider(component).get());
      BaseFragment_MembersInjector.injectSdkAnalytics(
          instance, (AnalyticsUtil) AppComponentImpl.analyticsProvider(component).get());
      return instance;
    }

    @Override
    public void inject(CreateGeoFenceFragment createGeoFenceFragment) {
      injectCreateGeoFenceFragment(createGeoFenceFragment);
    }
  }

  /**
   * Notification list screen. It implements the subcomponent interface and sets factory, then
   * analytics.
   */
  private static final class NotificationFragmentInjector
      implements NotificationFragmentSubcomponent {
    private final NotificationFragmentInjector self = this;

    private final AppComponentImpl component;

    private NotificationFragmentInjector(
        AppComponentImpl component, NotificationFragment seedInstance) {
      this.component = component;
    }

    private NotificationFragment injectNotificationFragment(NotificationFragment instance) {
      BaseFragment_MembersInjector.injectMViewModelFactory(
          instance,
          (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProvider(component).get());
      BaseFragment_MembersInjector.injectSdkAnalytics(
          instance, (AnalyticsUtil) AppComponentImpl.analyticsProvider(component).get());
      return instance;
    }

    @Override
    public void inject(NotificationFragment notificationFragment) {
      injectNotificationFragment(notificationFragment);
    }
  }

  /**
   * Device-profile screen. It implements the subcomponent interface and sets factory, then
   * analytics.
   */
  private static final class DeviceProfileFragmentInjector
      implements DeviceProfileFragmentSubcomponent {
    private final DeviceProfileFragmentInjector self = this;

    private final AppComponentImpl component;

    private DeviceProfileFragmentInjector(
        AppComponentImpl component, DeviceProfileFragment seedInstance) {
      this.component = component;
    }

    private DeviceProfileFragment injectDeviceProfileFragment(DeviceProfileFragment instance) {
      BaseFragment_MembersInjector.injectMViewModelFactory(
          instance,
          (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProvider(component).get());
      BaseFragment_MembersInjector.injectSdkAnalytics(
          instance, (AnalyticsUtil) AppComponentImpl.analyticsProvider(component).get());
      return instance;
    }

    @Override
    public void inject(DeviceProfileFragment deviceProfileFragment) {
      injectDeviceProfileFragment(deviceProfileFragment);
    }
  }

  /**
   * Geofence-edit screen. It implements EditGeoFenceSubcomponent and sets the standard pair.
   */
  private static final class EditGeoFenceFragmentSubcomponentImpl
      implements EditGeoFenceSubcomponent {
    private final EditGeoFenceFragmentSubcomponentImpl self = this;

    private final AppComponentImpl component;

    private EditGeoFenceFragmentSubcomponentImpl(
        AppComponentImpl component, EditGeoFenceFragment seedInstance) {
      this.component = component;
    }

    private EditGeoFenceFragment injectEditGeoFenceFragment(EditGeoFenceFragment instance) {
      BaseFragment_MembersInjector.injectMViewModelFactory(
          instance,
          (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProvider(component).get());
      BaseFragment_MembersInjector.injectSdkAnalytics(
          instance, (AnalyticsUtil) AppComponentImpl.analyticsProvider(component).get());
      return instance;
    }

    @Override
    public void inject(EditGeoFenceFragment editGeoFenceFragment) {
      injectEditGeoFenceFragment(editGeoFenceFragment);
    }
  }
}
