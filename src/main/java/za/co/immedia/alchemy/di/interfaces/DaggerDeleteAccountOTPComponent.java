/*
 * Assembles the objects a DeleteAccountOTPActivity needs and writes them into its fields.
 * builder() collects an AlchemyModule and an AlchemyComponent, and the constructor stores the
 * module and creates two Firebase-side providers. inject then sets the BaseActivity fields first
 * and the activity's user-account interactor last. Each private getter builds its result by
 * calling the module's provide methods directly, nesting one call inside another for each
 * dependency. As a result the helpers and gateways one inject receives come from separate module
 * calls, and whether those calls return shared objects is decided by AlchemyModule.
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
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.network.FirebaseNetworkManager;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.ui.base.BaseActivity_MembersInjector;
import za.co.immedia.alchemy.ui.settings.DeleteAccountOTPActivity;
import za.co.immedia.alchemy.ui.settings.DeleteAccountOTPActivity_MembersInjector;
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;
import za.co.immedia.helperkit.helper.AnalyticsTracker;

/**
 * Implementation of DeleteAccountOTPComponent, created only through builder(). Like the other screen
 * components it caches nothing: every get method asks the modules again.
 */
public final class DaggerDeleteAccountOTPComponent implements DeleteAccountOTPComponent {
  /**
   * Read by every getter; it is assigned in the constructor before initialize runs, so no getter
   * can see it null once build has returned.
   */
  private final AlchemyModule alchemyModule;

  /**
   * Created once in initialize and passed as a Provider, not an instance, to each
   * FirebaseNetworkManager, so the module's factory method decides when and how often get() is
   * called.
   */
  private Provider<FirebaseInstanceId> provideFirebaseInstanceIdProvider;

  private Provider<SmsRetrieverClient> provideSmsRetrieverClientProvider;

  /**
   * Private, so an instance exists only through Builder.build, which has already checked that both
   * inputs are non-null.
   */
  private DaggerDeleteAccountOTPComponent(AlchemyModule alchemyModuleParam,
      AlchemyComponent alchemyComponentParam) {
    this.alchemyModule = alchemyModuleParam;
    initialize(alchemyModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Requests the URL helper afresh on each call; one inject reaches this method three times
   * (inside the tracker, for the activity field, and inside the NetworkManager's token gateway),
   * giving three separate requests.
   */
  private TenantConfigurationHelper getTenantConfigurationHelper() {
    return AlchemyModule_ProvideTenantConfigurationHelperFactory.provideTenantConfigurationHelper(alchemyModule, AlchemyModule_ProvideUrlHelperFactory.provideUrlHelper(alchemyModule));
  }

  /**
   * Calls provideMatomoTracker on the module itself rather than through a generated factory,
   * configured from the application context and a freshly requested tenant helper.
   */
  private Tracker getTracker() {
    return alchemyModule.provideMatomoTracker(AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), getTenantConfigurationHelper());
  }

  private AnalyticsTracker getAnalyticsTracker() {
    return AlchemyModule_ProvideAnalyticsTrackerFactory.provideAnalyticsTracker(alchemyModule, getTracker(), AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule));
  }

  private SettingsHelper getSettingsHelper() {
    return AlchemyModule_ProvideSettingsHelperFactory.provideSettingsHelper(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), AlchemyModule_ProvideGsonFactory.provideGson(alchemyModule));
  }

