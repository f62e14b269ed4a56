/*
 * Gives typed access to the views of the dialog_policy_update layout: two MaterialButtons and six
 * TextViews under a LinearLayout root. Both inflate overloads build the tree and hand it to bind,
 * which resolves every child by id in a fixed order and stops at the first one absent. Once an
 * instance exists, all its public fields are non-null.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import za.co.immedia.alchemy.R;

public final class DialogPolicyUpdateBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows ViewBinding's View to
   * LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton tcDialogButtonAccept;

  @NonNull
  public final MaterialButton tcDialogButtonDeny;

  @NonNull
  public final TextView tcDialogCommunityGuidelines;

  @NonNull
  public final TextView tcDialogEula;

  @NonNull
  public final TextView tcDialogMessage;

  @NonNull
  public final TextView tcDialogPrivacyPolicy;

  @NonNull
  public final TextView tcDialogTandc;

  @NonNull
  public final TextView tcDialogTitle;

  /**
   * Private so that instances come only from bind, which checks every argument for null before
   * calling here.
   */
  private DialogPolicyUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton tcDialogButtonAccept,
      @NonNull MaterialButton tcDialogButtonDeny,
      @NonNull TextView tcDialogCommunityGuidelines,
      @NonNull TextView tcDialogEula,
      @NonNull TextView tcDialogMessage,
      @NonNull TextView tcDialogPrivacyPolicy,
      @NonNull TextView tcDialogTandc,
      @NonNull TextView tcDialogTitle) {
    this.rootView = rootView;
    this.tcDialogButtonAccept = tcDialogButtonAccept;
    this.tcDialogButtonDeny = tcDialogButtonDeny;
    this.tcDialogCommunityGuidelines = tcDialogCommunityGuidelines;
    this.tcDialogEula = tcDialogEula;
    this.tcDialogMessage = tcDialogMessage;
    this.tcDialogPrivacyPolicy = tcDialogPrivacyPolicy;
    this.tcDialogTandc = tcDialogTandc;
    this.tcDialogTitle = tcDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPolicyUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are dropped, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPolicyUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the explicit addView below does it instead, which
    // is why a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_policy_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPolicyUpdateBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the throw after it can still read which lookup failed.
    int id;
    missingId: {
      // Lookups run in field order: accept, deny, community guidelines, eula, message, privacy
      // policy, tandc, title. If both the deny button and the title were absent, the error names
      // tc_dialog_button_deny, because the block exits at the first null.
      id = R.id.tc_dialog_button_accept;
      MaterialButton tcDialogButtonAccept = ViewBindings.findChildViewById(rootView, id);
      if (tcDialogButtonAccept == null) {
        break missingId;
      }

      id = R.id.tc_dialog_button_deny;
      MaterialButton tcDialogButtonDeny = ViewBindings.findChildViewById(rootView, id);
      if (tcDialogButtonDeny == null) {
        break missingId;
      }

      id = R.id.tc_dialog_community_guidelines;
      TextView tcDialogCommunityGuidelines = ViewBindings.findChildViewById(rootView, id);
      if (tcDialogCommunityGuidelines == null) {
        break missingId;
      }

      id = R.id.tc_dialog_eula;
      TextView tcDialogEula = ViewBindings.findChildViewById(rootView, id);
      if (tcDialogEula == null) {
        break missingId;
      }

      id = R.id.tc_dialog_message;
      TextView tcDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (tcDialogMessage == null) {
        break missingId;
      }

      id = R.id.tc_dialog_privacy_policy;
      TextView tcDialogPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tcDialogPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tc_dialog_tandc;
      TextView tcDialogTandc = ViewBindings.findChildViewById(rootView, id);
      if (tcDialogTandc == null) {
        break missingId;
      }

      id = R.id.tc_dialog_title;
      TextView tcDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tcDialogTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here even though all eight children were found.
      return new DialogPolicyUpdateBinding((LinearLayout) rootView, tcDialogButtonAccept, tcDialogButtonDeny, tcDialogCommunityGuidelines, tcDialogEula, tcDialogMessage, tcDialogPrivacyPolicy, tcDialogTandc, tcDialogTitle);
    }
    // getResourceName turns the integer id into its package:type/entry name so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
