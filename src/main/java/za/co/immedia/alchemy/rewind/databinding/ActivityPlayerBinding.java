/*
 * Holds typed references to the views of the activity_player layout: a root LinearLayout, four
 * buttons and a PlayerView. The inflate overloads inflate that layout and pass the root to bind.
 * bind looks up each child by id and throws if any is absent, so every binding it returns has all
 * its fields set.
 */
package za.co.immedia.alchemy.rewind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;

import za.co.immedia.alchemy.rewind.R;

public final class ActivityPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPause;

  @NonNull
  public final Button btnPlay;

  @NonNull
  public final Button btnResume;

  @NonNull
  public final Button btnStop;

  /**
   * Player surface found under R.id.video_view, while each button is found under an id that
   * matches its field name.
   */
  @NonNull
  public final PlayerView videoView;

  private ActivityPlayerBinding(@NonNull LinearLayout rootView, @NonNull Button btnPause,
      @NonNull Button btnPlay, @NonNull Button btnResume, @NonNull Button btnStop,
      @NonNull PlayerView videoView) {
    this.rootView = rootView;
    this.btnPause = btnPause;
    this.btnPlay = btnPlay;
    this.btnResume = btnResume;
    this.btnStop = btnStop;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so there is no parent to supply layout
    // parameters for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to resolve the root's layout parameters, and attaching is done by
    // hand below. When attachToParent is true the parent must be non-null, or the addView call
    // throws.
    View root = inflater.inflate(R.layout.activity_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup stores its id before it searches, so after a break the id names the view that
    // was missing. The lookups run in field order, so only the first absent view is reported.
    missingId: {
      id = R.id.btnPause;
      Button btnPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPause == null) {
        break missingId;
      }

      id = R.id.btnPlay;
      Button btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btnResume;
      Button btnResume = ViewBindings.findChildViewById(rootView, id);
      if (btnResume == null) {
        break missingId;
      }

      id = R.id.btnStop;
      Button btnStop = ViewBindings.findChildViewById(rootView, id);
      if (btnStop == null) {
        break missingId;
      }

      id = R.id.video_view;
      PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root is cast without a check, so bind expects a root that is a LinearLayout and throws
      // ClassCastException for any other view.
      return new ActivityPlayerBinding((LinearLayout) rootView, btnPause, btnPlay, btnResume,
          btnStop, videoView);
    }
    // Turns the numeric id into its resource name for the message; for example, a layout with no
    // pause button reports the name for btnPause.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
