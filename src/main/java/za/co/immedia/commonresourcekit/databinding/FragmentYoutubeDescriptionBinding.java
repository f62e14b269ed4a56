/*
 * Binds the title and description text views of the video description layout to typed fields. The
 * inflate methods create the layout's view tree and pass its root to bind. bind finds both text
 * views by ID and wraps them with the root, or throws a NullPointerException naming the first ID
 * it could not find.
 */
package za.co.immedia.commonresourcekit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.commonresourcekit.R;

public final class FragmentYoutubeDescriptionBinding implements ViewBinding {
  /**
   * Root of the layout, which bind requires to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView youtubeVideoDescription;

  @NonNull
  public final TextView youtubeVideoTitle;

  private FragmentYoutubeDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView youtubeVideoDescription, @NonNull TextView youtubeVideoTitle) {
    this.rootView = rootView;
    this.youtubeVideoDescription = youtubeVideoDescription;
    this.youtubeVideoTitle = youtubeVideoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYoutubeDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYoutubeDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached and then added manually; a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_youtube_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYoutubeDescriptionBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // The description is checked before the title, so if both are missing the error names the
    // description.
    missingId: {
      id = R.id.youtube_video_description;
      TextView youtubeVideoDescription = ViewBindings.findChildViewById(rootView, id);
      if (youtubeVideoDescription == null) {
        break missingId;
      }

      id = R.id.youtube_video_title;
      TextView youtubeVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (youtubeVideoTitle == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed; a root of another type throws
      // ClassCastException here.
      return new FragmentYoutubeDescriptionBinding((ConstraintLayout) rootView,
          youtubeVideoDescription, youtubeVideoTitle);
    }
    // Reached only by a break, with id holding the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
