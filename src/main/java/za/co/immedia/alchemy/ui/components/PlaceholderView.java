package za.co.immedia.alchemy.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

/** The space a list shows in place of its items while it has none. */
public class PlaceholderView extends FrameLayout {
    public PlaceholderView(Context context) {
        super(context);
    }

    public PlaceholderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
