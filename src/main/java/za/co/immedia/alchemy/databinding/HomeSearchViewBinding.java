/*
 * Binds the home_search_view layout: a LinearLayoutCompat root with two required children, the
 * etSearch field and the ivCLear image. inflate builds the tree, and bind looks up both, throwing
 * if either is absent.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.ui.components.CustomEditTextWithBackPressEvent;

public final class HomeSearchViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Typed as CustomEditTextWithBackPressEvent, so the view under R.id.etSearch must be that class
   * or a subclass for bind's assignment to succeed.
   */
  @NonNull
  public final CustomEditTextWithBackPressEvent etSearch;

  @NonNull
  public final AppCompatImageView ivCLear;

  private HomeSearchViewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CustomEditTextWithBackPressEvent etSearch,
      @NonNull AppCompatImageView ivCLear) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivCLear = ivCLear;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as this root rather than the parent; attaching happens only
    // through addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.home_search_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSearchViewBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // etSearch is checked before ivCLear, so if both are missing the message names etSearch.
      id = R.id.etSearch;
      CustomEditTextWithBackPressEvent etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivCLear;
      AppCompatImageView ivCLear = ViewBindings.findChildViewById(rootView, id);
      if (ivCLear == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat or this cast throws ClassCastException.
      return new HomeSearchViewBinding((LinearLayoutCompat) rootView, etSearch, ivCLear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
