/*
 * Binds the loading indicator and the web view of the live chat layout, together with the frame
 * that contains them. The inflate methods create the tree from R.layout.fragment_youtube_live_chat
 * and pass its root to bind. bind finds the two children by ID in order, and a missing one causes
 * a NullPointerException that names it. The frame layout field is the root view itself.
 */
package za.co.immedia.commonresourcekit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.commonresourcekit.R;

public final class FragmentYoutubeLiveChatBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ContentLoadingProgressBar loadingIndicator;

  @NonNull
  public final WebView webview;

  /**
   * The same FrameLayout as rootView, taken from the root instead of found by ID.
   */
  @NonNull
  public final FrameLayout webviewLayout;

  private FragmentYoutubeLiveChatBinding(@NonNull FrameLayout rootView,
      @NonNull ContentLoadingProgressBar loadingIndicator, @NonNull WebView webview,
      @NonNull FrameLayout webviewLayout) {
    this.rootView = rootView;
    this.loadingIndicator = loadingIndicator;
    this.webview = webview;
    this.webviewLayout = webviewLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYoutubeLiveChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYoutubeLiveChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; when attachToParent is true, parent must not be null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.fragment_youtube_live_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYoutubeLiveChatBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Only the indicator and the web view can break out here; the root needs no lookup.
    missingId: {
      id = R.id.loading_indicator;
      ContentLoadingProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The root is used directly, so a root that is not a FrameLayout throws ClassCastException
      // instead of a missing-view error.
      FrameLayout webviewLayout = (FrameLayout) rootView;

      return new FragmentYoutubeLiveChatBinding((FrameLayout) rootView, loadingIndicator, webview,
          webviewLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
