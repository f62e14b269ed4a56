/*
 * Wires the chat screens' dependencies with Dagger. A Builder collects a ChatModule, an
 * AlchemyModule and an AlchemyComponent, and build constructs the component, which immediately
 * runs initialize to assemble a provider graph for the chat presenter. The four inject overloads
 * fill fragment fields through the members injectors: every fragment gets the base-fragment set,
 * and the two message fragments also get a presenter, subscription holder, media, file and
 * settings helpers. Apart from the presenter, injected values come from private getters that call
 * the module provide methods anew on each call, so nothing but the presenter is kept between
 * injections. The presenter sits behind a double-checked provider, so each fragment injected by
 * one component instance receives the same ChatPresenterImpl.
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
import za.co.immedia.alchemy.di.AlchemyModule_ProvideFileHelperFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideFirebaseInstanceIdFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideFirebaseNetworkManagerFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideGeneralHelperFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideGsonFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideImageLoaderFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideMatomoTrackerFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideMediaHelperFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideNetworkManagerFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideResourceHelperFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideSettingsHelperFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideSmsRetrieverClientFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideTenantConfigurationHelperFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideUrlHelperFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideUserAccountInteractorFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvidesDateFormatHelperFactory;
import za.co.immedia.alchemy.di.ChatModule;
import za.co.immedia.alchemy.di.ChatModule_ProvideChatInteractorListenerFactory;
import za.co.immedia.alchemy.di.ChatModule_ProvideChatPresenterImplFactory;
import za.co.immedia.alchemy.di.ChatModule_ProvideChatViewFactory;
import za.co.immedia.alchemy.di.ChatModule_ProvidesChatInteractorFactory;
import za.co.immedia.alchemy.di.ChatModule_ProvidesChatPresenterFactory;
import za.co.immedia.alchemy.interactors.interfaces.ChatInteractor;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.network.FirebaseNetworkManager;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.network.interfaces.AlchemyAuthorizedGateway;
import za.co.immedia.alchemy.network.interfaces.AlchemyGateway;
import za.co.immedia.alchemy.network.interfaces.AlchemyStaticGateway;
import za.co.immedia.alchemy.network.interfaces.TokenApi;
import za.co.immedia.alchemy.ui.base.BaseFragment_MembersInjector;
import za.co.immedia.alchemy.ui.chat.ChatPresenterImpl;
import za.co.immedia.alchemy.ui.chat.information.ChatInformationFragment;
import za.co.immedia.alchemy.ui.chat.information.ChatInformationNewFragment;
import za.co.immedia.alchemy.ui.chat.information.ChatMessageFragment;
import za.co.immedia.alchemy.ui.chat.information.ChatMessageFragment_MembersInjector;
import za.co.immedia.alchemy.ui.chat.information.ChatMessageKtFragment;
import za.co.immedia.alchemy.ui.chat.information.ChatMessageKtFragment_MembersInjector;
import za.co.immedia.alchemy.ui.chat.interfaces.ChatPresenter;
import za.co.immedia.alchemy.ui.chat.interfaces.ChatView;
import za.co.immedia.alchemy.ui.chat.listeners.ChatInteractorListener;
import za.co.immedia.alchemy.utils.DialogHelper;
import za.co.immedia.alchemy.utils.FileHelper;
import za.co.immedia.alchemy.utils.MediaHelper;
import za.co.immedia.alchemy.utils.ResourceHelper;
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;
import za.co.immedia.alchemy.utils.date.DateFormatHelper;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;
import za.co.immedia.alchemy.utils.url.UrlHelper;
import za.co.immedia.helperkit.helper.AnalyticsTracker;

/**
 * One instance per build call; the presenter it holds is shared by every fragment it injects,
 * while all other injected values are requested fresh on each injection.
 */
public final class DaggerChatComponent implements ChatComponent {
  /**
   * Used by the private getters to call provide methods directly; initialize passes the same
   * module object to its factories, so both paths draw on one module instance.
   */
  private final AlchemyModule alchemyModule;

  /**
   * Read only by getChatPresenter; the presenter factory in initialize received the same module
   * through the constructor parameter.
   */
  private final ChatModule chatModule;

  /**
   * The provider fields are assigned once in initialize and never reassigned; most exist only to
   * feed other factories there, forming the graph the presenter is built from.
   */
  private Provider<Context> provideApplicationContextProvider;

  private Provider<AlchemyGateway> provideAlchemyGatewayProvider;

  private Provider<UrlHelper> provideUrlHelperProvider;

  private Provider<TenantConfigurationHelper> provideTenantConfigurationHelperProvider;

