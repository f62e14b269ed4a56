/*
 * Binds layout_poll_results: a LinearLayout root, returned by getRoot and also exposed as
 * pollResultsBackground, that holds one required PollProgressbar with id top_poll_result. inflate
 * builds the tree, and bind resolves that child, throwing a NullPointerException that names it if
 * it is absent.
 */
package za.co.immedia.smartbillboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.commonresourcekit.component.chips.progressbar.PollProgressbar;
import za.co.immedia.smartbillboards.R;

public final class LayoutPollResultsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout pollResultsBackground;

  @NonNull
  public final PollProgressbar topPollResult;

  private LayoutPollResultsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout pollResultsBackground, @NonNull PollProgressbar topPollResult) {
    this.rootView = rootView;
    this.pollResultsBackground = pollResultsBackground;
    this.topPollResult = topPollResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPollResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPollResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching below needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_poll_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPollResultsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Here the root cast comes before the lookup, so a root of the wrong class fails with
      // ClassCastException even when top_poll_result is also missing.
      LinearLayout pollResultsBackground = (LinearLayout) rootView;

      // The only failing lookup in this block, so a break always reports top_poll_result.
      id = R.id.top_poll_result;
      PollProgressbar topPollResult = ViewBindings.findChildViewById(rootView, id);
      if (topPollResult == null) {
        break missingId;
      }

      return new LayoutPollResultsBinding((LinearLayout) rootView, pollResultsBackground,
          topPollResult);
    }
    // getResourceName turns the id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
