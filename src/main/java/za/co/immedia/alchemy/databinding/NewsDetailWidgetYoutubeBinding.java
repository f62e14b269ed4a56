/*
 * Binds the news_detail_widget_youtube layout, whose RelativeLayout root contains an
 * AppCompatImageView with ID iv_youtube_player_view. The inflate methods inflate the layout and
 * delegate to bind. bind finds the image view, then reuses the root as rlYoutubeVideo, so getRoot
 * and rlYoutubeVideo return the same instance.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.alchemy.R;

/**
 * A view binding class for the layout news_detail_widget_youtube.
 */
public final class NewsDetailWidgetYoutubeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivYoutubePlayerView;

  /**
   * Refers to the root RelativeLayout itself, not to a child; bind assigns it by casting rootView.
   */
  @NonNull
  public final RelativeLayout rlYoutubeVideo;

  private NewsDetailWidgetYoutubeBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivYoutubePlayerView, @NonNull RelativeLayout rlYoutubeVideo) {
    this.rootView = rootView;
    this.ivYoutubePlayerView = ivYoutubePlayerView;
    this.rlYoutubeVideo = rlYoutubeVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsDetailWidgetYoutubeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsDetailWidgetYoutubeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and only added to parent when requested, so a true flag
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.news_detail_widget_youtube, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsDetailWidgetYoutubeBinding bind(@NonNull View rootView) {
    // Searches the root's descendants for the image view; if the ID is absent, bind stops with a
    // NullPointerException naming the resource instead of building a partial binding.
    AppCompatImageView ivYoutubePlayerView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_youtube_player_view);
    if (ivYoutubePlayerView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.iv_youtube_player_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // No lookup is needed because this view is the root; a non-RelativeLayout root fails this cast
    // with ClassCastException.
    RelativeLayout rlYoutubeVideo = (RelativeLayout) rootView;

    return new NewsDetailWidgetYoutubeBinding((RelativeLayout) rootView, ivYoutubePlayerView,
        rlYoutubeVideo);
  }
}
