/*
 * Builds the object graph for the account-deletion screen and fills a DeleteAccountActivity with
 * its dependencies. The Builder collects three modules and a parent component, and build() refuses
 * to continue unless all four are set. The constructor keeps the AlchemyModule and calls
 * initialize, which chains factory providers so each provider receives the providers it depends
 * on. At inject time, the base-activity and activity fields are filled by calling the private get
 * methods, which ask AlchemyModule directly on each call. The presenter alone comes through a
 * DoubleCheck provider, so every injection through one component instance receives the same
 * presenter.
 */
package za.co.immedia.alchemy.di.interfaces;

import android.content.Context;

import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.matomo.sdk.Tracker;

import rx.subscriptions.CompositeSubscription;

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
import za.co.immedia.alchemy.di.AlchemyModule_ProvideNetworkManagerFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideResourceHelperFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideSettingsHelperFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideSmsRetrieverClientFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideTenantConfigurationHelperFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideUrlHelperFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideUserAccountInteractorFactory;
import za.co.immedia.alchemy.di.DeleteAccountModule;
import za.co.immedia.alchemy.di.DeleteAccountModule_ProvidesDeleteAccountInteractorFactory;
import za.co.immedia.alchemy.di.DeleteAccountModule_ProvidesDeleteAccountPresenterFactory;
import za.co.immedia.alchemy.di.DeleteAccountModule_ProvidesDeviceInteractorFactory;
import za.co.immedia.alchemy.di.DeleteAccountModule_ProvidesOtpViewFactory;
import za.co.immedia.alchemy.interactors.interfaces.DeleteAccountInteractor;
import za.co.immedia.alchemy.interactors.interfaces.DeviceInteractor;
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
import za.co.immedia.alchemy.ui.base.BaseActivity_MembersInjector;
import za.co.immedia.alchemy.ui.settings.DeleteAccountActivity;
import za.co.immedia.alchemy.ui.settings.DeleteAccountActivity_MembersInjector;
import za.co.immedia.alchemy.ui.settings.interfaces.DeleteAccountPresenter;
import za.co.immedia.alchemy.ui.settings.interfaces.DeleteAccountView;
import za.co.immedia.alchemy.utils.DialogHelper;
import za.co.immedia.alchemy.utils.ResourceHelper;
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;
import za.co.immedia.alchemy.utils.url.UrlHelper;
import za.co.immedia.helperkit.helper.AnalyticsTracker;

public final class DaggerDeleteAccountComponent implements DeleteAccountComponent {
  /**
   * Assigned only in initialize, which the constructor calls, so after construction none of these
   * provider fields is null; getFirebaseNetworkManager depends on that for the two
   * Firebase-related ones.
   */
  private Provider<FirebaseInstanceId> provideFirebaseInstanceIdProvider;

  private Provider<SmsRetrieverClient> provideSmsRetrieverClientProvider;

  private Provider<DeleteAccountView> providesOtpViewProvider;

  private Provider<Context> provideApplicationContextProvider;

  private Provider<AlchemyGateway> provideAlchemyGatewayProvider;

  private Provider<UrlHelper> provideUrlHelperProvider;

  private Provider<TenantConfigurationHelper> provideTenantConfigurationHelperProvider;

  private Provider<TokenApi> provideAlchemyTokenGatewayProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<SettingsHelper> provideSettingsHelperProvider;

  private Provider<AlchemyAuthorizedGateway> provideAlchemyAuthorizedGatewayProvider;

  private Provider<AlchemyStaticGateway> provideAlchemyStaticGatewayProvider;

  private Provider<NetworkManager> provideNetworkManagerProvider;

  private Provider<GlobalLabsGateway> providesGlobalLabsGatewayProvider;

  private Provider<GlobalLabsAuthorizedGateway> provideGlobalLabsAuthorizedGatewayProvider;

  private Provider<GlobalLabsNetworkManager> providesGlobalLabsNetworkManagerProvider;

  private Provider<FirebaseNetworkManager> provideFirebaseNetworkManagerProvider;

  private Provider<DeleteAccountInteractor> providesDeleteAccountInteractorProvider;

  private Provider<CompositeSubscription> provideCompositeSubscriptionProvider;

  private Provider<DeviceInteractor> providesDeviceInteractorProvider;

  private Provider<UserAccountInteractor> provideUserAccountInteractorProvider;

  /**
   * The only provider wrapped in DoubleCheck: its first get() builds the presenter and later calls
   * return that same object for the life of this component.
   */
  private Provider<DeleteAccountPresenter> providesDeleteAccountPresenterProvider;

