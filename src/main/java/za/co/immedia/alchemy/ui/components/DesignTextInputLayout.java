/*
 * Plain TextInputLayout subclass with the code and XML constructors only, so it keeps all of
 * Material's behaviour.
 */
package za.co.immedia.alchemy.ui.components;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputLayout;

/** The app's text field frame, as Material's TextInputLayout. */
public class DesignTextInputLayout extends TextInputLayout {

    public DesignTextInputLayout(Context context) {
        super(context);
    }

    /**
     * Needed for inflation from layout XML.
     */
    public DesignTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
