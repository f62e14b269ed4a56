/*
 * Binds the fragment_cosmos_offline_news_list layout to typed fields. The two inflate methods
 * build the view tree and hand its root to bind. bind finds the empty_view PlaceholderView and the
 * recycler_view RecyclerListView under that root and wraps them, together with the root
 * ConstraintLayout, in a new instance. If either view is missing, bind throws a
 * NullPointerException that names the missing id, so a caller never gets an instance with a null
 * field.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.ui.components.PlaceholderView;
import za.co.immedia.alchemy.ui.components.recyclerview.RecyclerListView;

public final class FragmentCosmosOfflineNewsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PlaceholderView emptyView;

  @NonNull
  public final RecyclerListView recyclerView;

  private FragmentCosmosOfflineNewsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull PlaceholderView emptyView, @NonNull RecyclerListView recyclerView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCosmosOfflineNewsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCosmosOfflineNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout parameters and attaching is done
    // by hand below; passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_cosmos_offline_news_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCosmosOfflineNewsListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump to the error path while id still holds the id
    // that was not found; for example, if recycler_view is absent, id equals R.id.recycler_view
    // when the message is built.
    missingId: {
      id = R.id.empty_view;
      PlaceholderView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerListView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the view passed in is not a
      // ConstraintLayout.
      return new FragmentCosmosOfflineNewsListBinding((ConstraintLayout) rootView, emptyView,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
