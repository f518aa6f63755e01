/*
 * Keeps direct references to the views of the item_order layout so callers can reach them without
 * repeated ID lookups. Both inflate overloads build the tree from R.layout.item_order and pass its
 * root to bind. bind resolves each required child by ID, wraps the included loaded-location
 * subtree in its own binding, and only then calls the private constructor. If a child is missing,
 * bind throws an exception naming the absent ID, so no half-filled instance is ever built. The
 * fields are final and set once, so a binding always describes the tree it was built from.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.features.tripTags.TagsContainerView;
import com.miroro.sparkdriver.features.trips.ui.TripStatusView;
import com.miroro.sparkdriver.ui.view.AmountOrderItemView;
import com.miroro.sparkdriver.ui.view.ColdChainAwarenessView;
import com.miroro.sparkdriver.ui.view.PackageCountLabelView;
import com.miroro.sparkdriver.ui.view.TripDetailsBaseItemView;

public final class ItemOrderBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; itemTripFlowCardView holds this same CardView
   * object, not a separate child.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ColdChainAwarenessView coldChainAwarenessView;

  @NonNull
  public final TextView customerAddressText;

  @NonNull
  public final TextView customerNameText;

  @NonNull
  public final TextView deliveryByLabel;

  @NonNull
  public final TextView dropOffTime;

  /**
   * bind fills this with the root itself rather than a looked-up child, so changes made through it
   * also affect getRoot().
   */
  @NonNull
  public final CardView itemTripFlowCardView;

  /**
   * Binding for an included subtree; the views inside it are reached through this object's own
   * fields, not through fields of this class.
   */
  @NonNull
  public final LoadedLocationLayoutBinding loadedLocationView;

  @NonNull
  public final AmountOrderItemView orderAmountView;

  @NonNull
  public final TripDetailsBaseItemView orderInfo;

  @NonNull
  public final TagsContainerView orderTagsContainer;

  @NonNull
  public final TripDetailsBaseItemView osnInfo;

  @NonNull
  public final PackageCountLabelView packageQtyLabelView;

  @NonNull
  public final TripStatusView statusView;

  /**
   * Only bind calls this, after every lookup has returned non-null, so the arguments arrive
   * already checked and in this fixed order.
   */
  private ItemOrderBinding(@NonNull CardView rootView,
      @NonNull ColdChainAwarenessView coldChainAwarenessView,
      @NonNull TextView customerAddressText, @NonNull TextView customerNameText,
      @NonNull TextView deliveryByLabel, @NonNull TextView dropOffTime,
      @NonNull CardView itemTripFlowCardView,
      @NonNull LoadedLocationLayoutBinding loadedLocationView,
      @NonNull AmountOrderItemView orderAmountView, @NonNull TripDetailsBaseItemView orderInfo,
      @NonNull TagsContainerView orderTagsContainer, @NonNull TripDetailsBaseItemView osnInfo,
      @NonNull PackageCountLabelView packageQtyLabelView, @NonNull TripStatusView statusView) {
    this.rootView = rootView;
    this.coldChainAwarenessView = coldChainAwarenessView;
    this.customerAddressText = customerAddressText;
    this.customerNameText = customerNameText;
    this.deliveryByLabel = deliveryByLabel;
    this.dropOffTime = dropOffTime;
    this.itemTripFlowCardView = itemTripFlowCardView;
    this.loadedLocationView = loadedLocationView;
    this.orderAmountView = orderAmountView;
    this.orderInfo = orderInfo;
    this.orderTagsContainer = orderTagsContainer;
    this.osnInfo = osnInfo;
    this.packageQtyLabelView = packageQtyLabelView;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root receives no layout params from a container and stays
   * detached until the caller adds it somewhere.
   */
  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent but never lets the inflater attach, so the root still gets layout
    // params generated by parent; attaching is done by hand just below.
    View root = inflater.inflate(R.layout.item_order, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a required view is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Looks children up in a fixed order and stops at the first missing one, so only that one ID is
   * reported even if several are absent. Each cast assumes the view found at that ID has the
   * declared type; a view of another type raises ClassCastException here.
   */
  @NonNull
  public static ItemOrderBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource ID when leaving the block.
    int id;
    missingId: {
      id = R.id.coldChainAwarenessView;
      ColdChainAwarenessView coldChainAwarenessView = (ColdChainAwarenessView) ViewBindings.findChildViewById(rootView, id);
      if (coldChainAwarenessView == null) {
        break missingId;
      }

      id = R.id.customerAddressText;
      TextView customerAddressText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (customerAddressText == null) {
        break missingId;
      }

      id = R.id.customerNameText;
      TextView customerNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (customerNameText == null) {
        break missingId;
      }

      id = R.id.deliveryByLabel;
      TextView deliveryByLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deliveryByLabel == null) {
        break missingId;
      }

      id = R.id.dropOffTime;
      TextView dropOffTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dropOffTime == null) {
        break missingId;
      }

      // The root is reused here instead of being looked up, so this step cannot break out; the
      // cast fails with ClassCastException if rootView is not a CardView.
      CardView itemTripFlowCardView = (CardView) rootView;

      id = R.id.loadedLocationView;
      View loadedLocationView = ViewBindings.findChildViewById(rootView, id);
      if (loadedLocationView == null) {
        break missingId;
      }
      // Only the include's root was checked above; the views inside it are resolved by
      // LoadedLocationLayoutBinding.bind.
      LoadedLocationLayoutBinding binding_loadedLocationView = LoadedLocationLayoutBinding.bind(loadedLocationView);

      id = R.id.orderAmountView;
      AmountOrderItemView orderAmountView = (AmountOrderItemView) ViewBindings.findChildViewById(rootView, id);
      if (orderAmountView == null) {
        break missingId;
      }

      id = R.id.orderInfo;
      TripDetailsBaseItemView orderInfo = (TripDetailsBaseItemView) ViewBindings.findChildViewById(rootView, id);
      if (orderInfo == null) {
        break missingId;
      }

      id = R.id.orderTagsContainer;
      TagsContainerView orderTagsContainer = (TagsContainerView) ViewBindings.findChildViewById(rootView, id);
      if (orderTagsContainer == null) {
        break missingId;
      }

      id = R.id.osnInfo;
      TripDetailsBaseItemView osnInfo = (TripDetailsBaseItemView) ViewBindings.findChildViewById(rootView, id);
      if (osnInfo == null) {
        break missingId;
      }

      id = R.id.packageQtyLabelView;
      PackageCountLabelView packageQtyLabelView = (PackageCountLabelView) ViewBindings.findChildViewById(rootView, id);
      if (packageQtyLabelView == null) {
        break missingId;
      }

      id = R.id.statusView;
      TripStatusView statusView = (TripStatusView) ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      return new ItemOrderBinding((CardView) rootView, coldChainAwarenessView, customerAddressText,
          customerNameText, deliveryByLabel, dropOffTime, itemTripFlowCardView,
          binding_loadedLocationView, orderAmountView, orderInfo, orderTagsContainer, osnInfo,
          packageQtyLabelView, statusView);
    }
    // Reached only through a break, because every successful path returns inside the block;
    // getResourceName turns the numeric ID into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
