/*
 * Binds the simple_row_item_view layout, exposing a divider and a title text view under a
 * FrameLayout root. The inflate overloads inflate detached, attach on request, and pass the root
 * to bind. bind checks the divider and then the title, throwing a NullPointerException with the
 * resource name of the first one missing.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.alchemy.R;

public final class SimpleRowItemViewBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final View divider;

  public final TextView titleTextView;

  private SimpleRowItemViewBinding(FrameLayout rootView, View divider, TextView titleTextView) {
    this.rootView = rootView;
    this.divider = divider;
    this.titleTextView = titleTextView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleRowItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleRowItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that root is this layout's FrameLayout, which bind casts below.
    View root = inflater.inflate(R.layout.simple_row_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleRowItemViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup sets id first, so a break leaves id naming the view that was not found.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The id is title_text_view while the field is titleTextView; the lookup uses only the id,
      // so renaming the field does not change binding.
      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout root; otherwise ClassCastException.
      return new SimpleRowItemViewBinding((FrameLayout) rootView, divider, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
