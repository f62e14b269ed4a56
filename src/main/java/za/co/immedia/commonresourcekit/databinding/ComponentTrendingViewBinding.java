/*
 * Holds typed references to the card, icons, image and title of the trending view layout. Either
 * inflate method builds the tree from R.layout.component_trending_view and calls bind on its root,
 * and bind also works on a tree inflated elsewhere. bind looks up five children by ID in a fixed
 * order, stops at the first one it cannot find, and throws a NullPointerException naming it. Only
 * when all five are present does it build the binding.
 */
package za.co.immedia.commonresourcekit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.commonresourcekit.R;

public final class ComponentTrendingViewBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout; it is not one of the children looked up by ID.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView ivContentIcon;

  @NonNull
  public final ImageView ivContentIconPremium;

  @NonNull
  public final ImageView ivImpactImage;

  @NonNull
  public final TextView tvCardTitle;

  private ComponentTrendingViewBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView ivContentIcon,
      @NonNull ImageView ivContentIconPremium, @NonNull ImageView ivImpactImage,
      @NonNull TextView tvCardTitle) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.ivContentIcon = ivContentIcon;
    this.ivContentIconPremium = ivContentIconPremium;
    this.ivImpactImage = ivImpactImage;
    this.tvCardTitle = tvCardTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentTrendingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentTrendingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and then added by hand, so attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.component_trending_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentTrendingViewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Each lookup stores its ID in id before searching; a null result breaks to the code after
    // this block, which reports that ID.
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.ivContentIcon;
      ImageView ivContentIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivContentIcon == null) {
        break missingId;
      }

      id = R.id.ivContentIconPremium;
      ImageView ivContentIconPremium = ViewBindings.findChildViewById(rootView, id);
      if (ivContentIconPremium == null) {
        break missingId;
      }

      id = R.id.ivImpactImage;
      ImageView ivImpactImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImpactImage == null) {
        break missingId;
      }

      id = R.id.tvCardTitle;
      TextView tvCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTitle == null) {
        break missingId;
      }

      // With every child found, the cast of the root is the last step that can fail, with
      // ClassCastException if the root is not a LinearLayout.
      return new ComponentTrendingViewBinding((LinearLayout) rootView, constraintLayout,
          ivContentIcon, ivContentIconPremium, ivImpactImage, tvCardTitle);
    }
    // Converts the ID of the first missing view into its resource name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
