/*
 * Supplies a ResourceHelper by passing a Context taken from contextProvider to the module's
 * provideResourceHelper. Every get() resolves the Context again and calls the module again.
 */
package za.co.immedia.alchemy.di;

import android.content.Context;
import za.co.immedia.alchemy.utils.ResourceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for ResourceHelper, from AlchemyModule.provideResourceHelper.
 */
public final class AlchemyModule_ProvideResourceHelperFactory implements Factory<ResourceHelper> {
  private final AlchemyModule module;

  private final Provider<Context> contextProvider;

  public AlchemyModule_ProvideResourceHelperFactory(AlchemyModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ResourceHelper get() {
    // The Context is resolved before the module runs, so a Context binding failure surfaces from
    // this call.
    return provideResourceHelper(module, contextProvider.get());
  }

  public static AlchemyModule_ProvideResourceHelperFactory create(AlchemyModule module, Provider<Context> contextProvider) {
    return new AlchemyModule_ProvideResourceHelperFactory(module, contextProvider);
  }

  public static ResourceHelper provideResourceHelper(AlchemyModule instance, Context context) {
    // A null ResourceHelper from the module is turned into a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideResourceHelper(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
