/*
 * Binds the empty-state layout, rooted in a FrameLayout, to one image view and two text views held
 * as final fields. Both inflate overloads funnel into bind. bind finds each child by id in a fixed
 * order and throws a NullPointerException naming the first id it cannot find. Only a fully
 * resolved tree produces an instance, so every public field is non-null once construction returns.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.alchemy.R;

public final class IncludeEmptyViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivNetworkDisconnect;

  @NonNull
  public final TextView pullToRefreshTextView;

  @NonNull
  public final TextView tvNetworkError;

  private IncludeEmptyViewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivNetworkDisconnect, @NonNull TextView pullToRefreshTextView,
      @NonNull TextView tvNetworkError) {
    this.rootView = rootView;
    this.ivNetworkDisconnect = ivNetworkDisconnect;
    this.pullToRefreshTextView = pullToRefreshTextView;
    this.tvNetworkError = tvNetworkError;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters, and attaching is done by hand below. A null parent
    // with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.include_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeEmptyViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records its id before the search, so the code after the block names exactly the
    // child that failed. For example, if only the second text view is missing, the message carries
    // pull_to_refresh_text_view.
    missingId: {
      id = R.id.ivNetworkDisconnect;
      ImageView ivNetworkDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (ivNetworkDisconnect == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh_text_view;
      TextView pullToRefreshTextView = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshTextView == null) {
        break missingId;
      }

      id = R.id.tvNetworkError;
      TextView tvNetworkError = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkError == null) {
        break missingId;
      }

      // The root is not looked up. The cast throws ClassCastException if it is not a FrameLayout,
      // which is separate from the missing-id path.
      return new IncludeEmptyViewBinding((FrameLayout) rootView, ivNetworkDisconnect,
          pullToRefreshTextView, tvNetworkError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
