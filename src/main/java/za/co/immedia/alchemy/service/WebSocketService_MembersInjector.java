/*
 * Takes one Provider per injected field of WebSocketService and, in injectMembers, asks each
 * provider for a value and stores it in the matching field. The constructor and create take the
 * providers in the service's field order. The static inject methods write the package-private
 * fields directly, which works only because this class sits in the service's package.
 */
package za.co.immedia.alchemy.service;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;
import za.co.immedia.alchemy.utils.url.UrlHelper;

/**
 * Dagger members injector for WebSocketService: writes each injected field directly.
 */
public final class WebSocketService_MembersInjector implements MembersInjector<WebSocketService> {
  /**
   * Providers are kept, not their values, so each injectMembers call fetches fresh values.
   */
  private final Provider<Gson> mGsonProvider;

  private final Provider<SettingsHelper> mSettingsHelperProvider;

  private final Provider<TenantConfigurationHelper> mTenantConfigurationHelperProvider;

  private final Provider<UrlHelper> mUrlHelperProvider;

  private final Provider<UserAccountInteractor> mUserAccountInteractorProvider;

  /**
   * Only stores the providers; none is called yet.
   */
  public WebSocketService_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<SettingsHelper> mSettingsHelperProvider,
      Provider<TenantConfigurationHelper> mTenantConfigurationHelperProvider,
      Provider<UrlHelper> mUrlHelperProvider,
      Provider<UserAccountInteractor> mUserAccountInteractorProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mSettingsHelperProvider = mSettingsHelperProvider;
    this.mTenantConfigurationHelperProvider = mTenantConfigurationHelperProvider;
    this.mUrlHelperProvider = mUrlHelperProvider;
    this.mUserAccountInteractorProvider = mUserAccountInteractorProvider;
  }

  /**
   * Same order as the constructor; each provider has its own type, so a swapped argument fails to
   * compile.
   */
  public static MembersInjector<WebSocketService> create(Provider<Gson> mGsonProvider,
      Provider<SettingsHelper> mSettingsHelperProvider,
      Provider<TenantConfigurationHelper> mTenantConfigurationHelperProvider,
      Provider<UrlHelper> mUrlHelperProvider,
      Provider<UserAccountInteractor> mUserAccountInteractorProvider) {
    return new WebSocketService_MembersInjector(mGsonProvider, mSettingsHelperProvider, mTenantConfigurationHelperProvider, mUrlHelperProvider, mUserAccountInteractorProvider);
  }

  @Override
  public void injectMembers(WebSocketService instance) {
    // Fields are filled in declaration order; if a provider throws, the fields after it stay null.
    injectMGson(instance, mGsonProvider.get());
    injectMSettingsHelper(instance, mSettingsHelperProvider.get());
    injectMTenantConfigurationHelper(instance, mTenantConfigurationHelperProvider.get());
    injectMUrlHelper(instance, mUrlHelperProvider.get());
    injectMUserAccountInteractor(instance, mUserAccountInteractorProvider.get());
  }

  /**
   * Writes the one field from a value already in hand, with no provider involved.
   */
  public static void injectMGson(WebSocketService instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMSettingsHelper(WebSocketService instance, SettingsHelper mSettingsHelper) {
    instance.mSettingsHelper = mSettingsHelper;
  }

  public static void injectMTenantConfigurationHelper(WebSocketService instance, TenantConfigurationHelper mTenantConfigurationHelper) {
    instance.mTenantConfigurationHelper = mTenantConfigurationHelper;
  }

  public static void injectMUrlHelper(WebSocketService instance, UrlHelper mUrlHelper) {
    instance.mUrlHelper = mUrlHelper;
  }

  public static void injectMUserAccountInteractor(WebSocketService instance, UserAccountInteractor mUserAccountInteractor) {
    instance.mUserAccountInteractor = mUserAccountInteractor;
  }
}
