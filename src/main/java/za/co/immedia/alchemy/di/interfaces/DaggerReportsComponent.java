/*
 * Builds the object graph for the three report screens on demand. The Builder collects the
 * GlobalLabs module, the core module and the parent component, and build() refuses to go on until
 * all three are set. The constructor keeps the two modules and wraps the Firebase instance-id and
 * SMS retriever bindings in providers. Each inject method first fills the screen's base-class
 * fields and then its own fields, using private get methods that rebuild their whole dependency
 * chain on every call. Presenters receive a Provider of GlobalLabsInteractor instead of an
 * instance, so the interactor chain is built again each time that provider is asked.
 */
package za.co.immedia.alchemy.di.interfaces;

import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.firebase.iid.FirebaseInstanceId;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import za.co.immedia.alchemy.adapters.PatientHistoryAdapter;
import za.co.immedia.alchemy.di.AlchemyGloballabsModule;
import za.co.immedia.alchemy.di.AlchemyGloballabsModule_ProvideAlchemyAuthorizedGatewayFactory;
import za.co.immedia.alchemy.di.AlchemyGloballabsModule_ProvideReportsAdapterFactory;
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
import za.co.immedia.alchemy.interactors.interfaces.GlobalLabsInteractor;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.network.GlobalLabsNetworkManager;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.ui.base.BaseActivity_MembersInjector;
import za.co.immedia.alchemy.ui.base.BaseFragment_MembersInjector;
import za.co.immedia.alchemy.ui.reports.PatientReportHistoryActivity;
import za.co.immedia.alchemy.ui.reports.PatientReportHistoryActivity_MembersInjector;
import za.co.immedia.alchemy.ui.reports.ReportDetailActivity;
import za.co.immedia.alchemy.ui.reports.ReportDetailActivity_MembersInjector;
import za.co.immedia.alchemy.ui.reports.ReportListingFragment;
import za.co.immedia.alchemy.ui.reports.ReportListingFragment_MembersInjector;
import za.co.immedia.alchemy.utils.DialogHelper;
import za.co.immedia.alchemy.utils.ResourceHelper;
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;
import za.co.immedia.helperkit.helper.AnalyticsTracker;

/**
 * Implementation of ReportsComponent, created only through builder(). Like the other screen
 * components it caches nothing: every get method asks the modules again. The GlobalLabs module's
 * presenter and adapter bindings are called on the module itself.
 */
public final class DaggerReportsComponent implements ReportsComponent {
  /**
   * Holds the core module for the component's lifetime; almost every binding below is obtained by
   * calling into it, directly or through its static factory helpers.
   */
  private final AlchemyModule alchemyModule;

  /**
   * Holds the GlobalLabs module, which supplies the report gateways, network manager, interactor,
   * adapters and presenters.
   */
  private final AlchemyGloballabsModule alchemyGloballabsModule;

  /**
   * Created once in the constructor and reused by every getUserAccountInteractor call. The
   * Firebase network manager is handed this provider itself, not a resolved instance.
   */
  private Provider<FirebaseInstanceId> provideFirebaseInstanceIdProvider;

  /**
   * Built the same way as the Firebase provider above and passed to the Firebase network manager
   * alongside it.
   */
  private Provider<SmsRetrieverClient> provideSmsRetrieverClientProvider;

  /**
   * Private, so instances come only from Builder.build(), which has already rejected a null for
   * each argument.
   */
  private DaggerReportsComponent(AlchemyGloballabsModule alchemyGloballabsModuleParam,
      AlchemyModule alchemyModuleParam, AlchemyComponent alchemyComponentParam) {
    this.alchemyModule = alchemyModuleParam;
    this.alchemyGloballabsModule = alchemyGloballabsModuleParam;
    this.provideFirebaseInstanceIdProvider = AlchemyModule_ProvideFirebaseInstanceIdFactory.create(alchemyModuleParam);
    this.provideSmsRetrieverClientProvider = AlchemyModule_ProvideSmsRetrieverClientFactory.create(alchemyModuleParam);
  }

  /**
   * Entry point for creating the component: set all three dependencies on the returned builder,
   * then call build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a URL helper from the core module and passes it into the tenant helper. Many other
   * getters call this, so one injection asks the module several times. For example, injecting
   * ReportListingFragment reaches it five times: the base tracker, the base tenant field, the
   * token gateway inside the user account interactor, the adapter's tracker, and the presenter's
   * user account interactor.
   */
  private TenantConfigurationHelper getTenantConfigurationHelper() {
    return AlchemyModule_ProvideTenantConfigurationHelperFactory.provideTenantConfigurationHelper(alchemyModule, AlchemyModule_ProvideUrlHelperFactory.provideUrlHelper(alchemyModule));
  }

