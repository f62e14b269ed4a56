/*
 * Fills the injectable fields of a DeleteAccountActivity for Dagger. injectMembers first sets six
 * fields that live on the base activity, using the static methods of BaseActivity_MembersInjector.
 * It then sets the two fields declared by this activity: a user account interactor and a
 * delete-account presenter. Values are taken from their providers at injection time, so each
 * injectMembers call asks all eight providers again. The public static inject methods set one
 * field at a time for callers that already hold a value.
 */
package za.co.immedia.alchemy.ui.settings;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.ui.base.BaseActivity_MembersInjector;
import za.co.immedia.alchemy.ui.settings.interfaces.DeleteAccountPresenter;
import za.co.immedia.alchemy.utils.DialogHelper;
import za.co.immedia.alchemy.utils.GeneralHelper;
import za.co.immedia.alchemy.utils.ResourceHelper;
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;
import za.co.immedia.helperkit.helper.AnalyticsTracker;

public final class DeleteAccountActivity_MembersInjector implements MembersInjector<DeleteAccountActivity> {
  /**
   * Providers are kept rather than values, so nothing is fetched until injectMembers runs. The
   * first six feed base-activity fields and the last two feed fields of DeleteAccountActivity.
   */
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<TenantConfigurationHelper> mTenantConfigurationHelperProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<DialogHelper> dialogHelperProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<GeneralHelper> generalHelperProvider;

  private final Provider<UserAccountInteractor> userAccountInteractorProvider;

  private final Provider<DeleteAccountPresenter> mDeleteAccountPresenterProvider;

  /**
   * Every parameter has a different type argument, so passing two providers in swapped positions
   * fails to compile rather than injecting the wrong object.
   */
  public DeleteAccountActivity_MembersInjector(
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<TenantConfigurationHelper> mTenantConfigurationHelperProvider,
      Provider<Gson> mGsonProvider,
      Provider<DialogHelper> dialogHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<GeneralHelper> generalHelperProvider,
      Provider<UserAccountInteractor> userAccountInteractorProvider,
      Provider<DeleteAccountPresenter> mDeleteAccountPresenterProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.mTenantConfigurationHelperProvider = mTenantConfigurationHelperProvider;
    this.mGsonProvider = mGsonProvider;
    this.dialogHelperProvider = dialogHelperProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.generalHelperProvider = generalHelperProvider;
    this.userAccountInteractorProvider = userAccountInteractorProvider;
    this.mDeleteAccountPresenterProvider = mDeleteAccountPresenterProvider;
  }

  /**
   * Does the same as the constructor but returns the MembersInjector interface type. Callers
   * therefore depend only on injectMembers.
   */
  public static MembersInjector<DeleteAccountActivity> create(
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<TenantConfigurationHelper> mTenantConfigurationHelperProvider,
      Provider<Gson> mGsonProvider,
      Provider<DialogHelper> dialogHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<GeneralHelper> generalHelperProvider,
      Provider<UserAccountInteractor> userAccountInteractorProvider,
      Provider<DeleteAccountPresenter> mDeleteAccountPresenterProvider) {
    return new DeleteAccountActivity_MembersInjector(analyticsTrackerProvider, mTenantConfigurationHelperProvider, mGsonProvider, dialogHelperProvider, resourceHelperProvider, generalHelperProvider, userAccountInteractorProvider, mDeleteAccountPresenterProvider);
  }

  @Override
  public void injectMembers(DeleteAccountActivity instance) {
    // Base-class fields are filled first, in the order listed. Each line only assigns a field, so
    // the order matters only for the order in which providers are asked for values.
    BaseActivity_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    BaseActivity_MembersInjector.injectMTenantConfigurationHelper(instance, mTenantConfigurationHelperProvider.get());
    BaseActivity_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BaseActivity_MembersInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    BaseActivity_MembersInjector.injectResourceHelper(instance, resourceHelperProvider.get());
    BaseActivity_MembersInjector.injectGeneralHelper(instance, generalHelperProvider.get());
    // These two fields belong to DeleteAccountActivity itself and are set after all inherited
    // ones.
    injectUserAccountInteractor(instance, userAccountInteractorProvider.get());
    injectMDeleteAccountPresenter(instance, mDeleteAccountPresenterProvider.get());
  }

  /**
   * Writes the field directly, so userAccountInteractor must stay visible to this package. Making
   * it private would break this assignment.
   */
  public static void injectUserAccountInteractor(DeleteAccountActivity instance,
      UserAccountInteractor userAccountInteractor) {
    instance.userAccountInteractor = userAccountInteractor;
  }

  /**
   * A second call replaces whatever presenter was set before. Nothing here checks for null.
   */
  public static void injectMDeleteAccountPresenter(DeleteAccountActivity instance,
      DeleteAccountPresenter mDeleteAccountPresenter) {
    instance.mDeleteAccountPresenter = mDeleteAccountPresenter;
  }
}
