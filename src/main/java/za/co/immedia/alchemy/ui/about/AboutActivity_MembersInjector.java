/*
 * Fills an AboutActivity's injectable fields from seven providers. Six of the fields belong to the
 * base activity and are set through BaseActivity_MembersInjector's static setters, and the last
 * one is the about presenter. create only wraps the providers, and injectMembers calls get on each
 * provider once per injection, in constructor-argument order. injectMAboutPresenter is public and
 * static, so the presenter field can also be set directly without building this object.
 */
package za.co.immedia.alchemy.ui.about;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import za.co.immedia.alchemy.ui.about.interfaces.AboutPresenter;
import za.co.immedia.alchemy.ui.base.BaseActivity_MembersInjector;
import za.co.immedia.alchemy.utils.DialogHelper;
import za.co.immedia.alchemy.utils.GeneralHelper;
import za.co.immedia.alchemy.utils.ResourceHelper;
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;
import za.co.immedia.helperkit.helper.AnalyticsTracker;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AboutActivity_MembersInjector implements MembersInjector<AboutActivity> {
  // Providers are stored unresolved, so no dependency is obtained until injectMembers runs.
  // Whether get returns a shared or a new object depends on each provider's binding.
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<TenantConfigurationHelper> mTenantConfigurationHelperProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<DialogHelper> dialogHelperProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<GeneralHelper> generalHelperProvider;

  private final Provider<AboutPresenter> mAboutPresenterProvider;

  public AboutActivity_MembersInjector(
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<TenantConfigurationHelper> mTenantConfigurationHelperProvider,
      Provider<Gson> mGsonProvider, Provider<DialogHelper> dialogHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<GeneralHelper> generalHelperProvider,
      Provider<AboutPresenter> mAboutPresenterProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.mTenantConfigurationHelperProvider = mTenantConfigurationHelperProvider;
    this.mGsonProvider = mGsonProvider;
    this.dialogHelperProvider = dialogHelperProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.generalHelperProvider = generalHelperProvider;
    this.mAboutPresenterProvider = mAboutPresenterProvider;
  }

  public static MembersInjector<AboutActivity> create(
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<TenantConfigurationHelper> mTenantConfigurationHelperProvider,
      Provider<Gson> mGsonProvider, Provider<DialogHelper> dialogHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<GeneralHelper> generalHelperProvider,
      Provider<AboutPresenter> mAboutPresenterProvider) {
    return new AboutActivity_MembersInjector(analyticsTrackerProvider, mTenantConfigurationHelperProvider, mGsonProvider, dialogHelperProvider, resourceHelperProvider, generalHelperProvider, mAboutPresenterProvider);
  }

  @Override
  public void injectMembers(AboutActivity instance) {
    // Base class fields are assigned before the presenter. If a provider's get throws partway
    // through, the fields after it stay unset and the activity is left partly injected.
    BaseActivity_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    BaseActivity_MembersInjector.injectMTenantConfigurationHelper(instance, mTenantConfigurationHelperProvider.get());
    BaseActivity_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BaseActivity_MembersInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    BaseActivity_MembersInjector.injectResourceHelper(instance, resourceHelperProvider.get());
    BaseActivity_MembersInjector.injectGeneralHelper(instance, generalHelperProvider.get());
    injectMAboutPresenter(instance, mAboutPresenterProvider.get());
  }

  public static void injectMAboutPresenter(AboutActivity instance, AboutPresenter mAboutPresenter) {
    // Writes the package-private field directly, which works only because this class is in the
    // same package as AboutActivity.
    instance.mAboutPresenter = mAboutPresenter;
  }
}
