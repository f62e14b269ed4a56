package za.co.immedia.alchemy.utils.ui;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.DimenRes;

/** Converts sizes for layout code. */
public final class DisplayUtil {

    private DisplayUtil() {
    }

    /** dp in pixels at the screen's density. */
    public static int dpToPx(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /** A dimension resource in whole pixels. */
    public static int dpToPx(Context context, @DimenRes int dimen) {
        return context.getResources().getDimensionPixelSize(dimen);
    }
}
