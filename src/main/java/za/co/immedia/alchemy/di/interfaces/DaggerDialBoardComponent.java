/*
 * Builds the dial board popup's presenters and writes them, along with an analytics tracker, into
 * a DialBoardWindow. The builder takes a DialBoardModule, an AlchemyModule and an
 * AlchemyComponent, and the constructor stores the two modules and creates the Firebase-side
 * providers. Getters compose gateways into a NetworkManager, that into interactors, and those into
 * presenters. The one piece of state kept between calls is the dial board presenter
 * implementation. It is built on the first inject and reused for every later window injected by
 * the same component, while the panic button presenter and all other objects are requested anew
 * each time.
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
import za.co.immedia.alchemy.di.AlchemyModule_ProvideFirebaseInstanceIdFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideFirebaseNetworkManagerFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideGsonFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideNetworkManagerFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideSettingsHelperFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideSmsRetrieverClientFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideTenantConfigurationHelperFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideUrlHelperFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideUserAccountInteractorFactory;
import za.co.immedia.alchemy.di.DialBoardModule;
import za.co.immedia.alchemy.di.DialBoardModule_ProvideDialBoardPresenterFactory;
import za.co.immedia.alchemy.di.DialBoardModule_ProvidesDialBoardInteractorFactory;
import za.co.immedia.alchemy.di.DialBoardModule_ProvidesDialBoardPresenterFactory;
import za.co.immedia.alchemy.di.DialBoardModule_ProvidesDialBoardViewFactory;
import za.co.immedia.alchemy.di.DialBoardModule_ProvidesPanicButtonPresenterFactory;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.network.FirebaseNetworkManager;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.network.interfaces.AlchemyAuthorizedGateway;
import za.co.immedia.alchemy.network.interfaces.AlchemyGateway;
import za.co.immedia.alchemy.network.interfaces.AlchemyStaticGateway;
import za.co.immedia.alchemy.network.interfaces.TokenApi;
import za.co.immedia.alchemy.ui.base.BasePopupWindow_MembersInjector;
import za.co.immedia.alchemy.ui.contact.interfaces.PanicButtonPresenter;
import za.co.immedia.alchemy.ui.dialboard.DialBoardWindow;
import za.co.immedia.alchemy.ui.dialboard.DialBoardWindow_MembersInjector;
import za.co.immedia.alchemy.ui.dialboard.interfaces.DialBoardPresenter;
import za.co.immedia.alchemy.ui.dialboard.interfaces.DialBoardPresenterImpl;
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;
import za.co.immedia.helperkit.helper.AnalyticsTracker;

/**
 * Holds the dial board's modules and fills a DialBoardWindow's fields from them. The dial board
 * presenter is activity-scoped, so this component keeps the one it builds; every other getter asks
 * its module again.
 */
public final class DaggerDialBoardComponent implements DialBoardComponent {
  /**
   * Stored Provider objects handed to every FirebaseNetworkManager this component builds; the
   * manager's factory method, not this class, chooses when to call get().
   */
  private Provider<FirebaseInstanceId> provideFirebaseInstanceIdProvider;

  private Provider<SmsRetrieverClient> provideSmsRetrieverClientProvider;

  /**
   * Supplies all shared bindings, including the panic button interactor, which is obtained through
   * a direct method call rather than a generated factory.
   */
  private final AlchemyModule alchemyModule;

  /**
   * Supplies the dial board view, the dial board interactor and both presenter bindings.
   */
  private final DialBoardModule dialBoardModule;

  /**
   * Null until the first getDialBoardPresenterImpl call, then fixed for the component's life;
   * nothing resets it, so the view and interactors captured at that moment stay with every later
   * window.
   */
  private DialBoardPresenterImpl dialBoardPresenterImpl;

  /**
   * Both module fields are assigned before initialize, and the component is only reachable after
   * the constructor returns, so getters never see them null.
   */
  private DaggerDialBoardComponent(DialBoardModule dialBoardModuleParam, AlchemyModule alchemyModuleParam,
      AlchemyComponent alchemyComponentParam) {
    this.alchemyModule = alchemyModuleParam;
    this.dialBoardModule = dialBoardModuleParam;
    initialize(dialBoardModuleParam, alchemyModuleParam, alchemyComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private TenantConfigurationHelper getTenantConfigurationHelper() {
    return AlchemyModule_ProvideTenantConfigurationHelperFactory.provideTenantConfigurationHelper(alchemyModule, AlchemyModule_ProvideUrlHelperFactory.provideUrlHelper(alchemyModule));
  }

  private Tracker getTracker() {
    return alchemyModule.provideMatomoTracker(AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), getTenantConfigurationHelper());
  }

  private AnalyticsTracker getAnalyticsTracker() {
    return AlchemyModule_ProvideAnalyticsTrackerFactory.provideAnalyticsTracker(alchemyModule, getTracker(), AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule));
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

  /**
   * Built from four gateway getters, each requesting the application context again, so a single
   * call makes five context requests plus one for the manager itself.
   */
  private NetworkManager getNetworkManager() {
    return AlchemyModule_ProvideNetworkManagerFactory.provideNetworkManager(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), getAlchemyGateway(), getTokenApi(), getAlchemyAuthorizedGateway(), getAlchemyStaticGateway());
  }

