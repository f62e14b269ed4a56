/*
 * Binds the on-demand list layout to typed fields: a Chip, a FrameLayout, a PlaceholderView and a
 * RecyclerView, all beneath a LinearLayout root. Both inflate overloads finish in bind, and bind
 * yields an instance only when all four ids resolve.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.chip.Chip;
import za.co.immedia.alchemy.ui.components.PlaceholderView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.alchemy.R;

/**
 * Binding for R.layout.fragment_on_demand_list: the search chip, the list and its empty state.
 */
public final class FragmentOnDemandListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Chip chipSearchText;

  /**
   * emptyContainer and emptyView are separate lookups; each must be present or bind throws.
   */
  @NonNull
  public final FrameLayout emptyContainer;

  @NonNull
  public final PlaceholderView emptyView;

  @NonNull
  public final RecyclerView rvSbcList;

  /**
   * Only bind calls this, after confirming each view is non-null.
   */
  private FragmentOnDemandListBinding(@NonNull LinearLayout rootView,
      @NonNull Chip chipSearchText,
      @NonNull FrameLayout emptyContainer,
      @NonNull PlaceholderView emptyView,
      @NonNull RecyclerView rvSbcList) {
    this.rootView = rootView;
    this.chipSearchText = chipSearchText;
    this.emptyContainer = emptyContainer;
    this.emptyView = emptyView;
    this.rvSbcList = rvSbcList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnDemandListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnDemandListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params only; with attachToParent true a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_on_demand_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnDemandListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chip_search_text;
      Chip chipSearchText = ViewBindings.findChildViewById(rootView, id);
      if (chipSearchText == null) {
        break missingId;
      }

      id = R.id.empty_container;
      FrameLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.empty_view;
      // Typed as the app's PlaceholderView; a different view class under R.id.empty_view throws
      // ClassCastException on this assignment.
      PlaceholderView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.rv_sbc_list;
      RecyclerView rvSbcList = ViewBindings.findChildViewById(rootView, id);
      if (rvSbcList == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root must be a LinearLayout for the
      // cast.
      return new FragmentOnDemandListBinding((LinearLayout) rootView, chipSearchText, emptyContainer, emptyView, rvSbcList);
    }
    // Example: a layout without rv_sbc_list passes the first three checks, breaks with id set to
    // R.id.rv_sbc_list, and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
