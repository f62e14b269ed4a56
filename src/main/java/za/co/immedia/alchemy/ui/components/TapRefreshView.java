/*
 * SwipeRefreshLayout subclass with only the constructors, plus a listener type of its own.
 */
package za.co.immedia.alchemy.ui.components;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** Pull (or tap) to refresh around a list. */
public class TapRefreshView extends SwipeRefreshLayout {

    /**
     * Adds no methods, so any of these listeners can be passed wherever a SwipeRefreshLayout
     * listener is expected.
     */
    public interface OnRefreshListener extends SwipeRefreshLayout.OnRefreshListener {
    }

    public TapRefreshView(Context context) {
        super(context);
    }

    public TapRefreshView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
