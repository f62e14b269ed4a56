/*
 * Maps the activity_smart_billboards layout onto a ViewPager2, a close image, a sponsored label
 * and a nested binding for the page indicator. inflate creates the tree and calls bind, which
 * resolves each ID in order. The indicator view is found as a plain View and wrapped by
 * ViewPageIndicatorBinding.bind. Only a complete set of views yields a binding, and the first
 * missing ID ends in a NullPointerException.
 */
package za.co.immedia.smartbillboards.databinding;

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
import androidx.viewpager2.widget.ViewPager2;

import za.co.immedia.smartbillboards.R;

public final class ActivitySmartBillboardsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 activityFeaturedViewPager;

  @NonNull
  public final ImageView closeBillboardButton;

  /**
   * Holds the child binding rather than the view, so the indicator's own views are reached through
   * this field.
   */
  @NonNull
  public final ViewPageIndicatorBinding pageIndicator;

  @NonNull
  public final TextView txtSponsored;

  private ActivitySmartBillboardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 activityFeaturedViewPager,
      @NonNull ImageView closeBillboardButton, @NonNull ViewPageIndicatorBinding pageIndicator,
      @NonNull TextView txtSponsored) {
    this.rootView = rootView;
    this.activityFeaturedViewPager = activityFeaturedViewPager;
    this.closeBillboardButton = closeBillboardButton;
    this.pageIndicator = pageIndicator;
    this.txtSponsored = txtSponsored;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmartBillboardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmartBillboardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the returned view as this layout's
    // root, which the ConstraintLayout cast in bind depends on.
    View root = inflater.inflate(R.layout.activity_smart_billboards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmartBillboardsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.activity_featured_view_pager;
      ViewPager2 activityFeaturedViewPager = ViewBindings.findChildViewById(rootView, id);
      if (activityFeaturedViewPager == null) {
        break missingId;
      }

      id = R.id.close_billboard_button;
      ImageView closeBillboardButton = ViewBindings.findChildViewById(rootView, id);
      if (closeBillboardButton == null) {
        break missingId;
      }

      id = R.id.page_indicator;
      // Found as a plain View and typed only by the child binding below.
      View pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }
      // Any failure inside the child bind happens before txt_sponsored is checked.
      ViewPageIndicatorBinding binding_pageIndicator = ViewPageIndicatorBinding.bind(pageIndicator
          );

      id = R.id.txt_sponsored;
      TextView txtSponsored = ViewBindings.findChildViewById(rootView, id);
      if (txtSponsored == null) {
        break missingId;
      }

      return new ActivitySmartBillboardsBinding((ConstraintLayout) rootView,
          activityFeaturedViewPager, closeBillboardButton, binding_pageIndicator, txtSponsored);
    }
    // id holds the last ID tried, which is the missing one. For example, with the pager and close
    // button found but page_indicator absent, the message names page_indicator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
