/*
 * Binds the profile layout, a NestedScrollView root with twelve required descendants, into one
 * object of typed fields. Both inflate methods build the layout and hand its root to bind. bind
 * looks each descendant up by id in a fixed order, then either returns a complete binding or
 * throws with the first missing id's resource name. Because only bind calls the private
 * constructor, every field of a binding is set and fixed from then on.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hbb20.CountryCodePicker;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.ui.components.DesignEditText;
import za.co.immedia.alchemy.ui.components.DesignTextInputLayout;

/**
 * The root scroll view is kept private and returned by getRoot. Each public field is a view found
 * beneath it.
 */
public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CountryCodePicker countryCodePicker;

  /**
   * The email, phone and username views each come as an edit text plus its input layout, bound as
   * separate fields and looked up independently.
   */
  @NonNull
  public final DesignEditText emailEditText;

  @NonNull
  public final DesignTextInputLayout emailInputLayout;

  @NonNull
  public final ImageView emailVerificationInfoImageView;

  @NonNull
  public final ConstraintLayout headerView;

  @NonNull
  public final DesignEditText phoneEditText;

  @NonNull
  public final DesignTextInputLayout phoneInputLayout;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView sendCodeTextView;

  @NonNull
  public final DesignEditText usernameEditText;

  @NonNull
  public final DesignTextInputLayout usernameTextInputLayout;

  /**
   * Only bind calls this, after all twelve lookups returned views, so none of these arguments is
   * null.
   */
  private FragmentProfileBinding(@NonNull NestedScrollView rootView,
      @NonNull CountryCodePicker countryCodePicker, @NonNull DesignEditText emailEditText,
      @NonNull DesignTextInputLayout emailInputLayout,
      @NonNull ImageView emailVerificationInfoImageView, @NonNull ConstraintLayout headerView,
      @NonNull DesignEditText phoneEditText, @NonNull DesignTextInputLayout phoneInputLayout,
      @NonNull ImageView profileImage, @NonNull RecyclerView recyclerView,
      @NonNull TextView sendCodeTextView, @NonNull DesignEditText usernameEditText,
      @NonNull DesignTextInputLayout usernameTextInputLayout) {
    this.rootView = rootView;
    this.countryCodePicker = countryCodePicker;
    this.emailEditText = emailEditText;
    this.emailInputLayout = emailInputLayout;
    this.emailVerificationInfoImageView = emailVerificationInfoImageView;
    this.headerView = headerView;
    this.phoneEditText = phoneEditText;
    this.phoneInputLayout = phoneInputLayout;
    this.profileImage = profileImage;
    this.recyclerView = recyclerView;
    this.sendCodeTextView = sendCodeTextView;
    this.usernameEditText = usernameEditText;
    this.usernameTextInputLayout = usernameTextInputLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent lends layout params only, and attaching happens afterwards if asked. For that
    // reason attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // id is reassigned before every lookup, so whichever lookup returns null leaves id naming that
    // view. Checks run in alphabetical field order and stop at the first failure.
    missingId: {
      id = R.id.country_code_picker;
      // Because NestedScrollView accepts only one direct child, every lookup here searches below
      // that child. The assignment casts the result, so a view of the wrong class throws
      // ClassCastException.
      CountryCodePicker countryCodePicker = ViewBindings.findChildViewById(rootView, id);
      if (countryCodePicker == null) {
        break missingId;
      }

      id = R.id.email_edit_text;
      DesignEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.email_input_layout;
      DesignTextInputLayout emailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailInputLayout == null) {
        break missingId;
      }

      id = R.id.email_verification_info_image_view;
      ImageView emailVerificationInfoImageView = ViewBindings.findChildViewById(rootView, id);
      if (emailVerificationInfoImageView == null) {
        break missingId;
      }

      id = R.id.header_view;
      ConstraintLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.phone_edit_text;
      DesignEditText phoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneEditText == null) {
        break missingId;
      }

      id = R.id.phone_input_layout;
      DesignTextInputLayout phoneInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneInputLayout == null) {
        break missingId;
      }

      id = R.id.profile_image;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.send_code_text_view;
      TextView sendCodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (sendCodeTextView == null) {
        break missingId;
      }

      id = R.id.username_edit_text;
      DesignEditText usernameEditText = ViewBindings.findChildViewById(rootView, id);
      if (usernameEditText == null) {
        break missingId;
      }

      id = R.id.username_text_input_layout;
      DesignTextInputLayout usernameTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (usernameTextInputLayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a NestedScrollView throws
      // ClassCastException here.
      return new FragmentProfileBinding((NestedScrollView) rootView, countryCodePicker, emailEditText,
          emailInputLayout, emailVerificationInfoImageView, headerView, phoneEditText,
          phoneInputLayout, profileImage, recyclerView, sendCodeTextView, usernameEditText,
          usernameTextInputLayout);
    }
    // Example: if country_code_picker, email_edit_text and email_input_layout are found but
    // email_verification_info_image_view is missing, id holds that id. getResourceName expands it
    // to package:type/entry for the message, and the remaining eight views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
