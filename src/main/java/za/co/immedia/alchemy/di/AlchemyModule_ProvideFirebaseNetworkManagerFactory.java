/*
 * Supplies the FirebaseNetworkManager. Most factories here resolve their dependencies, but this
 * one passes the FirebaseInstanceId and SmsRetrieverClient providers through unresolved. The
 * module, and whatever it builds, therefore decides when, and how often, to fetch those two
 * objects.
 */
package za.co.immedia.alchemy.di;

import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.firebase.iid.FirebaseInstanceId;
import za.co.immedia.alchemy.network.FirebaseNetworkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for FirebaseNetworkManager, from AlchemyModule.provideFirebaseNetworkManager.
 */
public final class AlchemyModule_ProvideFirebaseNetworkManagerFactory implements Factory<FirebaseNetworkManager> {
  private final AlchemyModule module;

  /**
   * Handed to the module as a Provider. This factory never calls get() on it.
   */
  private final Provider<FirebaseInstanceId> firebaseInstanceIdProvider;

  /**
   * Also passed on unresolved, like the instance id provider.
   */
  private final Provider<SmsRetrieverClient> smsRetrieverClientProvider;

  public AlchemyModule_ProvideFirebaseNetworkManagerFactory(AlchemyModule module, Provider<FirebaseInstanceId> firebaseInstanceIdProvider, Provider<SmsRetrieverClient> smsRetrieverClientProvider) {
    this.module = module;
    this.firebaseInstanceIdProvider = firebaseInstanceIdProvider;
    this.smsRetrieverClientProvider = smsRetrieverClientProvider;
  }

  @Override
  public FirebaseNetworkManager get() {
    // Neither provider is called here. Only the module method runs, so the instance id and the SMS
    // client can be obtained later than the manager itself.
    return provideFirebaseNetworkManager(module, firebaseInstanceIdProvider, smsRetrieverClientProvider);
  }

  public static AlchemyModule_ProvideFirebaseNetworkManagerFactory create(AlchemyModule module, Provider<FirebaseInstanceId> firebaseInstanceIdProvider, Provider<SmsRetrieverClient> smsRetrieverClientProvider) {
    return new AlchemyModule_ProvideFirebaseNetworkManagerFactory(module, firebaseInstanceIdProvider, smsRetrieverClientProvider);
  }

  public static FirebaseNetworkManager provideFirebaseNetworkManager(AlchemyModule instance, Provider<FirebaseInstanceId> firebaseInstanceId, Provider<SmsRetrieverClient> smsRetrieverClient) {
    // The parameters are Provider types to match the module method's signature. A null manager
    // from the module triggers a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideFirebaseNetworkManager(firebaseInstanceId, smsRetrieverClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
