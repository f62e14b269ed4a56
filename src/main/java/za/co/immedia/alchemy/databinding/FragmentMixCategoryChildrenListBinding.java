/*
 * Wraps the fragment_mix_category_children_list layout, whose ConstraintLayout root must hold a
 * MixCategoryView and a RecyclerListView. The inflate overloads build the tree and pass it to
 * bind, which looks up the category view first and the list second, and either builds the binding
 * or throws naming the first missing id.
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
import za.co.immedia.alchemy.mix.ui.components.MixCategoryView;
import za.co.immedia.alchemy.ui.components.recyclerview.RecyclerListView;

public final class FragmentMixCategoryChildrenListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound as MixCategoryView, so the layout element with id parent_category_view must be of that
   * class.
   */
  @NonNull
  public final MixCategoryView parentCategoryView;

  /**
   * Typed as RecyclerListView rather than the plain RecyclerView used by some other bindings, so
   * the layout must declare that class.
   */
  @NonNull
  public final RecyclerListView recyclerView;

  private FragmentMixCategoryChildrenListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MixCategoryView parentCategoryView, @NonNull RecyclerListView recyclerView) {
    this.rootView = rootView;
    this.parentCategoryView = parentCategoryView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMixCategoryChildrenListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMixCategoryChildrenListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root; the attach below is done by hand and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mix_category_children_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMixCategoryChildrenListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.parent_category_view;
      MixCategoryView parentCategoryView = ViewBindings.findChildViewById(rootView, id);
      if (parentCategoryView == null) {
        break missingId;
      }

      // The same recycler_view id appears in other layouts; the lookup only searches beneath this
      // root, so those views never match here.
      id = R.id.recycler_view;
      RecyclerListView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentMixCategoryChildrenListBinding((ConstraintLayout) rootView,
          parentCategoryView, recyclerView);
    }
    // Names the id that broke out of the block, either parent_category_view or recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
