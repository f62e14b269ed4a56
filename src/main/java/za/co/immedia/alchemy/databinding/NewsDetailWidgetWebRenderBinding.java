/*
 * Binds the news_detail_widget_web_render layout, a ConstraintLayout root holding a WebView with
 * ID wv_render. Both inflate paths inflate the layout and hand the root to bind. bind locates the
 * WebView among the root's descendants before casting the root, so a binding is only built when
 * the WebView is found and both casts succeed.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.alchemy.R;

/**
 * A view binding class for the layout news_detail_widget_web_render.
 */
public final class NewsDetailWidgetWebRenderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView wvRender;

  private NewsDetailWidgetWebRenderBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView wvRender) {
    this.rootView = rootView;
    this.wvRender = wvRender;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsDetailWidgetWebRenderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsDetailWidgetWebRenderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent only takes effect through the addView call below; passing true with a null
    // parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.news_detail_widget_web_render, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsDetailWidgetWebRenderBinding bind(@NonNull View rootView) {
    // findChildViewById searches the root's descendants for the ID and returns null when nothing
    // matches; that null is turned into an exception whose message carries the full resource name
    // of wv_render.
    WebView wvRender = (WebView) ViewBindings.findChildViewById(rootView, R.id.wv_render);
    if (wvRender == null) {
      String missingId = rootView.getResources().getResourceName(R.id.wv_render);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast comes after the lookup, so a root that is not a ConstraintLayout still passes
    // the WebView check and then fails here with ClassCastException.
    return new NewsDetailWidgetWebRenderBinding((ConstraintLayout) rootView, wvRender);
  }
}
