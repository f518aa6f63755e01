/*
 * Binds the return_product_list_item layout to typed fields. inflate builds the view tree and
 * passes its root to bind. bind looks up six children by id in a fixed order and casts each one.
 * It throws a NullPointerException naming the first missing id. If all six are found, it returns a
 * binding. The deliveryDetailsRoot field is not looked up: it is the root view itself, so
 * deliveryDetailsRoot and getRoot() return the same ConstraintLayout.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.ui.view.SubstitutedItemView;

public final class ReturnProductListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final ConstraintLayout deliveryDetailsRoot;

  @NonNull
  public final TextView productAmount;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final CardView productInfoCard;

  @NonNull
  public final TextView productName;

  @NonNull
  public final SubstitutedItemView substitutedItemView;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ReturnProductListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox checkbox, @NonNull ConstraintLayout deliveryDetailsRoot,
      @NonNull TextView productAmount, @NonNull ImageView productImage,
      @NonNull CardView productInfoCard, @NonNull TextView productName,
      @NonNull SubstitutedItemView substitutedItemView) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.deliveryDetailsRoot = deliveryDetailsRoot;
    this.productAmount = productAmount;
    this.productImage = productImage;
    this.productInfoCard = productInfoCard;
    this.productName = productName;
    this.substitutedItemView = substitutedItemView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReturnProductListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReturnProductListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attachToParent is true and adds the view by hand below, so
    // parent only supplies layout params here.
    View root = inflater.inflate(R.layout.return_product_list_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReturnProductListItemBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the one that was not found.
    int id;
    // Lookups run in the order checkbox, productAmount, productImage, productInfoCard,
    // productName, substitutedItemView. If productImage and productName are both missing, only
    // productImage is reported.
    missingId: {
      id = R.id.checkbox;
      AppCompatCheckBox checkbox = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, R.id.checkbox);
      if (checkbox == null) {
        break missingId;
      }

      // No id is set for this step, because the root is the view passed in and cannot be missing.
      ConstraintLayout deliveryDetailsRoot = (ConstraintLayout) rootView;

      id = R.id.productAmount;
      TextView productAmount = (TextView) ViewBindings.findChildViewById(rootView, R.id.productAmount);
      if (productAmount == null) {
        break missingId;
      }

      id = R.id.productImage;
      ImageView productImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.productImage);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.productInfoCard;
      CardView productInfoCard = (CardView) ViewBindings.findChildViewById(rootView, R.id.productInfoCard);
      if (productInfoCard == null) {
        break missingId;
      }

      id = R.id.productName;
      TextView productName = (TextView) ViewBindings.findChildViewById(rootView, R.id.productName);
      if (productName == null) {
        break missingId;
      }

      id = R.id.substitutedItemView;
      SubstitutedItemView substitutedItemView = (SubstitutedItemView) ViewBindings.findChildViewById(rootView, R.id.substitutedItemView);
      if (substitutedItemView == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as deliveryDetailsRoot, so both fields refer to
      // one view.
      return new ReturnProductListItemBinding((ConstraintLayout) rootView, checkbox,
          deliveryDetailsRoot, productAmount, productImage, productInfoCard, productName,
          substitutedItemView);
    }
    // Converts the int id into a resource name, such as com.miroro.sparkdriver:id/checkbox, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
