/*
 * Wires the chat-thread dependency graph and fills the injectable fields of a ChatThreadActivity.
 * The Builder collects two modules and a parent component. The constructor stores the modules and
 * runs initialize, which chains provider factories so each one receives the providers of what it
 * needs, ending in one cached presenter. inject then hands the activity its base helpers, a
 * subscription container, the presenter and a file helper. Most of these come from module methods
 * called afresh on every injection; only the presenter comes through the cached provider, which
 * initialize must have set up first.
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
import za.co.immedia.alchemy.di.ChatThreadModule;
import za.co.immedia.alchemy.di.ChatThreadModule_ProvideChatInteractorListenerFactory;
import za.co.immedia.alchemy.di.ChatThreadModule_ProvideChatPresenterImplFactory;
import za.co.immedia.alchemy.di.ChatThreadModule_ProvideChatViewFactory;
import za.co.immedia.alchemy.di.ChatThreadModule_ProvidesChatInteractorFactory;
import za.co.immedia.alchemy.di.ChatThreadModule_ProvidesChatPresenterFactory;
import za.co.immedia.alchemy.interactors.interfaces.ChatThreadInteractor;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.network.FirebaseNetworkManager;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.network.interfaces.AlchemyAuthorizedGateway;
import za.co.immedia.alchemy.network.interfaces.AlchemyGateway;
import za.co.immedia.alchemy.network.interfaces.AlchemyStaticGateway;
import za.co.immedia.alchemy.network.interfaces.TokenApi;
import za.co.immedia.alchemy.ui.base.BaseActivity_MembersInjector;
import za.co.immedia.alchemy.ui.chat.ChatThreadPresenterImpl;
import za.co.immedia.alchemy.ui.chat.information.ChatThreadActivity;
import za.co.immedia.alchemy.ui.chat.information.ChatThreadActivity_MembersInjector;
import za.co.immedia.alchemy.ui.chat.interfaces.ChatThreadPresenter;
import za.co.immedia.alchemy.ui.chat.interfaces.ChatThreadView;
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
 * Of all the Provider fields, only provideChatPresenterImplProvider is read after construction, by
 * getChatThreadPresenter. The rest exist so initialize can pass them into the presenter's factory
 * chain.
 */
public final class DaggerChatThreadComponent implements ChatThreadComponent {
  private Provider<Context> provideApplicationContextProvider;

  private Provider<AlchemyGateway> provideAlchemyGatewayProvider;

  private Provider<TenantConfigurationHelper> provideTenantConfigurationHelperProvider;

  private Provider<UrlHelper> provideUrlHelperProvider;

  private Provider<AlchemyAuthorizedGateway> provideAlchemyAuthorizedGatewayProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<SettingsHelper> provideSettingsHelperProvider;

  private Provider<TokenApi> provideAlchemyTokenGatewayProvider;

  private Provider<AlchemyStaticGateway> provideAlchemyStaticGatewayProvider;

  private Provider<NetworkManager> provideNetworkManagerProvider;

  private Provider<CompositeSubscription> provideCompositeSubscriptionProvider;

  private Provider<MediaHelper> provideMediaHelperProvider;

  private Provider<ChatThreadView> provideChatViewProvider;

  private Provider<ChatInteractorListener> provideChatInteractorListenerProvider;

  private Provider<ChatThreadInteractor> providesChatInteractorProvider;

  private Provider<FirebaseInstanceId> provideFirebaseInstanceIdProvider;

  private Provider<SmsRetrieverClient> provideSmsRetrieverClientProvider;

  private Provider<FirebaseNetworkManager> provideFirebaseNetworkManagerProvider;

  private Provider<UserAccountInteractor> provideUserAccountInteractorProvider;

  private Provider<FileHelper> provideFileHelperProvider;

  private Provider<DateFormatHelper> providesDateFormatHelperProvider;

  private Provider<ResourceHelper> provideResourceHelperProvider;

  private Provider<Tracker> provideMatomoTrackerProvider;

  private Provider<AnalyticsTracker> provideAnalyticsTrackerProvider;

  /**
   * Starts as an empty DelegateFactory and is later pointed at a DoubleCheck, so one component
   * instance yields at most one ChatThreadPresenterImpl.
   */
  private Provider<ChatThreadPresenterImpl> provideChatPresenterImplProvider;

