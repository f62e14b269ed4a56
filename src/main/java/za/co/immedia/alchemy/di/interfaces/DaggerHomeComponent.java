/*
 * Builds a HomeActivity's presenter and helpers and writes them into its fields. The builder
 * collects a HomeModule, an AlchemyModule and an AlchemyComponent, and the constructor keeps the
 * two modules and makes the two Firebase-side providers. inject fills the BaseActivity fields
 * before the HomeActivity ones. Getters nest: gateways feed a NetworkManager, that feeds the home,
 * device and user-account interactors, and those, with a view from HomeModule, form the presenter.
 * No object is kept between calls, so each inject requests a whole new graph from the modules.
 */
package za.co.immedia.alchemy.di.interfaces;

import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.firebase.iid.FirebaseInstanceId;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.matomo.sdk.Tracker;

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
import za.co.immedia.alchemy.di.AlchemyModule_ProvideNetworkManagerFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideResourceHelperFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideSettingsHelperFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideSmsRetrieverClientFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideTenantConfigurationHelperFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideUrlHelperFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideUserAccountInteractorFactory;
import za.co.immedia.alchemy.di.HomeModule;
import za.co.immedia.alchemy.di.HomeModule_ProvidesDeviceInteractorFactory;
import za.co.immedia.alchemy.di.HomeModule_ProvidesHomeInteractorFactory;
import za.co.immedia.alchemy.di.HomeModule_ProvidesHomePresenterFactory;
import za.co.immedia.alchemy.di.HomeModule_ProvidesHomeViewFactory;
import za.co.immedia.alchemy.interactors.interfaces.DeviceInteractor;
import za.co.immedia.alchemy.interactors.interfaces.HomeInteractor;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.network.FirebaseNetworkManager;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.ui.base.BaseActivity_MembersInjector;
import za.co.immedia.alchemy.ui.home.HomeActivity;
import za.co.immedia.alchemy.ui.home.HomeActivity_MembersInjector;
import za.co.immedia.alchemy.ui.home.interfaces.HomePresenter;
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;
import za.co.immedia.helperkit.helper.AnalyticsTracker;

/**
 * Implementation of HomeComponent, created only through builder(). Like the other screen
 * components it caches nothing: every get method asks the modules again.
 */
public final class DaggerHomeComponent implements HomeComponent {
  /**
   * Read by nearly every getter; it supplies helpers, gateways and the Firebase providers.
   */
  private final AlchemyModule alchemyModule;

  /**
   * Supplies only the home view, the home and device interactors, and the presenter.
   */
  private final HomeModule homeModule;

  /**
   * Created once and passed as a Provider to each FirebaseNetworkManager, whose factory decides
   * when to call get().
   */
  private Provider<FirebaseInstanceId> provideFirebaseInstanceIdProvider;

  private Provider<SmsRetrieverClient> provideSmsRetrieverClientProvider;

