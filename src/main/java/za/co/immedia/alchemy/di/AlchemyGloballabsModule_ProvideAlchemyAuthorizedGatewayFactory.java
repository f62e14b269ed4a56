/*
 * Adapts AlchemyGloballabsModule.provideAlchemyAuthorizedGateway to Dagger's Factory interface.
 * get() resolves the Context provider and then the SettingsHelper provider, and passes both to the
 * module through the static helper. The module instance and both providers are fixed at
 * construction, and a null return from the module is turned into a NullPointerException.
 */
package za.co.immedia.alchemy.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import za.co.immedia.alchemy.network.interfaces.GlobalLabsAuthorizedGateway;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;

/**
 * Builds a GlobalLabsAuthorizedGateway through the module on every get(); the token is read from the SettingsHelper at send time.
 */
public final class AlchemyGloballabsModule_ProvideAlchemyAuthorizedGatewayFactory implements Factory<GlobalLabsAuthorizedGateway> {
  private final AlchemyGloballabsModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SettingsHelper> settingsHelperProvider;

  public AlchemyGloballabsModule_ProvideAlchemyAuthorizedGatewayFactory(AlchemyGloballabsModule module, Provider<Context> contextProvider, Provider<SettingsHelper> settingsHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.settingsHelperProvider = settingsHelperProvider;
  }

  @Override
  public GlobalLabsAuthorizedGateway get() {
    // Both providers are queried on each call, so whether Context and SettingsHelper are shared or
    // new is decided by those providers, not here.
    return provideAlchemyAuthorizedGateway(module, contextProvider.get(), settingsHelperProvider.get());
  }

  /**
   * Static entry point with the same effect as the constructor.
   */
  public static AlchemyGloballabsModule_ProvideAlchemyAuthorizedGatewayFactory create(AlchemyGloballabsModule module, Provider<Context> contextProvider, Provider<SettingsHelper> settingsHelperProvider) {
    return new AlchemyGloballabsModule_ProvideAlchemyAuthorizedGatewayFactory(module, contextProvider, settingsHelperProvider);
  }

  /** Proxies {@link AlchemyGloballabsModule#provideAlchemyAuthorizedGateway(Context, SettingsHelper)}. */
  public static GlobalLabsAuthorizedGateway provideAlchemyAuthorizedGateway(AlchemyGloballabsModule instance, Context context, SettingsHelper settingsHelper) {
    // Callable without a factory instance, to build the gateway directly from arguments already at
    // hand; the null check applies the same way.
    return Preconditions.checkNotNull(instance.provideAlchemyAuthorizedGateway(context, settingsHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
