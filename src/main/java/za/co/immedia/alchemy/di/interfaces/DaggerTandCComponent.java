/*
 * Builds the objects for the chat screen's terms-and-conditions flow and injects them into a
 * ChatActivity. The Builder collects two modules and a parent component. The constructor stores
 * the modules and prepares two Firebase-related providers. Each private getter asks the modules
 * afresh on every call and keeps nothing, so injection walks a tree of getters (gateways,
 * settings, interactors, presenter) at that moment. The only state kept between calls is the two
 * modules and the two providers assigned in initialize.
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
import za.co.immedia.alchemy.di.AlchemyModule_ProvideNetworkManagerFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideResourceHelperFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideSettingsHelperFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideSmsRetrieverClientFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideTenantConfigurationHelperFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideUrlHelperFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideUserAccountInteractorFactory;
import za.co.immedia.alchemy.di.TandCModule;
import za.co.immedia.alchemy.di.TandCModule_ProvidesTandCInteractorFactory;
import za.co.immedia.alchemy.di.TandCModule_ProvidesTandCPresenterFactory;
import za.co.immedia.alchemy.di.TandCModule_ProvidesTandCViewFactory;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.network.FirebaseNetworkManager;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.network.interfaces.AlchemyAuthorizedGateway;
import za.co.immedia.alchemy.network.interfaces.AlchemyGateway;
import za.co.immedia.alchemy.network.interfaces.AlchemyStaticGateway;
import za.co.immedia.alchemy.network.interfaces.TokenApi;
import za.co.immedia.alchemy.ui.base.BaseActivity_MembersInjector;
import za.co.immedia.alchemy.ui.chat.information.ChatActivity;
import za.co.immedia.alchemy.ui.chat.information.ChatActivity_MembersInjector;
import za.co.immedia.alchemy.ui.chat.termsandconditions.TandCInteractor;
import za.co.immedia.alchemy.ui.chat.termsandconditions.TandCPresenter;
import za.co.immedia.alchemy.utils.DialogHelper;
import za.co.immedia.alchemy.utils.ResourceHelper;
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;
import za.co.immedia.helperkit.helper.AnalyticsTracker;

@SuppressWarnings("unchecked")
public final class DaggerTandCComponent implements TandCComponent {
  /**
   * Supplies the view, interactor and presenter for the terms-and-conditions screen; it is set
   * once in the constructor and never reassigned.
   */
  private final TandCModule tandCModule;

  /**
   * The source of every helper, gateway and tracker built below; each getter passes it to a module
   * factory method.
   */
  private final AlchemyModule alchemyModule;

  /**
   * Handed to the Firebase network manager as a provider rather than a value, so the module
   * decides when, or whether, to obtain the instance; assigned in initialize.
   */
  private Provider<FirebaseInstanceId> provideFirebaseInstanceIdProvider;

  private Provider<SmsRetrieverClient> provideSmsRetrieverClientProvider;

  /**
   * Private, so instances come only through Builder.build, which has already rejected any missing
   * argument. The modules are stored before initialize runs, although initialize reads its
   * parameters rather than the fields.
   */
  private DaggerTandCComponent(TandCModule tandCModuleParam, AlchemyModule alchemyModuleParam,
      AlchemyComponent alchemyComponentParam) {
    this.alchemyModule = alchemyModuleParam;
    this.tandCModule = tandCModuleParam;
    initialize(tandCModuleParam, alchemyModuleParam, alchemyComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private TenantConfigurationHelper getTenantConfigurationHelper() {
    // A URL helper is obtained from the module first and passed in. Since nothing is cached,
    // getTracker, getTokenApi and injectChatActivity each trigger their own call here.
    return AlchemyModule_ProvideTenantConfigurationHelperFactory.provideTenantConfigurationHelper(alchemyModule, AlchemyModule_ProvideUrlHelperFactory.provideUrlHelper(alchemyModule));
  }

  private Tracker getTracker() {
    // Calls the tracker method directly on the module instance, passing the application context
    // and a freshly obtained tenant configuration helper.
    return alchemyModule.provideMatomoTracker(AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), getTenantConfigurationHelper());
  }

  private AnalyticsTracker getAnalyticsTracker() {
    return AlchemyModule_ProvideAnalyticsTrackerFactory.provideAnalyticsTracker(alchemyModule, getTracker(), AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule));
  }

  private DialogHelper getDialogHelper() {
    return AlchemyModule_ProvideDialogHelperFactory.provideDialogHelper(alchemyModule, AlchemyModule_ProvideGeneralHelperFactory.provideGeneralHelper(alchemyModule));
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

  private SettingsHelper getSettingsHelper() {
    return AlchemyModule_ProvideSettingsHelperFactory.provideSettingsHelper(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), AlchemyModule_ProvideGsonFactory.provideGson(alchemyModule));
  }

  private AlchemyAuthorizedGateway getAlchemyAuthorizedGateway() {
    return AlchemyModule_ProvideAlchemyAuthorizedGatewayFactory.provideAlchemyAuthorizedGateway(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), getSettingsHelper());
  }

  private AlchemyStaticGateway getAlchemyStaticGateway() {
    return AlchemyModule_ProvideAlchemyStaticGatewayFactory.provideAlchemyStaticGateway(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule));
  }

  private NetworkManager getNetworkManager() {
    // Combines four gateways, each from its own getter. The token and authorized gateways also
    // pull a tenant configuration helper and a settings helper, so one call here reaches the
    // module for the application context several times.
    return AlchemyModule_ProvideNetworkManagerFactory.provideNetworkManager(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), getAlchemyGateway(), getTokenApi(), getAlchemyAuthorizedGateway(), getAlchemyStaticGateway());
  }

  private TandCInteractor getTandCInteractor() {
    return TandCModule_ProvidesTandCInteractorFactory.providesTandCInteractor(tandCModule, getNetworkManager());
  }

  private FirebaseNetworkManager getFirebaseNetworkManager() {
    // Reads the two provider fields, so it relies on initialize having run first, which the
    // constructor ensures before any getter can be reached.
    return AlchemyModule_ProvideFirebaseNetworkManagerFactory.provideFirebaseNetworkManager(alchemyModule, provideFirebaseInstanceIdProvider, provideSmsRetrieverClientProvider);
  }

  private UserAccountInteractor getUserAccountInteractor() {
    return AlchemyModule_ProvideUserAccountInteractorFactory.provideUserAccountInteractor(alchemyModule, getNetworkManager(), getSettingsHelper(), getFirebaseNetworkManager());
  }

  private TandCPresenter getTandCPresenter() {
    // Because no getter caches, the TandC interactor and the user account interactor each receive
    // a separately obtained NetworkManager, and the settings helper is fetched again for the
    // latter. Any change that expects one shared instance has to be made in the modules.
    return TandCModule_ProvidesTandCPresenterFactory.providesTandCPresenter(tandCModule, TandCModule_ProvidesTandCViewFactory.providesTandCView(tandCModule), getTandCInteractor(), getUserAccountInteractor());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final TandCModule tandCModuleParam, final AlchemyModule alchemyModuleParam,
      final AlchemyComponent alchemyComponentParam) {
    // Both lines only wrap the module in a provider; nothing is fetched from Firebase or the SMS
    // retriever here, and their order does not matter.
    this.provideFirebaseInstanceIdProvider = AlchemyModule_ProvideFirebaseInstanceIdFactory.create(alchemyModuleParam);
    this.provideSmsRetrieverClientProvider = AlchemyModule_ProvideSmsRetrieverClientFactory.create(alchemyModuleParam);
  }

  @Override
  public void inject(ChatActivity chatActivity) {
    injectChatActivity(chatActivity);
  }

  private ChatActivity injectChatActivity(ChatActivity instance) {
    // Fields declared on the base activity are filled first, then the screen's own presenter.
    // Every value comes from a new getter call made at this point, so a later injection into
    // another activity gets its own set.
    BaseActivity_MembersInjector.injectAnalyticsTracker(instance, getAnalyticsTracker());
    BaseActivity_MembersInjector.injectMTenantConfigurationHelper(instance, getTenantConfigurationHelper());
    BaseActivity_MembersInjector.injectMGson(instance, AlchemyModule_ProvideGsonFactory.provideGson(alchemyModule));
    BaseActivity_MembersInjector.injectDialogHelper(instance, getDialogHelper());
    BaseActivity_MembersInjector.injectResourceHelper(instance, getResourceHelper());
    BaseActivity_MembersInjector.injectGeneralHelper(instance, AlchemyModule_ProvideGeneralHelperFactory.provideGeneralHelper(alchemyModule));
    ChatActivity_MembersInjector.injectTandCPresenter(instance, getTandCPresenter());
    return instance;
  }

  /**
   * The fluent setters reject null immediately through checkNotNull. Build then refuses to proceed
   * if any of the three was never set, so a partly configured builder cannot produce a component.
   */
  public static final class Builder {
    private TandCModule tandCModule;

    private AlchemyModule alchemyModule;

    private AlchemyComponent alchemyComponent;

    private Builder() {
    }

    public Builder tandCModule(TandCModule tandCModule) {
      this.tandCModule = Preconditions.checkNotNull(tandCModule);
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

    public TandCComponent build() {
      // The checks run in this order, so the error names the first unset requirement: the terms
      // module, then the main module, then the parent component.
      Preconditions.checkBuilderRequirement(tandCModule, TandCModule.class);
      Preconditions.checkBuilderRequirement(alchemyModule, AlchemyModule.class);
      Preconditions.checkBuilderRequirement(alchemyComponent, AlchemyComponent.class);
      return new DaggerTandCComponent(tandCModule, alchemyModule, alchemyComponent);
    }
  }
}
