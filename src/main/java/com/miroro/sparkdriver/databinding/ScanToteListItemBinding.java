/*
 * Gives typed access to the views of R.layout.scan_tote_list_item, a selectable row with a
 * category and label text, a RadioButton, a status image in a FrameLayout, a divider and a
 * guideline. inflate produces the root and hands it to bind. bind finds six views by ID, takes the
 * root as containerListItem, and calls the private constructor only when all are present.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class ScanToteListItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Shares the name category only with this layout. The header row binding has no such field, so
   * code shared between the two row types cannot reach it.
   */
  public final TextView category;

  /**
   * The root ConstraintLayout itself, the same object getRoot returns.
   */
  public final ConstraintLayout containerListItem;

  public final View divider;

  public final Guideline guideline1;

  public final TextView label;

  public final RadioButton radioButton;

  /**
   * Here status is an ImageView inside a FrameLayout, while ScanToteHeaderListItemBinding's status
   * is a TextView inside a LinearLayout, so the two rows are not interchangeable.
   */
  public final ImageView status;

  public final FrameLayout statusContainer;

  private ScanToteListItemBinding(ConstraintLayout rootView, TextView category,
      ConstraintLayout containerListItem, View divider,
      Guideline guideline1, TextView label, RadioButton radioButton,
      ImageView status, FrameLayout statusContainer) {
    this.rootView = rootView;
    this.category = category;
    this.containerListItem = containerListItem;
    this.divider = divider;
    this.guideline1 = guideline1;
    this.label = label;
    this.radioButton = radioButton;
    this.status = status;
    this.statusContainer = statusContainer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ScanToteListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ScanToteListItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. The parent, when non-null, gives layout params, and
    // addView below attaches it only on request.
    View root = inflater.inflate(R.layout.scan_tote_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ScanToteListItemBinding bind(View rootView) {
    // A missing view breaks out with its ID for the error below.
    int id;
    missingId: {
      id = R.id.category;
      TextView category = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      // This cast sits between lookups and leaves id at R.id.category. That view was already
      // found, so the error path is unaffected, but a non-ConstraintLayout root throws
      // ClassCastException here.
      ConstraintLayout containerListItem = (ConstraintLayout) rootView;

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The cast is checked, so a view under R.id.radioButton that is not a RadioButton throws
      // ClassCastException rather than the missing-view error.
      id = R.id.radioButton;
      RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.status;
      ImageView status = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.statusContainer;
      FrameLayout statusContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (statusContainer == null) {
        break missingId;
      }

      return new ScanToteListItemBinding((ConstraintLayout) rootView, category, containerListItem,
          divider, guideline1, label, radioButton, status, statusContainer);
    }
    // The full resource name goes into the message, for example ending in id/radioButton when only
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
