/*
 * Produces a TandCPresenter by resolving the view, interactor and user account interactor from
 * their providers and passing them to TandCModule.providesTandCPresenter. When the interactor
 * provider is the module's interactor factory, each presenter comes with its own new interactor
 * and its own NetworkManager lookup.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.ui.chat.termsandconditions.TandCInteractor;
import za.co.immedia.alchemy.ui.chat.termsandconditions.TandCPresenter;
import za.co.immedia.alchemy.ui.chat.termsandconditions.TandCView;

/**
 * Builds a new TandCPresenter through the module on every get().
 */
public final class TandCModule_ProvidesTandCPresenterFactory implements Factory<TandCPresenter> {
  private final TandCModule module;

  /**
   * When wired to the module's view binding, this returns the module's stored view, so every
   * presenter from one module shares the same view.
   */
  private final Provider<TandCView> tandCViewProvider;

  private final Provider<TandCInteractor> tandCInteractorProvider;

  private final Provider<UserAccountInteractor> userAccountInteractorProvider;

  /**
   * Keeps the providers uncalled; a missing dependency shows up only when get() runs.
   */
  public TandCModule_ProvidesTandCPresenterFactory(TandCModule module,
      Provider<TandCView> tandCViewProvider, Provider<TandCInteractor> tandCInteractorProvider,
      Provider<UserAccountInteractor> userAccountInteractorProvider) {
    this.module = module;
    this.tandCViewProvider = tandCViewProvider;
    this.tandCInteractorProvider = tandCInteractorProvider;
    this.userAccountInteractorProvider = userAccountInteractorProvider;
  }

  @Override
  public TandCPresenter get() {
    // Providers are called in parameter order: view, then interactor, then user account
    // interactor; an exception in one means the later ones are never called.
    return providesTandCPresenter(module, tandCViewProvider.get(), tandCInteractorProvider.get(),
        userAccountInteractorProvider.get());
  }

  public static TandCModule_ProvidesTandCPresenterFactory create(TandCModule module,
      Provider<TandCView> tandCViewProvider, Provider<TandCInteractor> tandCInteractorProvider,
      Provider<UserAccountInteractor> userAccountInteractorProvider) {
    return new TandCModule_ProvidesTandCPresenterFactory(module, tandCViewProvider,
        tandCInteractorProvider, userAccountInteractorProvider);
  }

  /** Proxies {@link TandCModule#providesTandCPresenter(TandCView, TandCInteractor, UserAccountInteractor)}. */
  public static TandCPresenter providesTandCPresenter(TandCModule instance, TandCView tandCView,
      TandCInteractor tandCInteractor, UserAccountInteractor userAccountInteractor) {
    // A null from the module turns into a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.providesTandCPresenter(tandCView, tandCInteractor, userAccountInteractor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
