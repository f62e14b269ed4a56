/*
 * Builds a PlaybackFragment's collaborators on demand and hands them to the fragment through
 * Dagger member injectors. A Builder collects a PlaybackModule, an AlchemyModule and an
 * AlchemyComponent, then constructs the component. The constructor stores the two modules and
 * creates three providers in initialize. Each inject call runs injectPlaybackFragment, which walks
 * private getter chains calling the modules' provide methods. Apart from those three providers,
 * the component keeps no objects between calls, so every getter asks the modules again each time
 * it runs.
 */
package za.co.immedia.alchemy.di.interfaces;

import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.firebase.iid.FirebaseInstanceId;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.matomo.sdk.Tracker;

import rx.subscriptions.CompositeSubscription;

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
import za.co.immedia.alchemy.di.PlaybackModule;
import za.co.immedia.alchemy.di.PlaybackModule_ProvidePlaybackInteractorFactory;
import za.co.immedia.alchemy.di.PlaybackModule_ProvidePlaybackPresenterFactory;
import za.co.immedia.alchemy.di.PlaybackModule_ProvidePlaybackViewFactory;
import za.co.immedia.alchemy.interactors.interfaces.PlaybackInteractor;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.network.FirebaseNetworkManager;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.network.interfaces.AlchemyAuthorizedGateway;
import za.co.immedia.alchemy.network.interfaces.AlchemyGateway;
import za.co.immedia.alchemy.network.interfaces.AlchemyStaticGateway;
import za.co.immedia.alchemy.network.interfaces.TokenApi;
import za.co.immedia.alchemy.ui.base.BaseFragment_MembersInjector;
import za.co.immedia.alchemy.ui.playback.PlaybackFragment;
import za.co.immedia.alchemy.ui.playback.PlaybackFragment_MembersInjector;
import za.co.immedia.alchemy.ui.playback.interfaces.PlaybackPresenter;
import za.co.immedia.alchemy.utils.DialogHelper;
import za.co.immedia.alchemy.utils.ResourceHelper;
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;
import za.co.immedia.helperkit.helper.AnalyticsTracker;

public final class DaggerPlaybackComponent implements PlaybackComponent {
  private final AlchemyModule alchemyModule;

  private final PlaybackModule playbackModule;

  /**
   * Passed as a Provider rather than an instance into provideFirebaseNetworkManager, so the
   * network manager decides when, or whether, to obtain a FirebaseInstanceId.
   */
  private Provider<FirebaseInstanceId> provideFirebaseInstanceIdProvider;

  /**
   * Handed to provideFirebaseNetworkManager alongside the instance-id provider, deferring creation
   * of the SMS retriever client in the same way.
   */
  private Provider<SmsRetrieverClient> provideSmsRetrieverClientProvider;

  /**
   * Injected into the fragment as the Provider itself, so the fragment can ask for a
   * CompositeSubscription later; each get goes back through the module's
   * provideCompositeSubscription.
   */
  private Provider<CompositeSubscription> provideCompositeSubscriptionProvider;

  private DaggerPlaybackComponent(
      PlaybackModule playbackModuleParam,
      AlchemyModule alchemyModuleParam,
      AlchemyComponent alchemyComponentParam) {
    this.alchemyModule = alchemyModuleParam;
    this.playbackModule = playbackModuleParam;
    // Runs before any inject call can happen, which matters because getFirebaseNetworkManager
    // reads the provider fields and would pass nulls if they were unset.
    initialize(playbackModuleParam, alchemyModuleParam, alchemyComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new UrlHelper inline and asks the module for the tenant helper on each call. One
   * injection reaches this method four times: once via getTracker, once for the EULA URL field,
   * and twice via getTokenApi, once per getNetworkManager call.
   */
  private TenantConfigurationHelper getTenantConfigurationHelper() {
    return AlchemyModule_ProvideTenantConfigurationHelperFactory.provideTenantConfigurationHelper(
        alchemyModule, AlchemyModule_ProvideUrlHelperFactory.provideUrlHelper(alchemyModule));
  }

  /**
   * Unlike the other getters, this calls the module's own provideMatomoTracker method directly
   * rather than a static factory helper, feeding it the application context and the tenant helper.
   */
  private Tracker getTracker() {
    return alchemyModule.provideMatomoTracker(
        AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule),
        getTenantConfigurationHelper());
  }

  /**
   * The analytics tracker wraps the Matomo tracker, so building it always triggers a tenant helper
   * and URL helper lookup first.
   */
  private AnalyticsTracker getAnalyticsTracker() {
    return AlchemyModule_ProvideAnalyticsTrackerFactory.provideAnalyticsTracker(
        alchemyModule,
        getTracker(),
        AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule));
  }

