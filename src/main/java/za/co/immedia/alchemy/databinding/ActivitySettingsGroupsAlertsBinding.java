/*
 * Gives typed access to the three child views of the settings groups alerts layout: an app bar, a
 * toolbar and a frame container under a RelativeLayout root. Both inflate overloads end in bind,
 * which resolves each child by ID and either builds the holder or throws with the first ID it
 * could not find.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import za.co.immedia.alchemy.R;

public final class ActivitySettingsGroupsAlertsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout activitySettingsGroupsAlertsAppBarLayout;

  @NonNull
  public final FrameLayout activitySettingsGroupsAlertsContainer;

  @NonNull
  public final Toolbar activitySettingsGroupsAlertsToolbar;

  private ActivitySettingsGroupsAlertsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout activitySettingsGroupsAlertsAppBarLayout,
      @NonNull FrameLayout activitySettingsGroupsAlertsContainer,
      @NonNull Toolbar activitySettingsGroupsAlertsToolbar) {
    this.rootView = rootView;
    this.activitySettingsGroupsAlertsAppBarLayout = activitySettingsGroupsAlertsAppBarLayout;
    this.activitySettingsGroupsAlertsContainer = activitySettingsGroupsAlertsContainer;
    this.activitySettingsGroupsAlertsToolbar = activitySettingsGroupsAlertsToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root that bind was given, typed as RelativeLayout because bind has already cast
    // it to that type.
    return rootView;
  }

  @NonNull
  public static ActivitySettingsGroupsAlertsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so LayoutInflater does not turn the root's own layout_ attributes into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsGroupsAlertsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true LayoutInflater would return the parent
    // rather than the new root, and bind would search the wrong view. The parent is still passed
    // so that the layout params come from it.
    View root = inflater.inflate(R.layout.activity_settings_groups_alerts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsGroupsAlertsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the throw below, with id still
    // holding the ID that was not found.
    missingId: {
      id = R.id.activity_settings_groups_alerts_app_bar_layout;
      AppBarLayout activitySettingsGroupsAlertsAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsGroupsAlertsAppBarLayout == null) {
        break missingId;
      }

      id = R.id.activity_settings_groups_alerts_container;
      FrameLayout activitySettingsGroupsAlertsContainer = ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsGroupsAlertsContainer == null) {
        break missingId;
      }

      id = R.id.activity_settings_groups_alerts_toolbar;
      Toolbar activitySettingsGroupsAlertsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsGroupsAlertsToolbar == null) {
        break missingId;
      }

      return new ActivitySettingsGroupsAlertsBinding((RelativeLayout) rootView,
          activitySettingsGroupsAlertsAppBarLayout, activitySettingsGroupsAlertsContainer,
          activitySettingsGroupsAlertsToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
