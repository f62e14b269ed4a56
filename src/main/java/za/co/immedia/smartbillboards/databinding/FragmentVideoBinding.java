/*
 * Binds the fragment_video layout to typed fields. The inflate overloads build the tree and pass
 * its root to bind, which resolves a nested billboard binding and a play/pause InteractionButton
 * below the root. The lookups run in a fixed order and stop at the first missing view, whose name
 * goes into a NullPointerException. The root must be a ConstraintLayout and is held twice, as
 * rootView and as billboardBackground.
 */
package za.co.immedia.smartbillboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.smartbillboards.R;
import za.co.immedia.smartbillboards.components.InteractionButton;

public final class FragmentVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewBillboardImageBinding billboard;

  /**
   * Refers to the root layout itself, so changes made through it affect the whole fragment view.
   */
  @NonNull
  public final ConstraintLayout billboardBackground;

  @NonNull
  public final InteractionButton playPauseButton;

  private FragmentVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewBillboardImageBinding billboard,
      @NonNull ConstraintLayout billboardBackground, @NonNull InteractionButton playPauseButton) {
    this.rootView = rootView;
    this.billboard = billboard;
    this.billboardBackground = billboardBackground;
    this.playPauseButton = playPauseButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attaching happens below, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoBinding bind(@NonNull View rootView) {
    int id;
    // Any break falls through to the throw after this block. id is set before each lookup, so the
    // message names the view that failed.
    missingId: {
      View billboard = ViewBindings.findChildViewById(rootView, R.id.billboard);
      if (billboard == null) {
        id = R.id.billboard;
        break missingId;
      }
      // The found view is wrapped in its own binding, so its children are resolved by
      // ViewBillboardImageBinding.bind.
      ViewBillboardImageBinding billboardBinding = ViewBillboardImageBinding.bind(billboard);

      ConstraintLayout billboardBackground = (ConstraintLayout) rootView;

      // For example, if billboard is found but play_pause_button is not, id still holds
      // play_pause_button at the break, and the exception names that id.
      id = R.id.play_pause_button;
      InteractionButton playPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (playPauseButton == null) {
        break missingId;
      }

      return new FragmentVideoBinding((ConstraintLayout) rootView, billboardBinding,
          billboardBackground, playPauseButton);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
