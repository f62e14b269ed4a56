/*
 * Binds the fragment_agreements layout, whose root is a ConstraintLayout, to fields for two
 * ConstraintLayout groups, two switches, five text views and a continue button. inflate builds the
 * tree, and bind resolves the ten children by ID in a fixed order before constructing the object.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

import za.co.immedia.alchemy.R;

/**
 * Implements ViewBinding. The constructor is private, so instances come from bind, either directly
 * or through inflate.
 */
public final class FragmentAgreementsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * agePermissionLayout and eulaLayout are ConstraintLayouts like the root. bind finds them by ID,
   * never by position, so they can sit anywhere under the root.
   */
  @NonNull
  public final ConstraintLayout agePermissionLayout;

  @NonNull
  public final SwitchMaterial agePermissionSwitch;

  @NonNull
  public final TextView agePermissionTextView;

  @NonNull
  public final TextView communityStandardsTextView;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final ConstraintLayout eulaLayout;

  @NonNull
  public final SwitchMaterial eulaSwitch;

  @NonNull
  public final TextView eulaTextView;

  @NonNull
  public final TextView privacyTextView;

  @NonNull
  public final TextView termsTextView;

  /**
   * Stores the ten views unchanged, since bind has already rejected any null one.
   */
  private FragmentAgreementsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout agePermissionLayout,
      @NonNull SwitchMaterial agePermissionSwitch, @NonNull TextView agePermissionTextView,
      @NonNull TextView communityStandardsTextView, @NonNull MaterialButton continueButton,
      @NonNull ConstraintLayout eulaLayout, @NonNull SwitchMaterial eulaSwitch,
      @NonNull TextView eulaTextView, @NonNull TextView privacyTextView,
      @NonNull TextView termsTextView) {
    this.rootView = rootView;
    this.agePermissionLayout = agePermissionLayout;
    this.agePermissionSwitch = agePermissionSwitch;
    this.agePermissionTextView = agePermissionTextView;
    this.communityStandardsTextView = communityStandardsTextView;
    this.continueButton = continueButton;
    this.eulaLayout = eulaLayout;
    this.eulaSwitch = eulaSwitch;
    this.eulaTextView = eulaTextView;
    this.privacyTextView = privacyTextView;
    this.termsTextView = termsTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAgreementsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is returned unattached and without LayoutParams
    // generated from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAgreementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root rather than parent. Attachment
    // then follows only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_agreements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAgreementsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Each break leaves id set to the failing ID. If every lookup succeeds, the return exits
    // before the code after the block runs. For example, with only eula_switch absent, the first
    // six lookups pass and id ends as eula_switch.
    missingId: {
      id = R.id.age_permission_layout;
      ConstraintLayout agePermissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (agePermissionLayout == null) {
        break missingId;
      }

      id = R.id.age_permission_switch;
      SwitchMaterial agePermissionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (agePermissionSwitch == null) {
        break missingId;
      }

      id = R.id.age_permission_text_view;
      TextView agePermissionTextView = ViewBindings.findChildViewById(rootView, id);
      if (agePermissionTextView == null) {
        break missingId;
      }

      id = R.id.community_standards_text_view;
      TextView communityStandardsTextView = ViewBindings.findChildViewById(rootView, id);
      if (communityStandardsTextView == null) {
        break missingId;
      }

      id = R.id.continue_button;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.eula_layout;
      ConstraintLayout eulaLayout = ViewBindings.findChildViewById(rootView, id);
      if (eulaLayout == null) {
        break missingId;
      }

      id = R.id.eula_switch;
      SwitchMaterial eulaSwitch = ViewBindings.findChildViewById(rootView, id);
      if (eulaSwitch == null) {
        break missingId;
      }

      id = R.id.eula_text_view;
      TextView eulaTextView = ViewBindings.findChildViewById(rootView, id);
      if (eulaTextView == null) {
        break missingId;
      }

      id = R.id.privacy_text_view;
      TextView privacyTextView = ViewBindings.findChildViewById(rootView, id);
      if (privacyTextView == null) {
        break missingId;
      }

      id = R.id.terms_text_view;
      TextView termsTextView = ViewBindings.findChildViewById(rootView, id);
      if (termsTextView == null) {
        break missingId;
      }

      // Reached only with all ten children present.
      return new FragmentAgreementsBinding((ConstraintLayout) rootView, agePermissionLayout,
          agePermissionSwitch, agePermissionTextView, communityStandardsTextView, continueButton,
          eulaLayout, eulaSwitch, eulaTextView, privacyTextView, termsTextView);
    }
    // The failing ID is turned into its full resource name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
