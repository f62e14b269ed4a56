/*
 * Collects the views of the otp layout into final fields. Both inflate paths end in bind, which
 * must find all five ids before it creates an instance; after that the fields and the root are
 * fixed for the life of the binding.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import za.co.immedia.alchemy.R;

/**
 * Binding for R.layout.fragment_otp: the title, the code field in its input layout, the resend
 * text and the confirm button, under a LinearLayout root.
 */
public final class FragmentOtpBinding implements ViewBinding {
  /**
   * Private; getRoot returns it as a LinearLayout, narrowing ViewBinding's View return type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton confirmButton;

  /**
   * otpEditText and otpInputLayout are bound by separate ids; bind requires both but does not
   * relate one to the other.
   */
  @NonNull
  public final TextInputEditText otpEditText;

  @NonNull
  public final TextInputLayout otpInputLayout;

  @NonNull
  public final TextView resendOtpTextView;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind is the only way to build an instance and each argument has passed a null
   * check first.
   */
  private FragmentOtpBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton confirmButton,
      @NonNull TextInputEditText otpEditText, @NonNull TextInputLayout otpInputLayout,
      @NonNull TextView resendOtpTextView, @NonNull TextView title) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.otpEditText = otpEditText;
    this.otpInputLayout = otpInputLayout;
    this.resendOtpTextView = resendOtpTextView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is built without a container and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself, which bind needs;
    // attaching inside the inflater would return parent instead.
    View root = inflater.inflate(R.layout.fragment_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order; the first missing id is the one reported.
   */
  @NonNull
  public static FragmentOtpBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the code after it can name whichever id was being looked
    // up when the break happened.
    int id;
    missingId: {
      id = R.id.confirm_button;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.otp_edit_text;
      TextInputEditText otpEditText = ViewBindings.findChildViewById(rootView, id);
      if (otpEditText == null) {
        break missingId;
      }

      id = R.id.otp_input_layout;
      TextInputLayout otpInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (otpInputLayout == null) {
        break missingId;
      }

      id = R.id.resend_otp_text_view;
      TextView resendOtpTextView = ViewBindings.findChildViewById(rootView, id);
      if (resendOtpTextView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All five locals are non-null at this point; the cast assumes the layout's root is a
      // LinearLayout.
      return new FragmentOtpBinding((LinearLayout) rootView, confirmButton, otpEditText,
          otpInputLayout, resendOtpTextView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails here, at bind time, instead of later as a null field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
