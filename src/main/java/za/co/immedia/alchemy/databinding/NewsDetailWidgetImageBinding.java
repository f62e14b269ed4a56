/*
 * Gives typed access to the six views of the news_detail_widget_image layout, whose root is a
 * LinearLayout. Callers either inflate the layout, which hands the new root to bind, or call bind
 * on a view tree they already hold. bind resolves each child id in a fixed order and passes the
 * root plus all six views to the private constructor, so a returned binding never has a missing
 * field. If any lookup fails, no binding is created and a NullPointerException naming that
 * resource is thrown instead.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import za.co.immedia.alchemy.R;

public final class NewsDetailWidgetImageBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as the layout's root class so callers get a
   * LinearLayout without casting.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clImageInfo;

  @NonNull
  public final AppCompatImageView ivDescription;

  @NonNull
  public final AppCompatImageView ivDescriptionClose;

  @NonNull
  public final AppCompatImageView ivNewsThumb;

  @NonNull
  public final AppCompatTextView tvNewsImageDesc;

  @NonNull
  public final AppCompatTextView tvNewsImageSourceName;

  private NewsDetailWidgetImageBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clImageInfo,
      @NonNull AppCompatImageView ivDescription,
      @NonNull AppCompatImageView ivDescriptionClose,
      @NonNull AppCompatImageView ivNewsThumb,
      @NonNull AppCompatTextView tvNewsImageDesc,
      @NonNull AppCompatTextView tvNewsImageSourceName) {
    this.rootView = rootView;
    this.clImageInfo = clImageInfo;
    this.ivDescription = ivDescription;
    this.ivDescriptionClose = ivDescriptionClose;
    this.ivNewsThumb = ivNewsThumb;
    this.tvNewsImageDesc = tvNewsImageDesc;
    this.tvNewsImageSourceName = tvNewsImageSourceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsDetailWidgetImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsDetailWidgetImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout parameters from the XML can be resolved against
    // it, but attaching is done by hand below; with attachToParent true, parent must not be null
    // or addView throws.
    View root = inflater.inflate(R.layout.news_detail_widget_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsDetailWidgetImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this block while id still holds the id just tried, so the
    // code after the block knows which view was absent; e.g. if iv_news_thumb is missing, the
    // first three views are found and the error names iv_news_thumb.
    missingId: {
      id = R.id.cl_image_info;
      ConstraintLayout clImageInfo = ViewBindings.findChildViewById(rootView, id);
      if (clImageInfo == null) {
        break missingId;
      }

      id = R.id.iv_description;
      AppCompatImageView ivDescription = ViewBindings.findChildViewById(rootView, id);
      if (ivDescription == null) {
        break missingId;
      }

      id = R.id.iv_description_close;
      AppCompatImageView ivDescriptionClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDescriptionClose == null) {
        break missingId;
      }

      id = R.id.iv_news_thumb;
      AppCompatImageView ivNewsThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivNewsThumb == null) {
        break missingId;
      }

      id = R.id.tv_news_image_desc;
      AppCompatTextView tvNewsImageDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsImageDesc == null) {
        break missingId;
      }

      id = R.id.tv_news_image_source_name;
      AppCompatTextView tvNewsImageSourceName = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsImageSourceName == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast throws ClassCastException if the view
      // passed to bind is not a LinearLayout.
      return new NewsDetailWidgetImageBinding((LinearLayout) rootView, clImageInfo, ivDescription, ivDescriptionClose, ivNewsThumb, tvNewsImageDesc, tvNewsImageSourceName);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
