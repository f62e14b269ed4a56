/*
 * Binds the layout R.layout.fragment_cosmos_login, whose top element is a NestedScrollView, to
 * seventeen typed references for its text inputs, buttons, containers and text views. inflate
 * builds the tree, and bind looks up each reference by id. Every child is required, so bind either
 * returns a complete object or throws an exception naming the first id it could not find. Each of
 * the email, password and phone inputs has both a TextInputEditText and a TextInputLayout
 * reference. The phone input also has a country picker, a card and a surrounding layout.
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

public final class FragmentCosmosLoginBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts the given view to NestedScrollView, so that must be the
   * layout's top element.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton btSignIn;

  /**
   * Typed as the imported CountryCodePicker view, so bind's lookup for country_code_picker must
   * find a view of that class.
   */
  @NonNull
  public final CountryCodePicker countryCodePicker;

  /**
   * Separate fields for the edit text and its TextInputLayout let callers read text from one and
   * use the layout's own features, such as error text, from the other.
   */
  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final LinearLayoutCompat layoutRegister;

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
   * Private, so instances are made only by bind after all seventeen lookups succeed, and no field
   * is left null.
   */
  private FragmentCosmosLoginBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton btSignIn, @NonNull CountryCodePicker countryCodePicker,
      @NonNull TextInputEditText emailEditText, @NonNull TextInputLayout emailInputLayout,
      @NonNull LinearLayoutCompat layoutRegister, @NonNull LinearLayoutCompat llForgotPassword,
      @NonNull TextInputEditText passwordEditText,
      @NonNull TextInputLayout passwordInputLayout, @NonNull MaterialCardView phoneCard,
      @NonNull TextInputEditText phoneEditText, @NonNull TextInputLayout phoneInputLayout,
      @NonNull ConstraintLayout phoneLayout, @NonNull AppCompatTextView tvForgetPw,
      @NonNull AppCompatTextView tvLoginRegisterText, @NonNull AppCompatTextView tvLoginText,
      @NonNull AppCompatTextView tvRegister, @NonNull AppCompatTextView tvTermsPolicy) {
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
  public static FragmentCosmosLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no container to build LayoutParams
    // from, so they take effect only once the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCosmosLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the return value as the NestedScrollView itself
    // rather than parent, while parent still shapes its LayoutParams.
    View root = inflater.inflate(R.layout.fragment_cosmos_login, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly. The view is added before bind runs, so a later missing-id exception leaves it
    // attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in the same order as the fields. A layout missing several of them reports only
   * the first; for example, lacking both phone_card and tv_register, the message names phone_card.
   */
  @NonNull
  public static FragmentCosmosLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each lookup and read after the block, which is how the failing id reaches
    // the message below.
    missingId: {
      id = R.id.bt_sign_in;
      // findChildViewById returns a generic type that is cast to AppCompatButton on assignment. A
      // view of another class under bt_sign_in would therefore throw ClassCastException instead of
      // the missing-view error.
      AppCompatButton btSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btSignIn == null) {
        break missingId;
      }

      id = R.id.country_code_picker;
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

      // Reached only when all seventeen lookups found a view. The NestedScrollView cast is done
      // last, so a wrong root type surfaces only after every child has been located.
      return new FragmentCosmosLoginBinding((NestedScrollView) rootView, btSignIn,
          countryCodePicker, emailEditText, emailInputLayout, layoutRegister, llForgotPassword,
          passwordEditText, passwordInputLayout, phoneCard, phoneEditText, phoneInputLayout,
          phoneLayout, tvForgetPw, tvLoginRegisterText, tvLoginText, tvRegister, tvTermsPolicy);
    }
    // getResourceName gives the package:type/name form of the failing id for the message. It runs
    // only on the break path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
