/*
 * Binds the fragment_forward_group layout, whose root is a LinearLayout, to a RecyclerView, a
 * no-results TextView and a fragmentContainer reference. The root view itself serves as
 * fragmentContainer. inflate builds the tree and delegates to bind, which checks the two child
 * views in order. The first child that is absent is named in a NullPointerException.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.alchemy.R;

public final class FragmentForwardGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView forwardRecyclerview;

  @NonNull
  public final LinearLayout fragmentContainer;

  @NonNull
  public final TextView noResultsView;

  /**
   * Private, so only bind creates instances; rootView and fragmentContainer always receive the
   * same object.
   */
  private FragmentForwardGroupBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView forwardRecyclerview, @NonNull LinearLayout fragmentContainer,
      @NonNull TextView noResultsView) {
    this.rootView = rootView;
    this.forwardRecyclerview = forwardRecyclerview;
    this.fragmentContainer = fragmentContainer;
    this.noResultsView = noResultsView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForwardGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForwardGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, is returned and bound; addView
    // then throws a NullPointerException if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.fragment_forward_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForwardGroupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Only forward_recyclerview and no_results_view are looked up, so id can hold only one of
    // those two when the block is left early.
    missingId: {
      id = R.id.forward_recyclerview;
      RecyclerView forwardRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (forwardRecyclerview == null) {
        break missingId;
      }

      // No lookup is made here: fragmentContainer is the root itself, so it can never be the
      // missing view, and the cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout fragmentContainer = (LinearLayout) rootView;

      id = R.id.no_results_view;
      TextView noResultsView = ViewBindings.findChildViewById(rootView, id);
      if (noResultsView == null) {
        break missingId;
      }

      // The same LinearLayout goes in as both rootView and fragmentContainer.
      return new FragmentForwardGroupBinding((LinearLayout) rootView, forwardRecyclerview,
          fragmentContainer, noResultsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
