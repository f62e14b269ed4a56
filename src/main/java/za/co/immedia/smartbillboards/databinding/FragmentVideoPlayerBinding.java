/*
 * Binds the fragment_video_player layout to typed fields, one for each of its twenty-one named
 * child views plus the root. inflate builds the tree and passes its root to bind. bind looks up
 * each required view in a fixed order and wraps four of them, the two billboard images,
 * confetti_burst and poll_results, in their own bindings. It then hands everything to the private
 * constructor. The first view that is not found ends the chain and is reported by resource name.
 * The root must be a ConstraintLayout, and it also fills billboardBackground.
 */
package za.co.immedia.smartbillboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;

import za.co.immedia.smartbillboards.R;
import za.co.immedia.smartbillboards.components.InteractionButton;

public final class FragmentVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final InteractionButton actionButton;

  @NonNull
  public final PlayerControlView audioExoController;

  @NonNull
  public final ImageView audioPlayButton;

  /**
   * Wraps the view found under R.id.billboard; that view's own children are resolved by
   * ViewBillboardImageBinding.bind.
   */
  @NonNull
  public final ViewBillboardImageBinding billboard;

  /**
   * Holds the same ConstraintLayout as rootView rather than a separate child view.
   */
  @NonNull
  public final ConstraintLayout billboardBackground;

  @NonNull
  public final ImageView btnAudioMute;

  @NonNull
  public final LinearLayout btnLearnMore;

  @NonNull
  public final ImageView btnWatchAgain;

  /**
   * Nested binding for the confetti_burst view, built by ViewConfettiBurstBinding.bind while bind
   * runs.
   */
  @NonNull
  public final ViewConfettiBurstBinding confettiBurst;

  @NonNull
  public final PlayerView exoplayerView;

  /**
   * A second ViewBillboardImageBinding, separate from billboard, built over the view with id
   * inlineBillboardImage.
   */
  @NonNull
  public final ViewBillboardImageBinding inlineBillboardImage;

  @NonNull
  public final ImageView ivAudioPlayerBillboard;

  @NonNull
  public final LinearLayout llAudio;

  @NonNull
  public final LinearLayout llDuration;

  /**
   * Nested binding over the poll_results view. LayoutPollResultsBinding.bind needs that view to be
   * a LinearLayout that holds a top_poll_result child.
   */
  @NonNull
  public final LayoutPollResultsBinding pollResults;

  @NonNull
  public final ProgressBar pollResultsLoadingIndicator;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvLearnMoreTitle;

  @NonNull
  public final TextView txtDescriptionAudioPlayerBillboard;

  @NonNull
  public final TextView txtNameAudioPlayerBillboard;

  @NonNull
  public final TextView txtTitleAudioPlayerBillboard;

  /**
   * Private: the only caller is bind, which passes only non-null arguments once every lookup has
   * passed.
   */
  private FragmentVideoPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull InteractionButton actionButton, @NonNull PlayerControlView audioExoController,
      @NonNull ImageView audioPlayButton, @NonNull ViewBillboardImageBinding billboard,
      @NonNull ConstraintLayout billboardBackground, @NonNull ImageView btnAudioMute,
      @NonNull LinearLayout btnLearnMore, @NonNull ImageView btnWatchAgain,
      @NonNull ViewConfettiBurstBinding confettiBurst, @NonNull PlayerView exoplayerView,
      @NonNull ViewBillboardImageBinding inlineBillboardImage,
      @NonNull ImageView ivAudioPlayerBillboard, @NonNull LinearLayout llAudio,
      @NonNull LinearLayout llDuration, @NonNull LayoutPollResultsBinding pollResults,
      @NonNull ProgressBar pollResultsLoadingIndicator, @NonNull ProgressBar progressBar,
      @NonNull TextView tvDuration, @NonNull TextView tvLearnMoreTitle,
      @NonNull TextView txtDescriptionAudioPlayerBillboard,
      @NonNull TextView txtNameAudioPlayerBillboard,
      @NonNull TextView txtTitleAudioPlayerBillboard) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.audioExoController = audioExoController;
    this.audioPlayButton = audioPlayButton;
    this.billboard = billboard;
    this.billboardBackground = billboardBackground;
    this.btnAudioMute = btnAudioMute;
    this.btnLearnMore = btnLearnMore;
    this.btnWatchAgain = btnWatchAgain;
    this.confettiBurst = confettiBurst;
    this.exoplayerView = exoplayerView;
    this.inlineBillboardImage = inlineBillboardImage;
    this.ivAudioPlayerBillboard = ivAudioPlayerBillboard;
    this.llAudio = llAudio;
    this.llDuration = llDuration;
    this.pollResults = pollResults;
    this.pollResultsLoadingIndicator = pollResultsLoadingIndicator;
    this.progressBar = progressBar;
    this.tvDuration = tvDuration;
    this.tvLearnMoreTitle = tvLearnMoreTitle;
    this.txtDescriptionAudioPlayerBillboard = txtDescriptionAudioPlayerBillboard;
    this.txtNameAudioPlayerBillboard = txtNameAudioPlayerBillboard;
    this.txtTitleAudioPlayerBillboard = txtTitleAudioPlayerBillboard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoPlayerBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block to the shared throw at its end. Because id is
    // reassigned before each lookup, it always holds the id that was being looked up when the
    // break happened.
    missingId: {
      // The lookups run in field order, so when several views are absent only the earliest is
      // reported. For example, with both action_button and tvDuration missing, the message names
      // action_button.
      id = R.id.action_button;
      InteractionButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.audio_exo_controller;
      PlayerControlView audioExoController = ViewBindings.findChildViewById(rootView, id);
      if (audioExoController == null) {
        break missingId;
      }

      id = R.id.audio_play_button;
      ImageView audioPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayButton == null) {
        break missingId;
      }

      id = R.id.billboard;
      // Found as a plain View because it is handed to a nested binding rather than stored
      // directly; the same holds for confetti_burst, inlineBillboardImage and poll_results.
      View billboard = ViewBindings.findChildViewById(rootView, id);
      if (billboard == null) {
        break missingId;
      }
      ViewBillboardImageBinding billboardBinding = ViewBillboardImageBinding.bind(billboard);

      // The root is reused rather than looked up. A root that is not a ConstraintLayout fails here
      // with ClassCastException, and only after the first four lookups have passed.
      ConstraintLayout billboardBackground = (ConstraintLayout) rootView;

      id = R.id.btnAudioMute;
      ImageView btnAudioMute = ViewBindings.findChildViewById(rootView, id);
      if (btnAudioMute == null) {
        break missingId;
      }

      id = R.id.btnLearnMore;
      LinearLayout btnLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnLearnMore == null) {
        break missingId;
      }

      id = R.id.btnWatchAgain;
      ImageView btnWatchAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnWatchAgain == null) {
        break missingId;
      }

      id = R.id.confetti_burst;
      View confettiBurst = ViewBindings.findChildViewById(rootView, id);
      if (confettiBurst == null) {
        break missingId;
      }
      ViewConfettiBurstBinding confettiBurstBinding = ViewConfettiBurstBinding.bind(confettiBurst);

      id = R.id.exoplayerView;
      // findChildViewById is generic, so a view with this id but a different class raises
      // ClassCastException when assigned, rather than producing the missing-view error.
      PlayerView exoplayerView = ViewBindings.findChildViewById(rootView, id);
      if (exoplayerView == null) {
        break missingId;
      }

      id = R.id.inlineBillboardImage;
      View inlineBillboardImage = ViewBindings.findChildViewById(rootView, id);
      if (inlineBillboardImage == null) {
        break missingId;
      }
      // A separate binding instance over a different view, even though it has the same type as
      // billboardBinding.
      ViewBillboardImageBinding inlineBillboardImageBinding = ViewBillboardImageBinding.bind(inlineBillboardImage);

      id = R.id.iv_audio_player_billboard;
      ImageView ivAudioPlayerBillboard = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioPlayerBillboard == null) {
        break missingId;
      }

      id = R.id.llAudio;
      LinearLayout llAudio = ViewBindings.findChildViewById(rootView, id);
      if (llAudio == null) {
        break missingId;
      }

      id = R.id.llDuration;
      LinearLayout llDuration = ViewBindings.findChildViewById(rootView, id);
      if (llDuration == null) {
        break missingId;
      }

      id = R.id.poll_results;
      View pollResults = ViewBindings.findChildViewById(rootView, id);
      if (pollResults == null) {
        break missingId;
      }
      LayoutPollResultsBinding pollResultsBinding = LayoutPollResultsBinding.bind(pollResults);

      id = R.id.poll_results_loading_indicator;
      ProgressBar pollResultsLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pollResultsLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvLearnMoreTitle;
      TextView tvLearnMoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnMoreTitle == null) {
        break missingId;
      }

      id = R.id.txt_description_audio_player_billboard;
      TextView txtDescriptionAudioPlayerBillboard = ViewBindings.findChildViewById(rootView, id);
      if (txtDescriptionAudioPlayerBillboard == null) {
        break missingId;
      }

      id = R.id.txt_name_audio_player_billboard;
      TextView txtNameAudioPlayerBillboard = ViewBindings.findChildViewById(rootView, id);
      if (txtNameAudioPlayerBillboard == null) {
        break missingId;
      }

      id = R.id.txt_title_audio_player_billboard;
      TextView txtTitleAudioPlayerBillboard = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleAudioPlayerBillboard == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups found a view, so every argument is non-null.
      return new FragmentVideoPlayerBinding((ConstraintLayout) rootView, actionButton,
          audioExoController, audioPlayButton, billboardBinding, billboardBackground, btnAudioMute,
          btnLearnMore, btnWatchAgain, confettiBurstBinding, exoplayerView, inlineBillboardImageBinding,
          ivAudioPlayerBillboard, llAudio, llDuration, pollResultsBinding, pollResultsLoadingIndicator,
          progressBar, tvDuration, tvLearnMoreTitle, txtDescriptionAudioPlayerBillboard,
          txtNameAudioPlayerBillboard, txtTitleAudioPlayerBillboard);
    }
    // The message carries the resource name of the last id assigned, which is the view that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
