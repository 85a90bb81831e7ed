package app.di;

import analytics.AnalyticsInjector;
import com.google.common.collect.ImmutableMap;
import com.pelvimex.sync_up_logger_sdk.DisplayLogsActivitySubcomponent;
import com.pelvimex.sync_up_logger_sdk.SyncUpLogger;
import com.pelvimex.sync_up_logger_sdk.activities.DisplayLogsActivity;
import com.pelvimex.sync_up_logger_sdk.activities.DisplayLogsActivity_MembersInjector;
import com.pelvimex.sync_up_ui_sdk.activity.SyncUPCarouselActivity;
import com.pelvimex.sync_up_ui_sdk.fragments.ProductCarouselFragment;
import com.pelvimex.sync_up_ui_sdk.fragments.SyncUPCarouselFragment;
import com.valsaro.syncuptag.MainApplication;
import com.valsaro.syncuptag.activity.BaseActivity;
import com.valsaro.syncuptag.activity.CreateVirtualBoundaryActivity;
import com.valsaro.syncuptag.activity.EditVirtualBoundaryActivity;
import com.valsaro.syncuptag.activity.ErrorTagActivity;
import com.valsaro.syncuptag.activity.LocationHistoryActivity;
import com.valsaro.syncuptag.activity.LoginActivity;
import com.valsaro.syncuptag.activity.MainActivity;
import com.valsaro.syncuptag.activity.NoInternetActivity;
import com.valsaro.syncuptag.fragment.AboutFragment;
import com.valsaro.syncuptag.fragment.AboutGuestSharingFragment;
import com.valsaro.syncuptag.fragment.AboutLightSensorFragment;
import com.valsaro.syncuptag.fragment.AboutLocationHistoryFragment;
import com.valsaro.syncuptag.fragment.AboutMotionAlertFragment;
import com.valsaro.syncuptag.fragment.AboutSOSFragment;
import com.valsaro.syncuptag.fragment.AboutTrackingModeFragment;
import com.valsaro.syncuptag.fragment.AccountErrorFragment;
import com.valsaro.syncuptag.fragment.AccountSettingFragment;
import com.valsaro.syncuptag.fragment.AddDeviceFragment;
import com.valsaro.syncuptag.fragment.AgeGateRangeFragment;
import com.valsaro.syncuptag.fragment.AgeGateScreenFragment;
import com.valsaro.syncuptag.fragment.AgeGateSelectionFragment;
import com.valsaro.syncuptag.fragment.AgeRangeValidationFragment;
import com.valsaro.syncuptag.fragment.AppUpdateDialogFragment;
import com.valsaro.syncuptag.fragment.CameraPermissionDeniedFragment;
import com.valsaro.syncuptag.fragment.CreateGeoFenceFragment;
import com.valsaro.syncuptag.fragment.CreateInviteSuccessFragment;
import com.valsaro.syncuptag.fragment.CreateVbConfirmDetailsFragment;
import com.valsaro.syncuptag.fragment.CreateVbConfirmHistoryDetailsFragment;
import com.valsaro.syncuptag.fragment.CustomerSupportFragment;
import com.valsaro.syncuptag.fragment.DeclineDOBFragment;
import com.valsaro.syncuptag.fragment.DeviceOfflineSettingsFragment;
import com.valsaro.syncuptag.fragment.DeviceProfileFragment;
import com.valsaro.syncuptag.fragment.DeviceSettingFragment;
import com.valsaro.syncuptag.fragment.DeviceSetupModeFragment;
import com.valsaro.syncuptag.fragment.DeviceSharingErrorFragment;
import com.valsaro.syncuptag.fragment.DeviceSharingFragment;
import com.valsaro.syncuptag.fragment.DeviceSharingWithErrorFragment;
import com.valsaro.syncuptag.fragment.DeviceSharingWithFragment;
import com.valsaro.syncuptag.fragment.EditAddressDetailsFragment;
import com.valsaro.syncuptag.fragment.EditGeoFenceFragment;
import com.valsaro.syncuptag.fragment.EditPhotoFragment;
import com.valsaro.syncuptag.fragment.EditProfileIconDialogFragment;
import com.valsaro.syncuptag.fragment.EditTrackerSharingFragment;
import com.valsaro.syncuptag.fragment.EnterAgeFragment;
import com.valsaro.syncuptag.fragment.ExtendedBatteryLifeInfoCardFragment;
import com.valsaro.syncuptag.fragment.GuestAgeConfirmationFragment;
import com.valsaro.syncuptag.fragment.ImeiOnboardingErrorFragment;
import com.valsaro.syncuptag.fragment.InternetErrorFragment;
import com.valsaro.syncuptag.fragment.InviteCodeErrorFragment;
import com.valsaro.syncuptag.fragment.InviteCodeOnBoardingTabFragment;
import com.valsaro.syncuptag.fragment.InviteCodeScanFragment;
import com.valsaro.syncuptag.fragment.InviteInquiryFragment;
import com.valsaro.syncuptag.fragment.InviteThroughEmailFragment;
import com.valsaro.syncuptag.fragment.LUFAdvanceSettingsFragment;
import com.valsaro.syncuptag.fragment.LightSensorErrorFragment;
import com.valsaro.syncuptag.fragment.LightSensorInfoPadFragment;
import com.valsaro.syncuptag.fragment.LightSensorSettingsFragment;
import com.valsaro.syncuptag.fragment.LocationHistoryFragment;
import com.valsaro.syncuptag.fragment.LocationHistoryInfoPadFragment;
import com.valsaro.syncuptag.fragment.LocationHistoryItemFragment;
import com.valsaro.syncuptag.fragment.LocationPermissionDialogFragment;
import com.valsaro.syncuptag.fragment.LocationPermissionFragment;
import com.valsaro.syncuptag.fragment.LoginFragment;
import com.valsaro.syncuptag.fragment.LogoutDialogFragment;
import com.valsaro.syncuptag.fragment.LowBatterySettingsFragment;
import com.valsaro.syncuptag.fragment.ManualEntryFragment;
import com.valsaro.syncuptag.fragment.MapViewSelectionDialogFragment;
import com.valsaro.syncuptag.fragment.MapsFragment;
import com.valsaro.syncuptag.fragment.MoreFragment;
import com.valsaro.syncuptag.fragment.MotionAlertFragment;
import com.valsaro.syncuptag.fragment.NoInviteFragment;
import com.valsaro.syncuptag.fragment.NotificationFragment;
import com.valsaro.syncuptag.fragment.NotificationSettingsFragment;
import com.valsaro.syncuptag.fragment.OnBoardingTabFragment;
import com.valsaro.syncuptag.fragment.PersonalizeIconFragment;
import com.valsaro.syncuptag.fragment.PresetTagTypeFragment;
import com.valsaro.syncuptag.fragment.PresetTagTypeFragmentBanner;
import com.valsaro.syncuptag.fragment.PresetTagTypeSettingsFragment;
import com.valsaro.syncuptag.fragment.PushNotificationPermissionFragment;
import com.valsaro.syncuptag.fragment.RequestPermissionFragment;
import com.valsaro.syncuptag.fragment.SafeZoneFragment;
import com.valsaro.syncuptag.fragment.ScanFragment;
import com.valsaro.syncuptag.fragment.SecondaryUserManualEntryFragment;
import com.valsaro.syncuptag.fragment.SettingsBioLoginFragment;
import com.valsaro.syncuptag.fragment.ShakeToReportSettingsFragment;
import com.valsaro.syncuptag.fragment.ShareInviteCodeResendFragment;
import com.valsaro.syncuptag.fragment.ShareNamingCodeFragment;
import com.valsaro.syncuptag.fragment.ShareTagFragment;
import com.valsaro.syncuptag.fragment.ShareTagInfoPadFragment;
import com.valsaro.syncuptag.fragment.ShareTrackerStepThreeFragment;
import com.valsaro.syncuptag.fragment.ShareTrackerWithNameFragment;
import com.valsaro.syncuptag.fragment.SplashFragment;
import com.valsaro.syncuptag.fragment.SprintUserScreenFragment;
import com.valsaro.syncuptag.fragment.TagActivationFragment;
import com.valsaro.syncuptag.fragment.TagDetailsDialogFragment;
import com.valsaro.syncuptag.fragment.TagListFragment;
import com.valsaro.syncuptag.fragment.TemperatureAnimationFragment;
import com.valsaro.syncuptag.fragment.TemperatureSettingsFragment;
import com.valsaro.syncuptag.fragment.TermsErrorFragment;
import com.valsaro.syncuptag.fragment.TermsForCoppaFragment;
import com.valsaro.syncuptag.fragment.TermsFragment;
import com.valsaro.syncuptag.fragment.TourAnimationFragment;
import com.valsaro.syncuptag.fragment.TrackerMapFragment;
import com.valsaro.syncuptag.fragment.VbAdjustFragment;
import com.valsaro.syncuptag.fragment.VbDetailsFragment;
import com.valsaro.syncuptag.fragment.WebViewFragment;
import com.valsaro.syncuptag.fragment.WelcomeScreenFragment;
import com.valsaro.syncuptag.receiver.FirebaseReceiverService;

