package za.co.immedia.alchemy.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.nativead.NativeAd;

import za.co.immedia.alchemy.databinding.GntSmallTemplateViewBinding;

/** A frame that shows one native ad in the given style, laid out by the small ad template. */
public class TemplateView extends FrameLayout {
    private final GntSmallTemplateViewBinding template;
    private NativeTemplateStyle styles;
    private NativeAd nativeAd;

    public TemplateView(Context context) {
        this(context, null);
    }

    public TemplateView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        template = GntSmallTemplateViewBinding.inflate(LayoutInflater.from(context), this);
    }

    /** The style's text sizes (in sp) go to the template's texts; a size left at 0 keeps its own. */
    public void setStyles(NativeTemplateStyle styles) {
        this.styles = styles;
        size(template.primary, styles.getPrimaryTextSize());
        size(template.secondary, styles.getSecondaryTextSize());
        size(template.adNotificationView, styles.getTertiaryTextSize());
        size(template.cta, styles.getCallToActionTextSize());
    }

    private static void size(TextView text, float sp) {
        if (sp > 0) {
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        }
    }

    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }
}
