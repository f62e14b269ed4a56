/*
 * Supplies the UrlHelper from the module's no-argument provideUrlHelper. The
 * TenantConfigurationHelper factory consumes it.
 */
package za.co.immedia.alchemy.di;

import za.co.immedia.alchemy.utils.url.UrlHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for UrlHelper, from AlchemyModule.provideUrlHelper.
 */
public final class AlchemyModule_ProvideUrlHelperFactory implements Factory<UrlHelper> {
  private final AlchemyModule module;

  public AlchemyModule_ProvideUrlHelperFactory(AlchemyModule module) {
    this.module = module;
  }

  @Override
  public UrlHelper get() {
    return provideUrlHelper(module);
  }

  public static AlchemyModule_ProvideUrlHelperFactory create(AlchemyModule module) {
    return new AlchemyModule_ProvideUrlHelperFactory(module);
  }

  public static UrlHelper provideUrlHelper(AlchemyModule instance) {
    // A null UrlHelper from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideUrlHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
