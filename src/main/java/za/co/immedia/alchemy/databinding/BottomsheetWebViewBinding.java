/*
 * Binds the bottomsheet_web_view layout to ten typed fields. The fields cover a toolbar with
 * title, close and refresh buttons, a navigation bar with back and forward controls, a divider, a
 * progress indicator and a WebView. inflate creates the view tree and calls bind on its root, or
 * callers call bind on a tree they already have. bind resolves the ids one after another in a
 * fixed order, and the first one not found ends the search and raises an exception naming it. The
 * binding stores final references only and configures none of the views.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import za.co.immedia.alchemy.R;

public final class BottomsheetWebViewBinding implements ViewBinding {
  /**
   * Root returned by getRoot; the view given to bind must be a ConstraintLayout or the cast there
   * fails.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final View divider;

  /**
   * Held as a TextView despite the name, so only TextView members are available without a cast.
   * The same applies to goForwardImageView.
   */
  @NonNull
  public final TextView goBackImageView;

  @NonNull
  public final TextView goForwardImageView;

  @NonNull
  public final LinearProgressIndicator loadingProgressBar;

  /**
   * A LinearLayout found by its own id, holding no link to the back and forward fields beyond
   * being bound in the same pass.
   */
  @NonNull
  public final LinearLayout navigationBar;

  @NonNull
  public final ImageButton refreshButton;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ConstraintLayout toolbar;

  /**
   * Returned exactly as laid out: nothing here sets WebView settings or clients, or loads a URL.
   */
  @NonNull
  public final WebView webView;

  private BottomsheetWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeButton, @NonNull View divider,
      @NonNull TextView goBackImageView, @NonNull TextView goForwardImageView,
      @NonNull LinearProgressIndicator loadingProgressBar, @NonNull LinearLayout navigationBar,
      @NonNull ImageButton refreshButton, @NonNull TextView titleTextView,
      @NonNull ConstraintLayout toolbar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.divider = divider;
    this.goBackImageView = goBackImageView;
    this.goForwardImageView = goForwardImageView;
    this.loadingProgressBar = loadingProgressBar;
    this.navigationBar = navigationBar;
    this.refreshButton = refreshButton;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root rather than the parent;
    // attachment, if asked for, follows via addView.
    View root = inflater.inflate(R.layout.bottomsheet_web_view, parent, false);
    // Requires parent to be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetWebViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Ten lookups in field order; the first missing id breaks out with id still set to it.
    missingId: {
      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.go_back_image_view;
      TextView goBackImageView = ViewBindings.findChildViewById(rootView, id);
      if (goBackImageView == null) {
        break missingId;
      }

      id = R.id.go_forward_image_view;
      TextView goForwardImageView = ViewBindings.findChildViewById(rootView, id);
      if (goForwardImageView == null) {
        break missingId;
      }

      id = R.id.loading_progress_bar;
      LinearProgressIndicator loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.navigation_bar;
      LinearLayout navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.refresh_button;
      ImageButton refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The last lookup, so a missing WebView is reported only when all nine earlier views were
      // found.
      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Built only when every one of the ten lookups returned a view.
      return new BottomsheetWebViewBinding((ConstraintLayout) rootView, closeButton, divider,
          goBackImageView, goForwardImageView, loadingProgressBar, navigationBar, refreshButton,
          titleTextView, toolbar, webView);
    }
    // Resolves the failed id to its resource name in package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
