/*
 * Produces the concrete DialBoardPresenterImpl through DialBoardModule.provideDialBoardPresenter.
 * Each get() pulls a view, a DialBoardInteractor and a UserAccountInteractor from the providers.
 * The result is the implementation type rather than the interface:
 * DialBoardModule_ProvidesDialBoardPresenterFactory takes a Provider of this type and passes its
 * value to the module to expose it as DialBoardPresenter. No instance is held in this class, so
 * any sharing of one presenter between consumers has to come from the provider that wraps this
 * factory.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import za.co.immedia.alchemy.interactors.interfaces.DialBoardInteractor;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.ui.dialboard.interfaces.DialBoardPresenterImpl;
import za.co.immedia.alchemy.ui.dialboard.interfaces.DialBoardView;

/**
 * Builds the presenter implementation; the component keeps one per scope.
 */
public final class DialBoardModule_ProvideDialBoardPresenterFactory implements Factory<DialBoardPresenterImpl> {
  private final DialBoardModule module;

  private final Provider<DialBoardView> dialBoardViewProvider;

  private final Provider<DialBoardInteractor> dialBoardInteractorProvider;

  private final Provider<UserAccountInteractor> userAccountInteractorProvider;

  /**
   * Only records the module and three providers; none of them is called until get().
   */
  public DialBoardModule_ProvideDialBoardPresenterFactory(DialBoardModule module,
      Provider<DialBoardView> dialBoardViewProvider,
      Provider<DialBoardInteractor> dialBoardInteractorProvider,
      Provider<UserAccountInteractor> userAccountInteractorProvider) {
    this.module = module;
    this.dialBoardViewProvider = dialBoardViewProvider;
    this.dialBoardInteractorProvider = dialBoardInteractorProvider;
    this.userAccountInteractorProvider = userAccountInteractorProvider;
  }

  @Override
  public DialBoardPresenterImpl get() {
    // Arguments are evaluated in the order view, dial-board interactor, user-account interactor.
    // If one provider throws, the later ones and the module are not called.
    return provideDialBoardPresenter(module, dialBoardViewProvider.get(), dialBoardInteractorProvider.get(), userAccountInteractorProvider.get());
  }

  public static DialBoardModule_ProvideDialBoardPresenterFactory create(DialBoardModule module,
      Provider<DialBoardView> dialBoardViewProvider,
      Provider<DialBoardInteractor> dialBoardInteractorProvider,
      Provider<UserAccountInteractor> userAccountInteractorProvider) {
    return new DialBoardModule_ProvideDialBoardPresenterFactory(module, dialBoardViewProvider, dialBoardInteractorProvider, userAccountInteractorProvider);
  }

  /** Proxies {@link DialBoardModule#provideDialBoardPresenter(DialBoardView, DialBoardInteractor, UserAccountInteractor)}. */
  public static DialBoardPresenterImpl provideDialBoardPresenter(DialBoardModule instance, DialBoardView dialBoardView, DialBoardInteractor dialBoardInteractor, UserAccountInteractor userAccountInteractor) {
    // A null from the module fails here with a NullPointerException, so the interface-level
    // factory that consumes this type never receives null from this path.
    return Preconditions.checkNotNull(
        instance.provideDialBoardPresenter(dialBoardView, dialBoardInteractor, userAccountInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
