/*
 * Fills the seven injectable fields of a BaseFragment, one provider per field. The providers come
 * in through the constructor or create and are kept unchanged; injectMembers reads them in
 * declaration order and hands each value to its static setter. A setter can also be called alone
 * to set just one field. The injector holds nothing but the providers, so a single instance can
 * fill any number of fragments.
 */
package za.co.immedia.alchemy.ui.base;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.utils.DialogHelper;
import za.co.immedia.alchemy.utils.ImageLoader;
import za.co.immedia.alchemy.utils.ResourceHelper;
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;
import za.co.immedia.helperkit.helper.AnalyticsTracker;

/**
 * Dagger members injector for BaseFragment: writes each injected field directly.
 */
public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  /**
   * None of these is read until injectMembers runs, so building the injector asks nothing of the
   * providers.
   */
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<ResourceHelper> mResourceHelperProvider;

  private final Provider<TenantConfigurationHelper> tenantConfigurationHelperEulaUrlProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<UserAccountInteractor> mUserAccountInteractorProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<DialogHelper> dialogHelperProvider;

  /**
   * Each provider is stored under the field it feeds; all seven have different types, so two
   * cannot be swapped without a compile error.
   */
  public BaseFragment_MembersInjector(Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<ResourceHelper> mResourceHelperProvider,
      Provider<TenantConfigurationHelper> tenantConfigurationHelperEulaUrlProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<UserAccountInteractor> mUserAccountInteractorProvider,
      Provider<Gson> gsonProvider,
      Provider<DialogHelper> dialogHelperProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.mResourceHelperProvider = mResourceHelperProvider;
    this.tenantConfigurationHelperEulaUrlProvider = tenantConfigurationHelperEulaUrlProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.mUserAccountInteractorProvider = mUserAccountInteractorProvider;
    this.gsonProvider = gsonProvider;
    this.dialogHelperProvider = dialogHelperProvider;
  }

  /**
   * Same as the constructor, but typed as the MembersInjector interface for callers that need only
   * that.
   */
  public static MembersInjector<BaseFragment> create(Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<ResourceHelper> mResourceHelperProvider,
      Provider<TenantConfigurationHelper> tenantConfigurationHelperEulaUrlProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<UserAccountInteractor> mUserAccountInteractorProvider,
      Provider<Gson> gsonProvider,
      Provider<DialogHelper> dialogHelperProvider) {
    return new BaseFragment_MembersInjector(analyticsTrackerProvider, mResourceHelperProvider, tenantConfigurationHelperEulaUrlProvider, imageLoaderProvider, mUserAccountInteractorProvider, gsonProvider, dialogHelperProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    // Fetched one at a time; if a provider throws, the fields already set keep their values and
    // the later ones are left untouched.
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    injectMResourceHelper(instance, mResourceHelperProvider.get());
    injectTenantConfigurationHelperEulaUrl(instance, tenantConfigurationHelperEulaUrlProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectMUserAccountInteractor(instance, mUserAccountInteractorProvider.get());
    // Gson comes from its own provider, so whether fragments share one instance depends on how
    // that provider is bound.
    injectGson(instance, gsonProvider.get());
    injectDialogHelper(instance, dialogHelperProvider.get());
  }

  /**
   * Each setter writes the fragment's field directly, so this class must stay in BaseFragment's
   * package and those fields must not become private; a null argument is stored as null.
   */
  public static void injectAnalyticsTracker(BaseFragment instance, AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectMResourceHelper(BaseFragment instance, ResourceHelper mResourceHelper) {
    instance.mResourceHelper = mResourceHelper;
  }

  public static void injectTenantConfigurationHelperEulaUrl(BaseFragment instance, TenantConfigurationHelper tenantConfigurationHelperEulaUrl) {
    instance.tenantConfigurationHelperEulaUrl = tenantConfigurationHelperEulaUrl;
  }

  public static void injectImageLoader(BaseFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectMUserAccountInteractor(BaseFragment instance, UserAccountInteractor mUserAccountInteractor) {
    instance.mUserAccountInteractor = mUserAccountInteractor;
  }

  public static void injectGson(BaseFragment instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectDialogHelper(BaseFragment instance, DialogHelper dialogHelper) {
    instance.dialogHelper = dialogHelper;
  }
}
