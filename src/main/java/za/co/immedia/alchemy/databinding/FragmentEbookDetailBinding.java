/*
 * Binds the fragment_ebook_detail layout to typed references: a root ConstraintLayout and 25
 * required descendants, among them buttons, image views, text labels, an app bar with toolbar and
 * two RecyclerViews. inflate builds the tree and delegates to bind, and bind can also be called on
 * a tree that is already inflated. bind checks the views one at a time in a fixed order and stops
 * at the first one it cannot find. It then throws an exception whose message carries that view's
 * resource name. No view in this layout is treated as optional.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;

import za.co.immedia.alchemy.R;

public final class FragmentEbookDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBuyNow;

  @NonNull
  public final TextView descriptionTextView;

  /**
   * Typed as plain View, so any widget carrying the divider id satisfies the lookup in bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final TextView headerTitleTextView;

  /**
   * A second ConstraintLayout distinct from header; the two are told apart only by their ids in
   * bind.
   */
  @NonNull
  public final ConstraintLayout headerView;

  @NonNull
  public final AppBarLayout htabAppbar;

  @NonNull
  public final ShapeableImageView ivAudioThumb;

  @NonNull
  public final ImageView optionsButton;

  @NonNull
  public final ImageView playPauseButton;

  @NonNull
  public final ImageView premiumTag;

  @NonNull
  public final ImageView readMoreDescView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A second RecyclerView beside recyclerView; each is found by its own id, so swapping the ids in
   * bind would swap the lists the fragment fills.
   */
  @NonNull
  public final RecyclerView recyclerViewPublisher;

  @NonNull
  public final RelativeLayout rlPlayPause;

  @NonNull
  public final RelativeLayout rlTag;

  @NonNull
  public final LinearLayout tagContainer;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  @NonNull
  public final TextView tvAlbumYear;

  @NonNull
  public final TextView tvArtist;

  @NonNull
  public final TextView tvIsbn;

  @NonNull
  public final TextView tvLabelIsbn;

  @NonNull
  public final TextView tvLabelPublishedBy;

  @NonNull
  public final TextView tvLabelRelease;

  /**
   * Argument order must match the call at the end of bind. Many arguments share a type (TextView,
   * ImageView, RecyclerView), so swapping two of the same type still compiles but wires the wrong
   * view to a field.
   */
  private FragmentEbookDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnBuyNow, @NonNull TextView descriptionTextView, @NonNull View divider,
      @NonNull ConstraintLayout header, @NonNull TextView headerTitleTextView,
      @NonNull ConstraintLayout headerView, @NonNull AppBarLayout htabAppbar,
      @NonNull ShapeableImageView ivAudioThumb, @NonNull ImageView optionsButton,
      @NonNull ImageView playPauseButton, @NonNull ImageView premiumTag,
      @NonNull ImageView readMoreDescView, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerViewPublisher, @NonNull RelativeLayout rlPlayPause,
      @NonNull RelativeLayout rlTag, @NonNull LinearLayout tagContainer,
      @NonNull MaterialToolbar toolbar, @NonNull AppCompatTextView toolbarTitle,
      @NonNull TextView tvAlbumYear, @NonNull TextView tvArtist, @NonNull TextView tvIsbn,
      @NonNull TextView tvLabelIsbn, @NonNull TextView tvLabelPublishedBy,
      @NonNull TextView tvLabelRelease) {
    this.rootView = rootView;
    this.btnBuyNow = btnBuyNow;
    this.descriptionTextView = descriptionTextView;
    this.divider = divider;
    this.header = header;
    this.headerTitleTextView = headerTitleTextView;
    this.headerView = headerView;
    this.htabAppbar = htabAppbar;
    this.ivAudioThumb = ivAudioThumb;
    this.optionsButton = optionsButton;
    this.playPauseButton = playPauseButton;
    this.premiumTag = premiumTag;
    this.readMoreDescView = readMoreDescView;
    this.recyclerView = recyclerView;
    this.recyclerViewPublisher = recyclerViewPublisher;
    this.rlPlayPause = rlPlayPause;
    this.rlTag = rlTag;
    this.tagContainer = tagContainer;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvAlbumYear = tvAlbumYear;
    this.tvArtist = tvArtist;
    this.tvIsbn = tvIsbn;
    this.tvLabelIsbn = tvLabelIsbn;
    this.tvLabelPublishedBy = tvLabelPublishedBy;
    this.tvLabelRelease = tvLabelRelease;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEbookDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere; the caller must add it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEbookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root rather than the parent, which bind
    // needs; parent still supplies layout params. Attaching is done separately afterwards, and
    // with attachToParent true and a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_ebook_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEbookDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each step sets id before its lookup, so a break leaves id pointing at the missing view. For
    // example, if both toolbar and tv_isbn are absent, toolbar is checked first and is the one
    // named in the exception.
    missingId: {
      id = R.id.btn_buy_now;
      // findChildViewById is generic, so the result is cast on assignment; a view with this id of
      // an unrelated type throws ClassCastException here rather than reaching the null check.
      Button btnBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyNow == null) {
        break missingId;
      }

      id = R.id.description_text_view;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.divider;
      // Because the target type is View, this step can fail only when the id is absent, never
      // because of a type mismatch.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_title_text_view;
      TextView headerTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTitleTextView == null) {
        break missingId;
      }

      id = R.id.header_view;
      ConstraintLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.htab_appbar;
      AppBarLayout htabAppbar = ViewBindings.findChildViewById(rootView, id);
      if (htabAppbar == null) {
        break missingId;
      }

      id = R.id.iv_audio_thumb;
      ShapeableImageView ivAudioThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioThumb == null) {
        break missingId;
      }

      id = R.id.options_button;
      ImageView optionsButton = ViewBindings.findChildViewById(rootView, id);
      if (optionsButton == null) {
        break missingId;
      }

      id = R.id.play_pause_button;
      ImageView playPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (playPauseButton == null) {
        break missingId;
      }

      id = R.id.premium_tag;
      ImageView premiumTag = ViewBindings.findChildViewById(rootView, id);
      if (premiumTag == null) {
        break missingId;
      }

      id = R.id.read_more_desc_view;
      ImageView readMoreDescView = ViewBindings.findChildViewById(rootView, id);
      if (readMoreDescView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // A null here means the layout lacks a view with the recyclerView id; the name is camel
      // case, unlike most ids in this method, and must match the layout exactly.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerViewPublisher;
      RecyclerView recyclerViewPublisher = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPublisher == null) {
        break missingId;
      }

      id = R.id.rl_play_pause;
      RelativeLayout rlPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (rlPlayPause == null) {
        break missingId;
      }

      id = R.id.rlTag;
      RelativeLayout rlTag = ViewBindings.findChildViewById(rootView, id);
      if (rlTag == null) {
        break missingId;
      }

      id = R.id.tag_container;
      LinearLayout tagContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_album_year;
      TextView tvAlbumYear = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumYear == null) {
        break missingId;
      }

      id = R.id.tv_artist;
      TextView tvArtist = ViewBindings.findChildViewById(rootView, id);
      if (tvArtist == null) {
        break missingId;
      }

      id = R.id.tv_isbn;
      TextView tvIsbn = ViewBindings.findChildViewById(rootView, id);
      if (tvIsbn == null) {
        break missingId;
      }

      id = R.id.tv_label_isbn;
      TextView tvLabelIsbn = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelIsbn == null) {
        break missingId;
      }

      id = R.id.tv_label_published_by;
      TextView tvLabelPublishedBy = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelPublishedBy == null) {
        break missingId;
      }

      id = R.id.tv_label_release;
      TextView tvLabelRelease = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelRelease == null) {
        break missingId;
      }

      // Reached only when all 25 lookups succeeded; the argument order mirrors the constructor,
      // and the cast of rootView throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentEbookDetailBinding((ConstraintLayout) rootView, btnBuyNow,
          descriptionTextView, divider, header, headerTitleTextView, headerView, htabAppbar,
          ivAudioThumb, optionsButton, playPauseButton, premiumTag, readMoreDescView, recyclerView,
          recyclerViewPublisher, rlPlayPause, rlTag, tagContainer, toolbar, toolbarTitle,
          tvAlbumYear, tvArtist, tvIsbn, tvLabelIsbn, tvLabelPublishedBy, tvLabelRelease);
    }
    // getResourceName turns the numeric id left by the failed step into its package:type/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
