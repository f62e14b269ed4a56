/*
 * Binds a small header list item whose root is a LinearLayout, exposing a nested LinearLayout
 * under id_tests_list_header and a TextView under textView. inflate builds the tree and delegates
 * to bind, which throws NullPointerException naming the first of the two ids it cannot find.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.alchemy.R;

public final class ListItemMultiHeader0Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A descendant found by id, distinct from the root even though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout idTestsListHeader;

  @NonNull
  public final TextView textView;

  private ListItemMultiHeader0Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idTestsListHeader, @NonNull TextView textView) {
    this.rootView = rootView;
    this.idTestsListHeader = idTestsListHeader;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMultiHeader0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMultiHeader0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_multi_header_0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMultiHeader0Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.id_tests_list_header;
      LinearLayout idTestsListHeader = ViewBindings.findChildViewById(rootView, id);
      if (idTestsListHeader == null) {
        break missingId;
      }

      // Reached only when id_tests_list_header was found; if textView is missing, the message ends
      // in id/textView.
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ListItemMultiHeader0Binding((LinearLayout) rootView, idTestsListHeader, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
