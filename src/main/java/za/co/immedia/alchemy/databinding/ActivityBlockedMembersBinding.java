/*
 * Binds the blocked-members screen layout to typed fields: a progress bar, an empty-state
 * container with a title and body, and a RecyclerView. inflate builds the layout and passes its
 * root to bind. bind checks the five children in order and either returns a binding that holds all
 * of them or throws, naming the first id it could not find. Every field is final, so each binding
 * belongs to a single view tree.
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

/**
 * Built only by bind through the private constructor, so a binding never holds a null view.
 */
public final class ActivityBlockedMembersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar blockedMemberLoadingIndicator;

  @NonNull
  public final LinearLayout blockedMembersEmptyView;

  @NonNull
  public final TextView blockedMembersEmptyViewBody;

  @NonNull
  public final TextView blockedMembersEmptyViewTitle;

  @NonNull
  public final RecyclerView blockedMembersRecyclerView;

  /**
   * Stores views that bind has already found; it does no checking of its own.
   */
  private ActivityBlockedMembersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar blockedMemberLoadingIndicator,
      @NonNull LinearLayout blockedMembersEmptyView,
      @NonNull TextView blockedMembersEmptyViewBody,
      @NonNull TextView blockedMembersEmptyViewTitle,
      @NonNull RecyclerView blockedMembersRecyclerView) {
    this.rootView = rootView;
    this.blockedMemberLoadingIndicator = blockedMemberLoadingIndicator;
    this.blockedMembersEmptyView = blockedMembersEmptyView;
    this.blockedMembersEmptyViewBody = blockedMembersEmptyViewBody;
    this.blockedMembersEmptyViewTitle = blockedMembersEmptyViewTitle;
    this.blockedMembersRecyclerView = blockedMembersRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlockedMembersBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must place the returned root view
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlockedMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; attaching happens below, so the view is
    // added at most once.
    View root = inflater.inflate(R.layout.activity_blocked_members, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlockedMembersBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    // A break skips the return at the end of this block and falls through to the error path below.
    missingId: {
      id = R.id.blocked_member_loading_indicator;
      // If the layout lacks the progress bar, the break happens here with id still set to
      // blocked_member_loading_indicator. That id is then named in the exception, and no other
      // view is looked up.
      ProgressBar blockedMemberLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (blockedMemberLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.blocked_members_empty_view;
      LinearLayout blockedMembersEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (blockedMembersEmptyView == null) {
        break missingId;
      }

      id = R.id.blocked_members_empty_view_body;
      TextView blockedMembersEmptyViewBody = ViewBindings.findChildViewById(rootView, id);
      if (blockedMembersEmptyViewBody == null) {
        break missingId;
      }

      id = R.id.blocked_members_empty_view_title;
      TextView blockedMembersEmptyViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (blockedMembersEmptyViewTitle == null) {
        break missingId;
      }

      id = R.id.blocked_members_recycler_view;
      RecyclerView blockedMembersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (blockedMembersRecyclerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityBlockedMembersBinding((ConstraintLayout) rootView,
          blockedMemberLoadingIndicator, blockedMembersEmptyView, blockedMembersEmptyViewBody,
          blockedMembersEmptyViewTitle, blockedMembersRecyclerView);
    }
    // Turns the numeric id into its resource name so the message identifies the layout entry that
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
