/*
 * Inflates or wraps the healthcare subsidy upload card and exposes its card image, title,
 * description, hint and upload button as typed fields. Either inflate path ends in bind, which
 * fetches the five children in declaration order. It stops at the first missing one and throws
 * with that id's resource name. The root is cast to CardView, so the layout must have a CardView
 * at its top.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class HealthcareSubsidyUploadViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivHealthcareCard;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUploadDescription;

  @NonNull
  public final TextView tvUploadHint;

  @NonNull
  public final Button uploadButton;

  /**
   * Private so every instance comes from bind, which guarantees that all five children were found.
   */
  private HealthcareSubsidyUploadViewBinding(@NonNull final CardView rootView,
      @NonNull final ImageView ivHealthcareCard, @NonNull final TextView tvTitle,
      @NonNull final TextView tvUploadDescription, @NonNull final TextView tvUploadHint,
      @NonNull final Button uploadButton) {
    this.rootView = rootView;
    this.ivHealthcareCard = ivHealthcareCard;
    this.tvTitle = tvTitle;
    this.tvUploadDescription = tvUploadDescription;
    this.tvUploadHint = tvUploadHint;
    this.uploadButton = uploadButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HealthcareSubsidyUploadViewBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealthcareSubsidyUploadViewBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is left to the check below, so the
    // returned view is the card itself, which bind then casts to CardView.
    final View root = inflater.inflate(R.layout.healthcare_subsidy_upload_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealthcareSubsidyUploadViewBinding bind(@NonNull final View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivHealthcareCard;
      ImageView ivHealthcareCard = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivHealthcareCard);
      if (ivHealthcareCard == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUploadDescription;
      TextView tvUploadDescription = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvUploadDescription);
      if (tvUploadDescription == null) {
        break missingId;
      }

      id = R.id.tvUploadHint;
      TextView tvUploadHint = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvUploadHint);
      if (tvUploadHint == null) {
        break missingId;
      }

      // The lookup uses R.id.upload_button even though the field is uploadButton, so the layout id
      // must keep that form.
      id = R.id.upload_button;
      Button uploadButton = (Button) ViewBindings.findChildViewById(rootView, R.id.upload_button);
      if (uploadButton == null) {
        break missingId;
      }

      // All lookups have succeeded at this point. A root that is not a CardView fails here with
      // ClassCastException rather than the missing-view error.
      return new HealthcareSubsidyUploadViewBinding((CardView) rootView, ivHealthcareCard, tvTitle,
          tvUploadDescription, tvUploadHint, uploadButton);
    }
    // id holds the last assigned lookup, for example R.id.tvUploadHint if the hint was absent.
    // getResourceName turns it into a full package:type/entry name for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
