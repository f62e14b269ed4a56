package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;

import za.co.immedia.alchemy.R;

/**
 * Binding for a layout whose only bound view is its root. No children are looked up, so bind fails
 * only on a null or wrongly typed root.
 */
public final class NewsDetailWidgetNoAccessBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private NewsDetailWidgetNoAccessBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsDetailWidgetNoAccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsDetailWidgetNoAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_detail_widget_no_access, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsDetailWidgetNoAccessBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at runtime, and casting null would succeed and store a null
    // root, so null is rejected here by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new NewsDetailWidgetNoAccessBinding((FrameLayout) rootView);
  }
}
