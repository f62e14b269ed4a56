/*
 * Builds SDCategoriesAdapter instances for Dagger. Each get() call pulls an analytics tracker, an
 * image loader and a listener from three providers and passes them to the adapter's constructor.
 * The static create method wires in the providers. newInstance lets code that already holds the
 * three values build an adapter without any providers.
 */
package za.co.immedia.alchemy.ui.services.adapters;

import dagger.internal.Factory;

import javax.inject.Provider;

import za.co.immedia.alchemy.ui.services.listeners.SDCategoriesAdapterListener;
import za.co.immedia.alchemy.utils.ImageLoader;
import za.co.immedia.helperkit.helper.AnalyticsTracker;

public final class SDCategoriesAdapter_Factory implements Factory<SDCategoriesAdapter> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<SDCategoriesAdapterListener> sdCategoriesAdapterListenerProvider;

  public SDCategoriesAdapter_Factory(
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<SDCategoriesAdapterListener> sdCategoriesAdapterListenerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.sdCategoriesAdapterListenerProvider = sdCategoriesAdapterListenerProvider;
  }

  @Override
  public SDCategoriesAdapter get() {
    // Every provider is asked again on each call, in constructor order: tracker, loader, then
    // listener. The factory stores only providers and never an adapter, so any reuse of values
    // depends on what the providers return.
    return newInstance(
        analyticsTrackerProvider.get(), imageLoaderProvider.get(), sdCategoriesAdapterListenerProvider.get());
  }

  public static SDCategoriesAdapter_Factory create(
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<SDCategoriesAdapterListener> sdCategoriesAdapterListenerProvider) {
    return new SDCategoriesAdapter_Factory(analyticsTrackerProvider, imageLoaderProvider, sdCategoriesAdapterListenerProvider);
  }

  /**
   * Static and free of providers. The argument order must match the SDCategoriesAdapter
   * constructor it forwards to.
   */
  public static SDCategoriesAdapter newInstance(AnalyticsTracker AnalyticsTracker, ImageLoader imageLoader, SDCategoriesAdapterListener sdCategoriesAdapterListener) {
    return new SDCategoriesAdapter(AnalyticsTracker, imageLoader, sdCategoriesAdapterListener);
  }
}
