/*
 * Maps the activity_webview layout onto a WebView and a nested button-options binding. inflate
 * creates the tree and calls bind, which finds button_layout as a plain View, wraps it with
 * LayoutButtonOptionsBinding.bind, then finds the WebView. If either ID is missing, it throws a
 * NullPointerException naming it instead of returning a partial binding.
 */
package za.co.immedia.smartbillboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.smartbillboards.R;

public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutButtonOptionsBinding buttonLayout;

  @NonNull
  public final WebView wvRender;

  private ActivityWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutButtonOptionsBinding buttonLayout, @NonNull WebView wvRender) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.wvRender = wvRender;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      // Runs only when the caller asks to attach, so parent must be non-null in that case. The
      // one-argument inflate passes false and never gets here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.button_layout;
      View buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }
      LayoutButtonOptionsBinding binding_buttonLayout = LayoutButtonOptionsBinding.bind(buttonLayout
          );

      // Reached only after the nested bind returns. If wvRender is absent, id equals R.id.wvRender
      // when the break runs.
      id = R.id.wvRender;
      WebView wvRender = ViewBindings.findChildViewById(rootView, id);
      if (wvRender == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root.
      return new ActivityWebviewBinding((ConstraintLayout) rootView, binding_buttonLayout,
          wvRender);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