  /**
   * Kept beyond construction because the get helper methods call this module again whenever an
   * activity is injected; the other modules are needed only while initialize builds the providers.
   */
  private final AlchemyModule alchemyModule;

  /**
   * Stores the module before initialize runs, though initialize reads its parameters rather than
   * this field; once the constructor returns, every provider field has been assigned.
   */
  private DaggerDeleteAccountComponent(DeleteAccountModule deleteAccountModuleParam, AlchemyModule alchemyModuleParam, AlchemyGloballabsModule alchemyGloballabsModuleParam, AlchemyComponent alchemyComponentParam) {
    this.alchemyModule = alchemyModuleParam;
    initialize(deleteAccountModuleParam, alchemyModuleParam, alchemyGloballabsModuleParam, alchemyComponentParam);
  }

  /**
   * Each call returns a new, empty Builder, so modules set on one builder never leak into another
   * component.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Asks the module for a UrlHelper and feeds it into the tenant configuration call; each call
   * repeats both module calls rather than reusing an earlier result.
   */
  private TenantConfigurationHelper getTenantConfigurationHelper() {
    return AlchemyModule_ProvideTenantConfigurationHelperFactory.provideTenantConfigurationHelper(alchemyModule, AlchemyModule_ProvideUrlHelperFactory.provideUrlHelper(alchemyModule));
  }

