/*
 * Binds the include_attachment_layout_audio view tree: a ConstraintLayout root holding play and
 * stop images, a CircularProgressBar, a Chronometer for elapsed time and text views for duration
 * and a separator. inflate creates the tree and passes it to bind, which looks up nine children in
 * a fixed order and throws on the first absent one. The root is exposed both by getRoot and by
 * audioAttachmentParentLayout, which bind takes from the root without a lookup.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.ui.chat.attachmentpopup.CircularProgressBar;

public final class IncludeAttachmentLayoutAudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, so layout changes through this field apply to the root
   * returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout audioAttachmentParentLayout;

  @NonNull
  public final ImageView audioControlPlay;

  /**
   * Typed as CircularProgressBar, so bind's assignment casts the view under audio_control_progress
   * to that class and throws ClassCastException if the layout declares another type.
   */
  @NonNull
  public final CircularProgressBar audioControlProgress;

  @NonNull
  public final ImageView audioControlStop;

  @NonNull
  public final ConstraintLayout audioControlsLayout;

  @NonNull
  public final RelativeLayout audioControlsParentLayout;

  @NonNull
  public final AppCompatImageView icEqualizerImageView;

  @NonNull
  public final TextView separator;

  @NonNull
  public final TextView timeDurationTextView;

  /**
   * Declared as a Chronometer rather than a plain TextView, so callers get Chronometer methods
   * such as start, stop and setBase. The view under time_elapsed_text_view must be a Chronometer
   * for bind to succeed.
   */
  @NonNull
  public final Chronometer timeElapsedTextView;

  private IncludeAttachmentLayoutAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout audioAttachmentParentLayout, @NonNull ImageView audioControlPlay,
      @NonNull CircularProgressBar audioControlProgress, @NonNull ImageView audioControlStop,
      @NonNull ConstraintLayout audioControlsLayout,
      @NonNull RelativeLayout audioControlsParentLayout,
      @NonNull AppCompatImageView icEqualizerImageView, @NonNull TextView separator,
      @NonNull TextView timeDurationTextView, @NonNull Chronometer timeElapsedTextView) {
    this.rootView = rootView;
    this.audioAttachmentParentLayout = audioAttachmentParentLayout;
    this.audioControlPlay = audioControlPlay;
    this.audioControlProgress = audioControlProgress;
    this.audioControlStop = audioControlStop;
    this.audioControlsLayout = audioControlsLayout;
    this.audioControlsParentLayout = audioControlsParentLayout;
    this.icEqualizerImageView = icEqualizerImageView;
    this.separator = separator;
    this.timeDurationTextView = timeDurationTextView;
    this.timeElapsedTextView = timeElapsedTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAttachmentLayoutAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAttachmentLayoutAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return this root, so bind gets the right
    // view. The parent, when given, only supplies layout params until addView attaches the root.
    View root = inflater.inflate(R.layout.include_attachment_layout_audio, parent, false);
    // parent is dereferenced here, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAttachmentLayoutAudioBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // A break exits with id still set to the lookup that returned null, skipping the return.
    missingId: {
      // No lookup: the field is rootView itself, cast to ConstraintLayout, so it can never trigger
      // the missing-id path. A root of another type throws ClassCastException before any child is
      // examined.
      ConstraintLayout audioAttachmentParentLayout = (ConstraintLayout) rootView;

      // The order of lookups picks the reported id. With audio_control_stop and separator both
      // absent, the message names audio_control_stop, since the search stops there.
      id = R.id.audio_control_play;
      ImageView audioControlPlay = ViewBindings.findChildViewById(rootView, id);
      if (audioControlPlay == null) {
        break missingId;
      }

      id = R.id.audio_control_progress;
      CircularProgressBar audioControlProgress = ViewBindings.findChildViewById(rootView, id);
      if (audioControlProgress == null) {
        break missingId;
      }

      id = R.id.audio_control_stop;
      ImageView audioControlStop = ViewBindings.findChildViewById(rootView, id);
      if (audioControlStop == null) {
        break missingId;
      }

      id = R.id.audio_controls_layout;
      ConstraintLayout audioControlsLayout = ViewBindings.findChildViewById(rootView, id);
      if (audioControlsLayout == null) {
        break missingId;
      }

      id = R.id.audio_controls_parent_layout;
      RelativeLayout audioControlsParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (audioControlsParentLayout == null) {
        break missingId;
      }

      id = R.id.ic_equalizer_image_view;
      AppCompatImageView icEqualizerImageView = ViewBindings.findChildViewById(rootView, id);
      if (icEqualizerImageView == null) {
        break missingId;
      }

      id = R.id.separator;
      TextView separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.time_duration_text_view;
      TextView timeDurationTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeDurationTextView == null) {
        break missingId;
      }

      id = R.id.time_elapsed_text_view;
      Chronometer timeElapsedTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeElapsedTextView == null) {
        break missingId;
      }

      // Reached only when all nine lookups found views.
      return new IncludeAttachmentLayoutAudioBinding((ConstraintLayout) rootView,
          audioAttachmentParentLayout, audioControlPlay, audioControlProgress, audioControlStop,
          audioControlsLayout, audioControlsParentLayout, icEqualizerImageView, separator,
          timeDurationTextView, timeElapsedTextView);
    }
    // Turns the saved integer id into its package:type/name resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
