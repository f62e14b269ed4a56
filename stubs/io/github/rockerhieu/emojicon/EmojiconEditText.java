// Stand-in for Emojicon (io.github.rockerhieu:emojicon), whose served 1.4.1 is built on the
// pre-AndroidX support library: an edit text; Android draws the emoji itself.
package io.github.rockerhieu.emojicon;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class EmojiconEditText extends AppCompatEditText {
    public EmojiconEditText(Context context) {
        super(context);
    }

    public EmojiconEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
