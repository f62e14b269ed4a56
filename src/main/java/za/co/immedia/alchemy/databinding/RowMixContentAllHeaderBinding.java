/*
 * Binds the row_mix_content_all_header layout, exposing an icon, a title and a nested premium-flag
 * section through its own PremiumFlagItemBinding. inflate always inflates detached, optionally
 * adds the root to the parent, and passes it to bind. bind looks the children up in a fixed order
 * and throws a NullPointerException naming the first id it cannot find.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.alchemy.R;

public final class RowMixContentAllHeaderBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView ivContentIcon;

  /**
   * Nested binding for an included layout: bind wraps the found view with
   * PremiumFlagItemBinding.bind instead of storing the raw View.
   */
  public final PremiumFlagItemBinding premiumFlagHeaderAll;

  public final TextView tvContentTitle;

  private RowMixContentAllHeaderBinding(ConstraintLayout rootView, ImageView ivContentIcon,
      PremiumFlagItemBinding premiumFlagHeaderAll, TextView tvContentTitle) {
    this.rootView = rootView;
    this.ivContentIcon = ivContentIcon;
    this.premiumFlagHeaderAll = premiumFlagHeaderAll;
    this.tvContentTitle = tvContentTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMixContentAllHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMixContentAllHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_mix_content_all_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMixContentAllHeaderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.ivContentIcon;
      ImageView ivContentIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivContentIcon == null) {
        break missingId;
      }

      id = R.id.premium_flag_header_all;
      // The included container is found as a plain View first, so its absence is reported under
      // this id before the nested bind is reached.
      View premiumFlagHeaderAll = ViewBindings.findChildViewById(rootView, id);
      if (premiumFlagHeaderAll == null) {
        break missingId;
      }
      // Lookups inside the included layout are left to PremiumFlagItemBinding.bind; the handler
      // below reports only ids checked in this method.
      PremiumFlagItemBinding binding_premiumFlagHeaderAll = PremiumFlagItemBinding.bind(premiumFlagHeaderAll);

      id = R.id.tvContentTitle;
      TextView tvContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTitle == null) {
        break missingId;
      }

      // The root cast requires the layout's top-level element to be a ConstraintLayout; any other
      // root fails here with ClassCastException.
      return new RowMixContentAllHeaderBinding((ConstraintLayout) rootView, ivContentIcon,
          binding_premiumFlagHeaderAll, tvContentTitle);
    }
    // Reached only through a break, so id names the first missing child. For example, if the icon
    // and flag are found but the title is not, id is R.id.tvContentTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
