/*
 * FrameLayout that inflates its switch layout into itself and labels the switch from the layout's
 * android:text. The checked state and the change listener pass straight through to the inner
 * switch, so callers never touch the binding.
 */
package za.co.immedia.alchemy.ui.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import za.co.immedia.alchemy.databinding.SimpleRowItemSwitchViewBinding;

/** A settings row with a switch: its label comes from the layout's android:text. */
public class SimpleRowItemSwitchView extends FrameLayout {

    private final SimpleRowItemSwitchViewBinding binding;

    public SimpleRowItemSwitchView(Context context) {
        this(context, null);
    }

    public SimpleRowItemSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflates with attach set to true, so the row's views become children of this
        // FrameLayout.
        binding = SimpleRowItemSwitchViewBinding.inflate(LayoutInflater.from(context), this, true);
        // Reads one attribute, so it sits at index 0. getText returns null when android:text is
        // absent, leaving the switch unlabelled, and the array must be recycled after use.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        binding.toggle.setText(a.getText(0));
        a.recycle();
    }

    public boolean isChecked() {
        return binding.toggle.isChecked();
    }

    /**
     * Calling this fires any listener already set, because it goes straight to the switch.
     */
    public void setChecked(boolean checked) {
        binding.toggle.setChecked(checked);
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        binding.toggle.setOnCheckedChangeListener(listener);
    }
}
