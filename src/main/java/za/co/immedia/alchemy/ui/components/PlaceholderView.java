package za.co.immedia.alchemy.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import za.co.immedia.alchemy.R;

/** The text shown in place of an empty list: a title and a message. */
public class PlaceholderView extends LinearLayout {

    private final TextView titleView;
    private final TextView messageView;

    public PlaceholderView(Context context) {
        this(context, null);
    }

    public PlaceholderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        titleView = new TextView(context);
        messageView = new TextView(context);
        addView(titleView);
        addView(messageView);
    }

    public void setFetchingContent() {
        titleView.setText(R.string.placeholder_fetching_content);
        messageView.setText("");
    }

    public void setNoResultsFound() {
        titleView.setText(R.string.placeholder_no_results_found);
        messageView.setText(R.string.no_content_found_body);
    }

    public void setTitle(@StringRes int title) {
        titleView.setText(title);
    }

    public void setMessage(@StringRes int message) {
        messageView.setText(message);
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }
}
