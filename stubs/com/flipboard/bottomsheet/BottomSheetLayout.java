// Stand-in for Flipboard's bottomsheet-core (com.flipboard:bottomsheet-core), not served: the
// layout that hosts the screen's content, as a plain frame.
package com.flipboard.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BottomSheetLayout extends FrameLayout {
    public BottomSheetLayout(Context context) {
        super(context);
    }

    public BottomSheetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
