/*
 * Binds the video player screen layout, whose root is a RelativeLayout, to a video view and a
 * close button. inflate uses the activity_box_cast_player layout and passes its root to bind. bind
 * finds both children by id and builds the binding, or throws naming the first id that is missing.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallenex.android.view.ZalleNexVideoView;

import za.co.immedia.alchemy.R;

public final class ActivityZalleNexPlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ZalleNexVideoView zallenexVideoView;

  @NonNull
  public final ImageButton closeButton;

  private ActivityZalleNexPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull ZalleNexVideoView zallenexVideoView, @NonNull ImageButton closeButton) {
    this.rootView = rootView;
    this.zallenexVideoView = zallenexVideoView;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZalleNexPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZalleNexPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_box_cast_player, parent, false);
    if (attachToParent) {
      // A non-null parent is needed when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZalleNexPlayerBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      // The video view is looked up first, so if both views are absent, the error names
      // zallenex_video_view.
      id = R.id.zallenex_video_view;
      ZalleNexVideoView zallenexVideoView = ViewBindings.findChildViewById(rootView, id);
      if (zallenexVideoView == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityZalleNexPlayerBinding((RelativeLayout) rootView, zallenexVideoView,
          closeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
