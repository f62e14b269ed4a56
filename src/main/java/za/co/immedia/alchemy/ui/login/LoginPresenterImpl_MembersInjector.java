/*
 * Sets LoginPresenterImpl's mSettingsHelper from a Dagger Provider. The presenter is built through
 * its constructor, so this injection runs as a separate step; until then the field is null.
 */
package za.co.immedia.alchemy.ui.login;

import dagger.MembersInjector;

import javax.inject.Provider;

import za.co.immedia.alchemy.utils.settings.SettingsHelper;

public final class LoginPresenterImpl_MembersInjector implements MembersInjector<LoginPresenterImpl> {
  private final Provider<SettingsHelper> mSettingsHelperProvider;

  public LoginPresenterImpl_MembersInjector(Provider<SettingsHelper> mSettingsHelperProvider) {
    this.mSettingsHelperProvider = mSettingsHelperProvider;
  }

  public static MembersInjector<LoginPresenterImpl> create(
      Provider<SettingsHelper> mSettingsHelperProvider) {
    return new LoginPresenterImpl_MembersInjector(mSettingsHelperProvider);
  }

  @Override
  public void injectMembers(LoginPresenterImpl instance) {
    // Takes a value from the provider on each call and assigns it.
    injectMSettingsHelper(instance, mSettingsHelperProvider.get());
  }

  /**
   * Static so the assignment can be done without an injector instance; it writes the
   * package-private field directly.
   */
  public static void injectMSettingsHelper(LoginPresenterImpl instance,
      SettingsHelper mSettingsHelper) {
    instance.mSettingsHelper = mSettingsHelper;
  }
}
