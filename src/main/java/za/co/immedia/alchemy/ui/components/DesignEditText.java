package za.co.immedia.alchemy.ui.components;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

/** The app's text field, as Material's TextInputEditText (it sits in a DesignTextInputLayout). */
public class DesignEditText extends TextInputEditText {

    public DesignEditText(Context context) {
        super(context);
    }

    public DesignEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
