package za.co.immedia.alchemy.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

/** The search field of the home toolbar; tells its listener when Back is pressed while it has the keyboard. */
public class CustomEditTextWithBackPressEvent extends AppCompatEditText {

    /** Back was pressed in the field. */
    public interface OnBackPressListener {
        void onBackPress();
    }

    private OnBackPressListener onBackPressListener;

    public CustomEditTextWithBackPressEvent(Context context) {
        super(context);
    }

    public CustomEditTextWithBackPressEvent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomEditTextWithBackPressEvent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnBackPressListener(OnBackPressListener listener) {
        onBackPressListener = listener;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && onBackPressListener != null) {
            onBackPressListener.onBackPress();
        }
        return super.onKeyPreIme(keyCode, event);
    }
}
