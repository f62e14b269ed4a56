/*
 * Fills the injectable fields of a DeleteAccountOTPActivity for Dagger. injectMembers sets six
 * base-activity fields through BaseActivity_MembersInjector, then the activity's own user account
 * interactor. Unlike the delete-account activity's injector, it sets no presenter. Each
 * injectMembers call fetches fresh values from all seven providers.
 */
package za.co.immedia.alchemy.ui.settings;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.ui.base.BaseActivity_MembersInjector;
import za.co.immedia.alchemy.utils.DialogHelper;
import za.co.immedia.alchemy.utils.GeneralHelper;
import za.co.immedia.alchemy.utils.ResourceHelper;
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;
import za.co.immedia.helperkit.helper.AnalyticsTracker;

public final class DeleteAccountOTPActivity_MembersInjector implements MembersInjector<DeleteAccountOTPActivity> {
  /**
   * Only providers are stored, so nothing is fetched until injectMembers runs. The first six feed
   * base-activity fields and the last feeds this activity.
   */
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<TenantConfigurationHelper> mTenantConfigurationHelperProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<DialogHelper> dialogHelperProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<GeneralHelper> generalHelperProvider;

  private final Provider<UserAccountInteractor> userAccountInteractorProvider;

  /**
   * Each parameter has its own type argument, so the compiler rejects providers passed in the
   * wrong positions.
   */
  public DeleteAccountOTPActivity_MembersInjector(
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<TenantConfigurationHelper> mTenantConfigurationHelperProvider,
      Provider<Gson> mGsonProvider,
      Provider<DialogHelper> dialogHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<GeneralHelper> generalHelperProvider,
      Provider<UserAccountInteractor> userAccountInteractorProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.mTenantConfigurationHelperProvider = mTenantConfigurationHelperProvider;
    this.mGsonProvider = mGsonProvider;
    this.dialogHelperProvider = dialogHelperProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.generalHelperProvider = generalHelperProvider;
    this.userAccountInteractorProvider = userAccountInteractorProvider;
  }

  /**
   * Same as the constructor, but typed as MembersInjector so callers see only injectMembers.
   */
  public static MembersInjector<DeleteAccountOTPActivity> create(
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<TenantConfigurationHelper> mTenantConfigurationHelperProvider,
      Provider<Gson> mGsonProvider,
      Provider<DialogHelper> dialogHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<GeneralHelper> generalHelperProvider,
      Provider<UserAccountInteractor> userAccountInteractorProvider) {
    return new DeleteAccountOTPActivity_MembersInjector(analyticsTrackerProvider, mTenantConfigurationHelperProvider, mGsonProvider, dialogHelperProvider, resourceHelperProvider, generalHelperProvider, userAccountInteractorProvider);
  }

  @Override
  public void injectMembers(DeleteAccountOTPActivity instance) {
    // Inherited fields are set first, in this fixed order. Since each step is a plain assignment,
    // the order affects only when each provider is asked.
    BaseActivity_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    BaseActivity_MembersInjector.injectMTenantConfigurationHelper(instance, mTenantConfigurationHelperProvider.get());
    BaseActivity_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BaseActivity_MembersInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    BaseActivity_MembersInjector.injectResourceHelper(instance, resourceHelperProvider.get());
    BaseActivity_MembersInjector.injectGeneralHelper(instance, generalHelperProvider.get());
    // Set after the base fields.
    injectUserAccountInteractor(instance, userAccountInteractorProvider.get());
  }

  /**
   * Assigns the field directly, so userAccountInteractor must not be private. A repeated call
   * overwrites the earlier value.
   */
  public static void injectUserAccountInteractor(DeleteAccountOTPActivity instance,
      UserAccountInteractor userAccountInteractor) {
    instance.userAccountInteractor = userAccountInteractor;
  }
}