  /**
   * Only the AlchemyModule goes to initialize, because both stored providers come from it.
   */
  private DaggerHomeComponent(HomeModule homeModuleParam, AlchemyModule alchemyModuleParam,
      AlchemyComponent alchemyComponentParam) {
    this.alchemyModule = alchemyModuleParam;
    this.homeModule = homeModuleParam;
    initialize(alchemyModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Requests the URL helper again on each call; nothing here is reused between calls.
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

  private SettingsHelper getSettingsHelper() {
    return AlchemyModule_ProvideSettingsHelperFactory.provideSettingsHelper(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), AlchemyModule_ProvideGsonFactory.provideGson(alchemyModule));
  }

  /**
   * One call requests the application context five times, once for the manager and once for each
   * gateway, plus a tenant helper and a settings helper for two of the gateways.
   */
  private NetworkManager getNetworkManager() {
    return AlchemyModule_ProvideNetworkManagerFactory.provideNetworkManager(alchemyModule,
        AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule),
        AlchemyModule_ProvideAlchemyGatewayFactory.provideAlchemyGateway(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule)),
        AlchemyModule_ProvideAlchemyTokenGatewayFactory.provideAlchemyTokenGateway(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), getTenantConfigurationHelper()),
        AlchemyModule_ProvideAlchemyAuthorizedGatewayFactory.provideAlchemyAuthorizedGateway(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), getSettingsHelper()),
        AlchemyModule_ProvideAlchemyStaticGatewayFactory.provideAlchemyStaticGateway(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule)));
  }

  private FirebaseNetworkManager getFirebaseNetworkManager() {
    return AlchemyModule_ProvideFirebaseNetworkManagerFactory.provideFirebaseNetworkManager(alchemyModule, provideFirebaseInstanceIdProvider, provideSmsRetrieverClientProvider);
  }

  /**
   * Settings are requested twice per call: once inside the NetworkManager's authorized gateway and
   * once passed directly.
   */
  private UserAccountInteractor getUserAccountInteractor() {
    return AlchemyModule_ProvideUserAccountInteractorFactory.provideUserAccountInteractor(alchemyModule, getNetworkManager(), getSettingsHelper(), getFirebaseNetworkManager());
  }

  private HomeInteractor getHomeInteractor() {
    return HomeModule_ProvidesHomeInteractorFactory.providesHomeInteractor(homeModule, getNetworkManager());
  }

  /**
   * Asks the module for a composite subscription separately from the one injected into the
   * activity, so the two are one object only if AlchemyModule returns a shared one.
   */
  private DeviceInteractor getDeviceInteractor() {
    return HomeModule_ProvidesDeviceInteractorFactory.providesDeviceInteractor(homeModule, AlchemyModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(alchemyModule), getNetworkManager());
  }

  /**
   * The view comes from HomeModule, not from the activity being injected. One call builds three
   * NetworkManagers (for the home, device and user-account interactors) and requests settings five
   * times: once here, once in each manager's authorized gateway, and once more directly for the
   * user-account interactor.
   */
  private HomePresenter getHomePresenter() {
    return HomeModule_ProvidesHomePresenterFactory.providesHomePresenter(homeModule, HomeModule_ProvidesHomeViewFactory.providesHomeView(homeModule), getSettingsHelper(), getHomeInteractor(), getDeviceInteractor(), getUserAccountInteractor());
  }

  /**
   * Must run before any getter, since getFirebaseNetworkManager passes these fields as they stand.
   */
  private void initialize(final AlchemyModule alchemyModuleParam) {
    this.provideFirebaseInstanceIdProvider = AlchemyModule_ProvideFirebaseInstanceIdFactory.create(alchemyModuleParam);
    this.provideSmsRetrieverClientProvider = AlchemyModule_ProvideSmsRetrieverClientFactory.create(alchemyModuleParam);
  }

  /**
   * The instance returned by injectHomeActivity is discarded; the fields are written on the
   * caller's object.
   */
  @Override
  public void inject(HomeActivity homeActivity) {
    injectHomeActivity(homeActivity);
  }

  private HomeActivity injectHomeActivity(HomeActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsTracker(instance, getAnalyticsTracker());
    // This tenant helper is requested separately from the one inside the analytics tracker and the
    // three inside the presenter's NetworkManagers, five requests in all per inject.
    BaseActivity_MembersInjector.injectMTenantConfigurationHelper(instance, getTenantConfigurationHelper());
    BaseActivity_MembersInjector.injectMGson(instance, AlchemyModule_ProvideGsonFactory.provideGson(alchemyModule));
    // The general helper inside the dialog helper and the one injected two lines below come from
    // two separate module calls.
    BaseActivity_MembersInjector.injectDialogHelper(instance, AlchemyModule_ProvideDialogHelperFactory.provideDialogHelper(alchemyModule, AlchemyModule_ProvideGeneralHelperFactory.provideGeneralHelper(alchemyModule)));
    BaseActivity_MembersInjector.injectResourceHelper(instance, AlchemyModule_ProvideResourceHelperFactory.provideResourceHelper(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule)));
    BaseActivity_MembersInjector.injectGeneralHelper(instance, AlchemyModule_ProvideGeneralHelperFactory.provideGeneralHelper(alchemyModule));
    // The view's subscription is injected before the presenter, which reads it when it is built.
    HomeActivity_MembersInjector.injectCompositeSubscription(instance, AlchemyModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(alchemyModule));
    // A sixth separate settings request, on top of the five the presenter's construction makes on
    // the next line.
    HomeActivity_MembersInjector.injectSettingsHelper(instance, getSettingsHelper());
    // Set last; building the presenter here is the most expensive step of an inject, with three
    // NetworkManagers.
    HomeActivity_MembersInjector.injectHomePresenter(instance, getHomePresenter());
    return instance;
  }

  /**
   * Setters may be called in any order and repeated, the last value winning; build must come after
   * all three.
   */
  public static final class Builder {
    private HomeModule homeModule;

    private AlchemyModule alchemyModule;

    private AlchemyComponent alchemyComponent;

    private Builder() {
    }

    public Builder homeModule(HomeModule homeModuleParam) {
      // checkNotNull throws NullPointerException at once on null, so an unset field at build time
      // always means the setter was never called.
      this.homeModule = Preconditions.checkNotNull(homeModuleParam);
      return this;
    }

    public Builder alchemyModule(AlchemyModule alchemyModuleParam) {
      this.alchemyModule = Preconditions.checkNotNull(alchemyModuleParam);
      return this;
    }

    public Builder alchemyComponent(AlchemyComponent alchemyComponentParam) {
      this.alchemyComponent = Preconditions.checkNotNull(alchemyComponentParam);
      return this;
    }

    public HomeComponent build() {
      // Checks run top to bottom, so if every input is missing the IllegalStateException names
      // HomeModule.
      Preconditions.checkBuilderRequirement(homeModule, HomeModule.class);
      Preconditions.checkBuilderRequirement(alchemyModule, AlchemyModule.class);
      Preconditions.checkBuilderRequirement(alchemyComponent, AlchemyComponent.class);
      return new DaggerHomeComponent(homeModule, alchemyModule, alchemyComponent);
    }
  }
}
