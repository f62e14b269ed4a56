/*
 * Builds and injects the dependencies of the profile screen and the onboarding profile-update
 * screen, using the Dagger component pattern: Builder collects two modules and a parent component,
 * and build() passes them to the private constructor. The constructor stores the modules and
 * creates two long-lived providers in initialize(). Each inject call then fills the fragment's
 * fields by calling the private get methods. Those methods call the module provider methods
 * directly and store nothing, so every injection asks the modules for new values. The only state
 * shared between injections is the two module references and the two provider fields.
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
import za.co.immedia.alchemy.di.ProfileModule;
import za.co.immedia.alchemy.di.ProfileModule_ProvidesDeviceInteractorFactory;
import za.co.immedia.alchemy.di.ProfileModule_ProvidesProfileAdapterFactory;
import za.co.immedia.alchemy.di.ProfileModule_ProvidesProfileInteractorFactory;
import za.co.immedia.alchemy.di.ProfileModule_ProvidesProfilePresenterFactory;
import za.co.immedia.alchemy.di.ProfileModule_ProvidesViewFactory;
import za.co.immedia.alchemy.interactors.interfaces.DeviceInteractor;
import za.co.immedia.alchemy.interactors.interfaces.ProfileInteractor;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.network.FirebaseNetworkManager;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.network.interfaces.AlchemyAuthorizedGateway;
import za.co.immedia.alchemy.network.interfaces.AlchemyGateway;
import za.co.immedia.alchemy.network.interfaces.AlchemyStaticGateway;
import za.co.immedia.alchemy.network.interfaces.TokenApi;
import za.co.immedia.alchemy.ui.base.BaseFragment_MembersInjector;
import za.co.immedia.alchemy.ui.onboarding.OnboardingUpdateProfileFragment;
import za.co.immedia.alchemy.ui.onboarding.OnboardingUpdateProfileFragment_MembersInjector;
import za.co.immedia.alchemy.ui.settings.ProfileFragment;
import za.co.immedia.alchemy.ui.settings.ProfileFragment_MembersInjector;
import za.co.immedia.alchemy.ui.settings.interfaces.ProfilePresenter;
import za.co.immedia.alchemy.utils.DialogHelper;
import za.co.immedia.alchemy.utils.ResourceHelper;
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;
import za.co.immedia.helperkit.helper.AnalyticsTracker;

/**
 * Implements ProfileComponent's two inject methods; instances are only created through builder(),
 * because the constructor is private.
 */
public final class DaggerProfileComponent implements ProfileComponent {
  /**
   * Source of every application-wide binding; the field is final and is set before initialize
   * runs, so the get methods can use it at any point after construction.
   */
  private final AlchemyModule alchemyModule;

  private final ProfileModule profileModule;

  /**
   * Set once in initialize and handed as a Provider, not as a value, to the Firebase network
   * manager, so that manager controls when the instance is fetched.
   */
  private Provider<FirebaseInstanceId> provideFirebaseInstanceIdProvider;

  private Provider<SmsRetrieverClient> provideSmsRetrieverClientProvider;

  /**
   * Fields are assigned before initialize is called, so the provider fields are in place before
   * either inject method can run.
   */
  private DaggerProfileComponent(ProfileModule profileModuleParam,
      AlchemyModule alchemyModuleParam, AlchemyComponent alchemyComponentParam) {
    this.alchemyModule = alchemyModuleParam;
    this.profileModule = profileModuleParam;
    initialize(profileModuleParam, alchemyModuleParam, alchemyComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The URL helper is requested again on every call, and this method runs several times per
   * injection: once for the fragment field, once through the tracker, and once through each token
   * gateway.
   */
  private TenantConfigurationHelper getTenantConfigurationHelper() {
    return AlchemyModule_ProvideTenantConfigurationHelperFactory.provideTenantConfigurationHelper(alchemyModule, AlchemyModule_ProvideUrlHelperFactory.provideUrlHelper(alchemyModule));
  }

  /**
   * Builds the Matomo Tracker from the application context and tenant configuration; it exists
   * only as an input to getAnalyticsTracker.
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
   * The token gateway needs the tenant configuration as well as the context, so each call also
   * builds a tenant configuration helper.
   */
  private TokenApi getTokenApi() {
    return AlchemyModule_ProvideAlchemyTokenGatewayFactory.provideAlchemyTokenGateway(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), getTenantConfigurationHelper());
  }

  private SettingsHelper getSettingsHelper() {
    return AlchemyModule_ProvideSettingsHelperFactory.provideSettingsHelper(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), AlchemyModule_ProvideGsonFactory.provideGson(alchemyModule));
  }

