/*
 * Sets the field-injected SettingsHelper on a DeleteAccountPresenterImpl, taking a fresh value
 * from the provider on each injectMembers call. The presenter's other collaborators arrive through
 * its constructor, so this injector must run on an already built presenter before mSettingsHelper
 * is non-null.
 */
package za.co.immedia.alchemy.ui.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

import za.co.immedia.alchemy.utils.settings.SettingsHelper;

public final class DeleteAccountPresenterImpl_MembersInjector implements MembersInjector<DeleteAccountPresenterImpl> {
  private final Provider<SettingsHelper> mSettingsHelperProvider;

  public DeleteAccountPresenterImpl_MembersInjector(
      Provider<SettingsHelper> mSettingsHelperProvider) {
    this.mSettingsHelperProvider = mSettingsHelperProvider;
  }

  public static MembersInjector<DeleteAccountPresenterImpl> create(
      Provider<SettingsHelper> mSettingsHelperProvider) {
    return new DeleteAccountPresenterImpl_MembersInjector(mSettingsHelperProvider);
  }

  @Override
  public void injectMembers(DeleteAccountPresenterImpl instance) {
    injectMSettingsHelper(instance, mSettingsHelperProvider.get());
  }

  /**
   * Writes the field directly, so mSettingsHelper must stay visible to this package.
   */
  public static void injectMSettingsHelper(DeleteAccountPresenterImpl instance,
      SettingsHelper mSettingsHelper) {
    instance.mSettingsHelper = mSettingsHelper;
  }
}
