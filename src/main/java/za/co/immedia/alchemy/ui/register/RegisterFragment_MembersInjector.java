/*
 * Sets a RegisterFragment's injected fields from providers held since construction, calling each
 * provider's get() once for every injectMembers call. The seven BaseFragment fields are written
 * through BaseFragment_MembersInjector's static helpers, and the presenter and adapter through the
 * static inject methods below. Those helpers assign the fields directly, which is why
 * RegisterFragment's injected fields are not private and this class sits in its package. create
 * and the constructor take the providers in one fixed order, which injectMembers follows when
 * setting fields.
 */
package za.co.immedia.alchemy.ui.register;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import za.co.immedia.alchemy.adapters.ProfileAdapter;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.ui.base.BaseFragment_MembersInjector;
import za.co.immedia.alchemy.ui.register.interfaces.RegisterPresenter;
import za.co.immedia.alchemy.utils.DialogHelper;
import za.co.immedia.alchemy.utils.ImageLoader;
import za.co.immedia.alchemy.utils.ResourceHelper;
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;
import za.co.immedia.helperkit.helper.AnalyticsTracker;

/**
 * Sets RegisterFragment's injected fields: the seven of BaseFragment first, then its presenter and
 * profile-field adapter.
 */
public final class RegisterFragment_MembersInjector implements MembersInjector<RegisterFragment> {
  /**
   * One provider per field, named after the field it fills; e.g.
   * tenantConfigurationHelperEulaUrlProvider supplies the helper RegisterFragment uses for its
   * terms, privacy and EULA links.
   */
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<ResourceHelper> mResourceHelperProvider;

  private final Provider<TenantConfigurationHelper> tenantConfigurationHelperEulaUrlProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<UserAccountInteractor> mUserAccountInteractorProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<DialogHelper> dialogHelperProvider;

  private final Provider<RegisterPresenter> mRegisterPresenterProvider;

  private final Provider<ProfileAdapter> mProfileAdapterProvider;

  /**
   * Parameter order must match create's, which passes its arguments straight through by position.
   */
  public RegisterFragment_MembersInjector(Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<ResourceHelper> mResourceHelperProvider,
      Provider<TenantConfigurationHelper> tenantConfigurationHelperEulaUrlProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<UserAccountInteractor> mUserAccountInteractorProvider, Provider<Gson> gsonProvider,
      Provider<DialogHelper> dialogHelperProvider,
      Provider<RegisterPresenter> mRegisterPresenterProvider,
      Provider<ProfileAdapter> mProfileAdapterProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.mResourceHelperProvider = mResourceHelperProvider;
    this.tenantConfigurationHelperEulaUrlProvider = tenantConfigurationHelperEulaUrlProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.mUserAccountInteractorProvider = mUserAccountInteractorProvider;
    this.gsonProvider = gsonProvider;
    this.dialogHelperProvider = dialogHelperProvider;
    this.mRegisterPresenterProvider = mRegisterPresenterProvider;
    this.mProfileAdapterProvider = mProfileAdapterProvider;
  }

  /**
   * Builds a new injector on each call; holding providers rather than values defers every get()
   * until injectMembers.
   */
  public static MembersInjector<RegisterFragment> create(
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<ResourceHelper> mResourceHelperProvider,
      Provider<TenantConfigurationHelper> tenantConfigurationHelperEulaUrlProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<UserAccountInteractor> mUserAccountInteractorProvider, Provider<Gson> gsonProvider,
      Provider<DialogHelper> dialogHelperProvider,
      Provider<RegisterPresenter> mRegisterPresenterProvider,
      Provider<ProfileAdapter> mProfileAdapterProvider) {
    return new RegisterFragment_MembersInjector(analyticsTrackerProvider, mResourceHelperProvider, tenantConfigurationHelperEulaUrlProvider, imageLoaderProvider, mUserAccountInteractorProvider, gsonProvider, dialogHelperProvider, mRegisterPresenterProvider, mProfileAdapterProvider);
  }

  @Override
  public void injectMembers(RegisterFragment instance) {
    // BaseFragment's fields are set first, so by the time the register fields are assigned the
    // base part of the fragment is filled.
    BaseFragment_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    BaseFragment_MembersInjector.injectMResourceHelper(instance, mResourceHelperProvider.get());
    BaseFragment_MembersInjector.injectTenantConfigurationHelperEulaUrl(instance, tenantConfigurationHelperEulaUrlProvider.get());
    BaseFragment_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    BaseFragment_MembersInjector.injectMUserAccountInteractor(instance, mUserAccountInteractorProvider.get());
    BaseFragment_MembersInjector.injectGson(instance, gsonProvider.get());
    BaseFragment_MembersInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    injectMRegisterPresenter(instance, mRegisterPresenterProvider.get());
    injectMProfileAdapter(instance, mProfileAdapterProvider.get());
  }

  /**
   * Writes the field directly and can also be called on its own to set just this one field.
   */
  public static void injectMRegisterPresenter(RegisterFragment instance,
      RegisterPresenter mRegisterPresenter) {
    instance.mRegisterPresenter = mRegisterPresenter;
  }

  public static void injectMProfileAdapter(RegisterFragment instance,
      ProfileAdapter mProfileAdapter) {
    instance.mProfileAdapter = mProfileAdapter;
  }
}
