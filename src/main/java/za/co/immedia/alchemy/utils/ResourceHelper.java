package za.co.immedia.alchemy.utils;

import android.content.Context;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

/**
 * Reads app resources for classes that hold no context of their own, such as presenters and
 * adapters, so they can be given one injected helper instead.
 */
public class ResourceHelper {

    private final Context context;

    public ResourceHelper(Context context) {
        this.context = context;
    }

    /**
     * @param stringRes id of a string resource
     * @return the string in the current locale
     */
    public String getString(@StringRes int stringRes) {
        return context.getString(stringRes);
    }

    /**
     * @param colorRes id of a color resource
     * @return the colour as an ARGB int, resolved against the context's theme
     */
    @ColorInt
    public int getColor(@ColorRes int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
