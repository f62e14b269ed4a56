/*
 * Supplies the Gson instance from the module's no-argument provideGson. The SettingsHelper factory
 * in this package consumes it.
 */
package za.co.immedia.alchemy.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for Gson, from AlchemyModule.provideGson.
 */
public final class AlchemyModule_ProvideGsonFactory implements Factory<Gson> {
  private final AlchemyModule module;

  public AlchemyModule_ProvideGsonFactory(AlchemyModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static AlchemyModule_ProvideGsonFactory create(AlchemyModule module) {
    return new AlchemyModule_ProvideGsonFactory(module);
  }

  public static Gson provideGson(AlchemyModule instance) {
    // A null Gson from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
