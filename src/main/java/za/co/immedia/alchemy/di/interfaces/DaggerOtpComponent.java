/*
 * Builds an OtpFragment's presenter and BaseFragment helpers and writes them into the fragment. It
 * draws on three modules. AlchemyModule supplies shared helpers, gateways and the Firebase-side
 * providers, AlchemyGloballabsModule supplies the GlobalLabs gateways and network manager, and
 * OtpModule supplies the OTP view, interactors and presenter. The OTP interactor combines three
 * network managers: the Alchemy one, the GlobalLabs one and the Firebase one. The presenter
 * combines that interactor with device and user-account interactors and an analytics tracker, and
 * it is injected after all BaseFragment fields.
 */
package za.co.immedia.alchemy.di.interfaces;

import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.firebase.iid.FirebaseInstanceId;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.matomo.sdk.Tracker;

import za.co.immedia.alchemy.di.AlchemyGloballabsModule;
import za.co.immedia.alchemy.di.AlchemyGloballabsModule_ProvideAlchemyAuthorizedGatewayFactory;
import za.co.immedia.alchemy.di.AlchemyGloballabsModule_ProvidesGlobalLabsGatewayFactory;
import za.co.immedia.alchemy.di.AlchemyGloballabsModule_ProvidesGlobalLabsNetworkManagerFactory;
import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideAlchemyAuthorizedGatewayFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideAlchemyGatewayFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideAlchemyStaticGatewayFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideAlchemyTokenGatewayFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideAnalyticsTrackerFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideApplicationContextFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideCompositeSubscriptionFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideDialogHelperFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideFirebaseInstanceIdFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideFirebaseNetworkManagerFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideGeneralHelperFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideGsonFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideImageLoaderFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideNetworkManagerFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideResourceHelperFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideSettingsHelperFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideSmsRetrieverClientFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideTenantConfigurationHelperFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideUrlHelperFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideUserAccountInteractorFactory;
import za.co.immedia.alchemy.di.OtpModule;
import za.co.immedia.alchemy.di.OtpModule_ProvidesDeviceInteractorFactory;
import za.co.immedia.alchemy.di.OtpModule_ProvidesOtpInteractorFactory;
import za.co.immedia.alchemy.di.OtpModule_ProvidesOtpPresenterFactory;
import za.co.immedia.alchemy.di.OtpModule_ProvidesOtpViewFactory;
import za.co.immedia.alchemy.interactors.interfaces.DeviceInteractor;
import za.co.immedia.alchemy.interactors.interfaces.OtpInteractor;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.network.FirebaseNetworkManager;
import za.co.immedia.alchemy.network.GlobalLabsNetworkManager;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.network.interfaces.AlchemyAuthorizedGateway;
import za.co.immedia.alchemy.network.interfaces.AlchemyGateway;
import za.co.immedia.alchemy.network.interfaces.AlchemyStaticGateway;
import za.co.immedia.alchemy.network.interfaces.GlobalLabsAuthorizedGateway;
import za.co.immedia.alchemy.network.interfaces.GlobalLabsGateway;
import za.co.immedia.alchemy.network.interfaces.TokenApi;
import za.co.immedia.alchemy.ui.base.BaseFragment_MembersInjector;
import za.co.immedia.alchemy.ui.register.OtpFragment;
import za.co.immedia.alchemy.ui.register.OtpFragment_MembersInjector;
import za.co.immedia.alchemy.ui.register.interfaces.OtpPresenter;
import za.co.immedia.alchemy.utils.DialogHelper;
import za.co.immedia.alchemy.utils.ResourceHelper;
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;
import za.co.immedia.helperkit.helper.AnalyticsTracker;

/**
 * Component that fills an OtpFragment's fields. Each private getter builds a new object graph on
 * every call and caches nothing; only the two providers created in initialize are kept.
 */
