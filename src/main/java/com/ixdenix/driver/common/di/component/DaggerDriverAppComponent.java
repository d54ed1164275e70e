package com.ixdenix.driver.common.di.component;

import com.google.gson.Gson;
import com.ixdenix.devly.Devly;
import com.ixdenix.driver.common.di.module.CertificateModule;
import com.ixdenix.driver.common.di.module.CertificateModule_CertificatePinnerFactory;
import com.ixdenix.driver.common.di.module.ContextModule;
import com.ixdenix.driver.common.di.module.ContextModule_ContextFactory;
import com.ixdenix.driver.common.di.module.EventTrackerModule;
import com.ixdenix.driver.common.di.module.EventTrackerModule_AppCrashTrackerFactory;
import com.ixdenix.driver.common.di.module.EventTrackerModule_AppEventTrackerFactory;
import com.ixdenix.driver.common.di.module.EventTrackerModule_CoreEventServiceFactory;
import com.ixdenix.driver.common.di.module.EventTrackerModule_FireBaseEventTrackerFactory;
import com.ixdenix.driver.common.di.module.EventTrackerModule_FireEventFactory;
import com.ixdenix.driver.common.di.module.EventTrackerModule_FirebaseAnalyticsFactory;
import com.ixdenix.driver.common.di.module.EventTrackerModule_FirebaseCrashlyticsFactory;
import com.ixdenix.driver.common.di.module.EventTrackerModule_FoodEventHelperFactory;
import com.ixdenix.driver.common.di.module.EventTrackerModule_FoodEventServiceFactory;
import com.ixdenix.driver.common.di.module.EventTrackerModule_ParcelEventServiceFactory;
import com.ixdenix.driver.common.di.module.EventTrackerModule_RideEventHelperFactory;
import com.ixdenix.driver.common.di.module.EventTrackerModule_RideEventServiceFactory;
import com.ixdenix.driver.common.di.module.GsonModule;
import com.ixdenix.driver.common.di.module.GsonModule_GsonFactory;
import com.ixdenix.driver.common.di.module.InAppUpdateModule;
import com.ixdenix.driver.common.di.module.InAppUpdateModule_InAppUpdateManagerFactory;
import com.ixdenix.driver.common.di.module.MagicHandlerModule;
import com.ixdenix.driver.common.di.module.MagicHandlerModule_MagicApiHandlerFactory;
import com.ixdenix.driver.common.di.module.NetworkModule;
import com.ixdenix.driver.common.di.module.NetworkModule_AuthApiHelperFactory;
import com.ixdenix.driver.common.di.module.NetworkModule_AuthApiServiceFactory;
import com.ixdenix.driver.common.di.module.NetworkModule_AuthInterceptorFactory;
import com.ixdenix.driver.common.di.module.NetworkModule_CoreApiHelperFactory;
import com.ixdenix.driver.common.di.module.NetworkModule_CoreApiServiceFactory;
import com.ixdenix.driver.common.di.module.NetworkModule_CreateTokeAuthApiServiceFactory;
import com.ixdenix.driver.common.di.module.NetworkModule_DevlyFactory;
import com.ixdenix.driver.common.di.module.NetworkModule_DocApiHelperFactory;
import com.ixdenix.driver.common.di.module.NetworkModule_DocApiServiceFactory;
import com.ixdenix.driver.common.di.module.NetworkModule_FoodApiHelperFactory;
import com.ixdenix.driver.common.di.module.NetworkModule_FoodApiServiceFactory;
import com.ixdenix.driver.common.di.module.NetworkModule_GetHeaderInterceptorFactory;
import com.ixdenix.driver.common.di.module.NetworkModule_InterceptorFactory;
import com.ixdenix.driver.common.di.module.NetworkModule_OkHttpClientFactory;
import com.ixdenix.driver.common.di.module.NetworkModule_ParcelApiHelperFactory;
import com.ixdenix.driver.common.di.module.NetworkModule_ParcelApiServiceFactory;
import com.ixdenix.driver.common.di.module.NetworkModule_RetrofitFactory;
import com.ixdenix.driver.common.di.module.NetworkModule_RideApiHelperFactory;
import com.ixdenix.driver.common.di.module.NetworkModule_RideApiServiceFactory;
import com.ixdenix.driver.common.di.module.NetworkModule_ScheduleProviderFactory;
import com.ixdenix.driver.common.di.module.IxdenixSupportModule;
import com.ixdenix.driver.common.di.module.IxdenixSupportModule_GetIxdenixSupportDeskFactory;
import com.ixdenix.driver.common.di.module.PaySdkModule;
import com.ixdenix.driver.common.di.module.PaySdkModule_IxdenixPaySDKFactory;
import com.ixdenix.driver.common.di.module.PreferenceModule;
import com.ixdenix.driver.common.di.module.PreferenceModule_PreferredDestinationPreferenceFactory;
import com.ixdenix.driver.common.di.module.PreferenceModule_ProfilePreferenceFactory;
import com.ixdenix.driver.common.di.module.PreferenceModule_SessionFactory;
import com.ixdenix.driver.common.di.module.PreferenceModule_SettingsPreferenceFactory;
import com.ixdenix.driver.common.di.module.PreferenceModule_TrayPreferencesFactory;
import com.ixdenix.driver.common.di.module.RemoteConfigModule;
import com.ixdenix.driver.common.di.module.RemoteConfigModule_FirebaseRemoteConfigFactory;
import com.ixdenix.driver.common.di.module.RemoteConfigModule_FirebaseRemoteConfigSettingsFactory;
import com.ixdenix.driver.common.di.module.RemoteConfigModule_RemoteConfigServiceFactory;
import com.ixdenix.driver.common.preference.PreferredDestinationPreference;
import com.ixdenix.driver.common.preference.SettingsPreference;
import com.ixdenix.driver.data.network.helper.AuthApiHelper;
import com.ixdenix.driver.data.network.helper.CoreApiHelper;
import com.ixdenix.driver.data.network.helper.DocApiHelper;
import com.ixdenix.driver.data.network.helper.FoodApiHelper;
import com.ixdenix.driver.data.network.helper.ParcelApiHelper;
import com.ixdenix.driver.data.network.helper.RideApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.eventservice.CoreEventService;
import com.ixdenix.driver.eventservice.ParcelEventService;
import com.ixdenix.driver.inappupdate.InAppUpdateManager;
import com.ixdenix.driver.magicrequest.magichandler.MagicApiHandler;
import com.ixdenix.driver.pathaodesk.IxdenixSupportDesk;
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker;
import com.ixdenix.driver.utility.eventtracker.tracker.FoodEventHelper;
import com.ixdenix.driver.utility.eventtracker.tracker.RideEventHelper;
import com.ixdenix.driver.utility.remote.RemoteConfigService;
import com.ixdenix.driver.utility.scheduler.ScheduleProvider;
import com.ixdenix.sdk.wallet.customer.IxdenixPaySDK;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.Interceptor;

