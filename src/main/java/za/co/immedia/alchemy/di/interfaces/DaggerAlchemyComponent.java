/*
 * Implements AlchemyComponent by wiring objects from a single AlchemyModule. Each private get
 * method calls the module's provide methods, nesting calls to build whatever that provider needs.
 * Each inject helper writes those objects into a target's fields through its members injector. A
 * Builder supplies the module; the constructor stores it and runs initialize to create the two
 * providers FirebaseNetworkManager needs, and only after that can inject be called. Nothing is
 * cached in this class, so every get method reaches the module again on each call, and inject
 * methods with an empty body leave their argument untouched.
 */
package za.co.immedia.alchemy.di.interfaces;

import android.content.Context;

import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.firebase.iid.FirebaseInstanceId;
import com.hwangjr.rxbus.Bus;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.matomo.sdk.Tracker;

import za.co.immedia.alchemy.App;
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
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.network.FirebaseNetworkManager;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.network.interfaces.AlchemyAuthorizedGateway;
import za.co.immedia.alchemy.network.interfaces.AlchemyGateway;
import za.co.immedia.alchemy.network.interfaces.AlchemyStaticGateway;
import za.co.immedia.alchemy.network.interfaces.TokenApi;
import za.co.immedia.alchemy.service.RewindMediaPlayerService;
import za.co.immedia.alchemy.service.WebSocketService;
import za.co.immedia.alchemy.service.WebSocketService_MembersInjector;
import za.co.immedia.alchemy.service.firebase.AlchemyFirebaseMessagingService;
import za.co.immedia.alchemy.service.firebase.AlchemyFirebaseMessagingService_MembersInjector;
import za.co.immedia.alchemy.service.firebase.AlchemyUpdatePushTokenService;
import za.co.immedia.alchemy.service.firebase.AlchemyUpdatePushTokenService_MembersInjector;
import za.co.immedia.alchemy.ui.base.BaseDialogFragment;
import za.co.immedia.alchemy.ui.base.BaseDialogFragment_MembersInjector;
import za.co.immedia.alchemy.ui.base.BaseFragment;
import za.co.immedia.alchemy.ui.base.BaseFragment_MembersInjector;
import za.co.immedia.alchemy.ui.base.BasePopupWindow;
import za.co.immedia.alchemy.ui.base.BasePopupWindow_MembersInjector;
import za.co.immedia.alchemy.ui.contact.PanicButtonPresenterImpl;
import za.co.immedia.alchemy.ui.dialboard.interfaces.DialBoardPresenterImpl;
import za.co.immedia.alchemy.ui.support.listeners.SupportPresenterImpl;
import za.co.immedia.alchemy.utils.DialogHelper;
import za.co.immedia.alchemy.utils.PushMessageBuilder;
import za.co.immedia.alchemy.utils.ResourceHelper;
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;
import za.co.immedia.alchemy.utils.url.UrlHelper;
import za.co.immedia.helperkit.helper.AnalyticsTracker;

public final class DaggerAlchemyComponent implements AlchemyComponent {
  /**
   * The one module that every provide call goes through; it is final and set once in the
   * constructor, so every object this component makes comes from the same module instance.
   */
  private final AlchemyModule alchemyModule;

  /**
   * Kept as a provider rather than an instance so it can be handed on unresolved to the
   * FirebaseNetworkManager provider, which decides when to call get; it is set in initialize.
   */
  private Provider<FirebaseInstanceId> provideFirebaseInstanceIdProvider;

  private Provider<SmsRetrieverClient> provideSmsRetrieverClientProvider;

