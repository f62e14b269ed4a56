/*
 * Gives typed access to a screen layout with a reset button, an email text field, the custom input
 * layout around it, a logo image and a text view. Both inflate overloads end in bind. bind
 * resolves the five ids in order and constructs the binding only if all are present. Otherwise it
 * throws a NullPointerException naming the first absent id.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.ui.components.DesignTextInputLayout;

public final class ActivityCosmosForgetPwBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btResetPw;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final DesignTextInputLayout emailInputLayout;

  @NonNull
  public final AppCompatImageView ivLoginLogo;

  @NonNull
  public final AppCompatTextView tvForgotText;

  /**
   * Private, so only bind creates instances, once every view is known to be non-null. The argument
   * order here must match the call in bind.
   */
  private ActivityCosmosForgetPwBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btResetPw, @NonNull TextInputEditText emailEditText,
      @NonNull DesignTextInputLayout emailInputLayout, @NonNull AppCompatImageView ivLoginLogo,
      @NonNull AppCompatTextView tvForgotText) {
    this.rootView = rootView;
    this.btResetPw = btResetPw;
    this.emailEditText = emailEditText;
    this.emailInputLayout = emailInputLayout;
    this.ivLoginLogo = ivLoginLogo;
    this.tvForgotText = tvForgotText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCosmosForgetPwBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and no container layout parameters apply; the
    // caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCosmosForgetPwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag lets parent only supply layout parameters; attaching happens below and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_cosmos_forget_pw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCosmosForgetPwBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which names it in the error below.
    int id;
    // id is set before each search, so a break leaves it on the missing view. Because bt_reset_pw
    // is checked first, a layout lacking both it and tv_forgot_text reports bt_reset_pw.
    missingId: {
      id = R.id.bt_reset_pw;
      AppCompatButton btResetPw = ViewBindings.findChildViewById(rootView, id);
      if (btResetPw == null) {
        break missingId;
      }

      id = R.id.email_edit_text;
      TextInputEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.email_input_layout;
      // The input layout and its edit text are looked up separately from the same root, not one
      // through the other, so each must carry its own id.
      DesignTextInputLayout emailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailInputLayout == null) {
        break missingId;
      }

      id = R.id.iv_login_logo;
      AppCompatImageView ivLoginLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginLogo == null) {
        break missingId;
      }

      id = R.id.tv_forgot_text;
      AppCompatTextView tvForgotText = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotText == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all five lookups succeed, so a root of another
      // type fails here with ClassCastException.
      return new ActivityCosmosForgetPwBinding((ConstraintLayout) rootView, btResetPw, emailEditText,
          emailInputLayout, ivLoginLogo, tvForgotText);
    }
    // getResourceName turns the failing id into its full package:type/entry name for the message,
    // e.g. one ending in id/email_edit_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
