/*
 * Binds the activity_login layout, with a CoordinatorLayout root, to nine child views and one
 * nested binding. inflate creates the tree from that layout, optionally adds it to a parent, then
 * calls bind. bind looks up each id in a fixed order, stores it in id first, and on the first
 * absent view leaves the labelled block to throw a NullPointerException with that view's resource
 * name. The skip_layout child is not kept as a view; it is immediately wrapped with
 * OnboardingSkipLayoutBinding.bind, and that nested binding is what the skipLayout field holds.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.alchemy.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout baseSettingsContainer;

  @NonNull
  public final ConstraintLayout clCosmosHeader;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView loginTitle;

  /**
   * A nested binding over the skip_layout view rather than the view itself. Reach that
   * sub-layout's children through it.
   */
  @NonNull
  public final OnboardingSkipLayoutBinding skipLayout;

  @NonNull
  public final TextView tvCosmosTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FrameLayout waveContainer;

  @NonNull
  public final ImageView waves;

  /**
   * Private and called only from bind, after every lookup has found a view.
   */
  private ActivityLoginBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout baseSettingsContainer, @NonNull ConstraintLayout clCosmosHeader,
      @NonNull ConstraintLayout headerLayout, @NonNull ImageView imageView,
      @NonNull TextView loginTitle, @NonNull OnboardingSkipLayoutBinding skipLayout,
      @NonNull TextView tvCosmosTitle, @NonNull TextView tvTitle,
      @NonNull FrameLayout waveContainer, @NonNull ImageView waves) {
    this.rootView = rootView;
    this.baseSettingsContainer = baseSettingsContainer;
    this.clCosmosHeader = clCosmosHeader;
    this.headerLayout = headerLayout;
    this.imageView = imageView;
    this.loginTitle = loginTitle;
    this.skipLayout = skipLayout;
    this.tvCosmosTitle = tvCosmosTitle;
    this.tvTitle = tvTitle;
    this.waveContainer = waveContainer;
    this.waves = waves;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout's root. The parent only
    // contributes layout params, and must be non-null when attachToParent is true since addView is
    // called on it.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    // The first failed lookup breaks out with id still set to it. Example: if login_title is
    // missing, skip_layout and every later id are not searched and no nested binding is created.
    missingId: {
      id = R.id.base_settings_container;
      FrameLayout baseSettingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (baseSettingsContainer == null) {
        break missingId;
      }

      id = R.id.cl_cosmos_header;
      ConstraintLayout clCosmosHeader = ViewBindings.findChildViewById(rootView, id);
      if (clCosmosHeader == null) {
        break missingId;
      }

      id = R.id.header_layout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.login_title;
      TextView loginTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginTitle == null) {
        break missingId;
      }

      id = R.id.skip_layout;
      View skipLayout = ViewBindings.findChildViewById(rootView, id);
      if (skipLayout == null) {
        break missingId;
      }
      // The nested binding is created here, before tv_cosmos_title, tvTitle, wave_container and
      // waves are checked. So it is built even when one of those later views is missing and bind
      // then throws.
      OnboardingSkipLayoutBinding binding_skipLayout = OnboardingSkipLayoutBinding.bind(skipLayout);

      id = R.id.tv_cosmos_title;
      TextView tvCosmosTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCosmosTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wave_container;
      FrameLayout waveContainer = ViewBindings.findChildViewById(rootView, id);
      if (waveContainer == null) {
        break missingId;
      }

      id = R.id.waves;
      ImageView waves = ViewBindings.findChildViewById(rootView, id);
      if (waves == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a CoordinatorLayout. binding_skipLayout
      // is passed in place of the raw skip_layout view.
      return new ActivityLoginBinding((CoordinatorLayout) rootView, baseSettingsContainer,
          clCosmosHeader, headerLayout, imageView, loginTitle, binding_skipLayout, tvCosmosTitle,
          tvTitle, waveContainer, waves);
    }
    // Turns the stored id into its full resource name, for example one ending in id/login_title,
    // so the exception identifies which required view the inflated layout did not contain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