import dagger.android.AndroidInjector;

import java.util.Map;

import javax.inject.Provider;

/*
 * Dependency-injection component wiring the injectors of the application's
 * activities, fragments and services.
 */
public final class DaggerAppComponent {
  /**
   * Members-injector for one FirebaseReceiverService. It keeps only the parent component, so every
   * dependency it sets comes from providers shared at application level.
   */
  private static final class FirebaseReceiverInjector implements FirebaseReceiverServiceSubcomponent {
    private final FirebaseReceiverInjector firebaseReceiverInjector = this;

    /**
     * Every value injected into the service is read through this reference at injection time, not
     * when this injector is built.
     */
    private final AppComponentImpl component;

    private FirebaseReceiverInjector(AppComponentImpl component, FirebaseReceiverService service) {
      this.component = component;
    }

    /**
     * Injects into the instance passed here. Calling it twice on the same service sets both fields
     * again with fresh reads from the providers.
     */
    @Override
    public void inject(FirebaseReceiverService service) {
      injectFirebaseReceiverService(service);
    }

    /**
     * Sets the repository first and the injector second. The returned instance is the same object
     * that was passed in, which lets calls be chained; inject ignores it.
     */
    private FirebaseReceiverService injectFirebaseReceiverService(
        FirebaseReceiverService instance) {
      // get() runs on every injection. Whether two services share one repository depends on how
      // sessionRepositoryProvider is scoped, not on this class.
      AnalyticsInjector.injectRepository(instance, component.sessionRepositoryProvider.get());
      // Hands the service the component's own injector, so the service can request injection for
      // other objects through the same class-keyed map.
      AnalyticsInjector.injectInjector(instance, component.androidInjector());
      return instance;
    }
  }

