package app.di;

import android.app.Application;
import androidx.lifecycle.ViewModel;
import app.inject.MainApplication_MembersInjector;
import com.valsaro.syncuptag.MainApplication;
import com.valsaro.syncuptag.dagger.ApplicationModule;
import com.valsaro.syncuptag.dagger.PreferenceModule;
import com.valsaro.syncuptag.viewmodel.LUFAdvanceSettingsViewModel;
import com.valsaro.syncuptag.viewmodel.LightSensorSettingsViewModel;
import com.valsaro.syncuptag.viewmodel.LocationHistoryItemViewModel;
import com.valsaro.syncuptag.viewmodel.LocationHistoryViewModel;
import com.valsaro.syncuptag.viewmodel.VbAdjustViewModel;
import com.valsaro.syncuptag.viewmodel.VirtualBoundaryConfirmDetailsViewModel;
import com.valsaro.syncuptag.viewmodel.VirtualBoundaryCreateViewModel;
import com.valsaro.syncuptag.viewmodel.VirtualBoundaryEditViewModel;
import com.valsaro.syncuptag.viewmodel.VirtualBoundaryViewModel;
import com.valsaro.syncuptag.viewmodel.FlagViewModel;
import com.valsaro.syncuptag.viewmodel.TagUpdateViewModel;
import com.valsaro.syncuptag.viewmodel.SettingsViewModel;
import com.valsaro.syncuptag.viewmodel.TemperatureSettingsViewModel;
import com.valsaro.syncuptag.viewmodel.ApplicationThreeDependencyViewModelFactory;
import com.valsaro.syncuptag.viewmodel.DeviceDetailViewModel_Factory;
import com.valsaro.syncuptag.viewmodel.SignalViewModel;
import com.valsaro.syncuptag.viewmodel.TagBatteryViewModel;
import com.valsaro.syncuptag.viewmodel.TagHistoryViewModel;
import com.valsaro.syncuptag.viewmodel.TagSettingsViewModel;
import com.valsaro.syncuptag.viewmodel.TrackerSetupViewModel;
import com.valsaro.syncuptag.viewmodel.PreferenceViewModel;
import com.valsaro.syncuptag.viewmodel.PreferenceViewModel_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;

import javax.inject.Provider;

/**
 * Outer holder for the component implementation. It has no members of its own, and all wiring
 * lives in the nested class.
 */
public final class DaggerAppComponent {

    /**
     * Holds one Provider per ViewModel and per shared dependency. The fields are not final because
     * they are set in the initialize methods after construction, so each one is null until its
     * assigning statement has run.
     */
    private static final class AppComponentImpl implements app.di.FragmentComponent {
        private Provider<com.valsaro.syncuptag.viewmodel.OnboardingViewModel> onboardingViewModelProvider;

        private Provider<com.valsaro.syncuptag.viewmodel.LoadingViewModel> loadingViewModelProvider;

        private Provider<com.valsaro.syncuptag.viewmodel.TermsConsentViewModel> termsConsentViewModelProvider;

        private Provider<com.valsaro.syncuptag.viewmodel.NetworkStatusViewModel> networkStatusViewModelProvider;

        private Provider<com.valsaro.syncuptag.viewmodel.ProgressViewModel> progressViewModelProvider;

        /**
         * Passed to many ViewModel factories below. It must be assigned before initialize2 runs,
         * or those factories capture null.
         */
        private Provider<app.core.CoreService> coreServiceProvider;

        private Provider<com.valsaro.syncuptag.viewmodel.EventViewModel> eventViewModelProvider;

        /**
         * Holds an app.data.UserRepository, which is the dependency passed as repositoryProvider
         * to the factories in initialize2.
         */
        private Provider<app.data.UserRepository> repositoryProvider;

        private Provider<com.valsaro.syncuptag.viewmodel.FaqViewModel> faqViewModelProvider;

        private Provider<com.valsaro.syncuptag.viewmodel.NameViewModel> nameViewModelProvider;