  /**
   * One call requests the application context five times, once for the manager and once for each
   * of its four gateways; the token gateway also pulls a tenant helper and the authorized gateway
   * a settings helper.
   */
  private NetworkManager getNetworkManager() {
    return AlchemyModule_ProvideNetworkManagerFactory.provideNetworkManager(alchemyModule,
        AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule),
        AlchemyModule_ProvideAlchemyGatewayFactory.provideAlchemyGateway(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule)),
        AlchemyModule_ProvideAlchemyTokenGatewayFactory.provideAlchemyTokenGateway(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), getTenantConfigurationHelper()),
        AlchemyModule_ProvideAlchemyAuthorizedGatewayFactory.provideAlchemyAuthorizedGateway(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), getSettingsHelper()),
        AlchemyModule_ProvideAlchemyStaticGatewayFactory.provideAlchemyStaticGateway(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule)));
  }

  private FirebaseNetworkManager getFirebaseNetworkManager() {
    return AlchemyModule_ProvideFirebaseNetworkManagerFactory.provideFirebaseNetworkManager(alchemyModule, provideFirebaseInstanceIdProvider, provideSmsRetrieverClientProvider);
  }

  /**
   * Builds a new NetworkManager on each call, so settings are requested twice here: once inside
   * the authorized gateway and once passed directly.
   */
  private UserAccountInteractor getUserAccountInteractor() {
    return AlchemyModule_ProvideUserAccountInteractorFactory.provideUserAccountInteractor(alchemyModule, getNetworkManager(), getSettingsHelper(), getFirebaseNetworkManager());
  }

  /**
   * Only the two Firebase-side bindings are held as stored Provider objects; everything else is
   * produced on demand by the getters.
   */
  private void initialize(final AlchemyModule alchemyModuleParam) {
    this.provideFirebaseInstanceIdProvider = AlchemyModule_ProvideFirebaseInstanceIdFactory.create(alchemyModuleParam);
    this.provideSmsRetrieverClientProvider = AlchemyModule_ProvideSmsRetrieverClientFactory.create(alchemyModuleParam);
  }

  /**
   * The instance returned by injectDeleteAccountOTPActivity is discarded, since the fields are
   * written on the caller's own object.
   */
  @Override
  public void inject(DeleteAccountOTPActivity deleteAccountOTPActivity) {
    injectDeleteAccountOTPActivity(deleteAccountOTPActivity);
  }

  private DeleteAccountOTPActivity injectDeleteAccountOTPActivity(DeleteAccountOTPActivity instance) {
    // BaseActivity fields are filled before the DeleteAccountOTPActivity field set at the end.
    BaseActivity_MembersInjector.injectAnalyticsTracker(instance, getAnalyticsTracker());
    BaseActivity_MembersInjector.injectMTenantConfigurationHelper(instance, getTenantConfigurationHelper());
    BaseActivity_MembersInjector.injectMGson(instance, AlchemyModule_ProvideGsonFactory.provideGson(alchemyModule));
    // The general helper given to the dialog helper and the one injected two lines below come from
    // two separate module calls.
    BaseActivity_MembersInjector.injectDialogHelper(instance, AlchemyModule_ProvideDialogHelperFactory.provideDialogHelper(alchemyModule, AlchemyModule_ProvideGeneralHelperFactory.provideGeneralHelper(alchemyModule)));
    BaseActivity_MembersInjector.injectResourceHelper(instance, AlchemyModule_ProvideResourceHelperFactory.provideResourceHelper(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule)));
    BaseActivity_MembersInjector.injectGeneralHelper(instance, AlchemyModule_ProvideGeneralHelperFactory.provideGeneralHelper(alchemyModule));
    DeleteAccountOTPActivity_MembersInjector.injectUserAccountInteractor(instance, getUserAccountInteractor());
    return instance;
  }

  /**
   * Setters may be called in any order and repeated, the last value winning; build must come after
   * both.
   */
  public static final class Builder {
    private AlchemyModule alchemyModule;

    private AlchemyComponent alchemyComponent;

    private Builder() {
    }

    public Builder alchemyModule(AlchemyModule alchemyModuleParam) {
      // checkNotNull throws NullPointerException right at this call, so a null never reaches
      // build.
      this.alchemyModule = Preconditions.checkNotNull(alchemyModuleParam);
      return this;
    }

    public Builder alchemyComponent(AlchemyComponent alchemyComponentParam) {
      this.alchemyComponent = Preconditions.checkNotNull(alchemyComponentParam);
      return this;
    }

    public DeleteAccountOTPComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the class when a setter was
      // never called; the module is checked first, so with both inputs missing the error names
      // AlchemyModule.
      Preconditions.checkBuilderRequirement(alchemyModule, AlchemyModule.class);
      Preconditions.checkBuilderRequirement(alchemyComponent, AlchemyComponent.class);
      return new DaggerDeleteAccountOTPComponent(alchemyModule, alchemyComponent);
    }
  }
}