  /**
   * Members-injector for DisplayLogsActivity. Like the service injector, it holds only the parent
   * component and reads dependencies from it on demand.
   */
  private static final class DisplayLogsActivityInjector implements DisplayLogsActivitySubcomponent {
    private final DisplayLogsActivityInjector displayLogsActivityInjector = this;

    /**
     * Needed only to reach createLoggerComponent, which builds the logger from the component's
     * loggerDb and context providers.
     */
    private final AppComponentImpl component;

    private DisplayLogsActivityInjector(AppComponentImpl component, DisplayLogsActivity activity) {
      this.component = component;
    }

    /**
     * Called once per activity instance that asks to be injected. Nothing is cached between
     * activities.
     */
    @Override
    public void inject(DisplayLogsActivity arg) {
      injectDisplayLogsActivity(arg);
    }

    /**
     * Sets the single SyncUpLogger field and returns the same instance for chaining.
     */
    private DisplayLogsActivity injectDisplayLogsActivity(DisplayLogsActivity instance) {
      // createLoggerComponent builds a new SyncUpLogger on every call. Each injected
      // DisplayLogsActivity therefore gets its own logger object, even though its database and
      // context may be shared.
      DisplayLogsActivity_MembersInjector.injectSyncUpLogger(instance, component.createLoggerComponent());
      return instance;
    }
  }

  /**
   * Application-level component. It holds one provider of a subcomponent factory for each
   * injectable activity, fragment and service, and exposes them as one map keyed by class.
   */
  private static final class AppComponentImpl implements AppComponent {
    /**
     * None of these provider fields is final, so each must hold a non-null provider before
     * injectorProviders is called. The map builder rejects null values.
     */
    private Provider<LoginSubcomponent.Factory> loginFragmentInjector;

    private Provider<LoginActivitySubcomponent.Factory> loginActivityInjector;

    private Provider<MainActivitySubcomponent.Factory> mainActivityInjector;

    private Provider<BaseActivitySubcomponent.Factory> baseActivityInjector;

    private Provider<ErrorTagActivitySubcomponent.Factory> errorTagActivityInjector;

    private Provider<NoInternetActivitySubcomponent.Factory> noInternetActivityInjector;

    private Provider<CreateVirtualBoundaryActivitySubcomponent.Factory> createVirtualBoundaryActivityInjector;

    private Provider<EditVirtualBoundaryActivitySubcomponent.Factory> editVirtualBoundaryActivityInjector;

