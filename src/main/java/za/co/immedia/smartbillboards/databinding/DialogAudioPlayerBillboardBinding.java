/*
 * Maps the dialog_audio_player_billboard layout, rooted at a CardView, onto an ExoPlayer
 * PlayerControlView, a play button image, a billboard image and three text views for description,
 * name and title. inflate creates the tree and passes its root to bind, which looks up the six IDs
 * in a fixed order. The private constructor is reached only when all six are present, so each
 * public field is non-null. Otherwise bind throws a NullPointerException naming the first missing
 * ID.
 */
package za.co.immedia.smartbillboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerControlView;

import za.co.immedia.smartbillboards.R;

public final class DialogAudioPlayerBillboardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed as PlayerControlView, so the layout must declare that class or a subclass under
   * audio_exo_controller, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final PlayerControlView audioExoController;

  @NonNull
  public final ImageView audioPlayButton;

  @NonNull
  public final ImageView ivAudioPlayerBillboard;

  @NonNull
  public final TextView txtDescriptionAudioPlayerBillboard;

  @NonNull
  public final TextView txtNameAudioPlayerBillboard;

  @NonNull
  public final TextView txtTitleAudioPlayerBillboard;

  private DialogAudioPlayerBillboardBinding(@NonNull CardView rootView,
      @NonNull PlayerControlView audioExoController, @NonNull ImageView audioPlayButton,
      @NonNull ImageView ivAudioPlayerBillboard,
      @NonNull TextView txtDescriptionAudioPlayerBillboard,
      @NonNull TextView txtNameAudioPlayerBillboard,
      @NonNull TextView txtTitleAudioPlayerBillboard) {
    this.rootView = rootView;
    this.audioExoController = audioExoController;
    this.audioPlayButton = audioPlayButton;
    this.ivAudioPlayerBillboard = ivAudioPlayerBillboard;
    this.txtDescriptionAudioPlayerBillboard = txtDescriptionAudioPlayerBillboard;
    this.txtNameAudioPlayerBillboard = txtNameAudioPlayerBillboard;
    this.txtTitleAudioPlayerBillboard = txtTitleAudioPlayerBillboard;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAudioPlayerBillboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root is detached and its layout parameters are not set for
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAudioPlayerBillboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the CardView root that bind expects; the manual
    // addView then attaches it when requested.
    View root = inflater.inflate(R.layout.dialog_audio_player_billboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAudioPlayerBillboardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go audio_exo_controller, audio_play_button, iv_audio_player_billboard, then the
    // description, name and title texts. If the first three exist but the description is missing,
    // id is left at R.id.txt_description_audio_player_billboard.
    missingId: {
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

      id = R.id.iv_audio_player_billboard;
      ImageView ivAudioPlayerBillboard = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioPlayerBillboard == null) {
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

      // Arguments follow the constructor's parameter order, which matches the field order above.
      return new DialogAudioPlayerBillboardBinding((CardView) rootView, audioExoController,
          audioPlayButton, ivAudioPlayerBillboard, txtDescriptionAudioPlayerBillboard,
          txtNameAudioPlayerBillboard, txtTitleAudioPlayerBillboard);
    }
    // The break arrives here with id set to the absent view, which is turned into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
