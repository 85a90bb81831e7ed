package app.di;

import androidx.lifecycle.ViewModelProvider;
import com.pelvimex.sync_up_analytics_sdk.AnalyticsTracker;
import com.pelvimex.sync_up_logger_sdk.DisplayLogsActivitySubcomponent;
import com.pelvimex.sync_up_logger_sdk.activities.DisplayLogsActivity;
import com.pelvimex.sync_up_ui_sdk.activity.SyncUPCarouselActivity;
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
import com.valsaro.syncuptag.fragment.AboutFragment;
import com.valsaro.syncuptag.fragment.AboutGuestSharingFragment;
import com.valsaro.syncuptag.fragment.AboutLightSensorFragment;
import com.valsaro.syncuptag.fragment.AboutLocationHistoryFragment;
import com.valsaro.syncuptag.fragment.AboutMotionAlertFragment;
import com.valsaro.syncuptag.fragment.AboutSOSFragment;
import com.valsaro.syncuptag.fragment.AboutTrackingModeFragment;
import com.valsaro.syncuptag.fragment.AgeGateRangeFragment;
import com.valsaro.syncuptag.fragment.AgeGateScreenFragment;
import com.valsaro.syncuptag.fragment.AgeGateSelectionFragment;
import com.valsaro.syncuptag.fragment.AgeRangeValidationFragment;
import com.valsaro.syncuptag.fragment.AppUpdateDialogFragment;
import com.valsaro.syncuptag.fragment.BaseFragment_MembersInjector;
import com.valsaro.syncuptag.fragment.CreateGeoFenceFragment;
import com.valsaro.syncuptag.fragment.CreateInviteSuccessFragment;
import com.valsaro.syncuptag.fragment.DeclineDOBFragment;
import com.valsaro.syncuptag.fragment.EditTrackerSharingFragment;
import com.valsaro.syncuptag.fragment.EnterAgeFragment;
import com.valsaro.syncuptag.fragment.ExtendedBatteryLifeInfoCardFragment;
import com.valsaro.syncuptag.fragment.GuestAgeConfirmationFragment;
import com.valsaro.syncuptag.fragment.InviteInquiryFragment;
import com.valsaro.syncuptag.fragment.InviteThroughEmailFragment;
import com.valsaro.syncuptag.fragment.NoInviteFragment;
import com.valsaro.syncuptag.fragment.RequestPermissionFragment;
import com.valsaro.syncuptag.fragment.ShakeToReportSettingsFragment;
import com.valsaro.syncuptag.fragment.ShareInviteCodeResendFragment;
import com.valsaro.syncuptag.fragment.ShareTrackerWithNameFragment;
import com.valsaro.syncuptag.fragment.SplashFragment;
import com.valsaro.syncuptag.fragment.SplashFragment_MembersInjector;
import com.valsaro.syncuptag.fragment.TemperatureAnimationFragment;
import com.valsaro.syncuptag.fragment.TermsForCoppaFragment;
import com.valsaro.syncuptag.fragment.WelcomeScreenFragment;
import com.valsaro.syncuptag.receiver.FirebaseReceiverService;
import dagger.internal.Preconditions;
import di.SessionComponent;

/**
 * Holds the per-screen injectors and the factories that create them. Each one keeps a reference to
 * the single AppComponentImpl it was built with. All screens therefore draw their view-model
 * factory, analytics tracker and session data from the same app-level providers.
 */
public final class DaggerAppComponent {

