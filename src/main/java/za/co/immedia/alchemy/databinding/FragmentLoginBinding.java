/*
 * Holds typed references to twenty-eight views of the fragment_login layout and its LinearLayout
 * root. An inflate overload builds the tree and passes it to bind, which looks up every view by id
 * in a fixed order and only constructs the binding when none is missing. The first missing id
 * stops the lookups and is reported by name in a NullPointerException, so a layout lacking several
 * views reports just one per attempt. Field types must match the classes the layout declares,
 * because each lookup is cast to its variable's type.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;

import za.co.immedia.alchemy.R;

public final class FragmentLoginBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a LinearLayout; bind casts the inflated root to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton continueButton;

  /**
   * A picker view from the com.hbb20 library; bind treats it as required like every other view
   * here.
   */
  @NonNull
  public final CountryCodePicker countryCodePicker;

  @NonNull
  public final TextView description;

  /**
   * Declared as AppCompatImageView, so the layout must use that class or a subclass for this id.
   */
  @NonNull
  public final AppCompatImageView ivLastSignInIcon;

  @NonNull
  public final AppCompatImageView ivSignInOption;

  /**
   * Despite the label-like name it is bound as a LinearLayout, so the layout element for
   * label_sign_in_with must be one.
   */
  @NonNull
  public final LinearLayout labelSignInWith;

  @NonNull
  public final LinearLayout llAppleSignIn;

  @NonNull
  public final LinearLayout llDivider;

  /**
   * Unlike llAppleSignIn, which is a LinearLayout, this one is a LinearLayoutCompat; changing
   * either element's class in the layout means changing its type here too.
   */
  @NonNull
  public final LinearLayoutCompat llGoogleSignIn;

  @NonNull
  public final LinearLayout llLastSignIn;

  /**
   * Also a LinearLayoutCompat, while its sibling llLastSignIn is a plain LinearLayout.
   */
  @NonNull
  public final LinearLayoutCompat llLastSignInBtn;

  @NonNull
  public final LinearLayout llPhone;

  /**
   * The edit text and its TextInputLayout are looked up separately under two ids, so both must
   * exist even though one sits inside the other in a typical material form.
   */
  @NonNull
  public final TextInputEditText passwordEditText;

  @NonNull
  public final TextInputLayout passwordInputLayout;

  @NonNull
  public final MaterialCardView phoneCard;

  @NonNull
  public final TextInputEditText phoneEditText;

  @NonNull
  public final TextInputLayout phoneInputLayout;

  /**
   * Bound as a ConstraintLayout, the only view of that type in this binding.
   */
  @NonNull
  public final ConstraintLayout phoneLayout;

  @NonNull
  public final LinearLayout signInOptions;

  @NonNull
  public final TextView tvLastSignInLabel;

  @NonNull
  public final TextView tvLastSignInOption;

  @NonNull
  public final TextView tvLoggedInApple;

  @NonNull
  public final TextView tvLoggedInGoogle;

  @NonNull
  public final TextView tvLoggedInPhone;

  @NonNull
  public final TextView tvSignInOption;

  /**
   * Declared as AppCompatTextView while the other text views are plain TextView.
   */
  @NonNull
  public final AppCompatTextView tvTermsPolicy;

  @NonNull
  public final TextInputEditText usernameEditText;

  @NonNull
  public final TextInputLayout usernameInputLayout;

  /**
   * Private so instances come only from bind; the twenty-nine arguments follow the same order as
   * the lookups there, root first.
   */
  private FragmentLoginBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton continueButton, @NonNull CountryCodePicker countryCodePicker,
      @NonNull TextView description, @NonNull AppCompatImageView ivLastSignInIcon,
      @NonNull AppCompatImageView ivSignInOption, @NonNull LinearLayout labelSignInWith,
      @NonNull LinearLayout llAppleSignIn, @NonNull LinearLayout llDivider,
      @NonNull LinearLayoutCompat llGoogleSignIn, @NonNull LinearLayout llLastSignIn,
      @NonNull LinearLayoutCompat llLastSignInBtn, @NonNull LinearLayout llPhone,
      @NonNull TextInputEditText passwordEditText, @NonNull TextInputLayout passwordInputLayout,
      @NonNull MaterialCardView phoneCard, @NonNull TextInputEditText phoneEditText,
      @NonNull TextInputLayout phoneInputLayout, @NonNull ConstraintLayout phoneLayout,
      @NonNull LinearLayout signInOptions, @NonNull TextView tvLastSignInLabel,
      @NonNull TextView tvLastSignInOption, @NonNull TextView tvLoggedInApple,
      @NonNull TextView tvLoggedInGoogle, @NonNull TextView tvLoggedInPhone,
      @NonNull TextView tvSignInOption, @NonNull AppCompatTextView tvTermsPolicy,
      @NonNull TextInputEditText usernameEditText, @NonNull TextInputLayout usernameInputLayout) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.countryCodePicker = countryCodePicker;
    this.description = description;
    this.ivLastSignInIcon = ivLastSignInIcon;
    this.ivSignInOption = ivSignInOption;
    this.labelSignInWith = labelSignInWith;
    this.llAppleSignIn = llAppleSignIn;
    this.llDivider = llDivider;
    this.llGoogleSignIn = llGoogleSignIn;
    this.llLastSignIn = llLastSignIn;
    this.llLastSignInBtn = llLastSignInBtn;
    this.llPhone = llPhone;
    this.passwordEditText = passwordEditText;
    this.passwordInputLayout = passwordInputLayout;
    this.phoneCard = phoneCard;
    this.phoneEditText = phoneEditText;
    this.phoneInputLayout = phoneInputLayout;
    this.phoneLayout = phoneLayout;
    this.signInOptions = signInOptions;
    this.tvLastSignInLabel = tvLastSignInLabel;
    this.tvLastSignInOption = tvLastSignInOption;
    this.tvLoggedInApple = tvLoggedInApple;
    this.tvLoggedInGoogle = tvLoggedInGoogle;
    this.tvLoggedInPhone = tvLoggedInPhone;
    this.tvSignInOption = tvSignInOption;
    this.tvTermsPolicy = tvTermsPolicy;
    this.usernameEditText = usernameEditText;
    this.usernameInputLayout = usernameInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a container until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning the parent, so bind always receives the
    // layout's own root; the parent, if given, still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Keeps the id of the view being looked up, so after a break it holds the one that was
    // missing.
    int id;
    missingId: {
      // Ids mix snake_case and camelCase; the field name is the camelCase form, for example
      // ll_phone becomes llPhone, while llAppleSignIn keeps its name.
      id = R.id.continue_button;
      // findChildViewById returns null when no view beneath rootView has the id, and the result is
      // cast to MaterialButton, so a different class here throws ClassCastException.
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.country_code_picker;
      CountryCodePicker countryCodePicker = ViewBindings.findChildViewById(rootView, id);
      if (countryCodePicker == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.ivLastSignInIcon;
      AppCompatImageView ivLastSignInIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLastSignInIcon == null) {
        break missingId;
      }

      id = R.id.ivSignInOption;
      AppCompatImageView ivSignInOption = ViewBindings.findChildViewById(rootView, id);
      if (ivSignInOption == null) {
        break missingId;
      }

      id = R.id.label_sign_in_with;
      LinearLayout labelSignInWith = ViewBindings.findChildViewById(rootView, id);
      if (labelSignInWith == null) {
        break missingId;
      }

      id = R.id.llAppleSignIn;
      LinearLayout llAppleSignIn = ViewBindings.findChildViewById(rootView, id);
      if (llAppleSignIn == null) {
        break missingId;
      }

      id = R.id.llDivider;
      LinearLayout llDivider = ViewBindings.findChildViewById(rootView, id);
      if (llDivider == null) {
        break missingId;
      }

      id = R.id.llGoogleSignIn;
      LinearLayoutCompat llGoogleSignIn = ViewBindings.findChildViewById(rootView, id);
      if (llGoogleSignIn == null) {
        break missingId;
      }

      id = R.id.llLastSignIn;
      LinearLayout llLastSignIn = ViewBindings.findChildViewById(rootView, id);
      if (llLastSignIn == null) {
        break missingId;
      }

      id = R.id.llLastSignInBtn;
      LinearLayoutCompat llLastSignInBtn = ViewBindings.findChildViewById(rootView, id);
      if (llLastSignInBtn == null) {
        break missingId;
      }

      // If ll_phone were missing, every lookup after it would be skipped and the message would
      // name ll_phone alone.
      id = R.id.ll_phone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.password_edit_text;
      TextInputEditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.password_input_layout;
      TextInputLayout passwordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputLayout == null) {
        break missingId;
      }

      id = R.id.phone_card;
      MaterialCardView phoneCard = ViewBindings.findChildViewById(rootView, id);
      if (phoneCard == null) {
        break missingId;
      }

      id = R.id.phone_edit_text;
      TextInputEditText phoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneEditText == null) {
        break missingId;
      }

      id = R.id.phone_input_layout;
      TextInputLayout phoneInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneInputLayout == null) {
        break missingId;
      }

      id = R.id.phone_layout;
      ConstraintLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.sign_in_options;
      LinearLayout signInOptions = ViewBindings.findChildViewById(rootView, id);
      if (signInOptions == null) {
        break missingId;
      }

      id = R.id.tvLastSignInLabel;
      TextView tvLastSignInLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLastSignInLabel == null) {
        break missingId;
      }

      id = R.id.tvLastSignInOption;
      TextView tvLastSignInOption = ViewBindings.findChildViewById(rootView, id);
      if (tvLastSignInOption == null) {
        break missingId;
      }

      id = R.id.tvLoggedInApple;
      TextView tvLoggedInApple = ViewBindings.findChildViewById(rootView, id);
      if (tvLoggedInApple == null) {
        break missingId;
      }

      id = R.id.tvLoggedInGoogle;
      TextView tvLoggedInGoogle = ViewBindings.findChildViewById(rootView, id);
      if (tvLoggedInGoogle == null) {
        break missingId;
      }

      id = R.id.tvLoggedInPhone;
      TextView tvLoggedInPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvLoggedInPhone == null) {
        break missingId;
      }

      id = R.id.tvSignInOption;
      TextView tvSignInOption = ViewBindings.findChildViewById(rootView, id);
      if (tvSignInOption == null) {
        break missingId;
      }

      // tv_terms_policy follows the snake_case rule, giving the field tvTermsPolicy.
      id = R.id.tv_terms_policy;
      AppCompatTextView tvTermsPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsPolicy == null) {
        break missingId;
      }

      id = R.id.username_edit_text;
      TextInputEditText usernameEditText = ViewBindings.findChildViewById(rootView, id);
      if (usernameEditText == null) {
        break missingId;
      }

      id = R.id.username_input_layout;
      TextInputLayout usernameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (usernameInputLayout == null) {
        break missingId;
      }

      // Reached only after all twenty-eight lookups succeed; the cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new FragmentLoginBinding((LinearLayout) rootView, continueButton, countryCodePicker,
          description, ivLastSignInIcon, ivSignInOption, labelSignInWith, llAppleSignIn, llDivider,
          llGoogleSignIn, llLastSignIn, llLastSignInBtn, llPhone, passwordEditText,
          passwordInputLayout, phoneCard, phoneEditText, phoneInputLayout, phoneLayout,
          signInOptions, tvLastSignInLabel, tvLastSignInOption, tvLoggedInApple, tvLoggedInGoogle,
          tvLoggedInPhone, tvSignInOption, tvTermsPolicy, usernameEditText, usernameInputLayout);
    }
    // getResourceName turns the stored id into its package:type/entry name so the error names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
