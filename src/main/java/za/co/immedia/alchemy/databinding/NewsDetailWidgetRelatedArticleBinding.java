/*
 * Wraps the news_detail_widget_related_article layout, whose root is itself a RecyclerView, in a
 * typed holder. Callers either inflate the layout through one of the two inflate methods, both of
 * which end in bind, or pass an already inflated view straight to bind. Afterwards, getRoot and
 * rvRelatedArticle return the same RecyclerView instance.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import za.co.immedia.alchemy.R;

/**
 * A view binding class for the layout news_detail_widget_related_article.
 */
public final class NewsDetailWidgetRelatedArticleBinding implements ViewBinding {
  /**
   * Holds the same object as rvRelatedArticle, because bind passes the root for both constructor
   * arguments.
   */
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvRelatedArticle;

  private NewsDetailWidgetRelatedArticleBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvRelatedArticle) {
    this.rootView = rootView;
    this.rvRelatedArticle = rvRelatedArticle;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsDetailWidgetRelatedArticleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsDetailWidgetRelatedArticleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can derive layout parameters from it, but attachment is
    // left to the addView below; with attachToParent true and a null parent that call throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.news_detail_widget_related_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsDetailWidgetRelatedArticleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout has only one view, so the root fills both fields; a root of any other type fails
    // this cast with ClassCastException.
    RecyclerView rvRelatedArticle = (RecyclerView) rootView;

    return new NewsDetailWidgetRelatedArticleBinding((RecyclerView) rootView, rvRelatedArticle);
  }
}
