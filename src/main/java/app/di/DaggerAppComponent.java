/*
 * Wires the app's object graph by hand. builder() checks that an Application was given and builds
 * one AppComponentImpl, whose constructor fills its provider fields in three stages: injector
 * factories first, then shared services and repositories, then view model factories and the single
 * ViewModelFactory. inject(MainApplication) gives the application a DispatchingAndroidInjector
 * built from injectorProviders(), a map from each activity, fragment or service class to a
 * provider of its subcomponent factory. For a lookup such as TrackerMapFragment,
 * trackerMapFragmentInjector.get() returns a new TrackerMapSubcomponentFactory, whose create()
 * null-checks the fragment and returns a new TrackerMapFragmentSubcomponentImpl, whose inject()
 * sets four fields from the component. Providers wrapped in DoubleCheck return one instance per
 * component, while the rest build a new object on every get(), so that wrapper decides which
 * objects screens share.
 */
package app.di;

import analytics.AnalyticsInjector;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import app.inject.MainApplication_MembersInjector;
import app.login.LoginSettings;
import app.prefs.TrackerPrefs;
import com.google.common.collect.ImmutableMap;
import com.pelvimex.sync_up_analytics_sdk.AnalyticsTracker;
import com.pelvimex.sync_up_logger_sdk.DisplayLogsActivitySubcomponent;
import com.pelvimex.sync_up_logger_sdk.SyncUpLogger;
import com.pelvimex.sync_up_logger_sdk.activities.DisplayLogsActivity;
import com.pelvimex.sync_up_logger_sdk.activities.DisplayLogsActivity_MembersInjector;
import com.pelvimex.sync_up_logger_sdk.roomdb.SyncUpLoggerDb;
import com.pelvimex.sync_up_mobile_sdk.ServiceDataProvider;
import com.pelvimex.sync_up_mobile_sdk.coreprovider.CoreServiceProvider;
import com.pelvimex.sync_up_mobile_sdk.loginprovider.login.AuthModel;
import com.pelvimex.sync_up_mobile_sdk.platformprovider.PlatformApi;
import com.pelvimex.sync_up_mobile_sdk.utils.UserDefaults;
import com.pelvimex.sync_up_ui_sdk.activity.SyncUPCarouselActivity;
import com.pelvimex.sync_up_ui_sdk.fragments.BaseFragmentMembersInjector;
import com.pelvimex.sync_up_ui_sdk.fragments.ProductCarouselFragment;
import com.pelvimex.sync_up_ui_sdk.fragments.SyncUPCarouselFragment;
import com.valsaro.syncuptag.MainApplication;
import com.valsaro.syncuptag.activity.BaseActivity;
import com.valsaro.syncuptag.activity.BaseActivity_MembersInjector;
import com.valsaro.syncuptag.activity.CreateVirtualBoundaryActivity;
import com.valsaro.syncuptag.activity.EditVirtualBoundaryActivity;
import com.valsaro.syncuptag.activity.ErrorTagActivity;
import com.valsaro.syncuptag.activity.ErrorTagActivity_MembersInjector;
import com.valsaro.syncuptag.activity.LocationHistoryActivity;
import com.valsaro.syncuptag.activity.LoginActivity;
import com.valsaro.syncuptag.activity.LoginActivity_MembersInjector;
import com.valsaro.syncuptag.activity.MainActivity;
import com.valsaro.syncuptag.activity.MainActivity_MembersInjector;
import com.valsaro.syncuptag.activity.NoInternetActivity;
import com.valsaro.syncuptag.activity.NoInternetActivity_MembersInjector;
import com.valsaro.syncuptag.dagger.ApplicationModule;
import com.valsaro.syncuptag.dagger.PreferenceModule;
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
import com.valsaro.syncuptag.fragment.BaseBottomSheetDialogFragment_MembersInjector;
import com.valsaro.syncuptag.fragment.BaseFragment_MembersInjector;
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
import com.valsaro.syncuptag.fragment.LocationHistoryItemFragment_MembersInjector;
import com.valsaro.syncuptag.fragment.LocationPermissionDialogFragment;
import com.valsaro.syncuptag.fragment.LocationPermissionFragment;
import com.valsaro.syncuptag.fragment.LoginFragment;
import com.valsaro.syncuptag.fragment.LogoutDialogFragment;
import com.valsaro.syncuptag.fragment.LogoutDialogFragment_MembersInjector;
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
import com.valsaro.syncuptag.fragment.SplashFragment_MembersInjector;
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
import com.valsaro.syncuptag.fragment.TrackerMapFragment_MembersInjector;
import com.valsaro.syncuptag.fragment.VbAdjustFragment;
import com.valsaro.syncuptag.fragment.VbDetailsFragment;
import com.valsaro.syncuptag.fragment.WebViewFragment;
import com.valsaro.syncuptag.fragment.WelcomeScreenFragment;
import com.valsaro.syncuptag.platformprovider.ApiDataServiceProvider;
import com.valsaro.syncuptag.platformprovider.DismissSosProvider;
import com.valsaro.syncuptag.platformprovider.TrackerApiService;
import com.valsaro.syncuptag.receiver.FirebaseReceiverService;
import com.valsaro.syncuptag.viewmodel.ApplicationThreeDependencyViewModelFactory;
import com.valsaro.syncuptag.viewmodel.FlagViewModel;
import com.valsaro.syncuptag.viewmodel.LUFAdvanceSettingsViewModel;
import com.valsaro.syncuptag.viewmodel.LightSensorSettingsViewModel;
import com.valsaro.syncuptag.viewmodel.LocationHistoryItemViewModel;
import com.valsaro.syncuptag.viewmodel.LocationHistoryViewModel;
import com.valsaro.syncuptag.viewmodel.PreferenceViewModel;
import com.valsaro.syncuptag.viewmodel.SettingsViewModel;
import com.valsaro.syncuptag.viewmodel.SignalViewModel;
import com.valsaro.syncuptag.viewmodel.TagSettingsViewModel;
import com.valsaro.syncuptag.viewmodel.TagUpdateViewModel;
import com.valsaro.syncuptag.viewmodel.TemperatureSettingsViewModel;
import com.valsaro.syncuptag.viewmodel.TrackerSetupViewModel;
import com.valsaro.syncuptag.viewmodel.VbAdjustViewModel;
import com.valsaro.syncuptag.viewmodel.VbAdjustViewModel_Factory;
import com.valsaro.syncuptag.viewmodel.VirtualBoundaryConfirmDetailsViewModel;
import com.valsaro.syncuptag.viewmodel.VirtualBoundaryConfirmDetailsViewModel_Factory;
import com.valsaro.syncuptag.viewmodel.VirtualBoundaryCreateViewModel;
import com.valsaro.syncuptag.viewmodel.VirtualBoundaryCreateViewModel_Factory;
import com.valsaro.syncuptag.viewmodel.VirtualBoundaryEditViewModel;
import com.valsaro.syncuptag.viewmodel.VirtualBoundaryViewModel;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import di.SessionComponent;
import java.util.Map;
import java.util.Set;
import javax.inject.Provider;
import dao.LoggerDao;
import okhttp3.OkHttpClient;

