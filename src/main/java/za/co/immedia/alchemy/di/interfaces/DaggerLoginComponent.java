/*
 * Builds the object graph for the login screens. It holds three module instances and, for each
 * inject call, fills a login activity or one of five login-related fragments with helpers,
 * gateways, interactors and a login presenter. Every dependency is produced on demand by a private
 * getter that calls the matching module provide method. Getters call each other, so a presenter
 * request walks down through interactors, network managers, gateways and settings. No built value
 * is stored; the only state is two providers, created once in the constructor and handed to the
 * Firebase network manager. Instances come only from builder(), whose build() requires the Alchemy
 * module, the Globallabs module and the parent component, and falls back to a new LoginModule.
 */
package za.co.immedia.alchemy.di.interfaces;

import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.firebase.iid.FirebaseInstanceId;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.matomo.sdk.Tracker;

import za.co.immedia.alchemy.cosmos.ui.CosmosForgetPasswordFragment;
import za.co.immedia.alchemy.cosmos.ui.CosmosForgetPasswordFragment_MembersInjector;
import za.co.immedia.alchemy.cosmos.ui.CosmosLoginFragment;
import za.co.immedia.alchemy.cosmos.ui.CosmosLoginFragment_MembersInjector;
import za.co.immedia.alchemy.cosmos.ui.CosmosRegisterFragment;
import za.co.immedia.alchemy.cosmos.ui.CosmosRegisterFragment_MembersInjector;
import za.co.immedia.alchemy.cosmos.ui.CosmosSingleSignInFragment;
import za.co.immedia.alchemy.cosmos.ui.CosmosSingleSignInFragment_MembersInjector;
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
import za.co.immedia.alchemy.di.AlchemyModule_ProvideImageLoaderFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideNetworkManagerFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideResourceHelperFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideSettingsHelperFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideSmsRetrieverClientFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideTenantConfigurationHelperFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideUrlHelperFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideUserAccountInteractorFactory;
import za.co.immedia.alchemy.di.LoginModule;
import za.co.immedia.alchemy.di.LoginModule_ProvidesDeviceInteractorFactory;
import za.co.immedia.alchemy.di.LoginModule_ProvidesLoginInteractorFactory;
import za.co.immedia.alchemy.di.LoginModule_ProvidesLoginPresenterFactory;
import za.co.immedia.alchemy.di.LoginModule_ProvidesLoginViewFactory;
import za.co.immedia.alchemy.interactors.interfaces.DeviceInteractor;
import za.co.immedia.alchemy.interactors.interfaces.LoginInteractor;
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
import za.co.immedia.alchemy.ui.base.BaseFragment_MembersInjector;
import za.co.immedia.alchemy.ui.login.LoginActivity;
import za.co.immedia.alchemy.ui.login.LoginActivity_MembersInjector;
import za.co.immedia.alchemy.ui.login.LoginFragment;
import za.co.immedia.alchemy.ui.login.LoginFragment_MembersInjector;
import za.co.immedia.alchemy.ui.login.interfaces.LoginPresenter;
import za.co.immedia.alchemy.utils.DialogHelper;
import za.co.immedia.alchemy.utils.ResourceHelper;
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;
import za.co.immedia.helperkit.helper.AnalyticsTracker;

/**
 * Implements LoginComponent. Each public inject method forwards to a private inject method that
 * sets fields through the members injectors, with base-class fields set before subclass fields.
 */
@SuppressWarnings("ALL")
public final class DaggerLoginComponent implements LoginComponent {
	/**
	 * Used by nearly every getter; it is the sole source of the application context, Gson,
	 * settings, and the Alchemy gateways and helpers.
	 */
	private final AlchemyModule alchemyModule;

	/**
	 * Supplies the login view, presenter, and the login and device interactors; build()
	 * substitutes a default instance when the caller set none.
	 */
	private final LoginModule loginModule;

	/**
	 * Only source of the Globallabs gateways and network manager, though those still take their
	 * context from alchemyModule.
	 */
	private final AlchemyGloballabsModule alchemyGloballabsModule;

