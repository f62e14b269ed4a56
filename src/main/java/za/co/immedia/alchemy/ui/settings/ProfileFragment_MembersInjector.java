/*
 * Fills the injectable fields of a ProfileFragment for Dagger. injectMembers first sets seven
 * fields held by the base fragment, through the static methods of BaseFragment_MembersInjector. It
 * then sets the fragment's own profile presenter and profile adapter. Each injectMembers call asks
 * all nine providers again, so the fragment gets whatever they return at that moment. The public
 * static inject methods let callers that already hold a value set a single field.
 */
package za.co.immedia.alchemy.ui.settings;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import za.co.immedia.alchemy.adapters.ProfileAdapter;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.ui.base.BaseFragment_MembersInjector;
import za.co.immedia.alchemy.ui.settings.interfaces.ProfilePresenter;
import za.co.immedia.alchemy.utils.DialogHelper;
import za.co.immedia.alchemy.utils.ImageLoader;
import za.co.immedia.alchemy.utils.ResourceHelper;
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;
import za.co.immedia.helperkit.helper.AnalyticsTracker;

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  /**
   * Only providers are stored. The first seven feed base-fragment fields and the last two feed
   * fields of ProfileFragment.
   */
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<ResourceHelper> mResourceHelperProvider;

  /**
   * Supplies a TenantConfigurationHelper. It is passed to
   * BaseFragment_MembersInjector.injectTenantConfigurationHelperEulaUrl under that same name.
   */
  private final Provider<TenantConfigurationHelper> tenantConfigurationHelperEulaUrlProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<UserAccountInteractor> mUserAccountInteractorProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<DialogHelper> dialogHelperProvider;

  private final Provider<ProfilePresenter> mProfilePresenterProvider;

  private final Provider<ProfileAdapter> mProfileAdapterProvider;

  /**
   * All nine parameters have distinct type arguments, so providers passed in the wrong positions
   * are rejected at compile time rather than injected into the wrong field.
   */
  public ProfileFragment_MembersInjector(
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<ResourceHelper> mResourceHelperProvider,
      Provider<TenantConfigurationHelper> tenantConfigurationHelperEulaUrlProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<UserAccountInteractor> mUserAccountInteractorProvider,
      Provider<Gson> gsonProvider,
      Provider<DialogHelper> dialogHelperProvider,
      Provider<ProfilePresenter> mProfilePresenterProvider,
      Provider<ProfileAdapter> mProfileAdapterProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.mResourceHelperProvider = mResourceHelperProvider;
    this.tenantConfigurationHelperEulaUrlProvider = tenantConfigurationHelperEulaUrlProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.mUserAccountInteractorProvider = mUserAccountInteractorProvider;
    this.gsonProvider = gsonProvider;
    this.dialogHelperProvider = dialogHelperProvider;
    this.mProfilePresenterProvider = mProfilePresenterProvider;
    this.mProfileAdapterProvider = mProfileAdapterProvider;
  }

  /**
   * Equivalent to the constructor, but exposes only the MembersInjector interface to callers.
   */
  public static MembersInjector<ProfileFragment> create(
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<ResourceHelper> mResourceHelperProvider,
      Provider<TenantConfigurationHelper> tenantConfigurationHelperEulaUrlProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<UserAccountInteractor> mUserAccountInteractorProvider,
      Provider<Gson> gsonProvider,
      Provider<DialogHelper> dialogHelperProvider,
      Provider<ProfilePresenter> mProfilePresenterProvider,
      Provider<ProfileAdapter> mProfileAdapterProvider) {
    return new ProfileFragment_MembersInjector(analyticsTrackerProvider, mResourceHelperProvider, tenantConfigurationHelperEulaUrlProvider, imageLoaderProvider, mUserAccountInteractorProvider, gsonProvider, dialogHelperProvider, mProfilePresenterProvider, mProfileAdapterProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    // Base-fragment fields are set first, in this order. Each step only assigns a field, so the
    // order affects only when each provider is asked for its value.
    BaseFragment_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    BaseFragment_MembersInjector.injectMResourceHelper(instance, mResourceHelperProvider.get());
    BaseFragment_MembersInjector.injectTenantConfigurationHelperEulaUrl(instance, tenantConfigurationHelperEulaUrlProvider.get());
    BaseFragment_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    BaseFragment_MembersInjector.injectMUserAccountInteractor(instance, mUserAccountInteractorProvider.get());
    BaseFragment_MembersInjector.injectGson(instance, gsonProvider.get());
    BaseFragment_MembersInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    // The presenter and adapter are set last, after all inherited fields are in place.
    injectMProfilePresenter(instance, mProfilePresenterProvider.get());
    injectMProfileAdapter(instance, mProfileAdapterProvider.get());
  }

  /**
   * Assigns the field directly, so mProfilePresenter cannot be private. Calling again replaces the
   * earlier presenter.
   */
  public static void injectMProfilePresenter(ProfileFragment instance,
      ProfilePresenter mProfilePresenter) {
    instance.mProfilePresenter = mProfilePresenter;
  }

  /**
   * Direct assignment again, so mProfileAdapter must stay visible to this package. No null check
   * is made on the value passed.
   */
  public static void injectMProfileAdapter(ProfileFragment instance,
      ProfileAdapter mProfileAdapter) {
    instance.mProfileAdapter = mProfileAdapter;
  }
}
