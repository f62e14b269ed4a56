/*
 * Dagger component implementation that fills a CompetitionsFragment's injected fields. The
 * constructor stores the two modules and then calls initialize, which creates the two Provider
 * factories the Firebase network manager needs; every other dependency is assembled by private
 * getters that call module factories directly. injectCompetitionsFragment sets seven base-fragment
 * fields and then the presenter and adapter. The heaviest chain is the network manager, which
 * needs four gateways, one needing a settings helper and another a tenant configuration helper; it
 * is requested twice per injection, once for the user account interactor and once for the
 * competition interactor. Instances come only from Builder.
 */
package za.co.immedia.alchemy.di.interfaces;

import android.content.SharedPreferences;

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
import za.co.immedia.alchemy.di.CompetitionModule;
import za.co.immedia.alchemy.di.CompetitionModule_ProvidesCompetitionAdapterFactory;
import za.co.immedia.alchemy.di.CompetitionModule_ProvidesCompetitionInteractorFactory;
import za.co.immedia.alchemy.di.CompetitionModule_ProvidesCompetitionPresenterFactory;
import za.co.immedia.alchemy.di.CompetitionModule_ProvidesCompetitionViewFactory;
import za.co.immedia.alchemy.interactors.interfaces.CompetitionInteractor;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.network.FirebaseNetworkManager;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.network.interfaces.AlchemyAuthorizedGateway;
import za.co.immedia.alchemy.network.interfaces.AlchemyGateway;
import za.co.immedia.alchemy.network.interfaces.AlchemyStaticGateway;
import za.co.immedia.alchemy.network.interfaces.TokenApi;
import za.co.immedia.alchemy.ui.base.BaseFragment_MembersInjector;
import za.co.immedia.alchemy.ui.competition.CompetitionsFragment;
import za.co.immedia.alchemy.ui.competition.CompetitionsFragment_MembersInjector;
import za.co.immedia.alchemy.ui.competition.interfaces.CompetitionPresenter;
import za.co.immedia.alchemy.utils.DialogHelper;
import za.co.immedia.alchemy.utils.ResourceHelper;
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;
import za.co.immedia.helperkit.helper.AnalyticsTracker;

/**
 * Holds the competitions screen's modules and fills a CompetitionsFragment's fields from them. No
 * instance is kept between calls: every getter asks its module again.
 */
public final class DaggerCompetitionComponent implements CompetitionComponent {
  /**
   * Non-final because it is assigned in initialize rather than the constructor; holds a factory,
   * not an instance, and is passed as-is to the Firebase network manager.
   */
  private Provider<FirebaseInstanceId> provideFirebaseInstanceIdProvider;

  /**
   * Same lifecycle as the field above: created once per component and shared by every
   * getFirebaseNetworkManager call.
   */
  private Provider<SmsRetrieverClient> provideSmsRetrieverClientProvider;

  /**
   * Supplies every shared helper; set before initialize runs and never reassigned.
   */
  private final AlchemyModule alchemyModule;

  /**
   * Supplies the competition view, interactor, presenter and adapter.
   */
  private final CompetitionModule competitionModule;

  private DaggerCompetitionComponent(CompetitionModule competitionModuleParam, AlchemyModule alchemyModuleParam,
      AlchemyComponent alchemyComponentParam) {
    this.alchemyModule = alchemyModuleParam;
    this.competitionModule = competitionModuleParam;
    // Must follow the field assignments above and precede any inject call, since
    // getFirebaseNetworkManager passes the provider fields, which stay null until initialize sets
    // them.
    initialize(competitionModuleParam, alchemyModuleParam, alchemyComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Called four times per injection: through the Matomo tracker, for the fragment field, and
   * through the token gateway of each of the two network managers.
   */
  private TenantConfigurationHelper getTenantConfigurationHelper() {
    return AlchemyModule_ProvideTenantConfigurationHelperFactory.provideTenantConfigurationHelper(alchemyModule, AlchemyModule_ProvideUrlHelperFactory.provideUrlHelper(alchemyModule));
  }

  /**
   * Calls the module directly rather than through a static factory helper, passing the application
   * context and a tenant configuration helper.
   */
  private Tracker getTracker() {
    return alchemyModule.provideMatomoTracker(AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), getTenantConfigurationHelper());
  }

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
   * The token gateway is the only gateway that needs tenant configuration, which is why each
   * network manager request also requests it.
   */
  private TokenApi getTokenApi() {
    return AlchemyModule_ProvideAlchemyTokenGatewayFactory.provideAlchemyTokenGateway(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), getTenantConfigurationHelper());
  }

