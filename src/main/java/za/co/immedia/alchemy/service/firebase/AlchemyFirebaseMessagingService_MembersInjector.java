/*
 * Dagger's members injector for AlchemyFirebaseMessagingService. It holds one Provider per
 * injected field, and injectMembers asks each provider for a value and writes it straight into the
 * field. The writes are plain field assignments from this package, so the service's @Inject fields
 * cannot be private.
 */
package za.co.immedia.alchemy.service.firebase;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import za.co.immedia.alchemy.utils.settings.SettingsHelper;

/**
 * Dagger members injector for AlchemyFirebaseMessagingService: writes each injected field directly.
 */
public final class AlchemyFirebaseMessagingService_MembersInjector implements MembersInjector<AlchemyFirebaseMessagingService> {
  private final Provider<Gson> gsonProvider;

  private final Provider<SettingsHelper> settingsHelperProvider;

  public AlchemyFirebaseMessagingService_MembersInjector(Provider<Gson> gsonProvider,
      Provider<SettingsHelper> settingsHelperProvider) {
    this.gsonProvider = gsonProvider;
    this.settingsHelperProvider = settingsHelperProvider;
  }

  public static MembersInjector<AlchemyFirebaseMessagingService> create(Provider<Gson> gsonProvider,
      Provider<SettingsHelper> settingsHelperProvider) {
    return new AlchemyFirebaseMessagingService_MembersInjector(gsonProvider, settingsHelperProvider);
  }

  @Override
  public void injectMembers(AlchemyFirebaseMessagingService instance) {
    // Each injection asks the providers again, so whether the same Gson or SettingsHelper comes
    // back depends on how the component scopes them.
    injectGson(instance, gsonProvider.get());
    injectSettingsHelper(instance, settingsHelperProvider.get());
  }

  public static void injectGson(AlchemyFirebaseMessagingService instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectSettingsHelper(AlchemyFirebaseMessagingService instance, SettingsHelper settingsHelper) {
    instance.settingsHelper = settingsHelper;
  }
}
