package za.co.immedia.alchemy.utils.ui;

import android.text.SpannableString;
import android.text.Spanned;

import androidx.core.text.HtmlCompat;

/**
 * Builds styled text from markup.
 */
public final class SpanUtil {

    private SpanUtil() {
    }

    /**
     * Turns HTML, such as a string resource holding {@code <b>} or {@code <a href>} tags, into
     * styled text, with paragraphs and blocks separated as in legacy Html.fromHtml.
     *
     * @return the styled text; an empty one for null
     */
    public static Spanned htmlSpanned(String html) {
        if (html == null) {
            return new SpannableString("");
        }
        return HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }
}
