package za.co.immedia.alchemy.utils.ui;

import android.graphics.Typeface;

import java.util.EnumMap;
import java.util.Map;

/**
 * Gives the typeface for each {@link FontType}, from the platform's sans-serif family: light is
 * "sans-serif-light", regular and bold are "sans-serif" in normal and bold style. Typefaces are
 * created once and then shared.
 */
public final class TypefaceUtil {

    private static final Map<FontType, Typeface> CACHE = new EnumMap<>(FontType.class);

    private TypefaceUtil() {
    }

    /**
     * @param fontType the weight wanted; null gives the regular typeface
     */
    public static synchronized Typeface getTypeface(FontType fontType) {
        FontType type = fontType != null ? fontType : FontType.REGULAR;
        Typeface typeface = CACHE.get(type);
        if (typeface == null) {
            typeface = create(type);
            CACHE.put(type, typeface);
        }
        return typeface;
    }

    private static Typeface create(FontType fontType) {
        switch (fontType) {
            case LIGHT:
                return Typeface.create("sans-serif-light", Typeface.NORMAL);
            case BOLD:
                return Typeface.create("sans-serif", Typeface.BOLD);
            case REGULAR:
            default:
                return Typeface.create("sans-serif", Typeface.NORMAL);
        }
    }
}