    private Provider<LocationHistoryActivitySubcomponent.Factory> locationHistoryActivityInjector;

    private Provider<SyncUPCarouselActivitySubcomponent.Factory> syncUpCarouselActivityInjector;

    private Provider<SplashSubcomponent.Factory> splashFragmentInjector;

    private Provider<WelcomeScreenFragmentSubcomponent.Factory> welcomeScreenFragmentInjector;

    private Provider<LocationPermissionSubcomponent.Factory> locationPermissionFragmentInjector;

    private Provider<PushNotificationPermissionFragmentSubcomponent.Factory> pushNotificationPermissionFragmentInjector;

    private Provider<AddDeviceFragmentSubcomponent.Factory> addDeviceFragmentInjector;

    private Provider<OnBoardingTabFragmentSubcomponent.Factory> onBoardingTabFragmentInjector;

    private Provider<TourAnimationFragmentSubcomponent.Factory> tourAnimationFragmentInjector;

    private Provider<InviteCodeErrorFragmentSubcomponent.Factory> inviteCodeErrorFragmentInjector;

    private Provider<ShareTagInfoPadSubcomponent.Factory> shareTagInfoPadFragmentInjector;

    private Provider<DeviceSharingErrorFragmentSubcomponent.Factory> deviceSharingErrorFragmentInjector;

    private Provider<ShareNamingCodeSubcomponent.Factory> shareNamingCodeFragmentInjector;

    private Provider<DeviceSharingWithErrorSubcomponent.Factory> deviceSharingWithErrorFragmentInjector;

    private Provider<ShareTrackerStepThreeSubcomponent.Factory> shareTrackerStepThreeFragmentInjector;

    private Provider<LightSensorErrorFragmentSubcomponent.Factory> lightSensorErrorFragmentInjector;

    private Provider<SecondaryUserManualEntrySubcomponent.Factory> secondaryUserManualEntryFragmentInjector;

    private Provider<ManualEntrySubcomponent.Factory> manualEntryFragmentInjector;

    private Provider<InviteCodeOnBoardingTabSubcomponent.Factory> inviteCodeOnBoardingTabFragmentInjector;

    private Provider<TagActivationSubcomponent.Factory> tagActivationFragmentInjector;

    private Provider<DeviceSharingSubcomponent.Factory> deviceSharingFragmentInjector;

    private Provider<MoreSubcomponent.Factory> moreFragmentInjector;

    private Provider<AccountSettingSubcomponent.Factory> accountSettingFragmentInjector;

    private Provider<InternetErrorFragmentSubcomponent.Factory> internetErrorFragmentInjector;

    private Provider<MotionAlertSubcomponent.Factory> motionAlertFragmentInjector;

    private Provider<ImeiOnboardingErrorFragmentSubcomponent.Factory> imeiOnboardingErrorFragmentInjector;

    private Provider<DeviceSharingWithSubcomponent.Factory> deviceSharingWithFragmentInjector;

    private Provider<AccountErrorSubcomponent.Factory> accountErrorFragmentInjector;

    private Provider<SyncUPCarouselSubcomponent.Factory> syncUpCarouselFragmentInjector;

    private Provider<ProductCarouselSubcomponent.Factory> productCarouselFragmentInjector;

    private Provider<AppUpdateDialogSubcomponent.Factory> appUpdateDialogFragmentInjector;

    private Provider<MapViewSelectionDialogFragmentSubcomponent.Factory> mapViewSelectionDialogFragmentInjector;

    private Provider<TagListFragmentSubcomponent.Factory> tagListFragmentInjector;

    private Provider<SafeZoneFragmentSubcomponent.Factory> safeZoneFragmentInjector;

    private Provider<TagDetailsDialogSubcomponent.Factory> tagDetailsDialogFragmentInjector;

    private Provider<LocationPermissionDialogFragmentSubcomponent.Factory> locationPermissionDialogFragmentInjector;

    private Provider<EditGeoFenceSubcomponent.Factory> editGeoFenceFragmentInjector;

    private Provider<DeviceProfileFragmentSubcomponent.Factory> deviceProfileFragmentInjector;

    private Provider<PresetTagTypeFragmentSubcomponent.Factory> presetTagTypeFragmentInjector;

    private Provider<PresetTagTypeFragmentBannerSubcomponent.Factory> presetTagTypeFragmentBannerInjector;

    private Provider<PresetTagTypeSettingsFragmentSubcomponent.Factory> presetTagTypeSettingsFragmentInjector;

