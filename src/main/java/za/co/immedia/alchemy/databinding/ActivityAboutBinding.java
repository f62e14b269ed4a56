/*
 * Binds the about screen layout to typed view fields. inflate builds the layout and hands its root
 * to bind. bind looks up fourteen child views by id in a fixed order and builds the binding only
 * when every one is found; otherwise it throws, naming the first missing id. All fields are final,
 * so a binding stays tied to the one view tree it was bound from.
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

import com.google.android.material.appbar.MaterialToolbar;

import za.co.immedia.alchemy.R;

/**
 * Instances come only from bind through the private constructor, so once a binding exists every
 * view field is non-null.
 */
public final class ActivityAboutBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, as the ViewBinding contract expects.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appNameTextView;

  @NonNull
  public final TextView appVersionTextView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView immediaDesignedTextImage;

  @NonNull
  public final ImageView immediaFacebookImageView;

  @NonNull
  public final ImageView immediaInstagramImageView;

  @NonNull
  public final ImageView immediaLogo;

  @NonNull
  public final ImageView immediaTwitterImageView;

  @NonNull
  public final TextView immediaWebsiteTextView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView tenantFacebookImageView;

  @NonNull
  public final ImageView tenantInstagramImageView;

  @NonNull
  public final ImageView tenantTwitterImageView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Receives views that bind has already checked for null and stores them without further checks.
   */
  private ActivityAboutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView appNameTextView, @NonNull TextView appVersionTextView,
      @NonNull TextView description, @NonNull ImageView immediaDesignedTextImage,
      @NonNull ImageView immediaFacebookImageView, @NonNull ImageView immediaInstagramImageView,
      @NonNull ImageView immediaLogo, @NonNull ImageView immediaTwitterImageView,
      @NonNull TextView immediaWebsiteTextView, @NonNull ImageView logo,
      @NonNull ImageView tenantFacebookImageView, @NonNull ImageView tenantInstagramImageView,
      @NonNull ImageView tenantTwitterImageView, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appNameTextView = appNameTextView;
    this.appVersionTextView = appVersionTextView;
    this.description = description;
    this.immediaDesignedTextImage = immediaDesignedTextImage;
    this.immediaFacebookImageView = immediaFacebookImageView;
    this.immediaInstagramImageView = immediaInstagramImageView;
    this.immediaLogo = immediaLogo;
    this.immediaTwitterImageView = immediaTwitterImageView;
    this.immediaWebsiteTextView = immediaWebsiteTextView;
    this.logo = logo;
    this.tenantFacebookImageView = tenantFacebookImageView;
    this.tenantInstagramImageView = tenantInstagramImageView;
    this.tenantTwitterImageView = tenantTwitterImageView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object that bind received, already cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere; the
    // caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed with attach set to false so the inflater can build layout params that suit
    // parent, while the attach decision is left to the lines below.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then throws NullPointerException
      // here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    // The block ends in the return, and every failed lookup breaks out of it and skips that
    // return. Control therefore reaches the throw below only when a view is missing.
    missingId: {
      id = R.id.app_name_text_view;
      // If a view has this id but another class, the assignment throws ClassCastException instead
      // of the missing-view error.
      TextView appNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (appNameTextView == null) {
        break missingId;
      }

      id = R.id.app_version_text_view;
      TextView appVersionTextView = ViewBindings.findChildViewById(rootView, id);
      if (appVersionTextView == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.immedia_designed_text_image;
      ImageView immediaDesignedTextImage = ViewBindings.findChildViewById(rootView, id);
      if (immediaDesignedTextImage == null) {
        break missingId;
      }

      id = R.id.immedia_facebook_image_view;
      ImageView immediaFacebookImageView = ViewBindings.findChildViewById(rootView, id);
      if (immediaFacebookImageView == null) {
        break missingId;
      }

      id = R.id.immedia_instagram_image_view;
      ImageView immediaInstagramImageView = ViewBindings.findChildViewById(rootView, id);
      if (immediaInstagramImageView == null) {
        break missingId;
      }

      id = R.id.immedia_logo;
      ImageView immediaLogo = ViewBindings.findChildViewById(rootView, id);
      if (immediaLogo == null) {
        break missingId;
      }

      id = R.id.immedia_twitter_image_view;
      ImageView immediaTwitterImageView = ViewBindings.findChildViewById(rootView, id);
      if (immediaTwitterImageView == null) {
        break missingId;
      }

      id = R.id.immedia_website_text_view;
      TextView immediaWebsiteTextView = ViewBindings.findChildViewById(rootView, id);
      if (immediaWebsiteTextView == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.tenant_facebook_image_view;
      ImageView tenantFacebookImageView = ViewBindings.findChildViewById(rootView, id);
      if (tenantFacebookImageView == null) {
        break missingId;
      }

      id = R.id.tenant_instagram_image_view;
      ImageView tenantInstagramImageView = ViewBindings.findChildViewById(rootView, id);
      if (tenantInstagramImageView == null) {
        break missingId;
      }

      id = R.id.tenant_twitter_image_view;
      ImageView tenantTwitterImageView = ViewBindings.findChildViewById(rootView, id);
      if (tenantTwitterImageView == null) {
        break missingId;
      }

      // The toolbar is checked last, so it is reported only if all thirteen earlier views were
      // found.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout; any other root type throws ClassCastException
      // here, after all children were found.
      return new ActivityAboutBinding((ConstraintLayout) rootView, appNameTextView,
          appVersionTextView, description, immediaDesignedTextImage, immediaFacebookImageView,
          immediaInstagramImageView, immediaLogo, immediaTwitterImageView, immediaWebsiteTextView,
          logo, tenantFacebookImageView, tenantInstagramImageView, tenantTwitterImageView, toolbar);
    }
    // getResourceName gives the full name in package:type/entry form. For example, a missing
    // toolbar yields a message ending in :id/toolbar, which points at the absent layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
