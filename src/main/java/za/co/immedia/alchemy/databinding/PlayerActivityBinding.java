/*
 * Gives typed access to a player layout whose CoordinatorLayout root holds a PlayerView and a
 * Toolbar. inflate creates the layout and passes its root to bind. bind finds the two children by
 * id and throws a NullPointerException naming the first one that is missing.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;

import za.co.immedia.alchemy.R;

public final class PlayerActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final PlayerView playerView;

  /**
   * Refers to the same object as the private rootView; bind casts the root into this field rather
   * than searching for it.
   */
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final Toolbar toolbar;

  private PlayerActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull PlayerView playerView, @NonNull CoordinatorLayout rootLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.playerView = playerView;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only so that layout parameters match it; attaching is done on the next step,
    // so bind receives the layout's own root.
    View root = inflater.inflate(R.layout.player_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerActivityBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // Taken from the root by a cast, not a lookup, so no id is set for it; a root that is not a
      // CoordinatorLayout throws ClassCastException here, before toolbar is checked.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new PlayerActivityBinding((CoordinatorLayout) rootView, playerView, rootLayout,
          toolbar);
    }
    // id holds either player_view or toolbar here, whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