@SuppressWarnings("ALL")
public final class DaggerOtpComponent implements OtpComponent {
  /**
   * Supplies shared helpers, the Alchemy gateways and also the application context the GlobalLabs
   * gateways are built with.
   */
  private final AlchemyModule alchemyModule;

  /**
   * Supplies the OTP view, the OTP and device interactors, and the presenter.
   */
  private final OtpModule otpModule;

  /**
   * Read only by the three GlobalLabs getters.
   */
  private final AlchemyGloballabsModule alchemyGloballabsModule;

  /**
   * Created once in initialize and passed as a Provider to each FirebaseNetworkManager, so the
   * module's factory method decides when to call get().
   */
  private Provider<FirebaseInstanceId> provideFirebaseInstanceIdProvider;

  private Provider<SmsRetrieverClient> provideSmsRetrieverClientProvider;

  /**
   * All three module fields are stored before initialize, and the instance is reachable only after
   * the constructor returns.
   */
  private DaggerOtpComponent(OtpModule otpModuleParam, AlchemyModule alchemyModuleParam,
      AlchemyGloballabsModule alchemyGloballabsModuleParam,
      AlchemyComponent alchemyComponentParam) {
    this.alchemyModule = alchemyModuleParam;
    this.otpModule = otpModuleParam;
    this.alchemyGloballabsModule = alchemyGloballabsModuleParam;
    initialize(otpModuleParam, alchemyModuleParam, alchemyGloballabsModuleParam, alchemyComponentParam);
  }

  /**
   * The only way to obtain an instance, since the constructor is private.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Requests the URL helper afresh on each call, so every caller gets its own tenant helper
   * request.
   */
  private TenantConfigurationHelper getTenantConfigurationHelper() {
    return AlchemyModule_ProvideTenantConfigurationHelperFactory.provideTenantConfigurationHelper(alchemyModule, AlchemyModule_ProvideUrlHelperFactory.provideUrlHelper(alchemyModule));
  }

