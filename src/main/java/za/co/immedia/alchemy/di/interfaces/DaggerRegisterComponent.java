/*
 * Assembles the registration screen's dependencies from an AlchemyModule and a RegisterModule and
 * writes them into a RegisterFragment. The nested Builder collects the modules, and the private
 * constructor stores them and then runs initialize. Each private getter calls the module's factory
 * methods directly and chains other getters for its arguments, so nothing is cached here apart
 * from the two Provider fields. A call to inject walks these getters to fill the base fragment's
 * fields first and then the register-specific ones.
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
import za.co.immedia.alchemy.di.AlchemyModule_ProvideDeviceCreateRequestFactory;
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
import za.co.immedia.alchemy.di.RegisterModule;
import za.co.immedia.alchemy.di.RegisterModule_ProvidesDeviceInteractorFactory;
import za.co.immedia.alchemy.di.RegisterModule_ProvidesProfileAdapterFactory;
import za.co.immedia.alchemy.di.RegisterModule_ProvidesRegisterInteractorFactory;
import za.co.immedia.alchemy.di.RegisterModule_ProvidesRegisterPresenterFactory;
import za.co.immedia.alchemy.di.RegisterModule_ProvidesRegisterViewFactory;
import za.co.immedia.alchemy.interactors.interfaces.DeviceInteractor;
import za.co.immedia.alchemy.interactors.interfaces.RegisterInteractor;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.network.FirebaseNetworkManager;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.network.interfaces.AlchemyAuthorizedGateway;
import za.co.immedia.alchemy.network.interfaces.AlchemyGateway;
import za.co.immedia.alchemy.network.interfaces.AlchemyStaticGateway;
import za.co.immedia.alchemy.network.interfaces.TokenApi;
import za.co.immedia.alchemy.ui.base.BaseFragment_MembersInjector;
import za.co.immedia.alchemy.ui.register.RegisterFragment;
import za.co.immedia.alchemy.ui.register.RegisterFragment_MembersInjector;
import za.co.immedia.alchemy.ui.register.interfaces.RegisterPresenter;
import za.co.immedia.alchemy.utils.DialogHelper;
import za.co.immedia.alchemy.utils.ResourceHelper;
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;
import za.co.immedia.helperkit.helper.AnalyticsTracker;

public final class DaggerRegisterComponent implements RegisterComponent {
  /**
   * Set once in initialize and handed as a Provider, not a resolved value, to the
   * FirebaseNetworkManager factory, so when the instance id is obtained is left to that code.
   */
  private Provider<FirebaseInstanceId> provideFirebaseInstanceIdProvider;

  /**
   * Set once in initialize alongside the instance id provider and passed to the same
   * FirebaseNetworkManager factory as a Provider.
   */
  private Provider<SmsRetrieverClient> provideSmsRetrieverClientProvider;

  /**
   * Source of the interactor, view, presenter and profile adapter bindings; may be a default
   * instance created by Builder.build.
   */
  private final RegisterModule registerModule;

  /**
   * Source of every shared binding; the getters call into it on each request rather than holding
   * results.
   */
  private final AlchemyModule alchemyModule;

  private DaggerRegisterComponent(RegisterModule registerModuleParam,
      AlchemyModule alchemyModuleParam, AlchemyComponent alchemyComponentParam) {
    this.alchemyModule = alchemyModuleParam;
    this.registerModule = registerModuleParam;
    // Runs after both module fields are assigned, so the Provider fields exist before any getter
    // that reads them is reached.
    initialize(registerModuleParam, alchemyModuleParam, alchemyComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a URL helper first and passes it in; each call asks the module again, so the tracker,
   * the token gateway and the fragment each trigger their own call.
   */
  private TenantConfigurationHelper getTenantConfigurationHelper() {
    return AlchemyModule_ProvideTenantConfigurationHelperFactory.provideTenantConfigurationHelper(alchemyModule, AlchemyModule_ProvideUrlHelperFactory.provideUrlHelper(alchemyModule));
  }

  /**
   * The Matomo tracker is built from the application context plus a tenant configuration, making
   * the chain URL helper, then tenant configuration, then tracker.
   */
  private Tracker getTracker() {
    return alchemyModule.provideMatomoTracker(AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), getTenantConfigurationHelper());
  }

  /**
   * Adds one more step on top of getTracker, so each analytics tracker request also repeats the
   * whole tenant configuration chain.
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

  private TokenApi getTokenApi() {
    return AlchemyModule_ProvideAlchemyTokenGatewayFactory.provideAlchemyTokenGateway(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), getTenantConfigurationHelper());
  }

  /**
   * Settings are built from the application context and a Gson instance from the same module.
   */
  private SettingsHelper getSettingsHelper() {
    return AlchemyModule_ProvideSettingsHelperFactory.provideSettingsHelper(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), AlchemyModule_ProvideGsonFactory.provideGson(alchemyModule));
  }

  /**
   * Unlike the other gateways, the authorized one also takes a SettingsHelper.
   */
  private AlchemyAuthorizedGateway getAlchemyAuthorizedGateway() {
    return AlchemyModule_ProvideAlchemyAuthorizedGatewayFactory.provideAlchemyAuthorizedGateway(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), getSettingsHelper());
  }

  private AlchemyStaticGateway getAlchemyStaticGateway() {
    return AlchemyModule_ProvideAlchemyStaticGatewayFactory.provideAlchemyStaticGateway(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule));
  }

  /**
   * Combines four gateways into one manager and rebuilds all of them on every call. One injection
   * reaches this method four times: once through the fragment's user account interactor, then
   * through the register interactor, the presenter's user account interactor and the device
   * interactor.
   */
  private NetworkManager getNetworkManager() {
    return AlchemyModule_ProvideNetworkManagerFactory.provideNetworkManager(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), getAlchemyGateway(), getTokenApi(), getAlchemyAuthorizedGateway(), getAlchemyStaticGateway());
  }

  private FirebaseNetworkManager getFirebaseNetworkManager() {
    // Passes the Provider fields themselves rather than calling get on them.
    return AlchemyModule_ProvideFirebaseNetworkManagerFactory.provideFirebaseNetworkManager(alchemyModule, provideFirebaseInstanceIdProvider, provideSmsRetrieverClientProvider);
  }

  private UserAccountInteractor getUserAccountInteractor() {
    // Needs a NetworkManager, a SettingsHelper and a FirebaseNetworkManager; it is requested twice
    // per injection, once for the fragment and once for the presenter.
    return AlchemyModule_ProvideUserAccountInteractorFactory.provideUserAccountInteractor(alchemyModule, getNetworkManager(), getSettingsHelper(), getFirebaseNetworkManager());
  }

  private DialogHelper getDialogHelper() {
    return AlchemyModule_ProvideDialogHelperFactory.provideDialogHelper(alchemyModule, AlchemyModule_ProvideGeneralHelperFactory.provideGeneralHelper(alchemyModule));
  }

  private RegisterInteractor getRegisterInteractor() {
    // The register interactor depends only on the module and a NetworkManager.
    return RegisterModule_ProvidesRegisterInteractorFactory.providesRegisterInteractor(registerModule, getNetworkManager());
  }

  private DeviceInteractor getDeviceInteractor() {
    // Combines a composite subscription from AlchemyModule with a NetworkManager from this
    // component.
    return RegisterModule_ProvidesDeviceInteractorFactory.providesDeviceInteractor(registerModule, AlchemyModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(alchemyModule), getNetworkManager());
  }

  private RegisterPresenter getRegisterPresenter() {
    // The presenter draws on both modules: interactors built here, the view from RegisterModule,
    // and the device create request and application context from AlchemyModule.
    return RegisterModule_ProvidesRegisterPresenterFactory.providesRegisterPresenter(registerModule, getRegisterInteractor(), getUserAccountInteractor(), RegisterModule_ProvidesRegisterViewFactory.providesRegisterView(registerModule), AlchemyModule_ProvideDeviceCreateRequestFactory.provideDeviceCreateRequest(alchemyModule), AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), getDeviceInteractor());
  }

  private void initialize(final RegisterModule registerModuleParam,
      final AlchemyModule alchemyModuleParam, final AlchemyComponent alchemyComponentParam) {
    // Only these two bindings are wrapped as Providers; every other binding is resolved inline by
    // the getters.
    this.provideFirebaseInstanceIdProvider = AlchemyModule_ProvideFirebaseInstanceIdFactory.create(alchemyModuleParam);
    this.provideSmsRetrieverClientProvider = AlchemyModule_ProvideSmsRetrieverClientFactory.create(alchemyModuleParam);
  }

  @Override
  public void inject(RegisterFragment registerFragmentInstance) {
    injectRegisterFragment(registerFragmentInstance);
  }

  private RegisterFragment injectRegisterFragment(RegisterFragment instance) {
    // Fields declared by the base fragment are set before the register-specific ones; the
    // presenter and profile adapter follow on the last lines.
    BaseFragment_MembersInjector.injectAnalyticsTracker(instance, getAnalyticsTracker());
    BaseFragment_MembersInjector.injectMResourceHelper(instance, getResourceHelper());
    // Receives its own tenant configuration instance, separate from the one built inside
    // getAnalyticsTracker.
    BaseFragment_MembersInjector.injectTenantConfigurationHelperEulaUrl(instance, getTenantConfigurationHelper());
    BaseFragment_MembersInjector.injectImageLoader(instance, AlchemyModule_ProvideImageLoaderFactory.provideImageLoader(alchemyModule));
    BaseFragment_MembersInjector.injectMUserAccountInteractor(instance, getUserAccountInteractor());
    BaseFragment_MembersInjector.injectGson(instance, AlchemyModule_ProvideGsonFactory.provideGson(alchemyModule));
    BaseFragment_MembersInjector.injectDialogHelper(instance, getDialogHelper());
    // Building the presenter pulls in the register, user account and device interactors, each with
    // its own NetworkManager.
    RegisterFragment_MembersInjector.injectMRegisterPresenter(instance, getRegisterPresenter());
    RegisterFragment_MembersInjector.injectMProfileAdapter(instance, RegisterModule_ProvidesProfileAdapterFactory.providesProfileAdapter(registerModule));
    // Returns the same instance it received, so callers can chain on it.
    return instance;
  }

  /**
   * Collects the two modules and the parent component before construction; only build creates the
   * component.
   */
  public static final class Builder {
    private RegisterModule registerModule;

    private AlchemyModule alchemyModule;

    private AlchemyComponent alchemyComponent;

    private Builder() {
    }

    public Builder registerModule(RegisterModule registerModule) {
      // Preconditions.checkNotNull throws NullPointerException on null, so a null module fails
      // here rather than in build.
      this.registerModule = Preconditions.checkNotNull(registerModule);
      return this;
    }

    public Builder alchemyModule(AlchemyModule alchemyModule) {
      this.alchemyModule = Preconditions.checkNotNull(alchemyModule);
      return this;
    }

    public Builder alchemyComponent(AlchemyComponent alchemyComponent) {
      // Also rejects null immediately; build then checks that this setter was called.
      this.alchemyComponent = Preconditions.checkNotNull(alchemyComponent);
      return this;
    }

    public RegisterComponent build() {
      // A RegisterModule is optional: if the setter was never called, a default one is created
      // here.
      if (registerModule == null) {
        this.registerModule = new RegisterModule();
      }
      // Both of these are required; checkBuilderRequirement throws IllegalStateException naming
      // the missing class if a setter was skipped.
      Preconditions.checkBuilderRequirement(alchemyModule, AlchemyModule.class);
      Preconditions.checkBuilderRequirement(alchemyComponent, AlchemyComponent.class);
      // Each build call creates a separate component, so nothing is shared between two components
      // built from the same Builder.
      return new DaggerRegisterComponent(registerModule, alchemyModule, alchemyComponent);
    }
  }
}
