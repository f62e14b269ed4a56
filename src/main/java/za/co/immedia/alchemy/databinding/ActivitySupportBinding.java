/*
 * Exposes the support request form: a RelativeLayout root holding a toolbar, cancel and request
 * buttons, a loading indicator, a category Spinner, and label and input pairs for description,
 * email, name and phone. Callers get an instance from inflate or bind and then read the public
 * final fields. Nothing here reads or checks what is typed into the inputs. bind checks fourteen
 * child IDs one after another and fails at the first one missing.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.alchemy.R;

public final class ActivitySupportBinding implements ViewBinding {
  /**
   * This is not one of the fourteen looked-up children; it is the view bind was given, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Toolbar activitySupportToolbar;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final Button requestSupportButton;

  @NonNull
  public final Spinner supportCategoryDropdown;

  @NonNull
  public final TextView supportCategoryLabel;

  /**
   * Each input is an AppCompatEditText paired with its own TextView label. The pairs are found
   * independently, so a layout can fail on a label even when its input exists.
   */
  @NonNull
  public final AppCompatEditText supportDescriptionInput;

  @NonNull
  public final TextView supportDescriptionLabel;

  @NonNull
  public final AppCompatEditText supportEmailInput;

  @NonNull
  public final TextView supportEmailLabel;

  @NonNull
  public final AppCompatEditText supportNameInput;

  @NonNull
  public final TextView supportNameLabel;

  @NonNull
  public final AppCompatEditText supportPhoneInput;

  @NonNull
  public final TextView supportPhoneLabel;

  /**
   * The constructor is private so that instances come only from bind, which guarantees that every
   * argument is non-null.
   */
  private ActivitySupportBinding(@NonNull RelativeLayout rootView,
      @NonNull Toolbar activitySupportToolbar, @NonNull Button cancelButton,
      @NonNull ProgressBar loadingIndicator, @NonNull Button requestSupportButton,
      @NonNull Spinner supportCategoryDropdown, @NonNull TextView supportCategoryLabel,
      @NonNull AppCompatEditText supportDescriptionInput,
      @NonNull TextView supportDescriptionLabel, @NonNull AppCompatEditText supportEmailInput,
      @NonNull TextView supportEmailLabel, @NonNull AppCompatEditText supportNameInput,
      @NonNull TextView supportNameLabel, @NonNull AppCompatEditText supportPhoneInput,
      @NonNull TextView supportPhoneLabel) {
    this.rootView = rootView;
    this.activitySupportToolbar = activitySupportToolbar;
    this.cancelButton = cancelButton;
    this.loadingIndicator = loadingIndicator;
    this.requestSupportButton = requestSupportButton;
    this.supportCategoryDropdown = supportCategoryDropdown;
    this.supportCategoryLabel = supportCategoryLabel;
    this.supportDescriptionInput = supportDescriptionInput;
    this.supportDescriptionLabel = supportDescriptionLabel;
    this.supportEmailInput = supportEmailInput;
    this.supportEmailLabel = supportEmailLabel;
    this.supportNameInput = supportNameInput;
    this.supportNameLabel = supportNameLabel;
    this.supportPhoneInput = supportPhoneInput;
    this.supportPhoneLabel = supportPhoneLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater) {
    // This passes a null parent, so the attach branch below is never taken on this path.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the form's own root. Passing true would
    // return the parent, and the cast in bind would then apply to the wrong view.
    View root = inflater.inflate(R.layout.activity_support, parent, false);
    // attachToParent true requires a non-null parent. The view is added after the parent's
    // existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupportBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so the code after the block can still read the last
    // ID tried.
    int id;
    // With fourteen checks, the earliest missing ID in this order is the one reported. For
    // example, a layout missing both support_email_input and support_phone_label reports
    // support_email_input.
    missingId: {
      id = R.id.activity_support_toolbar;
      Toolbar activitySupportToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activitySupportToolbar == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.request_support_button;
      Button requestSupportButton = ViewBindings.findChildViewById(rootView, id);
      if (requestSupportButton == null) {
        break missingId;
      }

      id = R.id.support_category_dropdown;
      Spinner supportCategoryDropdown = ViewBindings.findChildViewById(rootView, id);
      if (supportCategoryDropdown == null) {
        break missingId;
      }

      id = R.id.support_category_label;
      TextView supportCategoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (supportCategoryLabel == null) {
        break missingId;
      }

      id = R.id.support_description_input;
      AppCompatEditText supportDescriptionInput = ViewBindings.findChildViewById(rootView, id);
      if (supportDescriptionInput == null) {
        break missingId;
      }

      id = R.id.support_description_label;
      TextView supportDescriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (supportDescriptionLabel == null) {
        break missingId;
      }

      id = R.id.support_email_input;
      AppCompatEditText supportEmailInput = ViewBindings.findChildViewById(rootView, id);
      if (supportEmailInput == null) {
        break missingId;
      }

      id = R.id.support_email_label;
      TextView supportEmailLabel = ViewBindings.findChildViewById(rootView, id);
      if (supportEmailLabel == null) {
        break missingId;
      }

      id = R.id.support_name_input;
      AppCompatEditText supportNameInput = ViewBindings.findChildViewById(rootView, id);
      if (supportNameInput == null) {
        break missingId;
      }

      id = R.id.support_name_label;
      TextView supportNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (supportNameLabel == null) {
        break missingId;
      }

      id = R.id.support_phone_input;
      AppCompatEditText supportPhoneInput = ViewBindings.findChildViewById(rootView, id);
      if (supportPhoneInput == null) {
        break missingId;
      }

      id = R.id.support_phone_label;
      TextView supportPhoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (supportPhoneLabel == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several neighbouring parameters
      // share a type (TextView, AppCompatEditText), so swapped arguments would still compile but
      // would put the wrong views in the fields.
      return new ActivitySupportBinding((RelativeLayout) rootView, activitySupportToolbar,
          cancelButton, loadingIndicator, requestSupportButton, supportCategoryDropdown,
          supportCategoryLabel, supportDescriptionInput, supportDescriptionLabel, supportEmailInput,
          supportEmailLabel, supportNameInput, supportNameLabel, supportPhoneInput,
          supportPhoneLabel);
    }
    // The message carries the resource name rather than the raw integer, so the missing view can
    // be identified in a crash log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
