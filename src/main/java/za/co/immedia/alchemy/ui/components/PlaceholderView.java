/*
 * Vertical, centred LinearLayout that builds its three children in code: a progress bar, a title
 * and a message, in that order. Two preset methods switch between the loading look and the
 * no-results look by setting spinner and message visibility and the title text. The setters change
 * only the text and leave visibility as it is.
 */
package za.co.immedia.alchemy.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.StringRes;

import za.co.immedia.alchemy.R;

/** The empty state of a list: a spinner while content is fetched, else a title and a message. */
public class PlaceholderView extends LinearLayout {

    private final ProgressBar progressBar;
    private final TextView titleView;
    private final TextView messageView;

    public PlaceholderView(Context context) {
        this(context, null);
    }

    /**
     * The children are added without layout params, so each gets LinearLayout's default
     * wrap-content size; the one-argument constructor passes null attributes to this one.
     */
    public PlaceholderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        progressBar = new ProgressBar(context);
        titleView = new TextView(context);
        messageView = new TextView(context);
        addView(progressBar);
        addView(titleView);
        addView(messageView);
    }

    /**
     * Hides the message, so a message set earlier stays hidden until setNoResultsFound shows it
     * again.
     */
    public void setFetchingContent() {
        progressBar.setVisibility(View.VISIBLE);
        titleView.setText(R.string.fetching_content);
        messageView.setVisibility(View.GONE);
    }

    /**
     * Shows whatever message was last set through setMessage, or an empty line if none was.
     */
    public void setNoResultsFound() {
        progressBar.setVisibility(View.GONE);
        titleView.setText(R.string.no_results_found);
        messageView.setVisibility(View.VISIBLE);
    }

    /**
     * Changes only the text; a later preset call overwrites it.
     */
    public void setTitle(@StringRes int title) {
        titleView.setText(title);
    }

    public void setMessage(@StringRes int message) {
        messageView.setText(message);
    }

    public void setMessage(CharSequence message) {
        messageView.setText(message);
    }
}
