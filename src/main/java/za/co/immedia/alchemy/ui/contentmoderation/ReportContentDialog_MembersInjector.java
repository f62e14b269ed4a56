/*
 * Sets ReportContentDialog's cmPresenter field from a Provider. injectMembers takes one value from
 * the provider on each call and passes it to injectCmPresenter. injectCmPresenter assigns the
 * field directly, so the field must be visible to this package.
 */
package za.co.immedia.alchemy.ui.contentmoderation;

import dagger.MembersInjector;

import javax.inject.Provider;

import za.co.immedia.alchemy.ui.contentmoderation.interfaces.CMPresenter;

/**
 * Fills ReportContentDialog's injected presenter.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReportContentDialog_MembersInjector implements MembersInjector<ReportContentDialog> {
  private final Provider<CMPresenter> cmPresenterProvider;

  public ReportContentDialog_MembersInjector(Provider<CMPresenter> cmPresenterProvider) {
    this.cmPresenterProvider = cmPresenterProvider;
  }

  // A factory that wraps the provider without calling it; the provider is only used in
  // injectMembers.
  public static MembersInjector<ReportContentDialog> create(Provider<CMPresenter> cmPresenterProvider) {
    return new ReportContentDialog_MembersInjector(cmPresenterProvider);
  }

  @Override
  public void injectMembers(ReportContentDialog instance) {
    injectCmPresenter(instance, cmPresenterProvider.get());
  }

  public static void injectCmPresenter(ReportContentDialog instance, CMPresenter cmPresenter) {
    // Until this runs, the dialog's cmPresenter is unset.
    instance.cmPresenter = cmPresenter;
  }
}
