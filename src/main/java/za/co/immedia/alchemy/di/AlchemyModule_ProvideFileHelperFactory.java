/*
 * Supplies a FileHelper by passing a Context from contextProvider to the module's
 * provideFileHelper. Every get() resolves the Context and calls the module again.
 */
package za.co.immedia.alchemy.di;

import android.content.Context;
import za.co.immedia.alchemy.utils.FileHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for FileHelper, from AlchemyModule.provideFileHelper.
 */
public final class AlchemyModule_ProvideFileHelperFactory implements Factory<FileHelper> {
  private final AlchemyModule module;

  private final Provider<Context> contextProvider;

  public AlchemyModule_ProvideFileHelperFactory(AlchemyModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FileHelper get() {
    // The Context is resolved before the module runs, so a failure in the Context binding surfaces
    // here.
    return provideFileHelper(module, contextProvider.get());
  }

  public static AlchemyModule_ProvideFileHelperFactory create(AlchemyModule module, Provider<Context> contextProvider) {
    return new AlchemyModule_ProvideFileHelperFactory(module, contextProvider);
  }

  public static FileHelper provideFileHelper(AlchemyModule instance, Context context) {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideFileHelper(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