  /**
   * The two module fields are kept because the inject path calls module methods directly instead
   * of going through the providers.
   */
  private final ChatThreadModule chatThreadModule;

  private final AlchemyModule alchemyModule;

  /**
   * The modules are assigned before initialize runs. The third argument is only passed on to
   * initialize.
   */
  private DaggerChatThreadComponent(
      ChatThreadModule chatThreadModuleParam,
      AlchemyModule alchemyModuleParam,
      AlchemyComponent alchemyComponentParam) {
    this.alchemyModule = alchemyModuleParam;
    this.chatThreadModule = chatThreadModuleParam;
    initialize(chatThreadModuleParam, alchemyModuleParam, alchemyComponentParam);
  }

  /**
   * A builder is the only way to get an instance, since the constructor is private.
   */
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final ChatThreadModule chatThreadModuleParam,
      final AlchemyModule alchemyModuleParam,
      final AlchemyComponent alchemyComponentParam) {
    this.provideChatViewProvider =
        ChatThreadModule_ProvideChatViewFactory.create(chatThreadModuleParam);
    // The presenter and the interactor listener depend on each other; the delegate is set once the graph is built.
    this.provideChatPresenterImplProvider = new DelegateFactory<>();
    // The listener factory receives the still-empty delegate. Calling get on that delegate before
    // setDelegate runs at the end of initialize makes DelegateFactory throw IllegalStateException.
    this.provideChatInteractorListenerProvider =
        ChatThreadModule_ProvideChatInteractorListenerFactory.create(
            chatThreadModuleParam, provideChatPresenterImplProvider);
    this.provideApplicationContextProvider =
        AlchemyModule_ProvideApplicationContextFactory.create(alchemyModuleParam);
    // Each assignment must come after every provider field it reads. create receives the field's
    // current value, so reading a field not yet assigned would pass null into the factory.
    this.provideAlchemyGatewayProvider =
        AlchemyModule_ProvideAlchemyGatewayFactory.create(
            alchemyModuleParam, this.provideApplicationContextProvider);
    this.provideUrlHelperProvider = AlchemyModule_ProvideUrlHelperFactory.create(alchemyModuleParam);
    this.provideTenantConfigurationHelperProvider =
        AlchemyModule_ProvideTenantConfigurationHelperFactory.create(
            alchemyModuleParam, this.provideUrlHelperProvider);
    // The token gateway takes the tenant configuration provider, so that provider and the URL
    // helper provider it depends on are assigned just above.
    this.provideAlchemyTokenGatewayProvider =
        AlchemyModule_ProvideAlchemyTokenGatewayFactory.create(
            alchemyModuleParam,
            this.provideApplicationContextProvider,
            this.provideTenantConfigurationHelperProvider);
    this.provideGsonProvider = AlchemyModule_ProvideGsonFactory.create(alchemyModuleParam);
    this.provideSettingsHelperProvider =
        AlchemyModule_ProvideSettingsHelperFactory.create(
            alchemyModuleParam, this.provideApplicationContextProvider, this.provideGsonProvider);
    this.provideAlchemyAuthorizedGatewayProvider =
        AlchemyModule_ProvideAlchemyAuthorizedGatewayFactory.create(
            alchemyModuleParam,
            this.provideApplicationContextProvider,
            this.provideSettingsHelperProvider);
    this.provideAlchemyStaticGatewayProvider =
        AlchemyModule_ProvideAlchemyStaticGatewayFactory.create(
            alchemyModuleParam, this.provideApplicationContextProvider);
    // The network manager takes four gateway providers, so all four are assigned above it.
    this.provideNetworkManagerProvider =
        AlchemyModule_ProvideNetworkManagerFactory.create(
            alchemyModuleParam,
            this.provideApplicationContextProvider,
            this.provideAlchemyGatewayProvider,
            this.provideAlchemyTokenGatewayProvider,
            this.provideAlchemyAuthorizedGatewayProvider,
            this.provideAlchemyStaticGatewayProvider);
    this.provideCompositeSubscriptionProvider =
        AlchemyModule_ProvideCompositeSubscriptionFactory.create(alchemyModuleParam);
    this.provideMediaHelperProvider =
        AlchemyModule_ProvideMediaHelperFactory.create(
            alchemyModuleParam, this.provideApplicationContextProvider);
    // This closes a loop: presenter needs interactor, interactor needs listener, listener needs
    // presenter. The loop is only wired as providers here, and nothing is built yet.
    this.providesChatInteractorProvider =
        ChatThreadModule_ProvidesChatInteractorFactory.create(
            chatThreadModuleParam,
            this.provideChatInteractorListenerProvider,
            this.provideNetworkManagerProvider,
            this.provideCompositeSubscriptionProvider,
            this.provideMediaHelperProvider);
    this.provideFirebaseInstanceIdProvider =
        AlchemyModule_ProvideFirebaseInstanceIdFactory.create(alchemyModuleParam);
    this.provideSmsRetrieverClientProvider =
        AlchemyModule_ProvideSmsRetrieverClientFactory.create(alchemyModuleParam);
    this.provideFirebaseNetworkManagerProvider =
        AlchemyModule_ProvideFirebaseNetworkManagerFactory.create(
            alchemyModuleParam, this.provideFirebaseInstanceIdProvider, this.provideSmsRetrieverClientProvider);
    this.provideUserAccountInteractorProvider =
        AlchemyModule_ProvideUserAccountInteractorFactory.create(
            alchemyModuleParam,
            this.provideNetworkManagerProvider,
            this.provideSettingsHelperProvider,
            this.provideFirebaseNetworkManagerProvider);
    this.provideFileHelperProvider =
        AlchemyModule_ProvideFileHelperFactory.create(
            alchemyModuleParam, this.provideApplicationContextProvider);
    this.providesDateFormatHelperProvider =
        AlchemyModule_ProvidesDateFormatHelperFactory.create(alchemyModuleParam);
    this.provideResourceHelperProvider =
        AlchemyModule_ProvideResourceHelperFactory.create(
            alchemyModuleParam, this.provideApplicationContextProvider);
    this.provideMatomoTrackerProvider =
        AlchemyModule_ProvideMatomoTrackerFactory.create(
            alchemyModuleParam, this.provideApplicationContextProvider, this.provideTenantConfigurationHelperProvider);
    this.provideAnalyticsTrackerProvider =
        AlchemyModule_ProvideAnalyticsTrackerFactory.create(
            alchemyModuleParam, this.provideMatomoTrackerProvider, this.provideApplicationContextProvider);
    // Setting the delegate completes the loop. DoubleCheck creates the presenter on its first get
    // and then returns that same object, so every get through this field, including any made via
    // the listener's provider, yields one presenter per component.
    DelegateFactory.setDelegate(
        provideChatPresenterImplProvider,
        DoubleCheck.provider(
            ChatThreadModule_ProvideChatPresenterImplFactory.create(
                chatThreadModuleParam,
                this.provideChatViewProvider,
                this.providesChatInteractorProvider,
                this.provideUserAccountInteractorProvider,
                this.provideSettingsHelperProvider,
                this.provideApplicationContextProvider,
                this.provideFileHelperProvider,
                this.providesDateFormatHelperProvider,
                this.provideResourceHelperProvider,
                this.provideAnalyticsTrackerProvider)));
  }

  /**
   * Each call fills the given activity and can be repeated. Repeated calls share the presenter but
   * get fresh results from the module methods.
   */
  @Override
  public void inject(ChatThreadActivity chatThreadActivity) {
    injectChatThreadActivity(chatThreadActivity);
  }

  /**
   * Nothing is cached here: each call runs provideUrlHelper and then
   * provideTenantConfigurationHelper on the module. During one injection it runs twice, once
   * directly at injectMTenantConfigurationHelper and once inside getTracker through
   * getAnalyticsTracker.
   */
  private TenantConfigurationHelper getTenantConfigurationHelper() {
    return AlchemyModule_ProvideTenantConfigurationHelperFactory.provideTenantConfigurationHelper(
        alchemyModule, AlchemyModule_ProvideUrlHelperFactory.provideUrlHelper(alchemyModule));
  }

  /**
   * Calls the module's Matomo tracker method directly with a freshly obtained context and tenant
   * configuration. Each analytics tracker built by getAnalyticsTracker therefore starts from its
   * own module call.
   */
  private Tracker getTracker() {
    return alchemyModule.provideMatomoTracker(
        AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule),
        getTenantConfigurationHelper());
  }

  /**
   * Builds the tracker first, then asks the module for the application context again and passes
   * both to the analytics tracker method.
   */
  private AnalyticsTracker getAnalyticsTracker() {
    return AlchemyModule_ProvideAnalyticsTrackerFactory.provideAnalyticsTracker(
        alchemyModule,
        getTracker(),
        AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule));
  }

  /**
   * The general helper passed in here comes from its own module call. The one injected into the
   * activity comes from a separate call, so they are the same object only if the module returns a
   * shared one.
   */
  private DialogHelper getDialogHelper() {
    return AlchemyModule_ProvideDialogHelperFactory.provideDialogHelper(
        alchemyModule,
        AlchemyModule_ProvideGeneralHelperFactory.provideGeneralHelper(alchemyModule));
  }

  private ResourceHelper getResourceHelper() {
    return AlchemyModule_ProvideResourceHelperFactory.provideResourceHelper(
        alchemyModule,
        AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule));
  }

  /**
   * The first call anywhere triggers creation of the whole presenter graph through the
   * DoubleCheck; later calls reuse that presenter. The module then wraps or returns it as the
   * ChatThreadPresenter interface.
   */
  private ChatThreadPresenter getChatThreadPresenter() {
    return ChatThreadModule_ProvidesChatPresenterFactory.providesChatPresenter(
        chatThreadModule, provideChatPresenterImplProvider.get());
  }

  /**
   * Asks the module for a file helper built from the application context on each call. The
   * presenter's own file helper comes from a separate provider path.
   */
  private FileHelper getFileHelper() {
    return AlchemyModule_ProvideFileHelperFactory.provideFileHelper(
        alchemyModule,
        AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule));
  }

  /**
   * Fills the base activity fields first, then the chat-thread fields, and returns the same
   * instance it was given.
   */
  private ChatThreadActivity injectChatThreadActivity(ChatThreadActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsTracker(instance, getAnalyticsTracker());
    BaseActivity_MembersInjector.injectMTenantConfigurationHelper(
        instance, getTenantConfigurationHelper());
    BaseActivity_MembersInjector.injectMGson(
        instance, AlchemyModule_ProvideGsonFactory.provideGson(alchemyModule));
    BaseActivity_MembersInjector.injectDialogHelper(instance, getDialogHelper());
    BaseActivity_MembersInjector.injectResourceHelper(instance, getResourceHelper());
    BaseActivity_MembersInjector.injectGeneralHelper(
        instance,
        AlchemyModule_ProvideGeneralHelperFactory.provideGeneralHelper(alchemyModule));
    // The activity's subscription container comes from a direct module call. The interactor's
    // comes from provideCompositeSubscriptionProvider, so the two share an object only if the
    // module method returns one.
    ChatThreadActivity_MembersInjector.injectMCompositeSubscription(
        instance,
        AlchemyModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(
            alchemyModule));
    // Reading the presenter here is what first builds it for this component, if nothing else has
    // yet.
    ChatThreadActivity_MembersInjector.injectMChatPresenter(instance, getChatThreadPresenter());
    ChatThreadActivity_MembersInjector.injectFileHelper(instance, getFileHelper());
    return instance;
  }

  /**
   * Holds the three required inputs until build. Each setter returns the builder so calls can be
   * chained.
   */
  public static final class Builder {
    private ChatThreadModule chatThreadModule;

    private AlchemyModule alchemyModule;

    private AlchemyComponent alchemyComponent;

    private Builder() {}

    public Builder chatThreadModule(ChatThreadModule chatThreadModule) {
      // A null argument is rejected at once with a NullPointerException, so build never sees a
      // null that was passed explicitly.
      this.chatThreadModule = Preconditions.checkNotNull(chatThreadModule);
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
     * All three inputs are required. One left unset makes checkBuilderRequirement throw
     * IllegalStateException naming that class. Each build returns a new component with its own
     * presenter cache, so two builds give two presenters.
     */
    public ChatThreadComponent build() {
      Preconditions.checkBuilderRequirement(chatThreadModule, ChatThreadModule.class);
      Preconditions.checkBuilderRequirement(alchemyModule, AlchemyModule.class);
      Preconditions.checkBuilderRequirement(alchemyComponent, AlchemyComponent.class);
      return new DaggerChatThreadComponent(chatThreadModule, alchemyModule, alchemyComponent);
    }
  }
}