  /**
   * The constructor is reachable only through Builder.build, which has already checked the module.
   * Running initialize here, before the instance leaves the constructor, ensures the provider
   * fields are set before any get method can use them.
   */
  private DaggerAlchemyComponent(AlchemyModule alchemyModuleParam) {
    this.alchemyModule = alchemyModuleParam;
    initialize(alchemyModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new SettingsHelper from the application context and Gson on every call. Objects
   * filled in one inject call may therefore each hold a different SettingsHelper, unless the
   * module method itself returns a shared one.
   */
  private SettingsHelper getSettingsHelper() {
    return AlchemyModule_ProvideSettingsHelperFactory.provideSettingsHelper(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), AlchemyModule_ProvideGsonFactory.provideGson(alchemyModule));
  }

  private AlchemyGateway getAlchemyGateway() {
    return AlchemyModule_ProvideAlchemyGatewayFactory.provideAlchemyGateway(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule));
  }

  /**
   * Needs a UrlHelper, so every call here also calls provideUrlHelper once.
   */
  private TenantConfigurationHelper getTenantConfigurationHelper() {
    return AlchemyModule_ProvideTenantConfigurationHelperFactory.provideTenantConfigurationHelper(alchemyModule, AlchemyModule_ProvideUrlHelperFactory.provideUrlHelper(alchemyModule));
  }

