package app.di;
import androidx.lifecycle.ViewModelProvider;
import com.pelvimex.sync_up_analytics_sdk.SyncUpAnalytics;
import com.valsaro.syncuptag.activity.BaseActivity_MembersInjector;
import com.valsaro.syncuptag.activity.CreateVirtualBoundaryActivity;
import com.valsaro.syncuptag.fragment.AboutFragment;
import com.valsaro.syncuptag.fragment.AccountErrorFragment;
import com.valsaro.syncuptag.fragment.AddDeviceFragment;
import com.valsaro.syncuptag.fragment.BaseFragment_MembersInjector;
import com.valsaro.syncuptag.fragment.CreateGeoFenceFragment;
import com.valsaro.syncuptag.fragment.DeviceSharingErrorFragment;
import com.valsaro.syncuptag.fragment.DeviceSharingWithErrorFragment;
import com.valsaro.syncuptag.fragment.ImeiOnboardingErrorFragment;
import com.valsaro.syncuptag.fragment.InternetErrorFragment;
import com.valsaro.syncuptag.fragment.InviteCodeErrorFragment;
import com.valsaro.syncuptag.fragment.InviteCodeScanFragment;
import com.valsaro.syncuptag.fragment.LightSensorErrorFragment;
import com.valsaro.syncuptag.fragment.LocationPermissionFragment;
import com.valsaro.syncuptag.fragment.MapViewSelectionDialogFragment;
import com.valsaro.syncuptag.fragment.ManualEntryFragment;
import com.valsaro.syncuptag.fragment.MapsFragment;
import com.valsaro.syncuptag.fragment.MoreFragment;
import com.valsaro.syncuptag.fragment.OnBoardingTabFragment;
import com.valsaro.syncuptag.fragment.PresetTagTypeFragment;
import com.valsaro.syncuptag.fragment.PresetTagTypeFragmentBanner;
import com.valsaro.syncuptag.fragment.PresetTagTypeSettingsFragment;
import com.valsaro.syncuptag.fragment.PushNotificationPermissionFragment;
import com.valsaro.syncuptag.fragment.SafeZoneFragment;
import com.valsaro.syncuptag.fragment.ScanFragment;
import com.valsaro.syncuptag.fragment.TagActivationFragment;
import com.valsaro.syncuptag.fragment.TagDetailsDialogFragment;
import com.valsaro.syncuptag.fragment.TagListFragment;
import com.valsaro.syncuptag.fragment.TourAnimationFragment;
import dagger.internal.Preconditions;

/**
 * Holds one injector per screen, each bound to the component passed in at construction. Every
 * fragment injector sets the same two base-fragment fields in the same order. The activity
 * injector sets only the view model factory, and the map view selection dialog injector sets
 * nothing.
 */
public final class DaggerAppComponent {

    /**
     * Factory for the About screen's subcomponent. Its create method is the only entry point shown
     * that rejects a null fragment.
     */
    private static final class AboutFragmentSubcomponentBuilder implements AboutFragmentSubcomponent.AboutFragmentInjectorFactory {
        private final AppComponentImpl component;
        private AboutFragmentSubcomponentBuilder(AppComponentImpl component) {
            this.component = component;
        }
        @Override
        public AboutFragmentSubcomponent create(AboutFragment instance) {
            // Dagger's checkNotNull throws NullPointerException on a null fragment, so a null
            // fails here before any subcomponent object is built.
            Preconditions.checkNotNull(instance);
            // Every call builds a new subcomponent. The builder keeps only the component
            // reference, so one builder can serve any number of fragments.
            return new AboutFragmentSubcomponentImpl(component, instance);
        }
    }

    /**
     * Injects AboutFragment with the view model factory and analytics fields declared through
     * BaseFragment_MembersInjector.
     */
    private static final class AboutFragmentSubcomponentImpl implements AboutFragmentSubcomponent {
        private final AboutFragmentSubcomponentImpl self = this;
        private final AppComponentImpl component;

