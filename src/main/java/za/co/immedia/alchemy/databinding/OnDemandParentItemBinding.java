/*
 * Binds the on_demand_parent_item layout, exposing a RecyclerView, a title text view and a
 * MaterialButton as non-null fields. inflate creates the tree and passes the root to bind. bind
 * resolves the three children by ID and throws, naming the first one missing, before the private
 * constructor can run. getRoot returns the LinearLayout root.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import za.co.immedia.alchemy.R;

public final class OnDemandParentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView childRecyclerview;

  @NonNull
  public final AppCompatTextView parentItemTitle;

  @NonNull
  public final MaterialButton tvViewAll;

  private OnDemandParentItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView childRecyclerview, @NonNull AppCompatTextView parentItemTitle,
      @NonNull MaterialButton tvViewAll) {
    this.rootView = rootView;
    this.childRecyclerview = childRecyclerview;
    this.parentItemTitle = parentItemTitle;
    this.tvViewAll = tvViewAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnDemandParentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnDemandParentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so bind receives the layout root rather than the parent;
    // attaching happens through addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.on_demand_parent_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnDemandParentItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.child_recyclerview;
      // The call casts to RecyclerView on assignment; a view of another class under this ID throws
      // ClassCastException instead of breaking out.
      RecyclerView childRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (childRecyclerview == null) {
        break missingId;
      }

      id = R.id.parent_item_title;
      AppCompatTextView parentItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (parentItemTitle == null) {
        break missingId;
      }

      id = R.id.tv_view_all;
      MaterialButton tvViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAll == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root must be a LinearLayout or the cast
      // throws.
      return new OnDemandParentItemBinding((LinearLayout) rootView, childRecyclerview,
          parentItemTitle, tvViewAll);
    }
    // id is the last ID assigned before the break, for example R.id.tv_view_all when only that
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
