/*
 * Binds the fragment_chat_competition layout. It holds two included sections, wrapped as
 * ViewBillboardImageBinding and ViewConfettiBurstBinding, plus an InteractionButton. The root
 * ConstraintLayout is exposed again as billboardBackground. Both inflate overloads end in bind,
 * which checks billboard, chat_popup and confetti_burst in that order and throws on the first one
 * missing.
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

public final class FragmentChatCompetitionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewBillboardImageBinding billboard;

  @NonNull
  public final ConstraintLayout billboardBackground;

  @NonNull
  public final InteractionButton chatPopup;

  @NonNull
  public final ViewConfettiBurstBinding confettiBurst;

  private FragmentChatCompetitionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewBillboardImageBinding billboard,
      @NonNull ConstraintLayout billboardBackground, @NonNull InteractionButton chatPopup,
      @NonNull ViewConfettiBurstBinding confettiBurst) {
    this.rootView = rootView;
    this.billboard = billboard;
    this.billboardBackground = billboardBackground;
    this.chatPopup = chatPopup;
    this.confettiBurst = confettiBurst;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatCompetitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatCompetitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view equal to the layout root.
    // Attaching, when requested, is done afterwards with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_chat_competition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatCompetitionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.billboard;
      // billboard is checked first, so if it is absent the message names billboard, and chat_popup
      // and confetti_burst are never searched.
      View billboard = ViewBindings.findChildViewById(rootView, id);
      if (billboard == null) {
        break missingId;
      }
      // The nested binding is built before the later lookups. If chat_popup then turns out to be
      // missing, this work is discarded and the method throws.
      ViewBillboardImageBinding binding_billboard = ViewBillboardImageBinding.bind(billboard);

      // Not a lookup: the root itself doubles as the background, so this step never triggers the
      // missing-view path.
      ConstraintLayout billboardBackground = (ConstraintLayout) rootView;

      id = R.id.chat_popup;
      InteractionButton chatPopup = ViewBindings.findChildViewById(rootView, id);
      if (chatPopup == null) {
        break missingId;
      }

      id = R.id.confetti_burst;
      View confettiBurst = ViewBindings.findChildViewById(rootView, id);
      if (confettiBurst == null) {
        break missingId;
      }
      // Like billboard, the confetti section is found as a plain View and stored only through its
      // own binding.
      ViewConfettiBurstBinding binding_confettiBurst = ViewConfettiBurstBinding.bind(confettiBurst);

      return new FragmentChatCompetitionBinding((ConstraintLayout) rootView, binding_billboard,
          billboardBackground, chatPopup, binding_confettiBurst);
    }
    // id holds whichever lookup failed last before the break, and its resource name is appended to
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
