/*
 * Binds the reaction-option grid item layout: a ConstraintLayout root holding an emoji text view
 * and a selection underline view. Both inflate overloads end in bind, which finds the two children
 * by id and throws if either is absent.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.alchemy.R;

public final class GridItemReactionOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmojiTextView emojiTextView;

  @NonNull
  public final View selectionUnderline;

  private GridItemReactionOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmojiTextView emojiTextView, @NonNull View selectionUnderline) {
    this.rootView = rootView;
    this.emojiTextView = emojiTextView;
    this.selectionUnderline = selectionUnderline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridItemReactionOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridItemReactionOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use parent for layout parameters
    // without adding the view, so attaching happens only below. If attachToParent is true, parent
    // must not be null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.grid_item_reaction_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridItemReactionOptionBinding bind(@NonNull View rootView) {
    int id;
    // emoji_text_view is checked first. A break leaves id set to the missing view's id, which the
    // exception message then names.
    missingId: {
      id = R.id.emoji_text_view;
      EmojiTextView emojiTextView = ViewBindings.findChildViewById(rootView, id);
      if (emojiTextView == null) {
        break missingId;
      }

      id = R.id.selection_underline;
      View selectionUnderline = ViewBindings.findChildViewById(rootView, id);
      if (selectionUnderline == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new GridItemReactionOptionBinding((ConstraintLayout) rootView, emojiTextView,
          selectionUnderline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