  private FirebaseNetworkManager getFirebaseNetworkManager() {
    return AlchemyModule_ProvideFirebaseNetworkManagerFactory.provideFirebaseNetworkManager(alchemyModule, provideFirebaseInstanceIdProvider, provideSmsRetrieverClientProvider);
  }

  /**
   * Builds its own NetworkManager and settings helper on each call, separate from any other
   * interactor's.
   */
  private UserAccountInteractor getUserAccountInteractor() {
    return AlchemyModule_ProvideUserAccountInteractorFactory.provideUserAccountInteractor(alchemyModule, getNetworkManager(), getSettingsHelper(), getFirebaseNetworkManager());
  }


  /**
   * Built on first use and kept, as the module's @ActivityScope asks.
   */
  private DialBoardPresenterImpl getDialBoardPresenterImpl() {
    // The null check makes this lazy: on the first inject two NetworkManagers are built here (one
    // for the dial board interactor, one inside the user-account interactor), and on later injects
    // none.
    if (dialBoardPresenterImpl == null) {
      dialBoardPresenterImpl = DialBoardModule_ProvideDialBoardPresenterFactory.provideDialBoardPresenter(dialBoardModule, DialBoardModule_ProvidesDialBoardViewFactory.providesDialBoardView(dialBoardModule), DialBoardModule_ProvidesDialBoardInteractorFactory.providesDialBoardInteractor(dialBoardModule, getNetworkManager()), getUserAccountInteractor());
    }
    return dialBoardPresenterImpl;
  }

  private DialBoardPresenter getDialBoardPresenter() {
    // Runs on every call and passes the cached implementation, so each window receives whatever
    // the module derives from that same object.
    return DialBoardModule_ProvidesDialBoardPresenterFactory.providesDialBoardPresenter(dialBoardModule, getDialBoardPresenterImpl());
  }

  private PanicButtonPresenter getPanicButtonPresenter() {
    // Not cached: each inject builds a fresh panic button presenter with its own NetworkManager,
    // user-account interactor, composite subscription and analytics tracker.
    return DialBoardModule_ProvidesPanicButtonPresenterFactory.providesPanicButtonPresenter(dialBoardModule, alchemyModule.providesPanicButtonInteractor(getNetworkManager()), getUserAccountInteractor(), AlchemyModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(alchemyModule), getAnalyticsTracker());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final DialBoardModule dialBoardModuleParam,
      final AlchemyModule alchemyModuleParam, final AlchemyComponent alchemyComponentParam) {
    // These assignments must run before any getter, since getFirebaseNetworkManager passes the
    // fields exactly as they are.
    this.provideFirebaseInstanceIdProvider = AlchemyModule_ProvideFirebaseInstanceIdFactory.create(alchemyModuleParam);
    this.provideSmsRetrieverClientProvider = AlchemyModule_ProvideSmsRetrieverClientFactory.create(alchemyModuleParam);
  }

  /**
   * The returned instance from injectDialBoardWindow is discarded; the fields are written on the
   * caller's object.
   */
  @Override
  public void inject(DialBoardWindow dialBoardWindow) {
    injectDialBoardWindow(dialBoardWindow);
  }

  /**
   * Tallying NetworkManagers: the first inject builds four (two inside the presenter
   * implementation, two for the panic button presenter), and each later inject builds only two.
   */
  private DialBoardWindow injectDialBoardWindow(DialBoardWindow instance) {
    // The window's tracker is a separate request from the one built into the panic button
    // presenter.
    BasePopupWindow_MembersInjector.injectAnalyticsTracker(instance, getAnalyticsTracker());
    // Set before the panic button presenter; on the first inject this is the call that creates and
    // caches the presenter implementation.
    DialBoardWindow_MembersInjector.injectDialBoardPresenter(instance, getDialBoardPresenter());
    DialBoardWindow_MembersInjector.injectPanicButtonPresenter(instance, getPanicButtonPresenter());
    return instance;
  }

  /**
   * All three inputs are mandatory and may be set in any order before build.
   */
  public static final class Builder {
    private DialBoardModule dialBoardModule;

    private AlchemyModule alchemyModule;

    private AlchemyComponent alchemyComponent;

    private Builder() {
    }

    public Builder dialBoardModule(DialBoardModule dialBoardModule) {
      // checkNotNull throws NullPointerException at once on a null argument, so build only ever
      // sees values that were really set.
      this.dialBoardModule = Preconditions.checkNotNull(dialBoardModule);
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

    public DialBoardComponent build() {
      // Checks run top to bottom, so if every input is missing the IllegalStateException names
      // DialBoardModule.
      Preconditions.checkBuilderRequirement(dialBoardModule, DialBoardModule.class);
      Preconditions.checkBuilderRequirement(alchemyModule, AlchemyModule.class);
      Preconditions.checkBuilderRequirement(alchemyComponent, AlchemyComponent.class);
      return new DaggerDialBoardComponent(dialBoardModule, alchemyModule, alchemyComponent);
    }
  }
}
