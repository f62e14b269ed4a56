/*
 * Shows items in a grid and recomputes the grid's column count on every measure: the measured
 * width divided by columnWidth, with at least one column. The width comes from the columnWidth
 * attribute or from setColumnWidth, and a new value triggers a fresh layout.
 */
package za.co.immedia.alchemy.ui.components.recyclerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A grid that fits as many columns as its width allows: android:columnWidth sets the column width
 * (a default of 120dp).
 */
public class AutoFitRecyclerView extends RecyclerView {

    private final GridLayoutManager manager;
    private int columnWidth;

    public AutoFitRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public AutoFitRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.columnWidth});
        // The default is 120dp in pixels, e.g. 240 at density 2.0; the one-argument constructor
        // passes null attrs, so it gets this default.
        columnWidth = array.getDimensionPixelSize(0, (int) (120 * context.getResources().getDisplayMetrics().density));
        array.recycle();
        manager = new GridLayoutManager(context, 1);
        setLayoutManager(manager);
    }

    /**
     * The value is in pixels, since it is compared with the measured width.
     */
    public void setColumnWidth(int columnWidth) {
        this.columnWidth = columnWidth;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        // A width of zero or less leaves the span count as it was, which is 1 at first.
        if (columnWidth > 0) {
            // Integer division rounds down: 1080 / 240 gives 4 columns, and a 200px width gives 0,
            // which is raised to 1.
            manager.setSpanCount(Math.max(1, getMeasuredWidth() / columnWidth));
        }
    }
}
