/*
 * Binds the pickup_order_details_header layout, whose root is a CardView. inflate creates the view
 * tree, and bind looks up ten required children by id: a table, two of its rows and seven text
 * views. Only when all ten are found does it pass them to the private constructor, so each field
 * of a returned instance is non-null. The first missing id, in lookup order, is reported through a
 * NullPointerException.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class PickupOrderDetailsHeaderBinding implements ViewBinding {
  /**
   * The root is a CardView here, so getRoot() and the cast in bind use that class.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView dropOffTime;

  @NonNull
  public final TextView dropOffTimeTitleTextView;

  @NonNull
  public final TextView items;

  /**
   * orderHeaderTable, tableRowHeader and tableRow1 are each looked up from rootView on their own
   * rather than through one another, so each must carry its own id somewhere below the root.
   */
  @NonNull
  public final TableLayout orderHeaderTable;

  @NonNull
  public final TextView osnTextView;

  @NonNull
  public final TextView osnTitleTextView;

  @NonNull
  public final TableRow tableRow1;

  @NonNull
  public final TableRow tableRowHeader;

  @NonNull
  public final TextView units;

  @NonNull
  public final TextView unitsTitleTextView;

  private PickupOrderDetailsHeaderBinding(@NonNull CardView rootView,
      @NonNull TextView dropOffTime, @NonNull TextView dropOffTimeTitleTextView,
      @NonNull TextView items, @NonNull TableLayout orderHeaderTable,
      @NonNull TextView osnTextView, @NonNull TextView osnTitleTextView,
      @NonNull TableRow tableRow1, @NonNull TableRow tableRowHeader, @NonNull TextView units,
      @NonNull TextView unitsTitleTextView) {
    this.rootView = rootView;
    this.dropOffTime = dropOffTime;
    this.dropOffTimeTitleTextView = dropOffTimeTitleTextView;
    this.items = items;
    this.orderHeaderTable = orderHeaderTable;
    this.osnTextView = osnTextView;
    this.osnTitleTextView = osnTitleTextView;
    this.tableRow1 = tableRow1;
    this.tableRowHeader = tableRowHeader;
    this.units = units;
    this.unitsTitleTextView = unitsTitleTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PickupOrderDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and does not attach; the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickupOrderDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so the inflated CardView is bound. addView then attaches
    // it on request, and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.pickup_order_details_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickupOrderDetailsHeaderBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups follow alphabetical field order, so with units and dropOffTime both missing,
      // dropOffTime is reported.
      id = R.id.dropOffTime;
      TextView dropOffTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dropOffTime == null) {
        break missingId;
      }

      id = R.id.dropOffTimeTitleTextView;
      TextView dropOffTimeTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dropOffTimeTitleTextView == null) {
        break missingId;
      }

      id = R.id.items;
      TextView items = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (items == null) {
        break missingId;
      }

      id = R.id.orderHeaderTable;
      TableLayout orderHeaderTable = (TableLayout) ViewBindings.findChildViewById(rootView, id);
      if (orderHeaderTable == null) {
        break missingId;
      }

      id = R.id.osnTextView;
      TextView osnTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (osnTextView == null) {
        break missingId;
      }

      id = R.id.osnTitleTextView;
      TextView osnTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (osnTitleTextView == null) {
        break missingId;
      }

      // The casts to TableLayout and TableRow throw ClassCastException if the views with these ids
      // are of other classes.
      id = R.id.tableRow1;
      TableRow tableRow1 = (TableRow) ViewBindings.findChildViewById(rootView, id);
      if (tableRow1 == null) {
        break missingId;
      }

      id = R.id.tableRowHeader;
      TableRow tableRowHeader = (TableRow) ViewBindings.findChildViewById(rootView, id);
      if (tableRowHeader == null) {
        break missingId;
      }

      id = R.id.units;
      TextView units = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (units == null) {
        break missingId;
      }

      id = R.id.unitsTitleTextView;
      TextView unitsTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (unitsTitleTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a CardView.
      return new PickupOrderDetailsHeaderBinding((CardView) rootView, dropOffTime,
          dropOffTimeTitleTextView, items, orderHeaderTable, osnTextView, osnTitleTextView,
          tableRow1, tableRowHeader, units, unitsTitleTextView);
    }
    // getResourceName gives the full name, e.g. "com.miroro.sparkdriver:id/units". An id unknown
    // to these resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
