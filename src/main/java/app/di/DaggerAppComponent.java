package app.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.common.collect.ImmutableMap;
import com.pelvimex.sync_up_analytics_sdk.AnalyticsTracker;
import com.pelvimex.sync_up_logger_sdk.roomdb.SyncUpLoggerDb;
import com.pelvimex.sync_up_mobile_sdk.ServiceDataProvider;
import com.pelvimex.sync_up_mobile_sdk.coreprovider.CoreServiceProvider;
import com.pelvimex.sync_up_mobile_sdk.loginprovider.login.AuthModel;
import com.pelvimex.sync_up_mobile_sdk.platformprovider.PlatformApi;
import com.pelvimex.sync_up_mobile_sdk.utils.UserDefaults;
import com.valsaro.syncuptag.dagger.ApplicationModule;
import com.valsaro.syncuptag.dagger.PreferenceModule;
import com.valsaro.syncuptag.fragment.AboutMotionAlertFragment;
import com.valsaro.syncuptag.fragment.AboutMotionAlertFragment_MembersInjector;
import com.valsaro.syncuptag.platformprovider.ApiDataServiceProvider;
import com.valsaro.syncuptag.platformprovider.DismissSosProvider;
import com.valsaro.syncuptag.platformprovider.TrackerApiService;
import com.valsaro.syncuptag.viewmodel.LUFAdvanceSettingsViewModel;
import com.valsaro.syncuptag.viewmodel.LightSensorSettingsViewModel;
import com.valsaro.syncuptag.viewmodel.LocationHistoryItemViewModel;
import com.valsaro.syncuptag.viewmodel.LocationHistoryViewModel;
import com.valsaro.syncuptag.viewmodel.ScreenViewModel12;
import com.valsaro.syncuptag.viewmodel.ScreenViewModel13;
import com.valsaro.syncuptag.viewmodel.ScreenViewModel16;
import com.valsaro.syncuptag.viewmodel.ScreenViewModel27;
import com.valsaro.syncuptag.viewmodel.ScreenViewModel33;
import com.valsaro.syncuptag.viewmodel.ScreenViewModel4;
import com.valsaro.syncuptag.viewmodel.ScreenViewModel43;
import com.valsaro.syncuptag.viewmodel.ScreenViewModel52;
import com.valsaro.syncuptag.viewmodel.ScreenViewModel54;
import com.valsaro.syncuptag.viewmodel.ScreenViewModel8;
import com.valsaro.syncuptag.viewmodel.VbAdjustViewModel;
import com.valsaro.syncuptag.viewmodel.VirtualBoundaryConfirmDetailsViewModel;
import com.valsaro.syncuptag.viewmodel.VirtualBoundaryCreateViewModel;
import com.valsaro.syncuptag.viewmodel.VirtualBoundaryEditViewModel;
import com.valsaro.syncuptag.viewmodel.VirtualBoundaryViewModel;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Preconditions;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DaggerAppComponent {

  /**
   * Keeps only the parent component. Both values injected into the fragment come from the parent's
   * providers, so the fragment sees the same bindings as the rest of the component.
   */
  private static final class AboutMotionAlertFragmentSubcomponentImpl implements AboutMotionAlertFragmentSubcomponent {
    private final AboutMotionAlertFragmentSubcomponentImpl aboutMotionAlertFragmentSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    private AboutMotionAlertFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, AboutMotionAlertFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Both fields are written through AboutMotionAlertFragment_MembersInjector, which sits in the
     * fragment's own package. Each value is fetched from its provider at the moment of injection,
     * not when this subcomponent is created. The fragment must be injected before it reads either
     * field, or both are still unset.
     */
    private AboutMotionAlertFragment injectAboutMotionAlertFragment(AboutMotionAlertFragment fragment) {
      AboutMotionAlertFragment_MembersInjector.injectViewModelFactory(fragment,
          (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(appComponentImpl).get());
      AboutMotionAlertFragment_MembersInjector.injectAnalyticsTracker(fragment,
          (AnalyticsTracker) AppComponentImpl.getAnalyticsTrackerProvider(appComponentImpl).get());
      return fragment;
    }

    @Override
    public void inject(AboutMotionAlertFragment fragment) {
      // The fragment is filled in place; the returned reference is the same object and is dropped
      // here.
      injectAboutMotionAlertFragment(fragment);
    }
  }

  /**
   * Mutable and single-threaded. Calling application(...) again replaces the earlier value, and
   * build() uses whatever was set last.
   */
  private static final class AppComponentBuilder implements FragmentComponent.FragmentComponentBuilder {
    private Application application;

    @Override
    public AppComponentBuilder application(Application application) {
      // A null Application fails here with a NullPointerException rather than later in build().
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public FragmentComponent build() {
      // If application(...) was never called, build() throws an IllegalStateException naming
      // Application, so no component is ever built without it.
      Preconditions.checkBuilderRequirement(application, Application.class);
      // Each build() creates fresh module instances and a new provider graph, so two components
      // built from separate builders share none of their providers.
      return new AppComponentImpl(new ApplicationModule(), new PreferenceModule(), application);
    }
  }

  /**
   * Returns a new builder on each call. Builders are not shared, so setting the Application on one
   * does not affect another.
   */
  public static FragmentComponent.FragmentComponentBuilder builder() {
    return new AppComponentBuilder();
  }

  /**
   * Every Provider field is left non-final because it is assigned inside the initialize methods
   * rather than in the constructor itself, which Java does not allow for final fields. All of them
   * are non-null once the constructor returns. None of them may be read before then.
   */
  private static final class AppComponentImpl implements FragmentComponent {
    private Provider<ScreenSubcomponent20.Factory> screenSubcomponent20FactoryProvider;
    private Provider<ScreenSubcomponent72.Factory> screenSubcomponent72FactoryProvider;
    private Provider<com.pelvimex.sync_up_mobile_sdk.trackerprovider.TrackerProvider> trackerProviderProvider;
    private Provider<com.valsaro.syncuptag.viewmodel.ScreenViewModel35> screenViewModel35Provider;
    private Provider<ScreenSubcomponent21.Factory> screenSubcomponent21FactoryProvider;
    private Provider<ScreenSubcomponent73.Factory> screenSubcomponent73FactoryProvider;
    private Provider<CoreServiceProvider> coreServiceProviderProvider;
    private Provider<com.valsaro.syncuptag.viewmodel.ScreenViewModel36> screenViewModel36Provider;
    private Provider<ScreenSubcomponent22.Factory> screenSubcomponent22FactoryProvider;
    private Provider<ScreenSubcomponent74.Factory> screenSubcomponent74FactoryProvider;
    private Provider<ServiceDataProvider> serviceDataProviderProvider;
    private Provider<com.valsaro.syncuptag.viewmodel.ScreenViewModel37> screenViewModel37Provider;
    private Provider<ScreenSubcomponent23.Factory> screenSubcomponent23FactoryProvider;
    private Provider<ScreenSubcomponent75.Factory> screenSubcomponent75FactoryProvider;
    private Provider<dataservice.DataService> dataServiceProvider;
    private Provider<com.valsaro.syncuptag.viewmodel.ScreenViewModel38> screenViewModel38Provider;
    private Provider<ScreenSubcomponent24.Factory> screenSubcomponent24FactoryProvider;
    private Provider<ScreenSubcomponent76.Factory> screenSubcomponent76FactoryProvider;
    private Provider<platformdata.PlatformDataSource> platformDataSourceProvider;
    private Provider<com.valsaro.syncuptag.viewmodel.ScreenViewModel39> screenViewModel39Provider;
    private Provider<ScreenSubcomponent25.Factory> screenSubcomponent25FactoryProvider;
    private Provider<ScreenSubcomponent77.Factory> screenSubcomponent77FactoryProvider;
    private Provider<platformdata.PlatformRepository> platformRepositoryProvider;
    private Provider<com.valsaro.syncuptag.viewmodel.ScreenViewModel40> screenViewModel40Provider;
    private Provider<ScreenSubcomponent26.Factory> screenSubcomponent26FactoryProvider;
    private Provider<ScreenSubcomponent78.Factory> screenSubcomponent78FactoryProvider;
    private Provider<repository.DataRepository1> dataRepository1Provider;
    private Provider<com.valsaro.syncuptag.viewmodel.ScreenViewModel41> screenViewModel41Provider;
    private Provider<ScreenSubcomponent27.Factory> screenSubcomponent27FactoryProvider;
    private Provider<ScreenSubcomponent79.Factory> screenSubcomponent79FactoryProvider;
    private Provider<DismissSosProvider> dismissSosProviderProvider;
    private Provider<com.valsaro.syncuptag.viewmodel.ScreenViewModel42> screenViewModel42Provider;
    private Provider<ScreenSubcomponent28.Factory> screenSubcomponent28FactoryProvider;
    private Provider<ScreenSubcomponent80.Factory> screenSubcomponent80FactoryProvider;
    private Provider<ApiDataServiceProvider> apiDataServiceProviderProvider;
    private Provider<repository.DataRepository7> dataRepository7Provider;
    private Provider<ScreenSubcomponent29.Factory> screenSubcomponent29FactoryProvider;
    private Provider<ScreenSubcomponent81.Factory> screenSubcomponent81FactoryProvider;
    private Provider<TrackerApiService> trackerApiServiceProvider;
    private Provider<LocationHistoryViewModel> locationHistoryViewModelProvider;
    private Provider<ScreenSubcomponent30.Factory> screenSubcomponent30FactoryProvider;
    private Provider<ScreenSubcomponent82.Factory> screenSubcomponent82FactoryProvider;
    private Provider<resources.ResourceProvider> resourceProviderProvider;
    private Provider<LocationHistoryItemViewModel> locationHistoryItemViewModelProvider;
    private Provider<ScreenSubcomponent31.Factory> screenSubcomponent31FactoryProvider;
    private Provider<ScreenSubcomponent83.Factory> screenSubcomponent83FactoryProvider;
    private Provider<tagservice.TagService> tagServiceProvider;
    private Provider<VirtualBoundaryViewModel> virtualBoundaryViewModelProvider;
    private Provider<ScreenSubcomponent32.Factory> screenSubcomponent32FactoryProvider;
    private Provider<ScreenSubcomponent84.Factory> screenSubcomponent84FactoryProvider;
    private Provider<repository.DataRepository2> dataRepository2Provider;
    private Provider<VirtualBoundaryEditViewModel> virtualBoundaryEditViewModelProvider;
    private Provider<ScreenSubcomponent33.Factory> screenSubcomponent33FactoryProvider;
    private Provider<ScreenSubcomponent85.Factory> screenSubcomponent85FactoryProvider;
    private Provider<repository.DataRepository3> dataRepository3Provider;
    private Provider<VirtualBoundaryCreateViewModel> virtualBoundaryCreateViewModelProvider;
    private Provider<ScreenSubcomponent34.Factory> screenSubcomponent34FactoryProvider;
    private Provider<ScreenSubcomponent86.Factory> screenSubcomponent86FactoryProvider;
    private Provider<com.valsaro.syncuptag.viewmodel.ScreenViewModel1> screenViewModel1Provider;
    private Provider<VbAdjustViewModel> vbAdjustViewModelProvider;
    private Provider<ScreenSubcomponent35.Factory> screenSubcomponent35FactoryProvider;
    private Provider<ScreenSubcomponent87.Factory> screenSubcomponent87FactoryProvider;
    private Provider<com.valsaro.syncuptag.viewmodel.ScreenViewModel2> screenViewModel2Provider;
    private Provider<ScreenViewModel43> screenViewModel43Provider;
    private Provider<ScreenSubcomponent36.Factory> screenSubcomponent36FactoryProvider;
    private Provider<ScreenSubcomponent88.Factory> screenSubcomponent88FactoryProvider;
    private Provider<repository.DataRepository4> dataRepository4Provider;
    private Provider<VirtualBoundaryConfirmDetailsViewModel> virtualBoundaryConfirmDetailsViewModelProvider;
    private Provider<ScreenSubcomponent37.Factory> screenSubcomponent37FactoryProvider;
    private Provider<ScreenSubcomponent89.Factory> screenSubcomponent89FactoryProvider;
    private Provider<repository.DataRepository5> dataRepository5Provider;
    private Provider<com.valsaro.syncuptag.viewmodel.ScreenViewModel44> screenViewModel44Provider;
    private Provider<ScreenSubcomponent38.Factory> screenSubcomponent38FactoryProvider;
    private Provider<ScreenSubcomponent90.Factory> screenSubcomponent90FactoryProvider;
    private Provider<com.valsaro.syncuptag.viewmodel.ScreenViewModel3> screenViewModel3Provider;
    private Provider<LUFAdvanceSettingsViewModel> lufAdvanceSettingsViewModelProvider;
    private Provider<ScreenSubcomponent39.Factory> screenSubcomponent39FactoryProvider;
    private Provider<AboutMotionAlertFragmentSubcomponent.Factory> aboutMotionAlertFragmentSubcomponentFactoryProvider;
    private Provider<ScreenViewModel4> screenViewModel4Provider;
    private Provider<com.valsaro.syncuptag.viewmodel.ScreenViewModel45> screenViewModel45Provider;
    private Provider<ScreenSubcomponent40.Factory> screenSubcomponent40FactoryProvider;
    private Provider<ScreenSubcomponent91.Factory> screenSubcomponent91FactoryProvider;
    private Provider<com.valsaro.syncuptag.viewmodel.ScreenViewModel5> screenViewModel5Provider;
    private Provider<com.valsaro.syncuptag.viewmodel.ScreenViewModel46> screenViewModel46Provider;
    private Provider<ScreenSubcomponent41.Factory> screenSubcomponent41FactoryProvider;
    private Provider<ScreenSubcomponent92.Factory> screenSubcomponent92FactoryProvider;
    private Provider<com.valsaro.syncuptag.viewmodel.ScreenViewModel6> screenViewModel6Provider;
    private Provider<com.valsaro.syncuptag.viewmodel.ScreenViewModel47> screenViewModel47Provider;
    private Provider<ScreenSubcomponent42.Factory> screenSubcomponent42FactoryProvider;
    private Provider<ScreenSubcomponent93.Factory> screenSubcomponent93FactoryProvider;
    private Provider<com.valsaro.syncuptag.viewmodel.ScreenViewModel7> screenViewModel7Provider;
    private Provider<com.valsaro.syncuptag.viewmodel.ScreenViewModel48> screenViewModel48Provider;
    private Provider<ScreenSubcomponent43.Factory> screenSubcomponent43FactoryProvider;
    private Provider<ScreenSubcomponent94.Factory> screenSubcomponent94FactoryProvider;
    private Provider<ScreenViewModel8> screenViewModel8Provider;
    private Provider<com.valsaro.syncuptag.viewmodel.ScreenViewModel49> screenViewModel49Provider;
    private Provider<ScreenSubcomponent44.Factory> screenSubcomponent44FactoryProvider;
    private Provider<ScreenSubcomponent95.Factory> screenSubcomponent95FactoryProvider;
    private Provider<com.valsaro.syncuptag.viewmodel.ScreenViewModel9> screenViewModel9Provider;
    private Provider<com.valsaro.syncuptag.viewmodel.ScreenViewModel50> screenViewModel50Provider;
    private Provider<ScreenSubcomponent45.Factory> screenSubcomponent45FactoryProvider;
    private Provider<ScreenSubcomponent96.Factory> screenSubcomponent96FactoryProvider;
    private Provider<repository.DataRepository6> dataRepository6Provider;
    private Provider<com.valsaro.syncuptag.viewmodel.ScreenViewModel51> screenViewModel51Provider;
    private Provider<ScreenSubcomponent46.Factory> screenSubcomponent46FactoryProvider;
    private Provider<ScreenSubcomponent97.Factory> screenSubcomponent97FactoryProvider;
    private Provider<com.valsaro.syncuptag.viewmodel.ScreenViewModel10> screenViewModel10Provider;
    private Provider<ScreenViewModel52> screenViewModel52Provider;
    private Provider<analyticsconfig.AnalyticsConfig> analyticsConfigProvider;
    private Provider<ScreenSubcomponent47.Factory> screenSubcomponent47FactoryProvider;
    private Provider<ScreenSubcomponent98.Factory> screenSubcomponent98FactoryProvider;
    private Provider<com.valsaro.syncuptag.viewmodel.ScreenViewModel11> screenViewModel11Provider;
    private Provider<com.valsaro.syncuptag.viewmodel.ScreenViewModel53> screenViewModel53Provider;
    /**
     * This is the tracker handed to AboutMotionAlertFragment on injection.
     */
    private Provider<AnalyticsTracker> analyticsTrackerProvider;
    private Provider<ScreenSubcomponent48.Factory> screenSubcomponent48FactoryProvider;
    private Provider<ScreenSubcomponent99.Factory> screenSubcomponent99FactoryProvider;
    private Provider<ScreenViewModel12> screenViewModel12Provider;
    private Provider<location.LocationClient> locationClientProvider;
    /**
     * Holds the Application passed to the builder, which build() has already checked for null.
     */
    private Provider<Application> applicationProvider;
    private Provider<ScreenSubcomponent49.Factory> screenSubcomponent49FactoryProvider;
    private Provider<ScreenSubcomponent100.Factory> screenSubcomponent100FactoryProvider;
    private Provider<ScreenViewModel13> screenViewModel13Provider;
    private Provider<location.LocationHelper> locationHelperProvider;
    private Provider<SyncUpLoggerDb> syncUpLoggerDbProvider;
    private Provider<ScreenSubcomponent50.Factory> screenSubcomponent50FactoryProvider;
    private Provider<ScreenSubcomponent101.Factory> screenSubcomponent101FactoryProvider;
    private Provider<com.valsaro.syncuptag.viewmodel.ScreenViewModel14> screenViewModel14Provider;
    private Provider<ScreenViewModel54> screenViewModel54Provider;
    private Provider<logrepository.LogRepository> logRepositoryProvider;
    private Provider<ScreenSubcomponent51.Factory> screenSubcomponent51FactoryProvider;
    private Provider<ScreenSubcomponent102.Factory> screenSubcomponent102FactoryProvider;
    private Provider<com.valsaro.syncuptag.viewmodel.ScreenViewModel15> screenViewModel15Provider;
    private Provider<com.valsaro.syncuptag.viewmodel.ScreenViewModel55> screenViewModel55Provider;
    /**
     * resourceProvider() reads from this field, so it must be assigned before any ResourceProvider
     * is requested.
     */
    private Provider<Context> contextProvider;
    private Provider<ScreenSubcomponent52.Factory> screenSubcomponent52FactoryProvider;
    private Provider<ScreenSubcomponent103.Factory> screenSubcomponent103FactoryProvider;
    private Provider<ScreenViewModel16> screenViewModel16Provider;
    private Provider<com.valsaro.syncuptag.viewmodel.ScreenViewModel56> screenViewModel56Provider;
    private Provider<ScreenSubcomponent1.Factory> screenSubcomponent1FactoryProvider;
    private Provider<ScreenSubcomponent53.Factory> screenSubcomponent53FactoryProvider;
    private Provider<ScreenSubcomponent104.Factory> screenSubcomponent104FactoryProvider;
    private Provider<com.valsaro.syncuptag.viewmodel.ScreenViewModel17> screenViewModel17Provider;
    private Provider<com.valsaro.syncuptag.viewmodel.ScreenViewModel57> screenViewModel57Provider;
    private Provider<ScreenSubcomponent2.Factory> screenSubcomponent2FactoryProvider;
    private Provider<ScreenSubcomponent54.Factory> screenSubcomponent54FactoryProvider;
    private Provider<ScreenSubcomponent105.Factory> screenSubcomponent105FactoryProvider;
    private Provider<com.valsaro.syncuptag.viewmodel.ScreenViewModel18> screenViewModel18Provider;
    private Provider<com.valsaro.syncuptag.viewmodel.ScreenViewModel58> screenViewModel58Provider;
    private Provider<ScreenSubcomponent3.Factory> screenSubcomponent3FactoryProvider;
    private Provider<ScreenSubcomponent55.Factory> screenSubcomponent55FactoryProvider;
    private Provider<ScreenSubcomponent106.Factory> screenSubcomponent106FactoryProvider;
    private Provider<com.valsaro.syncuptag.viewmodel.ScreenViewModel19> screenViewModel19Provider;
    private Provider<com.valsaro.syncuptag.viewmodel.ScreenViewModel59> screenViewModel59Provider;
    private Provider<ScreenSubcomponent4.Factory> screenSubcomponent4FactoryProvider;
    private Provider<ScreenSubcomponent56.Factory> screenSubcomponent56FactoryProvider;
    private Provider<ScreenSubcomponent107.Factory> screenSubcomponent107FactoryProvider;
    private Provider<com.valsaro.syncuptag.viewmodel.ScreenViewModel20> screenViewModel20Provider;
    private Provider<com.valsaro.syncuptag.viewmodel.ScreenViewModel60> screenViewModel60Provider;
    private Provider<ScreenSubcomponent5.Factory> screenSubcomponent5FactoryProvider;
    private Provider<ScreenSubcomponent57.Factory> screenSubcomponent57FactoryProvider;
    private Provider<ScreenSubcomponent108.Factory> screenSubcomponent108FactoryProvider;
    private Provider<com.valsaro.syncuptag.viewmodel.ScreenViewModel21> screenViewModel21Provider;
    private Provider<com.valsaro.syncuptag.viewmodel.ScreenViewModel61> screenViewModel61Provider;
    private Provider<ScreenSubcomponent6.Factory> screenSubcomponent6FactoryProvider;
    private Provider<ScreenSubcomponent58.Factory> screenSubcomponent58FactoryProvider;
    private Provider<ScreenSubcomponent109.Factory> screenSubcomponent109FactoryProvider;
    private Provider<com.valsaro.syncuptag.viewmodel.ScreenViewModel22> screenViewModel22Provider;
    private Provider<com.valsaro.syncuptag.viewmodel.ScreenViewModel62> screenViewModel62Provider;
    private Provider<ScreenSubcomponent7.Factory> screenSubcomponent7FactoryProvider;
    private Provider<ScreenSubcomponent59.Factory> screenSubcomponent59FactoryProvider;
    private Provider<com.pelvimex.sync_up_logger_sdk.LoggerComponent.Factory> loggerComponentFactoryProvider;
    private Provider<com.valsaro.syncuptag.viewmodel.ScreenViewModel23> screenViewModel23Provider;
    private Provider<com.valsaro.syncuptag.viewmodel.ScreenViewModel63> screenViewModel63Provider;
    private Provider<ScreenSubcomponent8.Factory> screenSubcomponent8FactoryProvider;
    private Provider<ScreenSubcomponent60.Factory> screenSubcomponent60FactoryProvider;
    private Provider<ScreenSubcomponent110.Factory> screenSubcomponent110FactoryProvider;
    private Provider<com.valsaro.syncuptag.viewmodel.ScreenViewModel24> screenViewModel24Provider;
    private Provider<com.valsaro.syncuptag.viewmodel.ScreenViewModel64> screenViewModel64Provider;
    private Provider<ScreenSubcomponent9.Factory> screenSubcomponent9FactoryProvider;
    private Provider<ScreenSubcomponent61.Factory> screenSubcomponent61FactoryProvider;
    private Provider<SharedPreferences> sharedPreferencesProvider;
    private Provider<com.valsaro.syncuptag.viewmodel.ScreenViewModel25> screenViewModel25Provider;
    private Provider<com.valsaro.syncuptag.viewmodel.ScreenViewModel65> screenViewModel65Provider;
    private Provider<ScreenSubcomponent10.Factory> screenSubcomponent10FactoryProvider;
    private Provider<ScreenSubcomponent62.Factory> screenSubcomponent62FactoryProvider;
    private Provider<UserDefaults> userDefaultsProvider;
    private Provider<com.valsaro.syncuptag.viewmodel.ScreenViewModel26> screenViewModel26Provider;
    private Provider<com.valsaro.syncuptag.viewmodel.ScreenViewModel66> screenViewModel66Provider;
    private Provider<ScreenSubcomponent11.Factory> screenSubcomponent11FactoryProvider;
    private Provider<ScreenSubcomponent63.Factory> screenSubcomponent63FactoryProvider;
    private Provider<PlatformApi> platformApiProvider;
    private Provider<ScreenViewModel27> screenViewModel27Provider;
    /**
     * The map is keyed by ViewModel class, and each value is a Provider. A view model is therefore
     * created only when its entry is requested, not when the map is built.
     */
    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;
    private Provider<ScreenSubcomponent12.Factory> screenSubcomponent12FactoryProvider;
    private Provider<ScreenSubcomponent64.Factory> screenSubcomponent64FactoryProvider;
    private Provider<platformconfig.PlatformConfig> platformConfigProvider;
    private Provider<com.valsaro.syncuptag.viewmodel.ScreenViewModel28> screenViewModel28Provider;
    /**
     * This is the factory handed to AboutMotionAlertFragment on injection. It is reached only
     * after the initializers have assigned it.
     */
    private Provider<ViewModelFactory> viewModelFactoryProvider;
    private Provider<ScreenSubcomponent13.Factory> screenSubcomponent13FactoryProvider;
    private Provider<ScreenSubcomponent65.Factory> screenSubcomponent65FactoryProvider;
    private Provider<com.pelvimex.sync_up_mobile_sdk.platformprovider.network.NetworkSettings> networkSettingsProvider;
    private Provider<com.valsaro.syncuptag.viewmodel.ScreenViewModel29> screenViewModel29Provider;
    private Provider<ScreenSubcomponent14.Factory> screenSubcomponent14FactoryProvider;
    private Provider<ScreenSubcomponent66.Factory> screenSubcomponent66FactoryProvider;
    private Provider<session.SessionManager> sessionManagerProvider;
    private Provider<com.valsaro.syncuptag.viewmodel.ScreenViewModel30> screenViewModel30Provider;
    private Provider<ScreenSubcomponent15.Factory> screenSubcomponent15FactoryProvider;
    private Provider<ScreenSubcomponent67.Factory> screenSubcomponent67FactoryProvider;
    private Provider<AuthModel> authModelProvider;
    private Provider<LightSensorSettingsViewModel> lightSensorSettingsViewModelProvider;
    private Provider<ScreenSubcomponent16.Factory> screenSubcomponent16FactoryProvider;
    private Provider<ScreenSubcomponent68.Factory> screenSubcomponent68FactoryProvider;
    /**
     * Interceptors are collected as a Set, so a value bound twice appears once. The Set type
     * itself gives no ordering.
     */
    private Provider<Set<com.pelvimex.sync_up_mobile_sdk.platformprovider.network.interceptor.NetworkInterceptor>> setOfNetworkInterceptorProvider;
    private Provider<com.valsaro.syncuptag.viewmodel.ScreenViewModel31> screenViewModel31Provider;
    private Provider<ScreenSubcomponent17.Factory> screenSubcomponent17FactoryProvider;
    private Provider<ScreenSubcomponent69.Factory> screenSubcomponent69FactoryProvider;
    private Provider<OkHttpClient> okHttpClientProvider;
    private Provider<com.valsaro.syncuptag.viewmodel.ScreenViewModel32> screenViewModel32Provider;
    private Provider<ScreenSubcomponent18.Factory> screenSubcomponent18FactoryProvider;
    private Provider<ScreenSubcomponent70.Factory> screenSubcomponent70FactoryProvider;
    private Provider<apiclient.ApiClient> apiClientProvider;
    private Provider<ScreenViewModel33> screenViewModel33Provider;
    private Provider<ScreenSubcomponent19.Factory> screenSubcomponent19FactoryProvider;
    private Provider<ScreenSubcomponent71.Factory> screenSubcomponent71FactoryProvider;
    private Provider<com.pelvimex.sync_up_mobile_sdk.phonelocationprovider.PhoneLocationProvider> phoneLocationProviderProvider;
    private Provider<com.valsaro.syncuptag.viewmodel.ScreenViewModel34> screenViewModel34Provider;
    /**
     * Field initializers run before the constructor body, so this self-reference is already set
     * when the initialize methods run.
     */
    private final AppComponentImpl appComponentImpl = this;

    private AppComponentImpl(ApplicationModule applicationModule, PreferenceModule preferenceModule,
        Application application) {
      // Provider setup is split over several initializer methods.
      initialize(applicationModule, preferenceModule, application);
      // Keep this order. A provider field stays null until the initializer that assigns it has
      // run, so any provider built here that reads a field must come after the method that sets
      // that field.
      initialize2(applicationModule, preferenceModule, application);
      initialize3(applicationModule, preferenceModule, application);
    }

    // Only class-keyed injector factories are bound; the string-keyed map stays empty.
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // A new injector is built on every call; nothing here caches it.
      return DispatchingAndroidInjector_Factory.newInstance(activityAndFragmentInjectors(), ImmutableMap.of());
    }

    /**
     * Returns a new ResourceProvider on every call. The Context comes from contextProvider at call
     * time, so calling this before the initializer that assigns contextProvider has run throws a
     * NullPointerException.
     */
    private resources.ResourceProvider resourceProvider() {
      return new resources.ResourceProvider(contextProvider.get());
    }
  }
}