  /**
   * Needs the application context and a Gson instance; requested once inside each authorized
   * gateway and once more by getUserAccountInteractor, so three times per injection.
   */
  private SettingsHelper getSettingsHelper() {
    return AlchemyModule_ProvideSettingsHelperFactory.provideSettingsHelper(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), AlchemyModule_ProvideGsonFactory.provideGson(alchemyModule));
  }

  /**
   * The only gateway built with a settings helper.
   */
  private AlchemyAuthorizedGateway getAlchemyAuthorizedGateway() {
    return AlchemyModule_ProvideAlchemyAuthorizedGatewayFactory.provideAlchemyAuthorizedGateway(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), getSettingsHelper());
  }

  private AlchemyStaticGateway getAlchemyStaticGateway() {
    return AlchemyModule_ProvideAlchemyStaticGatewayFactory.provideAlchemyStaticGateway(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule));
  }

  private NetworkManager getNetworkManager() {
    // Assembles four gateways, each from its own module call, so every call to this method
    // requests the whole gateway set again.
    return AlchemyModule_ProvideNetworkManagerFactory.provideNetworkManager(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), getAlchemyGateway(), getTokenApi(), getAlchemyAuthorizedGateway(), getAlchemyStaticGateway());
  }

  private FirebaseNetworkManager getFirebaseNetworkManager() {
    // Receives the provider fields, so it gets factories for the Firebase instance ID and SMS
    // retriever client rather than ready instances.
    return AlchemyModule_ProvideFirebaseNetworkManagerFactory.provideFirebaseNetworkManager(alchemyModule, provideFirebaseInstanceIdProvider, provideSmsRetrieverClientProvider);
  }

  private UserAccountInteractor getUserAccountInteractor() {
    // Combines a network manager, a settings helper and the Firebase network manager; this
    // settings helper is requested separately from the one inside the network manager's authorized
    // gateway.
    return AlchemyModule_ProvideUserAccountInteractorFactory.provideUserAccountInteractor(alchemyModule, getNetworkManager(), getSettingsHelper(), getFirebaseNetworkManager());
  }

  private DialogHelper getDialogHelper() {
    return AlchemyModule_ProvideDialogHelperFactory.provideDialogHelper(alchemyModule, AlchemyModule_ProvideGeneralHelperFactory.provideGeneralHelper(alchemyModule));
  }


  /**
   * Calls the module directly with the application context; its only consumer is the competition
   * presenter.
   */
  private SharedPreferences getSharedPreferences() {
    return alchemyModule.provideSharedPreferences(AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule));
  }

  private CompetitionInteractor getCompetitionInteractor() {
    // Triggers the second network manager request of an injection.
    return CompetitionModule_ProvidesCompetitionInteractorFactory.providesCompetitionInteractor(competitionModule, getNetworkManager());
  }

  private CompetitionPresenter getCompetitionPresenter() {
    // Argument order is view, interactor, shared preferences, Gson; the view comes from the
    // competition module, not from the fragment being injected.
    return CompetitionModule_ProvidesCompetitionPresenterFactory.providesCompetitionPresenter(competitionModule, CompetitionModule_ProvidesCompetitionViewFactory.providesCompetitionView(competitionModule), getCompetitionInteractor(), getSharedPreferences(), AlchemyModule_ProvideGsonFactory.provideGson(alchemyModule));
  }

  /**
   * Runs once from the constructor; these two are the only dependencies held as Provider objects,
   * so theirs are the only factories created ahead of injection.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final CompetitionModule competitionModuleParam,
      final AlchemyModule alchemyModuleParam, final AlchemyComponent alchemyComponentParam) {
    this.provideFirebaseInstanceIdProvider = AlchemyModule_ProvideFirebaseInstanceIdFactory.create(alchemyModuleParam);
    this.provideSmsRetrieverClientProvider = AlchemyModule_ProvideSmsRetrieverClientFactory.create(alchemyModuleParam);
  }

  @Override
  public void inject(CompetitionsFragment competitionsFragment) {
    injectCompetitionsFragment(competitionsFragment);
  }

  /**
   * Base-fragment fields are set first and competition fields last; the same instance is returned,
   * though inject ignores the value.
   */
  private CompetitionsFragment injectCompetitionsFragment(CompetitionsFragment instance) {
    BaseFragment_MembersInjector.injectAnalyticsTracker(instance, getAnalyticsTracker());
    BaseFragment_MembersInjector.injectMResourceHelper(instance, getResourceHelper());
    BaseFragment_MembersInjector.injectTenantConfigurationHelperEulaUrl(instance, getTenantConfigurationHelper());
    BaseFragment_MembersInjector.injectImageLoader(instance, AlchemyModule_ProvideImageLoaderFactory.provideImageLoader(alchemyModule));
    // The costliest step: requests a network manager, a separate settings helper and the Firebase
    // network manager.
    BaseFragment_MembersInjector.injectMUserAccountInteractor(instance, getUserAccountInteractor());
    BaseFragment_MembersInjector.injectGson(instance, AlchemyModule_ProvideGsonFactory.provideGson(alchemyModule));
    BaseFragment_MembersInjector.injectDialogHelper(instance, getDialogHelper());
    CompetitionsFragment_MembersInjector.injectCompetitionPresenter(instance, getCompetitionPresenter());
    // The adapter takes nothing but the competition module.
    CompetitionsFragment_MembersInjector.injectCompetitionsAdapter(instance, CompetitionModule_ProvidesCompetitionAdapterFactory.providesCompetitionAdapter(competitionModule));
    return instance;
  }

  /**
   * All three inputs are mandatory and may be set in any order before build.
   */
  public static final class Builder {
    private CompetitionModule competitionModule;

    private AlchemyModule alchemyModule;

    private AlchemyComponent alchemyComponent;

    private Builder() {
    }

    /**
     * Null is rejected immediately with a NullPointerException; a second call replaces the earlier
     * module.
     */
    public Builder competitionModule(CompetitionModule competitionModule) {
      this.competitionModule = Preconditions.checkNotNull(competitionModule);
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
     * Missing inputs raise IllegalStateException naming the class, checked competition module
     * first, then Alchemy module, then component.
     */
    public CompetitionComponent build() {
      Preconditions.checkBuilderRequirement(competitionModule, CompetitionModule.class);
      Preconditions.checkBuilderRequirement(alchemyModule, AlchemyModule.class);
      Preconditions.checkBuilderRequirement(alchemyComponent, AlchemyComponent.class);
      return new DaggerCompetitionComponent(competitionModule, alchemyModule, alchemyComponent);
    }
  }
}
