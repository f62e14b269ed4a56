/*
 * Binds the billboard image view, giving typed access to an ImageView and a loading ProgressBar
 * under a ConstraintLayout root. Views come from the layout through inflate, which always ends in
 * bind. bind finds both children or throws, naming the first one that is absent.
 */
package za.co.immedia.smartbillboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.smartbillboards.R;

public final class ViewBillboardImageBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Like the other field, it is set only through bind, so it is never null on a returned instance.
   */
  public final ImageView billboardImageView;

  public final ProgressBar billboardLoadingIndicator;

  private ViewBillboardImageBinding(ConstraintLayout rootView, ImageView billboardImageView,
      ProgressBar billboardLoadingIndicator) {
    this.rootView = rootView;
    this.billboardImageView = billboardImageView;
    this.billboardLoadingIndicator = billboardLoadingIndicator;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ViewBillboardImageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewBillboardImageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching, so the returned root is the layout's own view, which bind then
    // casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.view_billboard_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewBillboardImageBinding bind(View rootView) {
    int id;
    missingId: {
      // The image view is checked before the loading indicator; if the image view is absent, the
      // indicator is never looked up.
      id = R.id.billboard_image_view;
      ImageView billboardImageView = ViewBindings.findChildViewById(rootView, id);
      if (billboardImageView == null) {
        break missingId;
      }

      id = R.id.billboard_loading_indicator;
      ProgressBar billboardLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (billboardLoadingIndicator == null) {
        break missingId;
      }

      return new ViewBillboardImageBinding((ConstraintLayout) rootView, billboardImageView,
          billboardLoadingIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