  /**
   * Takes a SettingsHelper, so each authorized gateway causes another settings helper, and another
   * Gson, to be requested.
   */
  private AlchemyAuthorizedGateway getAlchemyAuthorizedGateway() {
    return AlchemyModule_ProvideAlchemyAuthorizedGatewayFactory.provideAlchemyAuthorizedGateway(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), getSettingsHelper());
  }

  private AlchemyStaticGateway getAlchemyStaticGateway() {
    return AlchemyModule_ProvideAlchemyStaticGatewayFactory.provideAlchemyStaticGateway(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule));
  }

  /**
   * Combines four gateways and the context. Building one NetworkManager therefore calls the module
   * for the context five times, the tenant configuration once, and the settings helper once.
   */
  private NetworkManager getNetworkManager() {
    return AlchemyModule_ProvideNetworkManagerFactory.provideNetworkManager(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), getAlchemyGateway(), getTokenApi(), getAlchemyAuthorizedGateway(), getAlchemyStaticGateway());
  }

  /**
   * Passes the provider fields themselves. Calling this before initialize has run would hand over
   * null providers.
   */
  private FirebaseNetworkManager getFirebaseNetworkManager() {
    return AlchemyModule_ProvideFirebaseNetworkManagerFactory.provideFirebaseNetworkManager(alchemyModule, provideFirebaseInstanceIdProvider, provideSmsRetrieverClientProvider);
  }

  /**
   * Needs its own NetworkManager and SettingsHelper, together with the Firebase manager, so one
   * call rebuilds the whole gateway chain.
   */
  private UserAccountInteractor getUserAccountInteractor() {
    return AlchemyModule_ProvideUserAccountInteractorFactory.provideUserAccountInteractor(alchemyModule, getNetworkManager(), getSettingsHelper(), getFirebaseNetworkManager());
  }

  private DialogHelper getDialogHelper() {
    return AlchemyModule_ProvideDialogHelperFactory.provideDialogHelper(alchemyModule, AlchemyModule_ProvideGeneralHelperFactory.provideGeneralHelper(alchemyModule));
  }

  /**
   * The profile and device interactors each receive their own requested CompositeSubscription and
   * NetworkManager; no instance is passed between them here.
   */
  private ProfileInteractor getProfileInteractor() {
    return ProfileModule_ProvidesProfileInteractorFactory.providesProfileInteractor(profileModule, AlchemyModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(alchemyModule), getNetworkManager());
  }

  private DeviceInteractor getDeviceInteractor() {
    return ProfileModule_ProvidesDeviceInteractorFactory.providesDeviceInteractor(profileModule, AlchemyModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(alchemyModule), getNetworkManager());
  }

  /**
   * Combines the module's view with three interactors. One call therefore builds three
   * NetworkManagers: one for the profile interactor, one for the device interactor, and one inside
   * the user-account interactor.
   */
  private ProfilePresenter getProfilePresenter() {
    return ProfileModule_ProvidesProfilePresenterFactory.providesProfilePresenter(profileModule, ProfileModule_ProvidesViewFactory.providesView(profileModule), getProfileInteractor(), getDeviceInteractor(), getUserAccountInteractor());
  }

  /**
   * Only the Firebase instance ID and SMS retriever bindings become stored Providers. All other
   * bindings are resolved inline by the get methods.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ProfileModule profileModuleParam,
      final AlchemyModule alchemyModuleParam, final AlchemyComponent alchemyComponentParam) {
    this.provideFirebaseInstanceIdProvider = AlchemyModule_ProvideFirebaseInstanceIdFactory.create(alchemyModuleParam);
    this.provideSmsRetrieverClientProvider = AlchemyModule_ProvideSmsRetrieverClientFactory.create(alchemyModuleParam);
  }

  /**
   * Delegates to the private injector, which fills fields on the given fragment in place.
   */
  @Override
  public void inject(ProfileFragment profileFragment) {
    injectProfileFragment(profileFragment);
  }

  @Override
  public void inject(OnboardingUpdateProfileFragment onboardingUpdateProfileFragment) {
    injectOnboardingUpdateProfileFragment(onboardingUpdateProfileFragment);
  }

  private ProfileFragment injectProfileFragment(ProfileFragment instance) {
    BaseFragment_MembersInjector.injectAnalyticsTracker(instance, getAnalyticsTracker());
    BaseFragment_MembersInjector.injectMResourceHelper(instance, getResourceHelper());
    BaseFragment_MembersInjector.injectTenantConfigurationHelperEulaUrl(instance, getTenantConfigurationHelper());
    BaseFragment_MembersInjector.injectImageLoader(instance, AlchemyModule_ProvideImageLoaderFactory.provideImageLoader(alchemyModule));
    BaseFragment_MembersInjector.injectMUserAccountInteractor(instance, getUserAccountInteractor());
    BaseFragment_MembersInjector.injectGson(instance, AlchemyModule_ProvideGsonFactory.provideGson(alchemyModule));
    BaseFragment_MembersInjector.injectDialogHelper(instance, getDialogHelper());
    // The presenter is built at this point, so its view, interactors and network managers come
    // from the module calls made during this injection.
    ProfileFragment_MembersInjector.injectMProfilePresenter(instance, getProfilePresenter());
    ProfileFragment_MembersInjector.injectMProfileAdapter(instance, ProfileModule_ProvidesProfileAdapterFactory.providesProfileAdapter(profileModule));
    return instance;
  }

  /**
   * Fills the same fields in the same order as injectProfileFragment, so both screens receive the
   * same set of bindings. Any change to one method should be mirrored in the other.
   */
  private OnboardingUpdateProfileFragment injectOnboardingUpdateProfileFragment(
      OnboardingUpdateProfileFragment instance) {
    BaseFragment_MembersInjector.injectAnalyticsTracker(instance, getAnalyticsTracker());
    BaseFragment_MembersInjector.injectMResourceHelper(instance, getResourceHelper());
    BaseFragment_MembersInjector.injectTenantConfigurationHelperEulaUrl(instance, getTenantConfigurationHelper());
    BaseFragment_MembersInjector.injectImageLoader(instance, AlchemyModule_ProvideImageLoaderFactory.provideImageLoader(alchemyModule));
    BaseFragment_MembersInjector.injectMUserAccountInteractor(instance, getUserAccountInteractor());
    BaseFragment_MembersInjector.injectGson(instance, AlchemyModule_ProvideGsonFactory.provideGson(alchemyModule));
    BaseFragment_MembersInjector.injectDialogHelper(instance, getDialogHelper());
    OnboardingUpdateProfileFragment_MembersInjector.injectMProfilePresenter(instance, getProfilePresenter());
    OnboardingUpdateProfileFragment_MembersInjector.injectMProfileAdapter(instance, ProfileModule_ProvidesProfileAdapterFactory.providesProfileAdapter(profileModule));
    return instance;
  }

  /**
   * Collects the three required inputs. Each setter rejects null at once through checkNotNull, so
   * a bad argument fails at the call site rather than in build().
   */
  public static final class Builder {
    private ProfileModule profileModule;

    private AlchemyModule alchemyModule;

    private AlchemyComponent alchemyComponent;

    private Builder() {
    }

    /**
     * Returns the same Builder for chaining; calling the setter again replaces the earlier module.
     */
    public Builder profileModule(ProfileModule profileModuleParam) {
      this.profileModule = Preconditions.checkNotNull(profileModuleParam);
      return this;
    }

    public Builder alchemyModule(AlchemyModule alchemyModuleParam) {
      this.alchemyModule = Preconditions.checkNotNull(alchemyModuleParam);
      return this;
    }

    public Builder alchemyComponent(AlchemyComponent alchemyComponentParam) {
      this.alchemyComponent = Preconditions.checkNotNull(alchemyComponentParam);
      return this;
    }

    /**
     * All three inputs must have been set. Any missing one makes checkBuilderRequirement throw
     * IllegalStateException naming that class, and no component is created.
     */
    public ProfileComponent build() {
      Preconditions.checkBuilderRequirement(profileModule, ProfileModule.class);
      Preconditions.checkBuilderRequirement(alchemyModule, AlchemyModule.class);
      Preconditions.checkBuilderRequirement(alchemyComponent, AlchemyComponent.class);
      return new DaggerProfileComponent(profileModule, alchemyModule, alchemyComponent);
    }
  }
}
