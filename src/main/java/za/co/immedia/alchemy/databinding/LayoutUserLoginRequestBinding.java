/*
 * Binds a login prompt layout made of a LinearLayout root, a button and a text view. inflate
 * builds the tree and hands the root to bind, which finds both children by id. bind returns a
 * binding whose fields are all non-null, or throws naming the first child it could not find.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.alchemy.R;

public final class LayoutUserLoginRequestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button loginPromptButton;

  @NonNull
  public final TextView loginPromptTextView;

  /**
   * Private; only bind calls it, after both lookups have succeeded.
   */
  private LayoutUserLoginRequestBinding(@NonNull LinearLayout rootView,
      @NonNull Button loginPromptButton, @NonNull TextView loginPromptTextView) {
    this.rootView = rootView;
    this.loginPromptButton = loginPromptButton;
    this.loginPromptTextView = loginPromptTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserLoginRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserLoginRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attached by hand after inflation so that root is the layout's own root; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_user_login_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserLoginRequestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The button is looked up before the text view, and id is assigned before each lookup, so when
    // only the text view is absent the break leaves id holding R.id.login_prompt_textView.
    missingId: {
      id = R.id.login_prompt_button;
      Button loginPromptButton = ViewBindings.findChildViewById(rootView, id);
      if (loginPromptButton == null) {
        break missingId;
      }

      id = R.id.login_prompt_textView;
      TextView loginPromptTextView = ViewBindings.findChildViewById(rootView, id);
      if (loginPromptTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new LayoutUserLoginRequestBinding((LinearLayout) rootView, loginPromptButton,
          loginPromptTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
