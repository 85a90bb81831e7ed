package app.di;
import com.pelvimex.sync_up_ui_sdk.fragments.BaseFragmentMembersInjector;
import com.pelvimex.sync_up_ui_sdk.fragments.ProductCarouselFragment;
import com.pelvimex.sync_up_ui_sdk.fragments.SyncUPCarouselFragment;
import com.valsaro.syncuptag.activity.BaseActivity_MembersInjector;
import com.valsaro.syncuptag.activity.CreateVirtualBoundaryActivity;
import com.valsaro.syncuptag.fragment.AboutFragment;
import com.valsaro.syncuptag.fragment.AccountSettingFragment;
import com.valsaro.syncuptag.fragment.AppUpdateDialogFragment;
import com.valsaro.syncuptag.fragment.BaseBottomSheetDialogFragment_MembersInjector;
import com.valsaro.syncuptag.fragment.BaseFragment_MembersInjector;
import com.valsaro.syncuptag.fragment.CreateGeoFenceFragment;
import com.valsaro.syncuptag.fragment.CustomerSupportFragment;
import com.valsaro.syncuptag.fragment.DeviceSetupModeFragment;
import com.valsaro.syncuptag.fragment.DeviceSharingFragment;
import com.valsaro.syncuptag.fragment.DeviceSharingWithFragment;
import com.valsaro.syncuptag.fragment.InviteCodeOnBoardingTabFragment;
import com.valsaro.syncuptag.fragment.LUFAdvanceSettingsFragment;
import com.valsaro.syncuptag.fragment.LightSensorInfoPadFragment;
import com.valsaro.syncuptag.fragment.LocationHistoryFragment;
import com.valsaro.syncuptag.fragment.LocationHistoryInfoPadFragment;
import com.valsaro.syncuptag.fragment.LocationHistoryItemFragment;
import com.valsaro.syncuptag.fragment.LocationHistoryItemFragment_MembersInjector;
import com.valsaro.syncuptag.fragment.LocationPermissionDialogFragment;
import com.valsaro.syncuptag.fragment.MotionAlertFragment;
import com.valsaro.syncuptag.fragment.SecondaryUserManualEntryFragment;
import com.valsaro.syncuptag.fragment.ShareNamingCodeFragment;
import com.valsaro.syncuptag.fragment.ShareTagFragment;
import com.valsaro.syncuptag.fragment.ShareTagInfoPadFragment;
import com.valsaro.syncuptag.fragment.ShareTrackerStepThreeFragment;
import com.valsaro.syncuptag.fragment.SprintUserScreenFragment;
import com.valsaro.syncuptag.fragment.TemperatureAnimationFragment;
import com.valsaro.syncuptag.fragment.TemperatureSettingsFragment;
import com.valsaro.syncuptag.fragment.TermsForCoppaFragment;
import com.valsaro.syncuptag.fragment.TourAnimationFragment;
import com.valsaro.syncuptag.fragment.VbDetailsFragment;

/**
 * The type Dagger app component.
 */
public final class DaggerAppComponent {

    /**
     * The type Sprint user screen fragment subcomponent.
     */
    private static final class SprintUserScreenFragmentSubcomponentImpl implements SprintUserScreenSubcomponent {
        /**
         * Every injected value comes from this parent through the static AppComponentImpl
         * accessors. The subcomponent owns no values of its own.
         */
        private final AppComponentImpl appComponentImpl;
        private final SprintUserScreenFragmentSubcomponentImpl sprintUserScreenFragmentSubcomponentImpl = this;

        /**
         * The fragment given here is not stored; only the parent component is kept. inject
         * therefore works on whatever fragment it receives, not on this constructor argument.
         */
        private SprintUserScreenFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, SprintUserScreenFragment instance) {
            this.appComponentImpl = appComponentImpl;
        }

        /**
         * Fills the two members BaseFragment declares, factory first and analytics second. Returns
         * the same fragment it was given.
         */
        private SprintUserScreenFragment injectFragment(SprintUserScreenFragment instance) {
            // The object from getStorageProvider is what BaseFragment receives as its view-model
            // factory. get() runs on every injection, so whether fragments share one factory
            // depends on how that provider is scoped.
            BaseFragment_MembersInjector.injectMViewModelFactory(instance, AppComponentImpl.getStorageProvider(appComponentImpl).get());
            // Analytics is fetched from its provider on every injection too, just like the factory
            // above.
            BaseFragment_MembersInjector.injectSdkAnalytics(instance, AppComponentImpl.getAnalyticsProvider(appComponentImpl).get());
            return instance;
        }