        private Provider<LocationHistoryViewModel> locationHistoryViewModelProvider;

        private Provider<LocationHistoryItemViewModel> locationHistoryItemViewModelProvider;

        /**
         * Holds an app.sync.TrackerDetailMapper. Of the calls shown, only
         * MotionAlertViewModel_Factory takes it.
         */
        private Provider<app.sync.TrackerDetailMapper> locationProvider;

        private Provider<VirtualBoundaryViewModel> virtualBoundaryViewModelProvider;

        private Provider<VirtualBoundaryEditViewModel> virtualBoundaryEditViewModelProvider;

        /**
         * Holds an app.data.TrackerRepository, which is the dependency passed as
         * userRepositoryProvider to the factories in initialize2.
         */
        private Provider<app.data.TrackerRepository> userRepositoryProvider;

        private Provider<VirtualBoundaryCreateViewModel> virtualBoundaryCreateViewModelProvider;

        private Provider<com.valsaro.syncuptag.viewmodel.SharedViewModel> sharedViewModelProvider;

        private Provider<VbAdjustViewModel> vbAdjustViewModelProvider;

        private Provider<com.valsaro.syncuptag.viewmodel.ResultViewModel> resultViewModelProvider;

        private Provider<TagUpdateViewModel> tagUpdateViewModelProvider;

        private Provider<VirtualBoundaryConfirmDetailsViewModel> virtualBoundaryConfirmDetailsViewModelProvider;

        private Provider<com.valsaro.syncuptag.viewmodel.SharingStatusViewModel> sharingStatusViewModelProvider;

        private Provider<com.valsaro.syncuptag.viewmodel.TrackerListViewModel> trackerListViewModelProvider;

        private Provider<LUFAdvanceSettingsViewModel> lufAdvanceSettingsViewModelProvider;

        private Provider<SettingsViewModel> settingsViewModelProvider;

        private Provider<com.valsaro.syncuptag.viewmodel.DeviceDetailViewModel> deviceDetailViewModelProvider;

        private Provider<com.valsaro.syncuptag.viewmodel.ProfileViewModel> profileViewModelProvider;

        private Provider<com.valsaro.syncuptag.viewmodel.InviteViewModel> inviteViewModelProvider;

        private Provider<com.valsaro.syncuptag.viewmodel.TermsViewModel> termsViewModelProvider;

        private Provider<com.valsaro.syncuptag.viewmodel.TagDetailViewModel> tagDetailViewModelProvider;

        private Provider<com.valsaro.syncuptag.viewmodel.PairingViewModel> pairingViewModelProvider;

        private Provider<com.valsaro.syncuptag.viewmodel.CodeEntryViewModel> codeEntryViewModelProvider;

        private Provider<SignalViewModel> signalViewModelProvider;

        private Provider<com.valsaro.syncuptag.viewmodel.RedeemInviteViewModel> redeemInviteViewModelProvider;

        private Provider<com.valsaro.syncuptag.viewmodel.DeviceEntryViewModel> deviceEntryViewModelProvider;

        private Provider<com.valsaro.syncuptag.viewmodel.InviteMemberViewModel> inviteMemberViewModelProvider;

        /**
         * Shared by the invite, sharing and tag-share factories. It must be set before initialize2
         * reads it.
         */
        private Provider<app.data.AlarmRepository> alarmRepositoryProvider;

        private Provider<com.valsaro.syncuptag.viewmodel.UserProfileViewModel> userProfileViewModelProvider;

        private Provider<com.valsaro.syncuptag.viewmodel.TagListViewModel> tagListViewModelProvider;

        private Provider<PreferenceViewModel> preferenceViewModelProvider;

        private Provider<com.valsaro.syncuptag.viewmodel.TagSyncViewModel> tagSyncViewModelProvider;

        private Provider<com.valsaro.syncuptag.viewmodel.MotionAlertViewModel> motionAlertViewModelProvider;

        private Provider<TagSettingsViewModel> tagSettingsViewModelProvider;

