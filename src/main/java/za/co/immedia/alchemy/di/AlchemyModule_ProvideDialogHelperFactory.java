/*
 * Produces the DialogHelper by taking a GeneralHelper from its provider and passing it to the
 * module's provideDialogHelper. The GeneralHelper binding must be resolvable before a DialogHelper
 * can be built, because it is fetched first on every get().
 */
package za.co.immedia.alchemy.di;

import za.co.immedia.alchemy.utils.DialogHelper;
import za.co.immedia.alchemy.utils.GeneralHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for DialogHelper, from AlchemyModule.provideDialogHelper.
 */
public final class AlchemyModule_ProvideDialogHelperFactory implements Factory<DialogHelper> {
  private final AlchemyModule module;

  /**
   * Source of the single GeneralHelper argument, called once per get().
   */
  private final Provider<GeneralHelper> generalHelperProvider;

  public AlchemyModule_ProvideDialogHelperFactory(AlchemyModule module, Provider<GeneralHelper> generalHelperProvider) {
    this.module = module;
    this.generalHelperProvider = generalHelperProvider;
  }

  @Override
  public DialogHelper get() {
    return provideDialogHelper(module, generalHelperProvider.get());
  }

  public static AlchemyModule_ProvideDialogHelperFactory create(AlchemyModule module, Provider<GeneralHelper> generalHelperProvider) {
    return new AlchemyModule_ProvideDialogHelperFactory(module, generalHelperProvider);
  }

  public static DialogHelper provideDialogHelper(AlchemyModule instance, GeneralHelper generalHelper) {
    // A null DialogHelper from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideDialogHelper(generalHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
