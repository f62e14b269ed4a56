/*
 * Binds a layout with a LinearLayout root to a TextView under reaction_count and an EmojiTextView
 * under reaction_emoji. bind looks them up in that order and throws a NullPointerException naming
 * the first id it cannot find. Only a fully found pair produces a binding.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.alchemy.R;

public final class ReactionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView reactionCount;

  /**
   * If the view under reaction_emoji is not an EmojiTextView, the assignment in bind throws
   * ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final EmojiTextView reactionEmoji;

  private ReactionItemBinding(@NonNull LinearLayout rootView, @NonNull TextView reactionCount,
      @NonNull EmojiTextView reactionEmoji) {
    this.rootView = rootView;
    this.reactionCount = reactionCount;
    this.reactionEmoji = reactionEmoji;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReactionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReactionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root; parent only shapes its
    // layout parameters.
    View root = inflater.inflate(R.layout.reaction_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReactionItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.reaction_count;
      TextView reactionCount = ViewBindings.findChildViewById(rootView, id);
      if (reactionCount == null) {
        break missingId;
      }

      id = R.id.reaction_emoji;
      EmojiTextView reactionEmoji = ViewBindings.findChildViewById(rootView, id);
      if (reactionEmoji == null) {
        break missingId;
      }

      // Reached only after both lookups returned views; the root must be a LinearLayout for the
      // cast to pass.
      return new ReactionItemBinding((LinearLayout) rootView, reactionCount, reactionEmoji);
    }
    // id is reaction_count or reaction_emoji, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