/**
 * App-wide component for the driver app. It wires preferences, networking, remote config, event
 * tracking and the pay SDK from eleven modules, and exposes the results through DriverAppComponent
 * getters.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerDriverAppComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private CertificateModule certificateModule;

    private ContextModule contextModule;

    private EventTrackerModule eventTrackerModule;

    private GsonModule gsonModule;

    private InAppUpdateModule inAppUpdateModule;

    private MagicHandlerModule magicHandlerModule;

    private NetworkModule networkModule;

    private PaySdkModule paySdkModule;

    private IxdenixSupportModule ixdenixSupportModule;

    private PreferenceModule preferenceModule;

    private RemoteConfigModule remoteConfigModule;

    private Builder() {
    }

    /**
     * ContextModule is the only module that can be set from outside. Every other module is created
     * in build() with its no-argument constructor.
     */
    public Builder setContextModule(ContextModule contextModule) {
      this.contextModule = Preconditions.checkNotNull(contextModule);
      return this;
    }

    /**
     * The null checks only fill in defaults, so their order has no effect. The one hard failure is
     * the ContextModule check, which throws IllegalStateException before any provider is created.
     */
    public DriverAppComponent build() {
      if (preferenceModule == null) {
        this.preferenceModule = new PreferenceModule();
      }
      Preconditions.checkBuilderRequirement(contextModule, ContextModule.class);
      if (gsonModule == null) {
        this.gsonModule = new GsonModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (certificateModule == null) {
        this.certificateModule = new CertificateModule();
      }
      if (remoteConfigModule == null) {
        this.remoteConfigModule = new RemoteConfigModule();
      }
      if (eventTrackerModule == null) {
        this.eventTrackerModule = new EventTrackerModule();
      }
      if (magicHandlerModule == null) {
        this.magicHandlerModule = new MagicHandlerModule();
      }
      if (paySdkModule == null) {
        this.paySdkModule = new PaySdkModule();
      }
      if (ixdenixSupportModule == null) {
        this.ixdenixSupportModule = new IxdenixSupportModule();
      }
      if (inAppUpdateModule == null) {
        this.inAppUpdateModule = new InAppUpdateModule();
      }
      return new DriverAppComponentImpl(preferenceModule, contextModule, gsonModule, networkModule, certificateModule, remoteConfigModule, eventTrackerModule, magicHandlerModule, paySdkModule, ixdenixSupportModule, inAppUpdateModule);
    }
  }

  // Holds one provider per binding. All of them are assigned once in initialize and never
  // reassigned, so every getter reads a provider fixed at construction.
  private static final class DriverAppComponentImpl implements DriverAppComponent {
    private final DriverAppComponentImpl driverAppComponentImpl = this;

    /**
     * Several fields use the raw Provider type, because their element types are not named in this
     * file. Callers inside the class therefore get Object-typed values from them.
     */
    private Provider trayPreferencesProvider;

    private Provider contextProvider;

    private Provider<SettingsPreference> settingsPreferenceProvider;

    private Provider<Session> sessionProvider;

    private Provider<PreferredDestinationPreference> preferredDestinationPreferenceProvider;

    private Provider profilePreferenceProvider;

    private Provider<Gson> gsonProvider;

    private Provider<ScheduleProvider> scheduleProvider;

    private Provider interceptorProvider;

    private Provider getHeaderInterceptorProvider;

    private Provider<Devly> devlyProvider;

    private Provider certificatePinnerProvider;

    private Provider retrofitProvider;

    private Provider okHttpClientProvider;

    private Provider tokenAuthApiServiceProvider;

    private Provider<Interceptor> authInterceptorProvider;

    private Provider coreApiServiceProvider;

    private Provider<CoreApiHelper> coreApiHelperProvider;

    private Provider docApiServiceProvider;

    private Provider<DocApiHelper> docApiHelperProvider;

    private Provider rideApiServiceProvider;

    private Provider<RideApiHelper> rideApiHelperProvider;

    private Provider authApiServiceProvider;

    private Provider<AuthApiHelper> authApiHelperProvider;

    private Provider foodApiServiceProvider;

    private Provider<FoodApiHelper> foodApiHelperProvider;

    private Provider parcelApiServiceProvider;

    private Provider<ParcelApiHelper> parcelApiHelperProvider;

    private Provider remoteConfigSettingsProvider;

    private Provider firebaseRemoteConfigProvider;

    private Provider appCrashTrackerProvider;

    private Provider firebaseCrashlyticsProvider;

    private Provider firebaseAnalyticsProvider;

    private Provider fireBaseEventTrackerProvider;

    private Provider<AppEventTracker> appEventTrackerProvider;

    private Provider<RemoteConfigService> remoteConfigServiceProvider;

    private Provider rideEventServiceProvider;

    private Provider fireEventProvider;

    private Provider foodEventServiceProvider;

    private Provider<FoodEventHelper> foodEventHelperProvider;

    private Provider<RideEventHelper> rideEventHelperProvider;

    private Provider<MagicApiHandler> magicApiHandlerProvider;

    private Provider<IxdenixPaySDK> ixdenixPaySDKProvider;

    private Provider<CoreEventService> coreEventServiceProvider;

    private Provider<ParcelEventService> parcelEventServiceProvider;

    private Provider<IxdenixSupportDesk> getIxdenixSupportDeskProvider;

    private Provider<InAppUpdateManager> inAppUpdateManagerProvider;

    private DriverAppComponentImpl(PreferenceModule preferenceModuleParam,
        ContextModule contextModuleParam, GsonModule gsonModuleParam,
        NetworkModule networkModuleParam, CertificateModule certificateModuleParam,
        RemoteConfigModule remoteConfigModuleParam, EventTrackerModule eventTrackerModuleParam,
        MagicHandlerModule magicHandlerModuleParam, PaySdkModule paySdkModuleParam,
        IxdenixSupportModule ixdenixSupportModuleParam, InAppUpdateModule inAppUpdateModuleParam) {
      initialize(preferenceModuleParam, contextModuleParam, gsonModuleParam, networkModuleParam, certificateModuleParam, remoteConfigModuleParam, eventTrackerModuleParam, magicHandlerModuleParam, paySdkModuleParam, ixdenixSupportModuleParam, inAppUpdateModuleParam);
    }

    /**
     * Statement order is a dependency order, not the field declaration order. Each create(...)
     * call captures the current value of the provider fields it receives. Moving an assignment
     * below a line that uses it would hand that factory a null provider.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final PreferenceModule preferenceModuleParam,
        final ContextModule contextModuleParam, final GsonModule gsonModuleParam,
        final NetworkModule networkModuleParam, final CertificateModule certificateModuleParam,
        final RemoteConfigModule remoteConfigModuleParam,
        final EventTrackerModule eventTrackerModuleParam,
        final MagicHandlerModule magicHandlerModuleParam, final PaySdkModule paySdkModuleParam,
        final IxdenixSupportModule ixdenixSupportModuleParam,
        final InAppUpdateModule inAppUpdateModuleParam) {
      // contextProvider comes first because the tray, settings, destination and profile
      // preferences, Devly, Firebase Analytics, FireEvent, the pay SDK and the in-app update
      // manager all take it.
      this.contextProvider = DoubleCheck.provider(ContextModule_ContextFactory.create(contextModuleParam));
      this.trayPreferencesProvider = DoubleCheck.provider(PreferenceModule_TrayPreferencesFactory.create(preferenceModuleParam, contextProvider));
      this.gsonProvider = DoubleCheck.provider(GsonModule_GsonFactory.create(gsonModuleParam));
      this.settingsPreferenceProvider = DoubleCheck.provider(PreferenceModule_SettingsPreferenceFactory.create(preferenceModuleParam, contextProvider));
      // Session needs the tray preferences, Gson and settings preference. All three must be
      // assigned above this line.
      this.sessionProvider = DoubleCheck.provider(PreferenceModule_SessionFactory.create(preferenceModuleParam, trayPreferencesProvider, gsonProvider, settingsPreferenceProvider));
      this.preferredDestinationPreferenceProvider = DoubleCheck.provider(PreferenceModule_PreferredDestinationPreferenceFactory.create(preferenceModuleParam, contextProvider));
      this.profilePreferenceProvider = DoubleCheck.provider(PreferenceModule_ProfilePreferenceFactory.create(preferenceModuleParam, contextProvider));
      this.scheduleProvider = DoubleCheck.provider(NetworkModule_ScheduleProviderFactory.create(networkModuleParam));
      this.interceptorProvider = DoubleCheck.provider(NetworkModule_InterceptorFactory.create(networkModuleParam));
      this.getHeaderInterceptorProvider = DoubleCheck.provider(NetworkModule_GetHeaderInterceptorFactory.create(networkModuleParam));
      this.devlyProvider = DoubleCheck.provider(NetworkModule_DevlyFactory.create(networkModuleParam, contextProvider));
      this.certificatePinnerProvider = DoubleCheck.provider(CertificateModule_CertificatePinnerFactory.create(certificateModuleParam));
      // The token auth API service is built from its own inputs: the plain interceptor, Devly and
      // the certificate pinner. It does not use the OkHttp client or Retrofit assigned below.
      this.tokenAuthApiServiceProvider = DoubleCheck.provider(NetworkModule_CreateTokeAuthApiServiceFactory.create(networkModuleParam, interceptorProvider, devlyProvider, certificatePinnerProvider));
      // The auth interceptor needs tokenAuthApiServiceProvider and sessionProvider. Both must
      // already be assigned here.
      this.authInterceptorProvider = DoubleCheck.provider(NetworkModule_AuthInterceptorFactory.create(networkModuleParam, tokenAuthApiServiceProvider, sessionProvider));
      // The OkHttp client needs the auth interceptor, so this line must stay after it.
      // retrofitProvider is declared before okHttpClientProvider, but it is assigned after it,
      // because Retrofit is built from the client.
      this.okHttpClientProvider = DoubleCheck.provider(NetworkModule_OkHttpClientFactory.create(networkModuleParam, interceptorProvider, getHeaderInterceptorProvider, authInterceptorProvider, devlyProvider, certificatePinnerProvider));
      this.retrofitProvider = DoubleCheck.provider(NetworkModule_RetrofitFactory.create(networkModuleParam, okHttpClientProvider));
      // Every API service below is built from retrofitProvider, so all of them must come after the
      // Retrofit assignment.
      this.coreApiServiceProvider = DoubleCheck.provider(NetworkModule_CoreApiServiceFactory.create(networkModuleParam, retrofitProvider));
      this.coreApiHelperProvider = DoubleCheck.provider(NetworkModule_CoreApiHelperFactory.create(networkModuleParam, coreApiServiceProvider));
      this.docApiServiceProvider = DoubleCheck.provider(NetworkModule_DocApiServiceFactory.create(networkModuleParam, retrofitProvider));
      // DocApiHelper takes the core API service as well as the doc API service. It therefore
      // depends on the core service's assignment above.
      this.docApiHelperProvider = DoubleCheck.provider(NetworkModule_DocApiHelperFactory.create(networkModuleParam, coreApiServiceProvider, docApiServiceProvider));
      this.rideApiServiceProvider = DoubleCheck.provider(NetworkModule_RideApiServiceFactory.create(networkModuleParam, retrofitProvider));
      // RideApiHelper is the only helper that also takes scheduleProvider, which was assigned near
      // the top.
      this.rideApiHelperProvider = DoubleCheck.provider(NetworkModule_RideApiHelperFactory.create(networkModuleParam, rideApiServiceProvider, scheduleProvider));
      this.authApiServiceProvider = DoubleCheck.provider(NetworkModule_AuthApiServiceFactory.create(networkModuleParam, retrofitProvider));
      this.authApiHelperProvider = DoubleCheck.provider(NetworkModule_AuthApiHelperFactory.create(networkModuleParam, authApiServiceProvider, gsonProvider));
      this.foodApiServiceProvider = DoubleCheck.provider(NetworkModule_FoodApiServiceFactory.create(networkModuleParam, retrofitProvider));
      this.foodApiHelperProvider = DoubleCheck.provider(NetworkModule_FoodApiHelperFactory.create(networkModuleParam, foodApiServiceProvider));
      this.parcelApiServiceProvider = DoubleCheck.provider(NetworkModule_ParcelApiServiceFactory.create(networkModuleParam, retrofitProvider));
      this.parcelApiHelperProvider = DoubleCheck.provider(NetworkModule_ParcelApiHelperFactory.create(networkModuleParam, parcelApiServiceProvider));
      this.remoteConfigSettingsProvider = DoubleCheck.provider(RemoteConfigModule_FirebaseRemoteConfigSettingsFactory.create(remoteConfigModuleParam));
      this.firebaseRemoteConfigProvider = DoubleCheck.provider(RemoteConfigModule_FirebaseRemoteConfigFactory.create(remoteConfigModuleParam, remoteConfigSettingsProvider));
      this.appCrashTrackerProvider = DoubleCheck.provider(EventTrackerModule_AppCrashTrackerFactory.create(eventTrackerModuleParam));
      this.firebaseAnalyticsProvider = DoubleCheck.provider(EventTrackerModule_FirebaseAnalyticsFactory.create(eventTrackerModuleParam, contextProvider));
      this.fireBaseEventTrackerProvider = DoubleCheck.provider(EventTrackerModule_FireBaseEventTrackerFactory.create(eventTrackerModuleParam, firebaseAnalyticsProvider));
      // AppEventTracker combines the crash tracker, the Firebase event tracker and the session. It
      // must follow all three.
      this.appEventTrackerProvider = DoubleCheck.provider(EventTrackerModule_AppEventTrackerFactory.create(eventTrackerModuleParam, appCrashTrackerProvider, fireBaseEventTrackerProvider, sessionProvider));
      // RemoteConfigService takes appEventTrackerProvider, so it must stay below the tracker's
      // assignment.
      this.remoteConfigServiceProvider = DoubleCheck.provider(RemoteConfigModule_RemoteConfigServiceFactory.create(remoteConfigModuleParam, firebaseRemoteConfigProvider, gsonProvider, appEventTrackerProvider));
      // FireEvent is shared by the ride, food, core and parcel event services. It must be assigned
      // before the first of them.
      this.fireEventProvider = DoubleCheck.provider(EventTrackerModule_FireEventFactory.create(eventTrackerModuleParam, contextProvider, sessionProvider, settingsPreferenceProvider));
      this.rideEventServiceProvider = DoubleCheck.provider(EventTrackerModule_RideEventServiceFactory.create(eventTrackerModuleParam, fireEventProvider));
      this.foodEventServiceProvider = DoubleCheck.provider(EventTrackerModule_FoodEventServiceFactory.create(eventTrackerModuleParam, fireEventProvider));
      this.foodEventHelperProvider = DoubleCheck.provider(EventTrackerModule_FoodEventHelperFactory.create(eventTrackerModuleParam, foodEventServiceProvider));
      this.rideEventHelperProvider = DoubleCheck.provider(EventTrackerModule_RideEventHelperFactory.create(eventTrackerModuleParam, rideEventServiceProvider, sessionProvider));
      // MagicApiHandler takes four API helpers and the session. It must stay below all five of
      // those assignments.
      this.magicApiHandlerProvider = DoubleCheck.provider(MagicHandlerModule_MagicApiHandlerFactory.create(magicHandlerModuleParam, rideApiHelperProvider, foodApiHelperProvider, parcelApiHelperProvider, coreApiHelperProvider, sessionProvider));
      // Crashlytics is assigned late because only the pay SDK on the next line uses it.
      this.firebaseCrashlyticsProvider = DoubleCheck.provider(EventTrackerModule_FirebaseCrashlyticsFactory.create(eventTrackerModuleParam));
      // The pay SDK reuses the same Firebase Analytics and Devly providers as the rest of this
      // component. It does not create its own.
      this.ixdenixPaySDKProvider = DoubleCheck.provider(PaySdkModule_IxdenixPaySDKFactory.create(paySdkModuleParam, contextProvider, firebaseAnalyticsProvider, firebaseCrashlyticsProvider, devlyProvider));
      this.coreEventServiceProvider = DoubleCheck.provider(EventTrackerModule_CoreEventServiceFactory.create(eventTrackerModuleParam, fireEventProvider));
      this.parcelEventServiceProvider = DoubleCheck.provider(EventTrackerModule_ParcelEventServiceFactory.create(eventTrackerModuleParam, fireEventProvider));
      this.getIxdenixSupportDeskProvider = DoubleCheck.provider(IxdenixSupportModule_GetIxdenixSupportDeskFactory.create(ixdenixSupportModuleParam));
      this.inAppUpdateManagerProvider = DoubleCheck.provider(InAppUpdateModule_InAppUpdateManagerFactory.create(inAppUpdateModuleParam, contextProvider));
    }

    @Override
    public Session session() {
      return sessionProvider.get();
    }

    @Override
    public AppEventTracker appEventTracker() {
      return appEventTrackerProvider.get();
    }

    @Override
    public MagicApiHandler magicApiHandler() {
      return magicApiHandlerProvider.get();
    }

    @Override
    public PreferredDestinationPreference preferredDestinationPreference() {
      return preferredDestinationPreferenceProvider.get();
    }

    @Override
    public RideEventHelper rideEventHelper() {
      return rideEventHelperProvider.get();
    }

    @Override
    public ParcelEventService parcelEventService() {
      return parcelEventServiceProvider.get();
    }

    @Override
    public AuthApiHelper authApiHelper() {
      return authApiHelperProvider.get();
    }

    @Override
    public DocApiHelper docApiHelper() {
      return docApiHelperProvider.get();
    }

    @Override
    public RideApiHelper rideApiHelper() {
      return rideApiHelperProvider.get();
    }

    @Override
    public RemoteConfigService remoteConfigService() {
      return remoteConfigServiceProvider.get();
    }

    @Override
    public FoodEventHelper foodEventHelper() {
      return foodEventHelperProvider.get();
    }

    @Override
    public Interceptor okHttpInterceptor() {
      return authInterceptorProvider.get();
    }

    @Override
    public CoreApiHelper coreApiHelper() {
      return coreApiHelperProvider.get();
    }

    @Override
    public Devly devly() {
      return devlyProvider.get();
    }

    @Override
    public Gson gson() {
      return gsonProvider.get();
    }

    @Override
    public InAppUpdateManager inAppUpdateManager() {
      return inAppUpdateManagerProvider.get();
    }

    @Override
    public ParcelApiHelper parcelApiHelper() {
      return parcelApiHelperProvider.get();
    }

    @Override
    public ScheduleProvider scheduleProvider() {
      return scheduleProvider.get();
    }

    @Override
    public FoodApiHelper foodApiHelper() {
      return foodApiHelperProvider.get();
    }

    @Override
    public IxdenixSupportDesk ixdenixSupportDesk() {
      return getIxdenixSupportDeskProvider.get();
    }

    @Override
    public CoreEventService coreEventService() {
      return coreEventServiceProvider.get();
    }

    @Override
    public IxdenixPaySDK ixdenixPaySdk() {
      return ixdenixPaySDKProvider.get();
    }

    @Override
    public SettingsPreference settingsPreference() {
      return settingsPreferenceProvider.get();
    }
  }
}
