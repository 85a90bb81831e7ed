package app.di;

import android.app.Application;
import com.pelvimex.sync_up_ui_sdk.activity.SyncUPCarouselActivity;
import com.valsaro.syncuptag.activity.BaseActivity;
import com.valsaro.syncuptag.activity.CreateVirtualBoundaryActivity;
import com.valsaro.syncuptag.activity.EditVirtualBoundaryActivity;
import com.valsaro.syncuptag.activity.ErrorTagActivity;
import com.valsaro.syncuptag.activity.LocationHistoryActivity;
import com.valsaro.syncuptag.activity.LoginActivity;
import com.valsaro.syncuptag.activity.MainActivity;
import com.valsaro.syncuptag.activity.NoInternetActivity;
import com.valsaro.syncuptag.dagger.ApplicationModule;
import com.valsaro.syncuptag.dagger.PreferenceModule;
import com.valsaro.syncuptag.fragment.AboutFragment;
import com.valsaro.syncuptag.fragment.AboutLocationHistoryFragment;
import com.valsaro.syncuptag.fragment.AccountErrorFragment;
import com.valsaro.syncuptag.fragment.AddDeviceFragment;
import com.valsaro.syncuptag.fragment.BaseFragment_MembersInjector;
import com.valsaro.syncuptag.fragment.CreateGeoFenceFragment;
import com.valsaro.syncuptag.fragment.CreateVbConfirmDetailsFragment;
import com.valsaro.syncuptag.fragment.CreateVbConfirmHistoryDetailsFragment;
import com.valsaro.syncuptag.fragment.DeviceProfileFragment;
import com.valsaro.syncuptag.fragment.DeviceSharingErrorFragment;
import com.valsaro.syncuptag.fragment.DeviceSharingWithErrorFragment;
import com.valsaro.syncuptag.fragment.EditGeoFenceFragment;
import com.valsaro.syncuptag.fragment.ImeiOnboardingErrorFragment;
import com.valsaro.syncuptag.fragment.InternetErrorFragment;
import com.valsaro.syncuptag.fragment.InviteCodeErrorFragment;
import com.valsaro.syncuptag.fragment.InviteCodeScanFragment;
import com.valsaro.syncuptag.fragment.LightSensorErrorFragment;
import com.valsaro.syncuptag.fragment.LocationPermissionFragment;
import com.valsaro.syncuptag.fragment.ManualEntryFragment;
import com.valsaro.syncuptag.fragment.MapViewSelectionDialogFragment;
import com.valsaro.syncuptag.fragment.MapsFragment;
import com.valsaro.syncuptag.fragment.MoreFragment;
import com.valsaro.syncuptag.fragment.NotificationFragment;
import com.valsaro.syncuptag.fragment.OnBoardingTabFragment;
import com.valsaro.syncuptag.fragment.PresetTagTypeFragment;
import com.valsaro.syncuptag.fragment.PresetTagTypeFragmentBanner;
import com.valsaro.syncuptag.fragment.PresetTagTypeSettingsFragment;
import com.valsaro.syncuptag.fragment.PushNotificationPermissionFragment;
import com.valsaro.syncuptag.fragment.SafeZoneFragment;
import com.valsaro.syncuptag.fragment.ScanFragment;
import com.valsaro.syncuptag.fragment.SplashFragment;
import com.valsaro.syncuptag.fragment.TagActivationFragment;
import com.valsaro.syncuptag.fragment.TagDetailsDialogFragment;
import com.valsaro.syncuptag.fragment.TagListFragment;
import com.valsaro.syncuptag.fragment.TourAnimationFragment;
import com.valsaro.syncuptag.fragment.WelcomeScreenFragment;
import dagger.internal.Preconditions;

// Application component: nested injector, subcomponent and factory classes that wire fragments
// and activities, and the builder that creates the application component.
public final class DaggerAppComponent {
  /**
   * Builder for the application-level graph. It is typed as FragmentComponent.Builder, but build()
   * returns an AppComponentImpl. Every subcomponent factory below holds that AppComponentImpl as
   * its parent.
   */
  private static final class AppComponentBuilder implements FragmentComponent.Builder {
    private Application application;

    @Override
    public AppComponentBuilder application(Application application) {
      // A later call replaces the stored Application, and only the value held when build() runs is
      // used. Returning this lets the setter be chained before build().
      this.application = Preconditions.b(application);
      return this;
    }

    @Override
    public FragmentComponent build() {
      // Dagger's checkBuilderRequirement throws IllegalStateException when application(...) was
      // never called. build() fails at this point instead of wiring a graph that has no
      // Application.
      Preconditions.checkBuilderRequirement(application, Application.class);
      // Each build() creates fresh ApplicationModule and PreferenceModule objects. Two calls
      // therefore give two separate component instances, each with its own module objects, sharing
      // only the Application passed in.
      return new DaggerAppComponent.AppComponentImpl(new ApplicationModule(), new PreferenceModule(), application);
    }
  }

