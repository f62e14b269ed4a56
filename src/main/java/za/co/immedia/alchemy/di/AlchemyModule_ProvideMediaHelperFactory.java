/*
 * Supplies a MediaHelper by passing a Context from contextProvider to the module's
 * provideMediaHelper. The result is checked for null.
 */
package za.co.immedia.alchemy.di;

import android.content.Context;
import za.co.immedia.alchemy.utils.MediaHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for MediaHelper, from AlchemyModule.provideMediaHelper.
 */
public final class AlchemyModule_ProvideMediaHelperFactory implements Factory<MediaHelper> {
  private final AlchemyModule module;

  private final Provider<Context> contextProvider;

  public AlchemyModule_ProvideMediaHelperFactory(AlchemyModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MediaHelper get() {
    // The Context is resolved and the module called afresh on every call, and no MediaHelper is
    // kept here.
    return provideMediaHelper(module, contextProvider.get());
  }

  public static AlchemyModule_ProvideMediaHelperFactory create(AlchemyModule module, Provider<Context> contextProvider) {
    return new AlchemyModule_ProvideMediaHelperFactory(module, contextProvider);
  }

  public static MediaHelper provideMediaHelper(AlchemyModule instance, Context context) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideMediaHelper(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
