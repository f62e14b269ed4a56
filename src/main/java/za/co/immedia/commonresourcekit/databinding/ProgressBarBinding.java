/*
 * Holds typed references to the parts of the custom progress bar layout: the background
 * containers, the card, the icon, the bar and its title. Both inflate methods build the tree from
 * R.layout.progress_bar and pass its root to bind. bind checks that the root is a
 * ConstraintLayout, then looks up five children by ID, and throws a NullPointerException naming
 * the first missing one. clMainBg and the root are the same object.
 */
package za.co.immedia.commonresourcekit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.commonresourcekit.R;

public final class ProgressBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a separate child: bind fills it with the root view itself.
   */
  @NonNull
  public final ConstraintLayout clMainBg;

  @NonNull
  public final ConstraintLayout clView;

  @NonNull
  public final CardView cvProgressBg;

  @NonNull
  public final ImageView ivCustomIcon;

  @NonNull
  public final ProgressBar pbCustom;

  @NonNull
  public final TextView tvTitleProgress;

  private ProgressBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMainBg, @NonNull ConstraintLayout clView,
      @NonNull CardView cvProgressBg, @NonNull ImageView ivCustomIcon, @NonNull ProgressBar pbCustom,
      @NonNull TextView tvTitleProgress) {
    this.rootView = rootView;
    this.clMainBg = clMainBg;
    this.clView = clView;
    this.cvProgressBg = cvProgressBg;
    this.ivCustomIcon = ivCustomIcon;
    this.pbCustom = pbCustom;
    this.tvTitleProgress = tvTitleProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated without attaching, so the root is what comes back; a true attachToParent
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressBarBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // id is set before each search so that a break leaves the failing ID behind. The lookups run
    // in a fixed order: clView, cvProgressBg, ivCustomIcon, pbCustom, tvTitleProgress.
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any missing child is reported.
      ConstraintLayout clMainBg = (ConstraintLayout) rootView;

      id = R.id.clView;
      ConstraintLayout clView = ViewBindings.findChildViewById(rootView, id);
      if (clView == null) {
        break missingId;
      }

      id = R.id.cvProgressBg;
      CardView cvProgressBg = ViewBindings.findChildViewById(rootView, id);
      if (cvProgressBg == null) {
        break missingId;
      }

      id = R.id.ivCustomIcon;
      ImageView ivCustomIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomIcon == null) {
        break missingId;
      }

      id = R.id.pbCustom;
      ProgressBar pbCustom = ViewBindings.findChildViewById(rootView, id);
      if (pbCustom == null) {
        break missingId;
      }

      id = R.id.tvTitleProgress;
      TextView tvTitleProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleProgress == null) {
        break missingId;
      }

      // Every lookup succeeded, so every field is non-null; the root is passed twice, as rootView
      // and as clMainBg.
      return new ProgressBarBinding((ConstraintLayout) rootView, clMainBg, clView, cvProgressBg,
          ivCustomIcon, pbCustom, tvTitleProgress);
    }
    // Reached only from a break; the missing view's numeric ID is converted to its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
