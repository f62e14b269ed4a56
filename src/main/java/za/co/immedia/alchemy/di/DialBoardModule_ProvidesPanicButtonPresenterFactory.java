/*
 * Wraps DialBoardModule's panic-button presenter method as a Dagger Factory. The constructor or
 * create stores the module and four providers: panic-button interactor, user-account interactor,
 * CompositeSubscription and AnalyticsTracker. Each get resolves them in that order and calls the
 * module through a static proxy that turns a null return into a NullPointerException. No view
 * provider appears here because the module supplies its own stored PanicButtonView. This factory
 * keeps no instance, so each get yields a new presenter unless the component wraps the factory.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.interactors.interfaces.PanicButtonInteractor;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.ui.contact.interfaces.PanicButtonPresenter;
import za.co.immedia.helperkit.helper.AnalyticsTracker;

public final class DialBoardModule_ProvidesPanicButtonPresenterFactory implements Factory<PanicButtonPresenter> {
  /**
   * Besides running the provider method, the module contributes the PanicButtonView held in its
   * field.
   */
  private final DialBoardModule module;

  private final Provider<PanicButtonInteractor> panicButtonInteractorProvider;

  private final Provider<UserAccountInteractor> userAccountInteractorProvider;

  /**
   * Resolved on each get, so the presenter receives whatever CompositeSubscription the graph binds
   * at that moment.
   */
  private final Provider<CompositeSubscription> compositeSubscriptionProvider;

  private final Provider<AnalyticsTracker> mAnalyticsTrackerProvider;

  public DialBoardModule_ProvidesPanicButtonPresenterFactory(
      DialBoardModule module,
      Provider<PanicButtonInteractor> panicButtonInteractorProvider,
      Provider<UserAccountInteractor> userAccountInteractorProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider,
      Provider<AnalyticsTracker> mAnalyticsTrackerProvider) {
    this.module = module;
    this.panicButtonInteractorProvider = panicButtonInteractorProvider;
    this.userAccountInteractorProvider = userAccountInteractorProvider;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
    this.mAnalyticsTrackerProvider = mAnalyticsTrackerProvider;
  }

  /**
   * Resolves all four dependencies per call, even when only one presenter is needed.
   */
  @Override
  public PanicButtonPresenter get() {
    return providesPanicButtonPresenter(
        module,
        panicButtonInteractorProvider.get(),
        userAccountInteractorProvider.get(),
        compositeSubscriptionProvider.get(),
        mAnalyticsTrackerProvider.get());
  }

  /**
   * Static equivalent of the constructor, with arguments in the same order as the fields.
   */
  public static DialBoardModule_ProvidesPanicButtonPresenterFactory create(
      DialBoardModule module,
      Provider<PanicButtonInteractor> panicButtonInteractorProvider,
      Provider<UserAccountInteractor> userAccountInteractorProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider,
      Provider<AnalyticsTracker> mAnalyticsTrackerProvider) {
    return new DialBoardModule_ProvidesPanicButtonPresenterFactory(
        module,
        panicButtonInteractorProvider,
        userAccountInteractorProvider,
        compositeSubscriptionProvider,
        mAnalyticsTrackerProvider);
  }

  /** Proxies {@link DialBoardModule#providesPanicButtonPresenter(PanicButtonInteractor, UserAccountInteractor, CompositeSubscription, AnalyticsTracker)}. */
  public static PanicButtonPresenter providesPanicButtonPresenter(
      DialBoardModule instance,
      PanicButtonInteractor panicButtonInteractor,
      UserAccountInteractor userAccountInteractor,
      CompositeSubscription compositeSubscription,
      AnalyticsTracker mAnalyticsTracker) {
    // A null presenter fails here with a NullPointerException and the message below, before
    // anything is injected.
    return Preconditions.checkNotNull(
        instance.providesPanicButtonPresenter(
            panicButtonInteractor, userAccountInteractor, compositeSubscription, mAnalyticsTracker),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
