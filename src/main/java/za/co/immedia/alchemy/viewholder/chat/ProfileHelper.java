/*
 * Draws a sender avatar into a pair of views. setAvatarForImage hides the text view and loads the
 * picture as a circle with Glide, while setAvatarForText hides the image view and shows up to two
 * capital initials. Each call shows one view and hides the other, so calling either one again
 * switches the avatar mode.
 */
package za.co.immedia.alchemy.viewholder.chat;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.Locale;

import za.co.immedia.alchemy.GlideApp;

/**
 * A sender's avatar: the profile picture, or the initials of the name when there is none.
 */
public class ProfileHelper {

    /**
     * Either view may be null, but each method needs its own view. The image method uses imageView
     * without a check, and the text method uses textView without one.
     */
    private final ImageView imageView;
    private final TextView textView;

    public ProfileHelper(ImageView imageView, TextView textView) {
        this.imageView = imageView;
        this.textView = textView;
    }

    public void setAvatarForImage(String url, Context context, ProgressBar loadingIndicator) {
        if (textView != null) {
            textView.setVisibility(View.GONE);
        }
        imageView.setVisibility(View.VISIBLE);
        // The indicator stays up until Glide reports success or failure, and both callbacks hide
        // it.
        loadingIndicator.setVisibility(View.VISIBLE);
        GlideApp.with(context).load(url).circleCrop().listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                loadingIndicator.setVisibility(View.GONE);
                // Returning false leaves Glide's default handling in place, so Glide still updates
                // the target itself.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                loadingIndicator.setVisibility(View.GONE);
                return false;
            }
        }).into(imageView);
    }

    /** Up to two initials, from the first letters of the name's first two words. */
    public void setAvatarForText(String username, Context context, boolean large) {
        if (imageView != null) {
            imageView.setVisibility(View.GONE);
        }
        textView.setVisibility(View.VISIBLE);
        StringBuilder initials = new StringBuilder();
        if (!TextUtils.isEmpty(username)) {
            // Trimming first stops leading spaces from making an empty first word. For example, "
            // red blue green" splits to red, blue and green, which gives "rb" and then "RB".
            for (String word : username.trim().split("\\s+")) {
                // A blank name trims to an empty string, which splits to one empty word. The empty
                // check then leaves the initials empty.
                if (!word.isEmpty() && initials.length() < 2) {
                    initials.append(word.charAt(0));
                }
            }
        }
        // Upper-casing uses the device's default locale.
        textView.setText(initials.toString().toUpperCase(Locale.getDefault()));
    }
}
