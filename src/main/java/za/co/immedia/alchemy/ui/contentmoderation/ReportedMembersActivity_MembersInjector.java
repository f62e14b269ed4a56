/*
 * Sets ReportedMembersActivity's cmPresenter field from a Provider. injectMembers takes a fresh
 * value from the provider on each call and hands it to injectCmPresenter. injectCmPresenter
 * assigns the field directly, which works because a Kotlin lateinit property exposes its backing
 * field with the property's visibility.
 */
package za.co.immedia.alchemy.ui.contentmoderation;

import dagger.MembersInjector;

import javax.inject.Provider;

import za.co.immedia.alchemy.ui.contentmoderation.interfaces.CMPresenter;

/**
 * Fills ReportedMembersActivity's injected presenter.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReportedMembersActivity_MembersInjector implements MembersInjector<ReportedMembersActivity> {
  private final Provider<CMPresenter> cmPresenterProvider;

  public ReportedMembersActivity_MembersInjector(Provider<CMPresenter> cmPresenterProvider) {
    this.cmPresenterProvider = cmPresenterProvider;
  }

  // A factory that wraps the provider without calling it; the provider is only asked for a value
  // in injectMembers.
  public static MembersInjector<ReportedMembersActivity> create(Provider<CMPresenter> cmPresenterProvider) {
    return new ReportedMembersActivity_MembersInjector(cmPresenterProvider);
  }

  @Override
  public void injectMembers(ReportedMembersActivity instance) {
    injectCmPresenter(instance, cmPresenterProvider.get());
  }

  public static void injectCmPresenter(ReportedMembersActivity instance, CMPresenter cmPresenter) {
    // Assigning here makes the lateinit property initialised, so reads of it after injection no
    // longer throw.
    instance.cmPresenter = cmPresenter;
  }
}
