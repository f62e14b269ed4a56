/*
 * Sets BlockedMembersActivity's cmPresenter field from a Provider. injectMembers takes a fresh
 * value from the provider on each call and hands it to injectCmPresenter. injectCmPresenter
 * assigns the field directly, which works because a Kotlin lateinit property exposes its backing
 * field with the property's visibility.
 */
package za.co.immedia.alchemy.ui.contentmoderation;

import dagger.MembersInjector;

import javax.inject.Provider;

import za.co.immedia.alchemy.ui.contentmoderation.interfaces.CMPresenter;

/**
 * Fills BlockedMembersActivity's injected presenter.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BlockedMembersActivity_MembersInjector implements MembersInjector<BlockedMembersActivity> {
  private final Provider<CMPresenter> cmPresenterProvider;

  public BlockedMembersActivity_MembersInjector(Provider<CMPresenter> cmPresenterProvider) {
    this.cmPresenterProvider = cmPresenterProvider;
  }

  // A factory that wraps the provider without calling it; the provider is only asked for a value
  // in injectMembers.
  public static MembersInjector<BlockedMembersActivity> create(Provider<CMPresenter> cmPresenterProvider) {
    return new BlockedMembersActivity_MembersInjector(cmPresenterProvider);
  }

  @Override
  public void injectMembers(BlockedMembersActivity instance) {
    injectCmPresenter(instance, cmPresenterProvider.get());
  }

  public static void injectCmPresenter(BlockedMembersActivity instance, CMPresenter cmPresenter) {
    // Assigning here makes the lateinit property initialised, so reads of it after injection no
    // longer throw.
    instance.cmPresenter = cmPresenter;
  }
}
