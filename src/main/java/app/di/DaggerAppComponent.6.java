package app.di;

import androidx.lifecycle.ViewModelProvider;
import com.pelvimex.sync_up_analytics_sdk.AnalyticsTracker;
import com.valsaro.syncuptag.activity.BaseActivity_MembersInjector;
import com.valsaro.syncuptag.activity.CreateVirtualBoundaryActivity;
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
import com.valsaro.syncuptag.fragment.TermsForCoppaFragment;
import dagger.internal.Preconditions;

// Injector implementations that fill the view model factory (and, for fragments,
// the analytics tracker) of fragments and activities from the component's providers.
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerAppComponent {

  // Sets the view model factory and the analytics tracker on an AboutFragment. Each build call on
  // AboutFragmentSubcomponentBuilder makes a new one of these.
  private static final class AboutFragmentSubcomponentImpl implements AboutFragmentSubcomponent {
    private final AboutFragmentSubcomponentImpl self = this;

    /**
     * The parent component is the only state kept. Every injected value is fetched through it when
     * inject runs, not when this object is constructed.
     */
    private final FragmentComponentImpl component;
    /**
     * The fragment passed here is not stored. inject works only on its own argument, which need
     * not be the fragment given to the builder.
     */
    private AboutFragmentSubcomponentImpl(FragmentComponentImpl component, AboutFragment instance) {
      this.component = component;
    }

    @Override
    public void inject(AboutFragment arg0) {
      // The returned instance is dropped. Callers see the injected fields on the object they
      // passed in.
      injectAboutFragment(arg0);
    }

    /**
     * Returns the instance it was given so the call can be chained. The fragment is changed in
     * place and nothing is copied.
     */
    private AboutFragment injectAboutFragment(AboutFragment instance) {
      // The provider is used as a raw type, so get() returns Object and the cast restores the
      // declared type. A provider bound to another type fails here with ClassCastException at
      // injection time, not when the subcomponent is built. get() runs on every injection, so
      // whether fragments share one factory depends on how the provider is scoped.
      BaseFragment_MembersInjector.injectMViewModelFactory(instance, (ViewModelProvider.Factory) FragmentComponentImpl.getStorageProvider(component).get());
      // The tracker is fetched and cast the same way. No null check is made here on what the
      // provider returns.
      BaseFragment_MembersInjector.injectSdkAnalytics(instance, (AnalyticsTracker) FragmentComponentImpl.getAnalyticsProvider(component).get());
      return instance;
    }
  }

  // The parent uses this to create AboutFragmentSubcomponentImpl objects bound to itself. It holds
  // only the component, so one builder can serve any number of fragments.
  private static final class AboutFragmentSubcomponentBuilder implements AboutFragmentSubcomponent.AboutFragmentInjectorFactory {
    private final FragmentComponentImpl component;

    private AboutFragmentSubcomponentBuilder(FragmentComponentImpl component) {
      this.component = component;
    }

    @Override
    public AboutFragmentSubcomponent build(AboutFragment fragment) {
      // A null fragment is rejected with NullPointerException before anything is built, even
      // though the subcomponent does not keep the fragment.
      Preconditions.checkNotNull(fragment);
      // A new subcomponent on every call. Nothing is cached between builds.
      return new AboutFragmentSubcomponentImpl(component, fragment);
    }
  }

  // Injects CreateGeoFenceFragment with the same two values, in the same order, as the about
  // fragment.
  private static final class CreateGeoFenceFragmentSubcomponentImpl implements CreateGeoFenceFragmentSubcomponent {
    private final CreateGeoFenceFragmentSubcomponentImpl self = this;

    private final FragmentComponentImpl component;
    private CreateGeoFenceFragmentSubcomponentImpl(FragmentComponentImpl component,
        CreateGeoFenceFragment instance) {
      this.component = component;
    }

    @Override
    public void inject(CreateGeoFenceFragment arg0) {
      injectCreateGeoFenceFragment(arg0);
    }

    private CreateGeoFenceFragment injectCreateGeoFenceFragment(CreateGeoFenceFragment instance) {
      // All injectors in this class read from the FragmentComponentImpl they were given. Changing
      // a binding there changes what every fragment here receives.
      BaseFragment_MembersInjector.injectMViewModelFactory(instance, (ViewModelProvider.Factory) FragmentComponentImpl.getStorageProvider(component).get());
      BaseFragment_MembersInjector.injectSdkAnalytics(instance, (AnalyticsTracker) FragmentComponentImpl.getAnalyticsProvider(component).get());
      return instance;
    }
  }

  // Injector for CreateVirtualBoundaryActivity. It sets only the view model provider factory; the
  // activity gets no analytics tracker from this injector.
  private static final class CreateVirtualBoundaryActivityInjectorImpl implements CreateVirtualBoundaryActivityInjector {
    private final CreateVirtualBoundaryActivityInjectorImpl self = this;

    private final FragmentComponentImpl component;

    /**
     * As with the fragment injectors, the activity passed in is ignored after construction. inject
     * targets its own argument.
     */
    private CreateVirtualBoundaryActivityInjectorImpl(FragmentComponentImpl component,
        CreateVirtualBoundaryActivity instance) {
      this.component = component;
    }

    private CreateVirtualBoundaryActivity injectCreateVirtualBoundaryActivity(
        CreateVirtualBoundaryActivity instance) {
      // The activity setter is injectViewModelProviderFactory, not the fragment setter
      // injectMViewModelFactory. A change to one base class's field affects only its own
      // MembersInjector call.
      BaseActivity_MembersInjector.injectViewModelProviderFactory(instance, (ViewModelProvider.Factory) FragmentComponentImpl.getStorageProvider(component).get());
      return instance;
    }

    @Override
    public void inject(CreateVirtualBoundaryActivity arg0) {
      injectCreateVirtualBoundaryActivity(arg0);
    }
  }

  // Injector for AgeGateScreenFragment. The factory is set first and the tracker second.
  private static final class AgeGateScreenFragmentInjectorImpl implements AgeGateScreenFragmentInjector {
    private final AgeGateScreenFragmentInjectorImpl self = this;

    private final FragmentComponentImpl component;

    private AgeGateScreenFragmentInjectorImpl(FragmentComponentImpl component,
        AgeGateScreenFragment instance) {
      this.component = component;
    }

    @Override
    public void inject(AgeGateScreenFragment arg0) {
      injectAgeGateScreenFragment(arg0);
    }

    private AgeGateScreenFragment injectAgeGateScreenFragment(AgeGateScreenFragment instance) {
      BaseFragment_MembersInjector.injectMViewModelFactory(instance, (ViewModelProvider.Factory) FragmentComponentImpl.getStorageProvider(component).get());
      BaseFragment_MembersInjector.injectSdkAnalytics(instance, (AnalyticsTracker) FragmentComponentImpl.getAnalyticsProvider(component).get());
      return instance;
    }
  }

  // Injector for NoInviteFragment. It sets the factory and the tracker from the shared parent
  // component.
  private static final class NoInviteFragmentInjectorImpl implements NoInviteFragmentInjector {
    private final NoInviteFragmentInjectorImpl self = this;

    private final FragmentComponentImpl component;

    private NoInviteFragmentInjectorImpl(FragmentComponentImpl component,
        NoInviteFragment instance) {
      this.component = component;
    }

    @Override
    public void inject(NoInviteFragment arg0) {
      injectNoInviteFragment(arg0);
    }

    private NoInviteFragment injectNoInviteFragment(NoInviteFragment instance) {
      BaseFragment_MembersInjector.injectMViewModelFactory(instance, (ViewModelProvider.Factory) FragmentComponentImpl.getStorageProvider(component).get());
      BaseFragment_MembersInjector.injectSdkAnalytics(instance, (AnalyticsTracker) FragmentComponentImpl.getAnalyticsProvider(component).get());
      return instance;
    }
  }

  // Injector for InviteInquiryFragment. Its injections match the other fragment injectors exactly.
  private static final class InviteInquiryFragmentInjectorImpl implements InviteInquiryFragmentInjector {
    private final InviteInquiryFragmentInjectorImpl self = this;

    private final FragmentComponentImpl component;

    private InviteInquiryFragmentInjectorImpl(FragmentComponentImpl component,
        InviteInquiryFragment instance) {
      this.component = component;
    }

    @Override
    public void inject(InviteInquiryFragment arg0) {
      injectInviteInquiryFragment(arg0);
    }

    private InviteInquiryFragment injectInviteInquiryFragment(InviteInquiryFragment instance) {
      BaseFragment_MembersInjector.injectMViewModelFactory(instance, (ViewModelProvider.Factory) FragmentComponentImpl.getStorageProvider(component).get());
      BaseFragment_MembersInjector.injectSdkAnalytics(instance, (AnalyticsTracker) FragmentComponentImpl.getAnalyticsProvider(component).get());
      return instance;
    }
  }

  // Injector for TermsForCoppaFragment. The factory is set, then the tracker.
  private static final class TermsForCoppaFragmentInjectorImpl implements TermsForCoppaFragmentInjector {
    private final TermsForCoppaFragmentInjectorImpl self = this;

    private final FragmentComponentImpl component;

    private TermsForCoppaFragmentInjectorImpl(FragmentComponentImpl component,
        TermsForCoppaFragment instance) {
      this.component = component;
    }

    @Override
    public void inject(TermsForCoppaFragment arg0) {
      injectTermsForCoppaFragment(arg0);
    }

    private TermsForCoppaFragment injectTermsForCoppaFragment(TermsForCoppaFragment instance) {
      BaseFragment_MembersInjector.injectMViewModelFactory(instance, (ViewModelProvider.Factory) FragmentComponentImpl.getStorageProvider(component).get());
      BaseFragment_MembersInjector.injectSdkAnalytics(instance, (AnalyticsTracker) FragmentComponentImpl.getAnalyticsProvider(component).get());
      return instance;
    }
  }

  // Injector for CreateInviteSuccessFragment. It sets the same two base fragment fields.
  private static final class CreateInviteSuccessFragmentInjectorImpl implements CreateInviteSuccessFragmentInjector {
    private final CreateInviteSuccessFragmentInjectorImpl self = this;

    private final FragmentComponentImpl component;

    private CreateInviteSuccessFragmentInjectorImpl(FragmentComponentImpl component,
        CreateInviteSuccessFragment instance) {
      this.component = component;
    }

    @Override
    public void inject(CreateInviteSuccessFragment arg0) {
      injectCreateInviteSuccessFragment(arg0);
    }

    private CreateInviteSuccessFragment injectCreateInviteSuccessFragment(
        CreateInviteSuccessFragment instance) {
      BaseFragment_MembersInjector.injectMViewModelFactory(instance, (ViewModelProvider.Factory) FragmentComponentImpl.getStorageProvider(component).get());
      BaseFragment_MembersInjector.injectSdkAnalytics(instance, (AnalyticsTracker) FragmentComponentImpl.getAnalyticsProvider(component).get());
      return instance;
    }
  }

  // Injector for DeclineDOBFragment. Both values are fetched from the parent's providers on each
  // inject call.
  private static final class DeclineDOBFragmentInjectorImpl implements DeclineDOBFragmentInjector {
    private final DeclineDOBFragmentInjectorImpl self = this;

    private final FragmentComponentImpl component;

    private DeclineDOBFragmentInjectorImpl(FragmentComponentImpl component,
        DeclineDOBFragment instance) {
      this.component = component;
    }

    @Override
    public void inject(DeclineDOBFragment arg0) {
      injectDeclineDOBFragment(arg0);
    }

    private DeclineDOBFragment injectDeclineDOBFragment(DeclineDOBFragment instance) {
      BaseFragment_MembersInjector.injectMViewModelFactory(instance, (ViewModelProvider.Factory) FragmentComponentImpl.getStorageProvider(component).get());
      BaseFragment_MembersInjector.injectSdkAnalytics(instance, (AnalyticsTracker) FragmentComponentImpl.getAnalyticsProvider(component).get());
      return instance;
    }
  }

  // Injector for EnterAgeFragment. The factory is set, then the tracker.
  private static final class EnterAgeFragmentInjectorImpl implements EnterAgeFragmentInjector {
    private final EnterAgeFragmentInjectorImpl self = this;

    private final FragmentComponentImpl component;

    private EnterAgeFragmentInjectorImpl(FragmentComponentImpl component,
        EnterAgeFragment instance) {
      this.component = component;
    }

    @Override
    public void inject(EnterAgeFragment arg0) {
      injectEnterAgeFragment(arg0);
    }

    private EnterAgeFragment injectEnterAgeFragment(EnterAgeFragment instance) {
      BaseFragment_MembersInjector.injectMViewModelFactory(instance, (ViewModelProvider.Factory) FragmentComponentImpl.getStorageProvider(component).get());
      BaseFragment_MembersInjector.injectSdkAnalytics(instance, (AnalyticsTracker) FragmentComponentImpl.getAnalyticsProvider(component).get());
      return instance;
    }
  }

  // Injector for InviteThroughEmailFragment. It sets the same two base fragment fields.
  private static final class InviteThroughEmailFragmentInjectorImpl implements InviteThroughEmailFragmentInjector {
    private final InviteThroughEmailFragmentInjectorImpl self = this;

    private final FragmentComponentImpl component;

    private InviteThroughEmailFragmentInjectorImpl(FragmentComponentImpl component,
        InviteThroughEmailFragment instance) {
      this.component = component;
    }

    @Override
    public void inject(InviteThroughEmailFragment arg0) {
      injectInviteThroughEmailFragment(arg0);
    }

    private InviteThroughEmailFragment injectInviteThroughEmailFragment(
        InviteThroughEmailFragment instance) {
      BaseFragment_MembersInjector.injectMViewModelFactory(instance, (ViewModelProvider.Factory) FragmentComponentImpl.getStorageProvider(component).get());
      BaseFragment_MembersInjector.injectSdkAnalytics(instance, (AnalyticsTracker) FragmentComponentImpl.getAnalyticsProvider(component).get());
      return instance;
    }
  }

  // Injector for AgeGateSelectionFragment. Both values come from the shared parent component.
  private static final class AgeGateSelectionFragmentInjectorImpl implements AgeGateSelectionFragmentInjector {
    private final AgeGateSelectionFragmentInjectorImpl self = this;

    private final FragmentComponentImpl component;

    private AgeGateSelectionFragmentInjectorImpl(FragmentComponentImpl component,
        AgeGateSelectionFragment instance) {
      this.component = component;
    }

    @Override
    public void inject(AgeGateSelectionFragment arg0) {
      injectAgeGateSelectionFragment(arg0);
    }

    private AgeGateSelectionFragment injectAgeGateSelectionFragment(
        AgeGateSelectionFragment instance) {
      BaseFragment_MembersInjector.injectMViewModelFactory(instance, (ViewModelProvider.Factory) FragmentComponentImpl.getStorageProvider(component).get());
      BaseFragment_MembersInjector.injectSdkAnalytics(instance, (AnalyticsTracker) FragmentComponentImpl.getAnalyticsProvider(component).get());
      return instance;
    }
  }

  // Injector for ShareTrackerWithNameFragment. The factory is set, then the tracker.
  private static final class ShareTrackerWithNameFragmentInjectorImpl implements ShareTrackerWithNameFragmentInjector {
    private final ShareTrackerWithNameFragmentInjectorImpl self = this;

    private final FragmentComponentImpl component;

    private ShareTrackerWithNameFragmentInjectorImpl(FragmentComponentImpl component,
        ShareTrackerWithNameFragment instance) {
      this.component = component;
    }

    @Override
    public void inject(ShareTrackerWithNameFragment arg0) {
      injectShareTrackerWithNameFragment(arg0);
    }

    private ShareTrackerWithNameFragment injectShareTrackerWithNameFragment(
        ShareTrackerWithNameFragment instance) {
      BaseFragment_MembersInjector.injectMViewModelFactory(instance, (ViewModelProvider.Factory) FragmentComponentImpl.getStorageProvider(component).get());
      BaseFragment_MembersInjector.injectSdkAnalytics(instance, (AnalyticsTracker) FragmentComponentImpl.getAnalyticsProvider(component).get());
      return instance;
    }
  }

  // Injector for EditTrackerSharingFragment. It sets the same two base fragment fields.
  private static final class EditTrackerSharingFragmentInjectorImpl implements EditTrackerSharingFragmentInjector {
    private final EditTrackerSharingFragmentInjectorImpl self = this;

    private final FragmentComponentImpl component;

    private EditTrackerSharingFragmentInjectorImpl(FragmentComponentImpl component,
        EditTrackerSharingFragment instance) {
      this.component = component;
    }

    @Override
    public void inject(EditTrackerSharingFragment arg0) {
      injectEditTrackerSharingFragment(arg0);
    }

    private EditTrackerSharingFragment injectEditTrackerSharingFragment(
        EditTrackerSharingFragment instance) {
      BaseFragment_MembersInjector.injectMViewModelFactory(instance, (ViewModelProvider.Factory) FragmentComponentImpl.getStorageProvider(component).get());
      BaseFragment_MembersInjector.injectSdkAnalytics(instance, (AnalyticsTracker) FragmentComponentImpl.getAnalyticsProvider(component).get());
      return instance;
    }
  }

  // Injector for AgeRangeValidationFragment. Both values are fetched on each inject call.
  private static final class AgeRangeValidationFragmentInjectorImpl implements AgeRangeValidationFragmentInjector {
    private final AgeRangeValidationFragmentInjectorImpl self = this;

    private final FragmentComponentImpl component;

    private AgeRangeValidationFragmentInjectorImpl(FragmentComponentImpl component,
        AgeRangeValidationFragment instance) {
      this.component = component;
    }

    @Override
    public void inject(AgeRangeValidationFragment arg0) {
      injectAgeRangeValidationFragment(arg0);
    }

    private AgeRangeValidationFragment injectAgeRangeValidationFragment(
        AgeRangeValidationFragment instance) {
      BaseFragment_MembersInjector.injectMViewModelFactory(instance, (ViewModelProvider.Factory) FragmentComponentImpl.getStorageProvider(component).get());
      BaseFragment_MembersInjector.injectSdkAnalytics(instance, (AnalyticsTracker) FragmentComponentImpl.getAnalyticsProvider(component).get());
      return instance;
    }
  }

  // Injector for AgeGateRangeFragment. The factory is set, then the tracker.
  private static final class AgeGateRangeFragmentInjectorImpl implements AgeGateRangeFragmentInjector {
    private final AgeGateRangeFragmentInjectorImpl self = this;

    private final FragmentComponentImpl component;

    private AgeGateRangeFragmentInjectorImpl(FragmentComponentImpl component,
        AgeGateRangeFragment instance) {
      this.component = component;
    }

    @Override
    public void inject(AgeGateRangeFragment arg0) {
      injectAgeGateRangeFragment(arg0);
    }

    private AgeGateRangeFragment injectAgeGateRangeFragment(AgeGateRangeFragment instance) {
      BaseFragment_MembersInjector.injectMViewModelFactory(instance, (ViewModelProvider.Factory) FragmentComponentImpl.getStorageProvider(component).get());
      BaseFragment_MembersInjector.injectSdkAnalytics(instance, (AnalyticsTracker) FragmentComponentImpl.getAnalyticsProvider(component).get());
      return instance;
    }
  }

  // Injector for GuestAgeConfirmationFragment. It sets the same two base fragment fields.
  private static final class GuestAgeConfirmationFragmentInjectorImpl implements GuestAgeConfirmationFragmentInjector {
    private final GuestAgeConfirmationFragmentInjectorImpl self = this;

    private final FragmentComponentImpl component;

    private GuestAgeConfirmationFragmentInjectorImpl(FragmentComponentImpl component,
        GuestAgeConfirmationFragment instance) {
      this.component = component;
    }

    @Override
    public void inject(GuestAgeConfirmationFragment arg0) {
      injectGuestAgeConfirmationFragment(arg0);
    }

    private GuestAgeConfirmationFragment injectGuestAgeConfirmationFragment(
        GuestAgeConfirmationFragment instance) {
      BaseFragment_MembersInjector.injectMViewModelFactory(instance, (ViewModelProvider.Factory) FragmentComponentImpl.getStorageProvider(component).get());
      BaseFragment_MembersInjector.injectSdkAnalytics(instance, (AnalyticsTracker) FragmentComponentImpl.getAnalyticsProvider(component).get());
      return instance;
    }
  }

  // Injector for ExtendedBatteryLifeInfoCardFragment. Both values come from the shared parent
  // component.
  private static final class ExtendedBatteryLifeInfoCardFragmentInjectorImpl implements ExtendedBatteryLifeInfoCardFragmentInjector {
    private final ExtendedBatteryLifeInfoCardFragmentInjectorImpl self = this;

    private final FragmentComponentImpl component;

    private ExtendedBatteryLifeInfoCardFragmentInjectorImpl(FragmentComponentImpl component,
        ExtendedBatteryLifeInfoCardFragment instance) {
      this.component = component;
    }

    @Override
    public void inject(ExtendedBatteryLifeInfoCardFragment arg0) {
      injectExtendedBatteryLifeInfoCardFragment(arg0);
    }

    private ExtendedBatteryLifeInfoCardFragment injectExtendedBatteryLifeInfoCardFragment(
        ExtendedBatteryLifeInfoCardFragment instance) {
      BaseFragment_MembersInjector.injectMViewModelFactory(instance, (ViewModelProvider.Factory) FragmentComponentImpl.getStorageProvider(component).get());
      BaseFragment_MembersInjector.injectSdkAnalytics(instance, (AnalyticsTracker) FragmentComponentImpl.getAnalyticsProvider(component).get());
      return instance;
    }
  }

  // Injector for ShareInviteCodeResendFragment. The factory is set, then the tracker.
  private static final class ShareInviteCodeResendFragmentInjectorImpl implements ShareInviteCodeResendFragmentInjector {
    private final ShareInviteCodeResendFragmentInjectorImpl self = this;

    private final FragmentComponentImpl component;

    private ShareInviteCodeResendFragmentInjectorImpl(FragmentComponentImpl component,
        ShareInviteCodeResendFragment instance) {
      this.component = component;
    }

    @Override
    public void inject(ShareInviteCodeResendFragment arg0) {
      injectShareInviteCodeResendFragment(arg0);
    }

    private ShareInviteCodeResendFragment injectShareInviteCodeResendFragment(
        ShareInviteCodeResendFragment instance) {
      BaseFragment_MembersInjector.injectMViewModelFactory(instance, (ViewModelProvider.Factory) FragmentComponentImpl.getStorageProvider(component).get());
      BaseFragment_MembersInjector.injectSdkAnalytics(instance, (AnalyticsTracker) FragmentComponentImpl.getAnalyticsProvider(component).get());
      return instance;
    }
  }

  // Injector for RequestPermissionFragment. It sets the same two base fragment fields.
  private static final class RequestPermissionFragmentInjectorImpl implements RequestPermissionFragmentInjector {
    private final RequestPermissionFragmentInjectorImpl self = this;

    private final FragmentComponentImpl component;

    private RequestPermissionFragmentInjectorImpl(FragmentComponentImpl component,
        RequestPermissionFragment instance) {
      this.component = component;
    }

    @Override
    public void inject(RequestPermissionFragment arg0) {
      injectRequestPermissionFragment(arg0);
    }

    private RequestPermissionFragment injectRequestPermissionFragment(
        RequestPermissionFragment instance) {
      BaseFragment_MembersInjector.injectMViewModelFactory(instance, (ViewModelProvider.Factory) FragmentComponentImpl.getStorageProvider(component).get());
      BaseFragment_MembersInjector.injectSdkAnalytics(instance, (AnalyticsTracker) FragmentComponentImpl.getAnalyticsProvider(component).get());
      return instance;
    }
  }

  // Injector for ShakeToReportSettingsFragment. Both values are fetched on each inject call.
  private static final class ShakeToReportSettingsFragmentInjectorImpl implements ShakeToReportSettingsFragmentInjector {
    private final ShakeToReportSettingsFragmentInjectorImpl self = this;

    private final FragmentComponentImpl component;

    private ShakeToReportSettingsFragmentInjectorImpl(FragmentComponentImpl component,
        ShakeToReportSettingsFragment instance) {
      this.component = component;
    }

    @Override
    public void inject(ShakeToReportSettingsFragment arg0) {
      injectShakeToReportSettingsFragment(arg0);
    }

    private ShakeToReportSettingsFragment injectShakeToReportSettingsFragment(
        ShakeToReportSettingsFragment instance) {
      BaseFragment_MembersInjector.injectMViewModelFactory(instance, (ViewModelProvider.Factory) FragmentComponentImpl.getStorageProvider(component).get());
      BaseFragment_MembersInjector.injectSdkAnalytics(instance, (AnalyticsTracker) FragmentComponentImpl.getAnalyticsProvider(component).get());
      return instance;
    }
  }

  // Injector for AboutTrackingModeFragment. The factory is set, then the tracker.
  private static final class AboutTrackingModeFragmentInjectorImpl implements AboutTrackingModeFragmentInjector {
    private final AboutTrackingModeFragmentInjectorImpl self = this;

    private final FragmentComponentImpl component;

    private AboutTrackingModeFragmentInjectorImpl(FragmentComponentImpl component,
        AboutTrackingModeFragment instance) {
      this.component = component;
    }

    @Override
    public void inject(AboutTrackingModeFragment arg0) {
      injectAboutTrackingModeFragment(arg0);
    }

    private AboutTrackingModeFragment injectAboutTrackingModeFragment(
        AboutTrackingModeFragment instance) {
      BaseFragment_MembersInjector.injectMViewModelFactory(instance, (ViewModelProvider.Factory) FragmentComponentImpl.getStorageProvider(component).get());
      BaseFragment_MembersInjector.injectSdkAnalytics(instance, (AnalyticsTracker) FragmentComponentImpl.getAnalyticsProvider(component).get());
      return instance;
    }
  }

  // Injector for AboutMotionAlertFragment. It sets the same two base fragment fields.
  private static final class AboutMotionAlertFragmentInjectorImpl implements AboutMotionAlertFragmentInjector {
    private final AboutMotionAlertFragmentInjectorImpl self = this;

    private final FragmentComponentImpl component;

    private AboutMotionAlertFragmentInjectorImpl(FragmentComponentImpl component,
        AboutMotionAlertFragment instance) {
      this.component = component;
    }

    @Override
    public void inject(AboutMotionAlertFragment arg0) {
      injectAboutMotionAlertFragment(arg0);
    }

    private AboutMotionAlertFragment injectAboutMotionAlertFragment(
        AboutMotionAlertFragment instance) {
      BaseFragment_MembersInjector.injectMViewModelFactory(instance, (ViewModelProvider.Factory) FragmentComponentImpl.getStorageProvider(component).get());
      BaseFragment_MembersInjector.injectSdkAnalytics(instance, (AnalyticsTracker) FragmentComponentImpl.getAnalyticsProvider(component).get());
      return instance;
    }
  }

  // Injector for AboutLocationHistoryFragment. Both values come from the shared parent component.
  private static final class AboutLocationHistoryFragmentInjectorImpl implements AboutLocationHistoryFragmentInjector {
    private final AboutLocationHistoryFragmentInjectorImpl self = this;

    private final FragmentComponentImpl component;

    private AboutLocationHistoryFragmentInjectorImpl(FragmentComponentImpl component,
        AboutLocationHistoryFragment instance) {
      this.component = component;
    }

    @Override
    public void inject(AboutLocationHistoryFragment arg0) {
      injectAboutLocationHistoryFragment(arg0);
    }

    private AboutLocationHistoryFragment injectAboutLocationHistoryFragment(
        AboutLocationHistoryFragment instance) {
      BaseFragment_MembersInjector.injectMViewModelFactory(instance, (ViewModelProvider.Factory) FragmentComponentImpl.getStorageProvider(component).get());
      BaseFragment_MembersInjector.injectSdkAnalytics(instance, (AnalyticsTracker) FragmentComponentImpl.getAnalyticsProvider(component).get());
      return instance;
    }
  }

  // Injector for AboutLightSensorFragment. The factory is set, then the tracker.
  private static final class AboutLightSensorFragmentInjectorImpl implements AboutLightSensorFragmentInjector {
    private final AboutLightSensorFragmentInjectorImpl self = this;

    private final FragmentComponentImpl component;

    private AboutLightSensorFragmentInjectorImpl(FragmentComponentImpl component,
        AboutLightSensorFragment instance) {
      this.component = component;
    }

    @Override
    public void inject(AboutLightSensorFragment arg0) {
      injectAboutLightSensorFragment(arg0);
    }

    private AboutLightSensorFragment injectAboutLightSensorFragment(
        AboutLightSensorFragment instance) {
      BaseFragment_MembersInjector.injectMViewModelFactory(instance, (ViewModelProvider.Factory) FragmentComponentImpl.getStorageProvider(component).get());
      BaseFragment_MembersInjector.injectSdkAnalytics(instance, (AnalyticsTracker) FragmentComponentImpl.getAnalyticsProvider(component).get());
      return instance;
    }
  }

  // Injector for AboutGuestSharingFragment. It sets the same two base fragment fields.
  private static final class AboutGuestSharingFragmentInjectorImpl implements AboutGuestSharingFragmentInjector {
    private final AboutGuestSharingFragmentInjectorImpl self = this;

    private final FragmentComponentImpl component;

    private AboutGuestSharingFragmentInjectorImpl(FragmentComponentImpl component,
        AboutGuestSharingFragment instance) {
      this.component = component;
    }

    @Override
    public void inject(AboutGuestSharingFragment arg0) {
      injectAboutGuestSharingFragment(arg0);
    }

    private AboutGuestSharingFragment injectAboutGuestSharingFragment(
        AboutGuestSharingFragment instance) {
      BaseFragment_MembersInjector.injectMViewModelFactory(instance, (ViewModelProvider.Factory) FragmentComponentImpl.getStorageProvider(component).get());
      BaseFragment_MembersInjector.injectSdkAnalytics(instance, (AnalyticsTracker) FragmentComponentImpl.getAnalyticsProvider(component).get());
      return instance;
    }
  }

  // Injector for AboutSOSFragment. Both values are fetched on each inject call.
  private static final class AboutSOSFragmentInjectorImpl implements AboutSOSFragmentInjector {
    private final AboutSOSFragmentInjectorImpl self = this;

    private final FragmentComponentImpl component;

    private AboutSOSFragmentInjectorImpl(FragmentComponentImpl component,
        AboutSOSFragment instance) {
      this.component = component;
    }

    @Override
    public void inject(AboutSOSFragment arg0) {
      injectAboutSOSFragment(arg0);
    }

    private AboutSOSFragment injectAboutSOSFragment(AboutSOSFragment instance) {
      BaseFragment_MembersInjector.injectMViewModelFactory(instance, (ViewModelProvider.Factory) FragmentComponentImpl.getStorageProvider(component).get());
      BaseFragment_MembersInjector.injectSdkAnalytics(instance, (AnalyticsTracker) FragmentComponentImpl.getAnalyticsProvider(component).get());
      return instance;
    }
  }
}