        private Provider<carousel.CarouselListViewModel> carouselListViewModelProvider;

        /**
         * Supplies the Application to nearly every ViewModel factory. It must be set before any
         * factory in initialize2 is created, because create() receives the field's current value.
         */
        private Provider<Application> getApplicationContext;

        private Provider<TagHistoryViewModel> tagHistoryViewModelProvider;

        private Provider<carousel.CarouselViewModel> carouselViewModelProvider;

        private Provider<com.valsaro.syncuptag.viewmodel.AlertLevelViewModel> alertLevelViewModelProvider;

        private Provider<TemperatureSettingsViewModel> temperatureSettingsViewModelProvider;

        private Provider<com.valsaro.syncuptag.viewmodel.GeofenceViewModel> geofenceViewModelProvider;

        private Provider<com.valsaro.syncuptag.viewmodel.ToggleViewModel> toggleViewModelProvider;

        private Provider<TagBatteryViewModel> tagBatteryViewModelProvider;

        private Provider<com.valsaro.syncuptag.viewmodel.PrivacyViewModel> privacyViewModelProvider;

        private Provider<com.valsaro.syncuptag.viewmodel.TagSelectionViewModel> tagSelectionViewModelProvider;

        private Provider<com.valsaro.syncuptag.viewmodel.InvitationViewModel> invitationViewModelProvider;

        private Provider<com.valsaro.syncuptag.viewmodel.InvitationDetailViewModel> invitationDetailViewModelProvider;

        private Provider<com.valsaro.syncuptag.viewmodel.TagOverviewViewModel> tagOverviewViewModelProvider;

        private Provider<com.valsaro.syncuptag.viewmodel.TagOptionsViewModel> tagOptionsViewModelProvider;

        private Provider<com.valsaro.syncuptag.viewmodel.InviteRedemptionViewModel> inviteRedemptionViewModelProvider;

        private Provider<com.valsaro.syncuptag.viewmodel.NotificationViewModel> notificationViewModelProvider;

        private Provider<com.valsaro.syncuptag.viewmodel.DeviceSharingViewModel> deviceSharingViewModelProvider;

        private Provider<com.valsaro.syncuptag.viewmodel.TagTypeViewModel> tagTypeViewModelProvider;

        private Provider<com.valsaro.syncuptag.viewmodel.TermsRegistrationViewModel> termsRegistrationViewModelProvider;

        private Provider<com.valsaro.syncuptag.viewmodel.DeviceSetupViewModel> deviceSetupViewModelProvider;

        private Provider<com.valsaro.syncuptag.viewmodel.BirthDateViewModel> birthDateViewModelProvider;

        private Provider<com.valsaro.syncuptag.viewmodel.TagSummaryViewModel> tagSummaryViewModelProvider;

        private Provider<com.valsaro.syncuptag.viewmodel.DeviceActionViewModel> deviceActionViewModelProvider;

        /**
         * Provider of the subcomponent factory for the location history activity. It is not read
         * in initialize2.
         */
        private Provider<ActivityBindingModule.SubcomponentFactory> contributeLocationHistoryActivityInjector;

        private Provider<FlagViewModel> flagViewModelProvider;

