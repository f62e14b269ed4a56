package za.co.immedia.alchemy.factory;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Process-wide {@link Gson} for code outside the dependency graph. It is configured like the one
 * AlchemyModule#provideGson gives, so both read and write the same JSON.
 */
public final class GsonFactory {

    private static volatile Gson instance;

    private GsonFactory() {
    }

    /**
     * @return the shared Gson, built on first use; Gson is thread-safe
     */
    public static Gson getInstance() {
        Gson gson = instance;
        if (gson == null) {
            synchronized (GsonFactory.class) {
                gson = instance;
                if (gson == null) {
                    gson = new GsonBuilder().create();
                    instance = gson;
                }
            }
        }
        return gson;
    }
}
