/*
 * Assembles the object graph for SDBusinessDetailFragment and injects it, from an
 * SDBusinessDetailModule and an AlchemyModule. The Builder collects the modules, and the
 * constructor wires a set of Provider fields once in initialize. The detail presenter, its
 * interactor and the interactor listener are memoized per component and share one cycle through a
 * delegate provider. The fragment's base dependencies are instead rebuilt on every inject call by
 * private getters that call the module methods directly, so those objects are not shared between
 * calls unless the module itself caches them.
 */
package za.co.immedia.alchemy.di.interfaces;

import android.content.Context;

import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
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
import za.co.immedia.alchemy.di.SDBusinessDetailModule;
import za.co.immedia.alchemy.di.SDBusinessDetailModule_ProvideSDBusinessDetailInteractorFactory;
import za.co.immedia.alchemy.di.SDBusinessDetailModule_ProvideSDBusinessDetailInteractorListenerFactory;
import za.co.immedia.alchemy.di.SDBusinessDetailModule_ProvideSDBusinessDetailPresenterFactory;
import za.co.immedia.alchemy.di.SDBusinessDetailModule_ProvideSDBusinessDetailPresenterImplFactory;
import za.co.immedia.alchemy.interactors.interfaces.SDBusinessDetailInteractor;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.network.FirebaseNetworkManager;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.network.interfaces.AlchemyAuthorizedGateway;
import za.co.immedia.alchemy.network.interfaces.AlchemyGateway;
import za.co.immedia.alchemy.network.interfaces.AlchemyStaticGateway;
import za.co.immedia.alchemy.network.interfaces.TokenApi;
import za.co.immedia.alchemy.ui.base.BaseFragment_MembersInjector;
import za.co.immedia.alchemy.ui.services.SDBusinessDetailFragment;
import za.co.immedia.alchemy.ui.services.SDBusinessDetailFragment_MembersInjector;
import za.co.immedia.alchemy.ui.services.SDBusinessDetailPresenterImpl;
import za.co.immedia.alchemy.ui.services.interfaces.SDBusinessDetailPresenter;
import za.co.immedia.alchemy.ui.services.listeners.SDBusinessDetailInteractorListener;
import za.co.immedia.alchemy.utils.DialogHelper;
import za.co.immedia.alchemy.utils.ResourceHelper;
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;
import za.co.immedia.alchemy.utils.url.UrlHelper;
import za.co.immedia.helperkit.helper.AnalyticsTracker;

/**
 * Each instance owns its own memoized presenter, interactor and listener, so two components built
 * from the same modules yield two separate presenter graphs.
 */
public final class DaggerSDBusinessDetailComponent implements SDBusinessDetailComponent {
  /**
   * Provider fields are assigned only in initialize. The getters that read them, such as
   * getFirebaseNetworkManager, are safe only after the constructor has run.
   */
  private Provider<SmsRetrieverClient> provideSmsRetrieverClientProvider;

  private Provider<NetworkManager> provideNetworkManagerProvider;

  private Provider<UrlHelper> provideUrlHelperProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<Context> provideApplicationContextProvider;

  private Provider<SettingsHelper> provideSettingsHelperProvider;

  private Provider<AlchemyAuthorizedGateway> provideAlchemyAuthorizedGatewayProvider;

  private Provider<TenantConfigurationHelper> provideTenantConfigurationHelperProvider;

  /**
   * Wrapped in DoubleCheck, so the first get() builds the listener and every later get() on this
   * component returns that same object.
   */
  private Provider<SDBusinessDetailInteractorListener> provideSDBusinessDetailInteractorListenerProvider;

  private Provider<TokenApi> provideAlchemyTokenGatewayProvider;

  private Provider<CompositeSubscription> provideCompositeSubscriptionProvider;

  private Provider<AlchemyGateway> provideAlchemyGatewayProvider;

  private Provider<FirebaseInstanceId> provideFirebaseInstanceIdProvider;

  private Provider<ResourceHelper> provideResourceHelperProvider;

  private Provider<AlchemyStaticGateway> provideAlchemyStaticGatewayProvider;

  /**
   * Memoized like the listener, so the interactor and the presenter share exactly one listener
   * instance.
   */
  private Provider<SDBusinessDetailInteractor> provideSDBusinessDetailInteractorProvider;

