/*
 * Binds six views of the dial_board_window layout to typed fields: an overlay, a loading
 * indicator, a message text, a nested panic button layout, a support button and an
 * AutoFitRecyclerView. Every inflation ends in bind. bind resolves the six children in order and
 * throws, naming the first absent id. Otherwise it stores them through the private constructor, so
 * each field is non-null.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.ui.components.recyclerview.AutoFitRecyclerView;

public final class DialBoardWindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout disabledOverlay;

  @NonNull
  public final ContentLoadingProgressBar loadingIndicator;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final ConstraintLayout panicButtonLayout;

  @NonNull
  public final AutoFitRecyclerView recyclerView;

  @NonNull
  public final ImageButton requestSupportButton;

  private DialBoardWindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout disabledOverlay,
      @NonNull ContentLoadingProgressBar loadingIndicator, @NonNull TextView messageTextView,
      @NonNull ConstraintLayout panicButtonLayout, @NonNull AutoFitRecyclerView recyclerView,
      @NonNull ImageButton requestSupportButton) {
    this.rootView = rootView;
    this.disabledOverlay = disabledOverlay;
    this.loadingIndicator = loadingIndicator;
    this.messageTextView = messageTextView;
    this.panicButtonLayout = panicButtonLayout;
    this.recyclerView = recyclerView;
    this.requestSupportButton = requestSupportButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialBoardWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns the root unattached and without a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialBoardWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. If attachToParent is true with a null parent,
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dial_board_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialBoardWindowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Only the first gap is reported. If loading_indicator and recycler_view are both missing,
      // the break happens at loading_indicator, so only that id reaches the message.
      id = R.id.disabled_overlay;
      FrameLayout disabledOverlay = ViewBindings.findChildViewById(rootView, id);
      if (disabledOverlay == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      ContentLoadingProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      // message_text_view is also an id in custom_dialog_view. The lookup is bound to this
      // rootView, so it finds this layout's view.
      id = R.id.message_text_view;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.panic_button_layout;
      ConstraintLayout panicButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (panicButtonLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The lookup casts to AutoFitRecyclerView on assignment, so a view of another class under
      // recycler_view throws ClassCastException.
      AutoFitRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.request_support_button;
      ImageButton requestSupportButton = ViewBindings.findChildViewById(rootView, id);
      if (requestSupportButton == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed. It throws ClassCastException if the top view is
      // not a ConstraintLayout.
      return new DialBoardWindowBinding((ConstraintLayout) rootView, disabledOverlay, loadingIndicator,
          messageTextView, panicButtonLayout, recyclerView, requestSupportButton);
    }
    // getResourceName turns the id left by the break into the readable name used in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
