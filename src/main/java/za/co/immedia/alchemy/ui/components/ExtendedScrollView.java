/*
 * NestedScrollView subclass with only the code and XML constructors and no overrides, so it
 * scrolls exactly like its parent.
 */
package za.co.immedia.alchemy.ui.components;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/** The scrolling container of the information screens. */
public class ExtendedScrollView extends NestedScrollView {
    public ExtendedScrollView(Context context) {
        super(context);
    }

    public ExtendedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