  /**
   * Holds the DelegateFactory placeholder that closes the presenter–listener cycle. It must not be
   * read with get() until setDelegate has run in initialize.
   */
  private Provider<SDBusinessDetailPresenterImpl> provideSDBusinessDetailPresenterImplProvider;

  /**
   * Memoized, so repeated inject calls on one component hand every fragment the same presenter.
   */
  private Provider<SDBusinessDetailPresenter> provideSDBusinessDetailPresenterProvider;

  /**
   * Kept for the direct module calls in the private getters and in injectSDBusinessDetailFragment.
   * The provider fields get the module through initialize instead.
   */
  private final AlchemyModule alchemyModule;

  /**
   * Runs initialize before the instance is returned, so every provider field is set before inject
   * can be called. Only the Builder can reach this constructor.
   */
  private DaggerSDBusinessDetailComponent(SDBusinessDetailModule sDBusinessDetailModuleParam,
      AlchemyModule alchemyModuleParam, AlchemyComponent alchemyComponentParam) {
    this.alchemyModule = alchemyModuleParam;
    initialize(sDBusinessDetailModuleParam, alchemyModuleParam, alchemyComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a fresh UrlHelper and passes it straight into the tenant helper's module method.
   * Nothing is cached, so each call invokes both module methods again.
   */
  private TenantConfigurationHelper getTenantConfigurationHelper() {
    return AlchemyModule_ProvideTenantConfigurationHelperFactory.provideTenantConfigurationHelper(alchemyModule,
        AlchemyModule_ProvideUrlHelperFactory.provideUrlHelper(alchemyModule));
  }

  /**
   * Resolves the tracker's context and tenant helper at call time. One inject call therefore runs
   * provideMatomoTracker once, through getAnalyticsTracker.
   */
  private Tracker getTracker() {
    return alchemyModule.provideMatomoTracker(AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), getTenantConfigurationHelper());
  }

  private AnalyticsTracker getAnalyticsTracker() {
    return AlchemyModule_ProvideAnalyticsTrackerFactory.provideAnalyticsTracker(alchemyModule, getTracker(), AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule));
  }

