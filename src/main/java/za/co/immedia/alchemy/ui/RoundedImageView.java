/*
 * An outline provider reads cornerRadius on every outline pass, and clip-to-outline makes the view
 * draw only inside that shape.
 */
package za.co.immedia.alchemy.ui;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

/** An image view clipped to a circle (author pictures, avatars), or to a rounded rectangle once given a corner radius. */
public class RoundedImageView extends AppCompatImageView {

    /**
     * Any negative value means oval. On a 100 by 60 view that is an ellipse, and it is a true
     * circle only when the view is square. A value of 0 gives square corners.
     */
    private int cornerRadius = -1;

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                if (cornerRadius < 0) {
                    outline.setOval(0, 0, view.getWidth(), view.getHeight());
                } else {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), cornerRadius);
                }
            }
        });
        setClipToOutline(true);
    }

    public void setCornerRadius(int radius) {
        cornerRadius = radius;
        // The outline is rebuilt only on request or when the size changes, so this call applies
        // the new radius at once.
        invalidateOutline();
    }
}
