/*
 * Dagger component implementation that fills an AboutActivity's injected fields. inject hands the
 * activity to injectAboutActivity, which sets six base-activity fields from AlchemyModule
 * providers and then the About presenter, built from the About module's own view. The private
 * getters assemble dependency chains on demand: the analytics tracker needs a Matomo tracker,
 * which needs the application context and a tenant configuration helper, which in turn needs a URL
 * helper. Instances come only from Builder, whose build checks that all three inputs were set.
 */
package za.co.immedia.alchemy.di.interfaces;

import dagger.internal.Preconditions;

import za.co.immedia.alchemy.di.AboutModule;
import za.co.immedia.alchemy.di.AboutModule_ProvidesAboutPresenterFactory;
import za.co.immedia.alchemy.di.AboutModule_ProvidesAboutViewFactory;
import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideAnalyticsTrackerFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideApplicationContextFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideDialogHelperFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideGeneralHelperFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideGsonFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideResourceHelperFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideTenantConfigurationHelperFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideUrlHelperFactory;
import za.co.immedia.alchemy.ui.about.AboutActivity;
import za.co.immedia.alchemy.ui.about.AboutActivity_MembersInjector;
import za.co.immedia.alchemy.ui.base.BaseActivity_MembersInjector;
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;
import za.co.immedia.helperkit.helper.AnalyticsTracker;

/**
 * Implementation of AboutComponent, created only through builder(). Like the other screen
 * components it caches nothing: every get method asks the modules again.
 */
public final class DaggerAboutComponent implements AboutComponent {
  /**
   * Set once by the constructor and shared by every injection made through this component
   * instance.
   */
  private final AlchemyModule alchemyModule;

  private final AboutModule aboutModule;

  private DaggerAboutComponent(AboutModule aboutModuleParam, AlchemyModule alchemyModuleParam,
      AlchemyComponent alchemyComponentParam) {
    this.alchemyModule = alchemyModuleParam;
    this.aboutModule = aboutModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Obtains a URL helper from the module and passes it in; since both the analytics tracker and
   * the activity field call this, one injection requests the tenant configuration helper twice.
   */
  private TenantConfigurationHelper getTenantConfigurationHelper() {
    return AlchemyModule_ProvideTenantConfigurationHelperFactory.provideTenantConfigurationHelper(alchemyModule, AlchemyModule_ProvideUrlHelperFactory.provideUrlHelper(alchemyModule));
  }

  private AnalyticsTracker getAnalyticsTracker() {
    // Builds the Matomo tracker inline by calling the module directly, then wraps it with the
    // application context; the context is requested twice within this single expression.
    return AlchemyModule_ProvideAnalyticsTrackerFactory.provideAnalyticsTracker(alchemyModule, alchemyModule.provideMatomoTracker(AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), getTenantConfigurationHelper()), AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule));
  }

  @Override
  public void inject(AboutActivity aboutActivity) {
    injectAboutActivity(aboutActivity);
  }

  /**
   * Base-class fields are set first and the About presenter last; the same instance is returned,
   * though inject ignores the return value.
   */
  private AboutActivity injectAboutActivity(AboutActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsTracker(instance, getAnalyticsTracker());
    BaseActivity_MembersInjector.injectMTenantConfigurationHelper(instance, getTenantConfigurationHelper());
    BaseActivity_MembersInjector.injectMGson(instance, AlchemyModule_ProvideGsonFactory.provideGson(alchemyModule));
    // The dialog helper receives its own general helper from a separate module call, not the one
    // set two lines below.
    BaseActivity_MembersInjector.injectDialogHelper(instance, AlchemyModule_ProvideDialogHelperFactory.provideDialogHelper(alchemyModule, AlchemyModule_ProvideGeneralHelperFactory.provideGeneralHelper(alchemyModule)));
    BaseActivity_MembersInjector.injectResourceHelper(instance, AlchemyModule_ProvideResourceHelperFactory.provideResourceHelper(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule)));
    BaseActivity_MembersInjector.injectGeneralHelper(instance, AlchemyModule_ProvideGeneralHelperFactory.provideGeneralHelper(alchemyModule));
    // The presenter's view comes from providesAboutView on the same About module, not from the
    // activity being injected.
    AboutActivity_MembersInjector.injectMAboutPresenter(instance, AboutModule_ProvidesAboutPresenterFactory.providesAboutPresenter(aboutModule, AboutModule_ProvidesAboutViewFactory.providesAboutView(aboutModule)));
    return instance;
  }

  public static final class Builder {
    private AboutModule aboutModule;

    private AlchemyModule alchemyModule;

    private AlchemyComponent alchemyComponent;

    private Builder() {
    }

    /**
     * Null is rejected here with a NullPointerException; calling a setter again replaces the
     * earlier value.
     */
    public Builder aboutModule(AboutModule aboutModuleParam) {
      this.aboutModule = Preconditions.checkNotNull(aboutModuleParam);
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
     * Each missing input raises IllegalStateException naming its class; checks run in this order,
     * so with several missing the About module is reported first.
     */
    public AboutComponent build() {
      Preconditions.checkBuilderRequirement(aboutModule, AboutModule.class);
      Preconditions.checkBuilderRequirement(alchemyModule, AlchemyModule.class);
      Preconditions.checkBuilderRequirement(alchemyComponent, AlchemyComponent.class);
      return new DaggerAboutComponent(aboutModule, alchemyModule, alchemyComponent);
    }
  }
}
