/*
 * Hands out the Context returned by the module's provideApplicationContext, which needs no
 * dependencies. The Context factories in this package take it through a Provider<Context>.
 */
package za.co.immedia.alchemy.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for Context, from AlchemyModule.provideApplicationContext.
 */
public final class AlchemyModule_ProvideApplicationContextFactory implements Factory<Context> {
  private final AlchemyModule module;

  public AlchemyModule_ProvideApplicationContextFactory(AlchemyModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideApplicationContext(module);
  }

  public static AlchemyModule_ProvideApplicationContextFactory create(AlchemyModule module) {
    return new AlchemyModule_ProvideApplicationContextFactory(module);
  }

  public static Context provideApplicationContext(AlchemyModule instance) {
    // A null Context from the module becomes a NullPointerException here, before any dependent
    // binding receives it.
    return Preconditions.checkNotNull(instance.provideApplicationContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