  /**
   * The only dependency obtained by calling a module method directly instead of through a factory
   * class; it needs the application context and a freshly obtained tenant configuration helper.
   */
  private Tracker getTracker() {
    return alchemyModule.provideMatomoTracker(AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), getTenantConfigurationHelper());
  }

  /**
   * Builds the tracker chain (URL helper, tenant configuration, tracker) on every call, then
   * passes that tracker and the application context to the module.
   */
  private AnalyticsTracker getAnalyticsTracker() {
    return AlchemyModule_ProvideAnalyticsTrackerFactory.provideAnalyticsTracker(alchemyModule, getTracker(), AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule));
  }

  /**
   * The dialog helper is built on top of a general helper requested from the module in the same
   * call.
   */
  private DialogHelper getDialogHelper() {
    return AlchemyModule_ProvideDialogHelperFactory.provideDialogHelper(alchemyModule, AlchemyModule_ProvideGeneralHelperFactory.provideGeneralHelper(alchemyModule));
  }

  private ResourceHelper getResourceHelper() {
    return AlchemyModule_ProvideResourceHelperFactory.provideResourceHelper(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule));
  }

  private AlchemyGateway getAlchemyGateway() {
    return AlchemyModule_ProvideAlchemyGatewayFactory.provideAlchemyGateway(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule));
  }

  /**
   * Needs the tenant configuration helper as well as the context, so this call also goes through
   * getTenantConfigurationHelper and its URL helper.
   */
  private TokenApi getTokenApi() {
    return AlchemyModule_ProvideAlchemyTokenGatewayFactory.provideAlchemyTokenGateway(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), getTenantConfigurationHelper());
  }

  private SettingsHelper getSettingsHelper() {
    return AlchemyModule_ProvideSettingsHelperFactory.provideSettingsHelper(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), AlchemyModule_ProvideGsonFactory.provideGson(alchemyModule));
  }

  /**
   * Requests its own settings helper, which in turn asks the module for a Gson and the context, so
   * one call here reaches the module several times.
   */
  private AlchemyAuthorizedGateway getAlchemyAuthorizedGateway() {
    return AlchemyModule_ProvideAlchemyAuthorizedGatewayFactory.provideAlchemyAuthorizedGateway(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), getSettingsHelper());
  }

  private AlchemyStaticGateway getAlchemyStaticGateway() {
    return AlchemyModule_ProvideAlchemyStaticGatewayFactory.provideAlchemyStaticGateway(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule));
  }

  /**
   * Gathers four gateways before the network manager can be built; each gateway is requested anew
   * on every call, including the settings helper behind the authorized gateway.
   */
  private NetworkManager getNetworkManager() {
    return AlchemyModule_ProvideNetworkManagerFactory.provideNetworkManager(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), getAlchemyGateway(), getTokenApi(), getAlchemyAuthorizedGateway(), getAlchemyStaticGateway());
  }

  /**
   * Hands over the provider fields themselves rather than the objects they supply, so this only
   * works after initialize has assigned them.
   */
  private FirebaseNetworkManager getFirebaseNetworkManager() {
    return AlchemyModule_ProvideFirebaseNetworkManagerFactory.provideFirebaseNetworkManager(alchemyModule, provideFirebaseInstanceIdProvider, provideSmsRetrieverClientProvider);
  }

  /**
   * Combines a network manager, a settings helper and the Firebase network manager; the settings
   * helper here comes from a separate module call from the one made inside getNetworkManager.
   */
  private UserAccountInteractor getUserAccountInteractor() {
    return AlchemyModule_ProvideUserAccountInteractorFactory.provideUserAccountInteractor(alchemyModule, getNetworkManager(), getSettingsHelper(), getFirebaseNetworkManager());
  }

  /**
   * The unchecked warning comes from the raw Provider cast on the presenter line at the end.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final DeleteAccountModule deleteAccountModuleParam,
      final AlchemyModule alchemyModuleParam,
      final AlchemyGloballabsModule alchemyGloballabsModuleParam,
      final AlchemyComponent alchemyComponentParam) {
    // Order matters here: each provider is created only after every provider it takes as an
    // argument, because create receives the field's current value, and a field read before its
    // assignment would pass null.
    this.provideFirebaseInstanceIdProvider = AlchemyModule_ProvideFirebaseInstanceIdFactory.create(alchemyModuleParam);
    this.provideSmsRetrieverClientProvider = AlchemyModule_ProvideSmsRetrieverClientFactory.create(alchemyModuleParam);
    this.providesOtpViewProvider = DeleteAccountModule_ProvidesOtpViewFactory.create(deleteAccountModuleParam);
    this.provideApplicationContextProvider = AlchemyModule_ProvideApplicationContextFactory.create(alchemyModuleParam);
    // The context provider assigned just above is shared by every gateway and helper provider that
    // needs a Context.
    this.provideAlchemyGatewayProvider = AlchemyModule_ProvideAlchemyGatewayFactory.create(alchemyModuleParam, provideApplicationContextProvider);
    this.provideUrlHelperProvider = AlchemyModule_ProvideUrlHelperFactory.create(alchemyModuleParam);
    this.provideTenantConfigurationHelperProvider = AlchemyModule_ProvideTenantConfigurationHelperFactory.create(alchemyModuleParam, provideUrlHelperProvider);
    this.provideAlchemyTokenGatewayProvider = AlchemyModule_ProvideAlchemyTokenGatewayFactory.create(alchemyModuleParam, provideApplicationContextProvider, provideTenantConfigurationHelperProvider);
    this.provideGsonProvider = AlchemyModule_ProvideGsonFactory.create(alchemyModuleParam);
    this.provideSettingsHelperProvider = AlchemyModule_ProvideSettingsHelperFactory.create(alchemyModuleParam, provideApplicationContextProvider, provideGsonProvider);
    this.provideAlchemyAuthorizedGatewayProvider = AlchemyModule_ProvideAlchemyAuthorizedGatewayFactory.create(alchemyModuleParam, provideApplicationContextProvider, provideSettingsHelperProvider);
    this.provideAlchemyStaticGatewayProvider = AlchemyModule_ProvideAlchemyStaticGatewayFactory.create(alchemyModuleParam, provideApplicationContextProvider);
    // Depends on the four providers above it: plain gateway, token gateway, authorized gateway and
    // static gateway.
    this.provideNetworkManagerProvider = AlchemyModule_ProvideNetworkManagerFactory.create(alchemyModuleParam, provideApplicationContextProvider, provideAlchemyGatewayProvider, provideAlchemyTokenGatewayProvider, provideAlchemyAuthorizedGatewayProvider, provideAlchemyStaticGatewayProvider);
    this.providesGlobalLabsGatewayProvider = AlchemyGloballabsModule_ProvidesGlobalLabsGatewayFactory.create(alchemyGloballabsModuleParam, provideApplicationContextProvider);
    // Reuses the settings helper provider built for the Alchemy authorized gateway, so both
    // authorized gateways draw settings from the same provider.
    this.provideGlobalLabsAuthorizedGatewayProvider = AlchemyGloballabsModule_ProvideAlchemyAuthorizedGatewayFactory.create(alchemyGloballabsModuleParam, provideApplicationContextProvider, provideSettingsHelperProvider);
    this.providesGlobalLabsNetworkManagerProvider = AlchemyGloballabsModule_ProvidesGlobalLabsNetworkManagerFactory.create(alchemyGloballabsModuleParam, providesGlobalLabsGatewayProvider, provideGlobalLabsAuthorizedGatewayProvider);
    this.provideFirebaseNetworkManagerProvider = AlchemyModule_ProvideFirebaseNetworkManagerFactory.create(alchemyModuleParam, provideFirebaseInstanceIdProvider, provideSmsRetrieverClientProvider);
    // The delete interactor needs all three network managers: the main one, the GlobalLabs one and
    // the Firebase one, so it must come after each of them.
    this.providesDeleteAccountInteractorProvider = DeleteAccountModule_ProvidesDeleteAccountInteractorFactory.create(deleteAccountModuleParam, provideNetworkManagerProvider, providesGlobalLabsNetworkManagerProvider, provideFirebaseNetworkManagerProvider);
    this.provideCompositeSubscriptionProvider = AlchemyModule_ProvideCompositeSubscriptionFactory.create(alchemyModuleParam);
    // The device interactor pairs a composite subscription with the main network manager provider.
    this.providesDeviceInteractorProvider = DeleteAccountModule_ProvidesDeviceInteractorFactory.create(deleteAccountModuleParam, provideCompositeSubscriptionProvider, provideNetworkManagerProvider);
    this.provideUserAccountInteractorProvider = AlchemyModule_ProvideUserAccountInteractorFactory.create(alchemyModuleParam, provideNetworkManagerProvider, provideSettingsHelperProvider, provideFirebaseNetworkManagerProvider);
    // Built last because it consumes the view, delete, device and user-account providers; the raw
    // cast lets DoubleCheck wrap the factory, and DoubleCheck then memoizes the single presenter.
    this.providesDeleteAccountPresenterProvider = DoubleCheck.provider((Provider) DeleteAccountModule_ProvidesDeleteAccountPresenterFactory.create(deleteAccountModuleParam, providesOtpViewProvider, providesDeleteAccountInteractorProvider, providesDeviceInteractorProvider, provideUserAccountInteractorProvider));
  }

  @Override
  public void inject(DeleteAccountActivity otpActivity) {
    // The returned activity is discarded; the injection works entirely by side effect on the
    // passed instance.
    injectDeleteAccountActivity(otpActivity);
  }

  /**
   * Fills the base-activity fields first and the screen's own fields second, using a fresh chain
   * of module calls for everything except the presenter.
   */
  private DeleteAccountActivity injectDeleteAccountActivity(DeleteAccountActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsTracker(instance, getAnalyticsTracker());
    BaseActivity_MembersInjector.injectMTenantConfigurationHelper(instance, getTenantConfigurationHelper());
    // Gson is requested straight from the module rather than through provideGsonProvider, so the
    // activity's copy and the settings helper's copy come from separate calls.
    BaseActivity_MembersInjector.injectMGson(instance, AlchemyModule_ProvideGsonFactory.provideGson(alchemyModule));
    BaseActivity_MembersInjector.injectDialogHelper(instance, getDialogHelper());
    BaseActivity_MembersInjector.injectResourceHelper(instance, getResourceHelper());
    BaseActivity_MembersInjector.injectGeneralHelper(instance, AlchemyModule_ProvideGeneralHelperFactory.provideGeneralHelper(alchemyModule));
    // This user-account interactor comes from getUserAccountInteractor, separate from the one the
    // presenter received through provideUserAccountInteractorProvider.
    DeleteAccountActivity_MembersInjector.injectUserAccountInteractor(instance, getUserAccountInteractor());
    // The first injection triggers construction of the presenter and of its whole provider chain;
    // any later injection through this component gets that same presenter.
    DeleteAccountActivity_MembersInjector.injectMDeleteAccountPresenter(instance, providesDeleteAccountPresenterProvider.get());
    return instance;
  }

  /**
   * Collects the four inputs for the component; each setter returns the builder so the calls can
   * be chained in any order before build().
   */
  public static final class Builder {
    private DeleteAccountModule deleteAccountModule;

    private AlchemyModule alchemyModule;

    private AlchemyGloballabsModule alchemyGloballabsModule;

    private AlchemyComponent alchemyComponent;

    private Builder() {
    }

    public Builder deleteAccountModule(DeleteAccountModule deleteAccountModule) {
      // Preconditions.checkNotNull throws a NullPointerException right away, so a null module
      // fails at the setter rather than later in build().
      this.deleteAccountModule = Preconditions.checkNotNull(deleteAccountModule);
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
     * Each checkBuilderRequirement call throws an IllegalStateException naming the missing class
     * if its setter was never called; all four must be supplied, including the parent component.
     */
    public DeleteAccountComponent build() {
      Preconditions.checkBuilderRequirement(deleteAccountModule, DeleteAccountModule.class);
      Preconditions.checkBuilderRequirement(alchemyModule, AlchemyModule.class);
      Preconditions.checkBuilderRequirement(alchemyGloballabsModule, AlchemyGloballabsModule.class);
      Preconditions.checkBuilderRequirement(alchemyComponent, AlchemyComponent.class);
      // Every call builds a separate component with its own providers, so presenters cached by
      // DoubleCheck are not shared between components built from the same builder.
      return new DaggerDeleteAccountComponent(deleteAccountModule, alchemyModule, alchemyGloballabsModule, alchemyComponent);
    }
  }
}
