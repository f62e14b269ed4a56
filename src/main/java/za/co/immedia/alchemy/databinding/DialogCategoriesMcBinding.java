/*
 * Holds typed references to the views of the dialog_categories_mc layout so callers can reach them
 * without their own lookups. Callers either use an inflate overload, and each one ends in bind, or
 * pass an already inflated view to bind directly. bind resolves each required child by id and only
 * then builds the binding, so every public field is non-null once an instance exists.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.alchemy.R;

public final class DialogCategoriesMcBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView categoryTextView;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final ListView expandableCardsList;

  private DialogCategoriesMcBinding(@NonNull CardView rootView,
      @NonNull TextView categoryTextView, @NonNull AppCompatImageView closeButton,
      @NonNull ListView expandableCardsList) {
    this.rootView = rootView;
    this.categoryTextView = categoryTextView;
    this.closeButton = closeButton;
    this.expandableCardsList = expandableCardsList;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCategoriesMcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCategoriesMcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This inflates with attach set to false even when attachToParent is true, so the parent still
    // supplies layout params while the view is added separately below. If attachToParent is true
    // the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.dialog_categories_mc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCategoriesMcBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.category_text_view;
      TextView categoryTextView = ViewBindings.findChildViewById(rootView, id);
      if (categoryTextView == null) {
        break missingId;
      }

      id = R.id.close_button;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.expandable_cards_list;
      ListView expandableCardsList = ViewBindings.findChildViewById(rootView, id);
      if (expandableCardsList == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CardView; any other root type throws
      // ClassCastException here.
      return new DialogCategoriesMcBinding((CardView) rootView, categoryTextView, closeButton,
          expandableCardsList);
    }
    // getResourceName yields the full "package:id/entry" form, so the message names the exact
    // missing id, and only the first missing one in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
