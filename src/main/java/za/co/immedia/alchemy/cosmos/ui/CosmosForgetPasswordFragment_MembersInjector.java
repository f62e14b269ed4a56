/*
 * Copies one SettingsHelper from its provider into the fragment's mSettingsHelper field.
 * injectMembers asks the provider afresh on each call, so whether fragments share a helper depends
 * on that provider. The static injectMSettingsHelper lets a component set the field with an
 * instance it already holds.
 */
package za.co.immedia.alchemy.cosmos.ui;

import dagger.MembersInjector;
import javax.inject.Provider;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;

/** Sets the fields CosmosForgetPasswordFragment declares itself; DaggerLoginComponent fills BaseFragment's through BaseFragment_MembersInjector. */
public final class CosmosForgetPasswordFragment_MembersInjector implements MembersInjector<CosmosForgetPasswordFragment> {
  private final Provider<SettingsHelper> mSettingsHelperProvider;

  public CosmosForgetPasswordFragment_MembersInjector(Provider<SettingsHelper> mSettingsHelperProvider) {
    this.mSettingsHelperProvider = mSettingsHelperProvider;
  }

  public static MembersInjector<CosmosForgetPasswordFragment> create(Provider<SettingsHelper> mSettingsHelperProvider) {
    return new CosmosForgetPasswordFragment_MembersInjector(mSettingsHelperProvider);
  }

  @Override
  public void injectMembers(CosmosForgetPasswordFragment instance) {
    injectMSettingsHelper(instance, mSettingsHelperProvider.get());
  }

  public static void injectMSettingsHelper(CosmosForgetPasswordFragment instance, SettingsHelper mSettingsHelper) {
    // Writes the field directly, so the fragment's property must not be private.
    instance.mSettingsHelper = mSettingsHelper;
  }
}
