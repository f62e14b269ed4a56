/*
 * Binds the video player screen: a FrameLayout root holding an ExoPlayer PlayerView and a
 * MaterialToolbar. inflate creates the layout and passes it to bind, which confirms both children
 * exist before building the holder.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.appbar.MaterialToolbar;

import za.co.immedia.alchemy.R;

public final class ActivityVideoPlayerV2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The PlayerView is only referenced here; nothing in this class attaches a player to it.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityVideoPlayerV2Binding(@NonNull FrameLayout rootView,
      @NonNull PlayerView playerView, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.playerView = playerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayerV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayerV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video_player_v2, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayerV2Binding bind(@NonNull View rootView) {
    int id;
    // The PlayerView is checked before the toolbar, so a layout missing both reports player_view.
    missingId: {
      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a FrameLayout.
      return new ActivityVideoPlayerV2Binding((FrameLayout) rootView, playerView, toolbar);
    }
    // This line is reached only after a break, and id then names the child whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
