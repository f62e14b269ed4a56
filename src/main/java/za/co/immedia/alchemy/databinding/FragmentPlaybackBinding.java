/*
 * Wraps the playback layout's views in one object, so callers read typed fields instead of looking
 * views up by id. Both inflate methods build the layout and hand its root to bind. bind looks up
 * each required child by id in a fixed order. It then either returns a binding that holds all of
 * them or throws, naming the first view it could not find. Instances are made only through bind,
 * so every field of a returned binding is set and never changes.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.material.button.MaterialButton;

import za.co.immedia.alchemy.R;

/**
 * rootLayout and the private rootView refer to the same ConstraintLayout; getRoot exposes it
 * through the ViewBinding contract.
 */
public final class FragmentPlaybackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton multistreamIndicator;

  @NonNull
  public final ImageView playbackButton;

  @NonNull
  public final ConstraintLayout playbackContainer;

  @NonNull
  public final ConstraintLayout playbackInfo;

  @NonNull
  public final TextSwitcher playbackTextSwitcher;

  @NonNull
  public final PlayerControlView playerControlView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView rvMultistream;

  @NonNull
  public final TextView streamTitleTextView;

  /**
   * Reached only from bind after every lookup has succeeded, so none of these arguments is null.
   */
  private FragmentPlaybackBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton multistreamIndicator, @NonNull ImageView playbackButton,
      @NonNull ConstraintLayout playbackContainer, @NonNull ConstraintLayout playbackInfo,
      @NonNull TextSwitcher playbackTextSwitcher, @NonNull PlayerControlView playerControlView,
      @NonNull ConstraintLayout rootLayout, @NonNull RecyclerView rvMultistream,
      @NonNull TextView streamTitleTextView) {
    this.rootView = rootView;
    this.multistreamIndicator = multistreamIndicator;
    this.playbackButton = playbackButton;
    this.playbackContainer = playbackContainer;
    this.playbackInfo = playbackInfo;
    this.playbackTextSwitcher = playbackTextSwitcher;
    this.playerControlView = playerControlView;
    this.rootLayout = rootLayout;
    this.rvMultistream = rvMultistream;
    this.streamTitleTextView = streamTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching happens on the next line. When attachToParent is true, parent must therefore be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_playback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlaybackBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Each step stores the id before the lookup, so id names the view that failed when the block
    // is left, and views after it go unchecked. The checks run in alphabetical order of field
    // name, not layout order.
    missingId: {
      id = R.id.multistreamIndicator;
      // The lookup returns whatever view has this id, and the assignment casts it. A view of
      // another type therefore fails with ClassCastException here, not with the message below.
      MaterialButton multistreamIndicator = ViewBindings.findChildViewById(rootView, id);
      if (multistreamIndicator == null) {
        break missingId;
      }

      id = R.id.playback_button;
      ImageView playbackButton = ViewBindings.findChildViewById(rootView, id);
      if (playbackButton == null) {
        break missingId;
      }

      id = R.id.playback_container;
      ConstraintLayout playbackContainer = ViewBindings.findChildViewById(rootView, id);
      if (playbackContainer == null) {
        break missingId;
      }

      id = R.id.playback_info;
      ConstraintLayout playbackInfo = ViewBindings.findChildViewById(rootView, id);
      if (playbackInfo == null) {
        break missingId;
      }

      id = R.id.playback_text_switcher;
      TextSwitcher playbackTextSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (playbackTextSwitcher == null) {
        break missingId;
      }

      id = R.id.player_control_view;
      PlayerControlView playerControlView = ViewBindings.findChildViewById(rootView, id);
      if (playerControlView == null) {
        break missingId;
      }

      // The root itself is this view, so it is taken by cast rather than searched for, since the
      // search covers only views below the root. A root that is not a ConstraintLayout throws
      // ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.rv_multistream;
      RecyclerView rvMultistream = ViewBindings.findChildViewById(rootView, id);
      if (rvMultistream == null) {
        break missingId;
      }

      id = R.id.stream_title_text_view;
      TextView streamTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (streamTitleTextView == null) {
        break missingId;
      }

      return new FragmentPlaybackBinding((ConstraintLayout) rootView, multistreamIndicator,
          playbackButton, playbackContainer, playbackInfo, playbackTextSwitcher,
          playerControlView, rootLayout, rvMultistream, streamTitleTextView);
    }
    // Example: if the first five views are found but player_control_view is missing, id still
    // holds R.id.player_control_view. getResourceName turns it into its full package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