	/**
	 * Set once in initialize and passed on as a provider rather than a value, so the Firebase
	 * network manager decides when, and how often, to fetch the instance.
	 */
	private Provider<FirebaseInstanceId> provideFirebaseInstanceIdProvider;

	/**
	 * Same pattern as the Firebase instance provider: it is created once and lent to every
	 * Firebase network manager this component builds.
	 */
	private Provider<SmsRetrieverClient> provideSmsRetrieverClientProvider;

	/**
	 * Private, so instances come only from Builder.build(), which has already checked that the
	 * required modules and the parent component are present.
	 */
	private DaggerLoginComponent(LoginModule loginModuleParam,
			AlchemyModule alchemyModuleParam,
			AlchemyGloballabsModule alchemyGloballabsModuleParam,
			AlchemyComponent alchemyComponentParam) {
		this.alchemyModule = alchemyModuleParam;
		this.loginModule = loginModuleParam;
		this.alchemyGloballabsModule = alchemyGloballabsModuleParam;
		// Providers must exist before any inject call, because getFirebaseNetworkManager reads
		// these fields and would otherwise pass null.
		initialize(loginModuleParam, alchemyModuleParam, alchemyGloballabsModuleParam, alchemyComponentParam);

	}

	/**
	 * Starts a fresh builder with nothing set; Builder.build decides which values are required.
	 */
	public static Builder builder() {
		return new Builder();
	}

	/**
	 * Builds a new URL helper on every call and feeds it to the tenant configuration provider; no
	 * result is cached in this class.
	 */
	private TenantConfigurationHelper getTenantConfigurationHelper() {
		return AlchemyModule_ProvideTenantConfigurationHelperFactory.provideTenantConfigurationHelper(alchemyModule, AlchemyModule_ProvideUrlHelperFactory.provideUrlHelper(alchemyModule));
	}