        @Override
        public void inject(SprintUserScreenFragment fragment) {
            // The returned fragment is ignored; all members are set on the passed instance in
            // place.
            injectFragment(fragment);
        }
    }

    /**
     * The type Device setup mode fragment subcomponent.
     */
    private static final class DeviceSetupModeFragmentSubcomponentImpl implements DeviceSetupModeFragmentSubcomponent {
        private final AppComponentImpl appComponentImpl;
        private final DeviceSetupModeFragmentSubcomponentImpl setupModeFragmentSubcomponentImpl = this;

        /**
         * Only the parent is kept; the DeviceSetupModeFragment argument is dropped.
         */
        private DeviceSetupModeFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, DeviceSetupModeFragment instance) {
            this.appComponentImpl = appComponentImpl;
        }

        /**
         * Same two BaseFragment members as the other full fragments: view-model factory, then
         * analytics.
         */
        private DeviceSetupModeFragment injectFragment(DeviceSetupModeFragment instance) {
            BaseFragment_MembersInjector.injectMViewModelFactory(instance, AppComponentImpl.getStorageProvider(appComponentImpl).get());
            BaseFragment_MembersInjector.injectSdkAnalytics(instance, AppComponentImpl.getAnalyticsProvider(appComponentImpl).get());
            return instance;
        }

        @Override
        public void inject(DeviceSetupModeFragment compositeFragment) {
            injectFragment(compositeFragment);
        }
    }

    /**
     * The type Create virtual boundary activity injector implementation.
     */
    private static final class CreateVirtualBoundaryActivityInjectorImpl implements CreateVirtualBoundaryActivityInjector {
        private final AppComponentImpl appComponentImpl;
        private final CreateVirtualBoundaryActivityInjectorImpl createVirtualBoundaryActivityInjectorImpl = this;

        /**
         * Only the parent is kept; the activity argument is dropped.
         */
        private CreateVirtualBoundaryActivityInjectorImpl(AppComponentImpl appComponentImpl, CreateVirtualBoundaryActivity instance) {
            this.appComponentImpl = appComponentImpl;
        }

        private CreateVirtualBoundaryActivity injectActivity(CreateVirtualBoundaryActivity instance) {
            // The activity gets only the view-model factory, through BaseActivity_MembersInjector,
            // under the name injectViewModelProviderFactory.
            BaseActivity_MembersInjector.injectViewModelProviderFactory(instance, AppComponentImpl.getStorageProvider(appComponentImpl).get());
            return instance;
        }

        @Override
        public void inject(CreateVirtualBoundaryActivity activity) {
            injectActivity(activity);
        }
    }

    /**
     * The type Motion alert fragment subcomponent.
     */
    private static final class MotionAlertFragmentSubcomponentImpl implements MotionAlertSubcomponent {
        private final AppComponentImpl appComponentImpl;
        private final MotionAlertFragmentSubcomponentImpl motionAlertFragmentSubcomponentImpl = this;

        /**
         * Only the parent is kept; the MotionAlertFragment argument is dropped.
         */
        private MotionAlertFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, MotionAlertFragment instance) {
            this.appComponentImpl = appComponentImpl;
        }

        private MotionAlertFragment injectFragment(MotionAlertFragment instance) {
            BaseFragment_MembersInjector.injectMViewModelFactory(instance, AppComponentImpl.getStorageProvider(appComponentImpl).get());
            BaseFragment_MembersInjector.injectSdkAnalytics(instance, AppComponentImpl.getAnalyticsProvider(appComponentImpl).get());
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
        private final AppComponentImpl appComponentImpl;
        private final DeviceSharingFragmentSubcomponentImpl deviceSharingFragmentSubcomponentImpl = this;

        /**
         * Only the parent is kept; the DeviceSharingFragment argument is dropped.
         */
        private DeviceSharingFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, DeviceSharingFragment instance) {
            this.appComponentImpl = appComponentImpl;
        }

        private DeviceSharingFragment injectFragment(DeviceSharingFragment instance) {
            BaseFragment_MembersInjector.injectMViewModelFactory(instance, AppComponentImpl.getStorageProvider(appComponentImpl).get());
            BaseFragment_MembersInjector.injectSdkAnalytics(instance, AppComponentImpl.getAnalyticsProvider(appComponentImpl).get());
            return instance;
        }

        @Override
        public void inject(DeviceSharingFragment fragment) {
            injectFragment(fragment);
        }
    }

    /**
     * The type Device sharing with fragment injector implementation.
     */
    private static final class DeviceSharingWithFragmentInjectorImpl implements DeviceSharingWithSubcomponent {
        private final AppComponentImpl appComponentImpl;
        private final DeviceSharingWithFragmentInjectorImpl deviceSharingWithFragmentInjectorImpl = this;

        /**
         * Only the parent is kept; the DeviceSharingWithFragment argument is dropped.
         */
        private DeviceSharingWithFragmentInjectorImpl(AppComponentImpl appComponentImpl, DeviceSharingWithFragment instance) {
            this.appComponentImpl = appComponentImpl;
        }

        private DeviceSharingWithFragment injectFragment(DeviceSharingWithFragment instance) {
            BaseFragment_MembersInjector.injectMViewModelFactory(instance, AppComponentImpl.getStorageProvider(appComponentImpl).get());
            BaseFragment_MembersInjector.injectSdkAnalytics(instance, AppComponentImpl.getAnalyticsProvider(appComponentImpl).get());
            return instance;
        }

        @Override
        public void inject(DeviceSharingWithFragment fragment) {
            injectFragment(fragment);
        }
    }

    /**
     * The type Account setting fragment subcomponent.
     */
    private static final class AccountSettingFragmentSubcomponentImpl implements AccountSettingSubcomponent {
        private final AppComponentImpl appComponentImpl;
        private final AccountSettingFragmentSubcomponentImpl accountSettingFragmentSubcomponentImpl = this;

        /**
         * Only the parent is kept; the AccountSettingFragment argument is dropped.
         */
        private AccountSettingFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, AccountSettingFragment instance) {
            this.appComponentImpl = appComponentImpl;
        }

        private AccountSettingFragment injectFragment(AccountSettingFragment instance) {
            BaseFragment_MembersInjector.injectMViewModelFactory(instance, AppComponentImpl.getStorageProvider(appComponentImpl).get());
            BaseFragment_MembersInjector.injectSdkAnalytics(instance, AppComponentImpl.getAnalyticsProvider(appComponentImpl).get());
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
    private static final class LUFAdvanceSettingsFragmentSubcomponentImpl implements LUFAdvanceSettingsFragmentSubcomponent {
        private final AppComponentImpl appComponentImpl;
        private final LUFAdvanceSettingsFragmentSubcomponentImpl lufAdvanceSettingsFragmentSubcomponentImpl = this;

        /**
         * Only the parent is kept; the fragment argument is dropped.
         */
        private LUFAdvanceSettingsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, LUFAdvanceSettingsFragment instance) {
            this.appComponentImpl = appComponentImpl;
        }

        private LUFAdvanceSettingsFragment injectFragment(LUFAdvanceSettingsFragment instance) {
            // Bottom-sheet fragments go through BaseBottomSheetDialogFragment_MembersInjector.
            // They receive only the view-model factory and never an analytics object.
            BaseBottomSheetDialogFragment_MembersInjector.injectMViewModelFactory(instance, AppComponentImpl.getStorageProvider(appComponentImpl).get());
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
    private static final class LightSensorInfoPadFragmentSubcomponentImpl implements LightSensorInfoPadFragmentSubcomponent {
        private final AppComponentImpl appComponentImpl;
        private final LightSensorInfoPadFragmentSubcomponentImpl lightSensorInfoPadFragmentSubcomponentImpl = this;

        private LightSensorInfoPadFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, LightSensorInfoPadFragment instance) {
            this.appComponentImpl = appComponentImpl;
        }

        private LightSensorInfoPadFragment injectFragment(LightSensorInfoPadFragment instance) {
            // Same bottom-sheet path as LUFAdvanceSettingsFragment: the view-model factory is the
            // only member set.
            BaseBottomSheetDialogFragment_MembersInjector.injectMViewModelFactory(instance, AppComponentImpl.getStorageProvider(appComponentImpl).get());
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
    private static final class VbDetailsFragmentSubcomponentImpl implements VbDetailsFragmentSubcomponent {
        private final AppComponentImpl appComponentImpl;
        private final VbDetailsFragmentSubcomponentImpl vbDetailsFragmentSubcomponentImpl = this;

        /**
         * Only the parent is kept; the VbDetailsFragment argument is dropped.
         */
        private VbDetailsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, VbDetailsFragment instance) {
            this.appComponentImpl = appComponentImpl;
        }

        private VbDetailsFragment injectFragment(VbDetailsFragment instance) {
            BaseFragment_MembersInjector.injectMViewModelFactory(instance, AppComponentImpl.getStorageProvider(appComponentImpl).get());
            BaseFragment_MembersInjector.injectSdkAnalytics(instance, AppComponentImpl.getAnalyticsProvider(appComponentImpl).get());
            return instance;
        }

        @Override
        public void inject(VbDetailsFragment fragment) {
            injectFragment(fragment);
        }
    }

    /**
     * The type Temperature settings fragment injector implementation.
     */
    private static final class TemperatureSettingsFragmentInjectorImpl implements TemperatureSettingsFragmentSubcomponent {
        private final AppComponentImpl appComponentImpl;
        private final TemperatureSettingsFragmentInjectorImpl temperatureSettingsFragmentInjectorImpl = this;

        private TemperatureSettingsFragmentInjectorImpl(AppComponentImpl appComponentImpl, TemperatureSettingsFragment instance) {
            this.appComponentImpl = appComponentImpl;
        }

        private TemperatureSettingsFragment injectFragment(TemperatureSettingsFragment instance) {
            // The factory is set before analytics, as in every BaseFragment path in this class.
            BaseFragment_MembersInjector.injectMViewModelFactory(instance, AppComponentImpl.getStorageProvider(appComponentImpl).get());

            BaseFragment_MembersInjector.injectSdkAnalytics(instance,
                    AppComponentImpl.getAnalyticsProvider(appComponentImpl).get());
            return instance;
        }

        @Override
        public void inject(TemperatureSettingsFragment fragment) {
            injectFragment(fragment);
        }
    }

    /**
     * The type Temperature animation fragment subcomponent.
     */
    private static final class TemperatureAnimationFragmentSubcomponentImpl implements TemperatureAnimationFragmentSubcomponent {
        private final AppComponentImpl appComponentImpl;
        private final TemperatureAnimationFragmentSubcomponentImpl temperatureAnimationFragmentSubcomponentImpl = this;

        /**
         * Only the parent is kept; the TemperatureAnimationFragment argument is dropped.
         */
        private TemperatureAnimationFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, TemperatureAnimationFragment instance) {
            this.appComponentImpl = appComponentImpl;
        }

        private TemperatureAnimationFragment injectFragment(TemperatureAnimationFragment instance) {
            BaseFragment_MembersInjector.injectMViewModelFactory(instance, AppComponentImpl.getStorageProvider(appComponentImpl).get());
            BaseFragment_MembersInjector.injectSdkAnalytics(instance, AppComponentImpl.getAnalyticsProvider(appComponentImpl).get());
            return instance;
        }

        @Override
        public void inject(TemperatureAnimationFragment fragment) {
            injectFragment(fragment);
        }
    }

    /**
     * The type Create geo fence subcomponent factory.
     */
    private static final class CreateGeoFenceSubcomponentFactory implements CreateGeoFenceFragmentSubcomponent.Factory {
        /**
         * Keeps only the parent component. Each create call returns a new subcomponent tied to
         * that same parent.
         */
        private final AppComponentImpl appComponentImpl;

        private CreateGeoFenceSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public CreateGeoFenceFragmentSubcomponent create(CreateGeoFenceFragment createGeoFenceFragment) {
            // The fragment is passed to h_2.b before the subcomponent is built. Construction
            // happens only after that call returns.
            dagger.internal.h_2.b(createGeoFenceFragment);
            return new CreateGeoFenceFragmentSubcomponentImpl(appComponentImpl, createGeoFenceFragment);
        }
    }

    /**
     * The type Create geo fence fragment subcomponent.
     */
    private static final class CreateGeoFenceFragmentSubcomponentImpl implements CreateGeoFenceFragmentSubcomponent {
        private final AppComponentImpl appComponentImpl;
        private final CreateGeoFenceFragmentSubcomponentImpl createGeoFenceFragmentSubcomponentImpl = this;

        /**
         * The fragment argument is dropped. Only the component given by
         * CreateGeoFenceSubcomponentFactory is kept.
         */
        private CreateGeoFenceFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, CreateGeoFenceFragment instance) {
            this.appComponentImpl = appComponentImpl;
        }

        private CreateGeoFenceFragment injectFragment(CreateGeoFenceFragment instance) {

            BaseFragment_MembersInjector.injectMViewModelFactory(instance, AppComponentImpl.getStorageProvider(appComponentImpl).get());
            BaseFragment_MembersInjector.injectSdkAnalytics(instance, AppComponentImpl.getAnalyticsProvider(appComponentImpl).get());
            return instance;
        }

        @Override
        public void inject(CreateGeoFenceFragment fragment) {
            injectFragment(fragment);
        }
    }

    /**
     * The type Terms for coppa fragment subcomponent.
     */
    private static final class TermsForCoppaFragmentSubcomponentImpl implements TermsForCoppaFragmentInjector {
        private final AppComponentImpl appComponentImpl;
        private final TermsForCoppaFragmentSubcomponentImpl termsForCoppaFragmentSubcomponentImpl = this;

        /**
         * Only the parent is kept; the TermsForCoppaFragment argument is dropped.
         */
        private TermsForCoppaFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, TermsForCoppaFragment instance) {
            this.appComponentImpl = appComponentImpl;
        }

        private TermsForCoppaFragment injectFragment(TermsForCoppaFragment instance) {
            BaseFragment_MembersInjector.injectMViewModelFactory(instance, AppComponentImpl.getStorageProvider(appComponentImpl).get());
            BaseFragment_MembersInjector.injectSdkAnalytics(instance, AppComponentImpl.getAnalyticsProvider(appComponentImpl).get());
            return instance;
        }

        @Override
        public void inject(TermsForCoppaFragment termsForCoppaFragment) {
            injectFragment(termsForCoppaFragment);
        }
    }

    /**
     * The type Tour animation fragment subcomponent builder.
     */
    private static final class TourAnimationFragmentSubcomponentBuilder implements TourAnimationFragmentSubcomponent.Factory {
        /**
         * Holds the parent component so that every TourAnimationFragment injector it creates draws
         * from the same accessors.
         */
        private final AppComponentImpl appComponentImpl;

        private TourAnimationFragmentSubcomponentBuilder(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public TourAnimationFragmentSubcomponent create(TourAnimationFragment fragment) {
            // The fragment is passed to h_2.b first. What comes back is a
            // TourAnimationFragmentInjector built from the same component and fragment.
            dagger.internal.h_2.b(fragment);
            return new TourAnimationFragmentInjector(appComponentImpl, fragment);
        }
    }

    /**
     * The type Share tag fragment subcomponent.
     */
    private static final class ShareTagFragmentSubcomponentImpl implements ShareTagFragmentSubcomponent {
        private final AppComponentImpl appComponentImpl;
        private final ShareTagFragmentSubcomponentImpl shareTagFragmentSubcomponentImpl = this;

        /**
         * Only the parent is kept; the ShareTagFragment argument is dropped.
         */
        private ShareTagFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, ShareTagFragment instance) {
            this.appComponentImpl = appComponentImpl;
        }

        private ShareTagFragment injectFragment(ShareTagFragment instance) {
            BaseFragment_MembersInjector.injectMViewModelFactory(instance, AppComponentImpl.getStorageProvider(appComponentImpl).get());
            BaseFragment_MembersInjector.injectSdkAnalytics(instance, AppComponentImpl.getAnalyticsProvider(appComponentImpl).get());
            return instance;
        }

        @Override
        public void inject(ShareTagFragment fragment) {
            injectFragment(fragment);
        }
    }

    /**
     * The type Share tag info pad fragment injector.
     */
    private static final class ShareTagInfoPadFragmentInjector implements ShareTagInfoPadSubcomponent {
        private final AppComponentImpl appComponentImpl;
        private final ShareTagInfoPadFragmentInjector shareTagInfoPadFragmentInjector = this;

        /**
         * The parent is kept even though inject below reads nothing from it.
         */
        private ShareTagInfoPadFragmentInjector(AppComponentImpl appComponentImpl, ShareTagInfoPadFragment instance) {
            this.appComponentImpl = appComponentImpl;
        }

        /**
         * Sets nothing on the fragment. Neither a view-model factory nor analytics reaches
         * ShareTagInfoPadFragment through this path.
         */
        @Override
        public void inject(ShareTagInfoPadFragment shareTagInfoPadFragment) {
        }
    }

    /**
     * The type Share Naming Code fragment subcomponent.
     */
    private static final class ShareNamingCodeFragmentSubcomponentImpl implements ShareNamingCodeSubcomponent {
        private final AppComponentImpl appComponentImpl;
        private final ShareNamingCodeFragmentSubcomponentImpl shareNamingCodeFragmentSubcomponentImpl = this;

        /**
         * Only the parent is kept; the ShareNamingCodeFragment argument is dropped.
         */
        private ShareNamingCodeFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, ShareNamingCodeFragment instance) {
            this.appComponentImpl = appComponentImpl;
        }

        private ShareNamingCodeFragment injectFragment(ShareNamingCodeFragment instance) {
            BaseFragment_MembersInjector.injectMViewModelFactory(instance, AppComponentImpl.getStorageProvider(appComponentImpl).get());
            BaseFragment_MembersInjector.injectSdkAnalytics(instance, AppComponentImpl.getAnalyticsProvider(appComponentImpl).get());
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
        private final AppComponentImpl appComponentImpl;
        private final ShareTrackerStepThreeFragmentSubcomponentImpl shareTrackerStepThreeFragmentSubcomponentImpl = this;

        /**
         * Only the parent is kept; the fragment argument is dropped.
         */
        private ShareTrackerStepThreeFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, ShareTrackerStepThreeFragment instance) {
            this.appComponentImpl = appComponentImpl;
        }

        private ShareTrackerStepThreeFragment injectFragment(ShareTrackerStepThreeFragment instance) {
            BaseFragment_MembersInjector.injectMViewModelFactory(instance, AppComponentImpl.getStorageProvider(appComponentImpl).get());
            BaseFragment_MembersInjector.injectSdkAnalytics(instance, AppComponentImpl.getAnalyticsProvider(appComponentImpl).get());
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
    private static final class LocationHistoryFragmentSubcomponentImpl implements LocationHistoryFragmentSubcomponent {
        private final AppComponentImpl appComponentImpl;
        private final LocationHistoryFragmentSubcomponentImpl locationHistoryFragmentSubcomponentImpl = this;

        /**
         * Only the parent is kept; the LocationHistoryFragment argument is dropped.
         */
        private LocationHistoryFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, LocationHistoryFragment instance) {
            this.appComponentImpl = appComponentImpl;
        }

        private LocationHistoryFragment injectFragment(LocationHistoryFragment instance) {
            BaseFragment_MembersInjector.injectMViewModelFactory(instance, AppComponentImpl.getStorageProvider(appComponentImpl).get());
            BaseFragment_MembersInjector.injectSdkAnalytics(instance, AppComponentImpl.getAnalyticsProvider(appComponentImpl).get());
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
    private static final class LocationHistoryInfoPadFragmentSubcomponentImpl implements LocationHistoryInfoPadFragmentSubcomponent {
        private final AppComponentImpl appComponentImpl;
        private final LocationHistoryInfoPadFragmentSubcomponentImpl locationHistoryInfoPadFragmentSubcomponentImpl = this;

        private LocationHistoryInfoPadFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, LocationHistoryInfoPadFragment instance) {
            this.appComponentImpl = appComponentImpl;
        }

        /**
         * Leaves the fragment as it is. LocationHistoryInfoPadFragment gets no factory or
         * analytics here, unlike LocationHistoryFragment and LocationHistoryItemFragment.
         */
        @Override
        public void inject(LocationHistoryInfoPadFragment locationHistoryInfoPadFragment) {
        }
    }

    /**
     * The type Location History item fragment subcomponent.
     */
    private static final class LocationHistoryItemFragmentSubcomponentImpl implements LocationHistoryItemFragmentSubcomponent {
        private final AppComponentImpl appComponentImpl;
        private final LocationHistoryItemFragmentSubcomponentImpl locationHistoryItemFragmentSubcomponentImpl = this;

        private LocationHistoryItemFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, LocationHistoryItemFragment instance) {
            this.appComponentImpl = appComponentImpl;
        }

        /**
         * Three members are set in order: view-model factory, analytics, then the geocoder util.
         */
        private LocationHistoryItemFragment injectFragment(LocationHistoryItemFragment instance) {
            BaseFragment_MembersInjector.injectMViewModelFactory(instance, AppComponentImpl.getStorageProvider(appComponentImpl).get());
            BaseFragment_MembersInjector.injectSdkAnalytics(instance, AppComponentImpl.getAnalyticsProvider(appComponentImpl).get());
            // The geocoder util comes from getUserRepository, passed directly rather than through
            // a provider's get(). It is set after the two BaseFragment members. This is the only
            // fragment here that gets a member beyond those BaseFragment declares.
            LocationHistoryItemFragment_MembersInjector.injectGeocoderUtil(instance, AppComponentImpl.getUserRepository(appComponentImpl));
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
        private final AppComponentImpl appComponentImpl;
        private final InviteCodeOnBoardingTabFragmentSubcomponentImpl inviteCodeOnBoardingTabFragmentSubcomponentImpl = this;

        /**
         * Only the parent is kept; the fragment argument is dropped.
         */
        private InviteCodeOnBoardingTabFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, InviteCodeOnBoardingTabFragment instance) {
            this.appComponentImpl = appComponentImpl;
        }

        private InviteCodeOnBoardingTabFragment injectFragment(InviteCodeOnBoardingTabFragment instance) {
            BaseFragment_MembersInjector.injectMViewModelFactory(instance, AppComponentImpl.getStorageProvider(appComponentImpl).get());
            BaseFragment_MembersInjector.injectSdkAnalytics(instance, AppComponentImpl.getAnalyticsProvider(appComponentImpl).get());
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
        private final AppComponentImpl appComponentImpl;
        private final SecondaryUserManualEntryFragmentSubcomponentImpl secondaryUserManualEntryFragmentSubcomponentImpl = this;

        /**
         * Only the parent is kept; the fragment argument is dropped.
         */
        private SecondaryUserManualEntryFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, SecondaryUserManualEntryFragment instance) {
            this.appComponentImpl = appComponentImpl;
        }

        private SecondaryUserManualEntryFragment injectFragment(SecondaryUserManualEntryFragment instance) {
            BaseFragment_MembersInjector.injectMViewModelFactory(instance, AppComponentImpl.getStorageProvider(appComponentImpl).get());
            BaseFragment_MembersInjector.injectSdkAnalytics(instance, AppComponentImpl.getAnalyticsProvider(appComponentImpl).get());
            return instance;
        }

        @Override
        public void inject(SecondaryUserManualEntryFragment fragment) {
            injectFragment(fragment);
        }
    }

    /**
     * The type Product Carousel fragment injector implementation.
     */
    private static final class ProductCarouselFragmentInjectorImpl implements ProductCarouselSubcomponent {
        private final AppComponentImpl appComponentImpl;
        private final ProductCarouselFragmentInjectorImpl productCarouselFragmentInjectorImpl = this;

        private ProductCarouselFragmentInjectorImpl(AppComponentImpl appComponentImpl, ProductCarouselFragment instance) {
            this.appComponentImpl = appComponentImpl;
        }

        private ProductCarouselFragment injectFragment(ProductCarouselFragment instance) {
            // Fragments from sync_up_ui_sdk use BaseFragmentMembersInjector and its
            // injectViewModelFactory. Only the factory is set here; no analytics.
            BaseFragmentMembersInjector.injectViewModelFactory(instance, AppComponentImpl.getStorageProvider(appComponentImpl).get());

            return instance;
        }

        @Override
        public void inject(ProductCarouselFragment productCarouselFragment) {
            injectFragment(productCarouselFragment);
        }
    }

    /**
     * The type SyncUP Carousel fragment injector implementation.
     */
    private static final class SyncUPCarouselFragmentInjectorImpl implements SyncUPCarouselSubcomponent {
        private final AppComponentImpl appComponentImpl;
        private final SyncUPCarouselFragmentInjectorImpl syncUPCarouselFragmentInjectorImpl = this;

        private SyncUPCarouselFragmentInjectorImpl(AppComponentImpl appComponentImpl, SyncUPCarouselFragment instance) {
            this.appComponentImpl = appComponentImpl;
        }

        private SyncUPCarouselFragment injectFragment(SyncUPCarouselFragment instance) {
            // Same SDK injector as ProductCarouselFragment, so analytics is not set for this
            // fragment either.
            BaseFragmentMembersInjector.injectViewModelFactory(instance, AppComponentImpl.getStorageProvider(appComponentImpl).get());

            return instance;
        }

        @Override
        public void inject(SyncUPCarouselFragment syncUPCarouselFragment) {
            injectFragment(syncUPCarouselFragment);
        }
    }

    /**
     * The type About Fragment subcomponent builder.
     */
    private static final class AboutFragmentSubcomponentBuilder implements AboutFragmentSubcomponent.AboutFragmentInjectorFactory {
        /**
         * Holds the parent component. Each create call yields a fresh
         * AboutFragmentSubcomponentImpl backed by it.
         */
        private final AppComponentImpl appComponentImpl;

        private AboutFragmentSubcomponentBuilder(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public AboutFragmentSubcomponent create(AboutFragment aboutFragment) {
            // The fragment goes through h_2.b before an AboutFragmentSubcomponentImpl is built for
            // it.
            dagger.internal.h_2.b(aboutFragment);
            return new AboutFragmentSubcomponentImpl(appComponentImpl, aboutFragment);
        }
    }

    /**
     * The type About Fragment subcomponent injector implementation.
     */
    private static final class AboutFragmentSubcomponentImpl implements AboutFragmentSubcomponent {
        private final AppComponentImpl appComponentImpl;
        private final AboutFragmentSubcomponentImpl aboutFragmentSubcomponentImpl = this;

        /**
         * The fragment argument is dropped. Only the component given by
         * AboutFragmentSubcomponentBuilder is kept.
         */
        private AboutFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, AboutFragment instance) {
            this.appComponentImpl = appComponentImpl;
        }

        private AboutFragment injectFragment(AboutFragment instance) {
            BaseFragment_MembersInjector.injectMViewModelFactory(instance, AppComponentImpl.getStorageProvider(appComponentImpl).get());
            BaseFragment_MembersInjector.injectSdkAnalytics(instance, AppComponentImpl.getAnalyticsProvider(appComponentImpl).get());
            return instance;
        }

        @Override
        public void inject(AboutFragment aboutFragment) {
            injectFragment(aboutFragment);
        }
    }

    /**
     * The type App update fragment injector implementation.
     */
    private static final class AppUpdateDialogFragmentInjectorImpl implements AppUpdateDialogFragmentSubcomponent {
        private final AppComponentImpl appComponentImpl;
        private final AppUpdateDialogFragmentInjectorImpl appUpdateDialogFragmentInjectorImpl = this;

        private AppUpdateDialogFragmentInjectorImpl(AppComponentImpl appComponentImpl, AppUpdateDialogFragment instance) {
            this.appComponentImpl = appComponentImpl;
        }

        /**
         * Sets nothing on AppUpdateDialogFragment. Any state it needs must reach it some other way
         * than this injector.
         */
        @Override
        public void inject(AppUpdateDialogFragment appUpdateDialogFragment) {

        }
    }

    /**
     * The type Location Permission fragment injector implementation.
     */
    private static final class LocationPermissionDialogFragmentInjectorImpl implements LocationPermissionDialogFragmentSubcomponent {
        private final AppComponentImpl appComponentImpl;
        private final LocationPermissionDialogFragmentInjectorImpl locationPermissionDialogFragmentInjectorImpl = this;

        private LocationPermissionDialogFragmentInjectorImpl(AppComponentImpl appComponentImpl, LocationPermissionDialogFragment instance) {
            this.appComponentImpl = appComponentImpl;
        }

        /**
         * Sets nothing on LocationPermissionDialogFragment; calling it has no effect on the
         * fragment.
         */
        @Override
        public void inject(LocationPermissionDialogFragment locationPermissionDialogFragment) {

        }
    }

    /**
     * The type Customer Support fragment injector implementation.
     */
    private static final class CustomerSupportFragmentSubcomponentImpl implements CustomerSupportFragmentSubcomponent {
        private final AppComponentImpl appComponentImpl;
        private final CustomerSupportFragmentSubcomponentImpl customerSupportFragmentSubcomponentImpl = this;

        private CustomerSupportFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, CustomerSupportFragment instance) {
            this.appComponentImpl = appComponentImpl;
        }

        /**
         * Same two BaseFragment members as the other full fragments: view-model factory, then
         * analytics.
         */
        private CustomerSupportFragment injectFragment(CustomerSupportFragment instance) {
            BaseFragment_MembersInjector.injectMViewModelFactory(instance, AppComponentImpl.getStorageProvider(appComponentImpl).get());
            BaseFragment_MembersInjector.injectSdkAnalytics(instance, AppComponentImpl.getAnalyticsProvider(appComponentImpl).get());
            return instance;
        }

        @Override
        public void inject(CustomerSupportFragment customerSupportFragment) {
            injectFragment(customerSupportFragment);
        }
    }
}
