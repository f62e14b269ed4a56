/*
 * Collects four text sizes through a Builder for TemplateView.setStyles, which applies each size
 * above 0, in sp, to one template text: primary, secondary, ad notification view and call to
 * action. A size that is never set stays 0, so that text keeps the template's own size.
 */
package za.co.immedia.alchemy.nativetemplates;

/** Text sizes a native ad template draws its ad with. */
public class NativeTemplateStyle {
    private float primaryTextSize;
    private float secondaryTextSize;
    private float tertiaryTextSize;
    private float callToActionTextSize;

    public float getPrimaryTextSize() {
        return primaryTextSize;
    }

    public float getSecondaryTextSize() {
        return secondaryTextSize;
    }

    public float getTertiaryTextSize() {
        return tertiaryTextSize;
    }

    public float getCallToActionTextSize() {
        return callToActionTextSize;
    }

    public static class Builder {
        /**
         * build returns this same object rather than a copy, so calling a with-method after build
         * still changes the style already returned.
         */
        private final NativeTemplateStyle styles = new NativeTemplateStyle();

        public Builder withPrimaryTextSize(float size) {
            styles.primaryTextSize = size;
            return this;
        }

        public Builder withSecondaryTextSize(float size) {
            styles.secondaryTextSize = size;
            return this;
        }

        public Builder withTertiaryTextSize(float size) {
            styles.tertiaryTextSize = size;
            return this;
        }

        public Builder withCallToActionTextSize(float size) {
            styles.callToActionTextSize = size;
            return this;
        }

        public NativeTemplateStyle build() {
            return styles;
        }
    }
}
