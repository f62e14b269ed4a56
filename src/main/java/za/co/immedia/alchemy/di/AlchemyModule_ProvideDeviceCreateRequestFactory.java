/*
 * Supplies a DeviceCreateRequest from the module's no-argument provideDeviceCreateRequest, wrapped
 * in a null check.
 */
package za.co.immedia.alchemy.di;

import za.co.immedia.alchemy.models.devices.DeviceCreateRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for DeviceCreateRequest, from AlchemyModule.provideDeviceCreateRequest.
 */
public final class AlchemyModule_ProvideDeviceCreateRequestFactory implements Factory<DeviceCreateRequest> {
  private final AlchemyModule module;

  public AlchemyModule_ProvideDeviceCreateRequestFactory(AlchemyModule module) {
    this.module = module;
  }

  @Override
  public DeviceCreateRequest get() {
    // No dependencies are resolved here. get() defers to the public static helper, which can also
    // be called with just a module instance and no factory.
    return provideDeviceCreateRequest(module);
  }

  public static AlchemyModule_ProvideDeviceCreateRequestFactory create(AlchemyModule module) {
    return new AlchemyModule_ProvideDeviceCreateRequestFactory(module);
  }

  public static DeviceCreateRequest provideDeviceCreateRequest(AlchemyModule instance) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideDeviceCreateRequest(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
