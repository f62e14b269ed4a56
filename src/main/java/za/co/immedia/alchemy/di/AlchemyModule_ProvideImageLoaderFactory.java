/*
 * Supplies an ImageLoader from the module's no-argument provideImageLoader, checking the result
 * for null.
 */
package za.co.immedia.alchemy.di;

import za.co.immedia.alchemy.utils.ImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for ImageLoader, from AlchemyModule.provideImageLoader.
 */
public final class AlchemyModule_ProvideImageLoaderFactory implements Factory<ImageLoader> {
  private final AlchemyModule module;

  public AlchemyModule_ProvideImageLoaderFactory(AlchemyModule module) {
    this.module = module;
  }

  @Override
  public ImageLoader get() {
    // No dependencies are resolved. The module method runs again on each call.
    return provideImageLoader(module);
  }

  public static AlchemyModule_ProvideImageLoaderFactory create(AlchemyModule module) {
    return new AlchemyModule_ProvideImageLoaderFactory(module);
  }

  public static ImageLoader provideImageLoader(AlchemyModule instance) {
    // checkNotNull throws a NullPointerException with this message on a null result.
    return Preconditions.checkNotNull(instance.provideImageLoader(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