        /**
         * The fragment passed here is not stored. injectMembers works only on the instance given
         * to inject, which need not be this one.
         */
        private AboutFragmentSubcomponentImpl(AppComponentImpl component, AboutFragment instance) {
            this.component = component;
        }

        /**
         * Returns the same instance it was given, so callers can chain on it. inject below ignores
         * the return value.
         */
        private AboutFragment injectMembers(AboutFragment instance) {
            // The provider is asked for a value on each injection, not once per subcomponent, so a
            // fragment gets whatever instance the provider hands out at that moment. The cast
            // fails with ClassCastException here, at injection time, if the binding yields
            // something other than a ViewModelProvider.Factory.
            BaseFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProvider(this.component).get());
            // Analytics is set after the view model factory. If the analytics provider throws, the
            // fragment is left with the factory set and analytics unset.
            BaseFragment_MembersInjector.injectAnalytics(instance, (SyncUpAnalytics) AppComponentImpl.analyticsProvider(this.component).get());
            return instance;
        }

        @Override
        public void inject(AboutFragment instance) {
            injectMembers(instance);
        }
    }

    /**
     * Injects TourAnimationFragment with the two base fragment fields. No fragment-specific
     * members are set.
     */
    private static final class TourAnimationFragmentInjector implements TourAnimationFragmentSubcomponent {
        private final TourAnimationFragmentInjector self = this;
        private final AppComponentImpl component;
        private TourAnimationFragmentInjector(AppComponentImpl component, TourAnimationFragment instance) {
            this.component = component;
        }
        private TourAnimationFragment injectMembers(TourAnimationFragment instance) {
            BaseFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProvider(this.component).get());
            BaseFragment_MembersInjector.injectAnalytics(instance, (SyncUpAnalytics) AppComponentImpl.analyticsProvider(this.component).get());
            return instance;
        }
        @Override
        public void inject(TourAnimationFragment instance) {
            injectMembers(instance);
        }
    }

    /**
     * Injects ManualEntryFragment with the view model factory, then analytics.
     */
    private static final class ManualEntryFragmentInjector implements ManualEntrySubcomponent {
        private final ManualEntryFragmentInjector self = this;
        private final AppComponentImpl component;
        private ManualEntryFragmentInjector(AppComponentImpl component, ManualEntryFragment instance) {
            this.component = component;
        }
        private ManualEntryFragment injectMembers(ManualEntryFragment instance) {
            BaseFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProvider(this.component).get());
            BaseFragment_MembersInjector.injectAnalytics(instance, (SyncUpAnalytics) AppComponentImpl.analyticsProvider(this.component).get());
            return instance;
        }
        @Override
        public void inject(ManualEntryFragment instance) {
            injectMembers(instance);
        }
    }

    /**
     * Injects InternetErrorFragment with the two base fragment fields, factory first.
     */
    private static final class InternetErrorFragmentInjector implements InternetErrorFragmentSubcomponent {
        private final InternetErrorFragmentInjector self = this;
        private final AppComponentImpl component;
        private InternetErrorFragmentInjector(AppComponentImpl component, InternetErrorFragment instance) {
            this.component = component;
        }
        private InternetErrorFragment injectMembers(InternetErrorFragment instance) {
            BaseFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProvider(this.component).get());
            BaseFragment_MembersInjector.injectAnalytics(instance, (SyncUpAnalytics) AppComponentImpl.analyticsProvider(this.component).get());
            return instance;
        }
        @Override
        public void inject(InternetErrorFragment instance) {
            injectMembers(instance);
        }
    }

    /**
     * Injects ImeiOnboardingErrorFragment with the same two base fields as every other fragment
     * here.
     */
    private static final class ImeiOnboardingErrorFragmentInjector implements ImeiOnboardingErrorFragmentSubcomponent {
        private final ImeiOnboardingErrorFragmentInjector self = this;
        private final AppComponentImpl component;
        private ImeiOnboardingErrorFragmentInjector(AppComponentImpl component, ImeiOnboardingErrorFragment instance) {
            this.component = component;
        }
        private ImeiOnboardingErrorFragment injectMembers(ImeiOnboardingErrorFragment instance) {
            BaseFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProvider(this.component).get());
            BaseFragment_MembersInjector.injectAnalytics(instance, (SyncUpAnalytics) AppComponentImpl.analyticsProvider(this.component).get());
            return instance;
        }
        @Override
        public void inject(ImeiOnboardingErrorFragment instance) {
            injectMembers(instance);
        }
    }

    /**
     * Injects ScanFragment with the view model factory, then analytics. Nothing scan-specific is
     * provided.
     */
    private static final class ScanFragmentInjector implements ScanFragmentSubcomponent {
        private final ScanFragmentInjector self = this;
        private final AppComponentImpl component;
        private ScanFragmentInjector(AppComponentImpl component, ScanFragment instance) {
            this.component = component;
        }
        private ScanFragment injectMembers(ScanFragment instance) {
            BaseFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProvider(this.component).get());
            BaseFragment_MembersInjector.injectAnalytics(instance, (SyncUpAnalytics) AppComponentImpl.analyticsProvider(this.component).get());
            return instance;
        }
        @Override
        public void inject(ScanFragment instance) {
            injectMembers(instance);
        }
    }

    /**
     * Injects MoreFragment with the two base fragment fields.
     */
    private static final class MoreFragmentInjector implements MoreSubcomponent {
        private final MoreFragmentInjector self = this;
        private final AppComponentImpl component;
        private MoreFragmentInjector(AppComponentImpl component, MoreFragment instance) {
            this.component = component;
        }
        private MoreFragment injectMembers(MoreFragment instance) {
            BaseFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProvider(this.component).get());
            BaseFragment_MembersInjector.injectAnalytics(instance, (SyncUpAnalytics) AppComponentImpl.analyticsProvider(this.component).get());
            return instance;
        }
        @Override
        public void inject(MoreFragment instance) {
            injectMembers(instance);
        }
    }

    /**
     * Injects OnBoardingTabFragment with the view model factory, then analytics.
     */
    private static final class OnBoardingTabFragmentInjector implements OnBoardingTabFragmentSubcomponent {
        private final OnBoardingTabFragmentInjector self = this;
        private final AppComponentImpl component;
        private OnBoardingTabFragmentInjector(AppComponentImpl component, OnBoardingTabFragment instance) {
            this.component = component;
        }
        private OnBoardingTabFragment injectMembers(OnBoardingTabFragment instance) {
            BaseFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProvider(this.component).get());
            BaseFragment_MembersInjector.injectAnalytics(instance, (SyncUpAnalytics) AppComponentImpl.analyticsProvider(this.component).get());
            return instance;
        }
        @Override
        public void inject(OnBoardingTabFragment instance) {
            injectMembers(instance);
        }
    }

    /**
     * Injects TagActivationFragment with the two base fragment fields.
     */
    private static final class TagActivationFragmentInjector implements TagActivationSubcomponent {
        private final TagActivationFragmentInjector self = this;
        private final AppComponentImpl component;
        private TagActivationFragmentInjector(AppComponentImpl component, TagActivationFragment instance) {
            this.component = component;
        }
        private TagActivationFragment injectMembers(TagActivationFragment instance) {
            BaseFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProvider(this.component).get());
            BaseFragment_MembersInjector.injectAnalytics(instance, (SyncUpAnalytics) AppComponentImpl.analyticsProvider(this.component).get());
            return instance;
        }
        @Override
        public void inject(TagActivationFragment instance) {
            injectMembers(instance);
        }
    }

    /**
     * Injects AddDeviceFragment with the view model factory, then analytics.
     */
    private static final class AddDeviceFragmentInjector implements AddDeviceFragmentSubcomponent {
        private final AddDeviceFragmentInjector self = this;
        private final AppComponentImpl component;
        private AddDeviceFragmentInjector(AppComponentImpl component, AddDeviceFragment instance) {
            this.component = component;
        }
        private AddDeviceFragment injectMembers(AddDeviceFragment instance) {
            BaseFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProvider(this.component).get());
            BaseFragment_MembersInjector.injectAnalytics(instance, (SyncUpAnalytics) AppComponentImpl.analyticsProvider(this.component).get());
            return instance;
        }
        @Override
        public void inject(AddDeviceFragment instance) {
            injectMembers(instance);
        }
    }

    /**
     * Injects PushNotificationPermissionFragment with the two base fragment fields.
     */
    private static final class PushNotificationPermissionFragmentInjector implements PushNotificationPermissionFragmentSubcomponent {
        private final PushNotificationPermissionFragmentInjector self = this;
        private final AppComponentImpl component;
        private PushNotificationPermissionFragmentInjector(AppComponentImpl component, PushNotificationPermissionFragment instance) {
            this.component = component;
        }
        private PushNotificationPermissionFragment injectMembers(PushNotificationPermissionFragment instance) {
            BaseFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProvider(this.component).get());
            BaseFragment_MembersInjector.injectAnalytics(instance, (SyncUpAnalytics) AppComponentImpl.analyticsProvider(this.component).get());
            return instance;
        }
        @Override
        public void inject(PushNotificationPermissionFragment instance) {
            injectMembers(instance);
        }
    }

    /**
     * Injects DeviceSharingWithErrorFragment. This class is separate from
     * DeviceSharingErrorFragmentInjector below and implements a different subcomponent interface.
     */
    private static final class DeviceSharingWithErrorFragmentInjector implements DeviceSharingWithErrorSubcomponent {
        private final DeviceSharingWithErrorFragmentInjector self = this;
        private final AppComponentImpl component;
        private DeviceSharingWithErrorFragmentInjector(AppComponentImpl component, DeviceSharingWithErrorFragment instance) {
            this.component = component;
        }
        private DeviceSharingWithErrorFragment injectMembers(DeviceSharingWithErrorFragment instance) {
            BaseFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProvider(this.component).get());
            BaseFragment_MembersInjector.injectAnalytics(instance, (SyncUpAnalytics) AppComponentImpl.analyticsProvider(this.component).get());
            return instance;
        }
        @Override
        public void inject(DeviceSharingWithErrorFragment instance) {
            injectMembers(instance);
        }
    }

    /**
     * Injects InviteCodeScanFragment with the view model factory, then analytics.
     */
    private static final class InviteCodeScanFragmentInjector implements InviteCodeScanFragmentSubcomponent {
        private final InviteCodeScanFragmentInjector self = this;
        private final AppComponentImpl component;
        private InviteCodeScanFragmentInjector(AppComponentImpl component, InviteCodeScanFragment instance) {
            this.component = component;
        }
        private InviteCodeScanFragment injectMembers(InviteCodeScanFragment instance) {
            BaseFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProvider(this.component).get());
            BaseFragment_MembersInjector.injectAnalytics(instance, (SyncUpAnalytics) AppComponentImpl.analyticsProvider(this.component).get());
            return instance;
        }
        @Override
        public void inject(InviteCodeScanFragment instance) {
            injectMembers(instance);
        }
    }

    /**
     * Injects DeviceSharingErrorFragment with the two base fragment fields.
     */
    private static final class DeviceSharingErrorFragmentInjector implements DeviceSharingErrorFragmentSubcomponent {
        private final DeviceSharingErrorFragmentInjector self = this;
        private final AppComponentImpl component;
        private DeviceSharingErrorFragmentInjector(AppComponentImpl component, DeviceSharingErrorFragment instance) {
            this.component = component;
        }
        private DeviceSharingErrorFragment injectMembers(DeviceSharingErrorFragment instance) {
            BaseFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProvider(this.component).get());
            BaseFragment_MembersInjector.injectAnalytics(instance, (SyncUpAnalytics) AppComponentImpl.analyticsProvider(this.component).get());
            return instance;
        }
        @Override
        public void inject(DeviceSharingErrorFragment instance) {
            injectMembers(instance);
        }
    }

    /**
     * Injects InviteCodeErrorFragment with the view model factory, then analytics.
     */
    private static final class InviteCodeErrorFragmentInjector implements InviteCodeErrorFragmentSubcomponent {
        private final InviteCodeErrorFragmentInjector self = this;
        private final AppComponentImpl component;
        private InviteCodeErrorFragmentInjector(AppComponentImpl component, InviteCodeErrorFragment instance) {
            this.component = component;
        }
        private InviteCodeErrorFragment injectMembers(InviteCodeErrorFragment instance) {
            BaseFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProvider(this.component).get());
            BaseFragment_MembersInjector.injectAnalytics(instance, (SyncUpAnalytics) AppComponentImpl.analyticsProvider(this.component).get());
            return instance;
        }
        @Override
        public void inject(InviteCodeErrorFragment instance) {
            injectMembers(instance);
        }
    }

    /**
     * Injects LightSensorErrorFragment with the two base fragment fields.
     */
    private static final class LightSensorErrorFragmentInjector implements LightSensorErrorFragmentSubcomponent {
        private final LightSensorErrorFragmentInjector self = this;
        private final AppComponentImpl component;
        private LightSensorErrorFragmentInjector(AppComponentImpl component, LightSensorErrorFragment instance) {
            this.component = component;
        }
        private LightSensorErrorFragment injectMembers(LightSensorErrorFragment instance) {
            BaseFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProvider(this.component).get());
            BaseFragment_MembersInjector.injectAnalytics(instance, (SyncUpAnalytics) AppComponentImpl.analyticsProvider(this.component).get());
            return instance;
        }
        @Override
        public void inject(LightSensorErrorFragment instance) {
            injectMembers(instance);
        }
    }

    /**
     * Injects AccountErrorFragment with the view model factory, then analytics.
     */
    private static final class AccountErrorFragmentInjector implements AccountErrorSubcomponent {
        private final AccountErrorFragmentInjector self = this;
        private final AppComponentImpl component;
        private AccountErrorFragmentInjector(AppComponentImpl component, AccountErrorFragment instance) {
            this.component = component;
        }
        private AccountErrorFragment injectMembers(AccountErrorFragment instance) {
            BaseFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProvider(this.component).get());
            BaseFragment_MembersInjector.injectAnalytics(instance, (SyncUpAnalytics) AppComponentImpl.analyticsProvider(this.component).get());
            return instance;
        }
        @Override
        public void inject(AccountErrorFragment instance) {
            injectMembers(instance);
        }
    }

    /**
     * Bound to MapViewSelectionDialogFragment even though the type is named
     * ThirdFragmentSubcomponent. It holds the component but never reads it, because inject below
     * does no work.
     */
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

    /**
     * Injects MapsFragment with the two base fragment fields.
     */
    private static final class MapsFragmentInjector implements MapsSubcomponent {
        private final MapsFragmentInjector self = this;
        private final AppComponentImpl component;
        private MapsFragmentInjector(AppComponentImpl component, MapsFragment instance) {
            this.component = component;
        }
        private MapsFragment injectMembers(MapsFragment instance) {
            BaseFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProvider(this.component).get());
            BaseFragment_MembersInjector.injectAnalytics(instance, (SyncUpAnalytics) AppComponentImpl.analyticsProvider(this.component).get());
            return instance;
        }
        @Override
        public void inject(MapsFragment instance) {
            injectMembers(instance);
        }
    }

    /**
     * Injects SafeZoneFragment with the view model factory, then analytics.
     */
    private static final class SafeZoneFragmentSubcomponentImpl implements SafeZoneFragmentSubcomponent {
        private final SafeZoneFragmentSubcomponentImpl self = this;
        private final AppComponentImpl component;

        private SafeZoneFragmentSubcomponentImpl(AppComponentImpl component, SafeZoneFragment instance) {
            this.component = component;
        }

        private SafeZoneFragment injectMembers(SafeZoneFragment instance) {
            BaseFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProvider(this.component).get());
            BaseFragment_MembersInjector.injectAnalytics(instance, (SyncUpAnalytics) AppComponentImpl.analyticsProvider(this.component).get());
            return instance;
        }

        @Override
        public void inject(SafeZoneFragment instance) {
            injectMembers(instance);
        }
    }

    /**
     * Injects TagDetailsDialogFragment with the base fragment fields. Unlike
     * MapViewSelectionDialogFragment, this dialog does receive both fields.
     */
    private static final class TagDetailsDialogFragmentSubcomponentImpl implements TagDetailsDialogSubcomponent {
        private final TagDetailsDialogFragmentSubcomponentImpl self = this;
        private final AppComponentImpl component;

        private TagDetailsDialogFragmentSubcomponentImpl(AppComponentImpl component, TagDetailsDialogFragment instance) {
            this.component = component;
        }

        private TagDetailsDialogFragment injectMembers(TagDetailsDialogFragment instance) {
            BaseFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProvider(this.component).get());
            BaseFragment_MembersInjector.injectAnalytics(instance, (SyncUpAnalytics) AppComponentImpl.analyticsProvider(this.component).get());
            return instance;
        }
        @Override
        public void inject(TagDetailsDialogFragment instance) {
            injectMembers(instance);
        }
    }

    /**
     * Injects PresetTagTypeFragment with the two base fragment fields.
     */
    private static final class PresetTagTypeFragmentSubcomponentImpl implements PresetTagTypeFragmentSubcomponent {
        private final PresetTagTypeFragmentSubcomponentImpl self = this;
        private final AppComponentImpl component;

        private PresetTagTypeFragmentSubcomponentImpl(AppComponentImpl component, PresetTagTypeFragment instance) {
            this.component = component;
        }

        private PresetTagTypeFragment injectMembers(PresetTagTypeFragment instance) {
            BaseFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProvider(this.component).get());
            BaseFragment_MembersInjector.injectAnalytics(instance, (SyncUpAnalytics) AppComponentImpl.analyticsProvider(this.component).get());
            return instance;
        }

        @Override
        public void inject(PresetTagTypeFragment instance) {
            injectMembers(instance);
        }
    }

    /**
     * Injects PresetTagTypeFragmentBanner, which has its own subcomponent separate from
     * PresetTagTypeFragment.
     */
    private static final class PresetTagTypeFragmentBannerSubcomponentImpl implements PresetTagTypeFragmentBannerSubcomponent {
        private final PresetTagTypeFragmentBannerSubcomponentImpl self = this;
        private final AppComponentImpl component;

        private PresetTagTypeFragmentBannerSubcomponentImpl(AppComponentImpl component, PresetTagTypeFragmentBanner instance) {
            this.component = component;
        }

        private PresetTagTypeFragmentBanner injectMembers(PresetTagTypeFragmentBanner instance) {
            BaseFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProvider(this.component).get());
            BaseFragment_MembersInjector.injectAnalytics(instance, (SyncUpAnalytics) AppComponentImpl.analyticsProvider(this.component).get());
            return instance;
        }

        @Override
        public void inject(PresetTagTypeFragmentBanner instance) {
            injectMembers(instance);
        }
    }

    /**
     * Injects PresetTagTypeSettingsFragment with the view model factory, then analytics.
     */
    private static final class PresetTagTypeSettingsFragmentSubcomponentImpl implements PresetTagTypeSettingsFragmentSubcomponent {
        private final PresetTagTypeSettingsFragmentSubcomponentImpl self = this;
        private final AppComponentImpl component;

        private PresetTagTypeSettingsFragmentSubcomponentImpl(AppComponentImpl component, PresetTagTypeSettingsFragment instance) {
            this.component = component;
        }

        private PresetTagTypeSettingsFragment injectMembers(PresetTagTypeSettingsFragment instance) {
            BaseFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProvider(this.component).get());
            BaseFragment_MembersInjector.injectAnalytics(instance, (SyncUpAnalytics) AppComponentImpl.analyticsProvider(this.component).get());
            return instance;
        }

        @Override
        public void inject(PresetTagTypeSettingsFragment instance) {
            injectMembers(instance);
        }
    }

    /**
     * Injects CreateGeoFenceFragment with the two base fragment fields.
     */
    private static final class CreateGeoFenceFragmentSubcomponentImpl implements CreateGeoFenceFragmentSubcomponent {
        private final CreateGeoFenceFragmentSubcomponentImpl self = this;
        private final AppComponentImpl component;

        private CreateGeoFenceFragmentSubcomponentImpl(AppComponentImpl component, CreateGeoFenceFragment instance) {
            this.component = component;
        }

        private CreateGeoFenceFragment injectMembers(CreateGeoFenceFragment instance) {
            BaseFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProvider(this.component).get());
            BaseFragment_MembersInjector.injectAnalytics(instance, (SyncUpAnalytics) AppComponentImpl.analyticsProvider(this.component).get());
            return instance;
        }
        @Override
        public void inject(CreateGeoFenceFragment instance) {
            injectMembers(instance);
        }
    }

    /**
     * Injects TagListFragment with the view model factory, then analytics.
     */
    private static final class TagListFragmentSubcomponentImpl implements TagListFragmentSubcomponent {
        private final TagListFragmentSubcomponentImpl self = this;
        private final AppComponentImpl component;
        private TagListFragmentSubcomponentImpl(AppComponentImpl component, TagListFragment instance) {
            this.component = component;
        }
        private TagListFragment injectMembers(TagListFragment instance) {
            BaseFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProvider(this.component).get());
            BaseFragment_MembersInjector.injectAnalytics(instance, (SyncUpAnalytics) AppComponentImpl.analyticsProvider(this.component).get());
            return instance;
        }
        @Override
        public void inject(TagListFragment instance) {
            injectMembers(instance);
        }
    }

    /**
     * Injects LocationPermissionFragment with the two base fragment fields.
     */
    private static final class LocationPermissionFragmentInjector implements LocationPermissionSubcomponent {
        private final LocationPermissionFragmentInjector self = this;
        private final AppComponentImpl component;

        private LocationPermissionFragmentInjector(AppComponentImpl component, LocationPermissionFragment instance) {
            this.component = component;
        }

        private LocationPermissionFragment injectMembers(LocationPermissionFragment instance) {
            BaseFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProvider(this.component).get());
            BaseFragment_MembersInjector.injectAnalytics(instance, (SyncUpAnalytics) AppComponentImpl.analyticsProvider(this.component).get());
            return instance;
        }
        @Override
        public void inject(LocationPermissionFragment instance) {
            injectMembers(instance);
        }
    }

    /**
     * The only activity injector here. It goes through BaseActivity_MembersInjector, not the
     * fragment injector.
     */
    private static final class CreateVirtualBoundaryActivityInjectorImpl implements CreateVirtualBoundaryActivityInjector {
        private final CreateVirtualBoundaryActivityInjectorImpl self = this;
        private final AppComponentImpl component;
        private CreateVirtualBoundaryActivityInjectorImpl(AppComponentImpl component, CreateVirtualBoundaryActivity instance) {
            this.component = component;
        }
        private CreateVirtualBoundaryActivity injectMembers(CreateVirtualBoundaryActivity instance) {
            // Only the view model factory is set. The activity receives no analytics instance from
            // this path.
            BaseActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProvider(this.component).get());
            return instance;
        }
        @Override
        public void inject(CreateVirtualBoundaryActivity instance) {
            injectMembers(instance);
        }
    }
}
