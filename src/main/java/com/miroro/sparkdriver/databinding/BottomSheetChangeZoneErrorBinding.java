/*
 * Binds the change-zone error sheet, which has an OK button, a warning image and two text views.
 * inflate builds the view tree and passes it to bind, which resolves the four ids in field order
 * and throws on the first missing one. There is no separate root field; getRoot() gives the
 * ConstraintLayout passed to bind.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class BottomSheetChangeZoneErrorBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button btnOk;

  public final ImageView imgWarning;

  public final TextView tvCannotChangeZone;

  public final TextView tvCannotChangeZoneDescription;

  /**
   * Receives only views that bind has already checked as non-null, so each public field is
   * non-null after construction.
   */
  private BottomSheetChangeZoneErrorBinding(ConstraintLayout rootView, Button btnOk,
      ImageView imgWarning, TextView tvCannotChangeZone, TextView tvCannotChangeZoneDescription) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.imgWarning = imgWarning;
    this.tvCannotChangeZone = tvCannotChangeZone;
    this.tvCannotChangeZoneDescription = tvCannotChangeZoneDescription;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BottomSheetChangeZoneErrorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null, since addView is called on it.
   */
  public static BottomSheetChangeZoneErrorBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_change_zone_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No ConstraintLayout cast occurs until all four views are found, but the cast at construction
   * can still throw ClassCastException for another root type.
   */
  public static BottomSheetChangeZoneErrorBinding bind(View rootView) {
    // On a missing view, id holds the id that could not be found.
    int id;
    missingId: {
      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, R.id.btnOk);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.imgWarning;
      ImageView imgWarning = ViewBindings.findChildViewById(rootView, R.id.imgWarning);
      if (imgWarning == null) {
        break missingId;
      }

      id = R.id.tvCannotChangeZone;
      TextView tvCannotChangeZone = ViewBindings.findChildViewById(rootView, R.id.tvCannotChangeZone);
      if (tvCannotChangeZone == null) {
        break missingId;
      }

      id = R.id.tvCannotChangeZoneDescription;
      TextView tvCannotChangeZoneDescription = ViewBindings.findChildViewById(rootView, R.id.tvCannotChangeZoneDescription);
      if (tvCannotChangeZoneDescription == null) {
        break missingId;
      }

      return new BottomSheetChangeZoneErrorBinding((ConstraintLayout) rootView, btnOk, imgWarning,
          tvCannotChangeZone, tvCannotChangeZoneDescription);
    }
    // For example, with only tvCannotChangeZoneDescription missing, the first three lookups pass
    // and the message ends with id/tvCannotChangeZoneDescription.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
