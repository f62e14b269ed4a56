/*
 * Collects the expanded playback layout's thirteen required child views, along with its
 * ConstraintLayout root, into one object of typed fields. Both inflate methods build the layout
 * and pass its root to bind. bind finds each child by id in a fixed order and either returns a
 * complete binding or throws with the name of the first id it could not find. The constructor is
 * private and only bind calls it, so a binding exists only when every view was present, and its
 * fields never change afterwards.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.material.tabs.TabLayout;

import za.co.immedia.alchemy.R;

/**
 * The root view is held privately and reached through getRoot. Every other field is a descendant
 * found by id during bind.
 */
public final class FragmentPlaybackExpandedNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain ImageButton, so any ImageButton subclass in the layout, AppCompatImageButton
   * included, satisfies the lookup.
   */
  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final AppCompatImageButton ibForward;

  @NonNull
  public final AppCompatImageButton ibNext;

  @NonNull
  public final AppCompatImageButton ibPlayStop;

  @NonNull
  public final AppCompatImageButton ibPrev;

  @NonNull
  public final AppCompatImageButton ibRepeat;

  @NonNull
  public final AppCompatImageButton ibRewind;

  @NonNull
  public final AppCompatImageButton ibShuffle;

  @NonNull
  public final PlayerControlView playerControlView;

  @NonNull
  public final LinearLayoutCompat playerView;

  @NonNull
  public final TabLayout tlLivePlaylist;

  @NonNull
  public final AppCompatTextView tvAudioTitle;

  @NonNull
  public final ViewPager2 vpExpandedPlayer;

  /**
   * Called only after all thirteen lookups in bind returned non-null views, so no argument here is
   * null.
   */
  private FragmentPlaybackExpandedNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeButton, @NonNull AppCompatImageButton ibForward,
      @NonNull AppCompatImageButton ibNext, @NonNull AppCompatImageButton ibPlayStop,
      @NonNull AppCompatImageButton ibPrev, @NonNull AppCompatImageButton ibRepeat,
      @NonNull AppCompatImageButton ibRewind, @NonNull AppCompatImageButton ibShuffle,
      @NonNull PlayerControlView playerControlView, @NonNull LinearLayoutCompat playerView,
      @NonNull TabLayout tlLivePlaylist, @NonNull AppCompatTextView tvAudioTitle,
      @NonNull ViewPager2 vpExpandedPlayer) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.ibForward = ibForward;
    this.ibNext = ibNext;
    this.ibPlayStop = ibPlayStop;
    this.ibPrev = ibPrev;
    this.ibRepeat = ibRepeat;
    this.ibRewind = ibRewind;
    this.ibShuffle = ibShuffle;
    this.playerControlView = playerControlView;
    this.playerView = playerView;
    this.tlLivePlaylist = tlLivePlaylist;
    this.tvAudioTitle = tvAudioTitle;
    this.vpExpandedPlayer = vpExpandedPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object that bind cast from the view it was given.
    return rootView;
  }

  @NonNull
  public static FragmentPlaybackExpandedNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlaybackExpandedNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation. Attaching is done
    // separately just below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_playback_expanded_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlaybackExpandedNewBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Before every lookup, id is set to that view's id, so when a null result breaks out, id is
    // exactly the view that was absent. Later views are not looked up at all. The order is
    // alphabetical by field name.
    missingId: {
      id = R.id.close_button;
      // The lookup is generic and the assignment casts its result, so a view with the right id but
      // the wrong class raises ClassCastException instead of reaching the missing-view message.
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.ib_forward;
      AppCompatImageButton ibForward = ViewBindings.findChildViewById(rootView, id);
      if (ibForward == null) {
        break missingId;
      }

      id = R.id.ib_next;
      AppCompatImageButton ibNext = ViewBindings.findChildViewById(rootView, id);
      if (ibNext == null) {
        break missingId;
      }

      id = R.id.ib_play_stop;
      AppCompatImageButton ibPlayStop = ViewBindings.findChildViewById(rootView, id);
      if (ibPlayStop == null) {
        break missingId;
      }

      id = R.id.ib_prev;
      AppCompatImageButton ibPrev = ViewBindings.findChildViewById(rootView, id);
      if (ibPrev == null) {
        break missingId;
      }

      id = R.id.ib_repeat;
      AppCompatImageButton ibRepeat = ViewBindings.findChildViewById(rootView, id);
      if (ibRepeat == null) {
        break missingId;
      }

      id = R.id.ib_rewind;
      AppCompatImageButton ibRewind = ViewBindings.findChildViewById(rootView, id);
      if (ibRewind == null) {
        break missingId;
      }

      id = R.id.ib_shuffle;
      AppCompatImageButton ibShuffle = ViewBindings.findChildViewById(rootView, id);
      if (ibShuffle == null) {
        break missingId;
      }

      id = R.id.player_control_view;
      PlayerControlView playerControlView = ViewBindings.findChildViewById(rootView, id);
      if (playerControlView == null) {
        break missingId;
      }

      id = R.id.player_view;
      LinearLayoutCompat playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.tl_live_playlist;
      TabLayout tlLivePlaylist = ViewBindings.findChildViewById(rootView, id);
      if (tlLivePlaylist == null) {
        break missingId;
      }

      id = R.id.tv_audio_title;
      AppCompatTextView tvAudioTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioTitle == null) {
        break missingId;
      }

      id = R.id.vp_expanded_player;
      ViewPager2 vpExpandedPlayer = ViewBindings.findChildViewById(rootView, id);
      if (vpExpandedPlayer == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because the search covers only views below it. A
      // root that is not a ConstraintLayout fails with ClassCastException at this point.
      return new FragmentPlaybackExpandedNewBinding((ConstraintLayout) rootView, closeButton,
          ibForward, ibNext, ibPlayStop, ibPrev, ibRepeat, ibRewind, ibShuffle, playerControlView,
          playerView, tlLivePlaylist, tvAudioTitle, vpExpandedPlayer);
    }
    // Example: if close_button through ib_shuffle are all found but player_control_view is
    // missing, id still holds R.id.player_control_view. The message then carries its full
    // package:type/entry resource name, and the views after it were never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