    private Provider<CreateGeoFenceFragmentSubcomponent.Factory> createGeoFenceFragmentInjector;

    private Provider<CreateVbConfirmDetailsFragmentSubcomponent.Factory> createVbConfirmDetailsFragmentInjector;

    private Provider<CreateVbConfirmHistoryDetailsFragmentSubcomponent.Factory> createVbConfirmHistoryDetailsFragmentInjector;

    private Provider<NotificationFragmentSubcomponent.Factory> notificationFragmentInjector;

    private Provider<RequestPermissionFragmentSubcomponent.Factory> requestPermissionFragmentInjector;

    private Provider<PersonalizeIconFragmentSubcomponent.Factory> personalizeIconFragmentInjector;

    private Provider<EditProfileIconDialogFragmentSubcomponent.Factory> editProfileIconDialogFragmentInjector;

    private Provider<DeviceSettingFragmentSubcomponent.Factory> deviceSettingFragmentInjector;

    private Provider<EditPhotoSubcomponent.Factory> editPhotoFragmentInjector;

    private Provider<CameraPermissionDeniedFragmentSubcomponent.Factory> cameraPermissionDeniedFragmentInjector;

    private Provider<SettingsBioLoginFragmentSubcomponent.Factory> settingsBioLoginFragmentInjector;

    private Provider<NotificationSettingsFragmentSubcomponent.Factory> notificationSettingsFragmentInjector;

    private Provider<LowBatterySettingsSubcomponent.Factory> lowBatterySettingsFragmentInjector;

    private Provider<GuestAgeConfirmationFragmentInjector.Factory> guestAgeConfirmationFragmentInjector;

    private Provider<LightSensorSettingsFragmentSubcomponent.Factory> lightSensorSettingsFragmentInjector;

    private Provider<DeviceOfflineSettingsFragmentSubcomponent.Factory> deviceOfflineSettingsFragmentInjector;

    private Provider<WebViewFragmentSubcomponent.Factory> webViewFragmentInjector;

    private Provider<AboutFragmentSubcomponent.Factory> aboutFragmentInjector;

    private Provider<LogoutDialogSubcomponent.Factory> logoutDialogFragmentInjector;

    private Provider<TermsFragmentSubcomponent.Factory> termsFragmentInjector;

    private Provider<TermsErrorFragmentSubcomponent.Factory> termsErrorFragmentInjector;

    private Provider<TrackerMapFragmentSubcomponent.Factory> trackerMapFragmentInjector;

    private Provider<EditAddressDetailsSubcomponent.Factory> editAddressDetailsFragmentInjector;

    private Provider<VbAdjustFragmentSubcomponent.Factory> vbAdjustFragmentInjector;

    private Provider<VbDetailsFragmentSubcomponent.Factory> vbDetailsFragmentInjector;

    private Provider<LightSensorInfoPadSubcomponent.Factory> lightSensorInfoPadFragmentInjector;

    private Provider<LocationHistoryFragmentSubcomponent.Factory> locationHistoryFragmentInjector;

    private Provider<LocationHistoryInfoPadSubcomponent.Factory> locationHistoryInfoPadFragmentInjector;

    private Provider<LocationHistoryItemSubcomponent.Factory> locationHistoryItemFragmentInjector;

    private Provider<DeviceSetupModeSubcomponent.Factory> deviceSetupModeFragmentInjector;

    private Provider<ShareTrackerWithNameSubcomponent.Factory> shareTrackerWithNameFragmentInjector;

    private Provider<EditTrackerSharingSubcomponent.Factory> editTrackerSharingFragmentInjector;

    private Provider<ShakeToReportSettingsFragmentSubcomponent.Factory> shakeToReportSettingsFragmentInjector;

    private Provider<ShareInviteCodeResendFragmentSubcomponent.Factory> shareInviteCodeResendFragmentInjector;

    private Provider<ExtendedBatteryLifeInfoCardSubcomponent.Factory> extendedBatteryLifeInfoCardFragmentInjector;

    private Provider<AgeGateRangeSubcomponent.Factory> ageGateRangeFragmentInjector;

    private Provider<AgeRangeValidationFragmentInjector.Factory> ageRangeValidationFragmentInjector;

    private Provider<AgeGateSelectionFragmentInjector.Factory> ageGateSelectionFragmentInjector;

    private Provider<InviteThroughEmailFragmentInjector.Factory> inviteThroughEmailFragmentInjector;

    private Provider<EnterAgeSubcomponent.Factory> enterAgeFragmentInjector;

