/*
 * Supplies the FirebaseInstanceId from the module's no-argument provideFirebaseInstanceId, with a
 * null check.
 */
package za.co.immedia.alchemy.di;

import com.google.firebase.iid.FirebaseInstanceId;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for FirebaseInstanceId, from AlchemyModule.provideFirebaseInstanceId.
 */
public final class AlchemyModule_ProvideFirebaseInstanceIdFactory implements Factory<FirebaseInstanceId> {
  private final AlchemyModule module;

  public AlchemyModule_ProvideFirebaseInstanceIdFactory(AlchemyModule module) {
    this.module = module;
  }

  @Override
  public FirebaseInstanceId get() {
    // Nothing is resolved. The module is consulted again on every call.
    return provideFirebaseInstanceId(module);
  }

  public static AlchemyModule_ProvideFirebaseInstanceIdFactory create(AlchemyModule module) {
    return new AlchemyModule_ProvideFirebaseInstanceIdFactory(module);
  }

  public static FirebaseInstanceId provideFirebaseInstanceId(AlchemyModule instance) {
    // A null instance id from the module becomes a NullPointerException here, not a null
    // downstream.
    return Preconditions.checkNotNull(instance.provideFirebaseInstanceId(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
