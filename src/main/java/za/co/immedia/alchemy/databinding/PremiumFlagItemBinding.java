/*
 * Binds a layout whose ConstraintLayout root is exposed both through getRoot and as premiumFlag,
 * together with a TextView child textView3. bind casts the root first, then looks up textView3 and
 * throws a NullPointerException naming it when it is absent.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.alchemy.R;

public final class PremiumFlagItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout premiumFlag;

  @NonNull
  public final TextView textView3;

  private PremiumFlagItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout premiumFlag, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.premiumFlag = premiumFlag;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumFlagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremiumFlagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the layout's own root reaches bind.
    View root = inflater.inflate(R.layout.premium_flag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumFlagItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // This cast runs before any id is set, so a wrong root type throws ClassCastException rather
      // than the missing-view exception; the later cast cannot fail once this one has passed.
      ConstraintLayout premiumFlag = (ConstraintLayout) rootView;

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      return new PremiumFlagItemBinding((ConstraintLayout) rootView, premiumFlag, textView3);
    }
    // Only textView3 can be missing at this point, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
