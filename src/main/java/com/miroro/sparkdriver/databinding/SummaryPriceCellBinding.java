/*
 * Holds references to the eight text views of the price summary cell, arranged as four pairs in
 * which each view has a Txt-suffixed partner. inflate creates the tree from summary_price_cell and
 * hands its root to bind. bind resolves every child by id in a fixed order and stops at the first
 * one that is absent. Callers then read or set the fields directly, and the binding keeps no state
 * beyond these final references.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class SummaryPriceCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView deliveryFee;

  @NonNull
  public final TextView deliveryFeeTxt;

  @NonNull
  public final TextView orderTotal;

  @NonNull
  public final TextView orderTotalTxt;

  @NonNull
  public final TextView purchaseSubtotal;

  @NonNull
  public final TextView purchaseSubtotalTxt;

  @NonNull
  public final TextView salesTax;

  @NonNull
  public final TextView salesTaxTxt;

  private SummaryPriceCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView deliveryFee, @NonNull TextView deliveryFeeTxt, @NonNull TextView orderTotal,
      @NonNull TextView orderTotalTxt, @NonNull TextView purchaseSubtotal,
      @NonNull TextView purchaseSubtotalTxt, @NonNull TextView salesTax,
      @NonNull TextView salesTaxTxt) {
    this.rootView = rootView;
    this.deliveryFee = deliveryFee;
    this.deliveryFeeTxt = deliveryFeeTxt;
    this.orderTotal = orderTotal;
    this.orderTotalTxt = orderTotalTxt;
    this.purchaseSubtotal = purchaseSubtotal;
    this.purchaseSubtotalTxt = purchaseSubtotalTxt;
    this.salesTax = salesTax;
    this.salesTaxTxt = salesTaxTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SummaryPriceCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout parameters and is not
    // attached anywhere. The caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SummaryPriceCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true, LayoutInflater would return the parent rather than the inflated
    // root. Inflating detached and adding by hand keeps root as the layout's own root, which bind
    // requires.
    View root = inflater.inflate(R.layout.summary_price_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SummaryPriceCellBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The eight lookups run in the order of the constructor's parameters. If several views are
    // missing, only the first in this order is reported.
    missingId: {
      id = R.id.deliveryFee;
      // The cast is checked only at runtime: a view with this id that is not a TextView throws
      // ClassCastException here rather than the missing-view exception.
      TextView deliveryFee = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deliveryFee == null) {
        break missingId;
      }

      id = R.id.deliveryFeeTxt;
      TextView deliveryFeeTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deliveryFeeTxt == null) {
        break missingId;
      }

      id = R.id.orderTotal;
      TextView orderTotal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderTotal == null) {
        break missingId;
      }

      id = R.id.orderTotalTxt;
      TextView orderTotalTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderTotalTxt == null) {
        break missingId;
      }

      id = R.id.purchaseSubtotal;
      TextView purchaseSubtotal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (purchaseSubtotal == null) {
        break missingId;
      }

      id = R.id.purchaseSubtotalTxt;
      TextView purchaseSubtotalTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (purchaseSubtotalTxt == null) {
        break missingId;
      }

      id = R.id.salesTax;
      TextView salesTax = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (salesTax == null) {
        break missingId;
      }

      id = R.id.salesTaxTxt;
      TextView salesTaxTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (salesTaxTxt == null) {
        break missingId;
      }

      return new SummaryPriceCellBinding((ConstraintLayout) rootView, deliveryFee, deliveryFeeTxt,
          orderTotal, orderTotalTxt, purchaseSubtotal, purchaseSubtotalTxt, salesTax, salesTaxTxt);
    }
    // Reached only through a break, with id still holding the lookup that returned null.
    // getResourceName turns that integer into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
