package app.di;
import androidx.lifecycle.ViewModelProvider;
import com.pelvimex.sync_up_analytics_sdk.AnalyticsTracker;
import com.pelvimex.sync_up_ui_sdk.fragments.BaseFragmentMembersInjector;
import com.pelvimex.sync_up_ui_sdk.fragments.ProductCarouselFragment;
import com.pelvimex.sync_up_ui_sdk.fragments.SyncUPCarouselFragment;
import com.valsaro.syncuptag.fragment.AboutFragment;
import com.valsaro.syncuptag.fragment.AboutLocationHistoryFragment;
import com.valsaro.syncuptag.fragment.AccountSettingFragment;
import com.valsaro.syncuptag.fragment.AppUpdateDialogFragment;
import com.valsaro.syncuptag.fragment.BaseFragment_MembersInjector;
import com.valsaro.syncuptag.fragment.CameraPermissionDeniedFragment;
import com.valsaro.syncuptag.fragment.CustomerSupportFragment;
import com.valsaro.syncuptag.fragment.DeviceOfflineSettingsFragment;
import com.valsaro.syncuptag.fragment.DeviceSettingFragment;
import com.valsaro.syncuptag.fragment.DeviceSetupModeFragment;
import com.valsaro.syncuptag.fragment.DeviceSharingFragment;
import com.valsaro.syncuptag.fragment.DeviceSharingWithFragment;
import com.valsaro.syncuptag.fragment.EditAddressDetailsFragment;
import com.valsaro.syncuptag.fragment.EditPhotoFragment;
import com.valsaro.syncuptag.fragment.ExtraFragment;
import com.valsaro.syncuptag.fragment.InviteCodeOnBoardingTabFragment;
import com.valsaro.syncuptag.fragment.LUFAdvanceSettingsFragment;
import com.valsaro.syncuptag.fragment.LightSensorInfoPadFragment;
import com.valsaro.syncuptag.fragment.LightSensorSettingsFragment;
import com.valsaro.syncuptag.fragment.LocationHistoryFragment;
import com.valsaro.syncuptag.fragment.LocationHistoryInfoPadFragment;
import com.valsaro.syncuptag.fragment.LocationHistoryItemFragment;
import com.valsaro.syncuptag.fragment.LocationPermissionDialogFragment;
import com.valsaro.syncuptag.fragment.LoginFragment;
import com.valsaro.syncuptag.fragment.LogoutDialogFragment;
import com.valsaro.syncuptag.fragment.LowBatterySettingsFragment;
import com.valsaro.syncuptag.fragment.MotionAlertFragment;
import com.valsaro.syncuptag.fragment.NotificationSettingsFragment;
import com.valsaro.syncuptag.fragment.PersonalizeIconFragment;
import com.valsaro.syncuptag.fragment.SecondaryUserManualEntryFragment;
import com.valsaro.syncuptag.fragment.SettingsBioLoginFragment;
import com.valsaro.syncuptag.fragment.ShareNamingCodeFragment;
import com.valsaro.syncuptag.fragment.ShareTagFragment;
import com.valsaro.syncuptag.fragment.ShareTagInfoPadFragment;
import com.valsaro.syncuptag.fragment.ShareTrackerStepThreeFragment;
import com.valsaro.syncuptag.fragment.SprintUserScreenFragment;
import com.valsaro.syncuptag.fragment.TemperatureSettingsFragment;
import com.valsaro.syncuptag.fragment.TermsErrorFragment;
import com.valsaro.syncuptag.fragment.TermsFragment;
import com.valsaro.syncuptag.fragment.TourAnimationFragment;
import com.valsaro.syncuptag.fragment.TrackerMapFragment;
import com.valsaro.syncuptag.fragment.VbAdjustFragment;
import com.valsaro.syncuptag.fragment.VbDetailsFragment;
import com.valsaro.syncuptag.fragment.WebViewFragment;
import dagger.internal.Preconditions;

