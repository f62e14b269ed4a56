package za.co.immedia.alchemy.utils;

import android.content.Context;

/**
 * Media helper that the dependency graph provides to the chat modules (see
 * AlchemyModule#provideMediaHelper). It keeps the application context it was built with.
 */
public class MediaHelper {

    private final Context context;

    public MediaHelper(Context context) {
        this.context = context;
    }
}
