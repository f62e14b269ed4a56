/*
 * Supplies a DateFormatHelper from the module's no-argument providesDateFormatHelper. The result
 * is wrapped in a null check.
 */
package za.co.immedia.alchemy.di;

import za.co.immedia.alchemy.utils.date.DateFormatHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for DateFormatHelper, from AlchemyModule.providesDateFormatHelper.
 */
public final class AlchemyModule_ProvidesDateFormatHelperFactory implements Factory<DateFormatHelper> {
  private final AlchemyModule module;

  public AlchemyModule_ProvidesDateFormatHelperFactory(AlchemyModule module) {
    this.module = module;
  }

  @Override
  public DateFormatHelper get() {
    return providesDateFormatHelper(module);
  }

  public static AlchemyModule_ProvidesDateFormatHelperFactory create(AlchemyModule module) {
    return new AlchemyModule_ProvidesDateFormatHelperFactory(module);
  }

  public static DateFormatHelper providesDateFormatHelper(AlchemyModule instance) {
    // A null DateFormatHelper from the module becomes a NullPointerException here, so callers
    // never receive null.
    return Preconditions.checkNotNull(instance.providesDateFormatHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
