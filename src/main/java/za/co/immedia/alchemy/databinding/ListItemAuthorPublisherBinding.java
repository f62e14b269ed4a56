/*
 * Binds a layout whose root is itself a TextView, exposing that one view both through getRoot and
 * as titleTextView. inflate builds it from the layout resource, and bind only checks the root for
 * null and casts it. With no child lookups, the only failures are a null root or a root that is
 * not a TextView.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import za.co.immedia.alchemy.R;

public final class ListItemAuthorPublisherBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView; no id lookup is done, so it cannot be missing.
   */
  @NonNull
  public final TextView titleTextView;

  private ListItemAuthorPublisherBinding(@NonNull TextView rootView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAuthorPublisherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAuthorPublisherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_author_publisher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAuthorPublisherBinding bind(@NonNull View rootView) {
    // No lookup dereferences rootView here, so without this guard a null root would pass both
    // casts and yield a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView titleTextView = (TextView) rootView;

    return new ListItemAuthorPublisherBinding((TextView) rootView, titleTextView);
  }
}
