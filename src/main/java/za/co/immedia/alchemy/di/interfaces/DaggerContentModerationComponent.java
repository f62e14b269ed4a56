/*
 * Dagger component implementation that fills the injected fields of one report dialog and three
 * content-moderation activities. Each public inject overload forwards to its own private routine:
 * the dialog receives only a CMPresenter, while each activity first receives the same six
 * base-activity fields and then a CMPresenter. Every presenter is assembled by getCMPresenter from
 * the module's view and a network manager, and the network manager in turn needs four gateways, of
 * which the token gateway needs a tenant configuration helper and the authorized gateway a
 * settings helper. The constructor only stores the two modules; instances come only from Builder.
 */
package za.co.immedia.alchemy.di.interfaces;

import dagger.internal.Preconditions;

import org.matomo.sdk.Tracker;

import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideAlchemyAuthorizedGatewayFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideAlchemyGatewayFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideAlchemyStaticGatewayFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideAlchemyTokenGatewayFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideAnalyticsTrackerFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideApplicationContextFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideDialogHelperFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideGeneralHelperFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideGsonFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideNetworkManagerFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideResourceHelperFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideSettingsHelperFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideTenantConfigurationHelperFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideUrlHelperFactory;
import za.co.immedia.alchemy.di.ContentModerationModule;
import za.co.immedia.alchemy.di.ContentModerationModule_ProvidesCMPresenterFactory;
import za.co.immedia.alchemy.di.ContentModerationModule_ProvidesCMViewFactory;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.network.interfaces.AlchemyAuthorizedGateway;
import za.co.immedia.alchemy.network.interfaces.AlchemyGateway;
import za.co.immedia.alchemy.network.interfaces.AlchemyStaticGateway;
import za.co.immedia.alchemy.network.interfaces.TokenApi;
import za.co.immedia.alchemy.ui.base.BaseActivity_MembersInjector;
import za.co.immedia.alchemy.ui.contentmoderation.BlockedMembersActivity;
import za.co.immedia.alchemy.ui.contentmoderation.BlockedMembersActivity_MembersInjector;
import za.co.immedia.alchemy.ui.contentmoderation.MyDevicesActivity;
import za.co.immedia.alchemy.ui.contentmoderation.MyDevicesActivity_MembersInjector;
import za.co.immedia.alchemy.ui.contentmoderation.ReportContentDialog;
import za.co.immedia.alchemy.ui.contentmoderation.ReportContentDialog_MembersInjector;
import za.co.immedia.alchemy.ui.contentmoderation.ReportedMembersActivity;
import za.co.immedia.alchemy.ui.contentmoderation.ReportedMembersActivity_MembersInjector;
import za.co.immedia.alchemy.ui.contentmoderation.interfaces.CMPresenter;
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;
import za.co.immedia.helperkit.helper.AnalyticsTracker;

/**
 * Holds a content-moderation screen's modules and fills its fields from them. No instance is kept
 * between calls: every getter asks its module again.
 */
public final class DaggerContentModerationComponent implements ContentModerationComponent {
  /**
   * Supplies the tracker, helpers, gateways and network manager; set once in the constructor and
   * shared by all four injection routines.
   */
  private final AlchemyModule alchemyModule;

  /**
   * Supplies both the CM view and the presenter; the same module serves the dialog and all three
   * activities.
   */
  private final ContentModerationModule contentModerationModule;

  private DaggerContentModerationComponent(
      ContentModerationModule contentModerationModuleParam,
      AlchemyModule alchemyModuleParam,
      AlchemyComponent alchemyComponentParam) {
    // Fields are assigned directly; unlike the competition component there are no Provider fields
    // and no initialize step.
    this.alchemyModule = alchemyModuleParam;
    this.contentModerationModule = contentModerationModuleParam;
  }

  /**
   * The only way to construct this component, since the constructor is private.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Requested three times per activity injection (through the tracker, for the base field, and
   * through the token gateway) and once per dialog injection.
   */
  private TenantConfigurationHelper getTenantConfigurationHelper() {
    return AlchemyModule_ProvideTenantConfigurationHelperFactory.provideTenantConfigurationHelper(alchemyModule, AlchemyModule_ProvideUrlHelperFactory.provideUrlHelper(alchemyModule));
  }

