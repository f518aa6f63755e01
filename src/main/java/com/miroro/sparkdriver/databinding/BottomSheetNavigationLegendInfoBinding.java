/*
 * Binds the bottom_sheet_navigation_legend_info layout to typed fields: two icons, a RecyclerView
 * and two text views. inflate creates the tree and passes it to bind; bind can also be called on a
 * tree inflated elsewhere. bind resolves each child beneath the root and returns a holder whose
 * fields are final and non-null. If any child is missing, bind throws a NullPointerException that
 * names the first missing id.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class BottomSheetNavigationLegendInfoBinding implements ViewBinding {
  /**
   * Cast in bind from the view passed in; getRoot hands it back for use as the sheet's content
   * view.
   */
  private final ConstraintLayout rootView;

  public final ImageView icon;

  public final ImageView iconClose;

  /**
   * This holds only a reference to the list; the binding itself sets no adapter or layout manager.
   */
  public final RecyclerView templateListView;

  public final TextView termDescription;

  public final TextView title;

  private BottomSheetNavigationLegendInfoBinding(ConstraintLayout rootView,
      ImageView icon, ImageView iconClose,
      RecyclerView templateListView, TextView termDescription,
      TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.iconClose = iconClose;
    this.templateListView = templateListView;
    this.termDescription = termDescription;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BottomSheetNavigationLegendInfoBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the view is left detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  public static BottomSheetNavigationLegendInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns this layout's root for bind to cast;
    // attaching happens afterwards, and only when asked.
    View root = inflater.inflate(R.layout.bottom_sheet_navigation_legend_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BottomSheetNavigationLegendInfoBinding bind(View rootView) {
    int id;
    // Checked in the order icon, iconClose, templateListView, termDescription, title. If both icon
    // and title are missing, only icon is named, because the block exits at the first failure.
    missingId: {
      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iconClose;
      ImageView iconClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconClose == null) {
        break missingId;
      }

      id = R.id.templateListView;
      // A view with this id that is not a RecyclerView causes a ClassCastException, not the
      // missing-view error.
      RecyclerView templateListView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (templateListView == null) {
        break missingId;
      }

      id = R.id.termDescription;
      TextView termDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (termDescription == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new BottomSheetNavigationLegendInfoBinding((ConstraintLayout) rootView, icon, iconClose,
          templateListView, termDescription, title);
    }
    // id holds the value of the step that broke out of the block, and getResourceName turns it
    // into readable text for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
