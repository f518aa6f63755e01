/*
 * Binds the cancel-trip reasons sheet, whose root is a NestedScrollView rather than a
 * ConstraintLayout. bind finds thirteen children by id, including a RecyclerView for the reason
 * list, a TextInputEditText for a free-text message and two ConstraintLayout containers. It
 * constructs the binding only once every one of them is found. Unlike the sibling bindings, root
 * is a separate child looked up by R.id.root, so getRoot() and root return different views. The
 * container binding reuses this class by passing its included child view to bind.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.miroro.sparkdriver.R;

public final class BottomSheetCancelTripReasonsBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView, so the view passed to bind must be one or the final cast fails.
   */
  private final NestedScrollView rootView;

  public final Button btnCancelTrip;

  public final Button btnKeepTrip;

  public final ImageView icon;

  public final ImageView iconClose;

  public final ConstraintLayout listContainer;

  public final ConstraintLayout otherContainer;

  /**
   * The Java field name differs from its id: the view is found through R.id.other_message, so a
   * search for otherMessage in the layout will not match.
   */
  public final TextInputEditText otherMessage;

  public final RecyclerView reasonList;

  /**
   * An inner ConstraintLayout found by R.id.root under the scroll view; it is not rootView.
   */
  public final ConstraintLayout root;

  public final ImageView separator;

  public final TextView subTitle;

  public final TextView textLimit;

  public final TextView title;

  private BottomSheetCancelTripReasonsBinding(NestedScrollView rootView, Button btnCancelTrip,
      Button btnKeepTrip, ImageView icon, ImageView iconClose, ConstraintLayout listContainer,
      ConstraintLayout otherContainer, TextInputEditText otherMessage, RecyclerView reasonList,
      ConstraintLayout root, ImageView separator, TextView subTitle, TextView textLimit,
      TextView title) {
    this.rootView = rootView;
    this.btnCancelTrip = btnCancelTrip;
    this.btnKeepTrip = btnKeepTrip;
    this.icon = icon;
    this.iconClose = iconClose;
    this.listContainer = listContainer;
    this.otherContainer = otherContainer;
    this.otherMessage = otherMessage;
    this.reasonList = reasonList;
    this.root = root;
    this.separator = separator;
    this.subTitle = subTitle;
    this.textLimit = textLimit;
    this.title = title;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  public static BottomSheetCancelTripReasonsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is needed when attachToParent is true; when it is false, parent only shapes the root's
   * layout params.
   */
  public static BottomSheetCancelTripReasonsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_cancel_trip_reasons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The thirteen lookups run in field order, and a missing one stops the rest, so at most one
   * missing id is reported per call.
   */
  public static BottomSheetCancelTripReasonsBinding bind(View rootView) {
    // On a missing view, id holds the id that could not be found.
    int id;
    missingId: {
      id = R.id.btnCancelTrip;
      Button btnCancelTrip = ViewBindings.findChildViewById(rootView, R.id.btnCancelTrip);
      if (btnCancelTrip == null) {
        break missingId;
      }

      id = R.id.btnKeepTrip;
      Button btnKeepTrip = ViewBindings.findChildViewById(rootView, R.id.btnKeepTrip);
      if (btnKeepTrip == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iconClose;
      ImageView iconClose = ViewBindings.findChildViewById(rootView, R.id.iconClose);
      if (iconClose == null) {
        break missingId;
      }

      id = R.id.listContainer;
      ConstraintLayout listContainer = ViewBindings.findChildViewById(rootView, R.id.listContainer);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.otherContainer;
      ConstraintLayout otherContainer = ViewBindings.findChildViewById(rootView, R.id.otherContainer);
      if (otherContainer == null) {
        break missingId;
      }

      // The id resource uses the underscore form, so a failure message here would show
      // other_message, not otherMessage.
      id = R.id.other_message;
      TextInputEditText otherMessage = ViewBindings.findChildViewById(rootView, R.id.other_message);
      if (otherMessage == null) {
        break missingId;
      }

      id = R.id.reasonList;
      RecyclerView reasonList = ViewBindings.findChildViewById(rootView, R.id.reasonList);
      if (reasonList == null) {
        break missingId;
      }

      // Here root is a real child lookup and can be missing, unlike the sibling bindings, which
      // cast rootView.
      id = R.id.root;
      ConstraintLayout root = ViewBindings.findChildViewById(rootView, R.id.root);
      if (root == null) {
        break missingId;
      }

      id = R.id.separator;
      ImageView separator = ViewBindings.findChildViewById(rootView, R.id.separator);
      if (separator == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, R.id.subTitle);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.textLimit;
      TextView textLimit = ViewBindings.findChildViewById(rootView, R.id.textLimit);
      if (textLimit == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      // The NestedScrollView cast runs last, after all children are found, so a wrongly typed root
      // only fails here, with ClassCastException.
      return new BottomSheetCancelTripReasonsBinding((NestedScrollView) rootView, btnCancelTrip,
          btnKeepTrip, icon, iconClose, listContainer, otherContainer, otherMessage, reasonList,
          root, separator, subTitle, textLimit, title);
    }
    // For example, if only reasonList is absent, the seven earlier lookups succeed, id is
    // R.id.reasonList and the message ends with id/reasonList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