/**
 * Dagger component that holds one factory or injector per fragment type. Every nested class keeps
 * only a reference to the shared AppComponentImpl. Each fragment's dependencies therefore come
 * from the parent component's providers, not from any state held per fragment.
 */
public final class DaggerAppComponent {

  /**
   * Fills the two base-fragment members of AboutLocationHistoryFragment. The fragment passed to
   * the constructor is not kept. Only the instance handed to injectMembers gets its members set.
   */
  private static final class AboutLocationHistorySubcomponentImpl implements AboutLocationHistorySubcomponent {
    private final AboutLocationHistorySubcomponentImpl aboutLocationHistorySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private AboutLocationHistorySubcomponentImpl(AppComponentImpl appComponentImpl,
        AboutLocationHistoryFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Sets the view model factory first and the analytics tracker second, each through its own
     * provider get() call. Whether repeated calls share one object depends on the provider's
     * scope, not on this class. The casts throw ClassCastException if a provider yields another
     * type, so those bindings must keep producing these two interfaces.
     */
    private AboutLocationHistoryFragment injectAboutLocationHistoryFragment(
        AboutLocationHistoryFragment instance) {
      BaseFragment_MembersInjector.injectMViewModelFactory(instance,
          (ViewModelProvider.Factory) AppComponentImpl.getStorageProvider(appComponentImpl).get());
      BaseFragment_MembersInjector.injectSdkAnalytics(instance,
          (AnalyticsTracker) AppComponentImpl.getAnalyticsProvider(appComponentImpl).get());
      return instance;
    }

    /**
     * Named by the subcomponent interface and returns void. The helper's returned instance is
     * dropped, and callers see the result only on the object they passed in.
     */
    @Override
    public void injectMembers(AboutLocationHistoryFragment instance) {
      injectAboutLocationHistoryFragment(instance);
    }
  }

  /**
   * Injects the same two members as AboutLocationHistorySubcomponentImpl. The entry point is
   * inject rather than injectMembers because TemperatureSettingsSubcomponent declares that name.
   */
  private static final class TemperatureSettingsFragmentInjector implements TemperatureSettingsSubcomponent {
    private final TemperatureSettingsFragmentInjector self = this;

    private final AppComponentImpl appComponentImpl;

    private TemperatureSettingsFragmentInjector(AppComponentImpl appComponentImpl,
        TemperatureSettingsFragment arg0) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Calling inject twice on the same fragment runs both setters again, each with the result of a
     * new get() call.
     */
    private TemperatureSettingsFragment injectTemperatureSettingsFragment(
        TemperatureSettingsFragment instance) {
      BaseFragment_MembersInjector.injectMViewModelFactory(instance,
          (ViewModelProvider.Factory) AppComponentImpl.getStorageProvider(appComponentImpl).get());
      BaseFragment_MembersInjector.injectSdkAnalytics(instance,
          (AnalyticsTracker) AppComponentImpl.getAnalyticsProvider(appComponentImpl).get());
      return instance;
    }

    @Override
    public void inject(TemperatureSettingsFragment fragment) {
      injectTemperatureSettingsFragment(fragment);
    }
  }

  /**
   * Despite the generic interface, this injector takes a LocationPermissionDialogFragment. In this
   * file, GenericFragmentSubcomponentFactory is what constructs it.
   */
  private static final class EmptyFragmentInjector implements GenericFragmentSubcomponent {
    private final EmptyFragmentInjector self = this;

    private final AppComponentImpl appComponentImpl;

    private EmptyFragmentInjector(AppComponentImpl appComponentImpl,
        com.valsaro.syncuptag.fragment.LocationPermissionDialogFragment arg0) {
      this.appComponentImpl = appComponentImpl;
    }

    // This fragment has no members to inject.
    @Override
    public void inject(com.valsaro.syncuptag.fragment.LocationPermissionDialogFragment fragment) {
    }
  }

