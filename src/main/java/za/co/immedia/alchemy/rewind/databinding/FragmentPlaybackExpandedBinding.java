/*
 * Binds the fragment_playback_expanded layout, whose root LinearLayout is also exposed as
 * bottomSheetExpanded, and holds its RecyclerView. inflate passes the inflated root to bind, which
 * checks the one child it must find and throws if that child is absent.
 */
package za.co.immedia.alchemy.rewind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.alchemy.rewind.R;

public final class FragmentPlaybackExpandedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomSheetExpanded;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentPlaybackExpandedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheetExpanded, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.bottomSheetExpanded = bottomSheetExpanded;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlaybackExpandedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlaybackExpandedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens by hand after inflation, and a true attachToParent with a null parent
    // makes addView throw.
    View root = inflater.inflate(R.layout.fragment_playback_expanded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlaybackExpandedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // bottomSheetExpanded is the root itself rather than a looked-up child, so it can never be
      // missing. Both this field and getRoot() give the same view, and the cast fails if the root
      // is not a LinearLayout.
      LinearLayout bottomSheetExpanded = (LinearLayout) rootView;

      // The RecyclerView is the only child that is looked up, so a failure in bind always reports
      // recycler_view.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentPlaybackExpandedBinding((LinearLayout) rootView, bottomSheetExpanded,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
