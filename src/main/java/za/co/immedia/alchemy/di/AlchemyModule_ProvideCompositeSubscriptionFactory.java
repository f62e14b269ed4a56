/*
 * Provides an RxJava CompositeSubscription by calling the module's no-argument
 * provideCompositeSubscription and checking the result for null.
 */
package za.co.immedia.alchemy.di;

import rx.subscriptions.CompositeSubscription;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for CompositeSubscription, from AlchemyModule.provideCompositeSubscription.
 */
public final class AlchemyModule_ProvideCompositeSubscriptionFactory implements Factory<CompositeSubscription> {
  private final AlchemyModule module;

  public AlchemyModule_ProvideCompositeSubscriptionFactory(AlchemyModule module) {
    this.module = module;
  }

  @Override
  public CompositeSubscription get() {
    // The module is asked again on every call. Whether each call yields a separate container
    // depends on the module method, because this factory caches nothing.
    return provideCompositeSubscription(module);
  }

  public static AlchemyModule_ProvideCompositeSubscriptionFactory create(AlchemyModule module) {
    return new AlchemyModule_ProvideCompositeSubscriptionFactory(module);
  }

  public static CompositeSubscription provideCompositeSubscription(AlchemyModule instance) {
    // A null result is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideCompositeSubscription(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