  /**
   * Named and typed as a Builder, yet it exposes the same single-step create(fragment) shape as
   * the factories, with no separate build step.
   */
  private static final class AboutFragmentSubcomponentBuilder implements AboutFragmentSubcomponent.Builder {
    private final DaggerAppComponent.AppComponentImpl appComponentImpl;

    /**
     * Every call returns a new AboutFragmentSubcomponentImpl tied to the shared parent component.
     */
    @Override
    public AboutFragmentSubcomponent create(AboutFragment aboutFragment) {
      Preconditions.b(aboutFragment);
      return new DaggerAppComponent.AboutFragmentSubcomponentImpl(appComponentImpl, aboutFragment);
    }

    /**
     * The constructor is private, so only DaggerAppComponent can create this builder. Each
     * instance stays bound to the one AppComponentImpl it was given.
     */
    private AboutFragmentSubcomponentBuilder(DaggerAppComponent.AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  /**
   * Factory for PresetTagTypeFragment. Each create call yields a new subcomponent that reads its
   * bindings from the stored AppComponentImpl.
   */
  private static final class PresetTagTypeFragmentSubcomponentFactory implements PresetTagTypeFragmentSubcomponent.Factory {
    private final DaggerAppComponent.AppComponentImpl appComponentImpl;

    @Override
    public PresetTagTypeFragmentSubcomponent create(PresetTagTypeFragment fragment) {
      Preconditions.b(fragment);
      return new DaggerAppComponent.PresetTagTypeFragmentSubcomponentImpl(appComponentImpl, fragment);
    }

    private PresetTagTypeFragmentSubcomponentFactory(DaggerAppComponent.AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  /**
   * Factory for the settings variant of the preset tag type screen. It is kept apart from
   * PresetTagTypeFragment because each fragment type has its own subcomponent interface.
   */
  private static final class PresetTagTypeSettingsFragmentSubcomponentFactory implements PresetTagTypeSettingsFragmentSubcomponent.Factory {
    private final DaggerAppComponent.AppComponentImpl appComponentImpl;

    @Override
    public PresetTagTypeSettingsFragmentSubcomponent create(PresetTagTypeSettingsFragment fragment) {
      Preconditions.b(fragment);
      return new DaggerAppComponent.PresetTagTypeSettingsFragmentSubcomponentImpl(appComponentImpl, fragment);
    }

    private PresetTagTypeSettingsFragmentSubcomponentFactory(DaggerAppComponent.AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  /**
   * Factory for PresetTagTypeFragmentBanner. It sits alongside the two other preset tag type
   * factories and follows the same shape.
   */
  private static final class PresetTagTypeFragmentBannerSubcomponentFactory implements PresetTagTypeFragmentBannerSubcomponent.Factory {
    private final DaggerAppComponent.AppComponentImpl appComponentImpl;

    @Override
    public PresetTagTypeFragmentBannerSubcomponent create(PresetTagTypeFragmentBanner fragment) {
      Preconditions.b(fragment);
      return new DaggerAppComponent.PresetTagTypeFragmentBannerSubcomponentImpl(appComponentImpl, fragment);
    }

    private PresetTagTypeFragmentBannerSubcomponentFactory(DaggerAppComponent.AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  /**
   * The interface is TagDetailsDialogSubcomponent while the fragment is TagDetailsDialogFragment.
   * Match on the fragment type when looking up this factory.
   */
  private static final class TagDetailsDialogFragmentSubcomponentFactory implements TagDetailsDialogSubcomponent.Factory {
    private final DaggerAppComponent.AppComponentImpl appComponentImpl;

    @Override
    public TagDetailsDialogSubcomponent create(TagDetailsDialogFragment fragment) {
      Preconditions.b(fragment);
      return new DaggerAppComponent.TagDetailsDialogFragmentSubcomponentImpl(appComponentImpl, fragment);
    }

    private TagDetailsDialogFragmentSubcomponentFactory(DaggerAppComponent.AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  private static final class SafeZoneFragmentSubcomponentFactory implements SafeZoneFragmentSubcomponent.Factory {
    private final DaggerAppComponent.AppComponentImpl appComponentImpl;

    @Override
    public SafeZoneFragmentSubcomponent create(SafeZoneFragment fragment) {
      Preconditions.b(fragment);
      return new DaggerAppComponent.SafeZoneFragmentSubcomponentImpl(appComponentImpl, fragment);
    }

    private SafeZoneFragmentSubcomponentFactory(DaggerAppComponent.AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  private static final class TagListFragmentSubcomponentFactory implements TagListFragmentSubcomponent.Factory {
    private final DaggerAppComponent.AppComponentImpl appComponentImpl;

    @Override
    public TagListFragmentSubcomponent create(TagListFragment fragment) {
      Preconditions.b(fragment);
      return new DaggerAppComponent.TagListFragmentSubcomponentImpl(appComponentImpl, fragment);
    }

    private TagListFragmentSubcomponentFactory(DaggerAppComponent.AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  /**
   * Despite its name, this factory serves MapViewSelectionDialogFragment. Find it by that fragment
   * type, not by the class name.
   */
  private static final class ThirdFragmentSubcomponentFactory implements ThirdFragmentSubcomponent.Factory {
    private final DaggerAppComponent.AppComponentImpl appComponentImpl;

    @Override
    public ThirdFragmentSubcomponent create(MapViewSelectionDialogFragment fragment) {
      Preconditions.b(fragment);
      return new DaggerAppComponent.ThirdFragmentSubcomponentImpl(appComponentImpl, fragment);
    }

    private ThirdFragmentSubcomponentFactory(DaggerAppComponent.AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  /**
   * From here on, factories return Injector classes rather than SubcomponentImpl classes. Each
   * still receives the shared parent component and the fragment.
   */
  private static final class AccountErrorFragmentSubcomponentFactory implements AccountErrorSubcomponent.Factory {
    private final DaggerAppComponent.AppComponentImpl appComponentImpl;

    @Override
    public AccountErrorSubcomponent create(AccountErrorFragment fragment) {
      Preconditions.b(fragment);
      return new DaggerAppComponent.AccountErrorFragmentInjector(appComponentImpl, fragment);
    }

    private AccountErrorFragmentSubcomponentFactory(DaggerAppComponent.AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  private static final class ImeiOnboardingErrorFragmentSubcomponentFactory implements ImeiOnboardingErrorFragmentSubcomponent.Factory {
    private final DaggerAppComponent.AppComponentImpl appComponentImpl;

    @Override
    public ImeiOnboardingErrorFragmentSubcomponent create(ImeiOnboardingErrorFragment fragment) {
      Preconditions.b(fragment);
      return new DaggerAppComponent.ImeiOnboardingErrorFragmentInjector(appComponentImpl, fragment);
    }

    private ImeiOnboardingErrorFragmentSubcomponentFactory(DaggerAppComponent.AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  private static final class InternetErrorFragmentSubcomponentFactory implements InternetErrorFragmentSubcomponent.Factory {
    private final DaggerAppComponent.AppComponentImpl appComponentImpl;

    @Override
    public InternetErrorFragmentSubcomponent create(InternetErrorFragment fragment) {
      Preconditions.b(fragment);
      return new DaggerAppComponent.InternetErrorFragmentInjector(appComponentImpl, fragment);
    }

    private InternetErrorFragmentSubcomponentFactory(DaggerAppComponent.AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  /**
   * Declared as MoreSubcomponent.Builder but used through create(moreFragment), the same
   * single-call shape as the factories.
   */
  private static final class MoreFragmentSubcomponentBuilder implements MoreSubcomponent.Builder {
    private final DaggerAppComponent.AppComponentImpl appComponentImpl;

    @Override
    public MoreSubcomponent create(MoreFragment moreFragment) {
      Preconditions.b(moreFragment);
      return new DaggerAppComponent.MoreFragmentInjector(appComponentImpl, moreFragment);
    }

    private MoreFragmentSubcomponentBuilder(DaggerAppComponent.AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  private static final class TagActivationFragmentSubcomponentFactory implements TagActivationSubcomponent.Factory {
    private final DaggerAppComponent.AppComponentImpl appComponentImpl;

    @Override
    public TagActivationSubcomponent create(TagActivationFragment fragment) {
      Preconditions.b(fragment);
      return new DaggerAppComponent.TagActivationFragmentInjector(appComponentImpl, fragment);
    }

    private TagActivationFragmentSubcomponentFactory(DaggerAppComponent.AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  private static final class ManualEntryFragmentSubcomponentFactory implements ManualEntrySubcomponent.Factory {
    private final DaggerAppComponent.AppComponentImpl appComponentImpl;

    @Override
    public ManualEntrySubcomponent create(ManualEntryFragment fragment) {
      Preconditions.b(fragment);
      return new DaggerAppComponent.ManualEntryFragmentInjector(appComponentImpl, fragment);
    }

    private ManualEntryFragmentSubcomponentFactory(DaggerAppComponent.AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  private static final class LightSensorErrorFragmentSubcomponentFactory implements LightSensorErrorFragmentSubcomponent.Factory {
    private final DaggerAppComponent.AppComponentImpl appComponentImpl;

    @Override
    public LightSensorErrorFragmentSubcomponent create(LightSensorErrorFragment fragment) {
      Preconditions.b(fragment);
      return new DaggerAppComponent.LightSensorErrorFragmentInjector(appComponentImpl, fragment);
    }

    private LightSensorErrorFragmentSubcomponentFactory(DaggerAppComponent.AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  private static final class DeviceSharingWithErrorFragmentSubcomponentFactory implements DeviceSharingWithErrorSubcomponent.Factory {
    private final DaggerAppComponent.AppComponentImpl appComponentImpl;

    @Override
    public DeviceSharingWithErrorSubcomponent create(DeviceSharingWithErrorFragment fragment) {
      Preconditions.b(fragment);
      return new DaggerAppComponent.DeviceSharingWithErrorFragmentInjector(appComponentImpl, fragment);
    }

    private DeviceSharingWithErrorFragmentSubcomponentFactory(DaggerAppComponent.AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  private static final class DeviceSharingErrorFragmentSubcomponentFactory implements DeviceSharingErrorFragmentSubcomponent.Factory {
    private final DaggerAppComponent.AppComponentImpl appComponentImpl;

    @Override
    public DeviceSharingErrorFragmentSubcomponent create(DeviceSharingErrorFragment fragment) {
      Preconditions.b(fragment);
      return new DaggerAppComponent.DeviceSharingErrorFragmentInjector(appComponentImpl, fragment);
    }

    private DeviceSharingErrorFragmentSubcomponentFactory(DaggerAppComponent.AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  private static final class InviteCodeErrorFragmentSubcomponentFactory implements InviteCodeErrorFragmentSubcomponent.Factory {
    private final DaggerAppComponent.AppComponentImpl appComponentImpl;

    @Override
    public InviteCodeErrorFragmentSubcomponent create(InviteCodeErrorFragment fragment) {
      Preconditions.b(fragment);
      return new DaggerAppComponent.InviteCodeErrorFragmentInjector(appComponentImpl, fragment);
    }

    private InviteCodeErrorFragmentSubcomponentFactory(DaggerAppComponent.AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  private static final class InviteCodeScanFragmentSubcomponentFactory implements InviteCodeScanFragmentSubcomponent.Factory {
    private final DaggerAppComponent.AppComponentImpl appComponentImpl;

    @Override
    public InviteCodeScanFragmentSubcomponent create(InviteCodeScanFragment fragment) {
      Preconditions.b(fragment);
      return new DaggerAppComponent.InviteCodeScanFragmentInjector(appComponentImpl, fragment);
    }

    private InviteCodeScanFragmentSubcomponentFactory(DaggerAppComponent.AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  private static final class ScanFragmentSubcomponentFactory implements ScanFragmentSubcomponent.Factory {
    private final DaggerAppComponent.AppComponentImpl appComponentImpl;

    @Override
    public ScanFragmentSubcomponent create(ScanFragment fragment) {
      Preconditions.b(fragment);
      return new DaggerAppComponent.ScanFragmentInjector(appComponentImpl, fragment);
    }

    private ScanFragmentSubcomponentFactory(DaggerAppComponent.AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  private static final class MapsFragmentSubcomponentFactory implements MapsSubcomponent.Factory {
    private final DaggerAppComponent.AppComponentImpl appComponentImpl;

    @Override
    public MapsSubcomponent create(MapsFragment fragment) {
      Preconditions.b(fragment);
      return new DaggerAppComponent.MapsFragmentInjector(appComponentImpl, fragment);
    }

    private MapsFragmentSubcomponentFactory(DaggerAppComponent.AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  /**
   * Builder-named factory for TourAnimationFragment. A single create call returns its injector.
   */
  private static final class TourAnimationFragmentSubcomponentBuilder implements TourAnimationFragmentSubcomponent.Builder {
    private final DaggerAppComponent.AppComponentImpl appComponentImpl;

    @Override
    public TourAnimationFragmentSubcomponent create(TourAnimationFragment fragment) {
      Preconditions.b(fragment);
      return new DaggerAppComponent.TourAnimationFragmentInjector(appComponentImpl, fragment);
    }

    private TourAnimationFragmentSubcomponentBuilder(DaggerAppComponent.AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  private static final class OnBoardingTabFragmentSubcomponentFactory implements OnBoardingTabFragmentSubcomponent.Factory {
    private final DaggerAppComponent.AppComponentImpl appComponentImpl;

    @Override
    public OnBoardingTabFragmentSubcomponent create(OnBoardingTabFragment fragment) {
      Preconditions.b(fragment);
      return new DaggerAppComponent.OnBoardingTabFragmentInjector(appComponentImpl, fragment);
    }

    private OnBoardingTabFragmentSubcomponentFactory(DaggerAppComponent.AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  private static final class AddDeviceFragmentSubcomponentFactory implements AddDeviceFragmentSubcomponent.Factory {
    private final DaggerAppComponent.AppComponentImpl appComponentImpl;

    @Override
    public AddDeviceFragmentSubcomponent create(AddDeviceFragment fragment) {
      Preconditions.b(fragment);
      return new DaggerAppComponent.AddDeviceFragmentInjector(appComponentImpl, fragment);
    }

    private AddDeviceFragmentSubcomponentFactory(DaggerAppComponent.AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  private static final class PushNotificationPermissionFragmentSubcomponentFactory implements PushNotificationPermissionFragmentSubcomponent.Factory {
    private final DaggerAppComponent.AppComponentImpl appComponentImpl;

    @Override
    public PushNotificationPermissionFragmentSubcomponent create(PushNotificationPermissionFragment fragment) {
      Preconditions.b(fragment);
      return new DaggerAppComponent.PushNotificationPermissionFragmentInjector(appComponentImpl, fragment);
    }

    private PushNotificationPermissionFragmentSubcomponentFactory(DaggerAppComponent.AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  private static final class LocationPermissionFragmentSubcomponentFactory implements LocationPermissionSubcomponent.Factory {
    private final DaggerAppComponent.AppComponentImpl appComponentImpl;

    @Override
    public LocationPermissionSubcomponent create(LocationPermissionFragment fragment) {
      Preconditions.b(fragment);
      return new DaggerAppComponent.LocationPermissionFragmentInjector(appComponentImpl, fragment);
    }

    private LocationPermissionFragmentSubcomponentFactory(DaggerAppComponent.AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  /**
   * Builder-named factory for WelcomeScreenFragment. A single create call returns its injector.
   */
  private static final class WelcomeScreenFragmentSubcomponentBuilder implements WelcomeScreenFragmentSubcomponent.Builder {
    private final DaggerAppComponent.AppComponentImpl appComponentImpl;

    @Override
    public WelcomeScreenFragmentSubcomponent create(WelcomeScreenFragment fragment) {
      Preconditions.b(fragment);
      return new DaggerAppComponent.WelcomeScreenFragmentInjector(appComponentImpl, fragment);
    }

    private WelcomeScreenFragmentSubcomponentBuilder(DaggerAppComponent.AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  private static final class SplashFragmentSubcomponentFactory implements SplashSubcomponent.Factory {
    private final DaggerAppComponent.AppComponentImpl appComponentImpl;

    @Override
    public SplashSubcomponent create(SplashFragment fragment) {
      Preconditions.b(fragment);
      return new DaggerAppComponent.SplashFragmentInjector(appComponentImpl, fragment);
    }

    private SplashFragmentSubcomponentFactory(DaggerAppComponent.AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  /**
   * Activity factories follow the same shape as the fragment ones. SyncUPCarouselActivity comes
   * from the com.pelvimex.sync_up_ui_sdk package yet is wired through this same app component.
   */
  private static final class SyncUPCarouselActivitySubcomponentFactory implements SyncUPCarouselActivitySubcomponent.Factory {
    private final DaggerAppComponent.AppComponentImpl appComponentImpl;

    @Override
    public SyncUPCarouselActivitySubcomponent create(SyncUPCarouselActivity activity) {
      Preconditions.b(activity);
      return new DaggerAppComponent.SyncUPCarouselActivityInjector(appComponentImpl, activity);
    }

    private SyncUPCarouselActivitySubcomponentFactory(DaggerAppComponent.AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  /**
   * Factory for LocationHistoryActivity. It returns a new LocationHistoryActivityInjector per
   * activity passed in.
   */
  private static final class LocationHistoryActivitySubcomponentFactory implements LocationHistoryActivitySubcomponent.Factory {
    private final DaggerAppComponent.AppComponentImpl appComponentImpl;

    @Override
    public LocationHistoryActivitySubcomponent create(LocationHistoryActivity activity) {
      Preconditions.b(activity);
      return new DaggerAppComponent.LocationHistoryActivityInjector(appComponentImpl, activity);
    }

    private LocationHistoryActivitySubcomponentFactory(DaggerAppComponent.AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  /**
   * Edit and create virtual boundary activities each have their own factory and injector, even
   * though both work on virtual boundaries.
   */
  private static final class EditVirtualBoundaryActivitySubcomponentFactory implements EditVirtualBoundaryActivitySubcomponent.Factory {
    private final DaggerAppComponent.AppComponentImpl appComponentImpl;

    @Override
    public EditVirtualBoundaryActivitySubcomponent create(EditVirtualBoundaryActivity activity) {
      Preconditions.b(activity);
      return new DaggerAppComponent.EditVirtualBoundaryActivityInjector(appComponentImpl, activity);
    }

    private EditVirtualBoundaryActivitySubcomponentFactory(DaggerAppComponent.AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  private static final class CreateVirtualBoundaryActivitySubcomponentFactory implements CreateVirtualBoundaryActivitySubcomponent.Factory {
    private final DaggerAppComponent.AppComponentImpl appComponentImpl;

    @Override
    public CreateVirtualBoundaryActivitySubcomponent create(CreateVirtualBoundaryActivity activity) {
      Preconditions.b(activity);
      return new DaggerAppComponent.CreateVirtualBoundaryActivityInjector(appComponentImpl, activity);
    }

    private CreateVirtualBoundaryActivitySubcomponentFactory(DaggerAppComponent.AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  /**
   * Factory for NoInternetActivity. It is kept separate from InternetErrorFragment's factory
   * because one serves an activity and the other a fragment.
   */
  private static final class NoInternetActivitySubcomponentFactory implements NoInternetActivitySubcomponent.Factory {
    private final DaggerAppComponent.AppComponentImpl appComponentImpl;

    @Override
    public NoInternetActivitySubcomponent create(NoInternetActivity activity) {
      Preconditions.b(activity);
      return new DaggerAppComponent.NoInternetActivityInjector(appComponentImpl, activity);
    }

    private NoInternetActivitySubcomponentFactory(DaggerAppComponent.AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  private static final class ErrorTagActivitySubcomponentFactory implements ErrorTagActivitySubcomponent.Factory {
    private final DaggerAppComponent.AppComponentImpl appComponentImpl;

    @Override
    public ErrorTagActivitySubcomponent create(ErrorTagActivity activity) {
      Preconditions.b(activity);
      return new DaggerAppComponent.ErrorTagActivityInjector(appComponentImpl, activity);
    }

    private ErrorTagActivitySubcomponentFactory(DaggerAppComponent.AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  /**
   * BaseActivity has its own factory alongside MainActivity, LoginActivity and the other
   * activities. Each activity type passed to create therefore gets its own injector class.
   */
  private static final class BaseActivitySubcomponentFactory implements BaseActivitySubcomponent.Factory {
    private final DaggerAppComponent.AppComponentImpl appComponentImpl;

    @Override
    public BaseActivitySubcomponent create(BaseActivity activity) {
      Preconditions.b(activity);
      return new DaggerAppComponent.BaseActivityInjector(appComponentImpl, activity);
    }

    private BaseActivitySubcomponentFactory(DaggerAppComponent.AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  /**
   * The MainActivity factory is separate from the BaseActivity one. The type of the activity
   * handed to create decides which injector is built.
   */
  private static final class MainActivitySubcomponentFactory implements MainActivitySubcomponent.Factory {
    private final DaggerAppComponent.AppComponentImpl appComponentImpl;

    @Override
    public MainActivitySubcomponent create(MainActivity activity) {
      Preconditions.b(activity);
      return new DaggerAppComponent.MainActivityInjector(appComponentImpl, activity);
    }

    private MainActivitySubcomponentFactory(DaggerAppComponent.AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  private static final class LoginActivitySubcomponentFactory implements LoginActivitySubcomponent.Factory {
    private final DaggerAppComponent.AppComponentImpl appComponentImpl;

    @Override
    public LoginActivitySubcomponent create(LoginActivity activity) {
      Preconditions.b(activity);
      return new DaggerAppComponent.LoginActivityInjector(appComponentImpl, activity);
    }

    private LoginActivitySubcomponentFactory(DaggerAppComponent.AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  /**
   * Per-fragment subcomponent. Its only state is the parent app component, and both injected
   * values are pulled from that parent, so it adds no bindings of its own.
   */
  private static final class CreateVbConfirmDetailsFragmentSubcomponentImpl implements CreateVbConfirmDetailsFragmentSubcomponent {
    private final DaggerAppComponent.AppComponentImpl componentImpl;

    private final DaggerAppComponent.CreateVbConfirmDetailsFragmentSubcomponentImpl createVbConfirmDetailsFragmentSubcomponentImpl =
        this;

    @Override
    public void inject(CreateVbConfirmDetailsFragment fragment) {
      injectCreateVbConfirmDetailsFragment(fragment);
    }

    /**
     * Sets the two BaseFragment fields on the given fragment and returns that same instance. No
     * other members of CreateVbConfirmDetailsFragment are touched here.
     */
    private CreateVbConfirmDetailsFragment injectCreateVbConfirmDetailsFragment(CreateVbConfirmDetailsFragment instance) {
      // The view-model factory field is filled from the provider the app component exposes as its
      // storage provider, not from anything held in this subcomponent.
      BaseFragment_MembersInjector.injectMViewModelFactory(instance, DaggerAppComponent.AppComponentImpl.getStorageProvider(componentImpl).get());
      // Both values are fetched through Provider.get() at injection time. Whatever scoping the app
      // component applies to those providers decides whether separate fragments receive one shared
      // instance or fresh ones.
      BaseFragment_MembersInjector.injectSdkAnalytics(instance, DaggerAppComponent.AppComponentImpl.getAnalyticsProvider(componentImpl).get());
      return instance;
    }

    private CreateVbConfirmDetailsFragmentSubcomponentImpl(DaggerAppComponent.AppComponentImpl appComponentImpl,
        CreateVbConfirmDetailsFragment instance) {
      this.componentImpl = appComponentImpl;
    }
  }

  /**
   * Each create call returns a new subcomponent. The subcomponent keeps only the parent component,
   * so nothing carries over between fragment instances.
   */
  private static final class CreateVbConfirmDetailsFragmentSubcomponentFactory implements CreateVbConfirmDetailsFragmentSubcomponent.Factory {
    private final DaggerAppComponent.AppComponentImpl appComponentImpl;

    @Override
    public CreateVbConfirmDetailsFragmentSubcomponent create(CreateVbConfirmDetailsFragment fragment) {
      Preconditions.b(fragment);
      return new DaggerAppComponent.CreateVbConfirmDetailsFragmentSubcomponentImpl(appComponentImpl, fragment);
    }

    private CreateVbConfirmDetailsFragmentSubcomponentFactory(DaggerAppComponent.AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  private static final class CreateVbConfirmHistoryDetailsFragmentSubcomponentImpl implements CreateVbConfirmHistoryDetailsFragmentSubcomponent {
    private final DaggerAppComponent.AppComponentImpl componentImpl;

    private final DaggerAppComponent.CreateVbConfirmHistoryDetailsFragmentSubcomponentImpl createVbConfirmHistoryDetailsFragmentSubcomponentImpl =
        this;

    @Override
    public void inject(CreateVbConfirmHistoryDetailsFragment fragment) {
      injectCreateVbConfirmHistoryDetailsFragment(fragment);
    }

    private CreateVbConfirmHistoryDetailsFragment injectCreateVbConfirmHistoryDetailsFragment(
        CreateVbConfirmHistoryDetailsFragment instance) {
      // The history details screen gets the same storage and analytics providers as the plain
      // details screen. The two subcomponents differ only in the fragment type they accept.
      BaseFragment_MembersInjector.injectMViewModelFactory(instance, DaggerAppComponent.AppComponentImpl.getStorageProvider(componentImpl).get());
      BaseFragment_MembersInjector.injectSdkAnalytics(instance, DaggerAppComponent.AppComponentImpl.getAnalyticsProvider(componentImpl).get());
      return instance;
    }

    private CreateVbConfirmHistoryDetailsFragmentSubcomponentImpl(DaggerAppComponent.AppComponentImpl appComponentImpl,
        CreateVbConfirmHistoryDetailsFragment instance) {
      this.componentImpl = appComponentImpl;
    }
  }

  /**
   * Factory for the history variant of the confirm-details screen. It hands out a new subcomponent
   * per call, all sharing the stored AppComponentImpl.
   */
  private static final class CreateVbConfirmHistoryDetailsFragmentSubcomponentFactory implements CreateVbConfirmHistoryDetailsFragmentSubcomponent.Factory {
    private final DaggerAppComponent.AppComponentImpl appComponentImpl;

    @Override
    public CreateVbConfirmHistoryDetailsFragmentSubcomponent create(
        CreateVbConfirmHistoryDetailsFragment fragment) {
      Preconditions.b(fragment);
      return new DaggerAppComponent.CreateVbConfirmHistoryDetailsFragmentSubcomponentImpl(appComponentImpl, fragment);
    }

    private CreateVbConfirmHistoryDetailsFragmentSubcomponentFactory(
        DaggerAppComponent.AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  /**
   * Subcomponent for CreateGeoFenceFragment. It injects the same two BaseFragment fields from the
   * parent component and holds no other state.
   */
  private static final class CreateGeoFenceFragmentSubcomponentImpl implements CreateGeoFenceFragmentSubcomponent {
    private final DaggerAppComponent.AppComponentImpl componentImpl;

    private final DaggerAppComponent.CreateGeoFenceFragmentSubcomponentImpl createGeoFenceFragmentSubcomponentImpl =
        this;

    @Override
    public void inject(CreateGeoFenceFragment fragment) {
      injectCreateGeoFenceFragment(fragment);
    }

    private CreateGeoFenceFragment injectCreateGeoFenceFragment(CreateGeoFenceFragment instance) {
      // The storage provider supplies the view-model factory, and the analytics provider supplies
      // the SDK analytics field.
      BaseFragment_MembersInjector.injectMViewModelFactory(instance, DaggerAppComponent.AppComponentImpl.getStorageProvider(componentImpl).get());
      BaseFragment_MembersInjector.injectSdkAnalytics(instance, DaggerAppComponent.AppComponentImpl.getAnalyticsProvider(componentImpl).get());
      return instance;
    }

    private CreateGeoFenceFragmentSubcomponentImpl(DaggerAppComponent.AppComponentImpl appComponentImpl,
        CreateGeoFenceFragment instance) {
      this.componentImpl = appComponentImpl;
    }
  }

  private static final class CreateGeoFenceFragmentSubcomponentFactory implements CreateGeoFenceFragmentSubcomponent.Factory {
    private final DaggerAppComponent.AppComponentImpl appComponentImpl;

    @Override
    public CreateGeoFenceFragmentSubcomponent create(CreateGeoFenceFragment fragment) {
      Preconditions.b(fragment);
      return new DaggerAppComponent.CreateGeoFenceFragmentSubcomponentImpl(appComponentImpl, fragment);
    }

    private CreateGeoFenceFragmentSubcomponentFactory(DaggerAppComponent.AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  /**
   * Subcomponent for AboutLocationHistoryFragment. It sets the same BaseFragment fields as the
   * inject-style subcomponents despite its different entry method.
   */
  private static final class AboutLocationHistoryFragmentSubcomponentImpl implements AboutLocationHistoryFragmentSubcomponent {
    private final DaggerAppComponent.AppComponentImpl componentImpl;

    private final DaggerAppComponent.AboutLocationHistoryFragmentSubcomponentImpl aboutLocationHistoryFragmentSubcomponentImpl =
        this;

    /**
     * This subcomponent is entered through injectMembers rather than inject, matching the
     * interface it implements. Both entry styles end in the same two BaseFragment field
     * assignments.
     */
    @Override
    public void injectMembers(AboutLocationHistoryFragment fragment) {
      injectAboutLocationHistoryFragment(fragment);
    }

    private AboutLocationHistoryFragment injectAboutLocationHistoryFragment(
        AboutLocationHistoryFragment instance) {
      BaseFragment_MembersInjector.injectMViewModelFactory(instance, DaggerAppComponent.AppComponentImpl.getStorageProvider(componentImpl).get());
      BaseFragment_MembersInjector.injectSdkAnalytics(instance, DaggerAppComponent.AppComponentImpl.getAnalyticsProvider(componentImpl).get());
      return instance;
    }

    private AboutLocationHistoryFragmentSubcomponentImpl(DaggerAppComponent.AppComponentImpl appComponentImpl,
        AboutLocationHistoryFragment instance) {
      this.componentImpl = appComponentImpl;
    }
  }

  /**
   * Subcomponent for NotificationFragment. It has the same parent-only state and the same two
   * field assignments as the other fragment subcomponents.
   */
  private static final class NotificationFragmentSubcomponentImpl implements NotificationFragmentSubcomponent {
    private final DaggerAppComponent.AppComponentImpl componentImpl;

    private final DaggerAppComponent.NotificationFragmentSubcomponentImpl notificationFragmentSubcomponentImpl =
        this;

    @Override
    public void inject(NotificationFragment fragment) {
      injectNotificationFragment(fragment);
    }

    private NotificationFragment injectNotificationFragment(NotificationFragment instance) {
      BaseFragment_MembersInjector.injectMViewModelFactory(instance, DaggerAppComponent.AppComponentImpl.getStorageProvider(componentImpl).get());
      BaseFragment_MembersInjector.injectSdkAnalytics(instance, DaggerAppComponent.AppComponentImpl.getAnalyticsProvider(componentImpl).get());
      return instance;
    }

    private NotificationFragmentSubcomponentImpl(DaggerAppComponent.AppComponentImpl appComponentImpl,
        NotificationFragment instance) {
      this.componentImpl = appComponentImpl;
    }
  }

  /**
   * Factory for NotificationFragment. Each call builds a new NotificationFragmentSubcomponentImpl
   * bound to the stored parent.
   */
  private static final class NotificationFragmentSubcomponentFactory implements NotificationFragmentSubcomponent.Factory {
    private final DaggerAppComponent.AppComponentImpl appComponentImpl;

    @Override
    public NotificationFragmentSubcomponent create(NotificationFragment fragment) {
      Preconditions.b(fragment);
      return new DaggerAppComponent.NotificationFragmentSubcomponentImpl(appComponentImpl, fragment);
    }

    private NotificationFragmentSubcomponentFactory(DaggerAppComponent.AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  /**
   * Subcomponent for DeviceProfileFragment, filled from the parent component's storage and
   * analytics providers.
   */
  private static final class DeviceProfileFragmentSubcomponentImpl implements DeviceProfileFragmentSubcomponent {
    private final DaggerAppComponent.AppComponentImpl componentImpl;

    private final DaggerAppComponent.DeviceProfileFragmentSubcomponentImpl deviceProfileFragmentSubcomponentImpl =
        this;

    @Override
    public void inject(DeviceProfileFragment fragment) {
      injectDeviceProfileFragment(fragment);
    }

    private DeviceProfileFragment injectDeviceProfileFragment(DeviceProfileFragment instance) {
      BaseFragment_MembersInjector.injectMViewModelFactory(instance, DaggerAppComponent.AppComponentImpl.getStorageProvider(componentImpl).get());
      BaseFragment_MembersInjector.injectSdkAnalytics(instance, DaggerAppComponent.AppComponentImpl.getAnalyticsProvider(componentImpl).get());
      return instance;
    }

    private DeviceProfileFragmentSubcomponentImpl(DaggerAppComponent.AppComponentImpl appComponentImpl,
        DeviceProfileFragment instance) {
      this.componentImpl = appComponentImpl;
    }
  }

  /**
   * Factory for DeviceProfileFragment. Like the others, its constructor is private and it stays
   * bound to one AppComponentImpl.
   */
  private static final class DeviceProfileFragmentSubcomponentFactory implements DeviceProfileFragmentSubcomponent.Factory {
    private final DaggerAppComponent.AppComponentImpl appComponentImpl;

    @Override
    public DeviceProfileFragmentSubcomponent create(DeviceProfileFragment fragment) {
      Preconditions.b(fragment);
      return new DaggerAppComponent.DeviceProfileFragmentSubcomponentImpl(appComponentImpl, fragment);
    }

    private DeviceProfileFragmentSubcomponentFactory(
        DaggerAppComponent.AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  /**
   * Pairs the EditGeoFenceSubcomponent interface with EditGeoFenceFragmentSubcomponentImpl. The
   * two names differ, so a rename has to cover both.
   */
  private static final class EditGeoFenceFragmentSubcomponentFactory implements EditGeoFenceSubcomponent.Factory {
    private final DaggerAppComponent.AppComponentImpl appComponentImpl;

    @Override
    public EditGeoFenceSubcomponent create(EditGeoFenceFragment fragment) {
      Preconditions.b(fragment);
      return new DaggerAppComponent.EditGeoFenceFragmentSubcomponentImpl(appComponentImpl, fragment);
    }

    private EditGeoFenceFragmentSubcomponentFactory(
        DaggerAppComponent.AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }
}
