/*
 * Binds the fragment_author_publisher_detail layout, under a ConstraintLayout root, to fields for
 * a website button, a close button, a thumbnail image and four text views. inflate builds the
 * tree, and bind finds the seven children by ID and passes them to the private constructor.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import za.co.immedia.alchemy.R;

/**
 * getRoot is the only way to reach the root view, while the child fields are public and final.
 */
public final class FragmentAuthorPublisherDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as Button, so the view under btn_website may be any Button subclass.
   */
  @NonNull
  public final Button btnWebsite;

  @NonNull
  public final ImageButton icCloseImageView;

  @NonNull
  public final ShapeableImageView ivAudioThumb;

  @NonNull
  public final TextView tvAboutPublisher;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvLabelAbout;

  @NonNull
  public final TextView tvName;

  /**
   * Assigns the seven found views. No lookups happen after this point.
   */
  private FragmentAuthorPublisherDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnWebsite, @NonNull ImageButton icCloseImageView,
      @NonNull ShapeableImageView ivAudioThumb, @NonNull TextView tvAboutPublisher,
      @NonNull TextView tvEmail, @NonNull TextView tvLabelAbout, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnWebsite = btnWebsite;
    this.icCloseImageView = icCloseImageView;
    this.ivAudioThumb = ivAudioThumb;
    this.tvAboutPublisher = tvAboutPublisher;
    this.tvEmail = tvEmail;
    this.tvLabelAbout = tvLabelAbout;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthorPublisherDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment, so the root comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthorPublisherDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the inflated root. The parent, when given, only supplies
    // LayoutParams until the manual addView.
    View root = inflater.inflate(R.layout.fragment_author_publisher_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthorPublisherDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.btn_website;
      Button btnWebsite = ViewBindings.findChildViewById(rootView, id);
      if (btnWebsite == null) {
        break missingId;
      }

      id = R.id.ic_close_image_view;
      ImageButton icCloseImageView = ViewBindings.findChildViewById(rootView, id);
      if (icCloseImageView == null) {
        break missingId;
      }

      id = R.id.iv_audio_thumb;
      ShapeableImageView ivAudioThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioThumb == null) {
        break missingId;
      }

      id = R.id.tv_about_publisher;
      TextView tvAboutPublisher = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutPublisher == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_label_about;
      TextView tvLabelAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelAbout == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view of the expected class.
      return new FragmentAuthorPublisherDetailBinding((ConstraintLayout) rootView, btnWebsite,
          icCloseImageView, ivAudioThumb, tvAboutPublisher, tvEmail, tvLabelAbout, tvName);
    }
    // id still holds the ID whose lookup failed, converted here to its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