  /**
   * Also read at injection time: getFirebaseNetworkManager hands this provider itself, not an
   * instance, to the module's provide method.
   */
  private Provider<FirebaseInstanceId> provideFirebaseInstanceIdProvider;

  private Provider<SmsRetrieverClient> provideSmsRetrieverClientProvider;

  private Provider<FirebaseNetworkManager> provideFirebaseNetworkManagerProvider;

  private Provider<TokenApi> provideAlchemyTokenGatewayProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<SettingsHelper> provideSettingsHelperProvider;

  private Provider<AlchemyAuthorizedGateway> provideAlchemyAuthorizedGatewayProvider;

  private Provider<AlchemyStaticGateway> provideAlchemyStaticGatewayProvider;

  private Provider<NetworkManager> provideNetworkManagerProvider;

  private Provider<CompositeSubscription> provideCompositeSubscriptionProvider;

  private Provider<MediaHelper> provideMediaHelperProvider;

  private Provider<ChatInteractorListener> provideChatInteractorListenerProvider;

  /**
   * Built on the listener provider, which wraps the presenter's delegate, so the presenter and
   * interactor reach each other only through providers.
   */
  private Provider<ChatInteractor> providesChatInteractorProvider;

  private Provider<UserAccountInteractor> provideUserAccountInteractorProvider;

  private Provider<ChatView> provideChatViewProvider;

  private Provider<FileHelper> provideFileHelperProvider;

  private Provider<DateFormatHelper> providesDateFormatHelperProvider;

  private Provider<ResourceHelper> provideResourceHelperProvider;

  private Provider<Tracker> provideMatomoTrackerProvider;

  private Provider<AnalyticsTracker> provideAnalyticsTrackerProvider;

  /**
   * Holds a DelegateFactory whose delegate is a DoubleCheck, so the first get() creates the
   * presenter and later calls return that same object; before setDelegate runs, get() has no
   * delegate to call.
   */
  private Provider<ChatPresenterImpl> provideChatPresenterImplProvider;

  /**
   * Private so that only Builder.build creates components; the modules are stored before
   * initialize runs, though initialize reads its parameters rather than these fields.
   */
  private DaggerChatComponent(
      ChatModule chatModuleParam,
      AlchemyModule alchemyModuleParam,
      AlchemyComponent alchemyComponent) {
    this.alchemyModule = alchemyModuleParam;
    this.chatModule = chatModuleParam;
    // Has to happen in the constructor: getChatPresenter and getFirebaseNetworkManager dereference
    // provider fields that stay null until this call.
    initialize(chatModuleParam, alchemyModuleParam, alchemyComponent);
  }

  /**
   * Entry point for callers; all three inputs must be set on the builder before build, or build
   * throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Requests a new UrlHelper from the module on each call and passes it straight in; nothing here
   * keeps the UrlHelper or the resulting helper for the next call.
   */
  private TenantConfigurationHelper getTenantConfigurationHelper() {
    return AlchemyModule_ProvideTenantConfigurationHelperFactory.provideTenantConfigurationHelper(alchemyModule, AlchemyModule_ProvideUrlHelperFactory.provideUrlHelper(alchemyModule));
  }