  private Tracker getTracker() {
    return alchemyModule.provideMatomoTracker(AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), getTenantConfigurationHelper());
  }

  private AnalyticsTracker getAnalyticsTracker() {
    return AlchemyModule_ProvideAnalyticsTrackerFactory.provideAnalyticsTracker(alchemyModule, getTracker(), AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule));
  }

  /**
   * Used only for the BaseFragment field; it asks for the application context again.
   */
  private ResourceHelper getResourceHelper() {
    return AlchemyModule_ProvideResourceHelperFactory.provideResourceHelper(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule));
  }

  private AlchemyGateway getAlchemyGateway() {
    return AlchemyModule_ProvideAlchemyGatewayFactory.provideAlchemyGateway(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule));
  }

  private TokenApi getTokenApi() {
    return AlchemyModule_ProvideAlchemyTokenGatewayFactory.provideAlchemyTokenGateway(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), getTenantConfigurationHelper());
  }

  private SettingsHelper getSettingsHelper() {
    return AlchemyModule_ProvideSettingsHelperFactory.provideSettingsHelper(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), AlchemyModule_ProvideGsonFactory.provideGson(alchemyModule));
  }

  private AlchemyAuthorizedGateway getAlchemyAuthorizedGateway() {
    return AlchemyModule_ProvideAlchemyAuthorizedGatewayFactory.provideAlchemyAuthorizedGateway(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), getSettingsHelper());
  }

  private AlchemyStaticGateway getAlchemyStaticGateway() {
    return AlchemyModule_ProvideAlchemyStaticGatewayFactory.provideAlchemyStaticGateway(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule));
  }

  /**
   * One call requests the application context five times, once for the manager and once per
   * gateway, plus a tenant helper and a settings helper for two of the gateways.
   */
  private NetworkManager getNetworkManager() {
    return AlchemyModule_ProvideNetworkManagerFactory.provideNetworkManager(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), getAlchemyGateway(), getTokenApi(), getAlchemyAuthorizedGateway(), getAlchemyStaticGateway());
  }

  private FirebaseNetworkManager getFirebaseNetworkManager() {
    return AlchemyModule_ProvideFirebaseNetworkManagerFactory.provideFirebaseNetworkManager(alchemyModule, provideFirebaseInstanceIdProvider, provideSmsRetrieverClientProvider);
  }

  private UserAccountInteractor getUserAccountInteractor() {
    return AlchemyModule_ProvideUserAccountInteractorFactory.provideUserAccountInteractor(alchemyModule, getNetworkManager(), getSettingsHelper(), getFirebaseNetworkManager());
  }

  /**
   * The general helper inside the dialog helper is requested anew on each call.
   */
  private DialogHelper getDialogHelper() {
    return AlchemyModule_ProvideDialogHelperFactory.provideDialogHelper(alchemyModule, AlchemyModule_ProvideGeneralHelperFactory.provideGeneralHelper(alchemyModule));
  }

  /**
   * The gateway comes from the GlobalLabs module, but its application context comes from
   * AlchemyModule, so both modules must be present.
   */
  private GlobalLabsGateway getGlobalLabsGateway() {
    return AlchemyGloballabsModule_ProvidesGlobalLabsGatewayFactory.providesGlobalLabsGateway(alchemyGloballabsModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule));
  }

  /**
   * Needs a settings helper requested anew here, built the same way as for the Alchemy authorized
   * gateway.
   */
  private GlobalLabsAuthorizedGateway getGlobalLabsAuthorizedGateway() {
    return AlchemyGloballabsModule_ProvideAlchemyAuthorizedGatewayFactory.provideAlchemyAuthorizedGateway(alchemyGloballabsModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), getSettingsHelper());
  }

  /**
   * Pairs a plain and an authorized GlobalLabs gateway; one call requests settings once, through
   * the authorized gateway.
   */
  private GlobalLabsNetworkManager getGlobalLabsNetworkManager() {
    return AlchemyGloballabsModule_ProvidesGlobalLabsNetworkManagerFactory.providesGlobalLabsNetworkManager(alchemyGloballabsModule, getGlobalLabsGateway(), getGlobalLabsAuthorizedGateway());
  }

  /**
   * One call builds an Alchemy NetworkManager, a GlobalLabs manager and a Firebase manager; the
   * Firebase one receives the same stored providers as every other Firebase manager this component
   * builds.
   */
  private OtpInteractor getOtpInteractor() {
    return OtpModule_ProvidesOtpInteractorFactory.providesOtpInteractor(otpModule, getNetworkManager(), getGlobalLabsNetworkManager(), getFirebaseNetworkManager());
  }

  /**
   * Requests a composite subscription on each call, so each device interactor gets its own request
   * to the module.
   */
  private DeviceInteractor getDeviceInteractor() {
    return OtpModule_ProvidesDeviceInteractorFactory.providesDeviceInteractor(otpModule, AlchemyModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(alchemyModule), getNetworkManager());
  }

  /**
   * The presenter gets its view from OtpModule, not from the fragment being injected.
   */
  private OtpPresenter getOtpPresenter() {
    // One call builds three Alchemy NetworkManagers (in the OTP, user-account and device
    // interactors) and two FirebaseNetworkManagers (in the OTP and user-account interactors).
    return OtpModule_ProvidesOtpPresenterFactory.providesOtpPresenter(otpModule, OtpModule_ProvidesOtpViewFactory.providesOtpView(otpModule), getOtpInteractor(), getUserAccountInteractor(), getDeviceInteractor(), getAnalyticsTracker());
  }

  private void initialize(final OtpModule otpModuleParam, final AlchemyModule alchemyModuleParam,
      final AlchemyGloballabsModule alchemyGloballabsModuleParam,
      final AlchemyComponent alchemyComponentParam) {
    // These assignments must run before any getter, since getFirebaseNetworkManager passes the
    // fields exactly as they are.
    this.provideFirebaseInstanceIdProvider = AlchemyModule_ProvideFirebaseInstanceIdFactory.create(alchemyModuleParam);
    this.provideSmsRetrieverClientProvider = AlchemyModule_ProvideSmsRetrieverClientFactory.create(alchemyModuleParam);
  }

  /**
   * The instance returned by injectOtpFragment is discarded; the fields are written on the
   * caller's object.
   */
  @Override
  public void inject(OtpFragment otpFragment) {
    injectOtpFragment(otpFragment);
  }

  /**
   * Sets the fields declared in BaseFragment first, then the presenter of OtpFragment.
   */
  private OtpFragment injectOtpFragment(OtpFragment instance) {
    // The tracker set here and the one inside the presenter come from separate getAnalyticsTracker
    // calls.
    BaseFragment_MembersInjector.injectAnalyticsTracker(instance, getAnalyticsTracker());
    BaseFragment_MembersInjector.injectMResourceHelper(instance, getResourceHelper());
    // The tenant helper goes into the field named TenantConfigurationHelperEulaUrl; it is a
    // separate request from those inside the tracker and the NetworkManagers.
    BaseFragment_MembersInjector.injectTenantConfigurationHelperEulaUrl(instance, getTenantConfigurationHelper());
    BaseFragment_MembersInjector.injectImageLoader(instance, AlchemyModule_ProvideImageLoaderFactory.provideImageLoader(alchemyModule));
    // The fragment's user-account interactor and the presenter's come from two separate calls,
    // each with its own NetworkManager and FirebaseNetworkManager.
    BaseFragment_MembersInjector.injectMUserAccountInteractor(instance, getUserAccountInteractor());
    BaseFragment_MembersInjector.injectGson(instance, AlchemyModule_ProvideGsonFactory.provideGson(alchemyModule));
    BaseFragment_MembersInjector.injectDialogHelper(instance, getDialogHelper());
    // Set last; the presenter builds three more NetworkManagers, so one inject builds four in all.
    OtpFragment_MembersInjector.injectMOtpPresenter(instance, getOtpPresenter());
    return instance;
  }

  /**
   * Every setter rejects null at once; build checks that all four were set.
   */
  public static final class Builder {
    private OtpModule otpModule;

    private AlchemyModule alchemyModule;

    private AlchemyGloballabsModule alchemyGloballabsModule;

    private AlchemyComponent alchemyComponent;

    private Builder() {
    }

    public Builder otpModule(OtpModule otpModule) {
      // checkNotNull throws NullPointerException at this call, so build only ever meets unset
      // fields, never null ones.
      this.otpModule = Preconditions.checkNotNull(otpModule);
      return this;
    }

    public Builder alchemyModule(AlchemyModule alchemyModule) {
      this.alchemyModule = Preconditions.checkNotNull(alchemyModule);
      return this;
    }

    public Builder alchemyGloballabsModule(AlchemyGloballabsModule alchemyGloballabsModule) {
      this.alchemyGloballabsModule = Preconditions.checkNotNull(alchemyGloballabsModule);
      return this;
    }

    public Builder alchemyComponent(AlchemyComponent alchemyComponent) {
      this.alchemyComponent = Preconditions.checkNotNull(alchemyComponent);
      return this;
    }

    /**
     * OtpModule has no default: it carries the view, so it must be passed in.
     */
    public OtpComponent build() {
      // Checks run top to bottom, so with both OtpModule and AlchemyModule missing the
      // IllegalStateException names OtpModule.
      Preconditions.checkBuilderRequirement(otpModule, OtpModule.class);
      Preconditions.checkBuilderRequirement(alchemyModule, AlchemyModule.class);
      Preconditions.checkBuilderRequirement(alchemyGloballabsModule, AlchemyGloballabsModule.class);
      Preconditions.checkBuilderRequirement(alchemyComponent, AlchemyComponent.class);
      // Passes the modules in the constructor's own parameter order, which differs from the order
      // of the setters.
      return new DaggerOtpComponent(otpModule, alchemyModule, alchemyGloballabsModule, alchemyComponent);
    }
  }
}
