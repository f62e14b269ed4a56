/*
 * Binds the network-disconnected panel: its icon, the pull-to-refresh text and the root layout
 * itself. bind finds the two children by ID, treats the root as llNetworkDisconnected, and throws
 * with the resource name of the first missing child.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.alchemy.R;

public final class IncludeNetworkDisconnectedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivNetworkDisconnect;

  /**
   * This is not a child view: bind stores the root here, so it is the same LinearLayout getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout llNetworkDisconnected;

  @NonNull
  public final TextView tvPullToRefresh;

  private IncludeNetworkDisconnectedBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivNetworkDisconnect,
      @NonNull LinearLayout llNetworkDisconnected, @NonNull TextView tvPullToRefresh) {
    this.rootView = rootView;
    this.ivNetworkDisconnect = ivNetworkDisconnect;
    this.llNetworkDisconnected = llNetworkDisconnected;
    this.tvPullToRefresh = tvPullToRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeNetworkDisconnectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeNetworkDisconnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done next so the binding wraps this
    // panel, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.include_network_disconnected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeNetworkDisconnectedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivNetworkDisconnect;
      AppCompatImageView ivNetworkDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (ivNetworkDisconnect == null) {
        break missingId;
      }

      // The cast comes before the tvPullToRefresh lookup, so a wrong root type throws a
      // ClassCastException before a missing text view is reported.
      LinearLayout llNetworkDisconnected = (LinearLayout) rootView;

      id = R.id.tvPullToRefresh;
      TextView tvPullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvPullToRefresh == null) {
        break missingId;
      }

      return new IncludeNetworkDisconnectedBinding((LinearLayout) rootView, ivNetworkDisconnect,
          llNetworkDisconnected, tvPullToRefresh);
    }
    // id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
