/*
 * Fills CosmosRegisterFragment's mSettingsHelper and mLoginPresenter from two providers held since
 * construction. injectMembers takes one value from each provider per call, settings helper first.
 * The static setters let a component assign either field with an instance it already holds.
 */
package za.co.immedia.alchemy.cosmos.ui;

import dagger.MembersInjector;
import javax.inject.Provider;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;
import za.co.immedia.alchemy.ui.login.interfaces.LoginPresenter;

/** Sets the fields CosmosRegisterFragment declares itself; DaggerLoginComponent fills BaseFragment's through BaseFragment_MembersInjector. */
public final class CosmosRegisterFragment_MembersInjector implements MembersInjector<CosmosRegisterFragment> {
  private final Provider<SettingsHelper> mSettingsHelperProvider;
  private final Provider<LoginPresenter> mLoginPresenterProvider;

  /**
   * Only the providers are stored; values are taken when injectMembers runs.
   */
  public CosmosRegisterFragment_MembersInjector(Provider<SettingsHelper> mSettingsHelperProvider, Provider<LoginPresenter> mLoginPresenterProvider) {
    this.mSettingsHelperProvider = mSettingsHelperProvider;
    this.mLoginPresenterProvider = mLoginPresenterProvider;
  }

  public static MembersInjector<CosmosRegisterFragment> create(Provider<SettingsHelper> mSettingsHelperProvider, Provider<LoginPresenter> mLoginPresenterProvider) {
    return new CosmosRegisterFragment_MembersInjector(mSettingsHelperProvider, mLoginPresenterProvider);
  }

  @Override
  public void injectMembers(CosmosRegisterFragment instance) {
    injectMSettingsHelper(instance, mSettingsHelperProvider.get());
    injectMLoginPresenter(instance, mLoginPresenterProvider.get());
  }

  public static void injectMSettingsHelper(CosmosRegisterFragment instance, SettingsHelper mSettingsHelper) {
    instance.mSettingsHelper = mSettingsHelper;
  }

  /**
   * A direct field write, so the fragment's property must be visible to this class.
   */
  public static void injectMLoginPresenter(CosmosRegisterFragment instance, LoginPresenter mLoginPresenter) {
    instance.mLoginPresenter = mLoginPresenter;
  }
}
