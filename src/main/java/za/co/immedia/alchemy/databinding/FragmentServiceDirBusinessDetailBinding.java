/*
 * Binds the service directory's business detail layout to typed fields: a map frame, a business
 * image, a location icon, five action icons, a likes icon and four text views. Both inflate
 * overloads end in bind, which checks the thirteen ids in declaration order and builds the binding
 * only when all of them exist. Otherwise it throws with the first missing id's resource name.
 * Nothing here sets text, loads images or attaches listeners; the object only holds references for
 * the code that owns it.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.alchemy.R;

public final class FragmentServiceDirBusinessDetailBinding implements ViewBinding {
  /**
   * Typed as FrameLayout to match the cast in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * A FrameLayout separate from the root; this class puts nothing into it.
   */
  @NonNull
  public final FrameLayout detailMapFrame;

  /**
   * This field and the likes icon are typed AppCompatImageView while the other images are plain
   * ImageView, so the layout must use a compatible class for each of these ids.
   */
  @NonNull
  public final AppCompatImageView ivBusinessImage;

  @NonNull
  public final ImageView ivLocationIcon;

  /**
   * The five action icons are each found by their own id. All are required, so removing any one
   * from the layout makes bind throw.
   */
  @NonNull
  public final ImageView ivServiceDirBusinessActionCall;

  @NonNull
  public final ImageView ivServiceDirBusinessActionEmail;

  @NonNull
  public final ImageView ivServiceDirBusinessActionLocation;

  @NonNull
  public final ImageView ivServiceDirBusinessActionShare;

  @NonNull
  public final ImageView ivServiceDirBusinessActionWebsite;

  @NonNull
  public final AppCompatImageView ivServiceDirBusinessLikes;

  @NonNull
  public final TextView tvServiceDirBusinessDescription;

  /**
   * A text view separate from the likes icon field; both must be present.
   */
  @NonNull
  public final TextView tvServiceDirBusinessLikes;

  @NonNull
  public final TextView tvServiceDirBusinessStreetAddress;

  @NonNull
  public final TextView tvServiceDirBusinessTitle;

  /**
   * Private, and only bind calls it here, after checking every view for null.
   */
  private FragmentServiceDirBusinessDetailBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout detailMapFrame, @NonNull AppCompatImageView ivBusinessImage,
      @NonNull ImageView ivLocationIcon, @NonNull ImageView ivServiceDirBusinessActionCall,
      @NonNull ImageView ivServiceDirBusinessActionEmail,
      @NonNull ImageView ivServiceDirBusinessActionLocation,
      @NonNull ImageView ivServiceDirBusinessActionShare,
      @NonNull ImageView ivServiceDirBusinessActionWebsite,
      @NonNull AppCompatImageView ivServiceDirBusinessLikes,
      @NonNull TextView tvServiceDirBusinessDescription,
      @NonNull TextView tvServiceDirBusinessLikes,
      @NonNull TextView tvServiceDirBusinessStreetAddress,
      @NonNull TextView tvServiceDirBusinessTitle) {
    this.rootView = rootView;
    this.detailMapFrame = detailMapFrame;
    this.ivBusinessImage = ivBusinessImage;
    this.ivLocationIcon = ivLocationIcon;
    this.ivServiceDirBusinessActionCall = ivServiceDirBusinessActionCall;
    this.ivServiceDirBusinessActionEmail = ivServiceDirBusinessActionEmail;
    this.ivServiceDirBusinessActionLocation = ivServiceDirBusinessActionLocation;
    this.ivServiceDirBusinessActionShare = ivServiceDirBusinessActionShare;
    this.ivServiceDirBusinessActionWebsite = ivServiceDirBusinessActionWebsite;
    this.ivServiceDirBusinessLikes = ivServiceDirBusinessLikes;
    this.tvServiceDirBusinessDescription = tvServiceDirBusinessDescription;
    this.tvServiceDirBusinessLikes = tvServiceDirBusinessLikes;
    this.tvServiceDirBusinessStreetAddress = tvServiceDirBusinessStreetAddress;
    this.tvServiceDirBusinessTitle = tvServiceDirBusinessTitle;
  }

  /**
   * Returns the root exactly as bind received it.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not resolved against a container
   * and the caller must attach the view.
   */
  @NonNull
  public static FragmentServiceDirBusinessDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is never attached during inflation, so bind always receives the inflated root.
   * attachToParent true with a null parent throws at addView.
   */
  @NonNull
  public static FragmentServiceDirBusinessDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_service_dir_business_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if the layout lacks iv_service_dir_business_action_share, the first six lookups
   * succeed, id stays at that value, and the message names it. Each result is cast to its declared
   * type on assignment, so an id found under an incompatible view class throws ClassCastException
   * rather than the missing-view exception.
   */
  @NonNull
  public static FragmentServiceDirBusinessDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      id = R.id.detail_map_frame;
      FrameLayout detailMapFrame = ViewBindings.findChildViewById(rootView, id);
      if (detailMapFrame == null) {
        break missingId;
      }

      id = R.id.iv_business_image;
      AppCompatImageView ivBusinessImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBusinessImage == null) {
        break missingId;
      }

      id = R.id.iv_location_icon;
      ImageView ivLocationIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationIcon == null) {
        break missingId;
      }

      id = R.id.iv_service_dir_business_action_call;
      ImageView ivServiceDirBusinessActionCall = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceDirBusinessActionCall == null) {
        break missingId;
      }

      id = R.id.iv_service_dir_business_action_email;
      ImageView ivServiceDirBusinessActionEmail = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceDirBusinessActionEmail == null) {
        break missingId;
      }

      id = R.id.iv_service_dir_business_action_location;
      ImageView ivServiceDirBusinessActionLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceDirBusinessActionLocation == null) {
        break missingId;
      }

      id = R.id.iv_service_dir_business_action_share;
      ImageView ivServiceDirBusinessActionShare = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceDirBusinessActionShare == null) {
        break missingId;
      }

      id = R.id.iv_service_dir_business_action_website;
      ImageView ivServiceDirBusinessActionWebsite = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceDirBusinessActionWebsite == null) {
        break missingId;
      }

      id = R.id.iv_service_dir_business_likes;
      AppCompatImageView ivServiceDirBusinessLikes = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceDirBusinessLikes == null) {
        break missingId;
      }

      id = R.id.tv_service_dir_business_description;
      TextView tvServiceDirBusinessDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceDirBusinessDescription == null) {
        break missingId;
      }

      id = R.id.tv_service_dir_business_likes;
      TextView tvServiceDirBusinessLikes = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceDirBusinessLikes == null) {
        break missingId;
      }

      id = R.id.tv_service_dir_business_street_address;
      TextView tvServiceDirBusinessStreetAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceDirBusinessStreetAddress == null) {
        break missingId;
      }

      id = R.id.tv_service_dir_business_title;
      TextView tvServiceDirBusinessTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceDirBusinessTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed. The root cast throws if the layout's root
      // is not a FrameLayout.
      return new FragmentServiceDirBusinessDetailBinding((FrameLayout) rootView, detailMapFrame,
          ivBusinessImage, ivLocationIcon, ivServiceDirBusinessActionCall,
          ivServiceDirBusinessActionEmail, ivServiceDirBusinessActionLocation,
          ivServiceDirBusinessActionShare, ivServiceDirBusinessActionWebsite,
          ivServiceDirBusinessLikes, tvServiceDirBusinessDescription, tvServiceDirBusinessLikes,
          tvServiceDirBusinessStreetAddress, tvServiceDirBusinessTitle);
    }
    // Converts the failing id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means no binding with a null field is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