    private Provider<AgeGateScreenSubcomponent.Factory> ageGateScreenFragmentInjector;

    private Provider<DeclineDOBFragmentInjector.Factory> declineDOBFragmentInjector;

    private Provider<CreateInviteSuccessFragmentInjector.Factory> createInviteSuccessFragmentInjector;

    private Provider<TermsForCoppaFragmentInjector.Factory> termsForCoppaFragmentInjector;

    private Provider<InviteInquiryFragmentInjector.Factory> inviteInquiryFragmentInjector;

    private Provider<NoInviteSubcomponent.Factory> noInviteFragmentInjector;

    /**
     * DisplayLogsActivity comes from the logger package, but it is registered in the same map as
     * the app's own screens. It is injected through DisplayLogsActivityInjector, not through a
     * separate component.
     */
    private Provider<DisplayLogsActivitySubcomponent.Factory> displayLogsActivityInjector;

    /**
     * The one non-UI entry in the map. FirebaseReceiverService is injected with the same
     * class-keyed mechanism as the activities and fragments.
     */
    private Provider<FirebaseReceiverServiceSubcomponent.Factory> firebaseReceiverServiceInjector;

    private Provider<TemperatureSettingsFragmentSubcomponent.Factory> temperatureSettingsFragmentInjector;

    private Provider<TemperatureAnimationFragmentSubcomponent.Factory> temperatureAnimationFragmentInjector;

    private Provider<AboutSOSFragmentSubcomponent.Factory> aboutSOSFragmentInjector;

    private Provider<AboutGuestSharingFragmentSubcomponent.Factory> aboutGuestSharingFragmentInjector;

    private Provider<AboutLightSensorFragmentSubcomponent.Factory> aboutLightSensorFragmentInjector;

    private Provider<AboutLocationHistoryFragmentSubcomponent.Factory> aboutLocationHistoryFragmentInjector;

    private Provider<AboutMotionAlertFragmentSubcomponent.Factory> aboutMotionAlertFragmentInjector;

    private Provider<AboutTrackingModeFragmentSubcomponent.Factory> aboutTrackingModeFragmentInjector;

