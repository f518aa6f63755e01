/*
 * Binds the manual_code_entry_instructions_bottom_sheet layout: a MaterialButton okButton, a
 * ScrollView, a title, two images (scanLabelImageView and warningIcon), and the ConstraintLayout
 * root, which is exposed both by getRoot() and by the root field. Both inflate overloads go
 * through bind. bind resolves every child by ID and refuses to build the holder if any one is
 * absent.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.miroro.sparkdriver.R;

public final class ManualCodeEntryInstructionsBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton okButton;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView scanLabelImageView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView warningIcon;

  private ManualCodeEntryInstructionsBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton okButton, @NonNull ConstraintLayout root,
      @NonNull ImageView scanLabelImageView, @NonNull ScrollView scrollView, @NonNull TextView title,
      @NonNull ImageView warningIcon) {
    this.rootView = rootView;
    this.okButton = okButton;
    this.root = root;
    this.scanLabelImageView = scanLabelImageView;
    this.scrollView = scrollView;
    this.title = title;
    this.warningIcon = warningIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManualCodeEntryInstructionsBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManualCodeEntryInstructionsBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to compute layout params during inflation. When attachToParent is
    // true the view is added afterwards, and a null parent then fails at addView.
    View root = inflater.inflate(R.layout.manual_code_entry_instructions_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManualCodeEntryInstructionsBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order okButton, scanLabelImageView, scrollView, title, warningIcon. For
    // example, a layout lacking scrollView and warningIcon breaks at scrollView, and the message
    // names only that ID.
    missingId: {
      id = R.id.okButton;
      MaterialButton okButton = ViewBindings.findChildViewById(rootView, R.id.okButton);
      if (okButton == null) {
        break missingId;
      }

      // Cast after okButton is found and before the other lookups, so a root that is not a
      // ConstraintLayout throws ClassCastException ahead of any later missing-view error.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.scanLabelImageView;
      ImageView scanLabelImageView = ViewBindings.findChildViewById(rootView, R.id.scanLabelImageView);
      if (scanLabelImageView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, R.id.scrollView);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      id = R.id.warningIcon;
      ImageView warningIcon = ViewBindings.findChildViewById(rootView, R.id.warningIcon);
      if (warningIcon == null) {
        break missingId;
      }

      // root and the first argument are one and the same ConstraintLayout, so getRoot() and the
      // root field refer to the same view.
      return new ManualCodeEntryInstructionsBottomSheetBinding((ConstraintLayout) rootView, okButton,
          root, scanLabelImageView, scrollView, title, warningIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