  private ResourceHelper getResourceHelper() {
    return AlchemyModule_ProvideResourceHelperFactory.provideResourceHelper(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule));}

  private AlchemyGateway getAlchemyGateway() {
    return AlchemyModule_ProvideAlchemyGatewayFactory.provideAlchemyGateway(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule));}

  private TokenApi getTokenApi() {
    return AlchemyModule_ProvideAlchemyTokenGatewayFactory.provideAlchemyTokenGateway(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), getTenantConfigurationHelper());}

  private SettingsHelper getSettingsHelper() {
    return AlchemyModule_ProvideSettingsHelperFactory.provideSettingsHelper(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), AlchemyModule_ProvideGsonFactory.provideGson(alchemyModule));}

  private AlchemyAuthorizedGateway getAlchemyAuthorizedGateway() {
    return AlchemyModule_ProvideAlchemyAuthorizedGatewayFactory.provideAlchemyAuthorizedGateway(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), getSettingsHelper());}

  private AlchemyStaticGateway getAlchemyStaticGateway() {
    return AlchemyModule_ProvideAlchemyStaticGatewayFactory.provideAlchemyStaticGateway(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule));}

  private NetworkManager getNetworkManager() {
    // Builds all four gateways anew for each call, unlike provideNetworkManagerProvider, which
    // hands the interactor provider-backed dependencies instead.
    return AlchemyModule_ProvideNetworkManagerFactory.provideNetworkManager(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), getAlchemyGateway(), getTokenApi(), getAlchemyAuthorizedGateway(), getAlchemyStaticGateway());}

  /**
   * Passes the Provider objects themselves rather than resolved values, so this depends on
   * initialize having set both fields. A null provider here would mean it was called during
   * construction.
   */
  private FirebaseNetworkManager getFirebaseNetworkManager() {
    return AlchemyModule_ProvideFirebaseNetworkManagerFactory.provideFirebaseNetworkManager(alchemyModule, provideFirebaseInstanceIdProvider, provideSmsRetrieverClientProvider);}

  private UserAccountInteractor getUserAccountInteractor() {
    // Constructs a full NetworkManager and SettingsHelper graph on each call, independent of the
    // one held by the detail interactor.
    return AlchemyModule_ProvideUserAccountInteractorFactory.provideUserAccountInteractor(alchemyModule, getNetworkManager(), getSettingsHelper(), getFirebaseNetworkManager());}

  private DialogHelper getDialogHelper() {
    return AlchemyModule_ProvideDialogHelperFactory.provideDialogHelper(alchemyModule, AlchemyModule_ProvideGeneralHelperFactory.provideGeneralHelper(alchemyModule));
  }

  /**
   * The order of assignments matters. A provider must be assigned before any factory that takes it
   * as an argument is created, because factories capture the field's current value, and a null
   * captured here would fail at get() time.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final SDBusinessDetailModule sDBusinessDetailModuleParam,
      final AlchemyModule alchemyModuleParam, final AlchemyComponent alchemyComponentParam) {

    // Assigned first because getFirebaseNetworkManager reads these two fields directly rather than
    // through another provider.
    this.provideSmsRetrieverClientProvider = AlchemyModule_ProvideSmsRetrieverClientFactory.create(alchemyModuleParam);

    this.provideFirebaseInstanceIdProvider = AlchemyModule_ProvideFirebaseInstanceIdFactory.create(alchemyModuleParam);

    // The presenter and the interactor listener depend on each other, so the presenter is bound through a delegate
    this.provideSDBusinessDetailPresenterImplProvider = new DelegateFactory<>();
    // Receives the still-empty delegate, which is allowed because DoubleCheck does not call get()
    // until the listener is first requested.
    this.provideSDBusinessDetailInteractorListenerProvider = DoubleCheck.provider(SDBusinessDetailModule_ProvideSDBusinessDetailInteractorListenerFactory.create(sDBusinessDetailModuleParam, provideSDBusinessDetailPresenterImplProvider));
    this.provideCompositeSubscriptionProvider = AlchemyModule_ProvideCompositeSubscriptionFactory.create(alchemyModuleParam);

    this.provideApplicationContextProvider = AlchemyModule_ProvideApplicationContextFactory.create(alchemyModuleParam);

    // The context provider is shared by every gateway factory below, so it has to be assigned
    // before them.
    this.provideAlchemyGatewayProvider = AlchemyModule_ProvideAlchemyGatewayFactory.create(alchemyModuleParam, provideApplicationContextProvider);

    this.provideUrlHelperProvider = AlchemyModule_ProvideUrlHelperFactory.create(alchemyModuleParam);

    this.provideTenantConfigurationHelperProvider = AlchemyModule_ProvideTenantConfigurationHelperFactory.create(alchemyModuleParam, provideUrlHelperProvider);

    this.provideAlchemyTokenGatewayProvider = AlchemyModule_ProvideAlchemyTokenGatewayFactory.create(alchemyModuleParam, provideApplicationContextProvider, provideTenantConfigurationHelperProvider);

    this.provideGsonProvider = AlchemyModule_ProvideGsonFactory.create(alchemyModuleParam);

    this.provideSettingsHelperProvider = AlchemyModule_ProvideSettingsHelperFactory.create(alchemyModuleParam, provideApplicationContextProvider, provideGsonProvider);

    this.provideAlchemyAuthorizedGatewayProvider = AlchemyModule_ProvideAlchemyAuthorizedGatewayFactory.create(alchemyModuleParam, provideApplicationContextProvider, provideSettingsHelperProvider);

    this.provideAlchemyStaticGatewayProvider = AlchemyModule_ProvideAlchemyStaticGatewayFactory.create(alchemyModuleParam, provideApplicationContextProvider);

    this.provideNetworkManagerProvider = AlchemyModule_ProvideNetworkManagerFactory.create(alchemyModuleParam, provideApplicationContextProvider, provideAlchemyGatewayProvider, provideAlchemyTokenGatewayProvider, provideAlchemyAuthorizedGatewayProvider, provideAlchemyStaticGatewayProvider);

    // The interactor depends on the listener, which depends on the presenter delegate. Listener
    // and interactor must therefore both exist before the delegate can be given its real factory.
    this.provideSDBusinessDetailInteractorProvider = DoubleCheck.provider(SDBusinessDetailModule_ProvideSDBusinessDetailInteractorFactory.create(sDBusinessDetailModuleParam, provideSDBusinessDetailInteractorListenerProvider, provideCompositeSubscriptionProvider, provideNetworkManagerProvider));
    this.provideResourceHelperProvider = AlchemyModule_ProvideResourceHelperFactory.create(alchemyModuleParam, provideApplicationContextProvider);

    DelegateFactory.setDelegate(provideSDBusinessDetailPresenterImplProvider, DoubleCheck.provider(SDBusinessDetailModule_ProvideSDBusinessDetailPresenterImplFactory.create(sDBusinessDetailModuleParam, provideSDBusinessDetailInteractorProvider, provideSettingsHelperProvider, provideResourceHelperProvider)));
    // Wraps the impl provider, so the interface-typed presenter resolves to the one memoized impl
    // that the listener also sees.
    this.provideSDBusinessDetailPresenterProvider = DoubleCheck.provider(SDBusinessDetailModule_ProvideSDBusinessDetailPresenterFactory.create(sDBusinessDetailModuleParam, provideSDBusinessDetailPresenterImplProvider));
  }

  /**
   * Discards the returned fragment. Calling this again on the same fragment re-sets every field,
   * replacing the base dependencies with new objects but keeping the same presenter.
   */
  @Override
  public void inject(SDBusinessDetailFragment sDBusinessDetailFragmentParam) {
    injectSDBusinessDetailFragment(sDBusinessDetailFragmentParam);
  }

  /**
   * Base-class members are set before the fragment's own members. Each base value comes from a
   * getter or a direct module call, so nothing here is shared with the memoized presenter graph.
   */
  private SDBusinessDetailFragment injectSDBusinessDetailFragment(SDBusinessDetailFragment instance) {
    BaseFragment_MembersInjector.injectAnalyticsTracker(instance, getAnalyticsTracker());
    BaseFragment_MembersInjector.injectMResourceHelper(instance, getResourceHelper());
    BaseFragment_MembersInjector.injectTenantConfigurationHelperEulaUrl(instance, getTenantConfigurationHelper());
    // Calls the module directly with no provider, so each inject requests a new image loader from
    // AlchemyModule.
    BaseFragment_MembersInjector.injectImageLoader(instance, AlchemyModule_ProvideImageLoaderFactory.provideImageLoader(alchemyModule));
    BaseFragment_MembersInjector.injectMUserAccountInteractor(instance, getUserAccountInteractor());
    BaseFragment_MembersInjector.injectGson(instance, AlchemyModule_ProvideGsonFactory.provideGson(alchemyModule));
    BaseFragment_MembersInjector.injectDialogHelper(instance, getDialogHelper());
    // Calling get() here is the first point at which the presenter cycle is actually resolved:
    // presenter, then impl, then interactor, then listener, with the listener getting the impl
    // through the delegate.
    SDBusinessDetailFragment_MembersInjector.injectSdBusinessDetailPresenter(instance, provideSDBusinessDetailPresenterProvider.get());
    // Hands over the provider rather than a subscription, leaving it to the fragment to decide
    // when to call get() and how many times.
    SDBusinessDetailFragment_MembersInjector.injectCompositeSubscriptionProvider(instance, provideCompositeSubscriptionProvider);
    return instance;
  }

  /**
   * All three setters are required. Calling a setter again replaces the earlier value, and only
   * the last value is used by build.
   */
  public static final class Builder {
    private SDBusinessDetailModule sDBusinessDetailModule;

    private AlchemyModule alchemyModule;

    private AlchemyComponent alchemyComponent;

    private Builder() {
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on null, so a missing module is
     * reported here rather than later in build.
     */
    public Builder sDBusinessDetailModule(SDBusinessDetailModule sDBusinessDetailModule) {
      this.sDBusinessDetailModule = Preconditions.checkNotNull(sDBusinessDetailModule);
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
     * Checks the fields in order and throws IllegalStateException naming the first missing type.
     * For example, with only alchemyModule set, the message names SDBusinessDetailModule.
     */
    public SDBusinessDetailComponent build() {
      if (sDBusinessDetailModule == null) {
        throw new IllegalStateException(SDBusinessDetailModule.class.getCanonicalName() + " must be set");
      }
      if (alchemyModule == null) {
        throw new IllegalStateException(AlchemyModule.class.getCanonicalName() + " must be set");
      }
      if (alchemyComponent == null) {
        throw new IllegalStateException(AlchemyComponent.class.getCanonicalName() + " must be set");
      }
      // Each call builds a new component with its own memoized presenter graph, even when the same
      // Builder is reused.
      return new DaggerSDBusinessDetailComponent(sDBusinessDetailModule, alchemyModule, alchemyComponent);
    }
  }
}