  private ResourceHelper getResourceHelper() {
    return AlchemyModule_ProvideResourceHelperFactory.provideResourceHelper(
        alchemyModule,
        AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule));
  }

  private AlchemyGateway getAlchemyGateway() {
    return AlchemyModule_ProvideAlchemyGatewayFactory.provideAlchemyGateway(
        alchemyModule,
        AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule));
  }

  private TokenApi getTokenApi() {
    return AlchemyModule_ProvideAlchemyTokenGatewayFactory.provideAlchemyTokenGateway(
        alchemyModule,
        AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule),
        getTenantConfigurationHelper());
  }

  /**
   * Reached twice inside getUserAccountInteractor: once through getAlchemyAuthorizedGateway and
   * once as a direct argument. Whether both are the same object depends on provideSettingsHelper.
   */
  private SettingsHelper getSettingsHelper() {
    return AlchemyModule_ProvideSettingsHelperFactory.provideSettingsHelper(
        alchemyModule,
        AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule),
        AlchemyModule_ProvideGsonFactory.provideGson(alchemyModule));
  }

  private AlchemyAuthorizedGateway getAlchemyAuthorizedGateway() {
    return AlchemyModule_ProvideAlchemyAuthorizedGatewayFactory.provideAlchemyAuthorizedGateway(
        alchemyModule,
        AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule),
        getSettingsHelper());
  }

  private AlchemyStaticGateway getAlchemyStaticGateway() {
    return AlchemyModule_ProvideAlchemyStaticGatewayFactory.provideAlchemyStaticGateway(
        alchemyModule,
        AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule));
  }

  /**
   * Assembles four gateways, and through getTokenApi and getAlchemyAuthorizedGateway also a tenant
   * helper and a settings helper. It is invoked once for the user account interactor and once for
   * the playback interactor in each injection.
   */
  private NetworkManager getNetworkManager() {
    return AlchemyModule_ProvideNetworkManagerFactory.provideNetworkManager(
        alchemyModule,
        AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule),
        getAlchemyGateway(),
        getTokenApi(),
        getAlchemyAuthorizedGateway(),
        getAlchemyStaticGateway());
  }

  /**
   * Receives the two provider fields rather than resolved values, the only getter here that
   * depends on state set up in initialize.
   */
  private FirebaseNetworkManager getFirebaseNetworkManager() {
    return AlchemyModule_ProvideFirebaseNetworkManagerFactory.provideFirebaseNetworkManager(
        alchemyModule, provideFirebaseInstanceIdProvider, provideSmsRetrieverClientProvider);
  }

  private UserAccountInteractor getUserAccountInteractor() {
    return AlchemyModule_ProvideUserAccountInteractorFactory.provideUserAccountInteractor(
        alchemyModule, getNetworkManager(), getSettingsHelper(), getFirebaseNetworkManager());
  }

  private DialogHelper getDialogHelper() {
    return AlchemyModule_ProvideDialogHelperFactory.provideDialogHelper(
        alchemyModule, AlchemyModule_ProvideGeneralHelperFactory.provideGeneralHelper(alchemyModule));
  }

  /**
   * Takes a CompositeSubscription from a direct module call, separate from the provider field
   * later injected into the fragment.
   */
  private PlaybackInteractor getPlaybackInteractor() {
    return PlaybackModule_ProvidePlaybackInteractorFactory.providePlaybackInteractor(
        playbackModule,
        getNetworkManager(),
        AlchemyModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(
            alchemyModule));
  }

  /**
   * Combines the view supplied by playbackModule with a freshly requested interactor, so each
   * presenter gets its own interactor chain.
   */
  private PlaybackPresenter getPlaybackPresenter() {
    return PlaybackModule_ProvidePlaybackPresenterFactory.providePlaybackPresenter(
        playbackModule,
        PlaybackModule_ProvidePlaybackViewFactory.providePlaybackView(playbackModule),
        getPlaybackInteractor());
  }

  /**
   * Each factory's create wraps the module, so no module method runs here; the module is only
   * called when get is invoked on the provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(
      final PlaybackModule playbackModuleParam,
      final AlchemyModule alchemyModuleParam,
      final AlchemyComponent alchemyComponentParam) {
    this.provideFirebaseInstanceIdProvider =
        AlchemyModule_ProvideFirebaseInstanceIdFactory.create(alchemyModuleParam);
    this.provideSmsRetrieverClientProvider =
        AlchemyModule_ProvideSmsRetrieverClientFactory.create(alchemyModuleParam);
    this.provideCompositeSubscriptionProvider =
        AlchemyModule_ProvideCompositeSubscriptionFactory.create(alchemyModuleParam);
  }

  /**
   * Delegates to injectPlaybackFragment and ignores the returned instance, since the fields are
   * set on the caller's fragment in place.
   */
  @Override
  public void inject(PlaybackFragment playbackFragment) {
    injectPlaybackFragment(playbackFragment);
  }

  /**
   * The base-class fields are set first, then the playback-specific presenter and subscription
   * provider. Every call rebuilds the full getter chains, so injecting the same fragment twice
   * replaces each field with whatever the modules return on the second pass.
   */
  private PlaybackFragment injectPlaybackFragment(PlaybackFragment instance) {
    BaseFragment_MembersInjector.injectAnalyticsTracker(instance, getAnalyticsTracker());
    BaseFragment_MembersInjector.injectMResourceHelper(instance, getResourceHelper());
    BaseFragment_MembersInjector.injectTenantConfigurationHelperEulaUrl(
        instance, getTenantConfigurationHelper());
    BaseFragment_MembersInjector.injectImageLoader(
        instance, AlchemyModule_ProvideImageLoaderFactory.provideImageLoader(alchemyModule));
    BaseFragment_MembersInjector.injectMUserAccountInteractor(instance, getUserAccountInteractor());
    // Gson comes from a direct module call here, apart from the Gson built inside
    // getSettingsHelper for the settings helper.
    BaseFragment_MembersInjector.injectGson(
        instance, AlchemyModule_ProvideGsonFactory.provideGson(alchemyModule));
    BaseFragment_MembersInjector.injectDialogHelper(instance, getDialogHelper());
    PlaybackFragment_MembersInjector.injectPlaybackPresenter(instance, getPlaybackPresenter());
    PlaybackFragment_MembersInjector.injectCompositeSubscriptionProvider(
        instance, provideCompositeSubscriptionProvider);
    return instance;
  }

  /**
   * Each setter rejects null at once through checkNotNull and returns the builder for chaining.
   * Calling a setter again overwrites the earlier value.
   */
  public static final class Builder {
    private AlchemyModule alchemyModule;

    private PlaybackModule playbackModule;

    private AlchemyComponent alchemyComponent;

    private Builder() {}

    public Builder playbackModule(PlaybackModule playbackModule) {
      this.playbackModule = Preconditions.checkNotNull(playbackModule);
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
     * All three parts must have been set: checkBuilderRequirement fails with the missing class
     * named, so a builder given only the two modules throws here instead of building.
     */
    public PlaybackComponent build() {
      Preconditions.checkBuilderRequirement(playbackModule, PlaybackModule.class);
      Preconditions.checkBuilderRequirement(alchemyModule, AlchemyModule.class);
      Preconditions.checkBuilderRequirement(alchemyComponent, AlchemyComponent.class);
      // Arguments follow the constructor's order of playback module, alchemy module and then
      // component, unlike the field order in this builder.
      return new DaggerPlaybackComponent(playbackModule, alchemyModule, alchemyComponent);
    }
  }
}
