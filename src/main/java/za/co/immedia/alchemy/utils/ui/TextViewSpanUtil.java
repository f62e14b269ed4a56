/*
 * Turns given substrings of a text view's current text into tappable spans, each calling its own
 * listener. Each pair is searched for after the previous match, a span is added to a copy of the
 * text, and the copy is set back on the view with a link movement method so taps reach the spans.
 */
package za.co.immedia.alchemy.utils.ui;

import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import za.co.immedia.alchemy.R;

public class TextViewSpanUtil {

    /**
     * a custom method to turn text into a link in an {@link AppCompatTextView}. This will make the text tap-able
     *
     * @param textView the textView to add text to
     * @param links    array of links to match
     */
    public static void makeLinks(final AppCompatTextView textView, Pair<String, View.OnClickListener>... links) {
        SpannableString spannableString = new SpannableString(textView.getText());
        int currentIndex = -1;

        for (Pair<String, View.OnClickListener> link : links) {
            String substring = link.first;

            final View.OnClickListener onClickListener = link.second;
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    // Links are drawn in a fixed color with no underline, replacing the default
                    // link style.
                    ds.setColor(ContextCompat.getColor(textView.getContext(), R.color.md_material_blue_800));
                    ds.setUnderlineText(false);
                }

                @Override
                public void onClick(View widget) {
                    // Collapses the selection to the start of the text before the listener runs.
                    Selection.setSelection(((Spannable) ((TextView) widget).getText()), 0);
                    widget.invalidate();
                    onClickListener.onClick(widget);
                }
            };

            // The search starts one past the previous match, so a repeated substring maps to
            // successive occurrences: for text "Terms or Terms" with links "Terms", "Terms", the
            // matches are at 0 and then 9. A substring that is not found is skipped and leaves the
            // search position unchanged.
            int foundIndex = textView.getText().toString().indexOf(substring, currentIndex + 1);
            if (foundIndex == -1) {
                continue;
            }
            currentIndex = foundIndex;

            int substringNumber = substring.length();
            spannableString.setSpan(
                    clickableSpan,
                    currentIndex,
                    (currentIndex + substringNumber),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );
        }

        // Without the link movement method, taps are not delivered to the spans' onClick.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(spannableString, TextView.BufferType.SPANNABLE);
    }
}