  /**
   * Calls the module's own method rather than the factory's static helper, supplying a context
   * lookup and a tenant configuration helper built for this call.
   */
  private Tracker getTracker() {
    return alchemyModule.provideMatomoTracker(AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), getTenantConfigurationHelper());
  }

  /**
   * Chains through getTracker, so one call reaches the module's context, URL, tenant configuration
   * and tracker provide methods before building the analytics tracker.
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
   * Builds its own tenant configuration helper through getTenantConfigurationHelper, so the token
   * gateway shares no helper with the tracker path.
   */
  private TokenApi getTokenApi() {
    return AlchemyModule_ProvideAlchemyTokenGatewayFactory.provideAlchemyTokenGateway(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), getTenantConfigurationHelper());
  }

  /**
   * Requests Gson from the module on each call; getAlchemyAuthorizedGateway and
   * getUserAccountInteractor both call this, so one interactor triggers two settings-helper
   * requests.
   */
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
   * Assembles four gateways per call; through getTokenApi it also requests a tenant configuration
   * helper and URL helper, and through getAlchemyAuthorizedGateway a settings helper and Gson.
   */
  private NetworkManager getNetworkManager() {
    return AlchemyModule_ProvideNetworkManagerFactory.provideNetworkManager(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), getAlchemyGateway(), getTokenApi(), getAlchemyAuthorizedGateway(), getAlchemyStaticGateway());
  }

  /**
   * Passes the instance-id and SMS retriever providers rather than values, so when those objects
   * are obtained is decided by the module method; both fields must already be set by initialize.
   */
  private FirebaseNetworkManager getFirebaseNetworkManager() {
    return AlchemyModule_ProvideFirebaseNetworkManagerFactory.provideFirebaseNetworkManager(alchemyModule, provideFirebaseInstanceIdProvider, provideSmsRetrieverClientProvider);
  }

  /**
   * Worked count: one call invokes getSettingsHelper twice, once inside getNetworkManager via the
   * authorized gateway and once directly, giving two separate settings-helper requests per
   * interactor.
   */
  private UserAccountInteractor getUserAccountInteractor() {
    return AlchemyModule_ProvideUserAccountInteractorFactory.provideUserAccountInteractor(alchemyModule, getNetworkManager(), getSettingsHelper(), getFirebaseNetworkManager());
  }

  private DialogHelper getDialogHelper() {
    return AlchemyModule_ProvideDialogHelperFactory.provideDialogHelper(alchemyModule, AlchemyModule_ProvideGeneralHelperFactory.provideGeneralHelper(alchemyModule));
  }

  /**
   * Unlike the other getters this reads the scoped presenter provider, so repeated injections pass
   * the same ChatPresenterImpl to the chat module's method, which returns it typed as the
   * ChatPresenter interface.
   */
  private ChatPresenter getChatPresenter() {
    return ChatModule_ProvidesChatPresenterFactory.providesChatPresenter(chatModule, provideChatPresenterImplProvider.get());
  }

  private MediaHelper getMediaHelper() {
    return AlchemyModule_ProvideMediaHelperFactory.provideMediaHelper(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule));
  }

  private FileHelper getFileHelper() {
    return AlchemyModule_ProvideFileHelperFactory.provideFileHelper(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule));
  }

  /**
   * Each create call stores the provider references it receives, so a provider must be assigned
   * before a later line passes it on; reordering would hand a null into a factory. The context
   * provider therefore comes first, since most later factories take it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(
      final ChatModule chatModuleParam,
      final AlchemyModule alchemyModuleParam,
      final AlchemyComponent alchemyComponent) {
    this.provideApplicationContextProvider = AlchemyModule_ProvideApplicationContextFactory.create(alchemyModuleParam);
    this.provideAlchemyGatewayProvider = AlchemyModule_ProvideAlchemyGatewayFactory.create(alchemyModuleParam, provideApplicationContextProvider);
    this.provideUrlHelperProvider = AlchemyModule_ProvideUrlHelperFactory.create(alchemyModuleParam);
    this.provideTenantConfigurationHelperProvider = AlchemyModule_ProvideTenantConfigurationHelperFactory.create(alchemyModuleParam, provideUrlHelperProvider);
    this.provideFirebaseInstanceIdProvider = AlchemyModule_ProvideFirebaseInstanceIdFactory.create(alchemyModuleParam);
    this.provideSmsRetrieverClientProvider = AlchemyModule_ProvideSmsRetrieverClientFactory.create(alchemyModuleParam);
    this.provideFirebaseNetworkManagerProvider = AlchemyModule_ProvideFirebaseNetworkManagerFactory.create(alchemyModuleParam, provideFirebaseInstanceIdProvider, provideSmsRetrieverClientProvider);
    this.provideAlchemyTokenGatewayProvider = AlchemyModule_ProvideAlchemyTokenGatewayFactory.create(alchemyModuleParam, provideApplicationContextProvider, provideTenantConfigurationHelperProvider);
    this.provideGsonProvider = AlchemyModule_ProvideGsonFactory.create(alchemyModuleParam);
    this.provideSettingsHelperProvider = AlchemyModule_ProvideSettingsHelperFactory.create(alchemyModuleParam, provideApplicationContextProvider, provideGsonProvider);
    this.provideAlchemyAuthorizedGatewayProvider = AlchemyModule_ProvideAlchemyAuthorizedGatewayFactory.create(alchemyModuleParam, provideApplicationContextProvider, provideSettingsHelperProvider);
    this.provideAlchemyStaticGatewayProvider = AlchemyModule_ProvideAlchemyStaticGatewayFactory.create(alchemyModuleParam, provideApplicationContextProvider);
    // Takes the four gateway providers assigned just above; it is not wrapped in DoubleCheck, so
    // each get() calls the module method again.
    this.provideNetworkManagerProvider = AlchemyModule_ProvideNetworkManagerFactory.create(alchemyModuleParam, provideApplicationContextProvider, provideAlchemyGatewayProvider, provideAlchemyTokenGatewayProvider, provideAlchemyAuthorizedGatewayProvider, provideAlchemyStaticGatewayProvider);
    this.provideCompositeSubscriptionProvider = AlchemyModule_ProvideCompositeSubscriptionFactory.create(alchemyModuleParam);
    this.provideMediaHelperProvider = AlchemyModule_ProvideMediaHelperFactory.create(alchemyModuleParam, provideApplicationContextProvider);
    // The presenter and the interactor listener depend on each other, so the presenter is bound later
    this.provideChatPresenterImplProvider = new DelegateFactory<>();
    // Receives the DelegateFactory while it is still empty; this works only because create merely
    // stores the provider, and nothing calls get() on it until the presenter graph is first
    // requested.
    this.provideChatInteractorListenerProvider = ChatModule_ProvideChatInteractorListenerFactory.create(chatModuleParam, provideChatPresenterImplProvider);
    // Building the presenter pulls the interactor, which pulls this listener provider, which holds
    // the presenter's provider; the loop closes only through providers, never through constructed
    // objects.
    this.providesChatInteractorProvider = ChatModule_ProvidesChatInteractorFactory.create(chatModuleParam, provideChatInteractorListenerProvider, provideNetworkManagerProvider, provideCompositeSubscriptionProvider, provideMediaHelperProvider);
    // Separate from getUserAccountInteractor: this provider feeds only the presenter factory,
    // while fragments receive interactors from the getter.
    this.provideUserAccountInteractorProvider = AlchemyModule_ProvideUserAccountInteractorFactory.create(alchemyModuleParam, provideNetworkManagerProvider, provideSettingsHelperProvider, provideFirebaseNetworkManagerProvider);
    this.provideChatViewProvider = ChatModule_ProvideChatViewFactory.create(chatModuleParam);
    this.provideFileHelperProvider = AlchemyModule_ProvideFileHelperFactory.create(alchemyModuleParam, provideApplicationContextProvider);
    this.providesDateFormatHelperProvider = AlchemyModule_ProvidesDateFormatHelperFactory.create(alchemyModuleParam);
    this.provideResourceHelperProvider = AlchemyModule_ProvideResourceHelperFactory.create(alchemyModuleParam, provideApplicationContextProvider);
    this.provideMatomoTrackerProvider = AlchemyModule_ProvideMatomoTrackerFactory.create(alchemyModuleParam, provideApplicationContextProvider, provideTenantConfigurationHelperProvider);
    this.provideAnalyticsTrackerProvider = AlchemyModule_ProvideAnalyticsTrackerFactory.create(alchemyModuleParam, provideMatomoTrackerProvider, provideApplicationContextProvider);
    // Runs last because the presenter factory needs every provider assigned above; the DoubleCheck
    // wrapper makes the presenter the one scoped binding in this component.
    DelegateFactory.setDelegate(provideChatPresenterImplProvider, DoubleCheck.provider(ChatModule_ProvideChatPresenterImplFactory.create(chatModuleParam, provideChatViewProvider, providesChatInteractorProvider, provideUserAccountInteractorProvider, provideSettingsHelperProvider, provideApplicationContextProvider, provideFileHelperProvider, providesDateFormatHelperProvider, provideResourceHelperProvider, provideAnalyticsTrackerProvider)));
  }

  /**
   * Each public overload forwards to its private injector and discards the returned instance,
   * since the caller already holds the fragment.
   */
  @Override
  public void inject(ChatMessageFragment chatMessageFragment) {
    injectChatMessageFragment(chatMessageFragment);
  }

  @Override
  public void inject(ChatInformationFragment descriptionFragment) {
    injectChatInformationFragment(descriptionFragment);
  }

  @Override
  public void inject(ChatMessageKtFragment chatMessageKtFragment) {
    injectChatMessageKtFragment(chatMessageKtFragment);
  }

  @Override
  public void inject(ChatInformationNewFragment descriptionFragment) {
    injectChatInformationNewFragment(descriptionFragment);
  }

  /**
   * Base-fragment members go first, then the chat-specific ones. Worked count for one call: the
   * tenant configuration helper is requested three times (via the analytics tracker, directly, and
   * via the token gateway inside the user account interactor), and the settings helper three times
   * (twice inside the interactor, once for its own field).
   */
  private ChatMessageFragment injectChatMessageFragment(ChatMessageFragment instance) {
    BaseFragment_MembersInjector.injectAnalyticsTracker(instance, getAnalyticsTracker());
    BaseFragment_MembersInjector.injectMResourceHelper(instance, getResourceHelper());
    BaseFragment_MembersInjector.injectTenantConfigurationHelperEulaUrl(instance, getTenantConfigurationHelper());
    BaseFragment_MembersInjector.injectImageLoader(instance, AlchemyModule_ProvideImageLoaderFactory.provideImageLoader(alchemyModule));
    BaseFragment_MembersInjector.injectMUserAccountInteractor(instance, getUserAccountInteractor());
    BaseFragment_MembersInjector.injectGson(instance, AlchemyModule_ProvideGsonFactory.provideGson(alchemyModule));
    BaseFragment_MembersInjector.injectDialogHelper(instance, getDialogHelper());
    ChatMessageFragment_MembersInjector.injectMCompositeSubscription(instance, AlchemyModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(alchemyModule));
    // The same presenter object is handed to every other message fragment injected by this
    // component instance.
    ChatMessageFragment_MembersInjector.injectMChatPresenter(instance, getChatPresenter());
    ChatMessageFragment_MembersInjector.injectMediaHelper(instance, getMediaHelper());
    ChatMessageFragment_MembersInjector.injectFileHelper(instance, getFileHelper());
    ChatMessageFragment_MembersInjector.injectMSettingsHelper(instance, getSettingsHelper());
    return instance;
  }

  /**
   * Receives only the base-fragment members; the information fragments get no presenter or chat
   * helpers from this component.
   */
  private ChatInformationFragment injectChatInformationFragment(ChatInformationFragment instance) {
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
   * Same members, values and order as injectChatMessageFragment, but the chat-specific fields go
   * through ChatMessageKtFragment_MembersInjector.
   */
  private ChatMessageKtFragment injectChatMessageKtFragment(ChatMessageKtFragment instance) {
    BaseFragment_MembersInjector.injectAnalyticsTracker(instance, getAnalyticsTracker());
    BaseFragment_MembersInjector.injectMResourceHelper(instance, getResourceHelper());
    BaseFragment_MembersInjector.injectTenantConfigurationHelperEulaUrl(instance, getTenantConfigurationHelper());
    BaseFragment_MembersInjector.injectImageLoader(instance, AlchemyModule_ProvideImageLoaderFactory.provideImageLoader(alchemyModule));
    BaseFragment_MembersInjector.injectMUserAccountInteractor(instance, getUserAccountInteractor());
    BaseFragment_MembersInjector.injectGson(instance, AlchemyModule_ProvideGsonFactory.provideGson(alchemyModule));
    BaseFragment_MembersInjector.injectDialogHelper(instance, getDialogHelper());
    // Requests a new subscription holder from the module here, separate from the one the
    // presenter's interactor obtained through its provider.
    ChatMessageKtFragment_MembersInjector.injectMCompositeSubscription(instance, AlchemyModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(alchemyModule));
    ChatMessageKtFragment_MembersInjector.injectMChatPresenter(instance, getChatPresenter());
    ChatMessageKtFragment_MembersInjector.injectMediaHelper(instance, getMediaHelper());
    ChatMessageKtFragment_MembersInjector.injectFileHelper(instance, getFileHelper());
    ChatMessageKtFragment_MembersInjector.injectMSettingsHelper(instance, getSettingsHelper());
    return instance;
  }

  /**
   * Mirrors injectChatInformationFragment: base-fragment members only, each requested fresh for
   * this call.
   */
  private ChatInformationNewFragment injectChatInformationNewFragment(ChatInformationNewFragment instance) {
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
   * Collects the three inputs; each setter rejects null at once, and build rejects any input that
   * was never set.
   */
  public static final class Builder {
    private ChatModule chatModule;

    private AlchemyModule alchemyModule;

    private AlchemyComponent alchemyComponent;

    private Builder() {
    }

    public Builder chatModule(ChatModule chatModule) {
      // checkNotNull throws a NullPointerException at the call site, so a null module fails here
      // rather than later inside initialize.
      this.chatModule = Preconditions.checkNotNull(chatModule);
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
     * Each checkBuilderRequirement throws an IllegalStateException naming the missing class; for
     * example, omitting alchemyComponent fails at the third check after both modules pass.
     */
    public ChatComponent build() {
      Preconditions.checkBuilderRequirement(chatModule, ChatModule.class);
      Preconditions.checkBuilderRequirement(alchemyModule, AlchemyModule.class);
      Preconditions.checkBuilderRequirement(alchemyComponent, AlchemyComponent.class);
      // The argument order follows the constructor: chat module, then alchemy module, then
      // component.
      return new DaggerChatComponent(chatModule, alchemyModule, alchemyComponent);
    }
  }
}
