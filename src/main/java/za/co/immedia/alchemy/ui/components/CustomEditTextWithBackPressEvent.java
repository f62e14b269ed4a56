package za.co.immedia.alchemy.ui.components;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** The search field of the home toolbar. */
public class CustomEditTextWithBackPressEvent extends AppCompatEditText {

    public CustomEditTextWithBackPressEvent(Context context) {
        super(context);
    }

    public CustomEditTextWithBackPressEvent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomEditTextWithBackPressEvent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
