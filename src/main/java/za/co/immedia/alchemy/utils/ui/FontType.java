package za.co.immedia.alchemy.utils.ui;

/**
 * Font weights the app styles text with; {@link TypefaceUtil#getTypeface(FontType)} maps each to a
 * typeface.
 */
public enum FontType {
    LIGHT,
    REGULAR,
    BOLD
}