  /**
   * Resolves the application context twice. The first copy and the tenant helper build the Matomo
   * tracker, which is called directly on the module. The analytics tracker then wraps that tracker
   * together with the second copy of the context.
   */
  private AnalyticsTracker getAnalyticsTracker() {
    return AlchemyModule_ProvideAnalyticsTrackerFactory.provideAnalyticsTracker(alchemyModule, alchemyModule.provideMatomoTracker(AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), getTenantConfigurationHelper()), AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule));
  }

  private ResourceHelper getResourceHelper() {
    return AlchemyModule_ProvideResourceHelperFactory.provideResourceHelper(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule));
  }

  /**
   * The dialog helper depends on a general helper that is requested from the module for this call
   * alone.
   */
  private DialogHelper getDialogHelper() {
    return AlchemyModule_ProvideDialogHelperFactory.provideDialogHelper(alchemyModule, AlchemyModule_ProvideGeneralHelperFactory.provideGeneralHelper(alchemyModule));
  }

  /**
   * Settings need the application context and a Gson instance, each requested anew here. The
   * settings helper in turn feeds the authorized gateways of both network managers.
   */
  private SettingsHelper getSettingsHelper() {
    return AlchemyModule_ProvideSettingsHelperFactory.provideSettingsHelper(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), AlchemyModule_ProvideGsonFactory.provideGson(alchemyModule));
  }

  /**
   * Combines four gateways into the core network manager. The plain and static gateways need only
   * the context, the token gateway also needs the tenant helper, and the authorized gateway needs
   * the settings helper. One call asks the module for the application context six times, counting
   * the one inside getSettingsHelper.
   */
  private NetworkManager getNetworkManager() {
    return AlchemyModule_ProvideNetworkManagerFactory.provideNetworkManager(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), AlchemyModule_ProvideAlchemyGatewayFactory.provideAlchemyGateway(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule)), AlchemyModule_ProvideAlchemyTokenGatewayFactory.provideAlchemyTokenGateway(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), getTenantConfigurationHelper()), AlchemyModule_ProvideAlchemyAuthorizedGatewayFactory.provideAlchemyAuthorizedGateway(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), getSettingsHelper()), AlchemyModule_ProvideAlchemyStaticGatewayFactory.provideAlchemyStaticGateway(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule)));
  }

  /**
   * Gives the user account interactor the core network manager, a settings helper, and a Firebase
   * network manager built from the two provider fields. The two provider fields are the only state
   * shared between calls.
   */
  private UserAccountInteractor getUserAccountInteractor() {
    return AlchemyModule_ProvideUserAccountInteractorFactory.provideUserAccountInteractor(alchemyModule, getNetworkManager(), getSettingsHelper(), AlchemyModule_ProvideFirebaseNetworkManagerFactory.provideFirebaseNetworkManager(alchemyModule, provideFirebaseInstanceIdProvider, provideSmsRetrieverClientProvider));
  }

  /**
   * The GlobalLabs network manager pairs the GlobalLabs gateway with the GlobalLabs module's own
   * authorized gateway. It does not use AlchemyModule's authorized gateway, though both gateways
   * take their context from AlchemyModule.
   */
  private GlobalLabsNetworkManager getGlobalLabsNetworkManager() {
    return AlchemyGloballabsModule_ProvidesGlobalLabsNetworkManagerFactory.providesGlobalLabsNetworkManager(alchemyGloballabsModule, AlchemyGloballabsModule_ProvidesGlobalLabsGatewayFactory.providesGlobalLabsGateway(alchemyGloballabsModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule)), AlchemyGloballabsModule_ProvideAlchemyAuthorizedGatewayFactory.provideAlchemyAuthorizedGateway(alchemyGloballabsModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), getSettingsHelper()));
  }

  /**
   * The lambda asks the core module for a composite subscription every time it is invoked, rather
   * than fixing one subscription when the interactor is built.
   */
  private GlobalLabsInteractor getGlobalLabsInteractor() {
    return alchemyGloballabsModule.providesGlobalLabsInteractor(getGlobalLabsNetworkManager(), () -> AlchemyModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(alchemyModule));
  }

  /**
   * Turns getGlobalLabsInteractor into a Provider. Nothing is built until get() is called, and
   * each get() repeats the full network-manager-to-interactor chain.
   */
  private Provider<GlobalLabsInteractor> getGlobalLabsInteractorProvider() {
    return this::getGlobalLabsInteractor;
  }

  @Override
  public void inject(ReportListingFragment reportListingFragment) {
    injectReportListingFragment(reportListingFragment);
  }

  @Override
  public void inject(PatientReportHistoryActivity patientReportHistoryActivity) {
    injectPatientReportHistoryActivity(patientReportHistoryActivity);
  }

  @Override
  public void inject(ReportDetailActivity reportDetailActivity) {
    injectReportDetailActivity(reportDetailActivity);
  }

  /**
   * Sets the BaseFragment fields first, then the fragment's own reports adapter and presenter. The
   * adapter gets its own analytics tracker from a separate getAnalyticsTracker call. The presenter
   * implementation is built from the interactor provider and a fresh user account interactor, then
   * passed through provideReportsPresenter to get the injected type.
   */
  private ReportListingFragment injectReportListingFragment(ReportListingFragment instance) {
    BaseFragment_MembersInjector.injectAnalyticsTracker(instance, getAnalyticsTracker());
    BaseFragment_MembersInjector.injectMResourceHelper(instance, getResourceHelper());
    BaseFragment_MembersInjector.injectTenantConfigurationHelperEulaUrl(instance, getTenantConfigurationHelper());
    BaseFragment_MembersInjector.injectImageLoader(instance, AlchemyModule_ProvideImageLoaderFactory.provideImageLoader(alchemyModule));
    BaseFragment_MembersInjector.injectMUserAccountInteractor(instance, getUserAccountInteractor());
    BaseFragment_MembersInjector.injectGson(instance, AlchemyModule_ProvideGsonFactory.provideGson(alchemyModule));
    BaseFragment_MembersInjector.injectDialogHelper(instance, getDialogHelper());
    ReportListingFragment_MembersInjector.injectMReportsAdapter(instance, AlchemyGloballabsModule_ProvideReportsAdapterFactory.provideReportsAdapter(alchemyGloballabsModule, getAnalyticsTracker()));
    ReportListingFragment_MembersInjector.injectMReportsPresenter(instance, alchemyGloballabsModule.provideReportsPresenter(alchemyGloballabsModule.provideReportsPresenterImpl(getGlobalLabsInteractorProvider(), getUserAccountInteractor())));
    return instance;
  }

  /**
   * Runs the shared BaseActivity injection first, then sets the activity's own tracker field from
   * a second getAnalyticsTracker call. It also sets the patient history adapter, which the module
   * supplies without arguments, and the history presenter.
   */
  private PatientReportHistoryActivity injectPatientReportHistoryActivity(
      PatientReportHistoryActivity instance) {
    injectBaseActivityFields(instance);
    PatientReportHistoryActivity_MembersInjector.injectMAnalyticsTracker(instance, getAnalyticsTracker());
    PatientReportHistoryActivity_MembersInjector.injectMPatientHistoryAdapter(instance, alchemyGloballabsModule.providesPatientHistoryAdapter());
    PatientReportHistoryActivity_MembersInjector.injectMReportsHistoryPresenter(instance, alchemyGloballabsModule.provideReportHistoryPresenter(alchemyGloballabsModule.provideReportsHistoryPresenterImpl(getGlobalLabsInteractorProvider(), getUserAccountInteractor())));
    return instance;
  }

  /**
   * Same base injection as the history activity. Here the detail presenter is set before the
   * activity's own tracker field.
   */
  private ReportDetailActivity injectReportDetailActivity(ReportDetailActivity instance) {
    injectBaseActivityFields(instance);
    ReportDetailActivity_MembersInjector.injectMReportDetailPresenter(instance, alchemyGloballabsModule.provideReportDetailPresenter(alchemyGloballabsModule.provideReportDetailPresenterImpl(getGlobalLabsInteractorProvider(), getUserAccountInteractor())));
    ReportDetailActivity_MembersInjector.injectMAnalyticsTracker(instance, getAnalyticsTracker());
    return instance;
  }

  /**
   * Shared by both report activities. The parameter is typed as BaseActivity, so only the
   * base-class fields are set here, and each caller must inject its own subclass fields
   * afterwards.
   */
  private void injectBaseActivityFields(za.co.immedia.alchemy.ui.base.BaseActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsTracker(instance, getAnalyticsTracker());
    BaseActivity_MembersInjector.injectMTenantConfigurationHelper(instance, getTenantConfigurationHelper());
    BaseActivity_MembersInjector.injectMGson(instance, AlchemyModule_ProvideGsonFactory.provideGson(alchemyModule));
    BaseActivity_MembersInjector.injectDialogHelper(instance, getDialogHelper());
    BaseActivity_MembersInjector.injectResourceHelper(instance, getResourceHelper());
    BaseActivity_MembersInjector.injectGeneralHelper(instance, AlchemyModule_ProvideGeneralHelperFactory.provideGeneralHelper(alchemyModule));
  }

  /**
   * Setters reject null at once through checkNotNull. Calling a setter again replaces the earlier
   * value.
   */
  public static final class Builder {
    /**
     * Each of these three fields stays null until its setter is called, and build() checks all
     * three.
     */
    private AlchemyGloballabsModule alchemyGloballabsModule;

    private AlchemyModule alchemyModule;

    private AlchemyComponent alchemyComponent;

    private Builder() {
    }

    public Builder alchemyGloballabsModule(AlchemyGloballabsModule alchemyGloballabsModuleParam) {
      this.alchemyGloballabsModule = Preconditions.checkNotNull(alchemyGloballabsModuleParam);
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
     * checkBuilderRequirement throws an IllegalStateException naming the first missing dependency,
     * in the order GlobalLabs module, core module, parent component. Each call returns a new
     * component built from the current fields, so components from one builder share the same
     * module objects.
     */
    public ReportsComponent build() {
      Preconditions.checkBuilderRequirement(alchemyGloballabsModule, AlchemyGloballabsModule.class);
      Preconditions.checkBuilderRequirement(alchemyModule, AlchemyModule.class);
      Preconditions.checkBuilderRequirement(alchemyComponent, AlchemyComponent.class);
      return new DaggerReportsComponent(alchemyGloballabsModule, alchemyModule, alchemyComponent);
    }
  }
}
