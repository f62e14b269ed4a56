/*
 * Binds the fragment_add_to_playlist_dialog layout, whose root is a MaterialCardView, to fields
 * for its two buttons, list, scroll view and title. The inflate overloads build the view tree and
 * hand it to bind, which finds the five children by ID before the private constructor stores them.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import za.co.immedia.alchemy.R;

/**
 * Obtainable only through inflate or bind. getRoot returns the card so callers can add or show it.
 */
public final class FragmentAddToPlaylistDialogBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton createNewPlaylist;

  @NonNull
  public final MaterialButton done;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final TextView title;

  private FragmentAddToPlaylistDialogBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton createNewPlaylist, @NonNull MaterialButton done,
      @NonNull RecyclerView list, @NonNull ScrollView scrollview, @NonNull TextView title) {
    this.rootView = rootView;
    this.createNewPlaylist = createNewPlaylist;
    this.done = done;
    this.list = list;
    this.scrollview = scrollview;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddToPlaylistDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root stays detached and its LayoutParams are not generated from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddToPlaylistDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so inflate returns the card itself rather than parent. Attachment, if
    // requested, follows by hand.
    View root = inflater.inflate(R.layout.fragment_add_to_playlist_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddToPlaylistDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.create_new_playlist;
      MaterialButton createNewPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (createNewPlaylist == null) {
        break missingId;
      }

      id = R.id.done;
      MaterialButton done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentAddToPlaylistDialogBinding((MaterialCardView) rootView, createNewPlaylist,
          done, list, scrollview, title);
    }
    // id still holds the last ID tried, which is resolved here to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
