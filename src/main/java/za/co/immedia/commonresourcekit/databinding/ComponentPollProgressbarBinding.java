/*
 * Holds typed references to the views of the poll progress bar layout, so callers can use them
 * without repeated ID lookups. Both inflate methods build the view tree from
 * R.layout.component_poll_progressbar and hand its root to bind. bind can also be called on a tree
 * that already exists; it finds each required child by ID and passes them all to the private
 * constructor. If a child is missing, bind throws a NullPointerException that names the resource,
 * so a binding that is returned has every field set.
 */
package za.co.immedia.commonresourcekit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.commonresourcekit.R;

public final class ComponentPollProgressbarBinding implements ViewBinding {
  /**
   * The root view that bind received, which bind requires to be a LinearLayout; llMainLayout holds
   * this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final Button leftOption;

  @NonNull
  public final TextView leftOptionName;

  @NonNull
  public final LinearLayout llHeaderOption;

  @NonNull
  public final LinearLayout llMainLayout;

  @NonNull
  public final Button rightOption;

  @NonNull
  public final TextView rightOptionName;

  private ComponentPollProgressbarBinding(@NonNull LinearLayout rootView,
      @NonNull TextView labelText, @NonNull Button leftOption, @NonNull TextView leftOptionName,
      @NonNull LinearLayout llHeaderOption, @NonNull LinearLayout llMainLayout,
      @NonNull Button rightOption, @NonNull TextView rightOptionName) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.leftOption = leftOption;
    this.leftOptionName = leftOptionName;
    this.llHeaderOption = llHeaderOption;
    this.llMainLayout = llMainLayout;
    this.rightOption = rightOption;
    this.rightOptionName = rightOptionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentPollProgressbarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is left unattached and nothing is added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentPollProgressbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the root itself rather than the
    // parent, while a non-null parent still supplies the root's layout params. Attaching is done
    // by hand below, so passing true for attachToParent needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.component_poll_progressbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentPollProgressbarBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A lookup that finds nothing breaks out of this block with id still set to that view's ID.
    // Views are checked in the order written, so only the first missing one is reported.
    missingId: {
      id = R.id.label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.left_option;
      Button leftOption = ViewBindings.findChildViewById(rootView, id);
      if (leftOption == null) {
        break missingId;
      }

      id = R.id.left_option_name;
      TextView leftOptionName = ViewBindings.findChildViewById(rootView, id);
      if (leftOptionName == null) {
        break missingId;
      }

      id = R.id.llHeaderOption;
      LinearLayout llHeaderOption = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderOption == null) {
        break missingId;
      }

      // This view is not looked up: the root itself is used, so a root that is not a LinearLayout
      // fails here with ClassCastException.
      LinearLayout llMainLayout = (LinearLayout) rootView;

      id = R.id.right_option;
      Button rightOption = ViewBindings.findChildViewById(rootView, id);
      if (rightOption == null) {
        break missingId;
      }

      id = R.id.right_option_name;
      TextView rightOptionName = ViewBindings.findChildViewById(rootView, id);
      if (rightOptionName == null) {
        break missingId;
      }

      return new ComponentPollProgressbarBinding((LinearLayout) rootView, labelText, leftOption,
          leftOptionName, llHeaderOption, llMainLayout, rightOption, rightOptionName);
    }
    // This line is reached only through a break; the ID left in id is turned into its full
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
