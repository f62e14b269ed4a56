/*
 * Wraps the CardView inflated from video_card_item and exposes twelve typed children: thumbnail,
 * title and time, a description container, options and cancel buttons, a download area with
 * indicator, a progress bar and two status texts. Both inflate overloads end in bind, which looks
 * each child up once in a fixed order. At the first missing id, bind throws a NullPointerException
 * naming it, so a partly built binding is never returned.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import za.co.immedia.alchemy.R;

public final class VideoCardItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to CardView only after all twelve lookups
   * succeed.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final ImageView downloadIndicator;

  @NonNull
  public final ConstraintLayout downloadView;

  @NonNull
  public final FrameLayout flImage;

  @NonNull
  public final AppCompatImageView ivVideoThumb;

  @NonNull
  public final LinearLayout llVideoDescContent;

  @NonNull
  public final ImageView optionsButton;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final TextView progressTextView;

  @NonNull
  public final TextView retryTextView;

  @NonNull
  public final AppCompatTextView tvNewsTitle;

  @NonNull
  public final AppCompatTextView tvVideoTime;

  /**
   * Only stores its arguments. Several parameters share a type (the three ImageViews and the two
   * pairs of text views), so swapping two of them in the call from bind would still compile but
   * wire the wrong views.
   */
  private VideoCardItemBinding(@NonNull CardView rootView, @NonNull ImageView cancelButton,
      @NonNull ImageView downloadIndicator, @NonNull ConstraintLayout downloadView,
      @NonNull FrameLayout flImage, @NonNull AppCompatImageView ivVideoThumb,
      @NonNull LinearLayout llVideoDescContent, @NonNull ImageView optionsButton,
      @NonNull LinearProgressIndicator progressIndicator, @NonNull TextView progressTextView,
      @NonNull TextView retryTextView, @NonNull AppCompatTextView tvNewsTitle,
      @NonNull AppCompatTextView tvVideoTime) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.downloadIndicator = downloadIndicator;
    this.downloadView = downloadView;
    this.flImage = flImage;
    this.ivVideoThumb = ivVideoThumb;
    this.llVideoDescContent = llVideoDescContent;
    this.optionsButton = optionsButton;
    this.progressIndicator = progressIndicator;
    this.progressTextView = progressTextView;
    this.retryTextView = retryTextView;
    this.tvNewsTitle = tvNewsTitle;
    this.tvVideoTime = tvVideoTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so parent only lends layout parameters, then adds the view when
    // attachToParent is true. A null parent with true throws at addView.
    View root = inflater.inflate(R.layout.video_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow the order of the fields, cancelButton through tvVideoTime. With several ids
   * absent, only the earliest in that sequence is reported.
   */
  @NonNull
  public static VideoCardItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cancel_button;
      ImageView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.downloadIndicator;
      ImageView downloadIndicator = ViewBindings.findChildViewById(rootView, id);
      if (downloadIndicator == null) {
        break missingId;
      }

      id = R.id.download_view;
      ConstraintLayout downloadView = ViewBindings.findChildViewById(rootView, id);
      if (downloadView == null) {
        break missingId;
      }

      id = R.id.fl_image;
      FrameLayout flImage = ViewBindings.findChildViewById(rootView, id);
      if (flImage == null) {
        break missingId;
      }

      id = R.id.iv_video_thumb;
      // The declared type drives the generic lookup, so a layout that places a plain ImageView
      // under this id would fail with a ClassCastException on assignment.
      AppCompatImageView ivVideoThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoThumb == null) {
        break missingId;
      }

      id = R.id.ll_video_desc_content;
      LinearLayout llVideoDescContent = ViewBindings.findChildViewById(rootView, id);
      if (llVideoDescContent == null) {
        break missingId;
      }

      id = R.id.options_button;
      ImageView optionsButton = ViewBindings.findChildViewById(rootView, id);
      if (optionsButton == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      // The same rule applies here: the view under progress_indicator must be a
      // LinearProgressIndicator, or assignment throws.
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.progress_text_view;
      TextView progressTextView = ViewBindings.findChildViewById(rootView, id);
      if (progressTextView == null) {
        break missingId;
      }

      id = R.id.retry_text_view;
      TextView retryTextView = ViewBindings.findChildViewById(rootView, id);
      if (retryTextView == null) {
        break missingId;
      }

      id = R.id.tv_news_title;
      AppCompatTextView tvNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      id = R.id.tv_video_time;
      AppCompatTextView tvVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTime == null) {
        break missingId;
      }

      // Argument order must match the constructor parameter order exactly. Each value here has
      // already been checked for null.
      return new VideoCardItemBinding((CardView) rootView, cancelButton, downloadIndicator, downloadView,
          flImage, ivVideoThumb, llVideoDescContent, optionsButton, progressIndicator,
          progressTextView, retryTextView, tvNewsTitle, tvVideoTime);
    }
    // Turns the last id recorded before the break into package:id/name form, e.g. a missing
    // thumbnail gives a message ending in id/iv_video_thumb.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
