/*
 * Binds the on_demand_audio_download_item layout: a LinearLayoutCompat root containing three
 * AppCompatImageViews and three AppCompatTextViews, each found by a camelCase ID that matches its
 * field name. Both inflate methods pass the inflated root to bind. bind resolves the six children
 * in order, throwing a NullPointerException naming the first absent ID, then casts the root and
 * builds an immutable holder whose public fields give direct view access.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.immedia.alchemy.R;

/**
 * A view binding class for the layout on_demand_audio_download_item.
 */
public final class OnDemandAudioDownloadItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; not one of the six children, which are all located beneath it.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Image child with ID ivDownload; like every view field here, it is non-null on any constructed
   * binding because bind throws first.
   */
  @NonNull
  public final AppCompatImageView ivDownload;

  @NonNull
  public final AppCompatImageView ivPlayIcon;

  @NonNull
  public final AppCompatImageView ivShare;

  /**
   * The three text fields share the tvAudioDownload prefix, and each is looked up by an ID spelled
   * exactly as its field.
   */
  @NonNull
  public final AppCompatTextView tvAudioDownloadDescription;

  @NonNull
  public final AppCompatTextView tvAudioDownloadShowName;

  @NonNull
  public final AppCompatTextView tvAudioDownloadShowNameArtwork;

  private OnDemandAudioDownloadItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivDownload, @NonNull AppCompatImageView ivPlayIcon,
      @NonNull AppCompatImageView ivShare, @NonNull AppCompatTextView tvAudioDownloadDescription,
      @NonNull AppCompatTextView tvAudioDownloadShowName,
      @NonNull AppCompatTextView tvAudioDownloadShowNameArtwork) {
    this.rootView = rootView;
    this.ivDownload = ivDownload;
    this.ivPlayIcon = ivPlayIcon;
    this.ivShare = ivShare;
    this.tvAudioDownloadDescription = tvAudioDownloadDescription;
    this.tvAudioDownloadShowName = tvAudioDownloadShowName;
    this.tvAudioDownloadShowNameArtwork = tvAudioDownloadShowNameArtwork;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static OnDemandAudioDownloadItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnDemandAudioDownloadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is decided by the flag through addView below rather than by the inflater, so a
    // true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.on_demand_audio_download_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnDemandAudioDownloadItemBinding bind(@NonNull View rootView) {
    // findChildViewById searches descendants of the root and yields null when the ID is absent;
    // the exception message then carries the full resource name, such as one ending in ivDownload.
    AppCompatImageView ivDownload = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.ivDownload);
    if (ivDownload == null) {
      String missingId = rootView.getResources().getResourceName(R.id.ivDownload);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    AppCompatImageView ivPlayIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.ivPlayIcon);
    if (ivPlayIcon == null) {
      String missingId = rootView.getResources().getResourceName(R.id.ivPlayIcon);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Image lookups come first in the order ivDownload, ivPlayIcon, ivShare, so a layout lacking
    // ivPlayIcon and a text view reports ivPlayIcon.
    AppCompatImageView ivShare = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.ivShare);
    if (ivShare == null) {
      String missingId = rootView.getResources().getResourceName(R.id.ivShare);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // A view found under this ID that is not an AppCompatTextView makes the cast throw
    // ClassCastException rather than the missing-view exception.
    AppCompatTextView tvAudioDownloadDescription = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvAudioDownloadDescription);
    if (tvAudioDownloadDescription == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tvAudioDownloadDescription);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    AppCompatTextView tvAudioDownloadShowName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvAudioDownloadShowName);
    if (tvAudioDownloadShowName == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tvAudioDownloadShowName);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Final child check; only after all six lookups succeed does bind touch the root's type.
    AppCompatTextView tvAudioDownloadShowNameArtwork = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvAudioDownloadShowNameArtwork);
    if (tvAudioDownloadShowNameArtwork == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tvAudioDownloadShowNameArtwork);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a LinearLayoutCompat fails here with ClassCastException, after every
    // child has already been found.
    return new OnDemandAudioDownloadItemBinding((LinearLayoutCompat) rootView, ivDownload,
        ivPlayIcon, ivShare, tvAudioDownloadDescription, tvAudioDownloadShowName,
        tvAudioDownloadShowNameArtwork);
  }
}
