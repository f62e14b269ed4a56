/*
 * Resolves the three child views of the onboarding skip layout into final fields once, so callers
 * can reach them without repeated id lookups. Both inflate overloads end in bind, which also
 * serves layouts inflated elsewhere, and a binding exists only if all three views were found.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.alchemy.R;

/**
 * Binding for R.layout.onboarding_skip_layout: the skip text between two chevrons, under a
 * LinearLayout root.
 */
public final class OnboardingSkipLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chevronLeft;

  @NonNull
  public final ImageView chevronRight;

  @NonNull
  public final TextView skipTextView;

  /**
   * Private: instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private OnboardingSkipLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView chevronLeft, @NonNull ImageView chevronRight,
      @NonNull TextView skipTextView) {
    this.rootView = rootView;
    this.chevronLeft = chevronLeft;
    this.chevronRight = chevronRight;
    this.skipTextView = skipTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingSkipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingSkipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the root and not the parent reaches bind; attachToParent
    // with a null parent throws on addView.
    View root = inflater.inflate(R.layout.onboarding_skip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order; the first missing id is the one reported.
   */
  @NonNull
  public static OnboardingSkipLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chevron_left;
      ImageView chevronLeft = ViewBindings.findChildViewById(rootView, id);
      if (chevronLeft == null) {
        break missingId;
      }

      id = R.id.chevron_right;
      ImageView chevronRight = ViewBindings.findChildViewById(rootView, id);
      if (chevronRight == null) {
        break missingId;
      }

      id = R.id.skip_text_view;
      TextView skipTextView = ViewBindings.findChildViewById(rootView, id);
      if (skipTextView == null) {
        break missingId;
      }

      // rootView must itself be the LinearLayout root; a different view type fails this cast with
      // ClassCastException.
      return new OnboardingSkipLayoutBinding((LinearLayout) rootView, chevronLeft, chevronRight,
          skipTextView);
    }
    // The id left over from the failed lookup is turned into its resource name, e.g. the name of
    // skip_text_view when only the two chevrons were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
