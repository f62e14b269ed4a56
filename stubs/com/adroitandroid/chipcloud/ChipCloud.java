// Stand-in for ChipCloud (com.adroitandroid:chipcloud), not served: the layout that the chips of a
// report-categories sheet are placed in, as a plain wrapping flex layout.
package com.adroitandroid.chipcloud;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;

public class ChipCloud extends FlexboxLayout {
    public ChipCloud(Context context) {
        this(context, null);
    }

    public ChipCloud(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlexWrap(FlexWrap.WRAP);
    }
}
