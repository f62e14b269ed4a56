/*
 * Binds the row_mix_content_web_header layout, exposing a web content icon, a title and a nested
 * premium-flag binding. Both inflate overloads inflate detached, attach on request, and delegate
 * to bind. bind verifies the three children in a fixed order, wraps the flag container, and on the
 * first missing id throws a NullPointerException carrying that resource name.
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

public final class RowMixContentWebHeaderBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView ivWebContentIcon;

  /**
   * Holds the nested binding, not the container view; its own fields give access to the flag's
   * children.
   */
  public final PremiumFlagItemBinding premiumFlagHeaderWeb;

  public final TextView tvContentTitleWeb;

  private RowMixContentWebHeaderBinding(ConstraintLayout rootView, ImageView ivWebContentIcon,
      PremiumFlagItemBinding premiumFlagHeaderWeb, TextView tvContentTitleWeb) {
    this.rootView = rootView;
    this.ivWebContentIcon = ivWebContentIcon;
    this.premiumFlagHeaderWeb = premiumFlagHeaderWeb;
    this.tvContentTitleWeb = tvContentTitleWeb;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMixContentWebHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMixContentWebHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflated root as the return value so bind can cast it; the
    // parent is still used for layout params.
    View root = inflater.inflate(R.layout.row_mix_content_web_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMixContentWebHeaderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run icon, flag, title; if both the icon and the title are missing, only the icon's
    // id is reported.
    missingId: {
      id = R.id.ivWebContentIcon;
      ImageView ivWebContentIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWebContentIcon == null) {
        break missingId;
      }

      id = R.id.premium_flag_header_web;
      View premiumFlagHeaderWeb = ViewBindings.findChildViewById(rootView, id);
      if (premiumFlagHeaderWeb == null) {
        break missingId;
      }
      // The nested bind runs before the title lookup, so any failure it raises comes before a
      // missing title would be detected.
      PremiumFlagItemBinding binding_premiumFlagHeaderWeb = PremiumFlagItemBinding.bind(premiumFlagHeaderWeb);

      id = R.id.tvContentTitleWeb;
      TextView tvContentTitleWeb = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTitleWeb == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new RowMixContentWebHeaderBinding((ConstraintLayout) rootView, ivWebContentIcon,
          binding_premiumFlagHeaderWeb, tvContentTitleWeb);
    }
    // Runs only after a break, with id holding the resource that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