        /**
         * Second stage of wiring, taking the same module and application arguments as the other
         * stages. Every field read here must already hold its provider, because each create() call
         * captures the reference at that moment. Assigning a field afterwards does not reach the
         * factories already built from it. The map at the end also depends on this: it records
         * whichever provider each field held when it was built.
         */
        private void initialize2(final ApplicationModule applicationModuleParam, final PreferenceModule preferenceModuleParam, final Application applicationParam) {
            // Single-dependency factories like this one get only the Application provider. Their
            // ViewModels receive no repository.
            this.lufAdvanceSettingsViewModelProvider = com.valsaro.syncuptag.viewmodel.LUFAdvanceSettingsViewModel_Factory.create(this.getApplicationContext);
            this.deviceDetailViewModelProvider = DeviceDetailViewModel_Factory.create(this.getApplicationContext);
            // This factory class is shared by more than one ViewModel kind, so the one class name
            // appears with different targets. The argument order (application, then
            // userRepositoryProvider) must match what create() expects.
            this.inviteViewModelProvider = com.valsaro.syncuptag.viewmodel.ApplicationVirtualViewModelFactory.create(this.getApplicationContext, this.userRepositoryProvider);
            this.tagDetailViewModelProvider = com.valsaro.syncuptag.viewmodel.TagDetailViewModel_Factory.create(this.getApplicationContext);
            this.codeEntryViewModelProvider = com.valsaro.syncuptag.viewmodel.CodeEntryViewModel_Factory.create(this.getApplicationContext);
            // The argument order here is application, alarm repository, user repository, core
            // service. Swapping two providers of different types fails to compile, but swapping
            // providers of the same type would compile silently.
            this.redeemInviteViewModelProvider = com.valsaro.syncuptag.viewmodel.RedeemInviteViewModel_Factory.create(this.getApplicationContext, this.alarmRepositoryProvider, this.repositoryProvider, this.coreServiceProvider);
            this.inviteMemberViewModelProvider = com.valsaro.syncuptag.viewmodel.InviteMemberViewModel_Factory.create(this.getApplicationContext, this.alarmRepositoryProvider, this.userRepositoryProvider);
            // Same dependencies as preferenceViewModelProvider below, but built through a
            // different factory class.
            this.userProfileViewModelProvider = com.valsaro.syncuptag.viewmodel.ApplicationTwoDependencyViewModelFactory.create(this.getApplicationContext, this.repositoryProvider, this.coreServiceProvider);
            this.preferenceViewModelProvider = PreferenceViewModel_Factory.create(this.getApplicationContext, this.repositoryProvider, this.coreServiceProvider);
            this.motionAlertViewModelProvider = com.valsaro.syncuptag.viewmodel.MotionAlertViewModel_Factory.create(this.getApplicationContext, this.userRepositoryProvider, this.locationProvider);
            this.carouselListViewModelProvider = app.carousel.CarouselListViewModel_Factory.create(this.getApplicationContext);
            this.carouselViewModelProvider = app.carousel.CarouselViewModel_Factory.create(this.getApplicationContext);
            // ApplicationThreeDependencyViewModelFactory takes the application plus two providers
            // here: userRepositoryProvider and coreServiceProvider.
            this.temperatureSettingsViewModelProvider = ApplicationThreeDependencyViewModelFactory.create(this.getApplicationContext, this.userRepositoryProvider, this.coreServiceProvider);
            this.toggleViewModelProvider = com.valsaro.syncuptag.viewmodel.TwoDependencyViewModel_Factory.create(this.getApplicationContext, this.userRepositoryProvider);
            this.privacyViewModelProvider = com.valsaro.syncuptag.viewmodel.PrivacyViewModel_Factory.create(this.getApplicationContext, this.userRepositoryProvider, this.repositoryProvider, this.coreServiceProvider);
            this.invitationViewModelProvider = com.valsaro.syncuptag.viewmodel.InvitationViewModel_Factory.create(this.getApplicationContext);
            this.tagOverviewViewModelProvider = com.valsaro.syncuptag.viewmodel.TagOverviewViewModel_Factory.create(this.getApplicationContext);
            // Takes the same four dependencies as redeemInviteViewModelProvider, in the same
            // order.
            this.inviteRedemptionViewModelProvider = com.valsaro.syncuptag.viewmodel.FourDependencyViewModelFactory.create(this.getApplicationContext, this.alarmRepositoryProvider, this.repositoryProvider, this.coreServiceProvider);
            this.deviceSharingViewModelProvider = com.valsaro.syncuptag.viewmodel.DeviceSharingViewModel_Factory.create(this.getApplicationContext, this.alarmRepositoryProvider);
            this.termsRegistrationViewModelProvider = com.valsaro.syncuptag.viewmodel.TermsRegistrationViewModel_Factory.create(this.getApplicationContext, this.repositoryProvider);
            this.birthDateViewModelProvider = com.valsaro.syncuptag.viewmodel.BirthDateViewModel_Factory.create(this.getApplicationContext, this.repositoryProvider);
            this.deviceActionViewModelProvider = com.valsaro.syncuptag.viewmodel.DeviceActionViewModel_Factory.create(this.getApplicationContext);
            // Assigned here and only read in the map below. It therefore has to be set before the
            // map statement, not after it.
            this.tagActivationViewModelProvider = com.valsaro.syncuptag.viewmodel.TagActivationViewModel_Factory.create(this.getApplicationContext, this.userRepositoryProvider);
            this.tagInfoViewModelProvider = com.valsaro.syncuptag.viewmodel.TagInfoViewModel_Factory.create(this.getApplicationContext);
            // Last provider assigned before the map is built. Any provider added to the map must
            // be assigned at or above this point.
            this.tagShareViewModelProvider = com.valsaro.syncuptag.viewmodel.TagShareViewModel_Factory.create(this.getApplicationContext, this.coreServiceProvider, this.alarmRepositoryProvider);
            // Every ViewModel class mapped to its provider; the shared ViewModel factory is built on this map
            this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactoryFactory.create(this.viewModelMapProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(77)
                    .put(com.valsaro.syncuptag.viewmodel.SharedViewModel.class, (Provider) sharedViewModelProvider).put(com.valsaro.syncuptag.viewmodel.ResultViewModel.class, (Provider) resultViewModelProvider)
                    .put(com.valsaro.syncuptag.viewmodel.TrackerListViewModel.class, (Provider) trackerListViewModelProvider).put(SettingsViewModel.class, (Provider) settingsViewModelProvider)
                    .put(com.valsaro.syncuptag.viewmodel.ProfileViewModel.class, (Provider) profileViewModelProvider).put(com.valsaro.syncuptag.viewmodel.TermsViewModel.class, (Provider) termsViewModelProvider)
                    .put(com.valsaro.syncuptag.viewmodel.PairingViewModel.class, (Provider) pairingViewModelProvider).put(SignalViewModel.class, (Provider) signalViewModelProvider)
                    .put(com.valsaro.syncuptag.viewmodel.DeviceEntryViewModel.class, (Provider) deviceEntryViewModelProvider).put(com.valsaro.syncuptag.viewmodel.TagListViewModel.class, (Provider) tagListViewModelProvider)
                    .put(com.valsaro.syncuptag.viewmodel.TagSyncViewModel.class, (Provider) tagSyncViewModelProvider).put(TagSettingsViewModel.class, (Provider) tagSettingsViewModelProvider).put(TagHistoryViewModel.class, (Provider) tagHistoryViewModelProvider)
                    .put(com.valsaro.syncuptag.viewmodel.AlertLevelViewModel.class, (Provider) alertLevelViewModelProvider).put(com.valsaro.syncuptag.viewmodel.GeofenceViewModel.class, (Provider) geofenceViewModelProvider)
                    .put(TagBatteryViewModel.class, (Provider) tagBatteryViewModelProvider).put(com.valsaro.syncuptag.viewmodel.TagSelectionViewModel.class, (Provider) tagSelectionViewModelProvider)
                    .put(com.valsaro.syncuptag.viewmodel.InvitationDetailViewModel.class, (Provider) invitationDetailViewModelProvider).put(com.valsaro.syncuptag.viewmodel.TagOptionsViewModel.class, (Provider) tagOptionsViewModelProvider)
                    .put(com.valsaro.syncuptag.viewmodel.NotificationViewModel.class, (Provider) notificationViewModelProvider).put(com.valsaro.syncuptag.viewmodel.TagTypeViewModel.class, (Provider) tagTypeViewModelProvider)
                    .put(com.valsaro.syncuptag.viewmodel.DeviceSetupViewModel.class, (Provider) deviceSetupViewModelProvider).put(com.valsaro.syncuptag.viewmodel.TagSummaryViewModel.class, (Provider) tagSummaryViewModelProvider)
                    .put(com.valsaro.syncuptag.viewmodel.PresetTagTypeViewModel.class, (Provider) presetTagTypeViewModelProvider).put(com.valsaro.syncuptag.viewmodel.CameraPermissionViewModel.class, (Provider) cameraPermissionViewModelProvider)
                    .put(com.valsaro.syncuptag.viewmodel.TermsAcceptanceViewModel.class, (Provider) termsAcceptanceViewModelProvider).put(FlagViewModel.class, (Provider) flagViewModelProvider)
                    .put(com.valsaro.syncuptag.viewmodel.NotificationToggleViewModel.class, (Provider) notificationToggleViewModelProvider).put(com.valsaro.syncuptag.viewmodel.LightSensorViewModel.class, (Provider) lightSensorViewModelProvider)
                    .put(com.valsaro.syncuptag.viewmodel.PushNotificationViewModel.class, (Provider) pushNotificationViewModelProvider).put(LightSensorSettingsViewModel.class, (Provider) lightSensorSettingsViewModelProvider)
                    .put(com.valsaro.syncuptag.viewmodel.InviteSetupViewModel.class, (Provider) inviteSetupViewModelProvider).put(com.valsaro.syncuptag.viewmodel.AccountViewModel.class, (Provider) accountViewModelProvider)
                    .put(TrackerSetupViewModel.class, (Provider) trackerSetupViewModelProvider).put(com.valsaro.syncuptag.viewmodel.FcmRegistrationViewModel.class, (Provider) fcmRegistrationViewModelProvider)
                    .put(com.valsaro.syncuptag.viewmodel.OnboardingViewModel.class, (Provider) onboardingViewModelProvider).put(com.valsaro.syncuptag.viewmodel.LoadingViewModel.class, (Provider) loadingViewModelProvider)
                    .put(com.valsaro.syncuptag.viewmodel.TermsConsentViewModel.class, (Provider) termsConsentViewModelProvider).put(com.valsaro.syncuptag.viewmodel.NetworkStatusViewModel.class, (Provider) networkStatusViewModelProvider)
                    .put(com.valsaro.syncuptag.viewmodel.ProgressViewModel.class, (Provider) progressViewModelProvider).put(com.valsaro.syncuptag.viewmodel.EventViewModel.class, (Provider) eventViewModelProvider)
                    .put(com.valsaro.syncuptag.viewmodel.FaqViewModel.class, (Provider) faqViewModelProvider).put(com.valsaro.syncuptag.viewmodel.NameViewModel.class, (Provider) nameViewModelProvider)
                    .put(LocationHistoryViewModel.class, (Provider) locationHistoryViewModelProvider).put(LocationHistoryItemViewModel.class, (Provider) locationHistoryItemViewModelProvider)
                    .put(VirtualBoundaryViewModel.class, (Provider) virtualBoundaryViewModelProvider).put(VirtualBoundaryEditViewModel.class, (Provider) virtualBoundaryEditViewModelProvider)
                    .put(VirtualBoundaryCreateViewModel.class, (Provider) virtualBoundaryCreateViewModelProvider).put(VbAdjustViewModel.class, (Provider) vbAdjustViewModelProvider).put(TagUpdateViewModel.class, (Provider) tagUpdateViewModelProvider)
                    .put(VirtualBoundaryConfirmDetailsViewModel.class, (Provider) virtualBoundaryConfirmDetailsViewModelProvider)
                    .put(com.valsaro.syncuptag.viewmodel.SharingStatusViewModel.class, (Provider) sharingStatusViewModelProvider).put(LUFAdvanceSettingsViewModel.class, (Provider) lufAdvanceSettingsViewModelProvider)
                    .put(com.valsaro.syncuptag.viewmodel.DeviceDetailViewModel.class, (Provider) deviceDetailViewModelProvider).put(com.valsaro.syncuptag.viewmodel.InviteViewModel.class, (Provider) inviteViewModelProvider)
                    .put(com.valsaro.syncuptag.viewmodel.TagDetailViewModel.class, (Provider) tagDetailViewModelProvider).put(com.valsaro.syncuptag.viewmodel.CodeEntryViewModel.class, (Provider) codeEntryViewModelProvider)
                    .put(com.valsaro.syncuptag.viewmodel.RedeemInviteViewModel.class, (Provider) redeemInviteViewModelProvider).put(com.valsaro.syncuptag.viewmodel.InviteMemberViewModel.class, (Provider) inviteMemberViewModelProvider)
                    .put(com.valsaro.syncuptag.viewmodel.UserProfileViewModel.class, (Provider) userProfileViewModelProvider).put(PreferenceViewModel.class, (Provider) preferenceViewModelProvider)
                    .put(com.valsaro.syncuptag.viewmodel.MotionAlertViewModel.class, (Provider) motionAlertViewModelProvider).put(carousel.CarouselListViewModel.class, (Provider) carouselListViewModelProvider).put(carousel.CarouselViewModel.class, (Provider) carouselViewModelProvider)
                    .put(TemperatureSettingsViewModel.class, (Provider) temperatureSettingsViewModelProvider).put(com.valsaro.syncuptag.viewmodel.ToggleViewModel.class, (Provider) toggleViewModelProvider)
                    .put(com.valsaro.syncuptag.viewmodel.PrivacyViewModel.class, (Provider) privacyViewModelProvider).put(com.valsaro.syncuptag.viewmodel.InvitationViewModel.class, (Provider) invitationViewModelProvider)
                    .put(com.valsaro.syncuptag.viewmodel.TagOverviewViewModel.class, (Provider) tagOverviewViewModelProvider).put(com.valsaro.syncuptag.viewmodel.InviteRedemptionViewModel.class, (Provider) inviteRedemptionViewModelProvider)
                    .put(com.valsaro.syncuptag.viewmodel.DeviceSharingViewModel.class, (Provider) deviceSharingViewModelProvider).put(com.valsaro.syncuptag.viewmodel.TermsRegistrationViewModel.class, (Provider) termsRegistrationViewModelProvider)
                    .put(com.valsaro.syncuptag.viewmodel.BirthDateViewModel.class, (Provider) birthDateViewModelProvider).put(com.valsaro.syncuptag.viewmodel.DeviceActionViewModel.class, (Provider) deviceActionViewModelProvider)
                    .put(com.valsaro.syncuptag.viewmodel.TagActivationViewModel.class, (Provider) tagActivationViewModelProvider).put(com.valsaro.syncuptag.viewmodel.TagInfoViewModel.class, (Provider) tagInfoViewModelProvider)
                    .put(com.valsaro.syncuptag.viewmodel.TagShareViewModel.class, (Provider) tagShareViewModelProvider).build()));
        }

        /**
         * Fills the application's injected members in place and returns the same instance, so
         * callers can chain on it. Each injectX call resolves its dependency at this moment
         * through get() or a builder method. A provider that is still null here throws a
         * NullPointerException, so this must run only after all initialize stages. The order below
         * is the order the dependencies are created, which matters if one of them depends on side
         * effects of an earlier one.
         */
        private MainApplication injectMainApplication(final MainApplication mainApplication) {
            // Resolves the analytics instance through the provider. Whether it is shared or
            // freshly built depends on how analyticsSdkProvider was wrapped.
            MainApplication_MembersInjector.injectAnalytics(mainApplication, analyticsSdkProvider.get());
            // The logger comes from a direct method call rather than a stored provider.
            MainApplication_MembersInjector.injectLogger(mainApplication, createLoggerComponent());
            MainApplication_MembersInjector.injectSdkClient(mainApplication, sdkClientProvider.get());
            // Injected last, after the analytics, logger and SDK client are in place on the
            // application.
            MainApplication_MembersInjector.injectAndroidInjector(mainApplication, androidInjector());
            // Returns the argument itself, not a copy.
            return mainApplication;
        }
    }
}
