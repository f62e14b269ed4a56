// Stand-in for Emojicon (io.github.rockerhieu:emojicon), whose served 1.4.1 is built on the
// pre-AndroidX support library: a text view; Android draws the emoji itself.
package io.github.rockerhieu.emojicon;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class EmojiconTextView extends AppCompatTextView {
    public EmojiconTextView(Context context) {
        super(context);
    }

    public EmojiconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
