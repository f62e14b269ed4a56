/*
 * Binds the message options bottom sheet, whose ConstraintLayout root carries two
 * RecyclerListViews for options and reactions. inflate builds the tree from
 * R.layout.bottom_sheet_message_options and hands it to bind. Unlike the other fields,
 * messageOptionsBottomSheet is not looked up by id. It is the root view itself, so the binding
 * stores the same object in two fields.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.ui.components.recyclerview.RecyclerListView;

@SuppressWarnings("unchecked")
public final class BottomSheetMessageOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout messageOptionsBottomSheet;

  @NonNull
  public final RecyclerListView optionsListView;

  @NonNull
  public final RecyclerListView reactionsListView;

  private BottomSheetMessageOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout messageOptionsBottomSheet,
      @NonNull RecyclerListView optionsListView, @NonNull RecyclerListView reactionsListView) {
    this.rootView = rootView;
    this.messageOptionsBottomSheet = messageOptionsBottomSheet;
    this.optionsListView = optionsListView;
    this.reactionsListView = reactionsListView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetMessageOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root stays detached and receives no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetMessageOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the inflated root, which bind treats as both the root and
    // messageOptionsBottomSheet.
    View root = inflater.inflate(R.layout.bottom_sheet_message_options, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetMessageOptionsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // The root doubles as this field, so it is cast directly instead of searched for. A root
      // that is not a ConstraintLayout throws ClassCastException here, before any lookup runs.
      ConstraintLayout messageOptionsBottomSheet = (ConstraintLayout) rootView;

      id = R.id.options_list_view;
      RecyclerListView optionsListView = ViewBindings.findChildViewById(rootView, id);
      if (optionsListView == null) {
        break missingId;
      }

      id = R.id.reactions_list_view;
      RecyclerListView reactionsListView = ViewBindings.findChildViewById(rootView, id);
      if (reactionsListView == null) {
        break missingId;
      }

      // rootView and messageOptionsBottomSheet are the same object, so getRoot() and
      // messageOptionsBottomSheet return one view.
      return new BottomSheetMessageOptionsBinding((ConstraintLayout) rootView,
          messageOptionsBottomSheet, optionsListView, reactionsListView);
    }
    // id is only assigned for the two list lookups, so a failure here always names
    // options_list_view or reactions_list_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
