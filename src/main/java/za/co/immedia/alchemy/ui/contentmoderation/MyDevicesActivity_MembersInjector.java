/*
 * Sets MyDevicesActivity's cmPresenter field from a Provider. injectMembers asks the provider for
 * a value on each call and passes it to injectCmPresenter. injectCmPresenter assigns the field
 * directly, which works because a Kotlin lateinit property exposes its backing field with the
 * property's visibility.
 */
package za.co.immedia.alchemy.ui.contentmoderation;

import dagger.MembersInjector;

import javax.inject.Provider;

import za.co.immedia.alchemy.ui.contentmoderation.interfaces.CMPresenter;

/**
 * Fills MyDevicesActivity's injected presenter.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyDevicesActivity_MembersInjector implements MembersInjector<MyDevicesActivity> {
  private final Provider<CMPresenter> cmPresenterProvider;

  public MyDevicesActivity_MembersInjector(Provider<CMPresenter> cmPresenterProvider) {
    this.cmPresenterProvider = cmPresenterProvider;
  }

  // A factory that wraps the provider without calling it; values are only taken in injectMembers.
  public static MembersInjector<MyDevicesActivity> create(Provider<CMPresenter> cmPresenterProvider) {
    return new MyDevicesActivity_MembersInjector(cmPresenterProvider);
  }

  @Override
  public void injectMembers(MyDevicesActivity instance) {
    injectCmPresenter(instance, cmPresenterProvider.get());
  }

  public static void injectCmPresenter(MyDevicesActivity instance, CMPresenter cmPresenter) {
    // This assignment initialises the lateinit property, so reads of it after injection no longer
    // throw.
    instance.cmPresenter = cmPresenter;
  }
}