  /**
   * Injector for AboutLocationHistoryFragment, created by
   * AboutLocationHistoryFragmentSubcomponentFactory. Like the other fragment injectors here, it
   * fills only the two fields reached through BaseFragment_MembersInjector: the view-model factory
   * and the analytics tracker.
   */
  private static final class AboutLocationHistoryFragmentInjector
      implements AboutLocationHistorySubcomponent {
    private final AboutLocationHistoryFragmentInjector aboutLocationHistoryFragmentInjector = this;

    private final AppComponentImpl appComponentImpl;

    private AboutLocationHistoryFragmentInjector(AppComponentImpl appComponentImpl,
        AboutLocationHistoryFragment aboutLocationFragment) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Returns the instance it was given so the call can be chained. inject() ignores the return
     * value.
     */
    private AboutLocationHistoryFragment injectAboutLocationHistoryFragment(
        AboutLocationHistoryFragment instance) {
      // The cast throws ClassCastException if the provider yields something other than a
      // ViewModelProvider.Factory. That failure surfaces when a fragment is injected, not when the
      // app component is built. get() is called afresh for every fragment instance, so a shared or
      // new factory depends only on the provider's scope.
      BaseFragment_MembersInjector.injectMViewModelFactory(
          instance, (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProvider(appComponentImpl).get());
      BaseFragment_MembersInjector.injectSdkAnalytics(
          instance, (AnalyticsTracker) AppComponentImpl.analyticsProvider(appComponentImpl).get());
      return instance;
    }

    /**
     * Calling this again on the same fragment reads both providers again and overwrites the fields
     * set by the earlier call.
     */
    @Override
    public void inject(AboutLocationHistoryFragment arg0) {
      injectAboutLocationHistoryFragment(arg0);
    }
  }

  /**
   * Injector for AboutGuestSharingFragment, created by
   * AboutGuestSharingFragmentSubcomponentFactory. It sets only the two base-fragment fields.
   */
  private static final class AboutGuestSharingFragmentInjector
      implements AboutGuestSharingSubcomponent {
    private final AboutGuestSharingFragmentInjector aboutGuestSharingFragmentInjector = this;

    private final AppComponentImpl appComponentImpl;

    private AboutGuestSharingFragmentInjector(AppComponentImpl appComponentImpl,
        AboutGuestSharingFragment aboutGuestSharingFragment) {
      this.appComponentImpl = appComponentImpl;
    }

    private AboutGuestSharingFragment injectAboutGuestSharingFragment(
        AboutGuestSharingFragment instance) {
      BaseFragment_MembersInjector.injectMViewModelFactory(
          instance, (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProvider(appComponentImpl).get());
      BaseFragment_MembersInjector.injectSdkAnalytics(
          instance, (AnalyticsTracker) AppComponentImpl.analyticsProvider(appComponentImpl).get());
      return instance;
    }

    @Override
    public void inject(AboutGuestSharingFragment arg0) {
      injectAboutGuestSharingFragment(arg0);
    }
  }

  /**
   * Injector for AboutFragment. It sets the same two base-fragment fields as the other fragment
   * injectors, in the same order.
   */
  private static final class AboutFragmentSubcomponentImpl implements AboutFragmentSubcomponent {
    private final AboutFragmentSubcomponentImpl aboutFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private AboutFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AboutFragment aboutFragmentSubcomponentFragment) {
      this.appComponentImpl = appComponentImpl;
    }

    private AboutFragment injectAboutFragment(AboutFragment instance) {
      BaseFragment_MembersInjector.injectMViewModelFactory(
          instance, (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProvider(appComponentImpl).get());
      BaseFragment_MembersInjector.injectSdkAnalytics(
          instance, (AnalyticsTracker) AppComponentImpl.analyticsProvider(appComponentImpl).get());
      return instance;
    }

    @Override
    public void inject(AboutFragment arg0) {
      injectAboutFragment(arg0);
    }
  }

  /**
   * Injector for CreateGeoFenceFragment. It sets the same two base-fragment fields as the other
   * fragment injectors, in the same order.
   */
  private static final class CreateGeoFenceFragmentSubcomponentImpl
      implements CreateGeoFenceFragmentSubcomponent {
    private final CreateGeoFenceFragmentSubcomponentImpl createGeoFenceFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private CreateGeoFenceFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl, CreateGeoFenceFragment createGeoFenceFragment) {
      this.appComponentImpl = appComponentImpl;
    }

    private CreateGeoFenceFragment injectCreateGeoFenceFragment(CreateGeoFenceFragment instance) {
      BaseFragment_MembersInjector.injectMViewModelFactory(
          instance, (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProvider(appComponentImpl).get());
      BaseFragment_MembersInjector.injectSdkAnalytics(
          instance, (AnalyticsTracker) AppComponentImpl.analyticsProvider(appComponentImpl).get());
      return instance;
    }

    @Override
    public void inject(CreateGeoFenceFragment arg0) {
      injectCreateGeoFenceFragment(arg0);
    }
  }

  /**
   * Factory for the app-update dialog's injector. create() rejects a null dialog with a
   * NullPointerException from Preconditions.checkNotNull, so a null argument fails here rather
   * than later inside inject(). Every factory below applies the same check.
   */
  private static final class AppUpdateDialogFragmentSubcomponentFactory
      implements AppUpdateDialogSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AppUpdateDialogFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public AppUpdateDialogSubcomponent create(AppUpdateDialogFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new AppUpdateDialogFragmentInjector(appComponentImpl, arg0);
    }
  }

  /**
   * Returns AboutFragmentSubcomponentImpl, which is defined in this class. Each call builds a new
   * one.
   */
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

  /**
   * Injector for WelcomeScreenFragment. It sets only the two base-fragment fields.
   */
  private static final class WelcomeScreenFragmentInjector
      implements WelcomeScreenFragmentSubcomponent {
    private final WelcomeScreenFragmentInjector welcomeScreenFragmentInjector = this;

    private final AppComponentImpl appComponentImpl;

    private WelcomeScreenFragmentInjector(AppComponentImpl appComponentImpl,
        WelcomeScreenFragment welcomeScreenFragment) {
      this.appComponentImpl = appComponentImpl;
    }

    private WelcomeScreenFragment injectWelcomeScreenFragment(WelcomeScreenFragment instance) {
      BaseFragment_MembersInjector.injectMViewModelFactory(
          instance, (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProvider(appComponentImpl).get());
      BaseFragment_MembersInjector.injectSdkAnalytics(
          instance, (AnalyticsTracker) AppComponentImpl.analyticsProvider(appComponentImpl).get());
      return instance;
    }

    @Override
    public void inject(WelcomeScreenFragment arg0) {
      injectWelcomeScreenFragment(arg0);
    }
  }

  /**
   * Splash screen injector. Besides the two base-fragment fields, it also receives a
   * SessionComponent from the data provider. It is the only fragment injector in this class that
   * hands out session access at injection time.
   */
  private static final class SplashFragmentInjector implements SplashSubcomponent {
    private final SplashFragmentInjector splashFragmentInjector = this;

    private final AppComponentImpl appComponentImpl;

    private SplashFragmentInjector(AppComponentImpl appComponentImpl, SplashFragment splashFragment) {
      this.appComponentImpl = appComponentImpl;
    }

    private SplashFragment injectSplashFragment(SplashFragment instance) {
      BaseFragment_MembersInjector.injectMViewModelFactory(
          instance, (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProvider(appComponentImpl).get());
      BaseFragment_MembersInjector.injectSdkAnalytics(
          instance, (AnalyticsTracker) AppComponentImpl.analyticsProvider(appComponentImpl).get());
      // Runs after both base-class fields are set. The cast throws ClassCastException here, at
      // injection time, if dataProvider yields anything other than a SessionComponent.
      SplashFragment_MembersInjector.injectServiceProvider(
          instance, (SessionComponent) AppComponentImpl.dataProvider(appComponentImpl).get());
      return instance;
    }

    @Override
    public void inject(SplashFragment arg0) {
      injectSplashFragment(arg0);
    }
  }

  /**
   * The carousel activity comes from the UI SDK and takes no members from this component. The
   * injector exists so that the activity can still be routed through the same injection path as
   * the app's own screens.
   */
  private static final class SyncUPCarouselActivityInjector
      implements SyncUPCarouselActivitySubcomponent {
    private final SyncUPCarouselActivityInjector syncUPCarouselActivityInjector = this;

    private final AppComponentImpl appComponentImpl;

    private SyncUPCarouselActivityInjector(AppComponentImpl appComponentImpl,
        SyncUPCarouselActivity syncUPCarouselActivity) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Does nothing. A carousel activity passed here keeps whatever values its fields already had,
     * and no provider on the app component is asked for anything.
     */
    @Override
    public void inject(SyncUPCarouselActivity arg0) {}
  }

  /**
   * Activity injectors set only the view-model factory declared on BaseActivity. Unlike the
   * fragment injectors, they do not inject an analytics tracker.
   */
  private static final class LocationHistoryActivityInjector
      implements LocationHistoryActivitySubcomponent {
    private final LocationHistoryActivityInjector locationHistoryActivityInjector = this;

    private final AppComponentImpl appComponentImpl;

    private LocationHistoryActivityInjector(AppComponentImpl appComponentImpl,
        LocationHistoryActivity locationHistoryActivity) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Only the BaseActivity view-model factory is set. LocationHistoryActivity receives no fields
     * of its own from this component.
     */
    private LocationHistoryActivity injectLocationHistoryActivity(
        LocationHistoryActivity instance) {
      BaseActivity_MembersInjector.injectViewModelProviderFactory(
          instance, (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProvider(appComponentImpl).get());
      return instance;
    }

    @Override
    public void inject(LocationHistoryActivity arg0) {
      injectLocationHistoryActivity(arg0);
    }
  }

  private static final class EditVirtualBoundaryActivityInjector
      implements EditVirtualBoundaryActivitySubcomponent {
    private final EditVirtualBoundaryActivityInjector editVirtualBoundaryActivityInjector = this;

    private final AppComponentImpl appComponentImpl;

    private EditVirtualBoundaryActivityInjector(AppComponentImpl appComponentImpl,
        EditVirtualBoundaryActivity editVirtualBoundaryActivity) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Only the BaseActivity view-model factory is set. EditVirtualBoundaryActivity receives no
     * fields of its own from this component.
     */
    private EditVirtualBoundaryActivity injectEditVirtualBoundaryActivity(
        EditVirtualBoundaryActivity instance) {
      BaseActivity_MembersInjector.injectViewModelProviderFactory(
          instance, (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProvider(appComponentImpl).get());
      return instance;
    }

    @Override
    public void inject(EditVirtualBoundaryActivity arg0) {
      injectEditVirtualBoundaryActivity(arg0);
    }
  }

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
     * Only the BaseActivity view-model factory is set. CreateVirtualBoundaryActivity receives no
     * fields of its own from this component.
     */
    private CreateVirtualBoundaryActivity injectCreateVirtualBoundaryActivity(
        CreateVirtualBoundaryActivity instance) {
      BaseActivity_MembersInjector.injectViewModelProviderFactory(
          instance, (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProvider(appComponentImpl).get());
      return instance;
    }

    @Override
    public void inject(CreateVirtualBoundaryActivity arg0) {
      injectCreateVirtualBoundaryActivity(arg0);
    }
  }

  /**
   * NoInternetActivity declares its own view-model factory field in addition to the one on
   * BaseActivity, so both fields are filled from the same provider.
   */
  private static final class NoInternetActivityInjector implements NoInternetActivitySubcomponent {
    private final NoInternetActivityInjector noInternetActivityInjector = this;

    private final AppComponentImpl appComponentImpl;

    private NoInternetActivityInjector(AppComponentImpl appComponentImpl,
        NoInternetActivity noInternetActivity) {
      this.appComponentImpl = appComponentImpl;
    }

    private NoInternetActivity injectNoInternetActivity(NoInternetActivity instance) {
      // The BaseActivity field is set before the subclass's own field, following the class
      // hierarchy from the top down. A subclass injector that ran first could be overwritten by a
      // base-class step added later.
      BaseActivity_MembersInjector.injectViewModelProviderFactory(
          instance, (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProvider(appComponentImpl).get());
      // Calls get() a second time rather than reusing the first result. Whether the two fields end
      // up holding the same factory depends on how viewModelFactoryProvider is scoped, so code
      // comparing them by identity should not assume they match.
      NoInternetActivity_MembersInjector.injectMViewModelFactory(
          instance, (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProvider(appComponentImpl).get());
      return instance;
    }

    @Override
    public void inject(NoInternetActivity arg0) {
      injectNoInternetActivity(arg0);
    }
  }

  /**
   * Same two-field pattern as NoInternetActivity: the BaseActivity factory first, then
   * ErrorTagActivity's own factory field, each from a separate get().
   */
  private static final class ErrorTagActivityInjector implements ErrorTagActivitySubcomponent {
    private final ErrorTagActivityInjector errorTagActivityInjector = this;

    private final AppComponentImpl appComponentImpl;

    private ErrorTagActivityInjector(AppComponentImpl appComponentImpl,
        ErrorTagActivity errorTagActivity) {
      this.appComponentImpl = appComponentImpl;
    }

    private ErrorTagActivity injectErrorTagActivity(ErrorTagActivity instance) {
      BaseActivity_MembersInjector.injectViewModelProviderFactory(
          instance, (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProvider(appComponentImpl).get());
      ErrorTagActivity_MembersInjector.injectMViewModelFactory(
          instance, (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProvider(appComponentImpl).get());
      return instance;
    }

    @Override
    public void inject(ErrorTagActivity arg0) {
      injectErrorTagActivity(arg0);
    }
  }

  /**
   * Injects a BaseActivity directly. It sets the same single field that every activity subclass
   * here receives first.
   */
  private static final class BaseActivityInjector implements BaseActivitySubcomponent {
    private final BaseActivityInjector baseActivityInjector = this;

    private final AppComponentImpl appComponentImpl;

    private BaseActivityInjector(AppComponentImpl appComponentImpl, BaseActivity baseActivity) {
      this.appComponentImpl = appComponentImpl;
    }

    private BaseActivity injectBaseActivity(BaseActivity instance) {
      BaseActivity_MembersInjector.injectViewModelProviderFactory(
          instance, (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProvider(appComponentImpl).get());
      return instance;
    }

    @Override
    public void inject(BaseActivity arg0) {
      injectBaseActivity(arg0);
    }
  }

  /**
   * Same two-field pattern as NoInternetActivity: the BaseActivity factory first, then
   * MainActivity's own factory field, each from a separate get().
   */
  private static final class MainActivityInjector implements MainActivitySubcomponent {
    private final MainActivityInjector mainActivityInjector = this;

    private final AppComponentImpl appComponentImpl;

    private MainActivityInjector(AppComponentImpl appComponentImpl, MainActivity mainActivity) {
      this.appComponentImpl = appComponentImpl;
    }

    private MainActivity injectMainActivity(MainActivity instance) {
      BaseActivity_MembersInjector.injectViewModelProviderFactory(
          instance, (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProvider(appComponentImpl).get());
      MainActivity_MembersInjector.injectMViewModelFactory(
          instance, (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProvider(appComponentImpl).get());
      return instance;
    }

    @Override
    public void inject(MainActivity arg0) {
      injectMainActivity(arg0);
    }
  }

  /**
   * LoginActivity gets the base view-model factory plus its own analytics tracker. It is the only
   * activity in this class with analytics injected.
   */
  private static final class LoginActivityInjector implements LoginActivitySubcomponent {
    private final LoginActivityInjector loginActivityInjector = this;

    private final AppComponentImpl appComponentImpl;

    private LoginActivityInjector(AppComponentImpl appComponentImpl, LoginActivity loginActivity) {
      this.appComponentImpl = appComponentImpl;
    }

    private LoginActivity injectLoginActivity(LoginActivity instance) {
      BaseActivity_MembersInjector.injectViewModelProviderFactory(
          instance, (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProvider(appComponentImpl).get());
      // Set after the BaseActivity field, matching the top-down order used by the other activity
      // injectors.
      LoginActivity_MembersInjector.injectSdkAnalytics(
          instance, (AnalyticsTracker) AppComponentImpl.analyticsProvider(appComponentImpl).get());
      return instance;
    }

    @Override
    public void inject(LoginActivity arg0) {
      injectLoginActivity(arg0);
    }
  }

  /**
   * Creates the injector for the Firebase receiver service. A service is checked for null the same
   * way as the activities and fragments.
   */
  private static final class FirebaseReceiverServiceSubcomponentFactory
      implements FirebaseReceiverServiceSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private FirebaseReceiverServiceSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FirebaseReceiverServiceSubcomponent create(FirebaseReceiverService arg0) {
      Preconditions.checkNotNull(arg0);
      return new FirebaseReceiverInjector(appComponentImpl, arg0);
    }
  }

  /**
   * Factory for the logger SDK's DisplayLogsActivity. The injector it returns is bound to the same
   * app component as the app's own screens.
   */
  private static final class DisplayLogsActivitySubcomponentFactory
      implements DisplayLogsActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private DisplayLogsActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public DisplayLogsActivitySubcomponent create(DisplayLogsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new DisplayLogsActivityInjector(appComponentImpl, arg0);
    }
  }

  /**
   * The factories from here on share one shape: hold the app component, null-check the screen, and
   * return a new injector for it. Each call to create() builds a fresh injector, so nothing is
   * cached between two instances of the same screen.
   */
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

  /**
   * Returns AboutLocationHistoryFragmentInjector, which is defined in this class.
   */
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

  /**
   * Returns AboutGuestSharingFragmentInjector, which is defined in this class.
   */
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
}
