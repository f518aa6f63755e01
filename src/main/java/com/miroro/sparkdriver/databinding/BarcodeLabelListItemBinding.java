/*
 * Binds the barcode label list item card, exposing its barcode image, divider, order label and
 * value texts, and store text as final public fields. inflate builds the view tree and always
 * finishes in bind, which can also be called on a root the caller already has. bind checks the
 * five children in the order the fields are declared. The first one missing ends the lookup and is
 * named in a NullPointerException, so a returned binding never holds a null field.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

/**
 * A binding is immutable and is created only inside bind, since the constructor is private.
 */
public final class BarcodeLabelListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView barcodeImageView;

  /**
   * The divider is kept as a plain View, so any view type at that id is accepted without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView orderLabelView;

  @NonNull
  public final TextView orderValueView;

  @NonNull
  public final TextView storeTextView;

  private BarcodeLabelListItemBinding(@NonNull CardView rootView,
      @NonNull ImageView barcodeImageView, @NonNull View divider,
      @NonNull TextView orderLabelView, @NonNull TextView orderValueView,
      @NonNull TextView storeTextView) {
    this.rootView = rootView;
    this.barcodeImageView = barcodeImageView;
    this.divider = divider;
    this.orderLabelView = orderLabelView;
    this.orderValueView = orderValueView;
    this.storeTextView = storeTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BarcodeLabelListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarcodeLabelListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView rather than by the inflater, so the inflated root is what gets
    // bound. A true attachToParent with a null parent fails on the addView call.
    View root = inflater.inflate(R.layout.barcode_label_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarcodeLabelListItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // Order decides the error: if both divider and storeTextView are missing, the message names
      // divider, because storeTextView is never reached.
      id = R.id.barcodeImageView;
      ImageView barcodeImageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.barcodeImageView);
      if (barcodeImageView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
      if (divider == null) {
        break missingId;
      }

      id = R.id.orderLabelView;
      TextView orderLabelView = (TextView) ViewBindings.findChildViewById(rootView, R.id.orderLabelView);
      if (orderLabelView == null) {
        break missingId;
      }

      id = R.id.orderValueView;
      TextView orderValueView = (TextView) ViewBindings.findChildViewById(rootView, R.id.orderValueView);
      if (orderValueView == null) {
        break missingId;
      }

      id = R.id.storeTextView;
      TextView storeTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.storeTextView);
      if (storeTextView == null) {
        break missingId;
      }

      // The root is cast to CardView only after every child is found; a different top view type
      // gives a ClassCastException.
      return new BarcodeLabelListItemBinding((CardView) rootView, barcodeImageView, divider,
          orderLabelView, orderValueView, storeTextView);
    }
    // id still holds the last id tried, which is the one that was not found, and getResourceName
    // makes it readable for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
