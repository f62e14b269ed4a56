/*
 * Binds one row of the choose_playlist_list_item layout, typing its card, name and count texts and
 * selection checkbox. Its root is a RelativeLayout rather than the ConstraintLayout used by
 * sibling bindings. inflate with a parent lets the row take that parent's layout params without
 * being attached, which suits adapter-created rows. bind checks four ids in order and either
 * returns the binding or throws naming the first one absent.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;

import za.co.immedia.alchemy.R;

public final class ChoosePlaylistListItemBinding implements ViewBinding {
  /**
   * bind casts the given root to RelativeLayout, so a root of another class fails there.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A MaterialCardView found under playlist_card, as a separate view from the root.
   */
  @NonNull
  public final MaterialCardView playlistCard;

  @NonNull
  public final TextView playlistCount;

  @NonNull
  public final TextView playlistName;

  /**
   * A MaterialCheckBox; nothing here sets or reads its checked state.
   */
  @NonNull
  public final MaterialCheckBox playlistSelection;

  private ChoosePlaylistListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCardView playlistCard, @NonNull TextView playlistCount,
      @NonNull TextView playlistName, @NonNull MaterialCheckBox playlistSelection) {
    this.rootView = rootView;
    this.playlistCard = playlistCard;
    this.playlistCount = playlistCount;
    this.playlistName = playlistName;
    this.playlistSelection = playlistSelection;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChoosePlaylistListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless variant: no layout params from a container, no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChoosePlaylistListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the row layout params from that parent while keeping it
    // detached; the returned view is the row root.
    View root = inflater.inflate(R.layout.choose_playlist_list_item, parent, false);
    // parent must be non-null when this is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChoosePlaylistListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Checked in field order; if playlist_name and playlist_selection are both absent, the message
    // names playlist_name.
    missingId: {
      id = R.id.playlist_card;
      MaterialCardView playlistCard = ViewBindings.findChildViewById(rootView, id);
      if (playlistCard == null) {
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

      id = R.id.playlist_selection;
      MaterialCheckBox playlistSelection = ViewBindings.findChildViewById(rootView, id);
      if (playlistSelection == null) {
        break missingId;
      }

      // Reached only when all four views were found.
      return new ChoosePlaylistListItemBinding((RelativeLayout) rootView, playlistCard,
          playlistCount, playlistName, playlistSelection);
    }
    // id still holds the lookup that broke out; its resource name goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
