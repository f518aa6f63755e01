/*
 * Gives typed access to the views of R.layout.scan_tote_header_list_item, a header row whose root
 * is a ConstraintLayout with a label, a status text in a LinearLayout, a divider and a guideline.
 * inflate hands the inflated root to bind. bind takes the root as containerListItem, finds the
 * other four views by ID or throws, and passes them to the private constructor.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class ScanToteHeaderListItemBinding implements ViewBinding {
  /**
   * getRoot returns this, and it is also stored as containerListItem.
   */
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind gets it by cast, because the lookup helper does not search the
   * root itself.
   */
  public final ConstraintLayout containerListItem;

  /**
   * Plain View, as only its presence and base View behaviour are used by the binding.
   */
  public final View divider;

  public final Guideline guideline1;

  public final TextView label;

  public final TextView status;

  public final LinearLayout statusContainer;

  private ScanToteHeaderListItemBinding(ConstraintLayout rootView,
      ConstraintLayout containerListItem, View divider,
      Guideline guideline1, TextView label, TextView status,
      LinearLayout statusContainer) {
    this.rootView = rootView;
    this.containerListItem = containerListItem;
    this.divider = divider;
    this.guideline1 = guideline1;
    this.label = label;
    this.status = status;
    this.statusContainer = statusContainer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ScanToteHeaderListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ScanToteHeaderListItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches, and uses the parent only for layout params.
    // addView below does the attaching, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.scan_tote_header_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ScanToteHeaderListItemBinding bind(View rootView) {
    // A missing view breaks out with its ID for the error below.
    int id;
    missingId: {
      // This comes before any lookup and sets no id. A root that is not a ConstraintLayout throws
      // ClassCastException here, not the missing-view error.
      ConstraintLayout containerListItem = (ConstraintLayout) rootView;

      // Each id is set before its lookup, so a null result leaves the right ID for the message
      // after the block.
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

      id = R.id.status;
      TextView status = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.statusContainer;
      LinearLayout statusContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (statusContainer == null) {
        break missingId;
      }

      return new ScanToteHeaderListItemBinding((ConstraintLayout) rootView, containerListItem,
          divider, guideline1, label, status, statusContainer);
    }
    // For example, a missing status view gives a message ending in id/status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
