/*
 * Binds a list-row layout with a RelativeLayout root to one ImageView and two TextViews. bind
 * checks options_button, playlist_count and playlist_name in that order and throws a
 * NullPointerException naming the first id not found. Only then does it cast the root, so a root
 * of another type throws ClassCastException.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.alchemy.R;

public final class PlaylistListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView optionsButton;

  @NonNull
  public final TextView playlistCount;

  @NonNull
  public final TextView playlistName;

  private PlaylistListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView optionsButton, @NonNull TextView playlistCount,
      @NonNull TextView playlistName) {
    this.rootView = rootView;
    this.optionsButton = optionsButton;
    this.playlistCount = playlistCount;
    this.playlistName = playlistName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaylistListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaylistListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, not parent; parent only
    // shapes the layout parameters.
    View root = inflater.inflate(R.layout.playlist_list_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaylistListItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.options_button;
      ImageView optionsButton = ViewBindings.findChildViewById(rootView, id);
      if (optionsButton == null) {
        break missingId;
      }

      id = R.id.playlist_count;
      TextView playlistCount = ViewBindings.findChildViewById(rootView, id);
      if (playlistCount == null) {
        break missingId;
      }

      id = R.id.playlist_name;
      TextView playlistName = ViewBindings.findChildViewById(rootView, id);
      if (playlistName == null) {
        break missingId;
      }

      // Only reached once all three lookups succeeded, so every field of the new binding is
      // non-null.
      return new PlaylistListItemBinding((RelativeLayout) rootView, optionsButton, playlistCount,
          playlistName);
    }
    // A row without playlist_name yields a message ending in :id/playlist_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
