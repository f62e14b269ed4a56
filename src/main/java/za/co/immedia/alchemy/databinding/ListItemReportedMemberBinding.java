/*
 * Binds the list_item_reported_member layout, a ConstraintLayout holding four TextViews, to typed
 * fields. inflate creates the tree and calls bind. bind looks up reported_date,
 * reported_member_username, resolution and status in that order and builds the instance only if
 * all four are found. Otherwise it throws a NullPointerException naming the first missing id.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.alchemy.R;

public final class ListItemReportedMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView reportedDate;

  @NonNull
  public final TextView reportedMemberUsername;

  @NonNull
  public final TextView resolution;

  @NonNull
  public final TextView status;

  private ListItemReportedMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView reportedDate, @NonNull TextView reportedMemberUsername,
      @NonNull TextView resolution, @NonNull TextView status) {
    this.rootView = rootView;
    this.reportedDate = reportedDate;
    this.reportedMemberUsername = reportedMemberUsername;
    this.resolution = resolution;
    this.status = status;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemReportedMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemReportedMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root. Attaching, if asked for, happens below.
    View root = inflater.inflate(R.layout.list_item_reported_member, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemReportedMemberBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If only status is missing, the first three lookups pass and id is left at R.id.status when
    // the block is exited.
    missingId: {
      id = R.id.reported_date;
      TextView reportedDate = ViewBindings.findChildViewById(rootView, id);
      if (reportedDate == null) {
        break missingId;
      }

      id = R.id.reported_member_username;
      TextView reportedMemberUsername = ViewBindings.findChildViewById(rootView, id);
      if (reportedMemberUsername == null) {
        break missingId;
      }

      id = R.id.resolution;
      TextView resolution = ViewBindings.findChildViewById(rootView, id);
      if (resolution == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // The root is cast only after all four lookups pass. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ListItemReportedMemberBinding((ConstraintLayout) rootView, reportedDate,
          reportedMemberUsername, resolution, status);
    }
    // Reached only through a break. getResourceName gives the readable name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
