/*
 * Binds the item_pickup_order_details_checklist layout, a checklist row with a checkbox, a product
 * card, its name and code, and a quantity control. inflate builds the tree and passes its root to
 * bind. bind resolves each required child and wraps the included product-image subtree in
 * ProductImageContainerLayoutBinding. The root is exposed as deliveryDetailsRoot as well as
 * through getRoot. A missing child aborts with an exception naming its ID.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.features.trips.returnitemschecklist.ui.QuantityAdjustmentView;

public final class ItemPickupOrderDetailsChecklistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkbox;

  /**
   * Refers to the same ConstraintLayout as the private root; bind assigns the root here rather
   * than finding a child.
   */
  @NonNull
  public final ConstraintLayout deliveryDetailsRoot;

  /**
   * Binding for the included product-image subtree; the image views are reached through its
   * fields.
   */
  @NonNull
  public final ProductImageContainerLayoutBinding productImageContainerLayout;

  @NonNull
  public final CardView productInfoCard;

  @NonNull
  public final TextView productName;

  /**
   * A custom quantity control; bind casts the view at R.id.productQty to this type, so a layout
   * using another view class there throws ClassCastException.
   */
  @NonNull
  public final QuantityAdjustmentView productQty;

  @NonNull
  public final TextView upcCode;

  private ItemPickupOrderDetailsChecklistBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox checkbox, @NonNull ConstraintLayout deliveryDetailsRoot,
      @NonNull ProductImageContainerLayoutBinding productImageContainerLayout,
      @NonNull CardView productInfoCard, @NonNull TextView productName,
      @NonNull QuantityAdjustmentView productQty, @NonNull TextView upcCode) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.deliveryDetailsRoot = deliveryDetailsRoot;
    this.productImageContainerLayout = productImageContainerLayout;
    this.productInfoCard = productInfoCard;
    this.productName = productName;
    this.productQty = productQty;
    this.upcCode = upcCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickupOrderDetailsChecklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPickupOrderDetailsChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only shapes the layout params, and attachToParent true
    // requires a non-null parent for addView below.
    View root = inflater.inflate(R.layout.item_pickup_order_details_checklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up checkbox, the image include, productInfoCard, productName, productQty and upcCode in
   * that order, and breaks at the first null, so only that ID is reported.
   */
  @NonNull
  public static ItemPickupOrderDetailsChecklistBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource ID when leaving the block.
    int id;
    missingId: {
      id = R.id.checkbox;
      AppCompatCheckBox checkbox = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // The root is reused instead of looked up, so no ID is tried at this step.
      ConstraintLayout deliveryDetailsRoot = (ConstraintLayout) rootView;

      id = R.id.productImageContainerLayout;
      View productImageContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (productImageContainerLayout == null) {
        break missingId;
      }
      // Only the include's root is checked here; the views inside it are resolved by
      // ProductImageContainerLayoutBinding.bind.
      ProductImageContainerLayoutBinding binding_productImageContainerLayout = ProductImageContainerLayoutBinding.bind(productImageContainerLayout);

      id = R.id.productInfoCard;
      CardView productInfoCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (productInfoCard == null) {
        break missingId;
      }

      id = R.id.productName;
      TextView productName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.productQty;
      QuantityAdjustmentView productQty = (QuantityAdjustmentView) ViewBindings.findChildViewById(rootView, id);
      if (productQty == null) {
        break missingId;
      }

      id = R.id.upcCode;
      TextView upcCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (upcCode == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the same root object fills both the private root
      // and deliveryDetailsRoot.
      return new ItemPickupOrderDetailsChecklistBinding((ConstraintLayout) rootView, checkbox,
          deliveryDetailsRoot, binding_productImageContainerLayout, productInfoCard, productName,
          productQty, upcCode);
    }
    // getResourceName converts the ID left by the failed step into a readable name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