/**
 * The suppressions cover the raw (Provider) casts and unchecked puts used throughout, for example
 * when typed subcomponent factory providers are stored in the class-keyed map of
 * injectorProviders() or view model providers in the view model map.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerAppComponent {

  // Returns a new builder on each call. Each builder produces its own AppComponentImpl, so two
  // builds give two separate graphs, each with its own cached singletons such as the OkHttpClient
  // and the repositories.
  public static AppComponent.Builder builder() {
    return new AppComponentBuilder();
  }

  // Collects the one required input, the Application. The two modules are not supplied by the
  // caller; build() creates them itself.
  private static final class AppComponentBuilder implements AppComponent.Builder {
    /**
     * Stays null until application(...) is called; build() refuses to proceed while it is still
     * null.
     */
    private Application application;

    @Override
    public AppComponentBuilder application(Application application) {
      // Preconditions.checkNotNull throws NullPointerException for a null argument, so the field
      // never holds null once this has been called. A second call simply replaces the earlier
      // Application.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming Application when
      // application(...) was never called, so no provider is created for an incomplete builder.
      Preconditions.checkBuilderRequirement(application, Application.class);
      // ApplicationModule and PreferenceModule are created with their no-argument constructors
      // here, so callers cannot substitute module instances through this builder. The constructor
      // runs all three initialize stages before returning.
      return new AppComponentImpl(new ApplicationModule(), new PreferenceModule(), application);
    }
  }
  // Fills a FirebaseReceiverService with a repository and a dispatcher. It is created by
  // FirebaseReceiverServiceSubcomponentFactory for the FirebaseReceiverService.class entry of
  // injectorProviders(). settingsRepositoryProvider is wrapped in DoubleCheck in initialize2, so
  // every service injected through one component receives the same NotificationRepository.
  private static final class FirebaseReceiverInjector implements FirebaseReceiverServiceSubcomponent {
    private final FirebaseReceiverInjector firebaseReceiverInjector = this;

    /**
     * The component whose providers supply every value injected here. It is the only state this
     * injector keeps.
     */
    private final AppComponentImpl component;

    /**
     * The service passed at creation is not stored. The object to fill is the one later handed to
     * inject().
     */
    private FirebaseReceiverInjector(AppComponentImpl component, FirebaseReceiverService service) {
      this.component = component;
    }

    @Override
    public void inject(FirebaseReceiverService service) {
      // The instance returned by the helper is discarded; injection works only by side effect on
      // the passed service.
      injectFirebaseReceiverService(service);
    }

    private FirebaseReceiverService injectFirebaseReceiverService(
        FirebaseReceiverService instance) {
      // get() runs on every injection. Whether two services share one repository depends on how
      // settingsRepositoryProvider is scoped, not on this class.
      AnalyticsInjector.injectRepository(instance, component.settingsRepositoryProvider.get());
      // dispatchingAndroidInjectorOfObject() builds a new class map and a new
      // DispatchingAndroidInjector on every call, so each service gets its own dispatcher over the
      // same factory providers.
      AnalyticsInjector.injectInjector(instance, component.dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  // Supplies DisplayLogsActivity from the logger SDK with a SyncUpLogger. It is reached through
  // the DisplayLogsActivity.class entry and DisplayLogsActivitySubcomponentFactory.
  private static final class DisplayLogsActivityInjector implements DisplayLogsActivitySubcomponent {
    private final DisplayLogsActivityInjector displayLogsActivityInjector = this;

    private final AppComponentImpl component;

    private DisplayLogsActivityInjector(AppComponentImpl component, DisplayLogsActivity activity) {
      // Only the component is kept; the activity argument is not stored and the object to fill
      // arrives through inject().
      this.component = component;
    }

    @Override
    public void inject(DisplayLogsActivity arg) {
      injectDisplayLogsActivity(arg);
    }

    private DisplayLogsActivity injectDisplayLogsActivity(DisplayLogsActivity instance) {
      // createLoggerComponent() builds a new SyncUpLogger on every call, so each
      // DisplayLogsActivity instance gets its own logger. All of these loggers read the one cached
      // LoggerDao and application Context.
      DisplayLogsActivity_MembersInjector.injectSyncUpLogger(instance, component.createLoggerComponent());
      return instance;
    }
  }

  // Sets the two BaseFragment members of AgeGateScreenFragment. A new instance is built per
  // fragment by AgeGateScreenFragmentSubcomponentFactory, which ageGateScreenFragmentInjector
  // returns for the AgeGateScreenFragment.class key.
  private static final class AgeGateScreenFragmentInjectorImpl implements AgeGateScreenSubcomponent {
    private final AgeGateScreenFragmentInjectorImpl self = this;

    private final AppComponentImpl component;

    /**
     * Keeps only the component. The fragment given here is ignored, so inject() must receive the
     * instance to fill.
     */
    private AgeGateScreenFragmentInjectorImpl(AppComponentImpl component,
        AgeGateScreenFragment instance) {
      this.component = component;
    }

    @Override
    public void inject(AgeGateScreenFragment arg0) {
      // This is the method the dispatcher calls right after create(); the helper's return value is
      // not used.
      injectAgeGateScreenFragment(arg0);
    }

    private AgeGateScreenFragment injectAgeGateScreenFragment(AgeGateScreenFragment instance) {
      // viewModelFactoryProvider is a DoubleCheck provider, so this is the one ViewModelFactory
      // the component builds on first use, shared by every screen. The cast narrows the value to
      // the framework's ViewModelProvider.Factory type that the setter takes.
      BaseFragment_MembersInjector.injectMViewModelFactory(instance, (ViewModelProvider.Factory) component.viewModelFactoryProvider.get());
      // analyticsSdkProvider is cached as well, so all screens report through a single
      // AnalyticsTracker built in the first initialize stage.
      BaseFragment_MembersInjector.injectSdkAnalytics(instance, (AnalyticsTracker) component.analyticsSdkProvider.get());
      return instance;
    }
  }

  // Sets the view model factory and analytics on NoInviteFragment. It is built per fragment by
  // NoInviteFragmentSubcomponentFactory, reached through noInviteFragmentInjector and the
  // NoInviteFragment.class key.
  private static final class NoInviteFragmentInjectorImpl implements NoInviteSubcomponent {
    private final NoInviteFragmentInjectorImpl self = this;

    private final AppComponentImpl component;

    /**
     * Only the component reference is retained; the fragment argument is not used.
     */
    private NoInviteFragmentInjectorImpl(AppComponentImpl component,
        NoInviteFragment instance) {
      this.component = component;
    }

    @Override
    public void inject(NoInviteFragment arg0) {
      injectNoInviteFragment(arg0);
    }

    /**
     * Both values come from cached providers, so every NoInviteFragment instance receives the same
     * factory and tracker objects as the other screens.
     */
    private NoInviteFragment injectNoInviteFragment(NoInviteFragment instance) {
      BaseFragment_MembersInjector.injectMViewModelFactory(instance, (ViewModelProvider.Factory) component.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectSdkAnalytics(instance, (AnalyticsTracker) component.analyticsSdkProvider.get());
      return instance;
    }
  }

  // Fills InviteInquiryFragment's two BaseFragment members. The interface it implements is
  // InviteInquiryFragmentInjector, and InviteInquiryFragmentSubcomponentFactory creates it for the
  // InviteInquiryFragment.class entry.
  private static final class InviteInquiryFragmentInjectorImpl implements InviteInquiryFragmentInjector {
    private final InviteInquiryFragmentInjectorImpl self = this;

    private final AppComponentImpl component;

    /**
     * The fragment handed in at creation is dropped; the instance to fill is passed again to
     * inject().
     */
    private InviteInquiryFragmentInjectorImpl(AppComponentImpl component,
        InviteInquiryFragment instance) {
      this.component = component;
    }

    @Override
    public void inject(InviteInquiryFragment arg0) {
      injectInviteInquiryFragment(arg0);
    }

    /**
     * Returns the same fragment it was given after setting the two fields. The caller, inject(),
     * ignores the return value.
     */
    private InviteInquiryFragment injectInviteInquiryFragment(InviteInquiryFragment instance) {
      BaseFragment_MembersInjector.injectMViewModelFactory(instance, (ViewModelProvider.Factory) component.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectSdkAnalytics(instance, (AnalyticsTracker) component.analyticsSdkProvider.get());
      return instance;
    }
  }

  // Fills TermsForCoppaFragment through TermsForCoppaFragmentInjector. It is created by
  // TermsForCoppaFragmentSubcomponentFactory, which termsForCoppaFragmentInjector returns for
  // TermsForCoppaFragment.class.
  private static final class TermsForCoppaFragmentInjectorImpl implements TermsForCoppaFragmentInjector {
    private final TermsForCoppaFragmentInjectorImpl self = this;

    private final AppComponentImpl component;

    private TermsForCoppaFragmentInjectorImpl(AppComponentImpl component,
        TermsForCoppaFragment instance) {
      this.component = component;
    }

    @Override
    public void inject(TermsForCoppaFragment arg0) {
      // The entry point called with the live fragment; injection happens inside the private
      // helper.
      injectTermsForCoppaFragment(arg0);
    }

    /**
     * Both providers are DoubleCheck-wrapped, so the first fragment to reach here may trigger
     * creation of the ViewModelFactory or tracker, and later ones reuse them.
     */
    private TermsForCoppaFragment injectTermsForCoppaFragment(TermsForCoppaFragment instance) {
      BaseFragment_MembersInjector.injectMViewModelFactory(instance, (ViewModelProvider.Factory) component.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectSdkAnalytics(instance, (AnalyticsTracker) component.analyticsSdkProvider.get());
      return instance;
    }
  }

  // Fills CreateInviteSuccessFragment. It is built by
  // CreateInviteSuccessFragmentSubcomponentFactory for the CreateInviteSuccessFragment.class key,
  // via createInviteSuccessFragmentInjector.
  private static final class CreateInviteSuccessFragmentInjectorImpl implements CreateInviteSuccessFragmentInjector {
    private final CreateInviteSuccessFragmentInjectorImpl self = this;

    private final AppComponentImpl component;

    /**
     * Keeps the component only; the fragment parameter is not stored.
     */
    private CreateInviteSuccessFragmentInjectorImpl(AppComponentImpl component,
        CreateInviteSuccessFragment instance) {
      this.component = component;
    }

    @Override
    public void inject(CreateInviteSuccessFragment arg0) {
      injectCreateInviteSuccessFragment(arg0);
    }

    private CreateInviteSuccessFragment injectCreateInviteSuccessFragment(
        CreateInviteSuccessFragment instance) {
      // The cast is needed because the provider is typed with the app's ViewModelFactory while the
      // setter takes the framework factory type.
      BaseFragment_MembersInjector.injectMViewModelFactory(instance, (ViewModelProvider.Factory) component.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectSdkAnalytics(instance, (AnalyticsTracker) component.analyticsSdkProvider.get());
      return instance;
    }
  }

  // Fills DeclineDOBFragment through the DeclineDOBFragmentInjector interface.
  // DeclineDOBFragmentSubcomponentFactory builds a new one each time the DeclineDOBFragment.class
  // entry is used.
  private static final class DeclineDOBFragmentInjectorImpl implements DeclineDOBFragmentInjector {
    private final DeclineDOBFragmentInjectorImpl self = this;

    private final AppComponentImpl component;

    private DeclineDOBFragmentInjectorImpl(AppComponentImpl component,
        DeclineDOBFragment instance) {
      this.component = component;
    }

    @Override
    public void inject(DeclineDOBFragment arg0) {
      // Delegates to the helper, which sets the view model factory first and the tracker second.
      injectDeclineDOBFragment(arg0);
    }

    private DeclineDOBFragment injectDeclineDOBFragment(DeclineDOBFragment instance) {
      BaseFragment_MembersInjector.injectMViewModelFactory(instance, (ViewModelProvider.Factory) component.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectSdkAnalytics(instance, (AnalyticsTracker) component.analyticsSdkProvider.get());
      return instance;
    }
  }

  // Sets the two BaseFragment members on EnterAgeFragment. EnterAgeFragmentSubcomponentFactory
  // creates it, reached through enterAgeFragmentInjector and EnterAgeFragment.class.
  private static final class EnterAgeFragmentInjectorImpl implements EnterAgeSubcomponent {
    private final EnterAgeFragmentInjectorImpl self = this;

    private final AppComponentImpl component;

    /**
     * The fragment argument is accepted to match the factory's create() call but is not kept.
     */
    private EnterAgeFragmentInjectorImpl(AppComponentImpl component,
        EnterAgeFragment instance) {
      this.component = component;
    }

    @Override
    public void inject(EnterAgeFragment arg0) {
      injectEnterAgeFragment(arg0);
    }

    /**
     * Same shared ViewModelFactory and AnalyticsTracker as every other BaseFragment screen in this
     * component.
     */
    private EnterAgeFragment injectEnterAgeFragment(EnterAgeFragment instance) {
      BaseFragment_MembersInjector.injectMViewModelFactory(instance, (ViewModelProvider.Factory) component.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectSdkAnalytics(instance, (AnalyticsTracker) component.analyticsSdkProvider.get());
      return instance;
    }
  }

  // Fills InviteThroughEmailFragment. It implements InviteThroughEmailFragmentInjector and is
  // built by InviteThroughEmailFragmentSubcomponentFactory for the
  // InviteThroughEmailFragment.class key.
  private static final class InviteThroughEmailFragmentInjectorImpl implements InviteThroughEmailFragmentInjector {
    private final InviteThroughEmailFragmentInjectorImpl self = this;

    private final AppComponentImpl component;

    private InviteThroughEmailFragmentInjectorImpl(AppComponentImpl component,
        InviteThroughEmailFragment instance) {
      this.component = component;
    }

    @Override
    public void inject(InviteThroughEmailFragment arg0) {
      // The dispatcher's entry point; the returned fragment from the helper is not used.
      injectInviteThroughEmailFragment(arg0);
    }

    private InviteThroughEmailFragment injectInviteThroughEmailFragment(
        InviteThroughEmailFragment instance) {
      BaseFragment_MembersInjector.injectMViewModelFactory(instance, (ViewModelProvider.Factory) component.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectSdkAnalytics(instance, (AnalyticsTracker) component.analyticsSdkProvider.get());
      return instance;
    }
  }

  // Fills AgeGateSelectionFragment via AgeGateSelectionFragmentInjector.
  // AgeGateSelectionFragmentSubcomponentFactory builds it when the AgeGateSelectionFragment.class
  // entry is looked up.
  private static final class AgeGateSelectionFragmentInjectorImpl implements AgeGateSelectionFragmentInjector {
    private final AgeGateSelectionFragmentInjectorImpl self = this;

    private final AppComponentImpl component;

    private AgeGateSelectionFragmentInjectorImpl(AppComponentImpl component,
        AgeGateSelectionFragment instance) {
      this.component = component;
    }

    @Override
    public void inject(AgeGateSelectionFragment arg0) {
      injectAgeGateSelectionFragment(arg0);
    }

    /**
     * Sets the view model factory and then the analytics tracker, both taken from cached providers
     * on the component.
     */
    private AgeGateSelectionFragment injectAgeGateSelectionFragment(
        AgeGateSelectionFragment instance) {
      BaseFragment_MembersInjector.injectMViewModelFactory(instance, (ViewModelProvider.Factory) component.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectSdkAnalytics(instance, (AnalyticsTracker) component.analyticsSdkProvider.get());
      return instance;
    }
  }

  // Sets the two base members on ShareTrackerWithNameFragment.
  // ShareTrackerWithNameFragmentSubcomponentFactory creates it for the
  // ShareTrackerWithNameFragment.class entry.
  private static final class ShareTrackerWithNameFragmentInjectorImpl implements ShareTrackerWithNameSubcomponent {
    private final ShareTrackerWithNameFragmentInjectorImpl self = this;

    private final AppComponentImpl component;

    /**
     * Only the component is stored; the fragment given to the factory is ignored here.
     */
    private ShareTrackerWithNameFragmentInjectorImpl(AppComponentImpl component,
        ShareTrackerWithNameFragment instance) {
      this.component = component;
    }

    @Override
    public void inject(ShareTrackerWithNameFragment arg0) {
      injectShareTrackerWithNameFragment(arg0);
    }

    private ShareTrackerWithNameFragment injectShareTrackerWithNameFragment(
        ShareTrackerWithNameFragment instance) {
      BaseFragment_MembersInjector.injectMViewModelFactory(instance, (ViewModelProvider.Factory) component.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectSdkAnalytics(instance, (AnalyticsTracker) component.analyticsSdkProvider.get());
      return instance;
    }
  }

  // Fills EditTrackerSharingFragment. EditTrackerSharingFragmentSubcomponentFactory builds one per
  // fragment, reached through editTrackerSharingFragmentInjector.
  private static final class EditTrackerSharingFragmentInjectorImpl implements EditTrackerSharingSubcomponent {
    private final EditTrackerSharingFragmentInjectorImpl self = this;

    private final AppComponentImpl component;

    private EditTrackerSharingFragmentInjectorImpl(AppComponentImpl component,
        EditTrackerSharingFragment instance) {
      this.component = component;
    }

    @Override
    public void inject(EditTrackerSharingFragment arg0) {
      injectEditTrackerSharingFragment(arg0);
    }

    /**
     * Both values come from DoubleCheck providers, so the fragment shares them with all other
     * screens of this component.
     */
    private EditTrackerSharingFragment injectEditTrackerSharingFragment(
        EditTrackerSharingFragment instance) {
      BaseFragment_MembersInjector.injectMViewModelFactory(instance, (ViewModelProvider.Factory) component.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectSdkAnalytics(instance, (AnalyticsTracker) component.analyticsSdkProvider.get());
      return instance;
    }
  }

  // Fills AgeRangeValidationFragment through the AgeRangeValidationFragmentInjector interface. It
  // is created by AgeRangeValidationFragmentSubcomponentFactory for
  // AgeRangeValidationFragment.class.
  private static final class AgeRangeValidationFragmentInjectorImpl implements AgeRangeValidationFragmentInjector {
    private final AgeRangeValidationFragmentInjectorImpl self = this;

    private final AppComponentImpl component;

    private AgeRangeValidationFragmentInjectorImpl(AppComponentImpl component,
        AgeRangeValidationFragment instance) {
      this.component = component;
    }

    @Override
    public void inject(AgeRangeValidationFragment arg0) {
      // Entry point invoked with the fragment to fill; the helper's returned instance is dropped.
      injectAgeRangeValidationFragment(arg0);
    }

    private AgeRangeValidationFragment injectAgeRangeValidationFragment(
        AgeRangeValidationFragment instance) {
      BaseFragment_MembersInjector.injectMViewModelFactory(instance, (ViewModelProvider.Factory) component.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectSdkAnalytics(instance, (AnalyticsTracker) component.analyticsSdkProvider.get());
      return instance;
    }
  }

  // Sets the two base members on AgeGateRangeFragment. AgeGateRangeFragmentSubcomponentFactory
  // creates it when ageGateRangeFragmentInjector is used for the AgeGateRangeFragment.class key.
  private static final class AgeGateRangeFragmentInjectorImpl implements AgeGateRangeSubcomponent {
    private final AgeGateRangeFragmentInjectorImpl self = this;

    private final AppComponentImpl component;

    private AgeGateRangeFragmentInjectorImpl(AppComponentImpl component,
        AgeGateRangeFragment instance) {
      this.component = component;
    }

    @Override
    public void inject(AgeGateRangeFragment arg0) {
      injectAgeGateRangeFragment(arg0);
    }

    /**
     * Sets the cached ViewModelFactory and then the cached AnalyticsTracker.
     */
    private AgeGateRangeFragment injectAgeGateRangeFragment(AgeGateRangeFragment instance) {
      BaseFragment_MembersInjector.injectMViewModelFactory(instance, (ViewModelProvider.Factory) component.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectSdkAnalytics(instance, (AnalyticsTracker) component.analyticsSdkProvider.get());
      return instance;
    }
  }

  // Fills GuestAgeConfirmationFragment via GuestAgeConfirmationFragmentInjector.
  // GuestAgeConfirmationFragmentSubcomponentFactory builds it for the
  // GuestAgeConfirmationFragment.class entry.
  private static final class GuestAgeConfirmationFragmentInjectorImpl implements GuestAgeConfirmationFragmentInjector {
    private final GuestAgeConfirmationFragmentInjectorImpl self = this;

    private final AppComponentImpl component;

    /**
     * The fragment argument is not retained; only the component reference survives construction.
     */
    private GuestAgeConfirmationFragmentInjectorImpl(AppComponentImpl component,
        GuestAgeConfirmationFragment instance) {
      this.component = component;
    }

    @Override
    public void inject(GuestAgeConfirmationFragment arg0) {
      injectGuestAgeConfirmationFragment(arg0);
    }

    private GuestAgeConfirmationFragment injectGuestAgeConfirmationFragment(
        GuestAgeConfirmationFragment instance) {
      BaseFragment_MembersInjector.injectMViewModelFactory(instance, (ViewModelProvider.Factory) component.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectSdkAnalytics(instance, (AnalyticsTracker) component.analyticsSdkProvider.get());
      return instance;
    }
  }

  // Sets the two base members on ExtendedBatteryLifeInfoCardFragment.
  // ExtendedBatteryLifeInfoCardFragmentSubcomponentFactory creates it for the matching map key.
  private static final class ExtendedBatteryLifeInfoCardFragmentInjectorImpl implements ExtendedBatteryLifeInfoCardSubcomponent {
    private final ExtendedBatteryLifeInfoCardFragmentInjectorImpl self = this;

    private final AppComponentImpl component;

    private ExtendedBatteryLifeInfoCardFragmentInjectorImpl(AppComponentImpl component,
        ExtendedBatteryLifeInfoCardFragment instance) {
      this.component = component;
    }

    @Override
    public void inject(ExtendedBatteryLifeInfoCardFragment arg0) {
      injectExtendedBatteryLifeInfoCardFragment(arg0);
    }

    /**
     * Same pair of shared values as the other BaseFragment screens: one ViewModelFactory and one
     * AnalyticsTracker per component.
     */
    private ExtendedBatteryLifeInfoCardFragment injectExtendedBatteryLifeInfoCardFragment(
        ExtendedBatteryLifeInfoCardFragment instance) {
      BaseFragment_MembersInjector.injectMViewModelFactory(instance, (ViewModelProvider.Factory) component.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectSdkAnalytics(instance, (AnalyticsTracker) component.analyticsSdkProvider.get());
      return instance;
    }
  }

  // Fills ShareInviteCodeResendFragment. It implements ShareInviteCodeResendFragmentSubcomponent
  // and is built by ShareInviteCodeResendFragmentSubcomponentFactory.
  private static final class ShareInviteCodeResendFragmentInjectorImpl implements ShareInviteCodeResendFragmentSubcomponent {
    private final ShareInviteCodeResendFragmentInjectorImpl self = this;

    private final AppComponentImpl component;

    private ShareInviteCodeResendFragmentInjectorImpl(AppComponentImpl component,
        ShareInviteCodeResendFragment instance) {
      this.component = component;
    }

    @Override
    public void inject(ShareInviteCodeResendFragment arg0) {
      // Called by the dispatcher with the fragment; all work happens in the private helper below.
      injectShareInviteCodeResendFragment(arg0);
    }

    private ShareInviteCodeResendFragment injectShareInviteCodeResendFragment(
        ShareInviteCodeResendFragment instance) {
      BaseFragment_MembersInjector.injectMViewModelFactory(instance, (ViewModelProvider.Factory) component.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectSdkAnalytics(instance, (AnalyticsTracker) component.analyticsSdkProvider.get());
      return instance;
    }
  }

  // Fills RequestPermissionFragment through RequestPermissionFragmentInjector.
  // RequestPermissionFragmentSubcomponentFactory builds it for the RequestPermissionFragment.class
  // entry.
  private static final class RequestPermissionFragmentInjectorImpl implements RequestPermissionFragmentInjector {
    private final RequestPermissionFragmentInjectorImpl self = this;

    private final AppComponentImpl component;

    private RequestPermissionFragmentInjectorImpl(AppComponentImpl component,
        RequestPermissionFragment instance) {
      this.component = component;
    }

    @Override
    public void inject(RequestPermissionFragment arg0) {
      injectRequestPermissionFragment(arg0);
    }

    /**
     * Sets the view model factory, then analytics; both objects are cached on the component.
     */
    private RequestPermissionFragment injectRequestPermissionFragment(
        RequestPermissionFragment instance) {
      BaseFragment_MembersInjector.injectMViewModelFactory(instance, (ViewModelProvider.Factory) component.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectSdkAnalytics(instance, (AnalyticsTracker) component.analyticsSdkProvider.get());
      return instance;
    }
  }

  // Fills ShakeToReportSettingsFragment via ShakeToReportSettingsFragmentInjector.
  // ShakeToReportSettingsFragmentSubcomponentFactory creates it for the
  // ShakeToReportSettingsFragment.class key.
  private static final class ShakeToReportSettingsFragmentInjectorImpl implements ShakeToReportSettingsFragmentInjector {
    private final ShakeToReportSettingsFragmentInjectorImpl self = this;

    private final AppComponentImpl component;

    /**
     * Keeps the component and discards the fragment passed at creation.
     */
    private ShakeToReportSettingsFragmentInjectorImpl(AppComponentImpl component,
        ShakeToReportSettingsFragment instance) {
      this.component = component;
    }

    @Override
    public void inject(ShakeToReportSettingsFragment arg0) {
      injectShakeToReportSettingsFragment(arg0);
    }

    private ShakeToReportSettingsFragment injectShakeToReportSettingsFragment(
        ShakeToReportSettingsFragment instance) {
      BaseFragment_MembersInjector.injectMViewModelFactory(instance, (ViewModelProvider.Factory) component.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectSdkAnalytics(instance, (AnalyticsTracker) component.analyticsSdkProvider.get());
      return instance;
    }
  }

  // Sets the two base members on AboutTrackingModeFragment.
  // AboutTrackingModeFragmentSubcomponentFactory creates it, reached via
  // aboutTrackingModeFragmentInjector.
  private static final class AboutTrackingModeFragmentInjectorImpl implements AboutTrackingModeSubcomponent {
    private final AboutTrackingModeFragmentInjectorImpl self = this;

    private final AppComponentImpl component;

    private AboutTrackingModeFragmentInjectorImpl(AppComponentImpl component,
        AboutTrackingModeFragment instance) {
      this.component = component;
    }

    @Override
    public void inject(AboutTrackingModeFragment arg0) {
      injectAboutTrackingModeFragment(arg0);
    }

    /**
     * The fragment receives the same shared factory and tracker as every other About screen.
     */
    private AboutTrackingModeFragment injectAboutTrackingModeFragment(
        AboutTrackingModeFragment instance) {
      BaseFragment_MembersInjector.injectMViewModelFactory(instance, (ViewModelProvider.Factory) component.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectSdkAnalytics(instance, (AnalyticsTracker) component.analyticsSdkProvider.get());
      return instance;
    }
  }

  // Fills AboutMotionAlertFragment. AboutMotionAlertFragmentSubcomponentFactory builds it for the
  // AboutMotionAlertFragment.class entry.
  private static final class AboutMotionAlertFragmentInjectorImpl implements AboutMotionAlertSubcomponent {
    private final AboutMotionAlertFragmentInjectorImpl self = this;

    private final AppComponentImpl component;

    private AboutMotionAlertFragmentInjectorImpl(AppComponentImpl component,
        AboutMotionAlertFragment instance) {
      this.component = component;
    }

    @Override
    public void inject(AboutMotionAlertFragment arg0) {
      // Entry point for the dispatcher; the returned instance from the helper is unused by this
      // method.
      injectAboutMotionAlertFragment(arg0);
    }

    private AboutMotionAlertFragment injectAboutMotionAlertFragment(
        AboutMotionAlertFragment instance) {
      BaseFragment_MembersInjector.injectMViewModelFactory(instance, (ViewModelProvider.Factory) component.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectSdkAnalytics(instance, (AnalyticsTracker) component.analyticsSdkProvider.get());
      return instance;
    }
  }

  // Sets the two base members on AboutLightSensorFragment.
  // AboutLightSensorFragmentSubcomponentFactory creates it for the AboutLightSensorFragment.class
  // key.
  private static final class AboutLightSensorFragmentInjectorImpl implements AboutLightSensorSubcomponent {
    private final AboutLightSensorFragmentInjectorImpl self = this;

    private final AppComponentImpl component;

    private AboutLightSensorFragmentInjectorImpl(AppComponentImpl component,
        AboutLightSensorFragment instance) {
      this.component = component;
    }

    @Override
    public void inject(AboutLightSensorFragment arg0) {
      injectAboutLightSensorFragment(arg0);
    }

    /**
     * Both values come from the component's DoubleCheck providers.
     */
    private AboutLightSensorFragment injectAboutLightSensorFragment(
        AboutLightSensorFragment instance) {
      BaseFragment_MembersInjector.injectMViewModelFactory(instance, (ViewModelProvider.Factory) component.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectSdkAnalytics(instance, (AnalyticsTracker) component.analyticsSdkProvider.get());
      return instance;
    }
  }

  // Fills AboutSOSFragment. AboutSOSFragmentSubcomponentFactory creates a new instance each time
  // the AboutSOSFragment.class entry is used.
  private static final class AboutSOSFragmentInjectorImpl implements AboutSOSSubcomponent {
    private final AboutSOSFragmentInjectorImpl self = this;

    private final AppComponentImpl component;

    /**
     * The fragment argument is not stored; only the component is.
     */
    private AboutSOSFragmentInjectorImpl(AppComponentImpl component,
        AboutSOSFragment instance) {
      this.component = component;
    }

    @Override
    public void inject(AboutSOSFragment arg0) {
      injectAboutSOSFragment(arg0);
    }

    /**
     * Sets the cached view model factory, then the cached tracker.
     */
    private AboutSOSFragment injectAboutSOSFragment(AboutSOSFragment instance) {
      BaseFragment_MembersInjector.injectMViewModelFactory(instance, (ViewModelProvider.Factory) component.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectSdkAnalytics(instance, (AnalyticsTracker) component.analyticsSdkProvider.get());
      return instance;
    }
  }

    /**
     * The type Sprint user screen fragment subcomponent.
     */
    private static final class SprintUserScreenFragmentSubcomponentImpl implements SprintUserScreenSubcomponent {
        /**
         * The component providing both injected values. SprintUserScreenSubcomponentFactory passes
         * it in when the SprintUserScreenFragment.class entry is used.
         */
        private final AppComponentImpl appComponentImpl;
        private final SprintUserScreenFragmentSubcomponentImpl sprintUserScreenFragmentSubcomponentImpl = this;

        /**
         * The fragment argument is ignored; inject() receives the instance to fill.
         */
        private SprintUserScreenFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, SprintUserScreenFragment instance) {
            this.appComponentImpl = appComponentImpl;
        }

        private SprintUserScreenFragment injectFragment(SprintUserScreenFragment instance) {
            // No cast is written here, so the provider's ViewModelFactory value must already be
            // assignable to the setter's parameter type.
            BaseFragment_MembersInjector.injectMViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
            BaseFragment_MembersInjector.injectSdkAnalytics(instance, appComponentImpl.analyticsSdkProvider.get());
            return instance;
        }

        @Override
        public void inject(SprintUserScreenFragment fragment) {
            // Delegates to injectFragment, whose returned instance is not used.
            injectFragment(fragment);
        }
    }

    /**
     * The type Device setup mode fragment subcomponent.
     */
    private static final class DeviceSetupModeFragmentSubcomponentImpl implements DeviceSetupModeSubcomponent {
        /**
         * Source of the injected values for DeviceSetupModeFragment.
         * DeviceSetupModeSubcomponentFactory creates this injector for the
         * DeviceSetupModeFragment.class key.
         */
        private final AppComponentImpl appComponentImpl;
        private final DeviceSetupModeFragmentSubcomponentImpl setupModeFragmentSubcomponentImpl = this;

        private DeviceSetupModeFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, DeviceSetupModeFragment instance) {
            this.appComponentImpl = appComponentImpl;
        }

        /**
         * Sets the shared ViewModelFactory and then the shared AnalyticsTracker on the fragment.
         */
        private DeviceSetupModeFragment injectFragment(DeviceSetupModeFragment instance) {
            BaseFragment_MembersInjector.injectMViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
            BaseFragment_MembersInjector.injectSdkAnalytics(instance, appComponentImpl.analyticsSdkProvider.get());
            return instance;
        }

        @Override
        public void inject(DeviceSetupModeFragment compositeFragment) {
            // The parameter name differs from the other injectors but the fragment is handled the
            // same way.
            injectFragment(compositeFragment);
        }
    }

    /**
     * The type Motion alert fragment subcomponent.
     */
    private static final class MotionAlertFragmentSubcomponentImpl implements MotionAlertSubcomponent {
        /**
         * Component reference used by MotionAlertFragment injection.
         * MotionAlertSubcomponentFactory builds this injector for the MotionAlertFragment.class
         * entry.
         */
        private final AppComponentImpl appComponentImpl;
        private final MotionAlertFragmentSubcomponentImpl motionAlertFragmentSubcomponentImpl = this;

        private MotionAlertFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, MotionAlertFragment instance) {
            this.appComponentImpl = appComponentImpl;
        }

        /**
         * Sets the two BaseFragment members from cached providers; nothing specific to motion
         * alerts is injected.
         */
        private MotionAlertFragment injectFragment(MotionAlertFragment instance) {
            BaseFragment_MembersInjector.injectMViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
            BaseFragment_MembersInjector.injectSdkAnalytics(instance, appComponentImpl.analyticsSdkProvider.get());
            return instance;
        }

        @Override
        public void inject(MotionAlertFragment fragment) {
            injectFragment(fragment);
        }
    }

    /**
     * The type Device sharing fragment subcomponent.
     */
    private static final class DeviceSharingFragmentSubcomponentImpl implements DeviceSharingSubcomponent {
        /**
         * Component whose providers fill DeviceSharingFragment. DeviceSharingSubcomponentFactory
         * creates this injector per fragment.
         */
        private final AppComponentImpl appComponentImpl;
        private final DeviceSharingFragmentSubcomponentImpl deviceSharingFragmentSubcomponentImpl = this;

        private DeviceSharingFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, DeviceSharingFragment instance) {
            this.appComponentImpl = appComponentImpl;
        }

        /**
         * Same shared view model factory and tracker as the other screens.
         */
        private DeviceSharingFragment injectFragment(DeviceSharingFragment instance) {
            BaseFragment_MembersInjector.injectMViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
            BaseFragment_MembersInjector.injectSdkAnalytics(instance, appComponentImpl.analyticsSdkProvider.get());
            return instance;
        }

        @Override
        public void inject(DeviceSharingFragment fragment) {
            injectFragment(fragment);
        }
    }

    /**
     * The type Account setting fragment subcomponent.
     */
    private static final class AccountSettingFragmentSubcomponentImpl implements AccountSettingSubcomponent {
        /**
         * Component reference for AccountSettingFragment. AccountSettingSubcomponentFactory builds
         * this injector for the AccountSettingFragment.class key.
         */
        private final AppComponentImpl appComponentImpl;
        private final AccountSettingFragmentSubcomponentImpl accountSettingFragmentSubcomponentImpl = this;

        private AccountSettingFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, AccountSettingFragment instance) {
            this.appComponentImpl = appComponentImpl;
        }

        /**
         * Sets the shared ViewModelFactory, then the shared AnalyticsTracker.
         */
        private AccountSettingFragment injectFragment(AccountSettingFragment instance) {
            BaseFragment_MembersInjector.injectMViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
            BaseFragment_MembersInjector.injectSdkAnalytics(instance, appComponentImpl.analyticsSdkProvider.get());
            return instance;
        }

        @Override
        public void inject(AccountSettingFragment fragment) {
            injectFragment(fragment);
        }
    }

    /**
     * The type LUF advance settings fragment subcomponent.
     */
    private static final class LUFAdvanceSettingsFragmentSubcomponentImpl implements LUFAdvanceSettingsSubcomponent {
        /**
         * Component reference for LUFAdvanceSettingsFragment.
         * LUFAdvanceSettingsSubcomponentFactory creates this injector.
         */
        private final AppComponentImpl appComponentImpl;
        private final LUFAdvanceSettingsFragmentSubcomponentImpl lufAdvanceSettingsFragmentSubcomponentImpl = this;

        private LUFAdvanceSettingsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, LUFAdvanceSettingsFragment instance) {
            this.appComponentImpl = appComponentImpl;
        }

        /**
         * This fragment goes through BaseBottomSheetDialogFragment_MembersInjector and receives
         * only the view model factory; no analytics tracker is set.
         */
        private LUFAdvanceSettingsFragment injectFragment(LUFAdvanceSettingsFragment instance) {
            BaseBottomSheetDialogFragment_MembersInjector.injectMViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
            return instance;
        }

        @Override
        public void inject(LUFAdvanceSettingsFragment lufAdvanceSettingsFragment) {
            injectFragment(lufAdvanceSettingsFragment);
        }
    }

    /**
     * The type Light sensor info pad fragment subcomponent.
     */
    private static final class LightSensorInfoPadFragmentSubcomponentImpl implements LightSensorInfoPadSubcomponent {
        /**
         * Component reference for LightSensorInfoPadFragment.
         * LightSensorInfoPadSubcomponentFactory builds this injector.
         */
        private final AppComponentImpl appComponentImpl;
        private final LightSensorInfoPadFragmentSubcomponentImpl lightSensorInfoPadFragmentSubcomponentImpl = this;

        private LightSensorInfoPadFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, LightSensorInfoPadFragment instance) {
            this.appComponentImpl = appComponentImpl;
        }

        /**
         * Like the other bottom-sheet screens, only the view model factory is injected here.
         */
        private LightSensorInfoPadFragment injectFragment(LightSensorInfoPadFragment instance) {
            BaseBottomSheetDialogFragment_MembersInjector.injectMViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
            return instance;
        }

        @Override
        public void inject(LightSensorInfoPadFragment lightSensorInfoPadFragment) {
            injectFragment(lightSensorInfoPadFragment);
        }
    }

    /**
     * The type Vb details fragment subcomponent.
     */
    private static final class VbDetailsFragmentSubcomponentImpl implements VbDetailsSubcomponent {
        /**
         * Component reference for VbDetailsFragment. VbDetailsSubcomponentFactory creates this
         * injector for the VbDetailsFragment.class key.
         */
        private final AppComponentImpl appComponentImpl;
        private final VbDetailsFragmentSubcomponentImpl vbDetailsFragmentSubcomponentImpl = this;

        private VbDetailsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, VbDetailsFragment instance) {
            this.appComponentImpl = appComponentImpl;
        }

        /**
         * Sets the two BaseFragment members from the component's cached providers.
         */
        private VbDetailsFragment injectFragment(VbDetailsFragment instance) {
            BaseFragment_MembersInjector.injectMViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
            BaseFragment_MembersInjector.injectSdkAnalytics(instance, appComponentImpl.analyticsSdkProvider.get());
            return instance;
        }

        @Override
        public void inject(VbDetailsFragment fragment) {
            injectFragment(fragment);
        }
    }

    /**
     * The type Temperature animation fragment subcomponent.
     */
    private static final class TemperatureAnimationFragmentSubcomponentImpl implements TemperatureAnimationFragmentSubcomponent {
        /**
         * Component reference for TemperatureAnimationFragment.
         * TemperatureAnimationFragmentSubcomponentFactory creates this injector.
         */
        private final AppComponentImpl appComponentImpl;
        private final TemperatureAnimationFragmentSubcomponentImpl temperatureAnimationFragmentSubcomponentImpl = this;

        private TemperatureAnimationFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, TemperatureAnimationFragment instance) {
            this.appComponentImpl = appComponentImpl;
        }

        /**
         * Sets the shared view model factory and the shared tracker.
         */
        private TemperatureAnimationFragment injectFragment(TemperatureAnimationFragment instance) {
            BaseFragment_MembersInjector.injectMViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
            BaseFragment_MembersInjector.injectSdkAnalytics(instance, appComponentImpl.analyticsSdkProvider.get());
            return instance;
        }

        @Override
        public void inject(TemperatureAnimationFragment fragment) {
            injectFragment(fragment);
        }
    }

    /**
     * The type Tour animation fragment subcomponent builder.
     */
    private static final class TourAnimationFragmentSubcomponentBuilder implements TourAnimationFragmentSubcomponent.Factory {
        /**
         * The component passed on to every TourAnimationFragmentInjector this factory creates.
         * tourAnimationFragmentInjector returns a new instance of this class on each get().
         */
        private final AppComponentImpl appComponentImpl;

        private TourAnimationFragmentSubcomponentBuilder(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public TourAnimationFragmentSubcomponent create(TourAnimationFragment fragment) {
            // The fragment is passed to Preconditions.checkNotNull first. What comes back is a
            // TourAnimationFragmentInjector built from the same component and fragment.
            Preconditions.checkNotNull(fragment);
            return new TourAnimationFragmentInjector(appComponentImpl, fragment);
        }
    }

    /**
     * The type Share tag fragment subcomponent.
     */
    private static final class ShareTagFragmentSubcomponentImpl implements ShareTagSubcomponent {
        /**
         * Component reference for ShareTagFragment. ShareTagSubcomponentFactory builds this
         * injector for the ShareTagFragment.class key.
         */
        private final AppComponentImpl appComponentImpl;
        private final ShareTagFragmentSubcomponentImpl shareTagFragmentSubcomponentImpl = this;

        private ShareTagFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, ShareTagFragment instance) {
            this.appComponentImpl = appComponentImpl;
        }

        /**
         * Sets the shared ViewModelFactory, then the shared AnalyticsTracker.
         */
        private ShareTagFragment injectFragment(ShareTagFragment instance) {
            BaseFragment_MembersInjector.injectMViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
            BaseFragment_MembersInjector.injectSdkAnalytics(instance, appComponentImpl.analyticsSdkProvider.get());
            return instance;
        }

        @Override
        public void inject(ShareTagFragment fragment) {
            injectFragment(fragment);
        }
    }

    /**
     * The type Share Naming Code fragment subcomponent.
     */
    private static final class ShareNamingCodeFragmentSubcomponentImpl implements ShareNamingCodeSubcomponent {
        /**
         * Component reference for ShareNamingCodeFragment. ShareNamingCodeSubcomponentFactory
         * creates this injector.
         */
        private final AppComponentImpl appComponentImpl;
        private final ShareNamingCodeFragmentSubcomponentImpl shareNamingCodeFragmentSubcomponentImpl = this;

        private ShareNamingCodeFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, ShareNamingCodeFragment instance) {
            this.appComponentImpl = appComponentImpl;
        }

        /**
         * Same two shared values as other BaseFragment screens.
         */
        private ShareNamingCodeFragment injectFragment(ShareNamingCodeFragment instance) {
            BaseFragment_MembersInjector.injectMViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
            BaseFragment_MembersInjector.injectSdkAnalytics(instance, appComponentImpl.analyticsSdkProvider.get());
            return instance;
        }

        @Override
        public void inject(ShareNamingCodeFragment fragment) {
            injectFragment(fragment);
        }
    }

    /**
     * The type Share tracker step three fragment subcomponent.
     */
    private static final class ShareTrackerStepThreeFragmentSubcomponentImpl implements ShareTrackerStepThreeSubcomponent {
        /**
         * Component reference for ShareTrackerStepThreeFragment.
         * ShareTrackerStepThreeSubcomponentFactory builds this injector.
         */
        private final AppComponentImpl appComponentImpl;
        private final ShareTrackerStepThreeFragmentSubcomponentImpl shareTrackerStepThreeFragmentSubcomponentImpl = this;

        private ShareTrackerStepThreeFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, ShareTrackerStepThreeFragment instance) {
            this.appComponentImpl = appComponentImpl;
        }

        /**
         * Sets the view model factory and tracker from cached providers.
         */
        private ShareTrackerStepThreeFragment injectFragment(ShareTrackerStepThreeFragment instance) {
            BaseFragment_MembersInjector.injectMViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
            BaseFragment_MembersInjector.injectSdkAnalytics(instance, appComponentImpl.analyticsSdkProvider.get());
            return instance;
        }

        @Override
        public void inject(ShareTrackerStepThreeFragment fragment) {
            injectFragment(fragment);
        }
    }

    /**
     * The type Location History fragment subcomponent.
     */
    private static final class LocationHistoryFragmentSubcomponentImpl implements LocationHistorySubcomponent {
        /**
         * Component reference for LocationHistoryFragment. LocationHistorySubcomponentFactory
         * creates this injector for the LocationHistoryFragment.class key.
         */
        private final AppComponentImpl appComponentImpl;
        private final LocationHistoryFragmentSubcomponentImpl locationHistoryFragmentSubcomponentImpl = this;

        private LocationHistoryFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, LocationHistoryFragment instance) {
            this.appComponentImpl = appComponentImpl;
        }

        /**
         * Only the two BaseFragment members are set; LocationHistoryItemFragment below
         * additionally receives a geocoder helper.
         */
        private LocationHistoryFragment injectFragment(LocationHistoryFragment instance) {
            BaseFragment_MembersInjector.injectMViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
            BaseFragment_MembersInjector.injectSdkAnalytics(instance, appComponentImpl.analyticsSdkProvider.get());
            return instance;
        }

        @Override
        public void inject(LocationHistoryFragment fragment) {
            injectFragment(fragment);
        }
    }

    /**
     * The type Location History info pad fragment subcomponent.
     */
    private static final class LocationHistoryInfoPadFragmentSubcomponentImpl implements LocationHistoryInfoPadSubcomponent {
        /**
         * Component reference kept for LocationHistoryInfoPadFragment.
         * LocationHistoryInfoPadSubcomponentFactory creates this injector.
         */
        private final AppComponentImpl appComponentImpl;
        private final LocationHistoryInfoPadFragmentSubcomponentImpl locationHistoryInfoPadFragmentSubcomponentImpl = this;

        private LocationHistoryInfoPadFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, LocationHistoryInfoPadFragment instance) {
            this.appComponentImpl = appComponentImpl;
        }

        /**
         * The body is empty, so a LocationHistoryInfoPadFragment passed here keeps whatever member
         * values it already had; nothing from the component is set.
         */
        @Override
        public void inject(LocationHistoryInfoPadFragment locationHistoryInfoPadFragment) {
        }
    }

    /**
     * The type Location History item fragment subcomponent.
     */
    private static final class LocationHistoryItemFragmentSubcomponentImpl implements LocationHistoryItemSubcomponent {
        /**
         * Component reference for LocationHistoryItemFragment.
         * LocationHistoryItemSubcomponentFactory builds this injector.
         */
        private final AppComponentImpl appComponentImpl;
        private final LocationHistoryItemFragmentSubcomponentImpl locationHistoryItemFragmentSubcomponentImpl = this;

        private LocationHistoryItemFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, LocationHistoryItemFragment instance) {
            this.appComponentImpl = appComponentImpl;
        }

        private LocationHistoryItemFragment injectFragment(LocationHistoryItemFragment instance) {
            BaseFragment_MembersInjector.injectMViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
            BaseFragment_MembersInjector.injectSdkAnalytics(instance, appComponentImpl.analyticsSdkProvider.get());
            // geocoderHelperProvider is not wrapped in DoubleCheck, so each
            // LocationHistoryItemFragment gets its own newly built GeocoderHelper, unlike the
            // shared factory and tracker above.
            LocationHistoryItemFragment_MembersInjector.injectGeocoderUtil(instance, appComponentImpl.geocoderHelperProvider.get());
            return instance;
        }

        @Override
        public void inject(LocationHistoryItemFragment fragment) {
            injectFragment(fragment);
        }
    }

    /**
     * The type Invite code onboarding tab fragment subcomponent.
     */
    private static final class InviteCodeOnBoardingTabFragmentSubcomponentImpl implements InviteCodeOnBoardingTabSubcomponent {
        /**
         * Component reference for InviteCodeOnBoardingTabFragment.
         * InviteCodeOnBoardingTabSubcomponentFactory creates this injector.
         */
        private final AppComponentImpl appComponentImpl;
        private final InviteCodeOnBoardingTabFragmentSubcomponentImpl inviteCodeOnBoardingTabFragmentSubcomponentImpl = this;

        private InviteCodeOnBoardingTabFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, InviteCodeOnBoardingTabFragment instance) {
            this.appComponentImpl = appComponentImpl;
        }

        /**
         * Sets the shared view model factory and tracker.
         */
        private InviteCodeOnBoardingTabFragment injectFragment(InviteCodeOnBoardingTabFragment instance) {
            BaseFragment_MembersInjector.injectMViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
            BaseFragment_MembersInjector.injectSdkAnalytics(instance, appComponentImpl.analyticsSdkProvider.get());
            return instance;
        }

        @Override
        public void inject(InviteCodeOnBoardingTabFragment fragment) {
            injectFragment(fragment);
        }
    }

    /**
     * The type Secondary user manual entry fragment subcomponent.
     */
    private static final class SecondaryUserManualEntryFragmentSubcomponentImpl implements SecondaryUserManualEntrySubcomponent {
        /**
         * Component reference for SecondaryUserManualEntryFragment.
         * SecondaryUserManualEntrySubcomponentFactory builds this injector.
         */
        private final AppComponentImpl appComponentImpl;
        private final SecondaryUserManualEntryFragmentSubcomponentImpl secondaryUserManualEntryFragmentSubcomponentImpl = this;

        private SecondaryUserManualEntryFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, SecondaryUserManualEntryFragment instance) {
            this.appComponentImpl = appComponentImpl;
        }

        /**
         * Same shared ViewModelFactory and AnalyticsTracker as other screens.
         */
        private SecondaryUserManualEntryFragment injectFragment(SecondaryUserManualEntryFragment instance) {
            BaseFragment_MembersInjector.injectMViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
            BaseFragment_MembersInjector.injectSdkAnalytics(instance, appComponentImpl.analyticsSdkProvider.get());
            return instance;
        }

        @Override
        public void inject(SecondaryUserManualEntryFragment fragment) {
            injectFragment(fragment);
        }
    }

    /**
     * The type Customer Support fragment injector implementation.
     */
    private static final class CustomerSupportFragmentSubcomponentImpl implements CustomerSupportSubcomponent {
        /**
         * Component reference for CustomerSupportFragment. CustomerSupportSubcomponentFactory
         * creates this injector for the CustomerSupportFragment.class key.
         */
        private final AppComponentImpl appComponentImpl;
        private final CustomerSupportFragmentSubcomponentImpl customerSupportFragmentSubcomponentImpl = this;

        private CustomerSupportFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, CustomerSupportFragment instance) {
            this.appComponentImpl = appComponentImpl;
        }

        /**
         * Sets the two BaseFragment members from cached providers.
         */
        private CustomerSupportFragment injectFragment(CustomerSupportFragment instance) {
            BaseFragment_MembersInjector.injectMViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
            BaseFragment_MembersInjector.injectSdkAnalytics(instance, appComponentImpl.analyticsSdkProvider.get());
            return instance;
        }

        @Override
        public void inject(CustomerSupportFragment customerSupportFragment) {
            injectFragment(customerSupportFragment);
        }
    }

  // Despite the Builder name, this implements MoreSubcomponent.Factory. moreFragmentInjector
  // returns a new one on each get(), and create() returns a MoreFragmentInjector.
  private static final class MoreFragmentSubcomponentBuilder
      implements MoreSubcomponent.Factory {
    private final AppComponentImpl component;

    private MoreFragmentSubcomponentBuilder(AppComponentImpl component) {
      this.component = component;
    }

    @Override
    public MoreSubcomponent create(MoreFragment instance) {
      // Throws NullPointerException for a null fragment before any injector is built.
      Preconditions.checkNotNull(instance);
      return new MoreFragmentInjector(component, instance);
    }
  }

  // Implements WelcomeScreenFragmentSubcomponent.Factory despite its Builder name.
  // welcomeScreenFragmentInjector creates it, and create() returns a
  // WelcomeScreenFragmentInjector.
  private static final class WelcomeScreenFragmentSubcomponentBuilder
      implements WelcomeScreenFragmentSubcomponent.Factory {
    private final AppComponentImpl component;

    private WelcomeScreenFragmentSubcomponentBuilder(AppComponentImpl component) {
      this.component = component;
    }

    @Override
    public WelcomeScreenFragmentSubcomponent create(WelcomeScreenFragment instance) {
      // A null fragment is rejected here with NullPointerException.
      Preconditions.checkNotNull(instance);
      return new WelcomeScreenFragmentInjector(component, instance);
    }
  }

  // Fills VbAdjustFragment with the shared view model factory and tracker.
  // VbAdjustSubcomponentFactory creates it for the VbAdjustFragment.class entry.
  private static final class VbAdjustFragmentSubcomponentImpl
      implements VbAdjustFragmentSubcomponent {
    private final VbAdjustFragmentSubcomponentImpl self = this;

    private final AppComponentImpl component;

    /**
     * The seed fragment is accepted but not stored; only the component reference is kept.
     */
    private VbAdjustFragmentSubcomponentImpl(
        AppComponentImpl component, VbAdjustFragment seedInstance) {
      this.component = component;
    }

    /**
     * Sets the view model factory first and the analytics tracker second.
     */
    private VbAdjustFragment injectVbAdjustFragment(VbAdjustFragment instance) {
      BaseFragment_MembersInjector.injectMViewModelFactory(
          instance,
          (ViewModelProvider.Factory) component.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectSdkAnalytics(
          instance, (AnalyticsTracker) component.analyticsSdkProvider.get());
      return instance;
    }

    @Override
    public void inject(VbAdjustFragment vbAdjustFragment) {
      injectVbAdjustFragment(vbAdjustFragment);
    }
  }

  // Fills EditAddressDetailsFragment. EditAddressDetailsSubcomponentFactory builds it for the
  // EditAddressDetailsFragment.class key.
  private static final class EditAddressDetailsFragmentSubcomponentImpl
      implements EditAddressDetailsSubcomponent {
    private final EditAddressDetailsFragmentSubcomponentImpl self = this;

    private final AppComponentImpl component;

    private EditAddressDetailsFragmentSubcomponentImpl(
        AppComponentImpl component, EditAddressDetailsFragment seedInstance) {
      this.component = component;
    }

    /**
     * Both values come from DoubleCheck providers and are shared with all other screens.
     */
    private EditAddressDetailsFragment injectEditAddressDetailsFragment(
        EditAddressDetailsFragment instance) {
      BaseFragment_MembersInjector.injectMViewModelFactory(
          instance,
          (ViewModelProvider.Factory) component.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectSdkAnalytics(
          instance, (AnalyticsTracker) component.analyticsSdkProvider.get());
      return instance;
    }

    @Override
    public void inject(EditAddressDetailsFragment editAddressDetailsFragment) {
      injectEditAddressDetailsFragment(editAddressDetailsFragment);
    }
  }

  // Fills TrackerMapFragment with four members, more than most fragments here.
  // TrackerMapSubcomponentFactory creates it for the TrackerMapFragment.class entry.
  private static final class TrackerMapFragmentSubcomponentImpl
      implements TrackerMapFragmentSubcomponent {
    private final TrackerMapFragmentSubcomponentImpl self = this;

    private final AppComponentImpl component;

    private TrackerMapFragmentSubcomponentImpl(
        AppComponentImpl component, TrackerMapFragment seedInstance) {
      this.component = component;
    }

    /**
     * Sets the two BaseFragment members, then TrackerMapFragment's own preference and geocoder
     * members.
     */
    private TrackerMapFragment injectTrackerMapFragment(TrackerMapFragment instance) {
      BaseFragment_MembersInjector.injectMViewModelFactory(
          instance,
          (ViewModelProvider.Factory) component.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectSdkAnalytics(
          instance, (AnalyticsTracker) component.analyticsSdkProvider.get());
      // appPreferencesProvider is cached, so this is the same TrackerPrefs the repositories and
      // view models use.
      TrackerMapFragment_MembersInjector.injectPreferenceUtil(
          instance, (TrackerPrefs) component.appPreferencesProvider.get());
      // geocoderHelperProvider is unscoped, so each TrackerMapFragment gets a newly built
      // GeocoderHelper.
      TrackerMapFragment_MembersInjector.injectGeocoderUtil(
          instance, component.geocoderHelperProvider.get());
      return instance;
    }

    @Override
    public void inject(TrackerMapFragment trackerMapFragment) {
      injectTrackerMapFragment(trackerMapFragment);
    }
  }

  // Fills TermsErrorFragment. TermsErrorSubcomponentFactory builds it for the
  // TermsErrorFragment.class key.
  private static final class TermsErrorFragmentSubcomponentImpl
      implements TermsErrorFragmentSubcomponent {
    private final TermsErrorFragmentSubcomponentImpl self = this;

    private final AppComponentImpl component;

    private TermsErrorFragmentSubcomponentImpl(
        AppComponentImpl component, TermsErrorFragment seedInstance) {
      this.component = component;
    }

    /**
     * Sets the shared view model factory and tracker.
     */
    private TermsErrorFragment injectTermsErrorFragment(TermsErrorFragment instance) {
      BaseFragment_MembersInjector.injectMViewModelFactory(
          instance,
          (ViewModelProvider.Factory) component.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectSdkAnalytics(
          instance, (AnalyticsTracker) component.analyticsSdkProvider.get());
      return instance;
    }

    @Override
    public void inject(TermsErrorFragment termsErrorFragment) {
      injectTermsErrorFragment(termsErrorFragment);
    }
  }

  // Fills TermsFragment. TermsSubcomponentFactory creates it, reached via termsFragmentInjector.
  private static final class TermsFragmentSubcomponentImpl implements TermsFragmentSubcomponent {
    private final TermsFragmentSubcomponentImpl self = this;

    private final AppComponentImpl component;

    private TermsFragmentSubcomponentImpl(
        AppComponentImpl component, TermsFragment seedInstance) {
      this.component = component;
    }

    /**
     * Same two shared values as other BaseFragment screens.
     */
    private TermsFragment injectTermsFragment(TermsFragment instance) {
      BaseFragment_MembersInjector.injectMViewModelFactory(
          instance,
          (ViewModelProvider.Factory) component.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectSdkAnalytics(
          instance, (AnalyticsTracker) component.analyticsSdkProvider.get());
      return instance;
    }

    @Override
    public void inject(TermsFragment termsFragment) {
      injectTermsFragment(termsFragment);
    }
  }

  // Fills LoginFragment. LoginSubcomponentFactory builds it for the LoginFragment.class key.
  private static final class LoginFragmentSubcomponentImpl implements LoginSubcomponent {
    private final LoginFragmentSubcomponentImpl self = this;

    private final AppComponentImpl component;

    private LoginFragmentSubcomponentImpl(AppComponentImpl component, LoginFragment seedInstance) {
      this.component = component;
    }

    /**
     * Sets the view model factory, then the tracker, both cached on the component.
     */
    private LoginFragment injectLoginFragment(LoginFragment instance) {
      BaseFragment_MembersInjector.injectMViewModelFactory(
          instance,
          (ViewModelProvider.Factory) component.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectSdkAnalytics(
          instance, (AnalyticsTracker) component.analyticsSdkProvider.get());
      return instance;
    }

    @Override
    public void inject(LoginFragment loginFragment) {
      injectLoginFragment(loginFragment);
    }
  }

  // Fills LogoutDialogFragment through its own members injector rather than the BaseFragment one.
  // LogoutDialogSubcomponentFactory creates it.
  private static final class LogoutDialogFragmentSubcomponentImpl
      implements LogoutDialogSubcomponent {
    private final LogoutDialogFragmentSubcomponentImpl self = this;

    private final AppComponentImpl component;

    private LogoutDialogFragmentSubcomponentImpl(
        AppComponentImpl component, LogoutDialogFragment seedInstance) {
      this.component = component;
    }

    /**
     * Only the view model factory is set for this dialog; no analytics tracker is injected.
     */
    private LogoutDialogFragment injectLogoutDialogFragment(LogoutDialogFragment instance) {
      LogoutDialogFragment_MembersInjector.injectMViewModelFactory(
          instance,
          (ViewModelProvider.Factory) component.viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(LogoutDialogFragment logoutDialogFragment) {
      injectLogoutDialogFragment(logoutDialogFragment);
    }
  }

  // Fills WebViewFragment. WebViewSubcomponentFactory builds it for the WebViewFragment.class
  // entry.
  private static final class WebViewFragmentSubcomponentImpl
      implements WebViewFragmentSubcomponent {
    private final WebViewFragmentSubcomponentImpl self = this;

    private final AppComponentImpl component;

    private WebViewFragmentSubcomponentImpl(
        AppComponentImpl component, WebViewFragment seedInstance) {
      this.component = component;
    }

    /**
     * Sets the shared view model factory and tracker.
     */
    private WebViewFragment injectWebViewFragment(WebViewFragment instance) {
      BaseFragment_MembersInjector.injectMViewModelFactory(
          instance,
          (ViewModelProvider.Factory) component.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectSdkAnalytics(
          instance, (AnalyticsTracker) component.analyticsSdkProvider.get());
      return instance;
    }

    @Override
    public void inject(WebViewFragment webViewFragment) {
      injectWebViewFragment(webViewFragment);
    }
  }

  // Fills DeviceOfflineSettingsFragment. DeviceOfflineSettingsSubcomponentFactory creates it.
  private static final class DeviceOfflineSettingsFragmentSubcomponentImpl
      implements DeviceOfflineSettingsFragmentSubcomponent {
    private final DeviceOfflineSettingsFragmentSubcomponentImpl self = this;

    private final AppComponentImpl component;

    private DeviceOfflineSettingsFragmentSubcomponentImpl(
        AppComponentImpl component, DeviceOfflineSettingsFragment seedInstance) {
      this.component = component;
    }

    /**
     * Both values are the cached ones shared across screens.
     */
    private DeviceOfflineSettingsFragment injectDeviceOfflineSettingsFragment(
        DeviceOfflineSettingsFragment instance) {
      BaseFragment_MembersInjector.injectMViewModelFactory(
          instance,
          (ViewModelProvider.Factory) component.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectSdkAnalytics(
          instance, (AnalyticsTracker) component.analyticsSdkProvider.get());
      return instance;
    }

    @Override
    public void inject(DeviceOfflineSettingsFragment deviceOfflineSettingsFragment) {
      injectDeviceOfflineSettingsFragment(deviceOfflineSettingsFragment);
    }
  }

  // Fills LightSensorSettingsFragment. LightSensorSettingsSubcomponentFactory builds it for the
  // LightSensorSettingsFragment.class key.
  private static final class LightSensorSettingsFragmentSubcomponentImpl
      implements LightSensorSettingsFragmentSubcomponent {
    private final LightSensorSettingsFragmentSubcomponentImpl self = this;

    private final AppComponentImpl component;

    private LightSensorSettingsFragmentSubcomponentImpl(
        AppComponentImpl component, LightSensorSettingsFragment seedInstance) {
      this.component = component;
    }

    /**
     * Sets the view model factory and tracker from cached providers.
     */
    private LightSensorSettingsFragment injectLightSensorSettingsFragment(
        LightSensorSettingsFragment instance) {
      BaseFragment_MembersInjector.injectMViewModelFactory(
          instance,
          (ViewModelProvider.Factory) component.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectSdkAnalytics(
          instance, (AnalyticsTracker) component.analyticsSdkProvider.get());
      return instance;
    }

    @Override
    public void inject(LightSensorSettingsFragment lightSensorSettingsFragment) {
      injectLightSensorSettingsFragment(lightSensorSettingsFragment);
    }
  }

  // Fills LowBatterySettingsFragment. LowBatterySettingsSubcomponentFactory creates it.
  private static final class LowBatterySettingsFragmentSubcomponentImpl
      implements LowBatterySettingsSubcomponent {
    private final LowBatterySettingsFragmentSubcomponentImpl self = this;

    private final AppComponentImpl component;

    private LowBatterySettingsFragmentSubcomponentImpl(
        AppComponentImpl component, LowBatterySettingsFragment seedInstance) {
      this.component = component;
    }

    /**
     * Same two shared values as the other settings screens.
     */
    private LowBatterySettingsFragment injectLowBatterySettingsFragment(
        LowBatterySettingsFragment instance) {
      BaseFragment_MembersInjector.injectMViewModelFactory(
          instance,
          (ViewModelProvider.Factory) component.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectSdkAnalytics(
          instance, (AnalyticsTracker) component.analyticsSdkProvider.get());
      return instance;
    }

    @Override
    public void inject(LowBatterySettingsFragment lowBatterySettingsFragment) {
      injectLowBatterySettingsFragment(lowBatterySettingsFragment);
    }
  }

  // Fills NotificationSettingsFragment. NotificationSettingsSubcomponentFactory builds it for the
  // NotificationSettingsFragment.class entry.
  private static final class NotificationSettingsFragmentSubcomponentImpl
      implements NotificationSettingsFragmentSubcomponent {
    private final NotificationSettingsFragmentSubcomponentImpl self = this;

    private final AppComponentImpl component;

    private NotificationSettingsFragmentSubcomponentImpl(
        AppComponentImpl component, NotificationSettingsFragment seedInstance) {
      this.component = component;
    }

    /**
     * Sets the view model factory, then the tracker.
     */
    private NotificationSettingsFragment injectNotificationSettingsFragment(
        NotificationSettingsFragment instance) {
      BaseFragment_MembersInjector.injectMViewModelFactory(
          instance,
          (ViewModelProvider.Factory) component.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectSdkAnalytics(
          instance, (AnalyticsTracker) component.analyticsSdkProvider.get());
      return instance;
    }

    @Override
    public void inject(NotificationSettingsFragment notificationSettingsFragment) {
      injectNotificationSettingsFragment(notificationSettingsFragment);
    }
  }

  // Fills SettingsBioLoginFragment. SettingsBioLoginSubcomponentFactory creates it.
  private static final class SettingsBioLoginFragmentSubcomponentImpl
      implements SettingsBioLoginFragmentSubcomponent {
    private final SettingsBioLoginFragmentSubcomponentImpl self = this;

    private final AppComponentImpl component;

    private SettingsBioLoginFragmentSubcomponentImpl(
        AppComponentImpl component, SettingsBioLoginFragment seedInstance) {
      this.component = component;
    }

    /**
     * Both values come from DoubleCheck providers on the component.
     */
    private SettingsBioLoginFragment injectSettingsBioLoginFragment(
        SettingsBioLoginFragment instance) {
      BaseFragment_MembersInjector.injectMViewModelFactory(
          instance,
          (ViewModelProvider.Factory) component.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectSdkAnalytics(
          instance, (AnalyticsTracker) component.analyticsSdkProvider.get());
      return instance;
    }

    @Override
    public void inject(SettingsBioLoginFragment settingsBioLoginFragment) {
      injectSettingsBioLoginFragment(settingsBioLoginFragment);
    }
  }

  // Fills CameraPermissionDeniedFragment. CameraPermissionDeniedSubcomponentFactory builds it for
  // the CameraPermissionDeniedFragment.class key.
  private static final class CameraPermissionDeniedFragmentSubcomponentImpl
      implements CameraPermissionDeniedFragmentSubcomponent {
    private final CameraPermissionDeniedFragmentSubcomponentImpl self = this;

    private final AppComponentImpl component;

    private CameraPermissionDeniedFragmentSubcomponentImpl(
        AppComponentImpl component, CameraPermissionDeniedFragment seedInstance) {
      this.component = component;
    }

    /**
     * Sets the shared view model factory and tracker.
     */
    private CameraPermissionDeniedFragment injectCameraPermissionDeniedFragment(
        CameraPermissionDeniedFragment instance) {
      BaseFragment_MembersInjector.injectMViewModelFactory(
          instance,
          (ViewModelProvider.Factory) component.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectSdkAnalytics(
          instance, (AnalyticsTracker) component.analyticsSdkProvider.get());
      return instance;
    }

    @Override
    public void inject(CameraPermissionDeniedFragment cameraPermissionDeniedFragment) {
      injectCameraPermissionDeniedFragment(cameraPermissionDeniedFragment);
    }
  }

  // Fills EditPhotoFragment. EditPhotoSubcomponentFactory creates it, reached via
  // editPhotoFragmentInjector.
  private static final class EditPhotoFragmentSubcomponentImpl implements EditPhotoSubcomponent {
    private final EditPhotoFragmentSubcomponentImpl self = this;

    private final AppComponentImpl component;

    private EditPhotoFragmentSubcomponentImpl(
        AppComponentImpl component, EditPhotoFragment seedInstance) {
      this.component = component;
    }

    /**
     * Same two shared values as the other BaseFragment screens.
     */
    private EditPhotoFragment injectEditPhotoFragment(EditPhotoFragment instance) {
      BaseFragment_MembersInjector.injectMViewModelFactory(
          instance,
          (ViewModelProvider.Factory) component.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectSdkAnalytics(
          instance, (AnalyticsTracker) component.analyticsSdkProvider.get());
      return instance;
    }

    @Override
    public void inject(EditPhotoFragment editPhotoFragment) {
      injectEditPhotoFragment(editPhotoFragment);
    }
  }

  // Fills DeviceSettingFragment. DeviceSettingSubcomponentFactory builds it for the
  // DeviceSettingFragment.class entry.
  private static final class DeviceSettingFragmentSubcomponentImpl
      implements DeviceSettingFragmentSubcomponent {
    private final DeviceSettingFragmentSubcomponentImpl self = this;

    private final AppComponentImpl component;

    private DeviceSettingFragmentSubcomponentImpl(
        AppComponentImpl component, DeviceSettingFragment seedInstance) {
      this.component = component;
    }

    /**
     * Sets the view model factory and tracker from cached providers.
     */
    private DeviceSettingFragment injectDeviceSettingFragment(DeviceSettingFragment instance) {
      BaseFragment_MembersInjector.injectMViewModelFactory(
          instance,
          (ViewModelProvider.Factory) component.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectSdkAnalytics(
          instance, (AnalyticsTracker) component.analyticsSdkProvider.get());
      return instance;
    }

    @Override
    public void inject(DeviceSettingFragment deviceSettingFragment) {
      injectDeviceSettingFragment(deviceSettingFragment);
    }
  }

  // Fills EditProfileIconDialogFragment through the AnotherFragmentSubcomponent interface.
  // AuxiliaryFragmentSubcomponentFactory creates it for the EditProfileIconDialogFragment.class
  // key.
  private static final class EditProfileIconDialogFragmentSubcomponentImpl
      implements AnotherFragmentSubcomponent {
    private final EditProfileIconDialogFragmentSubcomponentImpl self = this;

    private final AppComponentImpl component;

    private EditProfileIconDialogFragmentSubcomponentImpl(
        AppComponentImpl component, EditProfileIconDialogFragment seedInstance) {
      this.component = component;
    }

    /**
     * As a bottom sheet, this fragment gets only the view model factory, through
     * BaseBottomSheetDialogFragment_MembersInjector.
     */
    private EditProfileIconDialogFragment injectEditProfileIconDialogFragment(
        EditProfileIconDialogFragment instance) {
      BaseBottomSheetDialogFragment_MembersInjector.injectMViewModelFactory(
          instance,
          (ViewModelProvider.Factory) component.viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(EditProfileIconDialogFragment bottomSheetDialog) {
      injectEditProfileIconDialogFragment(bottomSheetDialog);
    }
  }

  // Fills PersonalizeIconFragment. PersonalizeIconSubcomponentFactory builds it.
  private static final class PersonalizeIconFragmentSubcomponentImpl
      implements PersonalizeIconFragmentSubcomponent {
    private final PersonalizeIconFragmentSubcomponentImpl self = this;

    private final AppComponentImpl component;

    private PersonalizeIconFragmentSubcomponentImpl(
        AppComponentImpl component, PersonalizeIconFragment seedInstance) {
      this.component = component;
    }

    /**
     * Sets the shared view model factory and tracker.
     */
    private PersonalizeIconFragment injectPersonalizeIconFragment(
        PersonalizeIconFragment instance) {
      BaseFragment_MembersInjector.injectMViewModelFactory(
          instance,
          (ViewModelProvider.Factory) component.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectSdkAnalytics(
          instance, (AnalyticsTracker) component.analyticsSdkProvider.get());
      return instance;
    }

    @Override
    public void inject(PersonalizeIconFragment personalizeIconFragment) {
      injectPersonalizeIconFragment(personalizeIconFragment);
    }
  }

  // Fills EditGeoFenceFragment. EditGeoFenceFragmentSubcomponentFactory creates it for the
  // EditGeoFenceFragment.class key.
  private static final class EditGeoFenceFragmentSubcomponentImpl
      implements EditGeoFenceSubcomponent {
    private final EditGeoFenceFragmentSubcomponentImpl self = this;

    private final AppComponentImpl component;

    private EditGeoFenceFragmentSubcomponentImpl(
        AppComponentImpl component, EditGeoFenceFragment seedInstance) {
      this.component = component;
    }

    /**
     * Both values are the cached ones shared across screens.
     */
    private EditGeoFenceFragment injectEditGeoFenceFragment(EditGeoFenceFragment instance) {
      BaseFragment_MembersInjector.injectMViewModelFactory(
          instance,
          (ViewModelProvider.Factory) component.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectSdkAnalytics(
          instance, (AnalyticsTracker) component.analyticsSdkProvider.get());
      return instance;
    }

    @Override
    public void inject(EditGeoFenceFragment editGeoFenceFragment) {
      injectEditGeoFenceFragment(editGeoFenceFragment);
    }
  }

    // Fills TourAnimationFragment. TourAnimationFragmentSubcomponentBuilder creates it after
    // null-checking the fragment.
    private static final class TourAnimationFragmentInjector implements TourAnimationFragmentSubcomponent {
        private final TourAnimationFragmentInjector self = this;
        private final AppComponentImpl component;
        private TourAnimationFragmentInjector(AppComponentImpl component, TourAnimationFragment instance) {
            this.component = component;
        }
        /**
         * Sets the view model factory and then the tracker. this.component is the same reference
         * the constructor stored.
         */
        private TourAnimationFragment injectMembers(TourAnimationFragment instance) {
            BaseFragment_MembersInjector.injectMViewModelFactory(instance, (ViewModelProvider.Factory) this.component.viewModelFactoryProvider.get());
            BaseFragment_MembersInjector.injectSdkAnalytics(instance, (AnalyticsTracker) this.component.analyticsSdkProvider.get());
            return instance;
        }
        @Override
        public void inject(TourAnimationFragment instance) {
            injectMembers(instance);
        }
    }

    // Fills ManualEntryFragment. ManualEntryFragmentSubcomponentFactory creates it for the
    // ManualEntryFragment.class key.
    private static final class ManualEntryFragmentInjector implements ManualEntrySubcomponent {
        private final ManualEntryFragmentInjector self = this;
        private final AppComponentImpl component;
        private ManualEntryFragmentInjector(AppComponentImpl component, ManualEntryFragment instance) {
            this.component = component;
        }
        /**
         * Sets the two BaseFragment members from cached providers.
         */
        private ManualEntryFragment injectMembers(ManualEntryFragment instance) {
            BaseFragment_MembersInjector.injectMViewModelFactory(instance, (ViewModelProvider.Factory) this.component.viewModelFactoryProvider.get());
            BaseFragment_MembersInjector.injectSdkAnalytics(instance, (AnalyticsTracker) this.component.analyticsSdkProvider.get());
            return instance;
        }
        @Override
        public void inject(ManualEntryFragment instance) {
            injectMembers(instance);
        }
    }

    // Fills InternetErrorFragment. InternetErrorFragmentSubcomponentFactory builds it.
    private static final class InternetErrorFragmentInjector implements InternetErrorFragmentSubcomponent {
        private final InternetErrorFragmentInjector self = this;
        private final AppComponentImpl component;
        private InternetErrorFragmentInjector(AppComponentImpl component, InternetErrorFragment instance) {
            this.component = component;
        }
        /**
         * Same shared view model factory and tracker as other screens.
         */
        private InternetErrorFragment injectMembers(InternetErrorFragment instance) {
            BaseFragment_MembersInjector.injectMViewModelFactory(instance, (ViewModelProvider.Factory) this.component.viewModelFactoryProvider.get());
            BaseFragment_MembersInjector.injectSdkAnalytics(instance, (AnalyticsTracker) this.component.analyticsSdkProvider.get());
            return instance;
        }
        @Override
        public void inject(InternetErrorFragment instance) {
            injectMembers(instance);
        }
    }

    // Fills ImeiOnboardingErrorFragment. ImeiOnboardingErrorFragmentSubcomponentFactory creates it
    // for the ImeiOnboardingErrorFragment.class entry.
    private static final class ImeiOnboardingErrorFragmentInjector implements ImeiOnboardingErrorFragmentSubcomponent {
        private final ImeiOnboardingErrorFragmentInjector self = this;
        private final AppComponentImpl component;
        private ImeiOnboardingErrorFragmentInjector(AppComponentImpl component, ImeiOnboardingErrorFragment instance) {
            this.component = component;
        }
        /**
         * Sets the view model factory, then the tracker.
         */
        private ImeiOnboardingErrorFragment injectMembers(ImeiOnboardingErrorFragment instance) {
            BaseFragment_MembersInjector.injectMViewModelFactory(instance, (ViewModelProvider.Factory) this.component.viewModelFactoryProvider.get());
            BaseFragment_MembersInjector.injectSdkAnalytics(instance, (AnalyticsTracker) this.component.analyticsSdkProvider.get());
            return instance;
        }
        @Override
        public void inject(ImeiOnboardingErrorFragment instance) {
            injectMembers(instance);
        }
    }

    // Fills ScanFragment. ScanFragmentSubcomponentFactory builds it, reached via
    // scanFragmentInjector.
    private static final class ScanFragmentInjector implements ScanFragmentSubcomponent {
        private final ScanFragmentInjector self = this;
        private final AppComponentImpl component;
        private ScanFragmentInjector(AppComponentImpl component, ScanFragment instance) {
            this.component = component;
        }
        /**
         * Both values come from DoubleCheck providers.
         */
        private ScanFragment injectMembers(ScanFragment instance) {
            BaseFragment_MembersInjector.injectMViewModelFactory(instance, (ViewModelProvider.Factory) this.component.viewModelFactoryProvider.get());
            BaseFragment_MembersInjector.injectSdkAnalytics(instance, (AnalyticsTracker) this.component.analyticsSdkProvider.get());
            return instance;
        }
        @Override
        public void inject(ScanFragment instance) {
            injectMembers(instance);
        }
    }

    // Fills MoreFragment. Created by MoreFragmentSubcomponentBuilder, which moreFragmentInjector
    // returns.
    private static final class MoreFragmentInjector implements MoreSubcomponent {
        private final MoreFragmentInjector self = this;
        private final AppComponentImpl component;
        private MoreFragmentInjector(AppComponentImpl component, MoreFragment instance) {
            this.component = component;
        }
        /**
         * Sets the shared view model factory and tracker.
         */
        private MoreFragment injectMembers(MoreFragment instance) {
            BaseFragment_MembersInjector.injectMViewModelFactory(instance, (ViewModelProvider.Factory) this.component.viewModelFactoryProvider.get());
            BaseFragment_MembersInjector.injectSdkAnalytics(instance, (AnalyticsTracker) this.component.analyticsSdkProvider.get());
            return instance;
        }
        @Override
        public void inject(MoreFragment instance) {
            injectMembers(instance);
        }
    }

    // Fills OnBoardingTabFragment. OnBoardingTabFragmentSubcomponentFactory creates it for the
    // OnBoardingTabFragment.class key.
    private static final class OnBoardingTabFragmentInjector implements OnBoardingTabFragmentSubcomponent {
        private final OnBoardingTabFragmentInjector self = this;
        private final AppComponentImpl component;
        private OnBoardingTabFragmentInjector(AppComponentImpl component, OnBoardingTabFragment instance) {
            this.component = component;
        }
        /**
         * Same two shared values as other BaseFragment screens.
         */
        private OnBoardingTabFragment injectMembers(OnBoardingTabFragment instance) {
            BaseFragment_MembersInjector.injectMViewModelFactory(instance, (ViewModelProvider.Factory) this.component.viewModelFactoryProvider.get());
            BaseFragment_MembersInjector.injectSdkAnalytics(instance, (AnalyticsTracker) this.component.analyticsSdkProvider.get());
            return instance;
        }
        @Override
        public void inject(OnBoardingTabFragment instance) {
            injectMembers(instance);
        }
    }

    // Fills TagActivationFragment. TagActivationFragmentSubcomponentFactory builds it.
    private static final class TagActivationFragmentInjector implements TagActivationSubcomponent {
        private final TagActivationFragmentInjector self = this;
        private final AppComponentImpl component;
        private TagActivationFragmentInjector(AppComponentImpl component, TagActivationFragment instance) {
            this.component = component;
        }
        /**
         * Sets the view model factory and tracker from cached providers.
         */
        private TagActivationFragment injectMembers(TagActivationFragment instance) {
            BaseFragment_MembersInjector.injectMViewModelFactory(instance, (ViewModelProvider.Factory) this.component.viewModelFactoryProvider.get());
            BaseFragment_MembersInjector.injectSdkAnalytics(instance, (AnalyticsTracker) this.component.analyticsSdkProvider.get());
            return instance;
        }
        @Override
        public void inject(TagActivationFragment instance) {
            injectMembers(instance);
        }
    }

    // Fills AddDeviceFragment. AddDeviceFragmentSubcomponentFactory creates it for the
    // AddDeviceFragment.class entry.
    private static final class AddDeviceFragmentInjector implements AddDeviceFragmentSubcomponent {
        private final AddDeviceFragmentInjector self = this;
        private final AppComponentImpl component;
        private AddDeviceFragmentInjector(AppComponentImpl component, AddDeviceFragment instance) {
            this.component = component;
        }
        /**
         * Sets the shared view model factory, then the tracker.
         */
        private AddDeviceFragment injectMembers(AddDeviceFragment instance) {
            BaseFragment_MembersInjector.injectMViewModelFactory(instance, (ViewModelProvider.Factory) this.component.viewModelFactoryProvider.get());
            BaseFragment_MembersInjector.injectSdkAnalytics(instance, (AnalyticsTracker) this.component.analyticsSdkProvider.get());
            return instance;
        }
        @Override
        public void inject(AddDeviceFragment instance) {
            injectMembers(instance);
        }
    }

    // Fills PushNotificationPermissionFragment.
    // PushNotificationPermissionFragmentSubcomponentFactory builds it.
    private static final class PushNotificationPermissionFragmentInjector implements PushNotificationPermissionFragmentSubcomponent {
        private final PushNotificationPermissionFragmentInjector self = this;
        private final AppComponentImpl component;
        private PushNotificationPermissionFragmentInjector(AppComponentImpl component, PushNotificationPermissionFragment instance) {
            this.component = component;
        }
        /**
         * Both values are the cached ones shared across screens.
         */
        private PushNotificationPermissionFragment injectMembers(PushNotificationPermissionFragment instance) {
            BaseFragment_MembersInjector.injectMViewModelFactory(instance, (ViewModelProvider.Factory) this.component.viewModelFactoryProvider.get());
            BaseFragment_MembersInjector.injectSdkAnalytics(instance, (AnalyticsTracker) this.component.analyticsSdkProvider.get());
            return instance;
        }
        @Override
        public void inject(PushNotificationPermissionFragment instance) {
            injectMembers(instance);
        }
    }

    // Fills DeviceSharingWithErrorFragment. DeviceSharingWithErrorFragmentSubcomponentFactory
    // creates it.
    private static final class DeviceSharingWithErrorFragmentInjector implements DeviceSharingWithErrorSubcomponent {
        private final DeviceSharingWithErrorFragmentInjector self = this;
        private final AppComponentImpl component;
        private DeviceSharingWithErrorFragmentInjector(AppComponentImpl component, DeviceSharingWithErrorFragment instance) {
            this.component = component;
        }
        /**
         * Sets the two BaseFragment members.
         */
        private DeviceSharingWithErrorFragment injectMembers(DeviceSharingWithErrorFragment instance) {
            BaseFragment_MembersInjector.injectMViewModelFactory(instance, (ViewModelProvider.Factory) this.component.viewModelFactoryProvider.get());
            BaseFragment_MembersInjector.injectSdkAnalytics(instance, (AnalyticsTracker) this.component.analyticsSdkProvider.get());
            return instance;
        }
        @Override
        public void inject(DeviceSharingWithErrorFragment instance) {
            injectMembers(instance);
        }
    }

    // Fills InviteCodeScanFragment. InviteCodeScanFragmentSubcomponentFactory builds it for the
    // InviteCodeScanFragment.class key.
    private static final class InviteCodeScanFragmentInjector implements InviteCodeScanFragmentSubcomponent {
        private final InviteCodeScanFragmentInjector self = this;
        private final AppComponentImpl component;
        private InviteCodeScanFragmentInjector(AppComponentImpl component, InviteCodeScanFragment instance) {
            this.component = component;
        }
        /**
         * Sets the shared view model factory and tracker.
         */
        private InviteCodeScanFragment injectMembers(InviteCodeScanFragment instance) {
            BaseFragment_MembersInjector.injectMViewModelFactory(instance, (ViewModelProvider.Factory) this.component.viewModelFactoryProvider.get());
            BaseFragment_MembersInjector.injectSdkAnalytics(instance, (AnalyticsTracker) this.component.analyticsSdkProvider.get());
            return instance;
        }
        @Override
        public void inject(InviteCodeScanFragment instance) {
            injectMembers(instance);
        }
    }

    // Fills DeviceSharingErrorFragment. DeviceSharingErrorFragmentSubcomponentFactory creates it.
    private static final class DeviceSharingErrorFragmentInjector implements DeviceSharingErrorFragmentSubcomponent {
        private final DeviceSharingErrorFragmentInjector self = this;
        private final AppComponentImpl component;
        private DeviceSharingErrorFragmentInjector(AppComponentImpl component, DeviceSharingErrorFragment instance) {
            this.component = component;
        }
        /**
         * Same two shared values as other screens.
         */
        private DeviceSharingErrorFragment injectMembers(DeviceSharingErrorFragment instance) {
            BaseFragment_MembersInjector.injectMViewModelFactory(instance, (ViewModelProvider.Factory) this.component.viewModelFactoryProvider.get());
            BaseFragment_MembersInjector.injectSdkAnalytics(instance, (AnalyticsTracker) this.component.analyticsSdkProvider.get());
            return instance;
        }
        @Override
        public void inject(DeviceSharingErrorFragment instance) {
            injectMembers(instance);
        }
    }

    // Fills InviteCodeErrorFragment. InviteCodeErrorFragmentSubcomponentFactory builds it for the
    // InviteCodeErrorFragment.class entry.
    private static final class InviteCodeErrorFragmentInjector implements InviteCodeErrorFragmentSubcomponent {
        private final InviteCodeErrorFragmentInjector self = this;
        private final AppComponentImpl component;
        private InviteCodeErrorFragmentInjector(AppComponentImpl component, InviteCodeErrorFragment instance) {
            this.component = component;
        }
        /**
         * Sets the view model factory, then the tracker.
         */
        private InviteCodeErrorFragment injectMembers(InviteCodeErrorFragment instance) {
            BaseFragment_MembersInjector.injectMViewModelFactory(instance, (ViewModelProvider.Factory) this.component.viewModelFactoryProvider.get());
            BaseFragment_MembersInjector.injectSdkAnalytics(instance, (AnalyticsTracker) this.component.analyticsSdkProvider.get());
            return instance;
        }
        @Override
        public void inject(InviteCodeErrorFragment instance) {
            injectMembers(instance);
        }
    }

    // Fills LightSensorErrorFragment. LightSensorErrorFragmentSubcomponentFactory creates it.
    private static final class LightSensorErrorFragmentInjector implements LightSensorErrorFragmentSubcomponent {
        private final LightSensorErrorFragmentInjector self = this;
        private final AppComponentImpl component;
        private LightSensorErrorFragmentInjector(AppComponentImpl component, LightSensorErrorFragment instance) {
            this.component = component;
        }
        /**
         * Both values come from DoubleCheck providers on the component.
         */
        private LightSensorErrorFragment injectMembers(LightSensorErrorFragment instance) {
            BaseFragment_MembersInjector.injectMViewModelFactory(instance, (ViewModelProvider.Factory) this.component.viewModelFactoryProvider.get());
            BaseFragment_MembersInjector.injectSdkAnalytics(instance, (AnalyticsTracker) this.component.analyticsSdkProvider.get());
            return instance;
        }
        @Override
        public void inject(LightSensorErrorFragment instance) {
            injectMembers(instance);
        }
    }

    // Fills AccountErrorFragment. AccountErrorFragmentSubcomponentFactory builds it for the
    // AccountErrorFragment.class key.
    private static final class AccountErrorFragmentInjector implements AccountErrorSubcomponent {
        private final AccountErrorFragmentInjector self = this;
        private final AppComponentImpl component;
        private AccountErrorFragmentInjector(AppComponentImpl component, AccountErrorFragment instance) {
            this.component = component;
        }
        /**
         * Sets the shared view model factory and tracker.
         */
        private AccountErrorFragment injectMembers(AccountErrorFragment instance) {
            BaseFragment_MembersInjector.injectMViewModelFactory(instance, (ViewModelProvider.Factory) this.component.viewModelFactoryProvider.get());
            BaseFragment_MembersInjector.injectSdkAnalytics(instance, (AnalyticsTracker) this.component.analyticsSdkProvider.get());
            return instance;
        }
        @Override
        public void inject(AccountErrorFragment instance) {
            injectMembers(instance);
        }
    }

    // Serves MapViewSelectionDialogFragment under the ThirdFragmentSubcomponent interface.
    // ThirdFragmentSubcomponentFactory creates it for the MapViewSelectionDialogFragment.class
    // key.
    private static final class ThirdFragmentSubcomponentImpl implements ThirdFragmentSubcomponent {
        private final ThirdFragmentSubcomponentImpl self = this;
        private final AppComponentImpl component;
        private ThirdFragmentSubcomponentImpl(AppComponentImpl component, MapViewSelectionDialogFragment instance) {
            this.component = component;
        }
        // This fragment has no members to inject.
        @Override
        public void inject(MapViewSelectionDialogFragment instance) {}

    }

    // Fills MapsFragment. MapsFragmentSubcomponentFactory builds it, reached via
    // mapsFragmentInjector.
    private static final class MapsFragmentInjector implements MapsSubcomponent {
        private final MapsFragmentInjector self = this;
        private final AppComponentImpl component;
        private MapsFragmentInjector(AppComponentImpl component, MapsFragment instance) {
            this.component = component;
        }
        /**
         * Sets the two BaseFragment members from cached providers.
         */
        private MapsFragment injectMembers(MapsFragment instance) {
            BaseFragment_MembersInjector.injectMViewModelFactory(instance, (ViewModelProvider.Factory) this.component.viewModelFactoryProvider.get());
            BaseFragment_MembersInjector.injectSdkAnalytics(instance, (AnalyticsTracker) this.component.analyticsSdkProvider.get());
            return instance;
        }
        @Override
        public void inject(MapsFragment instance) {
            injectMembers(instance);
        }
    }

    // Fills SafeZoneFragment. SafeZoneFragmentSubcomponentFactory creates it for the
    // SafeZoneFragment.class entry.
    private static final class SafeZoneFragmentSubcomponentImpl implements SafeZoneFragmentSubcomponent {
        private final SafeZoneFragmentSubcomponentImpl self = this;
        private final AppComponentImpl component;

        private SafeZoneFragmentSubcomponentImpl(AppComponentImpl component, SafeZoneFragment instance) {
            this.component = component;
        }

        /**
         * Sets the shared view model factory and tracker.
         */
        private SafeZoneFragment injectMembers(SafeZoneFragment instance) {
            BaseFragment_MembersInjector.injectMViewModelFactory(instance, (ViewModelProvider.Factory) this.component.viewModelFactoryProvider.get());
            BaseFragment_MembersInjector.injectSdkAnalytics(instance, (AnalyticsTracker) this.component.analyticsSdkProvider.get());
            return instance;
        }

        @Override
        public void inject(SafeZoneFragment instance) {
            injectMembers(instance);
        }
    }

    // Fills TagDetailsDialogFragment. TagDetailsDialogFragmentSubcomponentFactory builds it.
    private static final class TagDetailsDialogFragmentSubcomponentImpl implements TagDetailsDialogSubcomponent {
        private final TagDetailsDialogFragmentSubcomponentImpl self = this;
        private final AppComponentImpl component;

        private TagDetailsDialogFragmentSubcomponentImpl(AppComponentImpl component, TagDetailsDialogFragment instance) {
            this.component = component;
        }

        /**
         * Despite being a dialog, this fragment goes through the BaseFragment injector and gets
         * both the factory and the tracker.
         */
        private TagDetailsDialogFragment injectMembers(TagDetailsDialogFragment instance) {
            BaseFragment_MembersInjector.injectMViewModelFactory(instance, (ViewModelProvider.Factory) this.component.viewModelFactoryProvider.get());
            BaseFragment_MembersInjector.injectSdkAnalytics(instance, (AnalyticsTracker) this.component.analyticsSdkProvider.get());
            return instance;
        }
        @Override
        public void inject(TagDetailsDialogFragment instance) {
            injectMembers(instance);
        }
    }

    // Fills PresetTagTypeFragment. PresetTagTypeFragmentSubcomponentFactory creates it for the
    // PresetTagTypeFragment.class key.
    private static final class PresetTagTypeFragmentSubcomponentImpl implements PresetTagTypeFragmentSubcomponent {
        private final PresetTagTypeFragmentSubcomponentImpl self = this;
        private final AppComponentImpl component;

        private PresetTagTypeFragmentSubcomponentImpl(AppComponentImpl component, PresetTagTypeFragment instance) {
            this.component = component;
        }

        /**
         * Sets the view model factory, then the tracker.
         */
        private PresetTagTypeFragment injectMembers(PresetTagTypeFragment instance) {
            BaseFragment_MembersInjector.injectMViewModelFactory(instance, (ViewModelProvider.Factory) this.component.viewModelFactoryProvider.get());
            BaseFragment_MembersInjector.injectSdkAnalytics(instance, (AnalyticsTracker) this.component.analyticsSdkProvider.get());
            return instance;
        }

        @Override
        public void inject(PresetTagTypeFragment instance) {
            injectMembers(instance);
        }
    }

    // Fills PresetTagTypeFragmentBanner. PresetTagTypeFragmentBannerSubcomponentFactory builds it,
    // via presetTagTypeFragmentBannerInjector.
    private static final class PresetTagTypeFragmentBannerSubcomponentImpl implements PresetTagTypeFragmentBannerSubcomponent {
        private final PresetTagTypeFragmentBannerSubcomponentImpl self = this;
        private final AppComponentImpl component;

        private PresetTagTypeFragmentBannerSubcomponentImpl(AppComponentImpl component, PresetTagTypeFragmentBanner instance) {
            this.component = component;
        }

        /**
         * Same two shared values as other BaseFragment screens.
         */
        private PresetTagTypeFragmentBanner injectMembers(PresetTagTypeFragmentBanner instance) {
            BaseFragment_MembersInjector.injectMViewModelFactory(instance, (ViewModelProvider.Factory) this.component.viewModelFactoryProvider.get());
            BaseFragment_MembersInjector.injectSdkAnalytics(instance, (AnalyticsTracker) this.component.analyticsSdkProvider.get());
            return instance;
        }

        @Override
        public void inject(PresetTagTypeFragmentBanner instance) {
            injectMembers(instance);
        }
    }

    // Fills PresetTagTypeSettingsFragment. PresetTagTypeSettingsFragmentSubcomponentFactory
    // creates it.
    private static final class PresetTagTypeSettingsFragmentSubcomponentImpl implements PresetTagTypeSettingsFragmentSubcomponent {
        private final PresetTagTypeSettingsFragmentSubcomponentImpl self = this;
        private final AppComponentImpl component;

        private PresetTagTypeSettingsFragmentSubcomponentImpl(AppComponentImpl component, PresetTagTypeSettingsFragment instance) {
            this.component = component;
        }

        /**
         * Both values come from DoubleCheck providers.
         */
        private PresetTagTypeSettingsFragment injectMembers(PresetTagTypeSettingsFragment instance) {
            BaseFragment_MembersInjector.injectMViewModelFactory(instance, (ViewModelProvider.Factory) this.component.viewModelFactoryProvider.get());
            BaseFragment_MembersInjector.injectSdkAnalytics(instance, (AnalyticsTracker) this.component.analyticsSdkProvider.get());
            return instance;
        }

        @Override
        public void inject(PresetTagTypeSettingsFragment instance) {
            injectMembers(instance);
        }
    }

    // Fills TagListFragment. TagListFragmentSubcomponentFactory builds it for the
    // TagListFragment.class key.
    private static final class TagListFragmentSubcomponentImpl implements TagListFragmentSubcomponent {
        private final TagListFragmentSubcomponentImpl self = this;
        private final AppComponentImpl component;
        private TagListFragmentSubcomponentImpl(AppComponentImpl component, TagListFragment instance) {
            this.component = component;
        }
        /**
         * Sets the shared view model factory and tracker.
         */
        private TagListFragment injectMembers(TagListFragment instance) {
            BaseFragment_MembersInjector.injectMViewModelFactory(instance, (ViewModelProvider.Factory) this.component.viewModelFactoryProvider.get());
            BaseFragment_MembersInjector.injectSdkAnalytics(instance, (AnalyticsTracker) this.component.analyticsSdkProvider.get());
            return instance;
        }
        @Override
        public void inject(TagListFragment instance) {
            injectMembers(instance);
        }
    }

    // Fills LocationPermissionFragment. LocationPermissionFragmentSubcomponentFactory creates it.
    private static final class LocationPermissionFragmentInjector implements LocationPermissionSubcomponent {
        private final LocationPermissionFragmentInjector self = this;
        private final AppComponentImpl component;

        private LocationPermissionFragmentInjector(AppComponentImpl component, LocationPermissionFragment instance) {
            this.component = component;
        }

        /**
         * Sets the two BaseFragment members from cached providers.
         */
        private LocationPermissionFragment injectMembers(LocationPermissionFragment instance) {
            BaseFragment_MembersInjector.injectMViewModelFactory(instance, (ViewModelProvider.Factory) this.component.viewModelFactoryProvider.get());
            BaseFragment_MembersInjector.injectSdkAnalytics(instance, (AnalyticsTracker) this.component.analyticsSdkProvider.get());
            return instance;
        }
        @Override
        public void inject(LocationPermissionFragment instance) {
            injectMembers(instance);
        }
    }

  // Fills AboutLocationHistoryFragment. AboutLocationHistoryFragmentSubcomponentFactory creates it
  // for the AboutLocationHistoryFragment.class entry.
  private static final class AboutLocationHistoryFragmentInjector
      implements AboutLocationHistorySubcomponent {
    private final AboutLocationHistoryFragmentInjector aboutLocationHistoryFragmentInjector = this;

    private final AppComponentImpl appComponentImpl;

    /**
     * The fragment argument is not stored; only the component is.
     */
    private AboutLocationHistoryFragmentInjector(AppComponentImpl appComponentImpl,
        AboutLocationHistoryFragment aboutLocationFragment) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Sets the shared view model factory, then the tracker.
     */
    private AboutLocationHistoryFragment injectAboutLocationHistoryFragment(
        AboutLocationHistoryFragment instance) {
      BaseFragment_MembersInjector.injectMViewModelFactory(
          instance, (ViewModelProvider.Factory) appComponentImpl.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectSdkAnalytics(
          instance, (AnalyticsTracker) appComponentImpl.analyticsSdkProvider.get());
      return instance;
    }

    @Override
    public void inject(AboutLocationHistoryFragment arg0) {
      injectAboutLocationHistoryFragment(arg0);
    }
  }

  // Fills AboutGuestSharingFragment. AboutGuestSharingFragmentSubcomponentFactory builds it.
  private static final class AboutGuestSharingFragmentInjector
      implements AboutGuestSharingSubcomponent {
    private final AboutGuestSharingFragmentInjector aboutGuestSharingFragmentInjector = this;

    private final AppComponentImpl appComponentImpl;

    private AboutGuestSharingFragmentInjector(AppComponentImpl appComponentImpl,
        AboutGuestSharingFragment aboutGuestSharingFragment) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Same two shared values as the other About screens.
     */
    private AboutGuestSharingFragment injectAboutGuestSharingFragment(
        AboutGuestSharingFragment instance) {
      BaseFragment_MembersInjector.injectMViewModelFactory(
          instance, (ViewModelProvider.Factory) appComponentImpl.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectSdkAnalytics(
          instance, (AnalyticsTracker) appComponentImpl.analyticsSdkProvider.get());
      return instance;
    }

    @Override
    public void inject(AboutGuestSharingFragment arg0) {
      injectAboutGuestSharingFragment(arg0);
    }
  }

  // Fills AboutFragment. AboutFragmentSubcomponentFactory creates it for the AboutFragment.class
  // key.
  private static final class AboutFragmentSubcomponentImpl implements AboutFragmentSubcomponent {
    private final AboutFragmentSubcomponentImpl aboutFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private AboutFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AboutFragment aboutFragmentSubcomponentFragment) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Sets the view model factory and tracker from cached providers.
     */
    private AboutFragment injectAboutFragment(AboutFragment instance) {
      BaseFragment_MembersInjector.injectMViewModelFactory(
          instance, (ViewModelProvider.Factory) appComponentImpl.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectSdkAnalytics(
          instance, (AnalyticsTracker) appComponentImpl.analyticsSdkProvider.get());
      return instance;
    }

    @Override
    public void inject(AboutFragment arg0) {
      injectAboutFragment(arg0);
    }
  }

  // Returned fresh by appUpdateDialogFragmentInjector.get(). create() null-checks the dialog and
  // returns an AppUpdateDialogFragmentInjector, whose inject() sets nothing.
  private static final class AppUpdateDialogFragmentSubcomponentFactory
      implements AppUpdateDialogSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AppUpdateDialogFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public AppUpdateDialogSubcomponent create(AppUpdateDialogFragment arg0) {
      // A null fragment causes NullPointerException here, before any injector exists.
      Preconditions.checkNotNull(arg0);
      return new AppUpdateDialogFragmentInjector(appComponentImpl, arg0);
    }
  }

  // Returned fresh by aboutFragmentInjector.get(). create() null-checks the fragment and returns a
  // new AboutFragmentSubcomponentImpl.
  private static final class AboutFragmentSubcomponentFactory
      implements AboutFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AboutFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public AboutFragmentSubcomponent create(AboutFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new AboutFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  // Fills WelcomeScreenFragment. It is created by WelcomeScreenFragmentSubcomponentBuilder.
  private static final class WelcomeScreenFragmentInjector
      implements WelcomeScreenFragmentSubcomponent {
    private final WelcomeScreenFragmentInjector welcomeScreenFragmentInjector = this;

    private final AppComponentImpl appComponentImpl;

    private WelcomeScreenFragmentInjector(AppComponentImpl appComponentImpl,
        WelcomeScreenFragment welcomeScreenFragment) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Sets the shared view model factory and tracker.
     */
    private WelcomeScreenFragment injectWelcomeScreenFragment(WelcomeScreenFragment instance) {
      BaseFragment_MembersInjector.injectMViewModelFactory(
          instance, (ViewModelProvider.Factory) appComponentImpl.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectSdkAnalytics(
          instance, (AnalyticsTracker) appComponentImpl.analyticsSdkProvider.get());
      return instance;
    }

    @Override
    public void inject(WelcomeScreenFragment arg0) {
      injectWelcomeScreenFragment(arg0);
    }
  }

  // Fills SplashFragment, the only fragment here that also receives the session facade.
  // SplashFragmentSubcomponentFactory creates it for the SplashFragment.class key.
  private static final class SplashFragmentInjector implements SplashSubcomponent {
    private final SplashFragmentInjector splashFragmentInjector = this;

    private final AppComponentImpl appComponentImpl;

    private SplashFragmentInjector(AppComponentImpl appComponentImpl, SplashFragment splashFragment) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Sets the two BaseFragment members, then the service provider.
     */
    private SplashFragment injectSplashFragment(SplashFragment instance) {
      BaseFragment_MembersInjector.injectMViewModelFactory(
          instance, (ViewModelProvider.Factory) appComponentImpl.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectSdkAnalytics(
          instance, (AnalyticsTracker) appComponentImpl.analyticsSdkProvider.get());
      // sdkFacadeProvider is a DoubleCheck around the ServiceDataProvider factory stored under a
      // raw type. The cast succeeds only if that cached object is a SessionComponent; otherwise
      // ClassCastException is thrown here.
      SplashFragment_MembersInjector.injectServiceProvider(
          instance, (SessionComponent) appComponentImpl.sdkFacadeProvider.get());
      return instance;
    }

    @Override
    public void inject(SplashFragment arg0) {
      injectSplashFragment(arg0);
    }
  }

  // Reached for SyncUPCarouselActivity from the UI SDK through
  // SyncUPCarouselActivitySubcomponentFactory.
  private static final class SyncUPCarouselActivityInjector
      implements SyncUPCarouselActivitySubcomponent {
    private final SyncUPCarouselActivityInjector syncUPCarouselActivityInjector = this;

    private final AppComponentImpl appComponentImpl;

    private SyncUPCarouselActivityInjector(AppComponentImpl appComponentImpl,
        SyncUPCarouselActivity syncUPCarouselActivity) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * The body is empty, so the activity receives nothing from the component when injected.
     */
    @Override
    public void inject(SyncUPCarouselActivity arg0) {}
  }

  // Fills LocationHistoryActivity. LocationHistoryActivitySubcomponentFactory creates it for the
  // LocationHistoryActivity.class entry.
  private static final class LocationHistoryActivityInjector
      implements LocationHistoryActivitySubcomponent {
    private final LocationHistoryActivityInjector locationHistoryActivityInjector = this;

    private final AppComponentImpl appComponentImpl;

    private LocationHistoryActivityInjector(AppComponentImpl appComponentImpl,
        LocationHistoryActivity locationHistoryActivity) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Only BaseActivity's view model factory field is set; no analytics is injected into this
     * activity.
     */
    private LocationHistoryActivity injectLocationHistoryActivity(
        LocationHistoryActivity instance) {
      BaseActivity_MembersInjector.injectViewModelProviderFactory(
          instance, (ViewModelProvider.Factory) appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(LocationHistoryActivity arg0) {
      injectLocationHistoryActivity(arg0);
    }
  }

  // Fills EditVirtualBoundaryActivity. EditVirtualBoundaryActivitySubcomponentFactory builds it.
  private static final class EditVirtualBoundaryActivityInjector
      implements EditVirtualBoundaryActivitySubcomponent {
    private final EditVirtualBoundaryActivityInjector editVirtualBoundaryActivityInjector = this;

    private final AppComponentImpl appComponentImpl;

    private EditVirtualBoundaryActivityInjector(AppComponentImpl appComponentImpl,
        EditVirtualBoundaryActivity editVirtualBoundaryActivity) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Sets the cached ViewModelFactory on the BaseActivity field only.
     */
    private EditVirtualBoundaryActivity injectEditVirtualBoundaryActivity(
        EditVirtualBoundaryActivity instance) {
      BaseActivity_MembersInjector.injectViewModelProviderFactory(
          instance, (ViewModelProvider.Factory) appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(EditVirtualBoundaryActivity arg0) {
      injectEditVirtualBoundaryActivity(arg0);
    }
  }

  // Fills CreateVirtualBoundaryActivity. CreateVirtualBoundaryActivitySubcomponentFactory creates
  // it.
  private static final class CreateVirtualBoundaryActivityInjector
      implements CreateVirtualBoundaryActivitySubcomponent {
    private final CreateVirtualBoundaryActivityInjector createVirtualBoundaryActivityInjector = this;

    private final AppComponentImpl appComponentImpl;

    private CreateVirtualBoundaryActivityInjector(
        AppComponentImpl appComponentImpl,
        CreateVirtualBoundaryActivity createVirtualBoundaryActivity) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Only the BaseActivity view model factory is set.
     */
    private CreateVirtualBoundaryActivity injectCreateVirtualBoundaryActivity(
        CreateVirtualBoundaryActivity instance) {
      BaseActivity_MembersInjector.injectViewModelProviderFactory(
          instance, (ViewModelProvider.Factory) appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(CreateVirtualBoundaryActivity arg0) {
      injectCreateVirtualBoundaryActivity(arg0);
    }
  }

  // Fills NoInternetActivity. NoInternetActivitySubcomponentFactory builds it for the
  // NoInternetActivity.class key.
  private static final class NoInternetActivityInjector implements NoInternetActivitySubcomponent {
    private final NoInternetActivityInjector noInternetActivityInjector = this;

    private final AppComponentImpl appComponentImpl;

    private NoInternetActivityInjector(AppComponentImpl appComponentImpl,
        NoInternetActivity noInternetActivity) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * The same cached ViewModelFactory is written twice: once into BaseActivity's field and once
     * into NoInternetActivity's own field.
     */
    private NoInternetActivity injectNoInternetActivity(NoInternetActivity instance) {
      BaseActivity_MembersInjector.injectViewModelProviderFactory(
          instance, (ViewModelProvider.Factory) appComponentImpl.viewModelFactoryProvider.get());
      NoInternetActivity_MembersInjector.injectMViewModelFactory(
          instance, (ViewModelProvider.Factory) appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(NoInternetActivity arg0) {
      injectNoInternetActivity(arg0);
    }
  }

  // Fills ErrorTagActivity. ErrorTagActivitySubcomponentFactory creates it.
  private static final class ErrorTagActivityInjector implements ErrorTagActivitySubcomponent {
    private final ErrorTagActivityInjector errorTagActivityInjector = this;

    private final AppComponentImpl appComponentImpl;

    private ErrorTagActivityInjector(AppComponentImpl appComponentImpl,
        ErrorTagActivity errorTagActivity) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Sets BaseActivity's factory field, then ErrorTagActivity's own factory field; both receive
     * the one cached instance.
     */
    private ErrorTagActivity injectErrorTagActivity(ErrorTagActivity instance) {
      BaseActivity_MembersInjector.injectViewModelProviderFactory(
          instance, (ViewModelProvider.Factory) appComponentImpl.viewModelFactoryProvider.get());
      ErrorTagActivity_MembersInjector.injectMViewModelFactory(
          instance, (ViewModelProvider.Factory) appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(ErrorTagActivity arg0) {
      injectErrorTagActivity(arg0);
    }
  }

  // Fills a plain BaseActivity. BaseActivitySubcomponentFactory builds it for the
  // BaseActivity.class key. The dispatcher matches exact classes, so subclasses use their own
  // entries.
  private static final class BaseActivityInjector implements BaseActivitySubcomponent {
    private final BaseActivityInjector baseActivityInjector = this;

    private final AppComponentImpl appComponentImpl;

    private BaseActivityInjector(AppComponentImpl appComponentImpl, BaseActivity baseActivity) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Sets the single BaseActivity member, the cached view model factory.
     */
    private BaseActivity injectBaseActivity(BaseActivity instance) {
      BaseActivity_MembersInjector.injectViewModelProviderFactory(
          instance, (ViewModelProvider.Factory) appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(BaseActivity arg0) {
      injectBaseActivity(arg0);
    }
  }

  // Fills MainActivity. MainActivitySubcomponentFactory creates it for the MainActivity.class
  // entry.
  private static final class MainActivityInjector implements MainActivitySubcomponent {
    private final MainActivityInjector mainActivityInjector = this;

    private final AppComponentImpl appComponentImpl;

    private MainActivityInjector(AppComponentImpl appComponentImpl, MainActivity mainActivity) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Writes the cached ViewModelFactory into BaseActivity's field and again into MainActivity's
     * own field.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      BaseActivity_MembersInjector.injectViewModelProviderFactory(
          instance, (ViewModelProvider.Factory) appComponentImpl.viewModelFactoryProvider.get());
      MainActivity_MembersInjector.injectMViewModelFactory(
          instance, (ViewModelProvider.Factory) appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(MainActivity arg0) {
      injectMainActivity(arg0);
    }
  }

  // Fills LoginActivity. LoginActivitySubcomponentFactory builds it.
  private static final class LoginActivityInjector implements LoginActivitySubcomponent {
    private final LoginActivityInjector loginActivityInjector = this;

    private final AppComponentImpl appComponentImpl;

    private LoginActivityInjector(AppComponentImpl appComponentImpl, LoginActivity loginActivity) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Sets BaseActivity's view model factory, then LoginActivity's own analytics tracker; both
     * come from cached providers.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      BaseActivity_MembersInjector.injectViewModelProviderFactory(
          instance, (ViewModelProvider.Factory) appComponentImpl.viewModelFactoryProvider.get());
      LoginActivity_MembersInjector.injectSdkAnalytics(
          instance, (AnalyticsTracker) appComponentImpl.analyticsSdkProvider.get());
      return instance;
    }

    @Override
    public void inject(LoginActivity arg0) {
      injectLoginActivity(arg0);
    }
  }

  // Returned fresh by firebaseReceiverServiceInjector.get(). create() null-checks the service and
  // returns a new FirebaseReceiverInjector bound to this component.
  private static final class FirebaseReceiverServiceSubcomponentFactory
      implements FirebaseReceiverServiceSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private FirebaseReceiverServiceSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FirebaseReceiverServiceSubcomponent create(FirebaseReceiverService arg0) {
      // A null service is rejected with NullPointerException.
      Preconditions.checkNotNull(arg0);
      return new FirebaseReceiverInjector(appComponentImpl, arg0);
    }
  }

  // Implements the logger SDK's DisplayLogsActivitySubcomponentFactory interface.
  // displayLogsActivityInjector returns a new one on each get().
  private static final class DisplayLogsActivitySubcomponentFactory
      implements DisplayLogsActivitySubcomponent.DisplayLogsActivitySubcomponentFactory {
    private final AppComponentImpl appComponentImpl;

    private DisplayLogsActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public DisplayLogsActivitySubcomponent create(DisplayLogsActivity arg0) {
      // Null-checks the activity, then builds a new DisplayLogsActivityInjector.
      Preconditions.checkNotNull(arg0);
      return new DisplayLogsActivityInjector(appComponentImpl, arg0);
    }
  }

  // Creates AgeGateScreenFragmentInjectorImpl after null-checking the fragment.
  // ageGateScreenFragmentInjector returns a new instance of this factory on every get().
  private static final class AgeGateScreenFragmentSubcomponentFactory
      implements AgeGateScreenSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AgeGateScreenFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public AgeGateScreenSubcomponent create(AgeGateScreenFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new AgeGateScreenFragmentInjectorImpl(appComponentImpl, arg0);
    }
  }

  // Creates NoInviteFragmentInjectorImpl after a null check. Reached through
  // noInviteFragmentInjector.
  private static final class NoInviteFragmentSubcomponentFactory
      implements NoInviteSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private NoInviteFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public NoInviteSubcomponent create(NoInviteFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new NoInviteFragmentInjectorImpl(appComponentImpl, arg0);
    }
  }

  // Implements InviteInquiryFragmentInjector.Factory. create() rejects null and returns a new
  // InviteInquiryFragmentInjectorImpl.
  private static final class InviteInquiryFragmentSubcomponentFactory
      implements InviteInquiryFragmentInjector.Factory {
    private final AppComponentImpl appComponentImpl;

    private InviteInquiryFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public InviteInquiryFragmentInjector create(InviteInquiryFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new InviteInquiryFragmentInjectorImpl(appComponentImpl, arg0);
    }
  }

  // Implements TermsForCoppaFragmentInjector.Factory. create() returns a new
  // TermsForCoppaFragmentInjectorImpl for a non-null fragment.
  private static final class TermsForCoppaFragmentSubcomponentFactory
      implements TermsForCoppaFragmentInjector.Factory {
    private final AppComponentImpl appComponentImpl;

    private TermsForCoppaFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public TermsForCoppaFragmentInjector create(TermsForCoppaFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new TermsForCoppaFragmentInjectorImpl(appComponentImpl, arg0);
    }
  }

  // create() throws NullPointerException on null; otherwise it returns a new
  // CreateInviteSuccessFragmentInjectorImpl.
  private static final class CreateInviteSuccessFragmentSubcomponentFactory
      implements CreateInviteSuccessFragmentInjector.Factory {
    private final AppComponentImpl appComponentImpl;

    private CreateInviteSuccessFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CreateInviteSuccessFragmentInjector create(CreateInviteSuccessFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new CreateInviteSuccessFragmentInjectorImpl(appComponentImpl, arg0);
    }
  }

  // Builds DeclineDOBFragmentInjectorImpl for each non-null DeclineDOBFragment.
  private static final class DeclineDOBFragmentSubcomponentFactory
      implements DeclineDOBFragmentInjector.Factory {
    private final AppComponentImpl appComponentImpl;

    private DeclineDOBFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public DeclineDOBFragmentInjector create(DeclineDOBFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new DeclineDOBFragmentInjectorImpl(appComponentImpl, arg0);
    }
  }

  // Builds EnterAgeFragmentInjectorImpl after null-checking the fragment.
  private static final class EnterAgeFragmentSubcomponentFactory
      implements EnterAgeSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private EnterAgeFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public EnterAgeSubcomponent create(EnterAgeFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new EnterAgeFragmentInjectorImpl(appComponentImpl, arg0);
    }
  }

  // Builds InviteThroughEmailFragmentInjectorImpl for a non-null fragment.
  private static final class InviteThroughEmailFragmentSubcomponentFactory
      implements InviteThroughEmailFragmentInjector.Factory {
    private final AppComponentImpl appComponentImpl;

    private InviteThroughEmailFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public InviteThroughEmailFragmentInjector create(InviteThroughEmailFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new InviteThroughEmailFragmentInjectorImpl(appComponentImpl, arg0);
    }
  }

  // Builds AgeGateSelectionFragmentInjectorImpl after a null check.
  private static final class AgeGateSelectionFragmentSubcomponentFactory
      implements AgeGateSelectionFragmentInjector.Factory {
    private final AppComponentImpl appComponentImpl;

    private AgeGateSelectionFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public AgeGateSelectionFragmentInjector create(AgeGateSelectionFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new AgeGateSelectionFragmentInjectorImpl(appComponentImpl, arg0);
    }
  }

  // Builds ShareTrackerWithNameFragmentInjectorImpl for a non-null fragment.
  private static final class ShareTrackerWithNameFragmentSubcomponentFactory
      implements ShareTrackerWithNameSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ShareTrackerWithNameFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ShareTrackerWithNameSubcomponent create(ShareTrackerWithNameFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ShareTrackerWithNameFragmentInjectorImpl(appComponentImpl, arg0);
    }
  }

  // Builds EditTrackerSharingFragmentInjectorImpl after null-checking the fragment.
  private static final class EditTrackerSharingFragmentSubcomponentFactory
      implements EditTrackerSharingSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private EditTrackerSharingFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public EditTrackerSharingSubcomponent create(EditTrackerSharingFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new EditTrackerSharingFragmentInjectorImpl(appComponentImpl, arg0);
    }
  }

  // Builds AgeRangeValidationFragmentInjectorImpl for a non-null fragment.
  private static final class AgeRangeValidationFragmentSubcomponentFactory
      implements AgeRangeValidationFragmentInjector.Factory {
    private final AppComponentImpl appComponentImpl;

    private AgeRangeValidationFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public AgeRangeValidationFragmentInjector create(AgeRangeValidationFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new AgeRangeValidationFragmentInjectorImpl(appComponentImpl, arg0);
    }
  }

  // Builds AgeGateRangeFragmentInjectorImpl after a null check.
  private static final class AgeGateRangeFragmentSubcomponentFactory
      implements AgeGateRangeSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AgeGateRangeFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public AgeGateRangeSubcomponent create(AgeGateRangeFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new AgeGateRangeFragmentInjectorImpl(appComponentImpl, arg0);
    }
  }

  // Builds GuestAgeConfirmationFragmentInjectorImpl for a non-null fragment.
  private static final class GuestAgeConfirmationFragmentSubcomponentFactory
      implements GuestAgeConfirmationFragmentInjector.Factory {
    private final AppComponentImpl appComponentImpl;

    private GuestAgeConfirmationFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public GuestAgeConfirmationFragmentInjector create(GuestAgeConfirmationFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new GuestAgeConfirmationFragmentInjectorImpl(appComponentImpl, arg0);
    }
  }

  // Builds ExtendedBatteryLifeInfoCardFragmentInjectorImpl after null-checking the fragment.
  private static final class ExtendedBatteryLifeInfoCardFragmentSubcomponentFactory
      implements ExtendedBatteryLifeInfoCardSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ExtendedBatteryLifeInfoCardFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ExtendedBatteryLifeInfoCardSubcomponent create(ExtendedBatteryLifeInfoCardFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ExtendedBatteryLifeInfoCardFragmentInjectorImpl(appComponentImpl, arg0);
    }
  }

  // Builds ShareInviteCodeResendFragmentInjectorImpl for a non-null fragment.
  private static final class ShareInviteCodeResendFragmentSubcomponentFactory
      implements ShareInviteCodeResendFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ShareInviteCodeResendFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ShareInviteCodeResendFragmentSubcomponent create(ShareInviteCodeResendFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ShareInviteCodeResendFragmentInjectorImpl(appComponentImpl, arg0);
    }
  }

  // Builds RequestPermissionFragmentInjectorImpl after a null check.
  private static final class RequestPermissionFragmentSubcomponentFactory
      implements RequestPermissionFragmentInjector.Factory {
    private final AppComponentImpl appComponentImpl;

    private RequestPermissionFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public RequestPermissionFragmentInjector create(RequestPermissionFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new RequestPermissionFragmentInjectorImpl(appComponentImpl, arg0);
    }
  }

  // Builds ShakeToReportSettingsFragmentInjectorImpl for a non-null fragment.
  private static final class ShakeToReportSettingsFragmentSubcomponentFactory
      implements ShakeToReportSettingsFragmentInjector.Factory {
    private final AppComponentImpl appComponentImpl;

    private ShakeToReportSettingsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ShakeToReportSettingsFragmentInjector create(ShakeToReportSettingsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ShakeToReportSettingsFragmentInjectorImpl(appComponentImpl, arg0);
    }
  }

  // Builds AboutTrackingModeFragmentInjectorImpl after null-checking the fragment.
  private static final class AboutTrackingModeFragmentSubcomponentFactory
      implements AboutTrackingModeSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AboutTrackingModeFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public AboutTrackingModeSubcomponent create(AboutTrackingModeFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new AboutTrackingModeFragmentInjectorImpl(appComponentImpl, arg0);
    }
  }

  // Builds AboutMotionAlertFragmentInjectorImpl for a non-null fragment.
  private static final class AboutMotionAlertFragmentSubcomponentFactory
      implements AboutMotionAlertSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AboutMotionAlertFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public AboutMotionAlertSubcomponent create(AboutMotionAlertFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new AboutMotionAlertFragmentInjectorImpl(appComponentImpl, arg0);
    }
  }

  // Builds AboutLocationHistoryFragmentInjector after a null check.
  private static final class AboutLocationHistoryFragmentSubcomponentFactory
      implements AboutLocationHistorySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AboutLocationHistoryFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public AboutLocationHistorySubcomponent create(AboutLocationHistoryFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new AboutLocationHistoryFragmentInjector(appComponentImpl, arg0);
    }
  }

  // Builds AboutLightSensorFragmentInjectorImpl for a non-null fragment.
  private static final class AboutLightSensorFragmentSubcomponentFactory
      implements AboutLightSensorSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AboutLightSensorFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public AboutLightSensorSubcomponent create(AboutLightSensorFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new AboutLightSensorFragmentInjectorImpl(appComponentImpl, arg0);
    }
  }

  // Builds AboutGuestSharingFragmentInjector after null-checking the fragment.
  private static final class AboutGuestSharingFragmentSubcomponentFactory
      implements AboutGuestSharingSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AboutGuestSharingFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public AboutGuestSharingSubcomponent create(AboutGuestSharingFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new AboutGuestSharingFragmentInjector(appComponentImpl, arg0);
    }
  }

  // Builds AboutSOSFragmentInjectorImpl for a non-null fragment.
  private static final class AboutSOSFragmentSubcomponentFactory
      implements AboutSOSSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AboutSOSFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public AboutSOSSubcomponent create(AboutSOSFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new AboutSOSFragmentInjectorImpl(appComponentImpl, arg0);
    }
  }

  // Builds TemperatureAnimationFragmentSubcomponentImpl after a null check.
  // temperatureAnimationFragmentInjector returns a new factory per get().
  private static final class TemperatureAnimationFragmentSubcomponentFactory
      implements TemperatureAnimationFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private TemperatureAnimationFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public TemperatureAnimationFragmentSubcomponent create(TemperatureAnimationFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new TemperatureAnimationFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  // Fills TemperatureSettingsFragment. TemperatureSettingsSubcomponentFactory creates it for the
  // TemperatureSettingsFragment.class key.
  private static final class TemperatureSettingsFragmentInjector implements TemperatureSettingsSubcomponent {
    private final TemperatureSettingsFragmentInjector self = this;

    private final AppComponentImpl appComponentImpl;

    private TemperatureSettingsFragmentInjector(AppComponentImpl appComponentImpl,
        TemperatureSettingsFragment arg0) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Sets the shared view model factory and tracker.
     */
    private TemperatureSettingsFragment injectTemperatureSettingsFragment(
        TemperatureSettingsFragment instance) {
      BaseFragment_MembersInjector.injectMViewModelFactory(instance,
          (ViewModelProvider.Factory) appComponentImpl.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectSdkAnalytics(instance,
          (AnalyticsTracker) appComponentImpl.analyticsSdkProvider.get());
      return instance;
    }

    @Override
    public void inject(TemperatureSettingsFragment fragment) {
      injectTemperatureSettingsFragment(fragment);
    }
  }

  // Serves LocationPermissionDialogFragment under the GenericFragmentSubcomponent interface.
  // GenericFragmentSubcomponentFactory creates it.
  private static final class EmptyFragmentInjector implements GenericFragmentSubcomponent {
    private final EmptyFragmentInjector self = this;

    private final AppComponentImpl appComponentImpl;

    /**
     * The dialog is named by its fully qualified type. As elsewhere, it is not stored.
     */
    private EmptyFragmentInjector(AppComponentImpl appComponentImpl,
        com.valsaro.syncuptag.fragment.LocationPermissionDialogFragment arg0) {
      this.appComponentImpl = appComponentImpl;
    }

    // This fragment has no members to inject.
    @Override
    public void inject(com.valsaro.syncuptag.fragment.LocationPermissionDialogFragment fragment) {
    }
  }

  // Serves AppUpdateDialogFragment. AppUpdateDialogFragmentSubcomponentFactory creates it, and its
  // inject() leaves the dialog untouched.
  private static final class AppUpdateDialogFragmentInjector implements AppUpdateDialogSubcomponent {
    private final AppUpdateDialogFragmentInjector self = this;

    private final AppComponentImpl appComponentImpl;

    private AppUpdateDialogFragmentInjector(AppComponentImpl appComponentImpl,
        AppUpdateDialogFragment arg0) {
      this.appComponentImpl = appComponentImpl;
    }

    // This fragment has no members to inject.
    @Override
    public void inject(AppUpdateDialogFragment fragment) {
    }
  }

  // Fills ProductCarouselFragment from the UI SDK. ProductCarouselSubcomponentFactory creates it
  // for the ProductCarouselFragment.class key.
  private static final class ProductCarouselFragmentInjector implements ProductCarouselSubcomponent {
    private final ProductCarouselFragmentInjector self = this;

    private final AppComponentImpl appComponentImpl;

    private ProductCarouselFragmentInjector(AppComponentImpl appComponentImpl,
        ProductCarouselFragment arg0) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Uses the UI SDK's BaseFragmentMembersInjector instead of the app's, and sets only the view
     * model factory.
     */
    private ProductCarouselFragment injectProductCarouselFragment(ProductCarouselFragment instance) {
      BaseFragmentMembersInjector.injectViewModelFactory(instance,
          (ViewModelProvider.Factory) appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(ProductCarouselFragment fragment) {
      injectProductCarouselFragment(fragment);
    }
  }

  // Fills SyncUPCarouselFragment from the UI SDK. SyncUPCarouselSubcomponentFactory builds it.
  private static final class SyncUPCarouselFragmentInjector implements SyncUPCarouselSubcomponent {
    private final SyncUPCarouselFragmentInjector self = this;

    private final AppComponentImpl appComponentImpl;

    private SyncUPCarouselFragmentInjector(AppComponentImpl appComponentImpl,
        SyncUPCarouselFragment arg0) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Like ProductCarouselFragment, this gets only the shared ViewModelFactory through the SDK's
     * injector.
     */
    private SyncUPCarouselFragment injectSyncUPCarouselFragment(SyncUPCarouselFragment instance) {
      BaseFragmentMembersInjector.injectViewModelFactory(instance,
          (ViewModelProvider.Factory) appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(SyncUPCarouselFragment fragment) {
      injectSyncUPCarouselFragment(fragment);
    }
  }

  // Fills DeviceSharingWithFragment. DeviceSharingWithSubcomponentFactory creates it for the
  // DeviceSharingWithFragment.class entry.
  private static final class DeviceSharingWithFragmentInjector implements DeviceSharingWithSubcomponent {
    private final DeviceSharingWithFragmentInjector self = this;

    private final AppComponentImpl appComponentImpl;

    private DeviceSharingWithFragmentInjector(AppComponentImpl appComponentImpl,
        DeviceSharingWithFragment arg0) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Sets the two BaseFragment members from cached providers.
     */
    private DeviceSharingWithFragment injectDeviceSharingWithFragment(
        DeviceSharingWithFragment instance) {
      BaseFragment_MembersInjector.injectMViewModelFactory(instance,
          (ViewModelProvider.Factory) appComponentImpl.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectSdkAnalytics(instance,
          (AnalyticsTracker) appComponentImpl.analyticsSdkProvider.get());
      return instance;
    }

    @Override
    public void inject(DeviceSharingWithFragment fragment) {
      injectDeviceSharingWithFragment(fragment);
    }
  }

  // Serves ShareTagInfoPadFragment. ShareTagInfoPadSubcomponentFactory creates it, and inject()
  // sets nothing.
  private static final class ShareTagInfoPadFragmentInjector implements ShareTagInfoPadSubcomponent {
    private final ShareTagInfoPadFragmentInjector self = this;

    private final AppComponentImpl appComponentImpl;

    private ShareTagInfoPadFragmentInjector(AppComponentImpl appComponentImpl,
        ShareTagInfoPadFragment arg0) {
      this.appComponentImpl = appComponentImpl;
    }

    // This fragment has no members to inject.
    @Override
    public void inject(ShareTagInfoPadFragment fragment) {
    }
  }

  // Builds TemperatureSettingsFragmentInjector for a non-null fragment.
  // temperatureSettingsFragmentInjector returns a new instance per get().
  private static final class TemperatureSettingsSubcomponentFactory implements TemperatureSettingsSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private TemperatureSettingsSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public TemperatureSettingsSubcomponent create(final TemperatureSettingsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new TemperatureSettingsFragmentInjector(appComponentImpl, arg0);
    }
  }

  // Builds EmptyFragmentInjector for a non-null LocationPermissionDialogFragment. Both
  // genericFragmentInjector and locationPermissionDialogFragmentInjector produce this factory
  // type.
  private static final class GenericFragmentSubcomponentFactory implements GenericFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private GenericFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public GenericFragmentSubcomponent create(final LocationPermissionDialogFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new EmptyFragmentInjector(appComponentImpl, arg0);
    }
  }

  // Builds ProductCarouselFragmentInjector after null-checking the fragment.
  private static final class ProductCarouselSubcomponentFactory implements ProductCarouselSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ProductCarouselSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public ProductCarouselSubcomponent create(final ProductCarouselFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ProductCarouselFragmentInjector(appComponentImpl, arg0);
    }
  }

  // Builds SyncUPCarouselFragmentInjector for a non-null fragment.
  private static final class SyncUPCarouselSubcomponentFactory implements SyncUPCarouselSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SyncUPCarouselSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public SyncUPCarouselSubcomponent create(final SyncUPCarouselFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new SyncUPCarouselFragmentInjector(appComponentImpl, arg0);
    }
  }

  // Builds DeviceSharingWithFragmentInjector after a null check.
  private static final class DeviceSharingWithSubcomponentFactory implements DeviceSharingWithSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private DeviceSharingWithSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public DeviceSharingWithSubcomponent create(final DeviceSharingWithFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new DeviceSharingWithFragmentInjector(appComponentImpl, arg0);
    }
  }

  // Builds MotionAlertFragmentSubcomponentImpl for a non-null fragment.
  private static final class MotionAlertSubcomponentFactory implements MotionAlertSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private MotionAlertSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public MotionAlertSubcomponent create(final MotionAlertFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new MotionAlertFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  // Builds AccountSettingFragmentSubcomponentImpl after null-checking the fragment.
  private static final class AccountSettingSubcomponentFactory implements AccountSettingSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AccountSettingSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public AccountSettingSubcomponent create(final AccountSettingFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new AccountSettingFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  // Builds DeviceSharingFragmentSubcomponentImpl for a non-null fragment.
  private static final class DeviceSharingSubcomponentFactory implements DeviceSharingSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private DeviceSharingSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public DeviceSharingSubcomponent create(final DeviceSharingFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new DeviceSharingFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  // Builds InviteCodeOnBoardingTabFragmentSubcomponentImpl after a null check.
  private static final class InviteCodeOnBoardingTabSubcomponentFactory implements InviteCodeOnBoardingTabSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private InviteCodeOnBoardingTabSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public InviteCodeOnBoardingTabSubcomponent create(final InviteCodeOnBoardingTabFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new InviteCodeOnBoardingTabFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  // Builds SecondaryUserManualEntryFragmentSubcomponentImpl for a non-null fragment.
  private static final class SecondaryUserManualEntrySubcomponentFactory implements SecondaryUserManualEntrySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SecondaryUserManualEntrySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public SecondaryUserManualEntrySubcomponent create(
        final SecondaryUserManualEntryFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new SecondaryUserManualEntryFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  // Builds ShareTrackerStepThreeFragmentSubcomponentImpl after null-checking the fragment.
  private static final class ShareTrackerStepThreeSubcomponentFactory implements ShareTrackerStepThreeSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ShareTrackerStepThreeSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public ShareTrackerStepThreeSubcomponent create(final ShareTrackerStepThreeFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ShareTrackerStepThreeFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  // Builds ShareNamingCodeFragmentSubcomponentImpl for a non-null fragment.
  private static final class ShareNamingCodeSubcomponentFactory implements ShareNamingCodeSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ShareNamingCodeSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public ShareNamingCodeSubcomponent create(final ShareNamingCodeFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ShareNamingCodeFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  // Builds ShareTagInfoPadFragmentInjector after a null check; that injector sets nothing.
  private static final class ShareTagInfoPadSubcomponentFactory implements ShareTagInfoPadSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ShareTagInfoPadSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public ShareTagInfoPadSubcomponent create(final ShareTagInfoPadFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ShareTagInfoPadFragmentInjector(appComponentImpl, arg0);
    }
  }

  // Builds ShareTagFragmentSubcomponentImpl for a non-null fragment.
  private static final class ShareTagSubcomponentFactory implements ShareTagSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ShareTagSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public ShareTagSubcomponent create(final ShareTagFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ShareTagFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  // Builds SprintUserScreenFragmentSubcomponentImpl after null-checking the fragment.
  private static final class SprintUserScreenSubcomponentFactory implements SprintUserScreenSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SprintUserScreenSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public SprintUserScreenSubcomponent create(final SprintUserScreenFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new SprintUserScreenFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  // Builds CustomerSupportFragmentSubcomponentImpl for a non-null fragment.
  private static final class CustomerSupportSubcomponentFactory implements CustomerSupportSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private CustomerSupportSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public CustomerSupportSubcomponent create(final CustomerSupportFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new CustomerSupportFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  // Builds LUFAdvanceSettingsFragmentSubcomponentImpl after a null check.
  private static final class LUFAdvanceSettingsSubcomponentFactory implements LUFAdvanceSettingsSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private LUFAdvanceSettingsSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public LUFAdvanceSettingsSubcomponent create(final LUFAdvanceSettingsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new LUFAdvanceSettingsFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  // Builds DeviceSetupModeFragmentSubcomponentImpl for a non-null fragment.
  private static final class DeviceSetupModeSubcomponentFactory implements DeviceSetupModeSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private DeviceSetupModeSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public DeviceSetupModeSubcomponent create(final DeviceSetupModeFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new DeviceSetupModeFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  // Builds LocationHistoryItemFragmentSubcomponentImpl after null-checking the fragment.
  private static final class LocationHistoryItemSubcomponentFactory implements LocationHistoryItemSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private LocationHistoryItemSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public LocationHistoryItemSubcomponent create(final LocationHistoryItemFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new LocationHistoryItemFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  // Builds LocationHistoryInfoPadFragmentSubcomponentImpl for a non-null fragment; its inject()
  // has an empty body.
  private static final class LocationHistoryInfoPadSubcomponentFactory implements LocationHistoryInfoPadSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private LocationHistoryInfoPadSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public LocationHistoryInfoPadSubcomponent create(final LocationHistoryInfoPadFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new LocationHistoryInfoPadFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  // Builds LightSensorInfoPadFragmentSubcomponentImpl after a null check.
  private static final class LightSensorInfoPadSubcomponentFactory implements LightSensorInfoPadSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private LightSensorInfoPadSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public LightSensorInfoPadSubcomponent create(final LightSensorInfoPadFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new LightSensorInfoPadFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  // Builds LocationHistoryFragmentSubcomponentImpl for a non-null fragment.
  private static final class LocationHistorySubcomponentFactory implements LocationHistorySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private LocationHistorySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public LocationHistorySubcomponent create(final LocationHistoryFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new LocationHistoryFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  // Builds VbDetailsFragmentSubcomponentImpl after null-checking the fragment.
  private static final class VbDetailsSubcomponentFactory implements VbDetailsSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private VbDetailsSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public VbDetailsSubcomponent create(final VbDetailsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new VbDetailsFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  // Builds VbAdjustFragmentSubcomponentImpl for a non-null fragment.
  private static final class VbAdjustSubcomponentFactory implements VbAdjustFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private VbAdjustSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public VbAdjustFragmentSubcomponent create(final VbAdjustFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new VbAdjustFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  // Builds EditAddressDetailsFragmentSubcomponentImpl after a null check.
  private static final class EditAddressDetailsSubcomponentFactory implements EditAddressDetailsSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private EditAddressDetailsSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public EditAddressDetailsSubcomponent create(final EditAddressDetailsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new EditAddressDetailsFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  // Builds TrackerMapFragmentSubcomponentImpl for a non-null fragment; that injector sets four
  // members.
  private static final class TrackerMapSubcomponentFactory implements TrackerMapFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private TrackerMapSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public TrackerMapFragmentSubcomponent create(final TrackerMapFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new TrackerMapFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  // Builds TermsErrorFragmentSubcomponentImpl after null-checking the fragment.
  private static final class TermsErrorSubcomponentFactory implements TermsErrorFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private TermsErrorSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public TermsErrorFragmentSubcomponent create(final TermsErrorFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new TermsErrorFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  // Builds TermsFragmentSubcomponentImpl for a non-null fragment.
  private static final class TermsSubcomponentFactory implements TermsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private TermsSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public TermsFragmentSubcomponent create(final TermsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new TermsFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  // Builds LoginFragmentSubcomponentImpl after a null check.
  private static final class LoginSubcomponentFactory implements LoginSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private LoginSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public LoginSubcomponent create(final LoginFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new LoginFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  // Builds LogoutDialogFragmentSubcomponentImpl for a non-null dialog.
  private static final class LogoutDialogSubcomponentFactory implements LogoutDialogSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private LogoutDialogSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public LogoutDialogSubcomponent create(final LogoutDialogFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new LogoutDialogFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  // Builds WebViewFragmentSubcomponentImpl after null-checking the fragment.
  private static final class WebViewSubcomponentFactory implements WebViewFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private WebViewSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public WebViewFragmentSubcomponent create(final WebViewFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new WebViewFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  // Builds DeviceOfflineSettingsFragmentSubcomponentImpl for a non-null fragment.
  private static final class DeviceOfflineSettingsSubcomponentFactory implements DeviceOfflineSettingsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private DeviceOfflineSettingsSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public DeviceOfflineSettingsFragmentSubcomponent create(
        final DeviceOfflineSettingsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new DeviceOfflineSettingsFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  // Builds LightSensorSettingsFragmentSubcomponentImpl after a null check.
  private static final class LightSensorSettingsSubcomponentFactory implements LightSensorSettingsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private LightSensorSettingsSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public LightSensorSettingsFragmentSubcomponent create(final LightSensorSettingsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new LightSensorSettingsFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  // Builds LowBatterySettingsFragmentSubcomponentImpl for a non-null fragment.
  private static final class LowBatterySettingsSubcomponentFactory implements LowBatterySettingsSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private LowBatterySettingsSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public LowBatterySettingsSubcomponent create(final LowBatterySettingsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new LowBatterySettingsFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  // Builds NotificationSettingsFragmentSubcomponentImpl after null-checking the fragment.
  private static final class NotificationSettingsSubcomponentFactory implements NotificationSettingsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private NotificationSettingsSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public NotificationSettingsFragmentSubcomponent create(final NotificationSettingsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new NotificationSettingsFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  // Builds SettingsBioLoginFragmentSubcomponentImpl for a non-null fragment.
  private static final class SettingsBioLoginSubcomponentFactory implements SettingsBioLoginFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SettingsBioLoginSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public SettingsBioLoginFragmentSubcomponent create(final SettingsBioLoginFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new SettingsBioLoginFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  // Builds CameraPermissionDeniedFragmentSubcomponentImpl after a null check.
  private static final class CameraPermissionDeniedSubcomponentFactory implements CameraPermissionDeniedFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private CameraPermissionDeniedSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public CameraPermissionDeniedFragmentSubcomponent create(
        final CameraPermissionDeniedFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new CameraPermissionDeniedFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  // Builds EditPhotoFragmentSubcomponentImpl for a non-null fragment.
  private static final class EditPhotoSubcomponentFactory implements EditPhotoSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private EditPhotoSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public EditPhotoSubcomponent create(final EditPhotoFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new EditPhotoFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  // Builds DeviceSettingFragmentSubcomponentImpl after null-checking the fragment.
  private static final class DeviceSettingSubcomponentFactory implements DeviceSettingFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private DeviceSettingSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public DeviceSettingFragmentSubcomponent create(final DeviceSettingFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new DeviceSettingFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  /**
   * The class, interface and fragment names all differ here. This factory serves only
   * EditProfileIconDialogFragment, through AnotherFragmentSubcomponent, and builds EditProfileIconDialogFragmentSubcomponentImpl.
   */
  private static final class AuxiliaryFragmentSubcomponentFactory implements AnotherFragmentSubcomponent.Factory {
    /**
     * Provided by editProfileIconDialogFragmentInjector, which returns a new instance of this
     * factory on each get().
     */
    private final AppComponentImpl appComponentImpl;

    private AuxiliaryFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public AnotherFragmentSubcomponent create(final EditProfileIconDialogFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new EditProfileIconDialogFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  // Builds PersonalizeIconFragmentSubcomponentImpl for a non-null fragment.
  private static final class PersonalizeIconSubcomponentFactory implements PersonalizeIconFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PersonalizeIconSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public PersonalizeIconFragmentSubcomponent create(final PersonalizeIconFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new PersonalizeIconFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  // Builds PresetTagTypeFragmentSubcomponentImpl after a null check. Here create() is declared
  // before the constructor, which has no effect on behaviour.
  private static final class PresetTagTypeFragmentSubcomponentFactory implements PresetTagTypeFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    @Override
    public PresetTagTypeFragmentSubcomponent create(PresetTagTypeFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new PresetTagTypeFragmentSubcomponentImpl(appComponentImpl, fragment);
    }

    private PresetTagTypeFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  // Builds PresetTagTypeSettingsFragmentSubcomponentImpl for a non-null fragment.
  private static final class PresetTagTypeSettingsFragmentSubcomponentFactory implements PresetTagTypeSettingsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    @Override
    public PresetTagTypeSettingsFragmentSubcomponent create(PresetTagTypeSettingsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new PresetTagTypeSettingsFragmentSubcomponentImpl(appComponentImpl, fragment);
    }

    private PresetTagTypeSettingsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  // Builds PresetTagTypeFragmentBannerSubcomponentImpl after null-checking the fragment.
  private static final class PresetTagTypeFragmentBannerSubcomponentFactory implements PresetTagTypeFragmentBannerSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    @Override
    public PresetTagTypeFragmentBannerSubcomponent create(PresetTagTypeFragmentBanner fragment) {
      Preconditions.checkNotNull(fragment);
      return new PresetTagTypeFragmentBannerSubcomponentImpl(appComponentImpl, fragment);
    }

    private PresetTagTypeFragmentBannerSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  // Builds TagDetailsDialogFragmentSubcomponentImpl for a non-null dialog.
  private static final class TagDetailsDialogFragmentSubcomponentFactory implements TagDetailsDialogSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    @Override
    public TagDetailsDialogSubcomponent create(TagDetailsDialogFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new TagDetailsDialogFragmentSubcomponentImpl(appComponentImpl, fragment);
    }

    private TagDetailsDialogFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  // Builds SafeZoneFragmentSubcomponentImpl after a null check.
  private static final class SafeZoneFragmentSubcomponentFactory implements SafeZoneFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    @Override
    public SafeZoneFragmentSubcomponent create(SafeZoneFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SafeZoneFragmentSubcomponentImpl(appComponentImpl, fragment);
    }

    private SafeZoneFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  // Builds TagListFragmentSubcomponentImpl for a non-null fragment.
  private static final class TagListFragmentSubcomponentFactory implements TagListFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    @Override
    public TagListFragmentSubcomponent create(TagListFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new TagListFragmentSubcomponentImpl(appComponentImpl, fragment);
    }

    private TagListFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  // Builds ThirdFragmentSubcomponentImpl for a non-null MapViewSelectionDialogFragment; that
  // injector sets nothing.
  private static final class ThirdFragmentSubcomponentFactory implements ThirdFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    @Override
    public ThirdFragmentSubcomponent create(MapViewSelectionDialogFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ThirdFragmentSubcomponentImpl(appComponentImpl, fragment);
    }

    private ThirdFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  // Builds AccountErrorFragmentInjector after null-checking the fragment.
  private static final class AccountErrorFragmentSubcomponentFactory implements AccountErrorSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    @Override
    public AccountErrorSubcomponent create(AccountErrorFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new AccountErrorFragmentInjector(appComponentImpl, fragment);
    }

    private AccountErrorFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  // Builds ImeiOnboardingErrorFragmentInjector for a non-null fragment.
  private static final class ImeiOnboardingErrorFragmentSubcomponentFactory implements ImeiOnboardingErrorFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    @Override
    public ImeiOnboardingErrorFragmentSubcomponent create(ImeiOnboardingErrorFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ImeiOnboardingErrorFragmentInjector(appComponentImpl, fragment);
    }

    private ImeiOnboardingErrorFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  // Builds InternetErrorFragmentInjector after a null check.
  private static final class InternetErrorFragmentSubcomponentFactory implements InternetErrorFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    @Override
    public InternetErrorFragmentSubcomponent create(InternetErrorFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new InternetErrorFragmentInjector(appComponentImpl, fragment);
    }

    private InternetErrorFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  // Builds TagActivationFragmentInjector for a non-null fragment.
  private static final class TagActivationFragmentSubcomponentFactory implements TagActivationSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    @Override
    public TagActivationSubcomponent create(TagActivationFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new TagActivationFragmentInjector(appComponentImpl, fragment);
    }

    private TagActivationFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  // Builds ManualEntryFragmentInjector after null-checking the fragment.
  private static final class ManualEntryFragmentSubcomponentFactory implements ManualEntrySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    @Override
    public ManualEntrySubcomponent create(ManualEntryFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ManualEntryFragmentInjector(appComponentImpl, fragment);
    }

    private ManualEntryFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  // Builds LightSensorErrorFragmentInjector for a non-null fragment.
  private static final class LightSensorErrorFragmentSubcomponentFactory implements LightSensorErrorFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    @Override
    public LightSensorErrorFragmentSubcomponent create(LightSensorErrorFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new LightSensorErrorFragmentInjector(appComponentImpl, fragment);
    }

    private LightSensorErrorFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  // Builds DeviceSharingWithErrorFragmentInjector after a null check.
  private static final class DeviceSharingWithErrorFragmentSubcomponentFactory implements DeviceSharingWithErrorSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    @Override
    public DeviceSharingWithErrorSubcomponent create(DeviceSharingWithErrorFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new DeviceSharingWithErrorFragmentInjector(appComponentImpl, fragment);
    }

    private DeviceSharingWithErrorFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  // Builds DeviceSharingErrorFragmentInjector for a non-null fragment.
  private static final class DeviceSharingErrorFragmentSubcomponentFactory implements DeviceSharingErrorFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    @Override
    public DeviceSharingErrorFragmentSubcomponent create(DeviceSharingErrorFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new DeviceSharingErrorFragmentInjector(appComponentImpl, fragment);
    }

    private DeviceSharingErrorFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  // Builds InviteCodeErrorFragmentInjector after null-checking the fragment.
  private static final class InviteCodeErrorFragmentSubcomponentFactory implements InviteCodeErrorFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    @Override
    public InviteCodeErrorFragmentSubcomponent create(InviteCodeErrorFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new InviteCodeErrorFragmentInjector(appComponentImpl, fragment);
    }

    private InviteCodeErrorFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  // Builds InviteCodeScanFragmentInjector for a non-null fragment.
  private static final class InviteCodeScanFragmentSubcomponentFactory implements InviteCodeScanFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    @Override
    public InviteCodeScanFragmentSubcomponent create(InviteCodeScanFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new InviteCodeScanFragmentInjector(appComponentImpl, fragment);
    }

    private InviteCodeScanFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  // Builds ScanFragmentInjector after a null check.
  private static final class ScanFragmentSubcomponentFactory implements ScanFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    @Override
    public ScanFragmentSubcomponent create(ScanFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ScanFragmentInjector(appComponentImpl, fragment);
    }

    private ScanFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  // Builds MapsFragmentInjector for a non-null fragment.
  private static final class MapsFragmentSubcomponentFactory implements MapsSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    @Override
    public MapsSubcomponent create(MapsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new MapsFragmentInjector(appComponentImpl, fragment);
    }

    private MapsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  // Builds OnBoardingTabFragmentInjector after null-checking the fragment.
  private static final class OnBoardingTabFragmentSubcomponentFactory implements OnBoardingTabFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    @Override
    public OnBoardingTabFragmentSubcomponent create(OnBoardingTabFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new OnBoardingTabFragmentInjector(appComponentImpl, fragment);
    }

    private OnBoardingTabFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  // Builds AddDeviceFragmentInjector for a non-null fragment.
  private static final class AddDeviceFragmentSubcomponentFactory implements AddDeviceFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    @Override
    public AddDeviceFragmentSubcomponent create(AddDeviceFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new AddDeviceFragmentInjector(appComponentImpl, fragment);
    }

    private AddDeviceFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  // Builds PushNotificationPermissionFragmentInjector after a null check.
  private static final class PushNotificationPermissionFragmentSubcomponentFactory implements PushNotificationPermissionFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    @Override
    public PushNotificationPermissionFragmentSubcomponent create(PushNotificationPermissionFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new PushNotificationPermissionFragmentInjector(appComponentImpl, fragment);
    }

    private PushNotificationPermissionFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  // Builds LocationPermissionFragmentInjector for a non-null fragment.
  private static final class LocationPermissionFragmentSubcomponentFactory implements LocationPermissionSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    @Override
    public LocationPermissionSubcomponent create(LocationPermissionFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new LocationPermissionFragmentInjector(appComponentImpl, fragment);
    }

    private LocationPermissionFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  // Builds SplashFragmentInjector after null-checking the fragment; that injector also sets the
  // session facade.
  private static final class SplashFragmentSubcomponentFactory implements SplashSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    @Override
    public SplashSubcomponent create(SplashFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SplashFragmentInjector(appComponentImpl, fragment);
    }

    private SplashFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  /**
   * Activity factories follow the same shape as the fragment ones. SyncUPCarouselActivity comes
   * from the com.pelvimex.sync_up_ui_sdk package yet is wired through this same app component.
   */
  private static final class SyncUPCarouselActivitySubcomponentFactory implements SyncUPCarouselActivitySubcomponent.Factory {
    /**
     * Supplied by syncUpCarouselActivityInjector. create() null-checks the activity, and the
     * resulting injector sets no members.
     */
    private final AppComponentImpl appComponentImpl;

    @Override
    public SyncUPCarouselActivitySubcomponent create(SyncUPCarouselActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SyncUPCarouselActivityInjector(appComponentImpl, activity);
    }

    private SyncUPCarouselActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  // Builds LocationHistoryActivityInjector for a non-null activity.
  private static final class LocationHistoryActivitySubcomponentFactory implements LocationHistoryActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    @Override
    public LocationHistoryActivitySubcomponent create(LocationHistoryActivity activity) {
      Preconditions.checkNotNull(activity);
      return new LocationHistoryActivityInjector(appComponentImpl, activity);
    }

    private LocationHistoryActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  // Builds EditVirtualBoundaryActivityInjector after a null check.
  private static final class EditVirtualBoundaryActivitySubcomponentFactory implements EditVirtualBoundaryActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    @Override
    public EditVirtualBoundaryActivitySubcomponent create(EditVirtualBoundaryActivity activity) {
      Preconditions.checkNotNull(activity);
      return new EditVirtualBoundaryActivityInjector(appComponentImpl, activity);
    }

    private EditVirtualBoundaryActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  // Builds CreateVirtualBoundaryActivityInjector for a non-null activity.
  private static final class CreateVirtualBoundaryActivitySubcomponentFactory implements CreateVirtualBoundaryActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    @Override
    public CreateVirtualBoundaryActivitySubcomponent create(CreateVirtualBoundaryActivity activity) {
      Preconditions.checkNotNull(activity);
      return new CreateVirtualBoundaryActivityInjector(appComponentImpl, activity);
    }

    private CreateVirtualBoundaryActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  // Builds NoInternetActivityInjector after null-checking the activity.
  private static final class NoInternetActivitySubcomponentFactory implements NoInternetActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    @Override
    public NoInternetActivitySubcomponent create(NoInternetActivity activity) {
      Preconditions.checkNotNull(activity);
      return new NoInternetActivityInjector(appComponentImpl, activity);
    }

    private NoInternetActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  /**
   * The migration notice (DownloadTLifeActivity): the BaseActivity factory, then its own factory field.
   */
  private static final class DownloadTLifeActivityInjector implements AndroidInjector<com.valsaro.syncuptag.activity.DownloadTLifeActivity> {
    /**
     * The only state kept. This injector is created straight from the lambda in initialize,
     * without a separate factory class.
     */
    private final AppComponentImpl appComponentImpl;

    /**
     * Unlike the other injectors, the constructor takes no activity argument at all.
     */
    private DownloadTLifeActivityInjector(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Implements AndroidInjector directly, so this one method is the whole injection for
     * DownloadTLifeActivity.
     */
    @Override
    public void inject(com.valsaro.syncuptag.activity.DownloadTLifeActivity instance) {
      BaseActivity_MembersInjector.injectViewModelProviderFactory(
          instance, (ViewModelProvider.Factory) appComponentImpl.viewModelFactoryProvider.get());
      // Writes the field directly, so mViewModelFactory must be visible from this package. Both
      // writes in this method store the same cached ViewModelFactory.
      instance.mViewModelFactory = (ViewModelProvider.Factory) appComponentImpl.viewModelFactoryProvider.get();
    }
  }

  // Builds ErrorTagActivityInjector for a non-null activity.
  private static final class ErrorTagActivitySubcomponentFactory implements ErrorTagActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    @Override
    public ErrorTagActivitySubcomponent create(ErrorTagActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ErrorTagActivityInjector(appComponentImpl, activity);
    }

    private ErrorTagActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  // Builds BaseActivityInjector after a null check.
  private static final class BaseActivitySubcomponentFactory implements BaseActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    @Override
    public BaseActivitySubcomponent create(BaseActivity activity) {
      Preconditions.checkNotNull(activity);
      return new BaseActivityInjector(appComponentImpl, activity);
    }

    private BaseActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  // Builds MainActivityInjector for a non-null activity.
  private static final class MainActivitySubcomponentFactory implements MainActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    @Override
    public MainActivitySubcomponent create(MainActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MainActivityInjector(appComponentImpl, activity);
    }

    private MainActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  // Builds LoginActivityInjector after null-checking the activity.
  private static final class LoginActivitySubcomponentFactory implements LoginActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    @Override
    public LoginActivitySubcomponent create(LoginActivity activity) {
      Preconditions.checkNotNull(activity);
      return new LoginActivityInjector(appComponentImpl, activity);
    }

    private LoginActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  // Fills CreateVbConfirmDetailsFragment. CreateVbConfirmDetailsFragmentSubcomponentFactory
  // creates it. Members are declared before the constructor here, which has no effect on
  // behaviour.
  private static final class CreateVbConfirmDetailsFragmentSubcomponentImpl implements CreateVbConfirmDetailsFragmentSubcomponent {
    /**
     * Set by the constructor at the bottom of the class; every inject call reads its providers.
     */
    private final AppComponentImpl componentImpl;

    private final CreateVbConfirmDetailsFragmentSubcomponentImpl createVbConfirmDetailsFragmentSubcomponentImpl =
        this;

    @Override
    public void inject(CreateVbConfirmDetailsFragment fragment) {
      injectCreateVbConfirmDetailsFragment(fragment);
    }

    /**
     * Sets the two BaseFragment members from cached providers, without casts.
     */
    private CreateVbConfirmDetailsFragment injectCreateVbConfirmDetailsFragment(CreateVbConfirmDetailsFragment instance) {
      BaseFragment_MembersInjector.injectMViewModelFactory(instance, componentImpl.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectSdkAnalytics(instance, componentImpl.analyticsSdkProvider.get());
      return instance;
    }

    private CreateVbConfirmDetailsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        CreateVbConfirmDetailsFragment instance) {
      this.componentImpl = appComponentImpl;
    }
  }

  // Builds CreateVbConfirmDetailsFragmentSubcomponentImpl for a non-null fragment.
  private static final class CreateVbConfirmDetailsFragmentSubcomponentFactory implements CreateVbConfirmDetailsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    @Override
    public CreateVbConfirmDetailsFragmentSubcomponent create(CreateVbConfirmDetailsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CreateVbConfirmDetailsFragmentSubcomponentImpl(appComponentImpl, fragment);
    }

    private CreateVbConfirmDetailsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  // Fills CreateVbConfirmHistoryDetailsFragment.
  // CreateVbConfirmHistoryDetailsFragmentSubcomponentFactory creates it.
  private static final class CreateVbConfirmHistoryDetailsFragmentSubcomponentImpl implements CreateVbConfirmHistoryDetailsFragmentSubcomponent {
    private final AppComponentImpl componentImpl;

    private final CreateVbConfirmHistoryDetailsFragmentSubcomponentImpl createVbConfirmHistoryDetailsFragmentSubcomponentImpl =
        this;

    @Override
    public void inject(CreateVbConfirmHistoryDetailsFragment fragment) {
      injectCreateVbConfirmHistoryDetailsFragment(fragment);
    }

    /**
     * Sets the shared view model factory and tracker.
     */
    private CreateVbConfirmHistoryDetailsFragment injectCreateVbConfirmHistoryDetailsFragment(
        CreateVbConfirmHistoryDetailsFragment instance) {
      BaseFragment_MembersInjector.injectMViewModelFactory(instance, componentImpl.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectSdkAnalytics(instance, componentImpl.analyticsSdkProvider.get());
      return instance;
    }

    private CreateVbConfirmHistoryDetailsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        CreateVbConfirmHistoryDetailsFragment instance) {
      this.componentImpl = appComponentImpl;
    }
  }

  // Builds CreateVbConfirmHistoryDetailsFragmentSubcomponentImpl after a null check.
  private static final class CreateVbConfirmHistoryDetailsFragmentSubcomponentFactory implements CreateVbConfirmHistoryDetailsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    @Override
    public CreateVbConfirmHistoryDetailsFragmentSubcomponent create(
        CreateVbConfirmHistoryDetailsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CreateVbConfirmHistoryDetailsFragmentSubcomponentImpl(appComponentImpl, fragment);
    }

    private CreateVbConfirmHistoryDetailsFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  // Fills CreateGeoFenceFragment. CreateGeoFenceFragmentSubcomponentFactory creates it for the
  // CreateGeoFenceFragment.class key.
  private static final class CreateGeoFenceFragmentSubcomponentImpl implements CreateGeoFenceFragmentSubcomponent {
    private final AppComponentImpl componentImpl;

    private final CreateGeoFenceFragmentSubcomponentImpl createGeoFenceFragmentSubcomponentImpl =
        this;

    @Override
    public void inject(CreateGeoFenceFragment fragment) {
      injectCreateGeoFenceFragment(fragment);
    }

    /**
     * Sets the two BaseFragment members.
     */
    private CreateGeoFenceFragment injectCreateGeoFenceFragment(CreateGeoFenceFragment instance) {
      BaseFragment_MembersInjector.injectMViewModelFactory(instance, componentImpl.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectSdkAnalytics(instance, componentImpl.analyticsSdkProvider.get());
      return instance;
    }

    private CreateGeoFenceFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        CreateGeoFenceFragment instance) {
      this.componentImpl = appComponentImpl;
    }
  }

  // Builds CreateGeoFenceFragmentSubcomponentImpl for a non-null fragment.
  private static final class CreateGeoFenceFragmentSubcomponentFactory implements CreateGeoFenceFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    @Override
    public CreateGeoFenceFragmentSubcomponent create(CreateGeoFenceFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CreateGeoFenceFragmentSubcomponentImpl(appComponentImpl, fragment);
    }

    private CreateGeoFenceFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  // Fills NotificationFragment. NotificationFragmentSubcomponentFactory creates it.
  private static final class NotificationFragmentSubcomponentImpl implements NotificationFragmentSubcomponent {
    private final AppComponentImpl componentImpl;

    private final NotificationFragmentSubcomponentImpl notificationFragmentSubcomponentImpl =
        this;

    @Override
    public void inject(NotificationFragment fragment) {
      injectNotificationFragment(fragment);
    }

    /**
     * Sets the shared view model factory, then the tracker.
     */
    private NotificationFragment injectNotificationFragment(NotificationFragment instance) {
      BaseFragment_MembersInjector.injectMViewModelFactory(instance, componentImpl.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectSdkAnalytics(instance, componentImpl.analyticsSdkProvider.get());
      return instance;
    }

    private NotificationFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        NotificationFragment instance) {
      this.componentImpl = appComponentImpl;
    }
  }

  // Builds NotificationFragmentSubcomponentImpl after null-checking the fragment.
  private static final class NotificationFragmentSubcomponentFactory implements NotificationFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    @Override
    public NotificationFragmentSubcomponent create(NotificationFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new NotificationFragmentSubcomponentImpl(appComponentImpl, fragment);
    }

    private NotificationFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  // Fills DeviceProfileFragment. DeviceProfileFragmentSubcomponentFactory creates it for the
  // DeviceProfileFragment.class entry.
  private static final class DeviceProfileFragmentSubcomponentImpl implements DeviceProfileFragmentSubcomponent {
    private final AppComponentImpl componentImpl;

    private final DeviceProfileFragmentSubcomponentImpl deviceProfileFragmentSubcomponentImpl =
        this;

    @Override
    public void inject(DeviceProfileFragment fragment) {
      injectDeviceProfileFragment(fragment);
    }

    /**
     * Sets the two BaseFragment members from cached providers.
     */
    private DeviceProfileFragment injectDeviceProfileFragment(DeviceProfileFragment instance) {
      BaseFragment_MembersInjector.injectMViewModelFactory(instance, componentImpl.viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectSdkAnalytics(instance, componentImpl.analyticsSdkProvider.get());
      return instance;
    }

    private DeviceProfileFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        DeviceProfileFragment instance) {
      this.componentImpl = appComponentImpl;
    }
  }

  // Builds DeviceProfileFragmentSubcomponentImpl for a non-null fragment.
  private static final class DeviceProfileFragmentSubcomponentFactory implements DeviceProfileFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    @Override
    public DeviceProfileFragmentSubcomponent create(DeviceProfileFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new DeviceProfileFragmentSubcomponentImpl(appComponentImpl, fragment);
    }

    private DeviceProfileFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  // Builds EditGeoFenceFragmentSubcomponentImpl after a null check. editGeoFenceFragmentInjector
  // returns a new instance per get().
  private static final class EditGeoFenceFragmentSubcomponentFactory implements EditGeoFenceSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    @Override
    public EditGeoFenceSubcomponent create(EditGeoFenceFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new EditGeoFenceFragmentSubcomponentImpl(appComponentImpl, fragment);
    }

    private EditGeoFenceFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }



  // Holds every provider of the graph as a field. All fields start null and are filled only by the
  // three initialize stages the constructor runs in order. A provider read in a stage must be
  // assigned earlier in that stage or in a previous one, because each create() call captures the
  // field's value at that moment.
  private static final class AppComponentImpl implements AppComponent {
    /**
     * The unscoped ApiDataServiceProvider factory. apiDataServiceProvider wraps it in DoubleCheck,
     * so calling get() here directly would build a new object while the wrapper returns one cached
     * instance.
     */
    private Provider<ApiDataServiceProvider> apiDataServiceProviderProvider;
    private Provider<LocationHistoryViewModel> locationHistoryViewModelProvider;
    private Provider<LocationHistoryItemViewModel> locationHistoryItemViewModelProvider;
    private Provider<VirtualBoundaryViewModel> virtualBoundaryViewModelProvider;
    private Provider<VirtualBoundaryEditViewModel> virtualBoundaryEditViewModelProvider;
    private Provider<VirtualBoundaryCreateViewModel> virtualBoundaryCreateViewModelProvider;
    private Provider<VbAdjustViewModel> vbAdjustViewModelProvider;
    private Provider<VirtualBoundaryConfirmDetailsViewModel> virtualBoundaryConfirmDetailsViewModelProvider;
    private Provider<LUFAdvanceSettingsViewModel> lufAdvanceSettingsViewModelProvider;
    /**
     * Alias of application, set in initialize. The view model stage reads this name.
     */
    private Provider<Application> applicationProvider;
    /**
     * The second name of the context binding; initialize() points it at the same provider.
     */
    private Provider<Context> contextProvider;
    private Provider<SharedPreferences> sharedPreferencesProvider;
    private Provider<UserDefaults> userDefaultsProvider;
    /**
     * Starts as an empty DelegateFactory in initialize2 and is filled by setDelegate later in the
     * same method, which lets services that depend on it be built before the platform service
     * itself.
     */
    private Provider<PlatformApi> platformApiProvider;
    /**
     * Assigned inline inside the viewModelFactoryProvider expression in initialize3. It maps each
     * view model class to the provider that builds it.
     */
    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;
    /**
     * Cached: one ViewModelFactory per component, handed to every activity and fragment injector.
     */
    private Provider<ViewModelFactory> viewModelFactoryProvider;
    /**
     * Not wrapped in DoubleCheck, so each get() builds a new AuthModel.
     */
    private Provider<AuthModel> authModelProvider;
    private Provider<LightSensorSettingsViewModel> lightSensorSettingsViewModelProvider;
    /**
     * One cached client, shared by the platform, login, phone location, tracker, core and API
     * service factories and by one view model.
     */
    private Provider<OkHttpClient> okHttpClientProvider;
    /**
     * Field initializers run before the constructor body, so this is set before initialize()
     * creates the anonymous providers that capture it. Inside those anonymous classes, this would
     * mean the provider, not the component.
     */
    private final AppComponentImpl appComponentImpl = this;
    /**
     * Cached LoginSettings, assigned inside the analyticsSdkProvider expression, which makes it
     * the first binding created.
     */
    private Provider<LoginSettings> sdkClientProvider;
    private Provider<AnalyticsTracker> analyticsSdkProvider;
    /**
     * The InstanceFactory wrapping the Application given to build(); every get() returns that same
     * object.
     */
    private Provider<Application> application;
    private Provider<SyncUpLoggerDb> loggerDb;
    private Provider<LoggerDao> loggerDaoProvider;
    /**
     * Cached application Context. createLoggerComponent reads this field directly, while the later
     * stages read the alias contextProvider.
     */
    private Provider<Context> context;
    private Provider<LoginActivitySubcomponent.Factory> loginActivityInjector;
    private Provider<MainActivitySubcomponent.Factory> mainActivityInjector;
    private Provider<BaseActivitySubcomponent.Factory> baseActivityInjector;
    private Provider<ErrorTagActivitySubcomponent.Factory> errorTagActivityInjector;
    /**
     * Typed with the plain AndroidInjector.Factory rather than a nested subcomponent Factory,
     * because DownloadTLifeActivity is served by a lambda.
     */
    private Provider<AndroidInjector.Factory<com.valsaro.syncuptag.activity.DownloadTLifeActivity>> downloadTLifeActivityInjector;
    private Provider<NoInternetActivitySubcomponent.Factory> noInternetActivityInjector;
    private Provider<CreateVirtualBoundaryActivitySubcomponent.Factory> createVirtualBoundaryActivityInjector;
    private Provider<LocationHistoryActivitySubcomponent.Factory> locationHistoryActivityInjector;
    private Provider<SyncUPCarouselActivitySubcomponent.Factory> syncUpCarouselActivityInjector;
    private Provider<SplashSubcomponent.Factory> splashFragmentInjector;
    private Provider<WelcomeScreenFragmentSubcomponent.Factory> welcomeScreenFragmentInjector;
    private Provider<LocationPermissionSubcomponent.Factory> locationPermissionFragmentInjector;
    private Provider<PushNotificationPermissionFragmentSubcomponent.Factory> pushNotificationPermissionFragmentInjector;
    private Provider<AddDeviceFragmentSubcomponent.Factory> addDeviceFragmentInjector;
    private Provider<OnBoardingTabFragmentSubcomponent.Factory> onBoardingTabFragmentInjector;
    private Provider<TourAnimationFragmentSubcomponent.Factory> tourAnimationFragmentInjector;
    private Provider<MapsSubcomponent.Factory> mapsFragmentInjector;
    private Provider<ScanFragmentSubcomponent.Factory> scanFragmentInjector;
    private Provider<InviteCodeScanFragmentSubcomponent.Factory> inviteCodeScanFragmentInjector;
    private Provider<InviteCodeErrorFragmentSubcomponent.Factory> inviteCodeErrorFragmentInjector;
    private Provider<DeviceSharingErrorFragmentSubcomponent.Factory> deviceSharingErrorFragmentInjector;
    private Provider<DeviceSharingWithErrorSubcomponent.Factory> deviceSharingWithErrorFragmentInjector;
    private Provider<InternetErrorFragmentSubcomponent.Factory> internetErrorFragmentInjector;
    private Provider<ManualEntrySubcomponent.Factory> manualEntryFragmentInjector;
    private Provider<TagActivationSubcomponent.Factory> tagActivationFragmentInjector;
    private Provider<LUFAdvanceSettingsSubcomponent.Factory> lufAdvanceSettingsFragmentInjector;
    private Provider<ImeiOnboardingErrorFragmentSubcomponent.Factory> imeiOnboardingErrorFragmentInjector;
    private Provider<AccountErrorSubcomponent.Factory> accountErrorFragmentInjector;
    private Provider<DeviceSharingSubcomponent.Factory> deviceSharingFragmentInjector;
    private Provider<SyncUPCarouselSubcomponent.Factory> syncUpCarouselFragmentInjector;
    private Provider<TagListFragmentSubcomponent.Factory> tagListFragmentInjector;
    private Provider<SafeZoneFragmentSubcomponent.Factory> safeZoneFragmentInjector;
    private Provider<TagDetailsDialogSubcomponent.Factory> tagDetailsDialogFragmentInjector;
    private Provider<EditPhotoSubcomponent.Factory> editPhotoFragmentInjector;
    private Provider<PersonalizeIconFragmentSubcomponent.Factory> personalizeIconFragmentInjector;
    private Provider<EditGeoFenceSubcomponent.Factory> editGeoFenceFragmentInjector;
    private Provider<CreateVbConfirmHistoryDetailsFragmentSubcomponent.Factory> createVbConfirmHistoryDetailsFragmentInjector;
    private Provider<NotificationFragmentSubcomponent.Factory> notificationFragmentInjector;
    private Provider<CameraPermissionDeniedFragmentSubcomponent.Factory> cameraPermissionDeniedFragmentInjector;
    private Provider<CreateGeoFenceFragmentSubcomponent.Factory> createGeoFenceFragmentInjector;
    private Provider<MoreSubcomponent.Factory> moreFragmentInjector;
    private Provider<EditAddressDetailsSubcomponent.Factory> editAddressDetailsFragmentInjector;
    private Provider<DeviceSettingFragmentSubcomponent.Factory> deviceSettingFragmentInjector;
    private Provider<DeviceSetupModeSubcomponent.Factory> deviceSetupModeFragmentInjector;
    private Provider<SettingsBioLoginFragmentSubcomponent.Factory> settingsBioLoginFragmentInjector;
    private Provider<NotificationSettingsFragmentSubcomponent.Factory> notificationSettingsFragmentInjector;
    private Provider<LowBatterySettingsSubcomponent.Factory> lowBatterySettingsFragmentInjector;
    private Provider<LightSensorSettingsFragmentSubcomponent.Factory> lightSensorSettingsFragmentInjector;
    private Provider<DeviceOfflineSettingsFragmentSubcomponent.Factory> deviceOfflineSettingsFragmentInjector;
    private Provider<WebViewFragmentSubcomponent.Factory> webViewFragmentInjector;
    private Provider<AboutFragmentSubcomponent.Factory> aboutFragmentInjector;
    private Provider<LogoutDialogSubcomponent.Factory> logoutDialogFragmentInjector;
    private Provider<LoginSubcomponent.Factory> loginFragmentInjector;
    private Provider<TermsFragmentSubcomponent.Factory> termsFragmentInjector;
    private Provider<TermsErrorFragmentSubcomponent.Factory> termsErrorFragmentInjector;
    private Provider<DeviceProfileFragmentSubcomponent.Factory> deviceProfileFragmentInjector;
    private Provider<VbDetailsSubcomponent.Factory> vbDetailsFragmentInjector;
    private Provider<LocationHistorySubcomponent.Factory> locationHistoryFragmentInjector;
    private Provider<LocationHistoryInfoPadSubcomponent.Factory> locationHistoryInfoPadFragmentInjector;
    private Provider<CreateVbConfirmDetailsFragmentSubcomponent.Factory> createVbConfirmDetailsFragmentInjector;
    private Provider<SprintUserScreenSubcomponent.Factory> sprintUserScreenFragmentInjector;
    private Provider<ShareTagSubcomponent.Factory> shareTagFragmentInjector;
    private Provider<ShareTagInfoPadSubcomponent.Factory> shareTagInfoPadFragmentInjector;
    private Provider<ShareNamingCodeSubcomponent.Factory> shareNamingCodeFragmentInjector;
    private Provider<PresetTagTypeSettingsFragmentSubcomponent.Factory> presetTagTypeSettingsFragmentInjector;
    private Provider<SecondaryUserManualEntrySubcomponent.Factory> secondaryUserManualEntryFragmentInjector;
    private Provider<InviteCodeOnBoardingTabSubcomponent.Factory> inviteCodeOnBoardingTabFragmentInjector;
    private Provider<CustomerSupportSubcomponent.Factory> customerSupportFragmentInjector;
    private Provider<AccountSettingSubcomponent.Factory> accountSettingFragmentInjector;
    private Provider<MotionAlertSubcomponent.Factory> motionAlertFragmentInjector;
    private Provider<DeviceSharingWithSubcomponent.Factory> deviceSharingWithFragmentInjector;
    private Provider<RequestPermissionFragmentInjector.Factory> requestPermissionFragmentInjector;
    private Provider<ProductCarouselSubcomponent.Factory> productCarouselFragmentInjector;
    private Provider<AppUpdateDialogSubcomponent.Factory> appUpdateDialogFragmentInjector;
    private Provider<GenericFragmentSubcomponent.Factory> genericFragmentInjector;
    private Provider<TemperatureSettingsSubcomponent.Factory> temperatureSettingsFragmentInjector;
    private Provider<TemperatureAnimationFragmentSubcomponent.Factory> temperatureAnimationFragmentInjector;
    private Provider<AboutSOSSubcomponent.Factory> aboutSOSFragmentInjector;
    private Provider<AboutGuestSharingSubcomponent.Factory> aboutGuestSharingFragmentInjector;
    private Provider<AboutLightSensorSubcomponent.Factory> aboutLightSensorFragmentInjector;
    private Provider<AboutLocationHistorySubcomponent.Factory> aboutLocationHistoryFragmentInjector;
    private Provider<AboutMotionAlertSubcomponent.Factory> aboutMotionAlertFragmentInjector;
    private Provider<AboutTrackingModeSubcomponent.Factory> aboutTrackingModeFragmentInjector;
    private Provider<PresetTagTypeFragmentSubcomponent.Factory> presetTagTypeFragmentInjector;
    private Provider<com.pelvimex.sync_up_mobile_sdk.trackerprovider.TrackerDataSource> trackerProvider;
    private Provider<com.valsaro.syncuptag.viewmodel.TagInfoViewModel> tagInfoViewModelProvider;
    private Provider<CoreServiceProvider> coreProvider;
    private Provider<ServiceDataProvider> serviceDataProvider;
    /**
     * Typed as SessionComponent but holds the cached ServiceDataProvider through a raw cast in
     * initialize2. SplashFragment receives it through a further cast.
     */
    private Provider<di.SessionComponent> sdkFacadeProvider;
    private Provider<carousel.CarouselListViewModel> carouselListViewModelProvider;
    private Provider<carousel.CarouselViewModel> carouselViewModelProvider;
    private Provider<com.valsaro.syncuptag.viewmodel.LocationPermissionViewModel> locationPermissionViewModelProvider;
    private Provider<com.valsaro.syncuptag.viewmodel.AddDeviceViewModel> addDeviceViewModelProvider;
    private Provider<com.valsaro.syncuptag.viewmodel.InviteCodeViewModel> inviteCodeViewModelProvider;
    private Provider<com.valsaro.syncuptag.viewmodel.InviteListViewModel> inviteListViewModelProvider;
    private Provider<com.valsaro.syncuptag.viewmodel.GuestAgeConfirmationViewModel> guestAgeConfirmationViewModelProvider;
    private Provider<com.valsaro.syncuptag.viewmodel.TagDetailsDialogViewModel> tagDetailsDialogViewModelProvider;
    private Provider<com.valsaro.syncuptag.viewmodel.ActivationSuccessViewModel> activationSuccessViewModelProvider;
    private Provider<com.valsaro.syncuptag.viewmodel.DeviceSettingViewModel> deviceSettingViewModelProvider;
    private Provider<com.valsaro.syncuptag.viewmodel.TagOnboardingViewModel> tagOnboardingViewModelProvider;
    private Provider<com.valsaro.syncuptag.viewmodel.NoInternetViewModel> noInternetViewModelProvider;
    private Provider<com.valsaro.syncuptag.viewmodel.ValueViewModel> valueViewModelProvider;
    private Provider<com.valsaro.syncuptag.viewmodel.SimpleStateViewModel> simpleStateViewModelProvider;
    /**
     * Unscoped ActivityTracker factory; AuthModel receives the concrete factory type.
     */
    private Provider<app.util.ActivityTracker> activityTrackerProvider;
    private Provider<com.pelvimex.sync_up_mobile_sdk.platformprovider.network.AuthTokenProvider> authTokenProvider;
    private Provider<login.LoginProvider> loginProvider;
    private Provider<com.pelvimex.sync_up_mobile_sdk.phonelocationprovider.PhoneLocationProvider> phoneLocationProvider;
    private Provider<storage2.PreferenceJsonStore> preferenceJsonStoreProvider;
    /**
     * A set built with exactly one provider, the network module's request signer.
     */
    private Provider<Set<com.pelvimex.sync_up_mobile_sdk.platformprovider.network.interceptor.RequestSigner>> requestSignersProvider;
    private Provider<com.valsaro.syncuptag.viewmodel.AccountViewModel> accountViewModelProvider;
    private Provider<com.valsaro.syncuptag.viewmodel.CameraPermissionViewModel> cameraPermissionViewModelProvider;
    private Provider<com.valsaro.syncuptag.viewmodel.FcmRegistrationViewModel> fcmRegistrationViewModelProvider;
    private Provider<com.valsaro.syncuptag.viewmodel.InviteSetupViewModel> inviteSetupViewModelProvider;
    private Provider<com.valsaro.syncuptag.viewmodel.LightSensorViewModel> lightSensorViewModelProvider;
    private Provider<com.valsaro.syncuptag.viewmodel.NotificationToggleViewModel> notificationToggleViewModelProvider;
    private Provider<com.valsaro.syncuptag.viewmodel.PresetTagTypeViewModel> presetTagTypeViewModelProvider;
    private Provider<com.valsaro.syncuptag.viewmodel.PushNotificationViewModel> pushNotificationViewModelProvider;
    private Provider<com.valsaro.syncuptag.viewmodel.TagActivationViewModel> tagActivationViewModelProvider;
    private Provider<com.valsaro.syncuptag.viewmodel.TagShareViewModel> tagShareViewModelProvider;
    private Provider<TrackerSetupViewModel> trackerSetupViewModelProvider;
    private Provider<app.prefs.PreferenceStore> preferenceStoreProvider;
    /**
     * Cached TrackerPrefs, built from the cached PreferenceStore. Most repositories and many view
     * models read it.
     */
    private Provider<app.prefs.TrackerPrefs> appPreferencesProvider;
    private Provider<app.data.UserRepository> userRepositoryProvider;
    private Provider<TrackerApiService> apiServiceProvider;
    private Provider<app.data.DeviceLocationHistoryRepository> locationHistoryRepositoryProvider;
    /**
     * Typed as DismissSosProvider but holds the cached ApiDataServiceProvider through a raw cast.
     */
    private Provider<DismissSosProvider> apiDataServiceProvider;
    /**
     * Not wrapped in DoubleCheck, so each get() builds a new GeocoderHelper. TrackerMapFragment
     * and LocationHistoryItemFragment each receive their own.
     */
    private Provider<app.geo.GeocoderHelper> geocoderHelperProvider;
    /**
     * Holds the unscoped TrackerDetailMapper factory; each get() builds a new mapper.
     */
    private Provider<app.sync.TrackerDetailMapper> locationProvider;
    private Provider<app.data.GeofenceRepository> boundaryRepositoryProvider;
    private Provider<app.data.TrackerRepository> tagRepositoryProvider;
    private Provider<com.valsaro.syncuptag.viewmodel.FaqViewModel> faqViewModelProvider;
    /**
     * Cached NotificationRepository. FirebaseReceiverService and several view models share it.
     */
    private Provider<app.data.NotificationRepository> settingsRepositoryProvider;
    private Provider<app.data.PromptPreferences> preferenceRepositoryProvider;
    private Provider<com.valsaro.syncuptag.viewmodel.OnboardingViewModel> onboardingViewModelProvider;
    private Provider<com.valsaro.syncuptag.viewmodel.TagListViewModel> tagListViewModelProvider;
    private Provider<app.data.SharingRepository> inviteRepositoryProvider;
    private Provider<com.valsaro.syncuptag.viewmodel.TagDetailViewModel> tagDetailViewModelProvider;
    private Provider<TagSettingsViewModel> tagSettingsViewModelProvider;
    private Provider<com.valsaro.syncuptag.viewmodel.DeviceSetupViewModel> deviceSetupViewModelProvider;

        private Provider<com.valsaro.syncuptag.viewmodel.LoadingViewModel> loadingViewModelProvider;

        private Provider<com.valsaro.syncuptag.viewmodel.NetworkStatusViewModel> networkStatusViewModelProvider;

        private Provider<com.valsaro.syncuptag.viewmodel.EventViewModel> eventViewModelProvider;

        private Provider<com.valsaro.syncuptag.viewmodel.NameViewModel> nameViewModelProvider;

        private Provider<com.valsaro.syncuptag.viewmodel.SharedViewModel> sharedViewModelProvider;

        private Provider<com.valsaro.syncuptag.viewmodel.ResultViewModel> resultViewModelProvider;

        private Provider<TagUpdateViewModel> tagUpdateViewModelProvider;

        private Provider<com.valsaro.syncuptag.viewmodel.SharingStatusViewModel> sharingStatusViewModelProvider;

        private Provider<com.valsaro.syncuptag.viewmodel.TrackerListViewModel> trackerListViewModelProvider;

        private Provider<SettingsViewModel> settingsViewModelProvider;

        private Provider<com.valsaro.syncuptag.viewmodel.DeviceDetailViewModel> deviceDetailViewModelProvider;

        private Provider<com.valsaro.syncuptag.viewmodel.InviteViewModel> inviteViewModelProvider;

        private Provider<com.valsaro.syncuptag.viewmodel.MoreViewModel> moreViewModelProvider;

        private Provider<com.valsaro.syncuptag.viewmodel.TermsViewModel> termsViewModelProvider;

        private Provider<com.valsaro.syncuptag.viewmodel.CodeEntryViewModel> codeEntryViewModelProvider;

        private Provider<SignalViewModel> signalViewModelProvider;

        private Provider<com.valsaro.syncuptag.viewmodel.RedeemInviteViewModel> redeemInviteViewModelProvider;

        private Provider<com.valsaro.syncuptag.viewmodel.DeviceEntryViewModel> deviceEntryViewModelProvider;

        private Provider<com.valsaro.syncuptag.viewmodel.UserProfileViewModel> userProfileViewModelProvider;

        private Provider<PreferenceViewModel> preferenceViewModelProvider;

        private Provider<com.valsaro.syncuptag.viewmodel.MotionAlertViewModel> motionAlertViewModelProvider;

        private Provider<com.valsaro.syncuptag.viewmodel.AlertLevelViewModel> alertLevelViewModelProvider;

        private Provider<TemperatureSettingsViewModel> temperatureSettingsViewModelProvider;

        private Provider<com.valsaro.syncuptag.viewmodel.GeofenceViewModel> geofenceViewModelProvider;

        private Provider<com.valsaro.syncuptag.viewmodel.ToggleViewModel> toggleViewModelProvider;

        private Provider<com.valsaro.syncuptag.viewmodel.PrivacyViewModel> privacyViewModelProvider;

        private Provider<com.valsaro.syncuptag.viewmodel.TagSelectionViewModel> tagSelectionViewModelProvider;

        private Provider<com.valsaro.syncuptag.viewmodel.InvitationViewModel> invitationViewModelProvider;

        private Provider<com.valsaro.syncuptag.viewmodel.InviteRedemptionViewModel> inviteRedemptionViewModelProvider;

        private Provider<com.valsaro.syncuptag.viewmodel.NotificationViewModel> notificationViewModelProvider;

        private Provider<com.valsaro.syncuptag.viewmodel.DeviceSharingViewModel> deviceSharingViewModelProvider;

        private Provider<com.valsaro.syncuptag.viewmodel.TagTypeViewModel> tagTypeViewModelProvider;

        private Provider<com.valsaro.syncuptag.viewmodel.TermsRegistrationViewModel> termsRegistrationViewModelProvider;

        private Provider<com.valsaro.syncuptag.viewmodel.BirthDateViewModel> birthDateViewModelProvider;

        private Provider<com.valsaro.syncuptag.viewmodel.DeviceActionViewModel> deviceActionViewModelProvider;

        private Provider<FlagViewModel> flagViewModelProvider;

    private Provider<EditVirtualBoundaryActivitySubcomponent.Factory> editVirtualBoundaryActivityInjector;

    private Provider<ShareTrackerStepThreeSubcomponent.Factory> shareTrackerStepThreeFragmentInjector;

    private Provider<LightSensorErrorFragmentSubcomponent.Factory> lightSensorErrorFragmentInjector;

    /**
     * Entry for MapViewSelectionDialogFragment in the class map; its injector sets nothing.
     */
    private Provider<ThirdFragmentSubcomponent.Factory> mapViewSelectionDialogFragmentInjector;

    /**
     * Entry for LocationPermissionDialogFragment. It yields GenericFragmentSubcomponentFactory.
     */
    private Provider<GenericFragmentSubcomponent.Factory> locationPermissionDialogFragmentInjector;

    private Provider<PresetTagTypeFragmentBannerSubcomponent.Factory> presetTagTypeFragmentBannerInjector;

    /**
     * Entry for EditProfileIconDialogFragment. It yields AuxiliaryFragmentSubcomponentFactory.
     */
    private Provider<AnotherFragmentSubcomponent.Factory> editProfileIconDialogFragmentInjector;

    private Provider<GuestAgeConfirmationFragmentInjector.Factory> guestAgeConfirmationFragmentInjector;

    private Provider<TrackerMapFragmentSubcomponent.Factory> trackerMapFragmentInjector;

    private Provider<VbAdjustFragmentSubcomponent.Factory> vbAdjustFragmentInjector;

    private Provider<LightSensorInfoPadSubcomponent.Factory> lightSensorInfoPadFragmentInjector;

    private Provider<LocationHistoryItemSubcomponent.Factory> locationHistoryItemFragmentInjector;

    private Provider<ShareTrackerWithNameSubcomponent.Factory> shareTrackerWithNameFragmentInjector;

    private Provider<EditTrackerSharingSubcomponent.Factory> editTrackerSharingFragmentInjector;

    private Provider<ShakeToReportSettingsFragmentInjector.Factory> shakeToReportSettingsFragmentInjector;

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
     * Uses the logger SDK's own factory type rather than a nested Factory.
     */
    private Provider<DisplayLogsActivitySubcomponent.DisplayLogsActivitySubcomponentFactory> displayLogsActivityInjector;

    private Provider<FirebaseReceiverServiceSubcomponent.Factory> firebaseReceiverServiceInjector;

    private AppComponentImpl(ApplicationModule applicationModule, PreferenceModule preferenceModule,
        Application application) {
      // Provider setup is split over several initializer methods.
      initialize(applicationModule, preferenceModule, application);
      // Runs second because it reads contextProvider, applicationProvider, sdkClientProvider and
      // analyticsSdkProvider, which only initialize assigns.
      initialize2(applicationModule, preferenceModule, application);
      // Runs last because its view model factories capture the repository, preference, client,
      // mapper and geocoder providers assigned in initialize2; if it ran earlier, those arguments
      // would be null.
      initialize3(applicationModule, preferenceModule, application);
    }

    // Only class-keyed injector factories are bound; the string-keyed map stays empty.
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // DispatchingAndroidInjector looks an object up by its exact runtime class name and throws
      // IllegalArgumentException when nothing matches, so a subclass of a listed screen needs its
      // own entry. Each call rebuilds both the class map and the dispatcher.
      return DispatchingAndroidInjector_Factory.newInstance(injectorProviders(), ImmutableMap.of());
    }

    // Each injector provider hands out a new subcomponent factory bound to this component.
    private void initialize(ApplicationModule applicationModuleParam,
        PreferenceModule preferenceModuleParam, Application application) {
      // sdkClientProvider is assigned inside this argument list, as a cached LoginSettings from
      // AppConfigFactory, and passed to the analytics factory in the same expression. Both are
      // DoubleCheck, so one LoginSettings and one AnalyticsTracker exist per component.
      this.analyticsSdkProvider = DoubleCheck.provider(
          AnalyticsSdkFactory.create(applicationModuleParam,
          sdkClientProvider = DoubleCheck.provider(AppConfigFactory.create(applicationModuleParam))));
      // InstanceFactory.create rejects null and otherwise returns the given Application on every
      // get().
      this.application = InstanceFactory.create(application);
      // The logger database is cached and created from the Application on its first get(), not
      // here.
      this.loggerDb = DoubleCheck.provider(com.pelvimex.sync_up_logger_sdk.SyncUpLoggerDbFactory.create(this.application));
      // The DAO factory captures loggerDb, so loggerDb must be assigned on the line above, as it
      // is.
      this.loggerDaoProvider = DoubleCheck.provider(com.pelvimex.sync_up_logger_sdk.LoggerDaoFactory.create(loggerDb));
      // Cached application Context derived from the module and the Application provider.
      this.context = DoubleCheck.provider(ApplicationContextFactory.create(applicationModuleParam, this.application));
      // The later stages read the same two bindings under the names below.
      this.applicationProvider = this.application;
      // initialize2 and initialize3 read these two aliases. If they were assigned after those
      // stages ran, the factories there would capture null.
      this.contextProvider = this.context;
      // Every injector entry below follows this shape: an unscoped provider whose get() builds a
      // new factory tied to appComponentImpl. The field is used because this inside the anonymous
      // class would mean the provider.
      this.loginActivityInjector = new Provider<LoginActivitySubcomponent.Factory>() {
        @Override
        public LoginActivitySubcomponent.Factory get() {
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
      // Both the provider and the factory are lambdas. get() returns a factory whose create
      // ignores the activity and returns a new DownloadTLifeActivityInjector, so there is no named
      // factory class for this entry.
      this.downloadTLifeActivityInjector = () -> activity -> new DownloadTLifeActivityInjector(appComponentImpl);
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
      this.syncUpCarouselActivityInjector = new Provider<SyncUPCarouselActivitySubcomponent.Factory>() {
        @Override
        public SyncUPCarouselActivitySubcomponent.Factory get() {
          // SyncUPCarouselActivity is served through this factory, but the injector it leads to
          // sets no members.
          return new SyncUPCarouselActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.splashFragmentInjector = new Provider<SplashSubcomponent.Factory>() {
        @Override
        public SplashSubcomponent.Factory get() {
          return new SplashFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.welcomeScreenFragmentInjector = new Provider<WelcomeScreenFragmentSubcomponent.Factory>() {
        @Override
        public WelcomeScreenFragmentSubcomponent.Factory get() {
          // The class named WelcomeScreenFragmentSubcomponentBuilder implements the Factory
          // interface; its create() returns a WelcomeScreenFragmentInjector.
          return new WelcomeScreenFragmentSubcomponentBuilder(appComponentImpl);
        }
      };
      this.locationPermissionFragmentInjector = new Provider<LocationPermissionSubcomponent.Factory>() {
        @Override
        public LocationPermissionSubcomponent.Factory get() {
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
          // TourAnimationFragmentSubcomponentBuilder also implements the Factory interface; its
          // create() returns a TourAnimationFragmentInjector.
          return new TourAnimationFragmentSubcomponentBuilder(appComponentImpl);
        }
      };
      this.mapsFragmentInjector = new Provider<MapsSubcomponent.Factory>() {
        @Override
        public MapsSubcomponent.Factory get() {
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
      this.deviceSharingWithErrorFragmentInjector = new Provider<DeviceSharingWithErrorSubcomponent.Factory>() {
        @Override
        public DeviceSharingWithErrorSubcomponent.Factory get() {
          return new DeviceSharingWithErrorFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.internetErrorFragmentInjector = new Provider<InternetErrorFragmentSubcomponent.Factory>() {
        @Override
        public InternetErrorFragmentSubcomponent.Factory get() {
          return new InternetErrorFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.manualEntryFragmentInjector = new Provider<ManualEntrySubcomponent.Factory>() {
        @Override
        public ManualEntrySubcomponent.Factory get() {
          return new ManualEntryFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.tagActivationFragmentInjector = new Provider<TagActivationSubcomponent.Factory>() {
        @Override
        public TagActivationSubcomponent.Factory get() {
          return new TagActivationFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.lufAdvanceSettingsFragmentInjector = new Provider<LUFAdvanceSettingsSubcomponent.Factory>() {
        @Override
        public LUFAdvanceSettingsSubcomponent.Factory get() {
          return new LUFAdvanceSettingsSubcomponentFactory(appComponentImpl);
        }
      };
      this.imeiOnboardingErrorFragmentInjector = new Provider<ImeiOnboardingErrorFragmentSubcomponent.Factory>() {
        @Override
        public ImeiOnboardingErrorFragmentSubcomponent.Factory get() {
          return new ImeiOnboardingErrorFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.accountErrorFragmentInjector = new Provider<AccountErrorSubcomponent.Factory>() {
        @Override
        public AccountErrorSubcomponent.Factory get() {
          return new AccountErrorFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.deviceSharingFragmentInjector = new Provider<DeviceSharingSubcomponent.Factory>() {
        @Override
        public DeviceSharingSubcomponent.Factory get() {
          return new DeviceSharingSubcomponentFactory(appComponentImpl);
        }
      };
      this.syncUpCarouselFragmentInjector = new Provider<SyncUPCarouselSubcomponent.Factory>() {
        @Override
        public SyncUPCarouselSubcomponent.Factory get() {
          return new SyncUPCarouselSubcomponentFactory(appComponentImpl);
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
      this.tagDetailsDialogFragmentInjector = new Provider<TagDetailsDialogSubcomponent.Factory>() {
        @Override
        public TagDetailsDialogSubcomponent.Factory get() {
          return new TagDetailsDialogFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.editPhotoFragmentInjector = new Provider<EditPhotoSubcomponent.Factory>() {
        @Override
        public EditPhotoSubcomponent.Factory get() {
          return new EditPhotoSubcomponentFactory(appComponentImpl);
        }
      };
      this.personalizeIconFragmentInjector = new Provider<PersonalizeIconFragmentSubcomponent.Factory>() {
        @Override
        public PersonalizeIconFragmentSubcomponent.Factory get() {
          return new PersonalizeIconSubcomponentFactory(appComponentImpl);
        }
      };
      this.editGeoFenceFragmentInjector = new Provider<EditGeoFenceSubcomponent.Factory>() {
        @Override
        public EditGeoFenceSubcomponent.Factory get() {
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
          return new CameraPermissionDeniedSubcomponentFactory(appComponentImpl);
        }
      };
      this.createGeoFenceFragmentInjector = new Provider<CreateGeoFenceFragmentSubcomponent.Factory>() {
        @Override
        public CreateGeoFenceFragmentSubcomponent.Factory get() {
          return new CreateGeoFenceFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.moreFragmentInjector = new Provider<MoreSubcomponent.Factory>() {
        @Override
        public MoreSubcomponent.Factory get() {
          // MoreFragmentSubcomponentBuilder implements MoreSubcomponent.Factory and returns a
          // MoreFragmentInjector from create().
          return new MoreFragmentSubcomponentBuilder(appComponentImpl);
        }
      };
      this.editAddressDetailsFragmentInjector = new Provider<EditAddressDetailsSubcomponent.Factory>() {
        @Override
        public EditAddressDetailsSubcomponent.Factory get() {
          return new EditAddressDetailsSubcomponentFactory(appComponentImpl);
        }
      };
      this.deviceSettingFragmentInjector = new Provider<DeviceSettingFragmentSubcomponent.Factory>() {
        @Override
        public DeviceSettingFragmentSubcomponent.Factory get() {
          return new DeviceSettingSubcomponentFactory(appComponentImpl);
        }
      };
      this.deviceSetupModeFragmentInjector = new Provider<DeviceSetupModeSubcomponent.Factory>() {
        @Override
        public DeviceSetupModeSubcomponent.Factory get() {
          return new DeviceSetupModeSubcomponentFactory(appComponentImpl);
        }
      };
      this.settingsBioLoginFragmentInjector = new Provider<SettingsBioLoginFragmentSubcomponent.Factory>() {
        @Override
        public SettingsBioLoginFragmentSubcomponent.Factory get() {
          return new SettingsBioLoginSubcomponentFactory(appComponentImpl);
        }
      };
      this.notificationSettingsFragmentInjector = new Provider<NotificationSettingsFragmentSubcomponent.Factory>() {
        @Override
        public NotificationSettingsFragmentSubcomponent.Factory get() {
          return new NotificationSettingsSubcomponentFactory(appComponentImpl);
        }
      };
      this.lowBatterySettingsFragmentInjector = new Provider<LowBatterySettingsSubcomponent.Factory>() {
        @Override
        public LowBatterySettingsSubcomponent.Factory get() {
          return new LowBatterySettingsSubcomponentFactory(appComponentImpl);
        }
      };
      this.lightSensorSettingsFragmentInjector = new Provider<LightSensorSettingsFragmentSubcomponent.Factory>() {
        @Override
        public LightSensorSettingsFragmentSubcomponent.Factory get() {
          return new LightSensorSettingsSubcomponentFactory(appComponentImpl);
        }
      };
      this.deviceOfflineSettingsFragmentInjector = new Provider<DeviceOfflineSettingsFragmentSubcomponent.Factory>() {
        @Override
        public DeviceOfflineSettingsFragmentSubcomponent.Factory get() {
          return new DeviceOfflineSettingsSubcomponentFactory(appComponentImpl);
        }
      };
      this.webViewFragmentInjector = new Provider<WebViewFragmentSubcomponent.Factory>() {
        @Override
        public WebViewFragmentSubcomponent.Factory get() {
          return new WebViewSubcomponentFactory(appComponentImpl);
        }
      };
      this.aboutFragmentInjector = new Provider<AboutFragmentSubcomponent.Factory>() {
        @Override
        public AboutFragmentSubcomponent.Factory get() {
          return new AboutFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.logoutDialogFragmentInjector = new Provider<LogoutDialogSubcomponent.Factory>() {
        @Override
        public LogoutDialogSubcomponent.Factory get() {
          return new LogoutDialogSubcomponentFactory(appComponentImpl);
        }
      };
      this.loginFragmentInjector = new Provider<LoginSubcomponent.Factory>() {
        @Override
        public LoginSubcomponent.Factory get() {
          return new LoginSubcomponentFactory(appComponentImpl);
        }
      };
      this.termsFragmentInjector = new Provider<TermsFragmentSubcomponent.Factory>() {
        @Override
        public TermsFragmentSubcomponent.Factory get() {
          return new TermsSubcomponentFactory(appComponentImpl);
        }
      };
      this.termsErrorFragmentInjector = new Provider<TermsErrorFragmentSubcomponent.Factory>() {
        @Override
        public TermsErrorFragmentSubcomponent.Factory get() {
          return new TermsErrorSubcomponentFactory(appComponentImpl);
        }
      };
      this.deviceProfileFragmentInjector = new Provider<DeviceProfileFragmentSubcomponent.Factory>() {
        @Override
        public DeviceProfileFragmentSubcomponent.Factory get() {
          return new DeviceProfileFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.vbDetailsFragmentInjector = new Provider<VbDetailsSubcomponent.Factory>() {
        @Override
        public VbDetailsSubcomponent.Factory get() {
          return new VbDetailsSubcomponentFactory(appComponentImpl);
        }
      };
      this.locationHistoryFragmentInjector = new Provider<LocationHistorySubcomponent.Factory>() {
        @Override
        public LocationHistorySubcomponent.Factory get() {
          return new LocationHistorySubcomponentFactory(appComponentImpl);
        }
      };
      this.locationHistoryInfoPadFragmentInjector = new Provider<LocationHistoryInfoPadSubcomponent.Factory>() {
        @Override
        public LocationHistoryInfoPadSubcomponent.Factory get() {
          // LocationHistoryInfoPadFragment's injector has an empty inject(), so this entry only
          // lets the lookup succeed.
          return new LocationHistoryInfoPadSubcomponentFactory(appComponentImpl);
        }
      };
      this.createVbConfirmDetailsFragmentInjector = new Provider<CreateVbConfirmDetailsFragmentSubcomponent.Factory>() {
        @Override
        public CreateVbConfirmDetailsFragmentSubcomponent.Factory get() {
          return new CreateVbConfirmDetailsFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.sprintUserScreenFragmentInjector = new Provider<SprintUserScreenSubcomponent.Factory>() {
        @Override
        public SprintUserScreenSubcomponent.Factory get() {
          return new SprintUserScreenSubcomponentFactory(appComponentImpl);
        }
      };
      this.shareTagFragmentInjector = new Provider<ShareTagSubcomponent.Factory>() {
        @Override
        public ShareTagSubcomponent.Factory get() {
          return new ShareTagSubcomponentFactory(appComponentImpl);
        }
      };
      this.shareTagInfoPadFragmentInjector = new Provider<ShareTagInfoPadSubcomponent.Factory>() {
        @Override
        public ShareTagInfoPadSubcomponent.Factory get() {
          // The ShareTagInfoPadFragment injector has an empty inject(), so this entry only lets
          // the lookup succeed.
          return new ShareTagInfoPadSubcomponentFactory(appComponentImpl);
        }
      };
      this.shareNamingCodeFragmentInjector = new Provider<ShareNamingCodeSubcomponent.Factory>() {
        @Override
        public ShareNamingCodeSubcomponent.Factory get() {
          return new ShareNamingCodeSubcomponentFactory(appComponentImpl);
        }
      };
      this.presetTagTypeSettingsFragmentInjector = new Provider<PresetTagTypeSettingsFragmentSubcomponent.Factory>() {
        @Override
        public PresetTagTypeSettingsFragmentSubcomponent.Factory get() {
          return new PresetTagTypeSettingsFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.secondaryUserManualEntryFragmentInjector = new Provider<SecondaryUserManualEntrySubcomponent.Factory>() {
        @Override
        public SecondaryUserManualEntrySubcomponent.Factory get() {
          return new SecondaryUserManualEntrySubcomponentFactory(appComponentImpl);
        }
      };
      this.inviteCodeOnBoardingTabFragmentInjector = new Provider<InviteCodeOnBoardingTabSubcomponent.Factory>() {
        @Override
        public InviteCodeOnBoardingTabSubcomponent.Factory get() {
          return new InviteCodeOnBoardingTabSubcomponentFactory(appComponentImpl);
        }
      };
      this.customerSupportFragmentInjector = new Provider<CustomerSupportSubcomponent.Factory>() {
        @Override
        public CustomerSupportSubcomponent.Factory get() {
          return new CustomerSupportSubcomponentFactory(appComponentImpl);
        }
      };
      this.accountSettingFragmentInjector = new Provider<AccountSettingSubcomponent.Factory>() {
        @Override
        public AccountSettingSubcomponent.Factory get() {
          return new AccountSettingSubcomponentFactory(appComponentImpl);
        }
      };
      this.motionAlertFragmentInjector = new Provider<MotionAlertSubcomponent.Factory>() {
        @Override
        public MotionAlertSubcomponent.Factory get() {
          return new MotionAlertSubcomponentFactory(appComponentImpl);
        }
      };
      this.deviceSharingWithFragmentInjector = new Provider<DeviceSharingWithSubcomponent.Factory>() {
        @Override
        public DeviceSharingWithSubcomponent.Factory get() {
          return new DeviceSharingWithSubcomponentFactory(appComponentImpl);
        }
      };
      this.requestPermissionFragmentInjector = new Provider<RequestPermissionFragmentInjector.Factory>() {
        @Override
        public RequestPermissionFragmentInjector.Factory get() {
          return new RequestPermissionFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.productCarouselFragmentInjector = new Provider<ProductCarouselSubcomponent.Factory>() {
        @Override
        public ProductCarouselSubcomponent.Factory get() {
          // ProductCarouselFragment's injector uses the UI SDK's base injector and sets only the
          // view model factory.
          return new ProductCarouselSubcomponentFactory(appComponentImpl);
        }
      };
      this.appUpdateDialogFragmentInjector = new Provider<AppUpdateDialogSubcomponent.Factory>() {
        @Override
        public AppUpdateDialogSubcomponent.Factory get() {
          // AppUpdateDialogFragment's injector has an empty inject().
          return new AppUpdateDialogFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.genericFragmentInjector = new Provider<GenericFragmentSubcomponent.Factory>() {
        @Override
        public GenericFragmentSubcomponent.Factory get() {
          return new GenericFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.temperatureSettingsFragmentInjector = new Provider<TemperatureSettingsSubcomponent.Factory>() {
        @Override
        public TemperatureSettingsSubcomponent.Factory get() {
          return new TemperatureSettingsSubcomponentFactory(appComponentImpl);
        }
      };
      this.temperatureAnimationFragmentInjector = new Provider<TemperatureAnimationFragmentSubcomponent.Factory>() {
        @Override
        public TemperatureAnimationFragmentSubcomponent.Factory get() {
          return new TemperatureAnimationFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.aboutSOSFragmentInjector = new Provider<AboutSOSSubcomponent.Factory>() {
        @Override
        public AboutSOSSubcomponent.Factory get() {
          return new AboutSOSFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.aboutGuestSharingFragmentInjector = new Provider<AboutGuestSharingSubcomponent.Factory>() {
        @Override
        public AboutGuestSharingSubcomponent.Factory get() {
          return new AboutGuestSharingFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.aboutLightSensorFragmentInjector = new Provider<AboutLightSensorSubcomponent.Factory>() {
        @Override
        public AboutLightSensorSubcomponent.Factory get() {
          return new AboutLightSensorFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.aboutLocationHistoryFragmentInjector = new Provider<AboutLocationHistorySubcomponent.Factory>() {
        @Override
        public AboutLocationHistorySubcomponent.Factory get() {
          return new AboutLocationHistoryFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.aboutMotionAlertFragmentInjector = new Provider<AboutMotionAlertSubcomponent.Factory>() {
        @Override
        public AboutMotionAlertSubcomponent.Factory get() {
          return new AboutMotionAlertFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.aboutTrackingModeFragmentInjector = new Provider<AboutTrackingModeSubcomponent.Factory>() {
        @Override
        public AboutTrackingModeSubcomponent.Factory get() {
          return new AboutTrackingModeFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.editVirtualBoundaryActivityInjector = new Provider<EditVirtualBoundaryActivitySubcomponent.Factory>() {
        @Override
        public EditVirtualBoundaryActivitySubcomponent.Factory get() {
          return new EditVirtualBoundaryActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.lightSensorErrorFragmentInjector = new Provider<LightSensorErrorFragmentSubcomponent.Factory>() {
        @Override
        public LightSensorErrorFragmentSubcomponent.Factory get() {
          return new LightSensorErrorFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.mapViewSelectionDialogFragmentInjector = new Provider<ThirdFragmentSubcomponent.Factory>() {
        @Override
        public ThirdFragmentSubcomponent.Factory get() {
          // The ThirdFragmentSubcomponent factory serves MapViewSelectionDialogFragment, whose
          // injector fills nothing.
          return new ThirdFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.presetTagTypeFragmentBannerInjector = new Provider<PresetTagTypeFragmentBannerSubcomponent.Factory>() {
        @Override
        public PresetTagTypeFragmentBannerSubcomponent.Factory get() {
          return new PresetTagTypeFragmentBannerSubcomponentFactory(appComponentImpl);
        }
      };
      this.editProfileIconDialogFragmentInjector = new Provider<AnotherFragmentSubcomponent.Factory>() {
        @Override
        public AnotherFragmentSubcomponent.Factory get() {
          // AuxiliaryFragmentSubcomponentFactory serves EditProfileIconDialogFragment through
          // AnotherFragmentSubcomponent.
          return new AuxiliaryFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.trackerMapFragmentInjector = new Provider<TrackerMapFragmentSubcomponent.Factory>() {
        @Override
        public TrackerMapFragmentSubcomponent.Factory get() {
          return new TrackerMapSubcomponentFactory(appComponentImpl);
        }
      };
      this.vbAdjustFragmentInjector = new Provider<VbAdjustFragmentSubcomponent.Factory>() {
        @Override
        public VbAdjustFragmentSubcomponent.Factory get() {
          return new VbAdjustSubcomponentFactory(appComponentImpl);
        }
      };
      this.lightSensorInfoPadFragmentInjector = new Provider<LightSensorInfoPadSubcomponent.Factory>() {
        @Override
        public LightSensorInfoPadSubcomponent.Factory get() {
          return new LightSensorInfoPadSubcomponentFactory(appComponentImpl);
        }
      };
      this.locationHistoryItemFragmentInjector = new Provider<LocationHistoryItemSubcomponent.Factory>() {
        @Override
        public LocationHistoryItemSubcomponent.Factory get() {
          return new LocationHistoryItemSubcomponentFactory(appComponentImpl);
        }
      };
      this.shareTrackerStepThreeFragmentInjector = new Provider<ShareTrackerStepThreeSubcomponent.Factory>() {
        @Override
        public ShareTrackerStepThreeSubcomponent.Factory get() {
          return new ShareTrackerStepThreeSubcomponentFactory(appComponentImpl);
        }
      };
      this.locationPermissionDialogFragmentInjector = new Provider<GenericFragmentSubcomponent.Factory>() {
        @Override
        public GenericFragmentSubcomponent.Factory get() {
          // This provider, keyed by LocationPermissionDialogFragment.class, leads to
          // EmptyFragmentInjector, which sets no members.
          return new GenericFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.shakeToReportSettingsFragmentInjector = new Provider<ShakeToReportSettingsFragmentInjector.Factory>() {
        @Override
        public ShakeToReportSettingsFragmentInjector.Factory get() {
          return new ShakeToReportSettingsFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.shareInviteCodeResendFragmentInjector = new Provider<ShareInviteCodeResendFragmentSubcomponent.Factory>() {
        @Override
        public ShareInviteCodeResendFragmentSubcomponent.Factory get() {
          return new ShareInviteCodeResendFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.extendedBatteryLifeInfoCardFragmentInjector = new Provider<ExtendedBatteryLifeInfoCardSubcomponent.Factory>() {
        @Override
        public ExtendedBatteryLifeInfoCardSubcomponent.Factory get() {
          return new ExtendedBatteryLifeInfoCardFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.guestAgeConfirmationFragmentInjector = new Provider<GuestAgeConfirmationFragmentInjector.Factory>() {
        @Override
        public GuestAgeConfirmationFragmentInjector.Factory get() {
          return new GuestAgeConfirmationFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.ageGateRangeFragmentInjector = new Provider<AgeGateRangeSubcomponent.Factory>() {
        @Override
        public AgeGateRangeSubcomponent.Factory get() {
          return new AgeGateRangeFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.ageRangeValidationFragmentInjector = new Provider<AgeRangeValidationFragmentInjector.Factory>() {
        @Override
        public AgeRangeValidationFragmentInjector.Factory get() {
          return new AgeRangeValidationFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.editTrackerSharingFragmentInjector = new Provider<EditTrackerSharingSubcomponent.Factory>() {
        @Override
        public EditTrackerSharingSubcomponent.Factory get() {
          return new EditTrackerSharingFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.shareTrackerWithNameFragmentInjector = new Provider<ShareTrackerWithNameSubcomponent.Factory>() {
        @Override
        public ShareTrackerWithNameSubcomponent.Factory get() {
          return new ShareTrackerWithNameFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.ageGateSelectionFragmentInjector = new Provider<AgeGateSelectionFragmentInjector.Factory>() {
        @Override
        public AgeGateSelectionFragmentInjector.Factory get() {
          return new AgeGateSelectionFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.inviteThroughEmailFragmentInjector = new Provider<InviteThroughEmailFragmentInjector.Factory>() {
        @Override
        public InviteThroughEmailFragmentInjector.Factory get() {
          return new InviteThroughEmailFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.enterAgeFragmentInjector = new Provider<EnterAgeSubcomponent.Factory>() {
        @Override
        public EnterAgeSubcomponent.Factory get() {
          return new EnterAgeFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.declineDOBFragmentInjector = new Provider<DeclineDOBFragmentInjector.Factory>() {
        @Override
        public DeclineDOBFragmentInjector.Factory get() {
          return new DeclineDOBFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.createInviteSuccessFragmentInjector = new Provider<CreateInviteSuccessFragmentInjector.Factory>() {
        @Override
        public CreateInviteSuccessFragmentInjector.Factory get() {
          return new CreateInviteSuccessFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.termsForCoppaFragmentInjector = new Provider<TermsForCoppaFragmentInjector.Factory>() {
        @Override
        public TermsForCoppaFragmentInjector.Factory get() {
          return new TermsForCoppaFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.inviteInquiryFragmentInjector = new Provider<InviteInquiryFragmentInjector.Factory>() {
        @Override
        public InviteInquiryFragmentInjector.Factory get() {
          return new InviteInquiryFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.noInviteFragmentInjector = new Provider<NoInviteSubcomponent.Factory>() {
        @Override
        public NoInviteSubcomponent.Factory get() {
          return new NoInviteFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.ageGateScreenFragmentInjector = new Provider<AgeGateScreenSubcomponent.Factory>() {
        @Override
        public AgeGateScreenSubcomponent.Factory get() {
          return new AgeGateScreenFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.displayLogsActivityInjector = new Provider<DisplayLogsActivitySubcomponent.DisplayLogsActivitySubcomponentFactory>() {
        @Override
        public DisplayLogsActivitySubcomponent.DisplayLogsActivitySubcomponentFactory get() {
          // DisplayLogsActivity's factory type comes from the logger SDK's subcomponent interface
          // rather than a nested Factory.
          return new DisplayLogsActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.firebaseReceiverServiceInjector = new Provider<FirebaseReceiverServiceSubcomponent.Factory>() {
        @Override
        public FirebaseReceiverServiceSubcomponent.Factory get() {
          // Lets FirebaseReceiverService, a service rather than a screen, be injected through the
          // same dispatcher map.
          return new FirebaseReceiverServiceSubcomponentFactory(appComponentImpl);
        }
      };
      // Assigned last in this stage, but still before injectorProviders() can read it, since that
      // map is built only on demand after construction.
      this.presetTagTypeFragmentInjector = new Provider<PresetTagTypeFragmentSubcomponent.Factory>() {
        @Override
        public PresetTagTypeFragmentSubcomponent.Factory get() {
          return new PresetTagTypeFragmentSubcomponentFactory(appComponentImpl);
        }
      };
    }

    /**
     * Builds every binding in dependency order. Each create() call receives the provider
     * references as they are at that moment, so a provider must be assigned before any later line
     * passes it on. Otherwise the dependent factory receives null. contextProvider,
     * applicationProvider, sdkClientProvider and analyticsSdkProvider are read here without being
     * assigned in this method, so they must already be set when it runs.
     */
    private void initialize2(
            final ApplicationModule applicationModuleParam,
            final PreferenceModule preferenceModuleParam,
            final Application applicationParam) {
      // sharedPreferencesProvider is assigned inline as a cached provider. The UserDefaults
      // factory around it is not cached, so each get() builds a new UserDefaults over the same
      // SharedPreferences.
      userDefaultsProvider = com.pelvimex.sync_up_mobile_sdk.utils.UserDefaults_Factory.create(sharedPreferencesProvider = dagger.internal.DoubleCheck.provider(SharedPreferencesFactory.create(applicationModuleParam, contextProvider)));
      // A placeholder that breaks the cycle in which the platform service needs the OkHttpClient,
      // the client needs AuthModel and the token provider, and both of those need the platform
      // service.
      platformApiProvider = new dagger.internal.DelegateFactory<>();
      // The token provider receives platformApiProvider while it is still the empty delegate. This
      // is valid only because nothing calls get() before setDelegate below fills it in.
      authTokenProvider = com.pelvimex.sync_up_mobile_sdk.platformprovider.network.AuthTokenProvider_Factory.create(preferenceJsonStoreProvider = storage2.PreferenceJsonStore_Factory.create(contextProvider), platformApiProvider, sdkClientProvider);
      // The unscoped ActivityTracker factory is kept in a local with its concrete type because
      // AuthModel_Factory.create takes that type.
      app.util.ActivityTracker_Factory activityTrackerFactory = (app.util.ActivityTracker_Factory) (activityTrackerProvider = app.util.ActivityTracker_Factory.create(applicationProvider));
      // Not cached, so each consumer that calls get() gets a new AuthModel. It receives the
      // still-empty platformApiProvider delegate.
      authModelProvider = com.pelvimex.sync_up_mobile_sdk.loginprovider.login.AuthModel_Factory.create(userDefaultsProvider, applicationProvider, sdkClientProvider, platformApiProvider, authTokenProvider, activityTrackerFactory);
      // builder(1, 0) reserves room for one individual provider and no collection providers, so
      // the set holds exactly the single request signer added here.
      dagger.internal.SetFactory requestSignersFactory = (dagger.internal.SetFactory) (requestSignersProvider = dagger.internal.SetFactory.<com.pelvimex.sync_up_mobile_sdk.platformprovider.network.interceptor.RequestSigner>builder(1, 0).addProvider(NetworkModule_ProvideRequestSignerFactory.create()).build());
      // One cached OkHttpClient. The raw local is reused on the next line so the platform service
      // shares this client.
      Provider provider = okHttpClientProvider = dagger.internal.DoubleCheck.provider(di.NetworkClientFactory.create(authModelProvider, analyticsSdkProvider, authTokenProvider, sdkClientProvider, contextProvider, requestSignersFactory));
      // Fills the placeholder. From here on, platformApiProvider.get() returns one cached platform
      // service. DelegateFactory.setDelegate throws IllegalStateException if the delegate was
      // already set.
      dagger.internal.DelegateFactory.setDelegate(platformApiProvider, dagger.internal.DoubleCheck.provider(di.PlatformServiceFactory.create(provider, sdkClientProvider, preferenceJsonStoreProvider, analyticsSdkProvider)));
      // Cached login service built from AuthModel and analytics.
      loginProvider = dagger.internal.DoubleCheck.provider(di.LoginServiceFactory.create(authModelProvider, analyticsSdkProvider));
      // Cached phone location service using the shared client and login settings.
      phoneLocationProvider = dagger.internal.DoubleCheck.provider(di.PhoneLocationServiceFactory.create(okHttpClientProvider, sdkClientProvider));
      // Cached tracker service using the shared client, settings, JSON store and analytics.
      trackerProvider = dagger.internal.DoubleCheck.provider(di.TrackerServiceFactory.create(okHttpClientProvider, sdkClientProvider, preferenceJsonStoreProvider, analyticsSdkProvider));
      // Cached core service; the raw local feeds the facade on the next line.
      Provider provider1 = coreProvider = dagger.internal.DoubleCheck.provider(di.CoreServiceFactory.create(okHttpClientProvider, sdkClientProvider));
      // serviceDataProvider holds the unscoped factory, while sdkFacadeProvider holds the
      // DoubleCheck around it. Only sdkFacadeProvider returns one shared instance; the raw cast
      // lets it be stored as Provider<SessionComponent>.
      sdkFacadeProvider = (Provider) dagger.internal.DoubleCheck.provider(serviceDataProvider = di.ServiceDataProviderFactory.create(loginProvider, platformApiProvider, phoneLocationProvider, trackerProvider, provider1));
      // preferenceStoreProvider is assigned inside the argument list and is cached. The cached
      // TrackerPrefs is built from it.
      Provider provider2 = appPreferencesProvider = dagger.internal.DoubleCheck.provider(PreferenceModule_ProvideAppPreferencesFactory.create(preferenceModuleParam,
              preferenceStoreProvider = dagger.internal.DoubleCheck.provider(PreferenceModule_ProvidePreferenceStoreFactory.create(preferenceModuleParam, contextProvider))));
      // Cached user repository from the platform service, login service, facade and preferences.
      userRepositoryProvider = dagger.internal.DoubleCheck.provider(app.data.UserRepository_Factory.create(platformApiProvider, loginProvider, sdkFacadeProvider, provider2));
      // apiServiceProvider (cached TrackerApiService) and apiDataServiceProviderProvider
      // (unscoped) are assigned inline. The outer DoubleCheck, stored under the DismissSosProvider
      // type through a raw cast, is the one that caches.
      apiDataServiceProvider = (Provider) dagger.internal.DoubleCheck.provider(apiDataServiceProviderProvider = com.valsaro.syncuptag.platformprovider.ApiDataServiceProvider_Factory.create(apiServiceProvider = dagger.internal.DoubleCheck.provider(PlatformProviderFactory.create(applicationModuleParam,
              okHttpClientProvider))));
      // Unscoped geocoder factory, kept in a local with its concrete type for the mapper below.
      app.geo.GeocoderHelper_Factory geocoderHelperFactory = (app.geo.GeocoderHelper_Factory) (geocoderHelperProvider = app.geo.GeocoderHelper_Factory.create(contextProvider));
      // Unscoped TrackerDetailMapper factory built from the context, the geocoder factory and the
      // cached preferences.
      locationProvider = app.sync.TrackerDetailMapper_Factory.create(contextProvider, geocoderHelperFactory, appPreferencesProvider);
      // Cached geofence repository; the raw local is passed to the tracker repository on the next
      // line, so it must be assigned first.
      Provider provider3 = boundaryRepositoryProvider = dagger.internal.DoubleCheck.provider(app.data.GeofenceRepository_Factory.create(platformApiProvider, appPreferencesProvider));
      // Cached tracker repository. It depends on the API data service, the mapper, the preferences
      // and the geofence repository assigned above.
      Provider provider4 = tagRepositoryProvider = dagger.internal.DoubleCheck.provider(app.data.TrackerRepository_Factory.create(platformApiProvider, apiDataServiceProvider, locationProvider, appPreferencesProvider, provider3));
      // Cached NotificationRepository. FirebaseReceiverService and the tracker list, tag list and
      // notification view models read it.
      settingsRepositoryProvider = dagger.internal.DoubleCheck.provider(app.data.NotificationRepository_Factory.create(platformApiProvider, appPreferencesProvider));
      // Cached prompt preferences repository built on TrackerPrefs.
      Provider provider5 = preferenceRepositoryProvider = dagger.internal.DoubleCheck.provider(app.data.PromptPreferences_Factory.create(appPreferencesProvider));
      // Cached sharing repository backed only by the platform service.
      Provider provider6 = inviteRepositoryProvider = dagger.internal.DoubleCheck.provider(app.data.SharingRepository_Factory.create(platformApiProvider));
      // Cached location history repository backed only by the platform service.
      Provider provider7 = locationHistoryRepositoryProvider = dagger.internal.DoubleCheck.provider(app.data.DeviceLocationHistoryRepository_Factory.create(platformApiProvider));
    }

        private void initialize3(final ApplicationModule applicationModuleParam, final PreferenceModule preferenceModuleParam, final Application applicationParam) {
            // View model factories are unscoped, and each get() builds a new view model from the shared
            // repositories assigned in initialize2. Keeping a view model across configuration changes
            // is left to whoever requests it.
            // Every ViewModel class mapped to its provider; the shared ViewModel factory is built on this map
            this.sharedViewModelProvider = com.valsaro.syncuptag.viewmodel.SharedViewModel_Factory.create(applicationProvider, userRepositoryProvider, tagRepositoryProvider, boundaryRepositoryProvider, locationProvider, appPreferencesProvider);
            // Like many entries here, ResultViewModel needs only the Application, and
            // applicationProvider returns the same instance the builder received.
            this.resultViewModelProvider = com.valsaro.syncuptag.viewmodel.ResultViewModel_Factory.create(applicationProvider);
            // TrackerListViewModel is built by SixDependencyViewModelFactory from six providers.
            // All of them except the application are DoubleCheck-wrapped, so every instance sees
            // the same repository objects.
            this.trackerListViewModelProvider = com.valsaro.syncuptag.viewmodel.SixDependencyViewModelFactory.create(applicationProvider, tagRepositoryProvider, settingsRepositoryProvider, userRepositoryProvider, preferenceRepositoryProvider, appPreferencesProvider);
            // Settings view models need only the application and the cached TrackerPrefs.
            this.settingsViewModelProvider = com.valsaro.syncuptag.viewmodel.SettingsViewModel_Factory.create(applicationProvider, appPreferencesProvider);
            this.termsViewModelProvider = com.valsaro.syncuptag.viewmodel.TermsViewModel_Factory.create(applicationProvider, userRepositoryProvider);
            this.signalViewModelProvider = com.valsaro.syncuptag.viewmodel.SignalViewModel_Factory.create(applicationProvider);
            this.deviceEntryViewModelProvider = com.valsaro.syncuptag.viewmodel.DeviceEntryViewModel_Factory.create(applicationProvider);
            // TagListViewModel takes eight providers: the application plus seven cached
            // repositories and preferences assigned in initialize2.
            this.tagListViewModelProvider = com.valsaro.syncuptag.viewmodel.TagListViewModel_Factory.create(applicationProvider, tagRepositoryProvider, preferenceRepositoryProvider, boundaryRepositoryProvider, userRepositoryProvider, settingsRepositoryProvider, inviteRepositoryProvider, appPreferencesProvider);
            // TagSettingsViewModel is built by FiveDependencyViewModelFactory.
            this.tagSettingsViewModelProvider = com.valsaro.syncuptag.viewmodel.FiveDependencyViewModelFactory.create(applicationProvider, tagRepositoryProvider, boundaryRepositoryProvider, userRepositoryProvider, appPreferencesProvider);
            this.alertLevelViewModelProvider = com.valsaro.syncuptag.viewmodel.AlertLevelViewModel_Factory.create(applicationProvider);
            // GeofenceViewModel is built by ApplicationFourDependencyViewModelFactory from the
            // geofence and tracker repositories and the preferences.
            this.geofenceViewModelProvider = com.valsaro.syncuptag.viewmodel.ApplicationFourDependencyViewModelFactory.create(applicationProvider, boundaryRepositoryProvider, tagRepositoryProvider, appPreferencesProvider);
            this.tagSelectionViewModelProvider = com.valsaro.syncuptag.viewmodel.TagSelectionViewModel_Factory.create(applicationProvider);
            this.tagTypeViewModelProvider = com.valsaro.syncuptag.viewmodel.TagTypeViewModel_Factory.create(applicationProvider);
            this.deviceSetupViewModelProvider = com.valsaro.syncuptag.viewmodel.DeviceSetupViewModel_Factory.create(applicationProvider);
            this.presetTagTypeViewModelProvider = com.valsaro.syncuptag.viewmodel.PresetTagTypeViewModel_Factory.create(applicationProvider);
            this.cameraPermissionViewModelProvider = com.valsaro.syncuptag.viewmodel.CameraPermissionViewModel_Factory.create(applicationProvider);
            this.flagViewModelProvider = com.valsaro.syncuptag.viewmodel.FlagViewModel_Factory.create(applicationProvider);
            this.notificationToggleViewModelProvider = com.valsaro.syncuptag.viewmodel.NotificationToggleViewModel_Factory.create(applicationProvider, userRepositoryProvider);
            this.lightSensorViewModelProvider = com.valsaro.syncuptag.viewmodel.LightSensorViewModel_Factory.create(applicationProvider, appPreferencesProvider, userRepositoryProvider);
            this.pushNotificationViewModelProvider = com.valsaro.syncuptag.viewmodel.PushNotificationViewModel_Factory.create(applicationProvider, userRepositoryProvider);
            // LightSensorSettingsViewModel is built by LightSensorSettingsViewModelFactory from
            // the tracker and user repositories.
            this.lightSensorSettingsViewModelProvider = com.valsaro.syncuptag.viewmodel.LightSensorSettingsViewModelFactory.create(applicationProvider, tagRepositoryProvider, userRepositoryProvider);
            this.inviteSetupViewModelProvider = com.valsaro.syncuptag.viewmodel.InviteSetupViewModel_Factory.create(applicationProvider, userRepositoryProvider, tagRepositoryProvider, inviteRepositoryProvider);
            this.accountViewModelProvider = com.valsaro.syncuptag.viewmodel.AccountViewModel_Factory.create(applicationProvider, userRepositoryProvider);
            this.trackerSetupViewModelProvider = com.valsaro.syncuptag.viewmodel.TrackerSetupViewModel_Factory.create(applicationProvider, userRepositoryProvider, tagRepositoryProvider, inviteRepositoryProvider);
            this.fcmRegistrationViewModelProvider = com.valsaro.syncuptag.viewmodel.FcmRegistrationViewModel_Factory.create(applicationProvider, userRepositoryProvider);
            // OnboardingViewModel reads the tracker and user repositories and the preferences.
            this.onboardingViewModelProvider = com.valsaro.syncuptag.viewmodel.OnboardingViewModel_Factory.create(applicationProvider, tagRepositoryProvider, userRepositoryProvider, appPreferencesProvider);
            // LoadingViewModel is the one view model here that receives the cached OkHttpClient
            // provider.
            this.loadingViewModelProvider = com.valsaro.syncuptag.viewmodel.ApplicationClientViewModelFactory.create(applicationProvider, okHttpClientProvider);
            this.networkStatusViewModelProvider = com.valsaro.syncuptag.viewmodel.NetworkStatusViewModel_Factory.create(applicationProvider);
            this.eventViewModelProvider = com.valsaro.syncuptag.viewmodel.EventViewModel_Factory.create(applicationProvider);
            // FaqViewModel is built by ApplicationViewModelFactory with only the application.
            this.faqViewModelProvider = com.valsaro.syncuptag.viewmodel.ApplicationViewModelFactory.create(applicationProvider);
            this.nameViewModelProvider = com.valsaro.syncuptag.viewmodel.NameViewModel_Factory.create(applicationProvider);
            // LocationHistoryViewModel receives the unscoped geocoderHelperProvider alongside the
            // cached history, tracker and geofence repositories.
            this.locationHistoryViewModelProvider = com.valsaro.syncuptag.viewmodel.LocationHistoryViewModelFactory.create(applicationProvider, appPreferencesProvider, locationHistoryRepositoryProvider, tagRepositoryProvider, boundaryRepositoryProvider, geocoderHelperProvider);
            // The item view model receives the preferences and the unscoped geocoder provider.
            this.locationHistoryItemViewModelProvider = com.valsaro.syncuptag.viewmodel.LocationHistoryItemViewModelFactory.create(applicationProvider, appPreferencesProvider, geocoderHelperProvider);
            // VirtualBoundaryViewModel reads the geofence and tracker repositories and the
            // geocoder provider.
            this.virtualBoundaryViewModelProvider = com.valsaro.syncuptag.viewmodel.VirtualBoundaryViewModelFactory.create(applicationProvider, boundaryRepositoryProvider, tagRepositoryProvider, geocoderHelperProvider);
            this.virtualBoundaryEditViewModelProvider = com.valsaro.syncuptag.viewmodel.VirtualBoundaryEditViewModelFactory.create(applicationProvider);
            this.virtualBoundaryCreateViewModelProvider = com.valsaro.syncuptag.viewmodel.VirtualBoundaryCreateViewModel_Factory.create(applicationProvider);
            this.vbAdjustViewModelProvider = com.valsaro.syncuptag.viewmodel.VbAdjustViewModel_Factory.create(applicationProvider);
            this.tagUpdateViewModelProvider = com.valsaro.syncuptag.viewmodel.TagUpdateViewModel_Factory.create(applicationProvider, tagRepositoryProvider);
            this.virtualBoundaryConfirmDetailsViewModelProvider = com.valsaro.syncuptag.viewmodel.VirtualBoundaryConfirmDetailsViewModel_Factory.create(applicationProvider);
            // SharingStatusViewModel is built by ApplicationSingleDependencyViewModelFactory with
            // the preferences.
            this.sharingStatusViewModelProvider = com.valsaro.syncuptag.viewmodel.ApplicationSingleDependencyViewModelFactory.create(applicationProvider, appPreferencesProvider);
            this.lufAdvanceSettingsViewModelProvider = com.valsaro.syncuptag.viewmodel.LUFAdvanceSettingsViewModel_Factory.create(applicationProvider);
            this.deviceDetailViewModelProvider = com.valsaro.syncuptag.viewmodel.DeviceDetailViewModel_Factory.create(applicationProvider);
            // InviteViewModel is built by ApplicationVirtualViewModelFactory with the tracker
            // repository.
            this.inviteViewModelProvider = com.valsaro.syncuptag.viewmodel.ApplicationVirtualViewModelFactory.create(applicationProvider, tagRepositoryProvider);
            this.tagDetailViewModelProvider = com.valsaro.syncuptag.viewmodel.TagDetailViewModel_Factory.create(applicationProvider);
            this.codeEntryViewModelProvider = com.valsaro.syncuptag.viewmodel.CodeEntryViewModel_Factory.create(applicationProvider);
            this.redeemInviteViewModelProvider = com.valsaro.syncuptag.viewmodel.RedeemInviteViewModel_Factory.create(applicationProvider, inviteRepositoryProvider, userRepositoryProvider, appPreferencesProvider);
            // UserProfileViewModel is built by ApplicationTwoDependencyViewModelFactory from the
            // user repository and preferences.
            this.userProfileViewModelProvider = com.valsaro.syncuptag.viewmodel.ApplicationTwoDependencyViewModelFactory.create(applicationProvider, userRepositoryProvider, appPreferencesProvider);
            this.preferenceViewModelProvider = com.valsaro.syncuptag.viewmodel.PreferenceViewModel_Factory.create(applicationProvider, userRepositoryProvider, appPreferencesProvider);
            // MotionAlertViewModel receives locationProvider, the unscoped TrackerDetailMapper
            // factory.
            this.motionAlertViewModelProvider = com.valsaro.syncuptag.viewmodel.MotionAlertViewModel_Factory.create(applicationProvider, tagRepositoryProvider, locationProvider);
            // TemperatureSettingsViewModel is built by ApplicationThreeDependencyViewModelFactory.
            this.temperatureSettingsViewModelProvider = com.valsaro.syncuptag.viewmodel.ApplicationThreeDependencyViewModelFactory.create(applicationProvider, tagRepositoryProvider, appPreferencesProvider);
            // ToggleViewModel is built by TwoDependencyViewModel_Factory with the tracker
            // repository.
            this.toggleViewModelProvider = com.valsaro.syncuptag.viewmodel.TwoDependencyViewModel_Factory.create(applicationProvider, tagRepositoryProvider);
            this.privacyViewModelProvider = com.valsaro.syncuptag.viewmodel.PrivacyViewModel_Factory.create(applicationProvider, tagRepositoryProvider, userRepositoryProvider, appPreferencesProvider);
            this.invitationViewModelProvider = com.valsaro.syncuptag.viewmodel.InvitationViewModel_Factory.create(applicationProvider);
            // InviteRedemptionViewModel is built by FourDependencyViewModelFactory from the
            // sharing and user repositories and the preferences.
            this.inviteRedemptionViewModelProvider = com.valsaro.syncuptag.viewmodel.FourDependencyViewModelFactory.create(applicationProvider, inviteRepositoryProvider, userRepositoryProvider, appPreferencesProvider);
            this.deviceSharingViewModelProvider = com.valsaro.syncuptag.viewmodel.DeviceSharingViewModel_Factory.create(applicationProvider, inviteRepositoryProvider);
            this.termsRegistrationViewModelProvider = com.valsaro.syncuptag.viewmodel.TermsRegistrationViewModel_Factory.create(applicationProvider, userRepositoryProvider);
            this.birthDateViewModelProvider = com.valsaro.syncuptag.viewmodel.BirthDateViewModel_Factory.create(applicationProvider, userRepositoryProvider);
            this.deviceActionViewModelProvider = com.valsaro.syncuptag.viewmodel.DeviceActionViewModel_Factory.create(applicationProvider);
            this.tagActivationViewModelProvider = com.valsaro.syncuptag.viewmodel.TagActivationViewModel_Factory.create(applicationProvider, tagRepositoryProvider);
            this.tagInfoViewModelProvider = com.valsaro.syncuptag.viewmodel.TagInfoViewModel_Factory.create(applicationProvider);
            this.tagShareViewModelProvider = com.valsaro.syncuptag.viewmodel.TagShareViewModel_Factory.create(applicationProvider, appPreferencesProvider, inviteRepositoryProvider);
            this.locationPermissionViewModelProvider = com.valsaro.syncuptag.viewmodel.LocationPermissionViewModel_Factory.create(applicationProvider, userRepositoryProvider);
            this.addDeviceViewModelProvider = com.valsaro.syncuptag.viewmodel.AddDeviceViewModel_Factory.create(applicationProvider, tagRepositoryProvider, userRepositoryProvider);
            this.inviteCodeViewModelProvider = com.valsaro.syncuptag.viewmodel.InviteCodeViewModel_Factory.create(applicationProvider, inviteRepositoryProvider, userRepositoryProvider, appPreferencesProvider);
            this.inviteListViewModelProvider = com.valsaro.syncuptag.viewmodel.InviteListViewModel_Factory.create(applicationProvider, inviteRepositoryProvider, tagRepositoryProvider);
            this.guestAgeConfirmationViewModelProvider = com.valsaro.syncuptag.viewmodel.GuestAgeConfirmationViewModel_Factory.create(applicationProvider);
            // TagDetailsDialogViewModel is built by ApplicationVirtualBoundaryViewModelFactory
            // from the tracker repository and preferences.
            this.tagDetailsDialogViewModelProvider = com.valsaro.syncuptag.viewmodel.ApplicationVirtualBoundaryViewModelFactory.create(applicationProvider, tagRepositoryProvider, appPreferencesProvider);
            this.activationSuccessViewModelProvider = com.valsaro.syncuptag.viewmodel.ActivationSuccessViewModel_Factory.create(applicationProvider, userRepositoryProvider);
            this.deviceSettingViewModelProvider = com.valsaro.syncuptag.viewmodel.DeviceSettingViewModel_Factory.create(applicationProvider, tagRepositoryProvider, userRepositoryProvider);
            // TagOnboardingViewModel also takes the unscoped TrackerDetailMapper provider.
            this.tagOnboardingViewModelProvider = com.valsaro.syncuptag.viewmodel.TagOnboardingViewModel_Factory.create(applicationProvider, tagRepositoryProvider, boundaryRepositoryProvider, locationProvider, appPreferencesProvider);
            // NoInternetViewModel is built by ApplicationRepositoryViewModelFactory with the user
            // repository.
            this.noInternetViewModelProvider = com.valsaro.syncuptag.viewmodel.ApplicationRepositoryViewModelFactory.create(applicationProvider, userRepositoryProvider);
            this.valueViewModelProvider = com.valsaro.syncuptag.viewmodel.ValueViewModel_Factory.create(applicationProvider);
            this.simpleStateViewModelProvider = com.valsaro.syncuptag.viewmodel.SimpleStateViewModel_Factory.create(applicationProvider);
            // The carousel view models come from the carousel package and need only the
            // application.
            this.carouselListViewModelProvider = carousel.CarouselListViewModel_Factory.create(applicationProvider);
            this.carouselViewModelProvider = carousel.CarouselViewModel_Factory.create(applicationProvider);
            // trackerListViewModelProvider is passed in as a dependency, so it has to be assigned
            // earlier in this method, as it is.
            this.notificationViewModelProvider = com.valsaro.syncuptag.viewmodel.NotificationViewModel_Factory.create(applicationProvider, settingsRepositoryProvider, trackerListViewModelProvider, tagRepositoryProvider);
            this.moreViewModelProvider = com.valsaro.syncuptag.viewmodel.MoreViewModel_Factory.create(applicationProvider, userRepositoryProvider, tagRepositoryProvider);
            // The ViewModelFactory is cached and built over this class-keyed map; each key's
            // provider creates a new view model per get(). The number given to builder only
            // presizes the map. The final DownloadTLifeViewModel entry is a constructor reference,
            // so it needs no dependencies.
            this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactoryFactory.create(this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(77)
                    .put(com.valsaro.syncuptag.viewmodel.SharedViewModel.class, (Provider) sharedViewModelProvider)
                    .put(com.valsaro.syncuptag.viewmodel.ResultViewModel.class, (Provider) resultViewModelProvider)
                    .put(com.valsaro.syncuptag.viewmodel.TrackerListViewModel.class, (Provider) trackerListViewModelProvider)
                    .put(com.valsaro.syncuptag.viewmodel.SettingsViewModel.class, (Provider) settingsViewModelProvider)
                    .put(com.valsaro.syncuptag.viewmodel.TermsViewModel.class, (Provider) termsViewModelProvider)
                    .put(com.valsaro.syncuptag.viewmodel.SignalViewModel.class, (Provider) signalViewModelProvider)
                    .put(com.valsaro.syncuptag.viewmodel.DeviceEntryViewModel.class, (Provider) deviceEntryViewModelProvider)
                    .put(com.valsaro.syncuptag.viewmodel.TagListViewModel.class, (Provider) tagListViewModelProvider)
                    .put(com.valsaro.syncuptag.viewmodel.TagSettingsViewModel.class, (Provider) tagSettingsViewModelProvider)
                    .put(com.valsaro.syncuptag.viewmodel.AlertLevelViewModel.class, (Provider) alertLevelViewModelProvider)
                    .put(com.valsaro.syncuptag.viewmodel.GeofenceViewModel.class, (Provider) geofenceViewModelProvider)
                    .put(com.valsaro.syncuptag.viewmodel.TagSelectionViewModel.class, (Provider) tagSelectionViewModelProvider)
                    .put(com.valsaro.syncuptag.viewmodel.TagTypeViewModel.class, (Provider) tagTypeViewModelProvider)
                    .put(com.valsaro.syncuptag.viewmodel.DeviceSetupViewModel.class, (Provider) deviceSetupViewModelProvider)
                    .put(com.valsaro.syncuptag.viewmodel.PresetTagTypeViewModel.class, (Provider) presetTagTypeViewModelProvider)
                    .put(com.valsaro.syncuptag.viewmodel.CameraPermissionViewModel.class, (Provider) cameraPermissionViewModelProvider)
                    .put(com.valsaro.syncuptag.viewmodel.FlagViewModel.class, (Provider) flagViewModelProvider)
                    .put(com.valsaro.syncuptag.viewmodel.NotificationToggleViewModel.class, (Provider) notificationToggleViewModelProvider)
                    .put(com.valsaro.syncuptag.viewmodel.LightSensorViewModel.class, (Provider) lightSensorViewModelProvider)
                    .put(com.valsaro.syncuptag.viewmodel.PushNotificationViewModel.class, (Provider) pushNotificationViewModelProvider)
                    .put(com.valsaro.syncuptag.viewmodel.LightSensorSettingsViewModel.class, (Provider) lightSensorSettingsViewModelProvider)
                    .put(com.valsaro.syncuptag.viewmodel.InviteSetupViewModel.class, (Provider) inviteSetupViewModelProvider)
                    .put(com.valsaro.syncuptag.viewmodel.AccountViewModel.class, (Provider) accountViewModelProvider)
                    .put(com.valsaro.syncuptag.viewmodel.TrackerSetupViewModel.class, (Provider) trackerSetupViewModelProvider)
                    .put(com.valsaro.syncuptag.viewmodel.FcmRegistrationViewModel.class, (Provider) fcmRegistrationViewModelProvider)
                    .put(com.valsaro.syncuptag.viewmodel.OnboardingViewModel.class, (Provider) onboardingViewModelProvider)
                    .put(com.valsaro.syncuptag.viewmodel.LoadingViewModel.class, (Provider) loadingViewModelProvider)
                    .put(com.valsaro.syncuptag.viewmodel.NetworkStatusViewModel.class, (Provider) networkStatusViewModelProvider)
                    .put(com.valsaro.syncuptag.viewmodel.EventViewModel.class, (Provider) eventViewModelProvider)
                    .put(com.valsaro.syncuptag.viewmodel.FaqViewModel.class, (Provider) faqViewModelProvider)
                    .put(com.valsaro.syncuptag.viewmodel.NameViewModel.class, (Provider) nameViewModelProvider)
                    .put(com.valsaro.syncuptag.viewmodel.LocationHistoryViewModel.class, (Provider) locationHistoryViewModelProvider)
                    .put(com.valsaro.syncuptag.viewmodel.LocationHistoryItemViewModel.class, (Provider) locationHistoryItemViewModelProvider)
                    .put(com.valsaro.syncuptag.viewmodel.VirtualBoundaryViewModel.class, (Provider) virtualBoundaryViewModelProvider)
                    .put(com.valsaro.syncuptag.viewmodel.VirtualBoundaryEditViewModel.class, (Provider) virtualBoundaryEditViewModelProvider)
                    .put(com.valsaro.syncuptag.viewmodel.VirtualBoundaryCreateViewModel.class, (Provider) virtualBoundaryCreateViewModelProvider)
                    .put(com.valsaro.syncuptag.viewmodel.VbAdjustViewModel.class, (Provider) vbAdjustViewModelProvider)
                    .put(com.valsaro.syncuptag.viewmodel.TagUpdateViewModel.class, (Provider) tagUpdateViewModelProvider)
                    .put(com.valsaro.syncuptag.viewmodel.VirtualBoundaryConfirmDetailsViewModel.class, (Provider) virtualBoundaryConfirmDetailsViewModelProvider)
                    .put(com.valsaro.syncuptag.viewmodel.SharingStatusViewModel.class, (Provider) sharingStatusViewModelProvider)
                    .put(com.valsaro.syncuptag.viewmodel.LUFAdvanceSettingsViewModel.class, (Provider) lufAdvanceSettingsViewModelProvider)
                    .put(com.valsaro.syncuptag.viewmodel.DeviceDetailViewModel.class, (Provider) deviceDetailViewModelProvider)
                    .put(com.valsaro.syncuptag.viewmodel.InviteViewModel.class, (Provider) inviteViewModelProvider)
                    .put(com.valsaro.syncuptag.viewmodel.TagDetailViewModel.class, (Provider) tagDetailViewModelProvider)
                    .put(com.valsaro.syncuptag.viewmodel.CodeEntryViewModel.class, (Provider) codeEntryViewModelProvider)
                    .put(com.valsaro.syncuptag.viewmodel.RedeemInviteViewModel.class, (Provider) redeemInviteViewModelProvider)
                    .put(com.valsaro.syncuptag.viewmodel.UserProfileViewModel.class, (Provider) userProfileViewModelProvider)
                    .put(com.valsaro.syncuptag.viewmodel.PreferenceViewModel.class, (Provider) preferenceViewModelProvider)
                    .put(com.valsaro.syncuptag.viewmodel.MotionAlertViewModel.class, (Provider) motionAlertViewModelProvider)
                    .put(com.valsaro.syncuptag.viewmodel.TemperatureSettingsViewModel.class, (Provider) temperatureSettingsViewModelProvider)
                    .put(com.valsaro.syncuptag.viewmodel.ToggleViewModel.class, (Provider) toggleViewModelProvider)
                    .put(com.valsaro.syncuptag.viewmodel.PrivacyViewModel.class, (Provider) privacyViewModelProvider)
                    .put(com.valsaro.syncuptag.viewmodel.InvitationViewModel.class, (Provider) invitationViewModelProvider)
                    .put(com.valsaro.syncuptag.viewmodel.InviteRedemptionViewModel.class, (Provider) inviteRedemptionViewModelProvider)
                    .put(com.valsaro.syncuptag.viewmodel.DeviceSharingViewModel.class, (Provider) deviceSharingViewModelProvider)
                    .put(com.valsaro.syncuptag.viewmodel.TermsRegistrationViewModel.class, (Provider) termsRegistrationViewModelProvider)
                    .put(com.valsaro.syncuptag.viewmodel.BirthDateViewModel.class, (Provider) birthDateViewModelProvider)
                    .put(com.valsaro.syncuptag.viewmodel.DeviceActionViewModel.class, (Provider) deviceActionViewModelProvider)
                    .put(com.valsaro.syncuptag.viewmodel.TagActivationViewModel.class, (Provider) tagActivationViewModelProvider)
                    .put(com.valsaro.syncuptag.viewmodel.TagInfoViewModel.class, (Provider) tagInfoViewModelProvider)
                    .put(com.valsaro.syncuptag.viewmodel.TagShareViewModel.class, (Provider) tagShareViewModelProvider)
                    .put(com.valsaro.syncuptag.viewmodel.LocationPermissionViewModel.class, (Provider) locationPermissionViewModelProvider)
                    .put(com.valsaro.syncuptag.viewmodel.AddDeviceViewModel.class, (Provider) addDeviceViewModelProvider)
                    .put(com.valsaro.syncuptag.viewmodel.InviteCodeViewModel.class, (Provider) inviteCodeViewModelProvider)
                    .put(com.valsaro.syncuptag.viewmodel.InviteListViewModel.class, (Provider) inviteListViewModelProvider)
                    .put(com.valsaro.syncuptag.viewmodel.GuestAgeConfirmationViewModel.class, (Provider) guestAgeConfirmationViewModelProvider)
                    .put(com.valsaro.syncuptag.viewmodel.TagDetailsDialogViewModel.class, (Provider) tagDetailsDialogViewModelProvider)
                    .put(com.valsaro.syncuptag.viewmodel.ActivationSuccessViewModel.class, (Provider) activationSuccessViewModelProvider)
                    .put(com.valsaro.syncuptag.viewmodel.DeviceSettingViewModel.class, (Provider) deviceSettingViewModelProvider)
                    .put(com.valsaro.syncuptag.viewmodel.TagOnboardingViewModel.class, (Provider) tagOnboardingViewModelProvider)
                    .put(com.valsaro.syncuptag.viewmodel.NoInternetViewModel.class, (Provider) noInternetViewModelProvider)
                    .put(com.valsaro.syncuptag.viewmodel.ValueViewModel.class, (Provider) valueViewModelProvider)
                    .put(com.valsaro.syncuptag.viewmodel.SimpleStateViewModel.class, (Provider) simpleStateViewModelProvider)
                    .put(carousel.CarouselListViewModel.class, (Provider) carouselListViewModelProvider)
                    .put(carousel.CarouselViewModel.class, (Provider) carouselViewModelProvider)
                    .put(com.valsaro.syncuptag.viewmodel.NotificationViewModel.class, (Provider) notificationViewModelProvider)
                    .put(com.valsaro.syncuptag.viewmodel.MoreViewModel.class, (Provider) moreViewModelProvider)
                    .put(com.valsaro.syncuptag.viewmodel.DownloadTLifeViewModel.class, (Provider) (Provider<com.valsaro.syncuptag.viewmodel.DownloadTLifeViewModel>) com.valsaro.syncuptag.viewmodel.DownloadTLifeViewModel::new).build()));
        }

        /**
         * Sets the application's members in this order: analytics, logger, build settings and the
         * dispatcher that routes every other injection.
         */
        private MainApplication injectMainApplication(final MainApplication mainApplication) {
            // The cached AnalyticsTracker, the same one every screen receives.
            MainApplication_MembersInjector.injectAnalytics(mainApplication, analyticsSdkProvider.get());
            // A new SyncUpLogger, separate from the one each DisplayLogsActivity gets.
            MainApplication_MembersInjector.injectSyncUpLogger(mainApplication, createLoggerComponent());
            // The cached LoginSettings, the first binding created in initialize.
            MainApplication_MembersInjector.injectBuildConfig(mainApplication, sdkClientProvider.get());
            // A new dispatcher over a freshly built class map; later injections of activities,
            // fragments and the Firebase service go through it.
            MainApplication_MembersInjector.injectAndroidInjector(mainApplication, dispatchingAndroidInjectorOfObject());
            return mainApplication;
        }

    // Injector factories keyed by the Android class they inject.
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorProviders() {
      // Rebuilt on every call. ImmutableMap.Builder.build() throws IllegalArgumentException if a
      // class is put twice, and the expected-size value only presizes the builder. Only provider
      // objects are stored, so no subcomponent factory exists until a lookup calls get().
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(112).put(LoginActivity.class, (Provider) loginActivityInjector).put(MainActivity.class, (Provider) mainActivityInjector).put(BaseActivity.class, (Provider) baseActivityInjector).put(ErrorTagActivity.class, (Provider) errorTagActivityInjector).put(NoInternetActivity.class, (Provider) noInternetActivityInjector).put(CreateVirtualBoundaryActivity.class, (Provider) createVirtualBoundaryActivityInjector).put(EditVirtualBoundaryActivity.class, (Provider) editVirtualBoundaryActivityInjector).put(LocationHistoryActivity.class, (Provider) locationHistoryActivityInjector).put(SyncUPCarouselActivity.class, (Provider) syncUpCarouselActivityInjector).put(SplashFragment.class, (Provider) splashFragmentInjector).put(WelcomeScreenFragment.class, (Provider) welcomeScreenFragmentInjector).put(LocationPermissionFragment.class, (Provider) locationPermissionFragmentInjector).put(PushNotificationPermissionFragment.class, (Provider) pushNotificationPermissionFragmentInjector).put(AddDeviceFragment.class, (Provider) addDeviceFragmentInjector).put(OnBoardingTabFragment.class, (Provider) onBoardingTabFragmentInjector).put(TourAnimationFragment.class, (Provider) tourAnimationFragmentInjector).put(MapsFragment.class, (Provider) mapsFragmentInjector).put(ScanFragment.class, (Provider) scanFragmentInjector).put(InviteCodeScanFragment.class, (Provider) inviteCodeScanFragmentInjector).put(InviteCodeErrorFragment.class, (Provider) inviteCodeErrorFragmentInjector).put(DeviceSharingErrorFragment.class, (Provider) deviceSharingErrorFragmentInjector).put(DeviceSharingWithErrorFragment.class, (Provider) deviceSharingWithErrorFragmentInjector).put(LightSensorErrorFragment.class, (Provider) lightSensorErrorFragmentInjector).put(ManualEntryFragment.class, (Provider) manualEntryFragmentInjector).put(TagActivationFragment.class, (Provider) tagActivationFragmentInjector).put(MoreFragment.class, (Provider) moreFragmentInjector).put(InternetErrorFragment.class, (Provider) internetErrorFragmentInjector).put(ImeiOnboardingErrorFragment.class, (Provider) imeiOnboardingErrorFragmentInjector).put(AccountErrorFragment.class, (Provider) accountErrorFragmentInjector).put(MapViewSelectionDialogFragment.class, (Provider) mapViewSelectionDialogFragmentInjector).put(TagListFragment.class, (Provider) tagListFragmentInjector).put(SafeZoneFragment.class, (Provider) safeZoneFragmentInjector).put(TagDetailsDialogFragment.class, (Provider) tagDetailsDialogFragmentInjector).put(PresetTagTypeFragment.class, (Provider) presetTagTypeFragmentInjector).put(PresetTagTypeFragmentBanner.class, (Provider) presetTagTypeFragmentBannerInjector).put(PresetTagTypeSettingsFragment.class, (Provider) presetTagTypeSettingsFragmentInjector).put(EditGeoFenceFragment.class, (Provider) editGeoFenceFragmentInjector).put(DeviceProfileFragment.class, (Provider) deviceProfileFragmentInjector).put(NotificationFragment.class, (Provider) notificationFragmentInjector).put(CreateGeoFenceFragment.class, (Provider) createGeoFenceFragmentInjector).put(CreateVbConfirmDetailsFragment.class, (Provider) createVbConfirmDetailsFragmentInjector).put(CreateVbConfirmHistoryDetailsFragment.class, (Provider) createVbConfirmHistoryDetailsFragmentInjector).put(PersonalizeIconFragment.class, (Provider) personalizeIconFragmentInjector).put(EditProfileIconDialogFragment.class, (Provider) editProfileIconDialogFragmentInjector).put(DeviceSettingFragment.class, (Provider) deviceSettingFragmentInjector).put(EditPhotoFragment.class, (Provider) editPhotoFragmentInjector).put(CameraPermissionDeniedFragment.class, (Provider) cameraPermissionDeniedFragmentInjector).put(SettingsBioLoginFragment.class, (Provider) settingsBioLoginFragmentInjector).put(NotificationSettingsFragment.class, (Provider) notificationSettingsFragmentInjector).put(LowBatterySettingsFragment.class, (Provider) lowBatterySettingsFragmentInjector).put(LightSensorSettingsFragment.class, (Provider) lightSensorSettingsFragmentInjector).put(DeviceOfflineSettingsFragment.class, (Provider) deviceOfflineSettingsFragmentInjector).put(WebViewFragment.class, (Provider) webViewFragmentInjector).put(AboutFragment.class, (Provider) aboutFragmentInjector).put(LogoutDialogFragment.class, (Provider) logoutDialogFragmentInjector).put(LoginFragment.class, (Provider) loginFragmentInjector).put(TermsFragment.class, (Provider) termsFragmentInjector).put(TermsErrorFragment.class, (Provider) termsErrorFragmentInjector).put(TrackerMapFragment.class, (Provider) trackerMapFragmentInjector).put(EditAddressDetailsFragment.class, (Provider) editAddressDetailsFragmentInjector).put(VbAdjustFragment.class, (Provider) vbAdjustFragmentInjector).put(VbDetailsFragment.class, (Provider) vbDetailsFragmentInjector).put(LocationHistoryFragment.class, (Provider) locationHistoryFragmentInjector).put(LightSensorInfoPadFragment.class, (Provider) lightSensorInfoPadFragmentInjector).put(LocationHistoryInfoPadFragment.class, (Provider) locationHistoryInfoPadFragmentInjector).put(LocationHistoryItemFragment.class, (Provider) locationHistoryItemFragmentInjector).put(DeviceSetupModeFragment.class, (Provider) deviceSetupModeFragmentInjector).put(LUFAdvanceSettingsFragment.class, (Provider) lufAdvanceSettingsFragmentInjector).put(CustomerSupportFragment.class, (Provider) customerSupportFragmentInjector).put(SprintUserScreenFragment.class, (Provider) sprintUserScreenFragmentInjector).put(ShareTagFragment.class, (Provider) shareTagFragmentInjector).put(ShareTagInfoPadFragment.class, (Provider) shareTagInfoPadFragmentInjector).put(ShareNamingCodeFragment.class, (Provider) shareNamingCodeFragmentInjector).put(ShareTrackerStepThreeFragment.class, (Provider) shareTrackerStepThreeFragmentInjector).put(SecondaryUserManualEntryFragment.class, (Provider) secondaryUserManualEntryFragmentInjector).put(InviteCodeOnBoardingTabFragment.class, (Provider) inviteCodeOnBoardingTabFragmentInjector).put(DeviceSharingFragment.class, (Provider) deviceSharingFragmentInjector).put(AccountSettingFragment.class, (Provider) accountSettingFragmentInjector).put(MotionAlertFragment.class, (Provider) motionAlertFragmentInjector).put(DeviceSharingWithFragment.class, (Provider) deviceSharingWithFragmentInjector).put(SyncUPCarouselFragment.class, (Provider) syncUpCarouselFragmentInjector).put(ProductCarouselFragment.class, (Provider) productCarouselFragmentInjector).put(AppUpdateDialogFragment.class, (Provider) appUpdateDialogFragmentInjector).put(LocationPermissionDialogFragment.class, (Provider) locationPermissionDialogFragmentInjector).put(TemperatureSettingsFragment.class, (Provider) temperatureSettingsFragmentInjector).put(TemperatureAnimationFragment.class, (Provider) temperatureAnimationFragmentInjector).put(AboutSOSFragment.class, (Provider) aboutSOSFragmentInjector).put(AboutGuestSharingFragment.class, (Provider) aboutGuestSharingFragmentInjector).put(AboutLightSensorFragment.class, (Provider) aboutLightSensorFragmentInjector).put(AboutLocationHistoryFragment.class, (Provider) aboutLocationHistoryFragmentInjector).put(AboutMotionAlertFragment.class, (Provider) aboutMotionAlertFragmentInjector).put(AboutTrackingModeFragment.class, (Provider) aboutTrackingModeFragmentInjector).put(ShakeToReportSettingsFragment.class, (Provider) shakeToReportSettingsFragmentInjector).put(RequestPermissionFragment.class, (Provider) requestPermissionFragmentInjector).put(ShareInviteCodeResendFragment.class, (Provider) shareInviteCodeResendFragmentInjector).put(ExtendedBatteryLifeInfoCardFragment.class, (Provider) extendedBatteryLifeInfoCardFragmentInjector).put(GuestAgeConfirmationFragment.class, (Provider) guestAgeConfirmationFragmentInjector).put(AgeGateRangeFragment.class, (Provider) ageGateRangeFragmentInjector).put(AgeRangeValidationFragment.class, (Provider) ageRangeValidationFragmentInjector).put(EditTrackerSharingFragment.class, (Provider) editTrackerSharingFragmentInjector).put(ShareTrackerWithNameFragment.class, (Provider) shareTrackerWithNameFragmentInjector).put(AgeGateSelectionFragment.class, (Provider) ageGateSelectionFragmentInjector).put(InviteThroughEmailFragment.class, (Provider) inviteThroughEmailFragmentInjector).put(EnterAgeFragment.class, (Provider) enterAgeFragmentInjector).put(DeclineDOBFragment.class, (Provider) declineDOBFragmentInjector).put(CreateInviteSuccessFragment.class, (Provider) createInviteSuccessFragmentInjector).put(TermsForCoppaFragment.class, (Provider) termsForCoppaFragmentInjector).put(InviteInquiryFragment.class, (Provider) inviteInquiryFragmentInjector).put(NoInviteFragment.class, (Provider) noInviteFragmentInjector).put(AgeGateScreenFragment.class, (Provider) ageGateScreenFragmentInjector).put(DisplayLogsActivity.class, (Provider) displayLogsActivityInjector).put(com.valsaro.syncuptag.activity.DownloadTLifeActivity.class, (Provider) downloadTLifeActivityInjector).put(FirebaseReceiverService.class, (Provider) firebaseReceiverServiceInjector).build();
    }

    /**
     * Builds a new logger on each call from the current values of loggerDaoProvider and context.
     * The method keeps no reference to the logger, so nothing is reused between calls.
     */
    private SyncUpLogger createLoggerComponent() {
      // The DAO is passed before the context, the order of SyncUpLogger's two-argument constructor.
      return new SyncUpLogger(loggerDaoProvider.get(), context.get());
    }

    /**
     * Fills the application. The dispatcher it stores is what routes every other object listed in
     * injectorProviders().
     */
    @Override
    public void inject(MainApplication app) {
      injectMainApplication(app);
    }
  }
}
