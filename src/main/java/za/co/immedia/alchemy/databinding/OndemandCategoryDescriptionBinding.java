/*
 * Binds the ondemand_category_description layout, whose root is a NestedScrollView with a
 * LinearLayout container, a heading and a description text view below it. inflate produces the
 * root and passes it to bind, which finds container, description_heading and tv_description in
 * that order and wraps them together with the root. A missing view stops binding with a
 * NullPointerException naming its id.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.alchemy.R;

/**
 * Binding for R.layout.ondemand_category_description: a heading over the description text.
 */
public final class OndemandCategoryDescriptionBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView, which getRoot returns; bind casts the view it receives to this
   * type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView descriptionHeading;

  @NonNull
  public final TextView tvDescription;

  private OndemandCategoryDescriptionBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout container,
      @NonNull TextView descriptionHeading,
      @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.container = container;
    this.descriptionHeading = descriptionHeading;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static OndemandCategoryDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OndemandCategoryDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ondemand_category_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OndemandCategoryDescriptionBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so when a lookup returns null the break leaves id
    // naming that view, e.g. description_heading if the container was found but the heading was
    // not.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.description_heading;
      TextView descriptionHeading = ViewBindings.findChildViewById(rootView, id);
      if (descriptionHeading == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // All three children were found; the cast fails with ClassCastException if the root is not a
      // NestedScrollView.
      return new OndemandCategoryDescriptionBinding((NestedScrollView) rootView, container, descriptionHeading, tvDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
