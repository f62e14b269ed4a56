/*
 * Sets CosmosSingleSignInFragment's mSettingsHelper, mTenantConfigurationHelper and
 * mLoginPresenter, the three lateinit properties that fragment marks with @Inject. The constructor
 * and create keep providers only. Each injectMembers call takes one fresh value from every
 * provider and assigns it through the matching static setter. An unset lateinit property throws
 * UninitializedPropertyAccessException when read, so injection has to happen before any code reads
 * these fields.
 */
package za.co.immedia.alchemy.cosmos.ui;

import dagger.MembersInjector;
import javax.inject.Provider;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;
import za.co.immedia.alchemy.ui.login.interfaces.LoginPresenter;

/** Sets the fields CosmosSingleSignInFragment declares itself; DaggerLoginComponent fills BaseFragment's through BaseFragment_MembersInjector. */
public final class CosmosSingleSignInFragment_MembersInjector implements MembersInjector<CosmosSingleSignInFragment> {
  private final Provider<SettingsHelper> mSettingsHelperProvider;
  private final Provider<TenantConfigurationHelper> mTenantConfigurationHelperProvider;
  private final Provider<LoginPresenter> mLoginPresenterProvider;

  public CosmosSingleSignInFragment_MembersInjector(Provider<SettingsHelper> mSettingsHelperProvider, Provider<TenantConfigurationHelper> mTenantConfigurationHelperProvider, Provider<LoginPresenter> mLoginPresenterProvider) {
    this.mSettingsHelperProvider = mSettingsHelperProvider;
    this.mTenantConfigurationHelperProvider = mTenantConfigurationHelperProvider;
    this.mLoginPresenterProvider = mLoginPresenterProvider;
  }

  public static MembersInjector<CosmosSingleSignInFragment> create(Provider<SettingsHelper> mSettingsHelperProvider, Provider<TenantConfigurationHelper> mTenantConfigurationHelperProvider, Provider<LoginPresenter> mLoginPresenterProvider) {
    return new CosmosSingleSignInFragment_MembersInjector(mSettingsHelperProvider, mTenantConfigurationHelperProvider, mLoginPresenterProvider);
  }

  @Override
  public void injectMembers(CosmosSingleSignInFragment instance) {
    // Order matches the fields' declaration; a provider that throws stops the later assignments.
    injectMSettingsHelper(instance, mSettingsHelperProvider.get());
    injectMTenantConfigurationHelper(instance, mTenantConfigurationHelperProvider.get());
    injectMLoginPresenter(instance, mLoginPresenterProvider.get());
  }

  /**
   * Public and static, so a component can assign the field without going through the providers.
   */
  public static void injectMSettingsHelper(CosmosSingleSignInFragment instance, SettingsHelper mSettingsHelper) {
    instance.mSettingsHelper = mSettingsHelper;
  }

  public static void injectMTenantConfigurationHelper(CosmosSingleSignInFragment instance, TenantConfigurationHelper mTenantConfigurationHelper) {
    instance.mTenantConfigurationHelper = mTenantConfigurationHelper;
  }

  public static void injectMLoginPresenter(CosmosSingleSignInFragment instance, LoginPresenter mLoginPresenter) {
    instance.mLoginPresenter = mLoginPresenter;
  }
}
