/*
 * Draws an overlay for an image preview, with header, sub-header and description text plus share
 * and back buttons. Taps on those buttons go to the listener given at construction, and share also
 * passes the stored image URL. The two constructors used from XML leave the listener and URL null,
 * so their buttons do nothing.
 */
package za.co.immedia.alchemy.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.databinding.ViewImageOverlayBinding;

public class CustomImageOverlayView extends RelativeLayout {

    private ViewImageOverlayBinding binding;
    private String imageUrl;
    private ImagePreviewListener imagePreviewListener;

    public CustomImageOverlayView(Context context, ImagePreviewListener imagePreviewListener, String imageUrl) {
        super(context);
        this.imagePreviewListener = imagePreviewListener;
        this.imageUrl = imageUrl;
        init();
    }

    public CustomImageOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomImageOverlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflating with this view as parent attaches the layout to it, and the binding then
        // resolves the children inside.
        binding = ViewImageOverlayBinding.bind(inflate(getContext(),R.layout.view_image_overlay, this));

        binding.ivShare.setOnClickListener(v -> {
            // The listener is read at click time, so a null listener simply makes the tap a no-op.
            if (imagePreviewListener != null) {
                imagePreviewListener.onClickShare(imageUrl);
            }
        });
        binding.ivBack.setOnClickListener(v -> {
            if (imagePreviewListener != null) {
                imagePreviewListener.onClickBack();
            }
        });

    }

    public void setHeader(String header) {
        binding.tvHeader.setText(header);
    }

    public void setSubHeader(String subheader) {
        binding.tvSubHeader.setText(subheader);
    }

    public void setDescription(String description) {
        binding.tvDescription.setText(description);
    }

    public interface ImagePreviewListener {
        void onClickShare(String imgUrl);
        void onClickBack();
    }
}
