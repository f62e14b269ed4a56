/*
 * Fills the injectable fields of a PlaybackFragment from nine providers, kept in the order the
 * constructor and create receive them. injectMembers first writes BaseFragment's seven fields
 * through BaseFragment_MembersInjector's static methods, then the two fields of this class through
 * its own static helpers. Each call to injectMembers draws new values from the providers, except
 * the CompositeSubscription provider, which is stored itself rather than drawn from.
 */
package za.co.immedia.alchemy.ui.playback;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.ui.base.BaseFragment_MembersInjector;
import za.co.immedia.alchemy.ui.playback.interfaces.PlaybackPresenter;
import za.co.immedia.alchemy.utils.DialogHelper;
import za.co.immedia.alchemy.utils.ImageLoader;
import za.co.immedia.alchemy.utils.ResourceHelper;
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;
import za.co.immedia.helperkit.helper.AnalyticsTracker;

/**
 * Fills the injectable fields of a constructed PlaybackFragment: the seven inherited ones through
 * BaseFragment_MembersInjector, then the presenter and the subscription provider.
 */
public final class PlaybackFragment_MembersInjector implements MembersInjector<PlaybackFragment> {
  /**
   * These providers are kept rather than their values, so each injection asks them again; whether
   * that yields new objects depends on how each binding is scoped.
   */
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<ResourceHelper> mResourceHelperProvider;

  private final Provider<TenantConfigurationHelper> tenantConfigurationHelperEulaUrlProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<UserAccountInteractor> mUserAccountInteractorProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<DialogHelper> dialogHelperProvider;

  private final Provider<PlaybackPresenter> playbackPresenterProvider;

  private final Provider<CompositeSubscription> compositeSubscriptionProvider;

  /**
   * The parameter order is the order that create and injectMembers use; a new dependency needs a
   * matching place in all three.
   */
  public PlaybackFragment_MembersInjector(
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<ResourceHelper> mResourceHelperProvider,
      Provider<TenantConfigurationHelper> tenantConfigurationHelperEulaUrlProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<UserAccountInteractor> mUserAccountInteractorProvider,
      Provider<Gson> gsonProvider,
      Provider<DialogHelper> dialogHelperProvider,
      Provider<PlaybackPresenter> playbackPresenterProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.mResourceHelperProvider = mResourceHelperProvider;
    this.tenantConfigurationHelperEulaUrlProvider = tenantConfigurationHelperEulaUrlProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.mUserAccountInteractorProvider = mUserAccountInteractorProvider;
    this.gsonProvider = gsonProvider;
    this.dialogHelperProvider = dialogHelperProvider;
    this.playbackPresenterProvider = playbackPresenterProvider;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
  }

  public static MembersInjector<PlaybackFragment> create(
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<ResourceHelper> mResourceHelperProvider,
      Provider<TenantConfigurationHelper> tenantConfigurationHelperEulaUrlProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<UserAccountInteractor> mUserAccountInteractorProvider,
      Provider<Gson> gsonProvider,
      Provider<DialogHelper> dialogHelperProvider,
      Provider<PlaybackPresenter> playbackPresenterProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider) {
    // The factory that the generated component calls; it only forwards its arguments to the
    // constructor.
    return new PlaybackFragment_MembersInjector(analyticsTrackerProvider, mResourceHelperProvider, tenantConfigurationHelperEulaUrlProvider, imageLoaderProvider, mUserAccountInteractorProvider, gsonProvider, dialogHelperProvider, playbackPresenterProvider, compositeSubscriptionProvider);
  }

  @Override
  public void injectMembers(PlaybackFragment instance) {
    // The inherited fields are written first, in BaseFragment's order, so gson and the helpers are
    // in place before the presenter field is set.
    BaseFragment_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    BaseFragment_MembersInjector.injectMResourceHelper(instance, mResourceHelperProvider.get());
    BaseFragment_MembersInjector.injectTenantConfigurationHelperEulaUrl(instance, tenantConfigurationHelperEulaUrlProvider.get());
    BaseFragment_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    BaseFragment_MembersInjector.injectMUserAccountInteractor(instance, mUserAccountInteractorProvider.get());
    BaseFragment_MembersInjector.injectGson(instance, gsonProvider.get());
    BaseFragment_MembersInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    // The presenter is drawn from its provider at this moment; if its binding is not scoped, each
    // injection builds a fresh presenter.
    injectPlaybackPresenter(instance, playbackPresenterProvider.get());
    // The provider object itself goes into the field, not a value drawn from it, so the fragment
    // can ask it for a CompositeSubscription whenever it needs one.
    injectCompositeSubscriptionProvider(instance, compositeSubscriptionProvider);
  }

  /**
   * Direct field writes, so the fields must stay visible to this package.
   */
  public static void injectPlaybackPresenter(PlaybackFragment instance,
      PlaybackPresenter playbackPresenter) {
    instance.playbackPresenter = playbackPresenter;
  }

  public static void injectCompositeSubscriptionProvider(PlaybackFragment instance,
      Provider<CompositeSubscription> compositeSubscriptionProvider) {
    // Stores the given provider; nothing is drawn from it here.
    instance.compositeSubscriptionProvider = compositeSubscriptionProvider;
  }
}
