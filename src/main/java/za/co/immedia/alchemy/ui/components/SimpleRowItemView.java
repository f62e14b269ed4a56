/*
 * FrameLayout that inflates its row layout into itself and sets the row title from android:text,
 * with nothing else added.
 */
package za.co.immedia.alchemy.ui.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import za.co.immedia.alchemy.databinding.SimpleRowItemViewBinding;

/** A tappable settings row: its title comes from the layout's android:text. */
public class SimpleRowItemView extends FrameLayout {

    private final SimpleRowItemViewBinding binding;

    public SimpleRowItemView(Context context) {
        this(context, null);
    }

    public SimpleRowItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = SimpleRowItemViewBinding.inflate(LayoutInflater.from(context), this, true);
        // Same single-attribute read as the switch row: index 0, a null text when android:text is
        // missing, and the array recycled afterwards.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        binding.titleTextView.setText(a.getText(0));
        a.recycle();
    }
}
