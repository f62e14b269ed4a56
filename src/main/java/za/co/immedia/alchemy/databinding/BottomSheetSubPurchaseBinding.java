/*
 * Binds the bottom_sheet_sub_purchase layout, giving typed access to the header and description
 * texts, a back image, contact-us and questions buttons, a LinearLayout container, an
 * available-subscriptions label and a content-loading progress bar. inflate builds the view tree
 * and passes its root to bind, and bind can also be called directly on a tree built elsewhere.
 * bind checks eight ids in a fixed order. It either returns a binding holding all of them or
 * throws naming the first one that is absent. After construction the fields never change, since
 * all of them are final.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import za.co.immedia.alchemy.R;

public final class BottomSheetSubPurchaseBinding implements ViewBinding {
  /**
   * getRoot returns this view; bind requires the passed root to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView availableSubscriptions;

  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final MaterialButton contactUs;

  /**
   * Held as a LinearLayout; nothing here adds children to it, so filling it is left to callers.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView header;

  /**
   * A ContentLoadingProgressBar from androidx.core, so calls to its show and hide follow that
   * class's own delay rules rather than switching visibility at once.
   */
  @NonNull
  public final ContentLoadingProgressBar loadingProgressBar;

  @NonNull
  public final MaterialButton questions;

  private BottomSheetSubPurchaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView availableSubscriptions, @NonNull ImageView buttonBack,
      @NonNull MaterialButton contactUs, @NonNull LinearLayout container,
      @NonNull TextView description, @NonNull TextView header,
      @NonNull ContentLoadingProgressBar loadingProgressBar, @NonNull MaterialButton questions) {
    this.rootView = rootView;
    this.availableSubscriptions = availableSubscriptions;
    this.buttonBack = buttonBack;
    this.contactUs = contactUs;
    this.container = container;
    this.description = description;
    this.header = header;
    this.loadingProgressBar = loadingProgressBar;
    this.questions = questions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSubPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: no layout params from a container, and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSubPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attachment happens separately below, so the
    // value handed to bind is the layout root and not the parent.
    View root = inflater.inflate(R.layout.bottom_sheet_sub_purchase, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSubPurchaseBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The order of these checks decides which id is reported when several views are missing. If
    // header and questions are both absent, the message names header.
    missingId: {
      id = R.id.available_subscriptions;
      TextView availableSubscriptions = ViewBindings.findChildViewById(rootView, id);
      if (availableSubscriptions == null) {
        break missingId;
      }

      id = R.id.button_back;
      ImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.contact_us;
      MaterialButton contactUs = ViewBindings.findChildViewById(rootView, id);
      if (contactUs == null) {
        break missingId;
      }

      // A view found under this id must also be a LinearLayout. A view of another class fails at
      // the assignment with ClassCastException, not with the missing-view exception.
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.loading_progress_bar;
      ContentLoadingProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.questions;
      MaterialButton questions = ViewBindings.findChildViewById(rootView, id);
      if (questions == null) {
        break missingId;
      }

      // Built only once all eight lookups succeed.
      return new BottomSheetSubPurchaseBinding((ConstraintLayout) rootView, availableSubscriptions,
          buttonBack, contactUs, container, description, header, loadingProgressBar, questions);
    }
    // id still holds the lookup that broke out, so the message names exactly one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