  /**
   * Calls provideMatomoTracker on the module directly, passing the application context and a
   * tenant configuration helper.
   */
  private Tracker getTracker() {
    return alchemyModule.provideMatomoTracker(AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), getTenantConfigurationHelper());
  }

  /**
   * Wraps the Matomo tracker with the application context; only the activity routines use it, the
   * dialog routine sets no analytics tracker.
   */
  private AnalyticsTracker getAnalyticsTracker() {
    return AlchemyModule_ProvideAnalyticsTrackerFactory.provideAnalyticsTracker(alchemyModule, getTracker(), AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule));
  }

  /**
   * Needs only the application context, as does the static gateway below.
   */
  private AlchemyGateway getAlchemyGateway() {
    return AlchemyModule_ProvideAlchemyGatewayFactory.provideAlchemyGateway(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule));
  }

  /**
   * The one gateway that also needs tenant configuration.
   */
  private TokenApi getTokenApi() {
    return AlchemyModule_ProvideAlchemyTokenGatewayFactory.provideAlchemyTokenGateway(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), getTenantConfigurationHelper());
  }

  /**
   * Built from the application context and a Gson instance on each call; here its only consumer is
   * the authorized gateway.
   */
  private SettingsHelper getSettingsHelper() {
    return AlchemyModule_ProvideSettingsHelperFactory.provideSettingsHelper(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), AlchemyModule_ProvideGsonFactory.provideGson(alchemyModule));
  }

  /**
   * The one gateway built with a settings helper, so each network manager request also requests a
   * settings helper and a Gson instance.
   */
  private AlchemyAuthorizedGateway getAlchemyAuthorizedGateway() {
    return AlchemyModule_ProvideAlchemyAuthorizedGatewayFactory.provideAlchemyAuthorizedGateway(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), getSettingsHelper());
  }

  private AlchemyStaticGateway getAlchemyStaticGateway() {
    return AlchemyModule_ProvideAlchemyStaticGatewayFactory.provideAlchemyStaticGateway(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule));
  }

  private NetworkManager getNetworkManager() {
    // Argument order is context, main gateway, token gateway, authorized gateway, static gateway;
    // each is requested anew per call, and this method runs once per injection through
    // getCMPresenter.
    return AlchemyModule_ProvideNetworkManagerFactory.provideNetworkManager(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), getAlchemyGateway(), getTokenApi(), getAlchemyAuthorizedGateway(), getAlchemyStaticGateway());
  }

  private CMPresenter getCMPresenter() {
    // The view argument comes from providesCMView on the module, not from the dialog or activity
    // being injected, so all four targets get a presenter wired to whatever view that module
    // returns.
    return ContentModerationModule_ProvidesCMPresenterFactory.providesCMPresenter(contentModerationModule, ContentModerationModule_ProvidesCMViewFactory.providesCMView(contentModerationModule), getNetworkManager());
  }

  /**
   * The four overloads are chosen by the argument's static type; each simply forwards to its
   * private routine.
   */
  @Override
  public void inject(ReportContentDialog reportContentDialog) {
    injectReportContentDialog(reportContentDialog);
  }

  @Override
  public void inject(BlockedMembersActivity blockedMembersActivity) {
    injectBlockedMembersActivity(blockedMembersActivity);
  }

  @Override
  public void inject(MyDevicesActivity myDevicesActivity) {
    injectMyDevicesActivity(myDevicesActivity);
  }

  @Override
  public void inject(ReportedMembersActivity reportedMembersActivity) {
    injectReportedMembersActivity(reportedMembersActivity);
  }

  /**
   * Sets only the presenter; no base-activity injection is done for the dialog.
   */
  private ReportContentDialog injectReportContentDialog(ReportContentDialog instance) {
    ReportContentDialog_MembersInjector.injectCmPresenter(instance, getCMPresenter());
    return instance;
  }

  /**
   * Base-activity fields first, presenter last; this routine and the two below differ only in
   * which MembersInjector sets the presenter.
   */
  private BlockedMembersActivity injectBlockedMembersActivity(BlockedMembersActivity instance) {
    // The analytics tracker alone requests the application context twice and a tenant
    // configuration helper once.
    BaseActivity_MembersInjector.injectAnalyticsTracker(instance, getAnalyticsTracker());
    BaseActivity_MembersInjector.injectMTenantConfigurationHelper(instance, getTenantConfigurationHelper());
    BaseActivity_MembersInjector.injectMGson(instance, AlchemyModule_ProvideGsonFactory.provideGson(alchemyModule));
    // The dialog helper gets its own general helper from one module call, separate from the one
    // injected two lines below.
    BaseActivity_MembersInjector.injectDialogHelper(instance, AlchemyModule_ProvideDialogHelperFactory.provideDialogHelper(alchemyModule, AlchemyModule_ProvideGeneralHelperFactory.provideGeneralHelper(alchemyModule)));
    BaseActivity_MembersInjector.injectResourceHelper(instance, AlchemyModule_ProvideResourceHelperFactory.provideResourceHelper(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule)));
    BaseActivity_MembersInjector.injectGeneralHelper(instance, AlchemyModule_ProvideGeneralHelperFactory.provideGeneralHelper(alchemyModule));
    BlockedMembersActivity_MembersInjector.injectCmPresenter(instance, getCMPresenter());
    return instance;
  }

  /**
   * Identical sequence to the blocked-members routine; any change to the base fields must be made
   * in all three activity routines.
   */
  private MyDevicesActivity injectMyDevicesActivity(MyDevicesActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsTracker(instance, getAnalyticsTracker());
    BaseActivity_MembersInjector.injectMTenantConfigurationHelper(instance, getTenantConfigurationHelper());
    BaseActivity_MembersInjector.injectMGson(instance, AlchemyModule_ProvideGsonFactory.provideGson(alchemyModule));
    BaseActivity_MembersInjector.injectDialogHelper(instance, AlchemyModule_ProvideDialogHelperFactory.provideDialogHelper(alchemyModule, AlchemyModule_ProvideGeneralHelperFactory.provideGeneralHelper(alchemyModule)));
    BaseActivity_MembersInjector.injectResourceHelper(instance, AlchemyModule_ProvideResourceHelperFactory.provideResourceHelper(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule)));
    BaseActivity_MembersInjector.injectGeneralHelper(instance, AlchemyModule_ProvideGeneralHelperFactory.provideGeneralHelper(alchemyModule));
    MyDevicesActivity_MembersInjector.injectCmPresenter(instance, getCMPresenter());
    return instance;
  }

  /**
   * Third copy of the same sequence, ending with ReportedMembersActivity's presenter injection.
   */
  private ReportedMembersActivity injectReportedMembersActivity(ReportedMembersActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsTracker(instance, getAnalyticsTracker());
    BaseActivity_MembersInjector.injectMTenantConfigurationHelper(instance, getTenantConfigurationHelper());
    BaseActivity_MembersInjector.injectMGson(instance, AlchemyModule_ProvideGsonFactory.provideGson(alchemyModule));
    BaseActivity_MembersInjector.injectDialogHelper(instance, AlchemyModule_ProvideDialogHelperFactory.provideDialogHelper(alchemyModule, AlchemyModule_ProvideGeneralHelperFactory.provideGeneralHelper(alchemyModule)));
    BaseActivity_MembersInjector.injectResourceHelper(instance, AlchemyModule_ProvideResourceHelperFactory.provideResourceHelper(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule)));
    BaseActivity_MembersInjector.injectGeneralHelper(instance, AlchemyModule_ProvideGeneralHelperFactory.provideGeneralHelper(alchemyModule));
    ReportedMembersActivity_MembersInjector.injectCmPresenter(instance, getCMPresenter());
    return instance;
  }

  /**
   * All three inputs are mandatory and may be set in any order before build.
   */
  public static final class Builder {
    private ContentModerationModule contentModerationModule;

    private AlchemyModule alchemyModule;

    private AlchemyComponent alchemyComponent;

    private Builder() {
    }

    /**
     * Null is rejected immediately with a NullPointerException; a repeat call replaces the earlier
     * module.
     */
    public Builder contentModerationModule(ContentModerationModule contentModerationModule) {
      this.contentModerationModule = Preconditions.checkNotNull(contentModerationModule);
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
     * Missing inputs raise IllegalStateException naming the class, checked content-moderation
     * module first, then Alchemy module, then component.
     */
    public ContentModerationComponent build() {
      Preconditions.checkBuilderRequirement(contentModerationModule, ContentModerationModule.class);
      Preconditions.checkBuilderRequirement(alchemyModule, AlchemyModule.class);
      Preconditions.checkBuilderRequirement(alchemyComponent, AlchemyComponent.class);
      return new DaggerContentModerationComponent(contentModerationModule, alchemyModule, alchemyComponent);
    }
  }
}
