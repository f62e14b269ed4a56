/*
 * Gives typed access to the news_detail_widget_text layout, which consists of a single
 * AppCompatTextView acting as both root and tvNewsDetail. Both inflate methods end in bind, which
 * checks and casts the root. Because bind is the only caller of the constructor and passes that
 * one view twice, the two fields refer to one object.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import za.co.immedia.alchemy.R;

/**
 * A view binding class for the layout news_detail_widget_text.
 */
public final class NewsDetailWidgetTextBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvNewsDetail;

  private NewsDetailWidgetTextBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvNewsDetail) {
    this.rootView = rootView;
    this.tvNewsDetail = tvNewsDetail;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsDetailWidgetTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument form with no parent, so the inflated view has no
    // parent-derived layout parameters and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsDetailWidgetTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding afterwards keeps the parent's layout parameters while
    // letting the flag decide attachment; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.news_detail_widget_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsDetailWidgetTextBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an AppCompatTextView fails here with ClassCastException rather than the
    // missing-view message used by multi-view bindings.
    AppCompatTextView tvNewsDetail = (AppCompatTextView) rootView;

    return new NewsDetailWidgetTextBinding((AppCompatTextView) rootView, tvNewsDetail);
  }
}