  /**
   * Performs no injection. AppUpdateDialogSubcomponentBuilder returns a new one for each
   * AppUpdateDialogFragment.
   */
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

  /**
   * ProductCarouselFragment is from the UI SDK and receives only the view model factory, through
   * that SDK's own members injector. No analytics tracker is set on it here.
   */
  private static final class ProductCarouselFragmentInjector implements ProductCarouselSubcomponent {
    private final ProductCarouselFragmentInjector self = this;

    private final AppComponentImpl appComponentImpl;

    private ProductCarouselFragmentInjector(AppComponentImpl appComponentImpl,
        ProductCarouselFragment arg0) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Calls injectViewModelFactory on BaseFragmentMembersInjector. That is a different helper from
     * BaseFragment_MembersInjector and its injectMViewModelFactory. The two names differ only by
     * an underscore and the method prefix, so check which one a fragment's base class needs.
     */
    private ProductCarouselFragment injectProductCarouselFragment(ProductCarouselFragment instance) {
      BaseFragmentMembersInjector.injectViewModelFactory(instance,
          (ViewModelProvider.Factory) AppComponentImpl.getStorageProvider(appComponentImpl).get());
      return instance;
    }

    @Override
    public void inject(ProductCarouselFragment fragment) {
      injectProductCarouselFragment(fragment);
    }
  }

  /**
   * Same single-member injection as ProductCarouselFragmentInjector, applied to the SDK's other
   * carousel fragment.
   */
  private static final class SyncUPCarouselFragmentInjector implements SyncUPCarouselSubcomponent {
    private final SyncUPCarouselFragmentInjector self = this;

    private final AppComponentImpl appComponentImpl;

    private SyncUPCarouselFragmentInjector(AppComponentImpl appComponentImpl,
        SyncUPCarouselFragment arg0) {
      this.appComponentImpl = appComponentImpl;
    }

    private SyncUPCarouselFragment injectSyncUPCarouselFragment(SyncUPCarouselFragment instance) {
      BaseFragmentMembersInjector.injectViewModelFactory(instance,
          (ViewModelProvider.Factory) AppComponentImpl.getStorageProvider(appComponentImpl).get());
      return instance;
    }

    @Override
    public void inject(SyncUPCarouselFragment fragment) {
      injectSyncUPCarouselFragment(fragment);
    }
  }

  /**
   * Standard base-fragment injection, with the view model factory and analytics tracker taken from
   * the parent component in that order.
   */
  private static final class DeviceSharingWithFragmentInjector implements DeviceSharingWithSubcomponent {
    private final DeviceSharingWithFragmentInjector self = this;

    private final AppComponentImpl appComponentImpl;

    private DeviceSharingWithFragmentInjector(AppComponentImpl appComponentImpl,
        DeviceSharingWithFragment arg0) {
      this.appComponentImpl = appComponentImpl;
    }

    private DeviceSharingWithFragment injectDeviceSharingWithFragment(
        DeviceSharingWithFragment instance) {
      BaseFragment_MembersInjector.injectMViewModelFactory(instance,
          (ViewModelProvider.Factory) AppComponentImpl.getStorageProvider(appComponentImpl).get());
      BaseFragment_MembersInjector.injectSdkAnalytics(instance,
          (AnalyticsTracker) AppComponentImpl.getAnalyticsProvider(appComponentImpl).get());
      return instance;
    }

    @Override
    public void inject(DeviceSharingWithFragment fragment) {
      injectDeviceSharingWithFragment(fragment);
    }
  }

  /**
   * Performs no injection. ShareTagInfoPadSubcomponentFactory hands out a new one per fragment.
   */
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

  /**
   * The interface names its method build, while most factories here use create. A null fragment
   * fails before any injector is built.
   */
  private static final class TourAnimationFragmentSubcomponentBuilder implements TourAnimationFragmentSubcomponent.Builder {
    private final AppComponentImpl appComponentImpl;

