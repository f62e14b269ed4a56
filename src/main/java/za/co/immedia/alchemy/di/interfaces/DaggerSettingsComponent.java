/*
 * Builds and injects the dependencies a SettingsFragment needs by calling AlchemyModule and
 * SettingsModule provider methods. A caller gets a Builder, supplies both modules and an
 * AlchemyComponent, and calls build(). The constructor stores the modules and creates two Provider
 * objects before any injection can happen. inject() then fills the fragment's base-class fields
 * and its settings presenter. Each private getter rebuilds its dependency chain on every call;
 * nothing is cached in this class.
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
import za.co.immedia.alchemy.di.SettingsModule;
import za.co.immedia.alchemy.di.SettingsModule_ProvidesProfilePresenterFactory;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.network.FirebaseNetworkManager;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.network.interfaces.AlchemyAuthorizedGateway;
import za.co.immedia.alchemy.network.interfaces.AlchemyGateway;
import za.co.immedia.alchemy.network.interfaces.AlchemyStaticGateway;
import za.co.immedia.alchemy.network.interfaces.TokenApi;
import za.co.immedia.alchemy.ui.base.BaseFragment_MembersInjector;
import za.co.immedia.alchemy.ui.settings.SettingsFragment;
import za.co.immedia.alchemy.ui.settings.SettingsFragment_MembersInjector;
import za.co.immedia.alchemy.ui.settings.interfaces.SettingsPresenter;
import za.co.immedia.alchemy.utils.DialogHelper;
import za.co.immedia.alchemy.utils.ResourceHelper;
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;
import za.co.immedia.helperkit.helper.AnalyticsTracker;

public final class DaggerSettingsComponent implements SettingsComponent {
  /**
   * Set once in initialize and passed as a Provider, not an instance, so FirebaseNetworkManager
   * receives a source it can query itself.
   */
  private Provider<FirebaseInstanceId> provideFirebaseInstanceIdProvider;

  private Provider<SmsRetrieverClient> provideSmsRetrieverClientProvider;

  /**
   * Used by nearly every getter as the receiver for the provider calls; set in the constructor and
   * never reassigned.
   */
  private final AlchemyModule alchemyModule;

  private final SettingsModule settingsModule;

  /**
   * Only build() calls this, and it has already checked all three arguments for null.
   */
  private DaggerSettingsComponent(
      SettingsModule settingsModuleParam,
      AlchemyModule alchemyModuleParam,
      AlchemyComponent alchemyComponentParam) {
    this.alchemyModule = alchemyModuleParam;
    this.settingsModule = settingsModuleParam;
    // Runs after both module fields are assigned, so the Provider fields are ready before inject()
    // can be called.
    initialize(settingsModuleParam, alchemyModuleParam, alchemyComponentParam);
  }

  /**
   * Entry point; the Builder's constructor is private, so this is the only way to create a
   * Builder.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a URL helper first and passes it in; called again by getTracker, getTokenApi and the
   * injection method, each time through the module.
   */
  private TenantConfigurationHelper getTenantConfigurationHelper() {
    return AlchemyModule_ProvideTenantConfigurationHelperFactory.provideTenantConfigurationHelper(alchemyModule, AlchemyModule_ProvideUrlHelperFactory.provideUrlHelper(alchemyModule));
  }

  /**
   * Chain: application context plus a tenant configuration helper give the Matomo Tracker that
   * getAnalyticsTracker wraps.
   */
  private Tracker getTracker() {
    return alchemyModule.provideMatomoTracker(AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), getTenantConfigurationHelper());
  }

  /**
   * Needs two context lookups: one inside getTracker and one passed here directly.
   */
  private AnalyticsTracker getAnalyticsTracker() {
    return AlchemyModule_ProvideAnalyticsTrackerFactory.provideAnalyticsTracker(alchemyModule, getTracker(), AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule));
  }

  private ResourceHelper getResourceHelper() {
    return AlchemyModule_ProvideResourceHelperFactory.provideResourceHelper(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule));
  }

  private AlchemyGateway getAlchemyGateway() {
    return AlchemyModule_ProvideAlchemyGatewayFactory.provideAlchemyGateway(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule));
  }

  /**
   * Unlike getAlchemyGateway, the token gateway also depends on the tenant configuration helper.
   */
  private TokenApi getTokenApi() {
    return AlchemyModule_ProvideAlchemyTokenGatewayFactory.provideAlchemyTokenGateway(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), getTenantConfigurationHelper());
  }

  /**
   * Combines application context with a Gson instance; called from getAlchemyAuthorizedGateway,
   * getUserAccountInteractor and getSettingsPresenter, so one injection asks the module for a
   * settings helper several times.
   */
  private SettingsHelper getSettingsHelper() {
    return AlchemyModule_ProvideSettingsHelperFactory.provideSettingsHelper(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), AlchemyModule_ProvideGsonFactory.provideGson(alchemyModule));
  }

  /**
   * Depends on the settings helper, so every call here also calls getSettingsHelper.
   */
  private AlchemyAuthorizedGateway getAlchemyAuthorizedGateway() {
    return AlchemyModule_ProvideAlchemyAuthorizedGatewayFactory.provideAlchemyAuthorizedGateway(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), getSettingsHelper());
  }

  private AlchemyStaticGateway getAlchemyStaticGateway() {
    return AlchemyModule_ProvideAlchemyStaticGatewayFactory.provideAlchemyStaticGateway(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule));
  }

  /**
   * The widest chain in this class: four gateways are requested, each doing its own context
   * lookup, before the network manager is built.
   */
  private NetworkManager getNetworkManager() {
    return AlchemyModule_ProvideNetworkManagerFactory.provideNetworkManager(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), getAlchemyGateway(), getTokenApi(), getAlchemyAuthorizedGateway(), getAlchemyStaticGateway());
  }

  /**
   * Passes the two Provider fields rather than calling them, so they must be non-null; initialize
   * guarantees that.
   */
  private FirebaseNetworkManager getFirebaseNetworkManager() {
    return AlchemyModule_ProvideFirebaseNetworkManagerFactory.provideFirebaseNetworkManager(alchemyModule, provideFirebaseInstanceIdProvider, provideSmsRetrieverClientProvider);
  }

  /**
   * Combines the network manager, settings helper and Firebase network manager; any change to
   * their getters affects this result.
   */
  private UserAccountInteractor getUserAccountInteractor() {
    return AlchemyModule_ProvideUserAccountInteractorFactory.provideUserAccountInteractor(alchemyModule, getNetworkManager(), getSettingsHelper(), getFirebaseNetworkManager());
  }

  private DialogHelper getDialogHelper() {
    return AlchemyModule_ProvideDialogHelperFactory.provideDialogHelper(alchemyModule, AlchemyModule_ProvideGeneralHelperFactory.provideGeneralHelper(alchemyModule));
  }

  /**
   * Requested from SettingsModule but built from AlchemyModule-supplied helpers, so both modules
   * are involved in one presenter.
   */
  private SettingsPresenter getSettingsPresenter() {
    return SettingsModule_ProvidesProfilePresenterFactory.providesProfilePresenter(settingsModule, getSettingsHelper(), getUserAccountInteractor());
  }

  /**
   * Creates the Provider objects from the AlchemyModule factories; the AlchemyComponent argument
   * is accepted here alongside the modules.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final SettingsModule settingsModuleParam,
      final AlchemyModule alchemyModuleParam, final AlchemyComponent alchemyComponentParam) {
    this.provideFirebaseInstanceIdProvider = AlchemyModule_ProvideFirebaseInstanceIdFactory.create(alchemyModuleParam);
    this.provideSmsRetrieverClientProvider = AlchemyModule_ProvideSmsRetrieverClientFactory.create(alchemyModuleParam);
  }

  /**
   * Public entry point of the SettingsComponent contract; the returned fragment from
   * injectSettingsFragment is discarded.
   */
  @Override
  public void inject(SettingsFragment settingsFragment) {
    injectSettingsFragment(settingsFragment);
  }

  /**
   * Sets the BaseFragment fields first, then the SettingsFragment presenter; each line calls its
   * getter anew, so nothing is shared between the injected fields by this class.
   */
  private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
    BaseFragment_MembersInjector.injectAnalyticsTracker(instance, getAnalyticsTracker());
    BaseFragment_MembersInjector.injectMResourceHelper(instance, getResourceHelper());
    BaseFragment_MembersInjector.injectTenantConfigurationHelperEulaUrl(instance, getTenantConfigurationHelper());
    BaseFragment_MembersInjector.injectImageLoader(instance, AlchemyModule_ProvideImageLoaderFactory.provideImageLoader(alchemyModule));
    // The presenter set below calls getUserAccountInteractor again, so this field and the
    // presenter's interactor come from separate module calls.
    BaseFragment_MembersInjector.injectMUserAccountInteractor(instance, getUserAccountInteractor());
    BaseFragment_MembersInjector.injectGson(instance, AlchemyModule_ProvideGsonFactory.provideGson(alchemyModule));
    BaseFragment_MembersInjector.injectDialogHelper(instance, getDialogHelper());
    // Comes last because it is the only field declared on SettingsFragment itself rather than on
    // its base class.
    SettingsFragment_MembersInjector.injectMSettingsPresenter(instance, getSettingsPresenter());
    return instance;
  }

  /**
   * Holds the three required inputs until build(); each setter returns the Builder for chaining.
   */
  public static final class Builder {
    private SettingsModule settingsModule;

    private AlchemyModule alchemyModule;

    private AlchemyComponent alchemyComponent;

    private Builder() {
    }

    /**
     * Rejects null at once through checkNotNull instead of deferring the failure to build().
     */
    public Builder settingsModule(SettingsModule settingsModule) {
      this.settingsModule = Preconditions.checkNotNull(settingsModule);
      return this;
    }

    public Builder alchemyModule(AlchemyModule alchemyModule) {
      this.alchemyModule = Preconditions.checkNotNull(alchemyModule);
      return this;
    }

    public Builder alchemyComponent(AlchemyComponent alchemyComponent) {
      this.alchemyComponent = Preconditions.checkNotNull(alchemyComponent);
      return this;
    }

    /**
     * Fails if any of the three inputs was never set; for example, setting only the two modules
     * makes the AlchemyComponent check throw before construction.
     */
    public SettingsComponent build() {
      Preconditions.checkBuilderRequirement(settingsModule, SettingsModule.class);
      Preconditions.checkBuilderRequirement(alchemyModule, AlchemyModule.class);
      Preconditions.checkBuilderRequirement(alchemyComponent, AlchemyComponent.class);
      return new DaggerSettingsComponent(settingsModule, alchemyModule, alchemyComponent);
    }
  }
}