  /**
   * The token gateway depends on tenant configuration, which in turn depends on the UrlHelper, so
   * one call here walks down through both before it reaches the token gateway.
   */
  private TokenApi getTokenApi() {
    return AlchemyModule_ProvideAlchemyTokenGatewayFactory.provideAlchemyTokenGateway(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), getTenantConfigurationHelper());
  }

  private AlchemyAuthorizedGateway getAlchemyAuthorizedGateway() {
    return AlchemyModule_ProvideAlchemyAuthorizedGatewayFactory.provideAlchemyAuthorizedGateway(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), getSettingsHelper());
  }

  private AlchemyStaticGateway getAlchemyStaticGateway() {
    return AlchemyModule_ProvideAlchemyStaticGatewayFactory.provideAlchemyStaticGateway(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule));
  }

  /**
   * Requests the four gateways in argument order: plain, token, authorized, static. As a result,
   * one network manager also triggers a fresh TenantConfigurationHelper (through the token
   * gateway) and a fresh SettingsHelper (through the authorized gateway).
   */
  private NetworkManager getNetworkManager() {
    return AlchemyModule_ProvideNetworkManagerFactory.provideNetworkManager(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), getAlchemyGateway(), getTokenApi(), getAlchemyAuthorizedGateway(), getAlchemyStaticGateway());
  }

  /**
   * Passes the two provider fields themselves, not their values. They are set by initialize, so
   * this must not run before the constructor has finished.
   */
  private FirebaseNetworkManager getFirebaseNetworkManager() {
    return AlchemyModule_ProvideFirebaseNetworkManagerFactory.provideFirebaseNetworkManager(alchemyModule, provideFirebaseInstanceIdProvider, provideSmsRetrieverClientProvider);
  }

  /**
   * Combines a full network manager, a settings helper and a Firebase network manager. One call
   * therefore reaches provideSettingsHelper twice: once directly and once inside the authorized
   * gateway.
   */
  private UserAccountInteractor getUserAccountInteractor() {
    return AlchemyModule_ProvideUserAccountInteractorFactory.provideUserAccountInteractor(alchemyModule, getNetworkManager(), getSettingsHelper(), getFirebaseNetworkManager());
  }

  /**
   * Calls the module's tracker method directly rather than through a factory class, passing the
   * application context and the tenant configuration.
   */
  private Tracker getTracker() {
    return alchemyModule.provideMatomoTracker(AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), getTenantConfigurationHelper());
  }

  /**
   * Builds a new Tracker before wrapping it. BaseFragment, BaseDialogFragment and BasePopupWindow
   * injections each call this, so each injected object gets its own analytics tracker result.
   */
  private AnalyticsTracker getAnalyticsTracker() {
    return AlchemyModule_ProvideAnalyticsTrackerFactory.provideAnalyticsTracker(alchemyModule, getTracker(), AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule));
  }

  private ResourceHelper getResourceHelper() {
    return AlchemyModule_ProvideResourceHelperFactory.provideResourceHelper(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule));
  }

  /**
   * The DialogHelper is built on a GeneralHelper taken straight from the module, and both are
   * requested again on every call.
   */
  private DialogHelper getDialogHelper() {
    return AlchemyModule_ProvideDialogHelperFactory.provideDialogHelper(alchemyModule, AlchemyModule_ProvideGeneralHelperFactory.provideGeneralHelper(alchemyModule));
  }

  /**
   * Creates the two provider objects that getFirebaseNetworkManager hands on. It reads the
   * parameter, which is the same module object already stored in the field.
   */
  private void initialize(final AlchemyModule alchemyModuleParam) {

    this.provideFirebaseInstanceIdProvider = AlchemyModule_ProvideFirebaseInstanceIdFactory.create(alchemyModuleParam);

    this.provideSmsRetrieverClientProvider = AlchemyModule_ProvideSmsRetrieverClientFactory.create(alchemyModuleParam);

  }

  /**
   * An empty body leaves the NetworkManager as it was; the same is true of every other inject
   * method here whose body is empty.
   */
  @Override
  public void inject(NetworkManager networkManager) {

  }

  @Override
  public void inject(Bus mBus) {

  }

  @Override
  public void inject(PanicButtonPresenterImpl panicButtonPresenter) {

  }

  @Override
  public void inject(DialBoardPresenterImpl dialBoardPresenter) {

  }

  @Override
  public void inject(BaseFragment baseFragment) {
    // Delegates to the helper below and discards its return value, which is the same object that
    // was passed in.
    injectBaseFragment(baseFragment);
  }

  @Override
  public void inject(BaseDialogFragment dialogFragment) {
    injectBaseDialogFragment(dialogFragment);
  }

  @Override
  public void inject(BasePopupWindow popupWindow) {
    injectBasePopupWindow(popupWindow);
  }

  @Override
  public void inject(App app) {

  }

  @Override
  public void inject(RewindMediaPlayerService mediaPlayerService) {

  }

  @Override
  public void inject(WebSocketService webSocketService) {
    injectWebSocketService(webSocketService);
  }

  @Override
  public void inject(AlchemyUpdatePushTokenService updatePushTokenService) {
    injectAlchemyUpdatePushTokenService(updatePushTokenService);
  }

  @Override
  public void inject(Context context) {

  }

  @Override
  public void inject(TenantConfigurationHelper context) {

  }

  @Override
  public void inject(SettingsHelper context) {

  }

  @Override
  public void inject(UrlHelper urlHelper) {

  }

  @Override
  public void inject(AlchemyFirebaseMessagingService firebaseMessagingService) {
    injectAlchemyFirebaseMessagingService(firebaseMessagingService);
  }

  @Override
  public void inject(SupportPresenterImpl supportPresenter) {

  }

  @Override
  public void inject(PushMessageBuilder pushMessageBuilder) {

  }

  /**
   * Sets five fields in order. A worked count for one call: provideSettingsHelper runs three times
   * (the direct argument, inside getUserAccountInteractor, and inside that interactor's authorized
   * gateway). provideTenantConfigurationHelper runs twice and provideUrlHelper three times (the
   * direct argument plus once per tenant configuration). These fields therefore need not share
   * instances.
   */
  private WebSocketService injectWebSocketService(WebSocketService instance) {
    WebSocketService_MembersInjector.injectMGson(instance, AlchemyModule_ProvideGsonFactory.provideGson(alchemyModule));
    WebSocketService_MembersInjector.injectMSettingsHelper(instance, getSettingsHelper());
    WebSocketService_MembersInjector.injectMUrlHelper(instance, AlchemyModule_ProvideUrlHelperFactory.provideUrlHelper(alchemyModule));
    WebSocketService_MembersInjector.injectMUserAccountInteractor(instance, getUserAccountInteractor());
    WebSocketService_MembersInjector.injectMTenantConfigurationHelper(instance, getTenantConfigurationHelper());
    return instance;
  }

  /**
   * Fills seven fields declared on BaseFragment in the order listed. The getUserAccountInteractor
   * call alone builds a full network manager with all four gateways, so each fragment injection
   * also does that work.
   */
  private BaseFragment injectBaseFragment(BaseFragment instance) {
    BaseFragment_MembersInjector.injectAnalyticsTracker(instance, getAnalyticsTracker());
    BaseFragment_MembersInjector.injectMResourceHelper(instance, getResourceHelper());
    BaseFragment_MembersInjector.injectTenantConfigurationHelperEulaUrl(instance, getTenantConfigurationHelper());
    BaseFragment_MembersInjector.injectImageLoader(instance, AlchemyModule_ProvideImageLoaderFactory.provideImageLoader(alchemyModule));
    BaseFragment_MembersInjector.injectMUserAccountInteractor(instance, getUserAccountInteractor());
    BaseFragment_MembersInjector.injectGson(instance, AlchemyModule_ProvideGsonFactory.provideGson(alchemyModule));
    BaseFragment_MembersInjector.injectDialogHelper(instance, getDialogHelper());
    return instance;
  }

  /**
   * Dialog fragments only receive the analytics tracker; the popup window helper below does the
   * same through its own injector.
   */
  private BaseDialogFragment injectBaseDialogFragment(BaseDialogFragment instance) {
    BaseDialogFragment_MembersInjector.injectMAnalyticsTracker(instance, getAnalyticsTracker());
    return instance;
  }

  private BasePopupWindow injectBasePopupWindow(BasePopupWindow instance) {
    BasePopupWindow_MembersInjector.injectAnalyticsTracker(instance, getAnalyticsTracker());
    return instance;
  }

  /**
   * The interactor brings its own network manager, so the service ends up holding two separately
   * requested NetworkManager objects unless the module shares one.
   */
  private AlchemyUpdatePushTokenService injectAlchemyUpdatePushTokenService(AlchemyUpdatePushTokenService instance) {
    AlchemyUpdatePushTokenService_MembersInjector.injectMNetworkManager(instance, getNetworkManager());
    AlchemyUpdatePushTokenService_MembersInjector.injectMUserAccountInteractor(instance, getUserAccountInteractor());
    AlchemyUpdatePushTokenService_MembersInjector.injectMCompositeSubscription(instance, AlchemyModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(alchemyModule));
    return instance;
  }

  /**
   * Sets Gson and the settings helper, each taken from a fresh module call.
   */
  private AlchemyFirebaseMessagingService injectAlchemyFirebaseMessagingService(
      AlchemyFirebaseMessagingService instance) {
    AlchemyFirebaseMessagingService_MembersInjector.injectGson(instance, AlchemyModule_ProvideGsonFactory.provideGson(alchemyModule));
    AlchemyFirebaseMessagingService_MembersInjector.injectSettingsHelper(instance, getSettingsHelper());
    return instance;
  }

  /**
   * Collects the single required module before construction; the private constructor makes
   * builder() the only way to obtain one.
   */
  public static final class Builder {
    private AlchemyModule alchemyModule;

    private Builder() {
    }

    public Builder alchemyModule(AlchemyModule alchemyModule) {
      // Rejects null at once with a NullPointerException; calling this again replaces the stored
      // module.
      this.alchemyModule = Preconditions.checkNotNull(alchemyModule);
      return this;
    }

    public AlchemyComponent build() {
      // Fails if alchemyModule was never called. Otherwise each build makes a new component, and
      // repeated builds share the one module object.
      Preconditions.checkBuilderRequirement(alchemyModule, AlchemyModule.class);
      return new DaggerAlchemyComponent(alchemyModule);
    }
  }
}
