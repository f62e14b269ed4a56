/*
 * Dagger members injector for RegisterPresenterImpl. It holds a Provider<SettingsHelper>, and each
 * injectMembers call takes one instance from it and assigns it to the presenter's package-visible
 * mSettingsHelper field. The static injectMSettingsHelper does the same assignment with any given
 * SettingsHelper.
 */
package za.co.immedia.alchemy.ui.register;

import dagger.MembersInjector;

import javax.inject.Provider;

import za.co.immedia.alchemy.utils.settings.SettingsHelper;

public final class RegisterPresenterImpl_MembersInjector implements MembersInjector<RegisterPresenterImpl> {
  private final Provider<SettingsHelper> mSettingsHelperProvider;

  public RegisterPresenterImpl_MembersInjector(Provider<SettingsHelper> mSettingsHelperProvider) {
    this.mSettingsHelperProvider = mSettingsHelperProvider;
  }

  public static MembersInjector<RegisterPresenterImpl> create(
      Provider<SettingsHelper> mSettingsHelperProvider) {
    return new RegisterPresenterImpl_MembersInjector(mSettingsHelperProvider);
  }

  @Override
  public void injectMembers(RegisterPresenterImpl instance) {
    injectMSettingsHelper(instance, mSettingsHelperProvider.get());
  }

  public static void injectMSettingsHelper(RegisterPresenterImpl instance,
      SettingsHelper mSettingsHelper) {
    instance.mSettingsHelper = mSettingsHelper;
  }
}