    private TourAnimationFragmentSubcomponentBuilder(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public TourAnimationFragmentSubcomponent build(
        final TourAnimationFragment tourAnimationFragment) {
      // Dagger's Preconditions.checkNotNull throws NullPointerException on null. A missing
      // fragment therefore surfaces at creation time rather than later, during injection.
      Preconditions.checkNotNull(tourAnimationFragment);
      return new TourAnimationFragmentInjector(appComponentImpl, tourAnimationFragment);
    }
  }

  /**
   * Returns a new TemperatureSettingsFragmentInjector on every call and caches nothing, so two
   * calls for the same fragment give two separate injectors.
   */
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

  /**
   * Maps LocationPermissionDialogFragment to EmptyFragmentInjector, which injects nothing. That
   * dialog receives neither the view model factory nor the analytics tracker.
   */
  private static final class GenericFragmentSubcomponentFactory implements GenericFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private GenericFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public GenericFragmentSubcomponent create(final LocationPermissionDialogFragment arg0) {
      // The null check still runs even though the injector it guards never uses the fragment.
      Preconditions.checkNotNull(arg0);
      return new EmptyFragmentInjector(appComponentImpl, arg0);
    }
  }

  /**
   * Named as a builder and implementing a Builder interface, but the method it overrides is
   * create. Callers must use the name the interface declares.
   */
  private static final class AppUpdateDialogSubcomponentBuilder implements AppUpdateDialogSubcomponent.Builder {
    private final AppComponentImpl appComponentImpl;

    private AppUpdateDialogSubcomponentBuilder(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public AppUpdateDialogSubcomponent create(final AppUpdateDialogFragment fragment) {
      // Rejects null even though the resulting injector does nothing with the fragment.
      Preconditions.checkNotNull(fragment);
      return new AppUpdateDialogFragmentInjector(appComponentImpl, fragment);
    }
  }

  /**
   * Gives each ProductCarouselFragment its own injector, which sets only the view model factory.
   */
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

  /**
   * Same pattern for SyncUPCarouselFragment: only the view model factory is set and no analytics
   * tracker.
   */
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

  /**
   * Builds the injector that sets both base-fragment members on DeviceSharingWithFragment.
   */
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

  /**
   * From here on, each factory pairs one fragment type with its own subcomponent implementation in
   * the same way. The fragment is checked for null, then a new injector bound to the parent
   * component is returned.
   */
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

  /**
   * Returns the no-op ShareTagInfoPadFragmentInjector, so ShareTagInfoPadFragment gets no members
   * from this component.
   */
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

  /**
   * The class name leaves out the word Fragment that its interface, VbAdjustFragmentSubcomponent,
   * contains. When tracing a binding, search by the fragment type rather than by the class name.
   */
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

  /**
   * Same naming mismatch as VbAdjustSubcomponentFactory. The interface is
   * TrackerMapFragmentSubcomponent.
   */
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

  /**
   * The factory method is createAboutFragmentInjector, as
   * AboutFragmentSubcomponent.AboutFragmentInjectorFactory declares, rather than create.
   */
  private static final class AboutFragmentSubcomponentBuilder implements AboutFragmentSubcomponent.AboutFragmentInjectorFactory {
    private final AppComponentImpl appComponentImpl;

    private AboutFragmentSubcomponentBuilder(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public AboutFragmentSubcomponent createAboutFragmentInjector(final AboutFragment aboutFragment) {
      // A null AboutFragment throws here, before AboutFragmentSubcomponentImpl is constructed.
      Preconditions.checkNotNull(aboutFragment);
      return new AboutFragmentSubcomponentImpl(appComponentImpl, aboutFragment);
    }
  }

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
   * ExtraFragment, through AnotherFragmentSubcomponent, and builds ExtraFragmentSubcomponentImpl.
   */
  private static final class AuxiliaryFragmentSubcomponentFactory implements AnotherFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AuxiliaryFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public AnotherFragmentSubcomponent create(final ExtraFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ExtraFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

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
}
