/*
 * Binds the fragment_audio layout: an InteractionButton, three ImageViews and an included
 * billboard section, which gets its own ViewBillboardImageBinding. The root ConstraintLayout is
 * exposed twice, through getRoot() and as billboardBackground. Both inflate overloads end in bind,
 * which checks the children in a fixed order and stops at the first one that is absent.
 */
package za.co.immedia.smartbillboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.smartbillboards.R;
import za.co.immedia.smartbillboards.components.InteractionButton;

public final class FragmentAudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final InteractionButton audioButton;

  @NonNull
  public final ImageView audioButtonAnim1;

  @NonNull
  public final ImageView audioButtonAnim2;

  @NonNull
  public final ImageView audioButtonAnim3;

  @NonNull
  public final ViewBillboardImageBinding billboard;

  /**
   * Same object as rootView, because bind assigns the root to both fields rather than looking up a
   * separate child.
   */
  @NonNull
  public final ConstraintLayout billboardBackground;

  private FragmentAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull InteractionButton audioButton, @NonNull ImageView audioButtonAnim1,
      @NonNull ImageView audioButtonAnim2, @NonNull ImageView audioButtonAnim3,
      @NonNull ViewBillboardImageBinding billboard,
      @NonNull ConstraintLayout billboardBackground) {
    this.rootView = rootView;
    this.audioButton = audioButton;
    this.audioButtonAnim1 = audioButtonAnim1;
    this.audioButtonAnim2 = audioButtonAnim2;
    this.audioButtonAnim3 = audioButtonAnim3;
    this.billboard = billboard;
    this.billboardBackground = billboardBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching. A true value would make inflate return the
    // parent instead of the layout root that bind needs. Parent still supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_audio, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAudioBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.audio_button;
      // Lookups run as audio_button, the three anim views, then billboard. If audio_button_anim2
      // is missing, the first two lookups succeed and id equals R.id.audio_button_anim2 at the
      // break. The anim3 and billboard lookups are never run.
      InteractionButton audioButton = ViewBindings.findChildViewById(rootView, id);
      if (audioButton == null) {
        break missingId;
      }

      id = R.id.audio_button_anim1;
      ImageView audioButtonAnim1 = ViewBindings.findChildViewById(rootView, id);
      if (audioButtonAnim1 == null) {
        break missingId;
      }

      id = R.id.audio_button_anim2;
      ImageView audioButtonAnim2 = ViewBindings.findChildViewById(rootView, id);
      if (audioButtonAnim2 == null) {
        break missingId;
      }

      id = R.id.audio_button_anim3;
      ImageView audioButtonAnim3 = ViewBindings.findChildViewById(rootView, id);
      if (audioButtonAnim3 == null) {
        break missingId;
      }

      id = R.id.billboard;
      View billboard = ViewBindings.findChildViewById(rootView, id);
      if (billboard == null) {
        break missingId;
      }
      // The included layout is found as a plain View and wrapped by
      // ViewBillboardImageBinding.bind. The field stores that binding, not the View.
      ViewBillboardImageBinding binding_billboard = ViewBillboardImageBinding.bind(billboard);

      // No lookup happens here, so this step cannot break out of the block. Only the cast can
      // fail, with ClassCastException.
      ConstraintLayout billboardBackground = (ConstraintLayout) rootView;

      return new FragmentAudioBinding((ConstraintLayout) rootView, audioButton, audioButtonAnim1,
          audioButtonAnim2, audioButtonAnim3, binding_billboard, billboardBackground);
    }
    // getResourceName turns the numeric id into its full resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
