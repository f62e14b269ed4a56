/*
 * Collects the five required views of the activity_reported_users layout under a ConstraintLayout
 * root: a progress bar, an empty-state container, title and body TextViews, and a RecyclerView.
 * inflate builds the tree and passes its root to bind, which resolves the ids in a fixed order.
 * bind builds the binding only when every view is found; otherwise it throws a
 * NullPointerException carrying the resource name of the first missing id. The fields are final
 * and set once by the private constructor, so a binding never changes which views it points to.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.alchemy.R;

public final class ActivityReportedUsersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar reportedMemberLoadingIndicator;

  /**
   * The empty-state title and body are separate fields, and bind looks them up from the root, not
   * from this container.
   */
  @NonNull
  public final LinearLayout reportedMembersEmptyView;

  @NonNull
  public final TextView reportedMembersEmptyViewBody;

  @NonNull
  public final TextView reportedMembersEmptyViewTitle;

  @NonNull
  public final RecyclerView reportedMembersRecyclerView;

  private ActivityReportedUsersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar reportedMemberLoadingIndicator,
      @NonNull LinearLayout reportedMembersEmptyView,
      @NonNull TextView reportedMembersEmptyViewBody,
      @NonNull TextView reportedMembersEmptyViewTitle,
      @NonNull RecyclerView reportedMembersRecyclerView) {
    this.rootView = rootView;
    this.reportedMemberLoadingIndicator = reportedMemberLoadingIndicator;
    this.reportedMembersEmptyView = reportedMembersEmptyView;
    this.reportedMembersEmptyViewBody = reportedMembersEmptyViewBody;
    this.reportedMembersEmptyViewTitle = reportedMembersEmptyViewTitle;
    this.reportedMembersRecyclerView = reportedMembersRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportedUsersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must place the returned binding's
    // getRoot into a view or window.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportedUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_reported_users, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportedUsersBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.reported_member_loading_indicator;
      // The lookup result is cast to the variable's type. A view of a different class under this
      // id fails with a ClassCastException here rather than producing a null result.
      ProgressBar reportedMemberLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (reportedMemberLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.reported_members_empty_view;
      LinearLayout reportedMembersEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (reportedMembersEmptyView == null) {
        break missingId;
      }

      id = R.id.reported_members_empty_view_body;
      TextView reportedMembersEmptyViewBody = ViewBindings.findChildViewById(rootView, id);
      if (reportedMembersEmptyViewBody == null) {
        break missingId;
      }

      id = R.id.reported_members_empty_view_title;
      TextView reportedMembersEmptyViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (reportedMembersEmptyViewTitle == null) {
        break missingId;
      }

      id = R.id.reported_members_recycler_view;
      RecyclerView reportedMembersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (reportedMembersRecyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root class throws
      // ClassCastException even after every child was found.
      return new ActivityReportedUsersBinding((ConstraintLayout) rootView,
          reportedMemberLoadingIndicator, reportedMembersEmptyView, reportedMembersEmptyViewBody,
          reportedMembersEmptyViewTitle, reportedMembersRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
