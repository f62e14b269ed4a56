/*
 * Supplies the GeneralHelper by calling the module's no-argument provideGeneralHelper. Other
 * factories in this package, such as the DialogHelper one, request it through a Provider.
 */
package za.co.immedia.alchemy.di;

import za.co.immedia.alchemy.utils.GeneralHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for GeneralHelper, from AlchemyModule.provideGeneralHelper.
 */
public final class AlchemyModule_ProvideGeneralHelperFactory implements Factory<GeneralHelper> {
  private final AlchemyModule module;

  public AlchemyModule_ProvideGeneralHelperFactory(AlchemyModule module) {
    this.module = module;
  }

  @Override
  public GeneralHelper get() {
    return provideGeneralHelper(module);
  }

  public static AlchemyModule_ProvideGeneralHelperFactory create(AlchemyModule module) {
    return new AlchemyModule_ProvideGeneralHelperFactory(module);
  }

  public static GeneralHelper provideGeneralHelper(AlchemyModule instance) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideGeneralHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
