/*
 * Binds the fragment_cosmos_single_login layout to typed fields for a sign-in form: email, phone
 * with country code and password inputs, a sign-in button, a forgot-password row, register links
 * and terms text. inflate builds the view tree and passes its root to bind. bind searches below
 * that root for seventeen views by id, in alphabetical order. Only when all seventeen are found
 * does bind pass them to the private constructor with the root NestedScrollView. The first missing
 * id ends binding with a NullPointerException that names it.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;

import za.co.immedia.alchemy.R;

/**
 * Holds final references only; it owns no listeners or state, so the fragment that uses it decides
 * what each view does.
 */
public final class FragmentCosmosSingleLoginBinding implements ViewBinding {
  /**
   * Private and returned through getRoot typed as NestedScrollView, which lets callers scroll it
   * without a cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton btSignIn;

  @NonNull
  public final CountryCodePicker countryCodePicker;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final LinearLayoutCompat layoutRegister;

  /**
   * Shares the LinearLayoutCompat type with layoutRegister; the two are told apart only by id,
   * ll_forgot_password versus layout_register.
   */
  @NonNull
  public final LinearLayoutCompat llForgotPassword;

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

  @NonNull
  public final ConstraintLayout phoneLayout;

  @NonNull
  public final AppCompatTextView tvForgetPw;

  @NonNull
  public final AppCompatTextView tvLoginRegisterText;

  @NonNull
  public final AppCompatTextView tvLoginText;

  @NonNull
  public final AppCompatTextView tvRegister;

  @NonNull
  public final AppCompatTextView tvTermsPolicy;

  /**
   * Called only from bind, after each argument has been checked for null; it copies the references
   * with no further validation.
   */
  private FragmentCosmosSingleLoginBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton btSignIn, @NonNull CountryCodePicker countryCodePicker,
      @NonNull TextInputEditText emailEditText, @NonNull TextInputLayout emailInputLayout,
      @NonNull LinearLayoutCompat layoutRegister, @NonNull LinearLayoutCompat llForgotPassword,
      @NonNull TextInputEditText passwordEditText, @NonNull TextInputLayout passwordInputLayout,
      @NonNull MaterialCardView phoneCard, @NonNull TextInputEditText phoneEditText,
      @NonNull TextInputLayout phoneInputLayout, @NonNull ConstraintLayout phoneLayout,
      @NonNull AppCompatTextView tvForgetPw, @NonNull AppCompatTextView tvLoginRegisterText,
      @NonNull AppCompatTextView tvLoginText, @NonNull AppCompatTextView tvRegister,
      @NonNull AppCompatTextView tvTermsPolicy) {
    this.rootView = rootView;
    this.btSignIn = btSignIn;
    this.countryCodePicker = countryCodePicker;
    this.emailEditText = emailEditText;
    this.emailInputLayout = emailInputLayout;
    this.layoutRegister = layoutRegister;
    this.llForgotPassword = llForgotPassword;
    this.passwordEditText = passwordEditText;
    this.passwordInputLayout = passwordInputLayout;
    this.phoneCard = phoneCard;
    this.phoneEditText = phoneEditText;
    this.phoneInputLayout = phoneInputLayout;
    this.phoneLayout = phoneLayout;
    this.tvForgetPw = tvForgetPw;
    this.tvLoginRegisterText = tvLoginRegisterText;
    this.tvLoginText = tvLoginText;
    this.tvRegister = tvRegister;
    this.tvTermsPolicy = tvTermsPolicy;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCosmosSingleLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the view is neither attached nor
    // given a parent's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCosmosSingleLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, which is
    // what bind needs to find the views.
    View root = inflater.inflate(R.layout.fragment_cosmos_single_login, parent, false);
    if (attachToParent) {
      // Attachment happens by hand; with a null parent this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCosmosSingleLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any lookup that returns null breaks out of this block with id left at the failing id; for
    // example, if tv_register is missing, fifteen lookups have succeeded and the message names
    // tv_register.
    missingId: {
      id = R.id.bt_sign_in;
      // The generic return type of findChildViewById means a view with this id that is not an
      // AppCompatButton causes ClassCastException at this assignment, not a null result.
      AppCompatButton btSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btSignIn == null) {
        break missingId;
      }

      id = R.id.country_code_picker;
      // Requires a CountryCodePicker from the com.hbb20 library under country_code_picker.
      CountryCodePicker countryCodePicker = ViewBindings.findChildViewById(rootView, id);
      if (countryCodePicker == null) {
        break missingId;
      }

      id = R.id.email_edit_text;
      TextInputEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.email_input_layout;
      TextInputLayout emailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailInputLayout == null) {
        break missingId;
      }

      id = R.id.layout_register;
      LinearLayoutCompat layoutRegister = ViewBindings.findChildViewById(rootView, id);
      if (layoutRegister == null) {
        break missingId;
      }

      id = R.id.ll_forgot_password;
      LinearLayoutCompat llForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (llForgotPassword == null) {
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

      id = R.id.tv_forget_pw;
      AppCompatTextView tvForgetPw = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPw == null) {
        break missingId;
      }

      id = R.id.tv_login_register_text;
      AppCompatTextView tvLoginRegisterText = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginRegisterText == null) {
        break missingId;
      }

      id = R.id.tv_login_text;
      AppCompatTextView tvLoginText = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginText == null) {
        break missingId;
      }

      id = R.id.tv_register;
      AppCompatTextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tv_terms_policy;
      AppCompatTextView tvTermsPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsPolicy == null) {
        break missingId;
      }

      // Reached only when all seventeen views were found; the cast throws ClassCastException if
      // the layout root is not a NestedScrollView.
      return new FragmentCosmosSingleLoginBinding((NestedScrollView) rootView, btSignIn,
          countryCodePicker, emailEditText, emailInputLayout, layoutRegister, llForgotPassword,
          passwordEditText, passwordInputLayout, phoneCard, phoneEditText, phoneInputLayout,
          phoneLayout, tvForgetPw, tvLoginRegisterText, tvLoginText, tvRegister, tvTermsPolicy);
    }
    // getResourceName resolves the id that failed into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
