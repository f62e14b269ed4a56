/*
 * Fills the injectable fields of a BaseActivity from one provider per field. The providers come in
 * through the constructor or create and are kept unchanged; injectMembers asks each for a value in
 * a fixed order and passes it to the matching static setter. Each setter can also be called alone
 * to set just that field. The injector keeps nothing but the providers, so a single instance can
 * fill any number of activities.
 */
package za.co.immedia.alchemy.ui.base;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import za.co.immedia.alchemy.utils.DialogHelper;
import za.co.immedia.alchemy.utils.GeneralHelper;
import za.co.immedia.alchemy.utils.ResourceHelper;
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;
import za.co.immedia.helperkit.helper.AnalyticsTracker;

/**
 * Dagger members injector for BaseActivity: writes each injected field directly.
 */
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  /**
   * Read only inside injectMembers, never when the injector is built, so each activity gets
   * whatever its provider returns at that moment.
   */
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<TenantConfigurationHelper> mTenantConfigurationHelperProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<DialogHelper> dialogHelperProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<GeneralHelper> generalHelperProvider;

  /**
   * Every provider has a different type, so two arguments cannot be swapped without a compile
   * error.
   */
  public BaseActivity_MembersInjector(Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<TenantConfigurationHelper> mTenantConfigurationHelperProvider,
      Provider<Gson> mGsonProvider,
      Provider<DialogHelper> dialogHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<GeneralHelper> generalHelperProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.mTenantConfigurationHelperProvider = mTenantConfigurationHelperProvider;
    this.mGsonProvider = mGsonProvider;
    this.dialogHelperProvider = dialogHelperProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.generalHelperProvider = generalHelperProvider;
  }

  public static MembersInjector<BaseActivity> create(Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<TenantConfigurationHelper> mTenantConfigurationHelperProvider,
      Provider<Gson> mGsonProvider,
      Provider<DialogHelper> dialogHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<GeneralHelper> generalHelperProvider) {
    return new BaseActivity_MembersInjector(analyticsTrackerProvider, mTenantConfigurationHelperProvider, mGsonProvider, dialogHelperProvider, resourceHelperProvider, generalHelperProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // Values are fetched one after another; if a provider throws, the fields set before it keep
    // their new values and the rest stay as they were.
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    injectMTenantConfigurationHelper(instance, mTenantConfigurationHelperProvider.get());
    injectMGson(instance, mGsonProvider.get());
    injectDialogHelper(instance, dialogHelperProvider.get());
    injectResourceHelper(instance, resourceHelperProvider.get());
    injectGeneralHelper(instance, generalHelperProvider.get());
  }

  /**
   * Assigns straight into the activity's field, so this class must stay in BaseActivity's package
   * and the fields it writes must not become private; a null argument is stored as null.
   */
  public static void injectAnalyticsTracker(BaseActivity instance, AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectMTenantConfigurationHelper(BaseActivity instance, TenantConfigurationHelper mTenantConfigurationHelper) {
    instance.mTenantConfigurationHelper = mTenantConfigurationHelper;
  }

  public static void injectMGson(BaseActivity instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectDialogHelper(BaseActivity instance, DialogHelper dialogHelper) {
    instance.dialogHelper = dialogHelper;
  }

  public static void injectResourceHelper(BaseActivity instance, ResourceHelper resourceHelper) {
    instance.resourceHelper = resourceHelper;
  }

  public static void injectGeneralHelper(BaseActivity instance, GeneralHelper generalHelper) {
    instance.generalHelper = generalHelper;
  }
}