	/**
	 * Calls the module's Matomo tracker method directly with the application context and a freshly
	 * built tenant configuration helper.
	 */
	private Tracker getTracker() {
		return alchemyModule.provideMatomoTracker(AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), getTenantConfigurationHelper());
	}

	/**
	 * Wraps the tracker from getTracker, so each call also runs the tenant configuration chain
	 * again.
	 */
	private AnalyticsTracker getAnalyticsTracker() {
		return AlchemyModule_ProvideAnalyticsTrackerFactory.provideAnalyticsTracker(alchemyModule, getTracker(), AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule));
	}

	private ResourceHelper getResourceHelper() {
		return AlchemyModule_ProvideResourceHelperFactory.provideResourceHelper(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule));
	}

	/**
	 * Plain Alchemy gateway, which needs only the application context.
	 */
	private AlchemyGateway getAlchemyGateway() {
		return AlchemyModule_ProvideAlchemyGatewayFactory.provideAlchemyGateway(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule));
	}

	/**
	 * Unlike the plain gateway, the token gateway also depends on tenant configuration, so each
	 * call builds a URL helper as well.
	 */
	private TokenApi getTokenApi() {
		return AlchemyModule_ProvideAlchemyTokenGatewayFactory.provideAlchemyTokenGateway(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), getTenantConfigurationHelper());
	}

	/**
	 * Built from the context and a Gson instance. Many getters reach this, so a single injection
	 * asks the module for settings many times.
	 */
	private SettingsHelper getSettingsHelper() {
		return AlchemyModule_ProvideSettingsHelperFactory.provideSettingsHelper(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), AlchemyModule_ProvideGsonFactory.provideGson(alchemyModule));
	}

	/**
	 * Depends on settings, so every network manager build also triggers a settings helper build.
	 */
	private AlchemyAuthorizedGateway getAlchemyAuthorizedGateway() {
		return AlchemyModule_ProvideAlchemyAuthorizedGatewayFactory.provideAlchemyAuthorizedGateway(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), getSettingsHelper());
	}

	private AlchemyStaticGateway getAlchemyStaticGateway() {
		return AlchemyModule_ProvideAlchemyStaticGatewayFactory.provideAlchemyStaticGateway(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule));
	}

	/**
	 * Assembles four gateways into one network manager. For example, getLoginPresenter reaches
	 * this through the login, user account and device interactors, so it runs three times per
	 * presenter. It runs four times when injecting LoginFragment, which also requests a user
	 * account interactor directly.
	 */
	private NetworkManager getNetworkManager() {
		return AlchemyModule_ProvideNetworkManagerFactory.provideNetworkManager(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), getAlchemyGateway(), getTokenApi(), getAlchemyAuthorizedGateway(), getAlchemyStaticGateway());
	}

	/**
	 * Receives the two stored providers, not their values; before initialize has run, both
	 * arguments would be null.
	 */
	private FirebaseNetworkManager getFirebaseNetworkManager() {
		return AlchemyModule_ProvideFirebaseNetworkManagerFactory.provideFirebaseNetworkManager(alchemyModule, provideFirebaseInstanceIdProvider, provideSmsRetrieverClientProvider);
	}

	/**
	 * Combines the network manager, settings and Firebase manager. It is requested both by the
	 * base fragment injection and inside getLoginPresenter, and each request builds the whole
	 * chain again.
	 */
	private UserAccountInteractor getUserAccountInteractor() {
		return AlchemyModule_ProvideUserAccountInteractorFactory.provideUserAccountInteractor(alchemyModule, getNetworkManager(), getSettingsHelper(), getFirebaseNetworkManager());
	}

	/**
	 * Wraps a general helper that is requested from the module on each call.
	 */
	private DialogHelper getDialogHelper() {
		return AlchemyModule_ProvideDialogHelperFactory.provideDialogHelper(alchemyModule, AlchemyModule_ProvideGeneralHelperFactory.provideGeneralHelper(alchemyModule));
	}

	/**
	 * Built by the Globallabs module, but its context comes from alchemyModule.
	 */
	private GlobalLabsGateway getGlobalLabsGateway() {
		return AlchemyGloballabsModule_ProvidesGlobalLabsGatewayFactory.providesGlobalLabsGateway(alchemyGloballabsModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule));
	}

	/**
	 * Depends on settings in the same way as the Alchemy authorized gateway, so it adds another
	 * settings build to each Globallabs network manager.
	 */
	private GlobalLabsAuthorizedGateway getGlobalLabsAuthorizedGateway() {
		return AlchemyGloballabsModule_ProvideAlchemyAuthorizedGatewayFactory.provideAlchemyAuthorizedGateway(alchemyGloballabsModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), getSettingsHelper());
	}

	/**
	 * Combines the two Globallabs gateways; only getLoginInteractor uses it.
	 */
	private GlobalLabsNetworkManager getGlobalLabsNetworkManager() {
		return AlchemyGloballabsModule_ProvidesGlobalLabsNetworkManagerFactory.providesGlobalLabsNetworkManager(alchemyGloballabsModule, getGlobalLabsGateway(), getGlobalLabsAuthorizedGateway());
	}

	/**
	 * The only consumer that mixes both backends. It takes the Alchemy network manager, the
	 * Globallabs network manager, the Firebase manager, a composite subscription and settings.
	 */
	private LoginInteractor getLoginInteractor() {
		return LoginModule_ProvidesLoginInteractorFactory.providesLoginInteractor(loginModule, getNetworkManager(), getGlobalLabsNetworkManager(), AlchemyModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(alchemyModule), getFirebaseNetworkManager(), getSettingsHelper());
	}

	/**
	 * Shares no instance with the login interactor; it requests its own composite subscription and
	 * network manager.
	 */
	private DeviceInteractor getDeviceInteractor() {
		return LoginModule_ProvidesDeviceInteractorFactory.providesDeviceInteractor(loginModule, AlchemyModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(alchemyModule), getNetworkManager());
	}

	/**
	 * Top of the chain. One call pulls in the view from loginModule and every interactor above,
	 * making it the most costly getter here.
	 */
	private LoginPresenter getLoginPresenter() {
		return LoginModule_ProvidesLoginPresenterFactory.providesLoginPresenter(loginModule, LoginModule_ProvidesLoginViewFactory.providesLoginView(loginModule), getLoginInteractor(), getUserAccountInteractor(), getAnalyticsTracker(), AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), getDeviceInteractor());
	}

	/**
	 * Runs once from the constructor and creates the two providers from the Alchemy module
	 * argument.
	 */
	@SuppressWarnings("unchecked")
	private void initialize(final LoginModule loginModuleParam,
			final AlchemyModule alchemyModuleParam,
			final AlchemyGloballabsModule alchemyGloballabsModuleParam,
			final AlchemyComponent alchemyComponentParam) {
		this.provideFirebaseInstanceIdProvider = AlchemyModule_ProvideFirebaseInstanceIdFactory.create(alchemyModuleParam);
		this.provideSmsRetrieverClientProvider = AlchemyModule_ProvideSmsRetrieverClientFactory.create(alchemyModuleParam);
	}

	/**
	 * Overload resolution picks by the argument's static type. A subclass passed as one of these
	 * types receives only that type's fields.
	 */
	@Override
	public void inject(LoginFragment fragmentArg) {
		injectLoginFragment(fragmentArg);
	}

	@Override
	public void inject(CosmosLoginFragment cosmosLoginFragment) {
		injectCosmosLoginFragment(cosmosLoginFragment);
	}

	@Override
	public void inject(CosmosRegisterFragment cosmosRegisterFragment) {
		injectCosmosRegisterFragment(cosmosRegisterFragment);
	}

	@Override
	public void inject(LoginActivity loginActivity) {
		injectLoginActivity(loginActivity);
	}

	@Override
	public void inject(CosmosForgetPasswordFragment cosmosForgetPasswordFragment) {
		injectCosmosForgetPasswordFragment(cosmosForgetPasswordFragment);
	}

	@Override
	public void inject(CosmosSingleSignInFragment cosmosSingleSignInFragment) {
		injectCosmosSingleSignInFragment(cosmosSingleSignInFragment);
	}

	/**
	 * Base fragment fields are set first, then the fragment's own presenter, settings and tenant
	 * configuration. Each value comes from a fresh getter call, so the two tenant configuration
	 * helpers injected here come from separate provide calls.
	 */
	private LoginFragment injectLoginFragment(LoginFragment instance) {
		BaseFragment_MembersInjector.injectAnalyticsTracker(instance, getAnalyticsTracker());
		BaseFragment_MembersInjector.injectMResourceHelper(instance, getResourceHelper());
		BaseFragment_MembersInjector.injectTenantConfigurationHelperEulaUrl(instance, getTenantConfigurationHelper());
		BaseFragment_MembersInjector.injectImageLoader(instance, AlchemyModule_ProvideImageLoaderFactory.provideImageLoader(alchemyModule));
		BaseFragment_MembersInjector.injectMUserAccountInteractor(instance, getUserAccountInteractor());
		BaseFragment_MembersInjector.injectGson(instance, AlchemyModule_ProvideGsonFactory.provideGson(alchemyModule));
		BaseFragment_MembersInjector.injectDialogHelper(instance, getDialogHelper());
		LoginFragment_MembersInjector.injectMLoginPresenter(instance, getLoginPresenter());
		LoginFragment_MembersInjector.injectMSettingsHelper(instance, getSettingsHelper());
		LoginFragment_MembersInjector.injectMTenantConfigurationHelper(instance, getTenantConfigurationHelper());
		return instance;
	}

	/**
	 * Same base fields as LoginFragment, then settings, tenant configuration and the presenter, in
	 * that order.
	 */
	private CosmosLoginFragment injectCosmosLoginFragment(CosmosLoginFragment instance) {
		BaseFragment_MembersInjector.injectAnalyticsTracker(instance, getAnalyticsTracker());
		BaseFragment_MembersInjector.injectMResourceHelper(instance, getResourceHelper());
		BaseFragment_MembersInjector.injectTenantConfigurationHelperEulaUrl(instance, getTenantConfigurationHelper());
		BaseFragment_MembersInjector.injectImageLoader(instance, AlchemyModule_ProvideImageLoaderFactory.provideImageLoader(alchemyModule));
		BaseFragment_MembersInjector.injectMUserAccountInteractor(instance, getUserAccountInteractor());
		BaseFragment_MembersInjector.injectGson(instance, AlchemyModule_ProvideGsonFactory.provideGson(alchemyModule));
		BaseFragment_MembersInjector.injectDialogHelper(instance, getDialogHelper());
		CosmosLoginFragment_MembersInjector.injectMSettingsHelper(instance, getSettingsHelper());
		CosmosLoginFragment_MembersInjector.injectMTenantConfigurationHelper(instance, getTenantConfigurationHelper());
		CosmosLoginFragment_MembersInjector.injectMLoginPresenter(instance, getLoginPresenter());
		return instance;
	}

	/**
	 * Gets the base fields plus settings and the presenter; at its own level it receives no tenant
	 * configuration helper.
	 */
	private CosmosRegisterFragment injectCosmosRegisterFragment(CosmosRegisterFragment instance) {
		BaseFragment_MembersInjector.injectAnalyticsTracker(instance, getAnalyticsTracker());
		BaseFragment_MembersInjector.injectMResourceHelper(instance, getResourceHelper());
		BaseFragment_MembersInjector.injectTenantConfigurationHelperEulaUrl(instance, getTenantConfigurationHelper());
		BaseFragment_MembersInjector.injectImageLoader(instance, AlchemyModule_ProvideImageLoaderFactory.provideImageLoader(alchemyModule));
		BaseFragment_MembersInjector.injectMUserAccountInteractor(instance, getUserAccountInteractor());
		BaseFragment_MembersInjector.injectGson(instance, AlchemyModule_ProvideGsonFactory.provideGson(alchemyModule));
		BaseFragment_MembersInjector.injectDialogHelper(instance, getDialogHelper());
		CosmosRegisterFragment_MembersInjector.injectMSettingsHelper(instance, getSettingsHelper());
		CosmosRegisterFragment_MembersInjector.injectMLoginPresenter(instance, getLoginPresenter());
		return instance;
	}

	/**
	 * The activity path uses the BaseActivity injector, which takes a general helper but no image
	 * loader or user account interactor. Its only login-specific field is the settings helper.
	 */
	private LoginActivity injectLoginActivity(LoginActivity instance) {
		BaseActivity_MembersInjector.injectAnalyticsTracker(instance, getAnalyticsTracker());
		BaseActivity_MembersInjector.injectMTenantConfigurationHelper(instance, getTenantConfigurationHelper());
		BaseActivity_MembersInjector.injectMGson(instance, AlchemyModule_ProvideGsonFactory.provideGson(alchemyModule));
		BaseActivity_MembersInjector.injectDialogHelper(instance, getDialogHelper());
		BaseActivity_MembersInjector.injectResourceHelper(instance, getResourceHelper());
		BaseActivity_MembersInjector.injectGeneralHelper(instance, AlchemyModule_ProvideGeneralHelperFactory.provideGeneralHelper(alchemyModule));
		LoginActivity_MembersInjector.injectMSettingsHelper(instance, getSettingsHelper());
		return instance;
	}

	/**
	 * Receives the base fields and a settings helper only. No presenter is built, so this is the
	 * lightest fragment injection here.
	 */
	private CosmosForgetPasswordFragment injectCosmosForgetPasswordFragment(CosmosForgetPasswordFragment instance) {
		BaseFragment_MembersInjector.injectAnalyticsTracker(instance, getAnalyticsTracker());
		BaseFragment_MembersInjector.injectMResourceHelper(instance, getResourceHelper());
		BaseFragment_MembersInjector.injectTenantConfigurationHelperEulaUrl(instance, getTenantConfigurationHelper());
		BaseFragment_MembersInjector.injectImageLoader(instance, AlchemyModule_ProvideImageLoaderFactory.provideImageLoader(alchemyModule));
		BaseFragment_MembersInjector.injectMUserAccountInteractor(instance, getUserAccountInteractor());
		BaseFragment_MembersInjector.injectGson(instance, AlchemyModule_ProvideGsonFactory.provideGson(alchemyModule));
		BaseFragment_MembersInjector.injectDialogHelper(instance, getDialogHelper());
		CosmosForgetPasswordFragment_MembersInjector.injectMSettingsHelper(instance, getSettingsHelper());
		return instance;
	}

	/**
	 * Same fields and order as CosmosLoginFragment.
	 */
	private CosmosSingleSignInFragment injectCosmosSingleSignInFragment(CosmosSingleSignInFragment instance) {
		BaseFragment_MembersInjector.injectAnalyticsTracker(instance, getAnalyticsTracker());
		BaseFragment_MembersInjector.injectMResourceHelper(instance, getResourceHelper());
		BaseFragment_MembersInjector.injectTenantConfigurationHelperEulaUrl(instance, getTenantConfigurationHelper());
		BaseFragment_MembersInjector.injectImageLoader(instance, AlchemyModule_ProvideImageLoaderFactory.provideImageLoader(alchemyModule));
		BaseFragment_MembersInjector.injectMUserAccountInteractor(instance, getUserAccountInteractor());
		BaseFragment_MembersInjector.injectGson(instance, AlchemyModule_ProvideGsonFactory.provideGson(alchemyModule));
		BaseFragment_MembersInjector.injectDialogHelper(instance, getDialogHelper());
		CosmosSingleSignInFragment_MembersInjector.injectMSettingsHelper(instance, getSettingsHelper());
		CosmosSingleSignInFragment_MembersInjector.injectMTenantConfigurationHelper(instance, getTenantConfigurationHelper());
		CosmosSingleSignInFragment_MembersInjector.injectMLoginPresenter(instance, getLoginPresenter());
		return instance;
	}

	/**
	 * Collects the modules and the parent component before build(). Calling a setter twice keeps
	 * the last value.
	 */
	public static final class Builder {
		private LoginModule loginModule;

		private AlchemyModule alchemyModule;

		private AlchemyGloballabsModule alchemyGloballabsModule;

		private AlchemyComponent alchemyComponent;

		private Builder() {
		}

		/**
		 * Rejects null at once through checkNotNull. Unlike the other three values, leaving this
		 * unset is allowed.
		 */
		public Builder loginModule(LoginModule loginModuleParam) {
			this.loginModule = Preconditions.checkNotNull(loginModuleParam);
			return this;
		}

		/**
		 * Required. Passing null throws here rather than later at build time.
		 */
		public Builder alchemyModule(AlchemyModule alchemyModuleParam) {
			this.alchemyModule = Preconditions.checkNotNull(alchemyModuleParam);
			return this;
		}

		/**
		 * Required as well; build() fails if this setter was never called.
		 */
		public Builder alchemyGloballabsModule(AlchemyGloballabsModule alchemyGloballabsModuleParam) {
			this.alchemyGloballabsModule = Preconditions.checkNotNull(alchemyGloballabsModuleParam);
			return this;
		}

		/**
		 * Required by build(), which hands it to the component constructor.
		 */
		public Builder alchemyComponent(AlchemyComponent alchemyComponentParam) {
			this.alchemyComponent = Preconditions.checkNotNull(alchemyComponentParam);
			return this;
		}

		/**
		 * Each call creates a new component that shares the same module instances. A missing
		 * required value makes checkBuilderRequirement throw before any construction happens.
		 */
		public LoginComponent build() {
			// The default LoginModule is stored in the builder, so later build calls on the same
			// builder reuse it.
			if (loginModule == null) {
				this.loginModule = new LoginModule();
			}
			Preconditions.checkBuilderRequirement(alchemyModule, AlchemyModule.class);
			Preconditions.checkBuilderRequirement(alchemyGloballabsModule, AlchemyGloballabsModule.class);
			Preconditions.checkBuilderRequirement(alchemyComponent, AlchemyComponent.class);
			return new DaggerLoginComponent(loginModule, alchemyModule, alchemyGloballabsModule, alchemyComponent);
		}
	}
}
