/*
 * Fills a SettingsFragment's injected fields from eight providers kept at construction. The first
 * seven values are passed through BaseFragment_MembersInjector's static inject methods, and the
 * eighth sets mSettingsPresenter directly. Each provider's get() is called once per injectMembers
 * call, in declaration order. Whether fragments share an instance therefore depends on each
 * provider's scoping.
 */
package za.co.immedia.alchemy.ui.settings;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.ui.base.BaseFragment_MembersInjector;
import za.co.immedia.alchemy.ui.settings.interfaces.SettingsPresenter;
import za.co.immedia.alchemy.utils.DialogHelper;
import za.co.immedia.alchemy.utils.ImageLoader;
import za.co.immedia.alchemy.utils.ResourceHelper;
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;
import za.co.immedia.helperkit.helper.AnalyticsTracker;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<ResourceHelper> mResourceHelperProvider;

  /**
   * Supplies the TenantConfigurationHelper that is handed to
   * injectTenantConfigurationHelperEulaUrl.
   */
  private final Provider<TenantConfigurationHelper> tenantConfigurationHelperEulaUrlProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<UserAccountInteractor> mUserAccountInteractorProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<DialogHelper> dialogHelperProvider;

  private final Provider<SettingsPresenter> mSettingsPresenterProvider;

  public SettingsFragment_MembersInjector(Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<ResourceHelper> mResourceHelperProvider,
      Provider<TenantConfigurationHelper> tenantConfigurationHelperEulaUrlProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<UserAccountInteractor> mUserAccountInteractorProvider,
      Provider<Gson> gsonProvider,
      Provider<DialogHelper> dialogHelperProvider,
      Provider<SettingsPresenter> mSettingsPresenterProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.mResourceHelperProvider = mResourceHelperProvider;
    this.tenantConfigurationHelperEulaUrlProvider = tenantConfigurationHelperEulaUrlProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.mUserAccountInteractorProvider = mUserAccountInteractorProvider;
    this.gsonProvider = gsonProvider;
    this.dialogHelperProvider = dialogHelperProvider;
    this.mSettingsPresenterProvider = mSettingsPresenterProvider;
  }

  /**
   * Static factory that does the same as the constructor. All eight provider types differ, so
   * passing arguments in the wrong order fails to compile rather than wiring the wrong value.
   */
  public static MembersInjector<SettingsFragment> create(
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<ResourceHelper> mResourceHelperProvider,
      Provider<TenantConfigurationHelper> tenantConfigurationHelperEulaUrlProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<UserAccountInteractor> mUserAccountInteractorProvider,
      Provider<Gson> gsonProvider,
      Provider<DialogHelper> dialogHelperProvider,
      Provider<SettingsPresenter> mSettingsPresenterProvider) {
    return new SettingsFragment_MembersInjector(
        analyticsTrackerProvider,
        mResourceHelperProvider,
        tenantConfigurationHelperEulaUrlProvider,
        imageLoaderProvider,
        mUserAccountInteractorProvider,
        gsonProvider,
        dialogHelperProvider,
        mSettingsPresenterProvider);
  }

  /**
   * Sets the base-fragment values first and the presenter last. Each call asks every provider
   * afresh, so injecting the same fragment twice replaces all eight values.
   */
  @Override
  public void injectMembers(SettingsFragment instance) {
    BaseFragment_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    BaseFragment_MembersInjector.injectMResourceHelper(instance, mResourceHelperProvider.get());
    BaseFragment_MembersInjector.injectTenantConfigurationHelperEulaUrl(instance, tenantConfigurationHelperEulaUrlProvider.get());
    BaseFragment_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    BaseFragment_MembersInjector.injectMUserAccountInteractor(instance, mUserAccountInteractorProvider.get());
    BaseFragment_MembersInjector.injectGson(instance, gsonProvider.get());
    BaseFragment_MembersInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    injectMSettingsPresenter(instance, mSettingsPresenterProvider.get());
  }

  /**
   * Public and static so the presenter can be set without the other seven values. It assigns the
   * field directly, so mSettingsPresenter must stay visible to this class.
   */
  public static void injectMSettingsPresenter(SettingsFragment instance,
      SettingsPresenter mSettingsPresenter) {
    instance.mSettingsPresenter = mSettingsPresenter;
  }
}
