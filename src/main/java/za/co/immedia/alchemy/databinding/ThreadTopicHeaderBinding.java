/*
 * Wraps the ConstraintLayout inflated from thread_topic_header: a card, a fixed layout, a hidden
 * container and an included layout. The included layout is exposed as its own nested binding
 * rather than as a View. Both inflate overloads end in bind, which resolves the children in order
 * and throws a NullPointerException naming the first missing id. Failures inside the included
 * layout come from that nested binding's own bind.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.alchemy.R;

public final class ThreadTopicHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView baseCardview;

  @NonNull
  public final ConstraintLayout fixedLayout;

  @NonNull
  public final LinearLayout hiddenView;

  /**
   * Holds a binding object for the included layout, not a View. Its child views are reached
   * through this field.
   */
  @NonNull
  public final IncludeLayoutItemChatParentBinding parentMessageLayout;

  private ThreadTopicHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView baseCardview, @NonNull ConstraintLayout fixedLayout,
      @NonNull LinearLayout hiddenView,
      @NonNull IncludeLayoutItemChatParentBinding parentMessageLayout) {
    this.rootView = rootView;
    this.baseCardview = baseCardview;
    this.fixedLayout = fixedLayout;
    this.hiddenView = hiddenView;
    this.parentMessageLayout = parentMessageLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreadTopicHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreadTopicHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view only when attachToParent is true. A true flag
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.thread_topic_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreadTopicHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.base_cardview;
      CardView baseCardview = ViewBindings.findChildViewById(rootView, id);
      if (baseCardview == null) {
        break missingId;
      }

      id = R.id.fixed_layout;
      ConstraintLayout fixedLayout = ViewBindings.findChildViewById(rootView, id);
      if (fixedLayout == null) {
        break missingId;
      }

      id = R.id.hidden_view;
      LinearLayout hiddenView = ViewBindings.findChildViewById(rootView, id);
      if (hiddenView == null) {
        break missingId;
      }

      id = R.id.parentMessageLayout;
      // The include is looked up as a plain View, since its concrete type is set by the included
      // layout rather than by this one.
      View parentMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentMessageLayout == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind passes straight out of this method. It does not go
      // through the missingId path, so the id recorded here is not reported for it.
      IncludeLayoutItemChatParentBinding binding_parentMessageLayout = IncludeLayoutItemChatParentBinding.bind(parentMessageLayout);

      return new ThreadTopicHeaderBinding((ConstraintLayout) rootView, baseCardview, fixedLayout,
          hiddenView, binding_parentMessageLayout);
    }
    // Converts the recorded id to its resource name, e.g. a missing hidden view yields a message
    // ending in id/hidden_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