    // Injector factories keyed by the Android class they inject.
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorProviders() {
      // The raw (Provider) casts are needed because Java generics are invariant. A
      // Provider<LoginActivitySubcomponent.Factory> is not a Provider<AndroidInjector.Factory<?>>,
      // so the type argument is dropped to fit the map's value type. The compiler no longer checks
      // the pairing after that. Each factory must really inject the class it is keyed under, or a
      // ClassCastException surfaces only when that class is injected.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(112).put(LoginActivity.class, (Provider) loginActivityInjector).put(MainActivity.class, (Provider) mainActivityInjector).put(BaseActivity.class, (Provider) baseActivityInjector).put(ErrorTagActivity.class, (Provider) errorTagActivityInjector).put(NoInternetActivity.class, (Provider) noInternetActivityInjector).put(CreateVirtualBoundaryActivity.class, (Provider) createVirtualBoundaryActivityInjector).put(EditVirtualBoundaryActivity.class, (Provider) editVirtualBoundaryActivityInjector).put(LocationHistoryActivity.class, (Provider) locationHistoryActivityInjector).put(SyncUPCarouselActivity.class, (Provider) syncUpCarouselActivityInjector).put(SplashFragment.class, (Provider) splashFragmentInjector).put(WelcomeScreenFragment.class, (Provider) welcomeScreenFragmentInjector).put(LocationPermissionFragment.class, (Provider) locationPermissionFragmentInjector).put(PushNotificationPermissionFragment.class, (Provider) pushNotificationPermissionFragmentInjector).put(AddDeviceFragment.class, (Provider) addDeviceFragmentInjector).put(OnBoardingTabFragment.class, (Provider) onBoardingTabFragmentInjector).put(TourAnimationFragment.class, (Provider) tourAnimationFragmentInjector).put(MapsFragment.class, (Provider) mapsFragmentInjector).put(ScanFragment.class, (Provider) scanFragmentInjector).put(InviteCodeScanFragment.class, (Provider) inviteCodeScanFragmentInjector).put(InviteCodeErrorFragment.class, (Provider) inviteCodeErrorFragmentInjector).put(DeviceSharingErrorFragment.class, (Provider) deviceSharingErrorFragmentInjector).put(DeviceSharingWithErrorFragment.class, (Provider) deviceSharingWithErrorFragmentInjector).put(LightSensorErrorFragment.class, (Provider) lightSensorErrorFragmentInjector).put(ManualEntryFragment.class, (Provider) manualEntryFragmentInjector).put(TagActivationFragment.class, (Provider) tagActivationFragmentInjector).put(MoreFragment.class, (Provider) moreFragmentInjector).put(InternetErrorFragment.class, (Provider) internetErrorFragmentInjector).put(ImeiOnboardingErrorFragment.class, (Provider) imeiOnboardingErrorFragmentInjector).put(AccountErrorFragment.class, (Provider) accountErrorFragmentInjector).put(MapViewSelectionDialogFragment.class, (Provider) mapViewSelectionDialogFragmentInjector).put(TagListFragment.class, (Provider) tagListFragmentInjector).put(SafeZoneFragment.class, (Provider) safeZoneFragmentInjector).put(TagDetailsDialogFragment.class, (Provider) tagDetailsDialogFragmentInjector).put(PresetTagTypeFragment.class, (Provider) presetTagTypeFragmentInjector).put(PresetTagTypeFragmentBanner.class, (Provider) presetTagTypeFragmentBannerInjector).put(PresetTagTypeSettingsFragment.class, (Provider) presetTagTypeSettingsFragmentInjector).put(EditGeoFenceFragment.class, (Provider) editGeoFenceFragmentInjector).put(DeviceProfileFragment.class, (Provider) deviceProfileFragmentInjector).put(NotificationFragment.class, (Provider) notificationFragmentInjector).put(CreateGeoFenceFragment.class, (Provider) createGeoFenceFragmentInjector).put(CreateVbConfirmDetailsFragment.class, (Provider) createVbConfirmDetailsFragmentInjector).put(CreateVbConfirmHistoryDetailsFragment.class, (Provider) createVbConfirmHistoryDetailsFragmentInjector).put(PersonalizeIconFragment.class, (Provider) personalizeIconFragmentInjector).put(EditProfileIconDialogFragment.class, (Provider) editProfileIconDialogFragmentInjector).put(DeviceSettingFragment.class, (Provider) deviceSettingFragmentInjector).put(EditPhotoFragment.class, (Provider) editPhotoFragmentInjector).put(CameraPermissionDeniedFragment.class, (Provider) cameraPermissionDeniedFragmentInjector).put(SettingsBioLoginFragment.class, (Provider) settingsBioLoginFragmentInjector).put(NotificationSettingsFragment.class, (Provider) notificationSettingsFragmentInjector).put(LowBatterySettingsFragment.class, (Provider) lowBatterySettingsFragmentInjector).put(LightSensorSettingsFragment.class, (Provider) lightSensorSettingsFragmentInjector).put(DeviceOfflineSettingsFragment.class, (Provider) deviceOfflineSettingsFragmentInjector).put(WebViewFragment.class, (Provider) webViewFragmentInjector).put(AboutFragment.class, (Provider) aboutFragmentInjector).put(LogoutDialogFragment.class, (Provider) logoutDialogFragmentInjector).put(LoginFragment.class, (Provider) loginFragmentInjector).put(TermsFragment.class, (Provider) termsFragmentInjector).put(TermsErrorFragment.class, (Provider) termsErrorFragmentInjector).put(TrackerMapFragment.class, (Provider) trackerMapFragmentInjector).put(EditAddressDetailsFragment.class, (Provider) editAddressDetailsFragmentInjector).put(VbAdjustFragment.class, (Provider) vbAdjustFragmentInjector).put(VbDetailsFragment.class, (Provider) vbDetailsFragmentInjector).put(LocationHistoryFragment.class, (Provider) locationHistoryFragmentInjector).put(LightSensorInfoPadFragment.class, (Provider) lightSensorInfoPadFragmentInjector).put(LocationHistoryInfoPadFragment.class, (Provider) locationHistoryInfoPadFragmentInjector).put(LocationHistoryItemFragment.class, (Provider) locationHistoryItemFragmentInjector).put(DeviceSetupModeFragment.class, (Provider) deviceSetupModeFragmentInjector).put(LUFAdvanceSettingsFragment.class, (Provider) lufAdvanceSettingsFragmentInjector).put(CustomerSupportFragment.class, (Provider) customerSupportFragmentInjector).put(SprintUserScreenFragment.class, (Provider) sprintUserScreenFragmentInjector).put(ShareTagFragment.class, (Provider) shareTagFragmentInjector).put(ShareTagInfoPadFragment.class, (Provider) shareTagInfoPadFragmentInjector).put(ShareNamingCodeFragment.class, (Provider) shareNamingCodeFragmentInjector).put(ShareTrackerStepThreeFragment.class, (Provider) shareTrackerStepThreeFragmentInjector).put(SecondaryUserManualEntryFragment.class, (Provider) secondaryUserManualEntryFragmentInjector).put(InviteCodeOnBoardingTabFragment.class, (Provider) inviteCodeOnBoardingTabFragmentInjector).put(DeviceSharingFragment.class, (Provider) deviceSharingFragmentInjector).put(AccountSettingFragment.class, (Provider) accountSettingFragmentInjector).put(MotionAlertFragment.class, (Provider) motionAlertFragmentInjector).put(DeviceSharingWithFragment.class, (Provider) deviceSharingWithFragmentInjector).put(SyncUPCarouselFragment.class, (Provider) syncUpCarouselFragmentInjector).put(ProductCarouselFragment.class, (Provider) productCarouselFragmentInjector).put(AppUpdateDialogFragment.class, (Provider) appUpdateDialogFragmentInjector).put(LocationPermissionDialogFragment.class, (Provider) locationPermissionDialogFragmentInjector).put(TemperatureSettingsFragment.class, (Provider) temperatureSettingsFragmentInjector).put(TemperatureAnimationFragment.class, (Provider) temperatureAnimationFragmentInjector).put(AboutSOSFragment.class, (Provider) aboutSOSFragmentInjector).put(AboutGuestSharingFragment.class, (Provider) aboutGuestSharingFragmentInjector).put(AboutLightSensorFragment.class, (Provider) aboutLightSensorFragmentInjector).put(AboutLocationHistoryFragment.class, (Provider) aboutLocationHistoryFragmentInjector).put(AboutMotionAlertFragment.class, (Provider) aboutMotionAlertFragmentInjector).put(AboutTrackingModeFragment.class, (Provider) aboutTrackingModeFragmentInjector).put(ShakeToReportSettingsFragment.class, (Provider) shakeToReportSettingsFragmentInjector).put(RequestPermissionFragment.class, (Provider) requestPermissionFragmentInjector).put(ShareInviteCodeResendFragment.class, (Provider) shareInviteCodeResendFragmentInjector).put(ExtendedBatteryLifeInfoCardFragment.class, (Provider) extendedBatteryLifeInfoCardFragmentInjector).put(GuestAgeConfirmationFragment.class, (Provider) guestAgeConfirmationFragmentInjector).put(AgeGateRangeFragment.class, (Provider) ageGateRangeFragmentInjector).put(AgeRangeValidationFragment.class, (Provider) ageRangeValidationFragmentInjector).put(EditTrackerSharingFragment.class, (Provider) editTrackerSharingFragmentInjector).put(ShareTrackerWithNameFragment.class, (Provider) shareTrackerWithNameFragmentInjector).put(AgeGateSelectionFragment.class, (Provider) ageGateSelectionFragmentInjector).put(InviteThroughEmailFragment.class, (Provider) inviteThroughEmailFragmentInjector).put(EnterAgeFragment.class, (Provider) enterAgeFragmentInjector).put(DeclineDOBFragment.class, (Provider) declineDOBFragmentInjector).put(CreateInviteSuccessFragment.class, (Provider) createInviteSuccessFragmentInjector).put(TermsForCoppaFragment.class, (Provider) termsForCoppaFragmentInjector).put(InviteInquiryFragment.class, (Provider) inviteInquiryFragmentInjector).put(NoInviteFragment.class, (Provider) noInviteFragmentInjector).put(AgeGateScreenFragment.class, (Provider) ageGateScreenFragmentInjector).put(DisplayLogsActivity.class, (Provider) displayLogsActivityInjector).put(FirebaseReceiverService.class, (Provider) firebaseReceiverServiceInjector).a();
    }

    /**
     * Builds a new logger on each call from the current values of loggerDb and context. The method
     * keeps no reference to the logger, so nothing is reused between calls.
     */
    private SyncUpLogger createLoggerComponent() {
      // The database is passed before the context. This is the order of SyncUpLogger's
      // two-argument constructor, and swapping them would not compile unless both parameters had
      // compatible types.
      return new SyncUpLogger(loggerDb.get(), context.get());
    }

    /**
     * Entry point for injecting the application object itself. It delegates to
     * injectMainApplication and discards its return value.
     */
    @Override
    public void inject(MainApplication app) {
      injectMainApplication(app);
    }
  }
}
