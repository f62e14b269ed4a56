/*
 * Supplies the SettingsHelper by resolving a Context and a Gson and passing both to the module's
 * provideSettingsHelper. The UserAccountInteractor factory in this package depends on the result.
 * Nothing is cached between calls.
 */
package za.co.immedia.alchemy.di;

import android.content.Context;
import com.google.gson.Gson;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for SettingsHelper, from AlchemyModule.provideSettingsHelper.
 */
public final class AlchemyModule_ProvideSettingsHelperFactory implements Factory<SettingsHelper> {
  private final AlchemyModule module;

  private final Provider<Context> contextProvider;

  /**
   * Source of the Gson argument, which the Gson factory in this package supplies from the module.
   */
  private final Provider<Gson> gsonProvider;

  public AlchemyModule_ProvideSettingsHelperFactory(AlchemyModule module, Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SettingsHelper get() {
    // Resolution order follows the argument order, Context first and then Gson, on every call.
    return provideSettingsHelper(module, contextProvider.get(), gsonProvider.get());
  }

  public static AlchemyModule_ProvideSettingsHelperFactory create(AlchemyModule module, Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    return new AlchemyModule_ProvideSettingsHelperFactory(module, contextProvider, gsonProvider);
  }

  public static SettingsHelper provideSettingsHelper(AlchemyModule instance, Context context, Gson gson) {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideSettingsHelper(context, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
