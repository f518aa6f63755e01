/*
 * Keeps typed references to the views of the item_order_in_progress layout, a card that adds
 * delivery actions and instructions on top of the basic order row. inflate builds the tree from
 * R.layout.item_order_in_progress and hands its root to bind. bind resolves every required child
 * by ID and wraps three included subtrees (alcohol instructions, loaded location and trip buttons)
 * in their own bindings. It then passes everything to the private constructor. The first missing
 * view stops construction with an exception naming its ID, so callers either get a fully populated
 * binding or none at all.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.features.tripTags.TagView;
import com.miroro.sparkdriver.features.tripTags.TagsContainerView;
import com.miroro.sparkdriver.ui.view.AmountOrderItemView;
import com.miroro.sparkdriver.ui.view.ColdChainAwarenessView;
import com.miroro.sparkdriver.ui.view.GuidedDeliveryInstructionView;
import com.miroro.sparkdriver.ui.view.PackageCountLabelView;
import com.miroro.sparkdriver.ui.view.SwipeButton;
import com.miroro.sparkdriver.ui.view.TripDetailsBaseItemView;
import com.miroro.sparkdriver.ui.view.WarningView;

public final class ItemOrderInProgressBinding implements ViewBinding {
  /**
   * Root of the tree and the object returned by getRoot; itemTripFlowCardView refers to this same
   * CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TagView addressType;

  @NonNull
  public final SwipeButton atDeliveryLocationButton;

  @NonNull
  public final ColdChainAwarenessView coldChainAwarenessView;

  @NonNull
  public final WarningView contactLessView;

  @NonNull
  public final TextView customerAddressText;

  @NonNull
  public final TextView customerNameText;

  @NonNull
  public final TextView deliverByLabel;

  @NonNull
  public final TextView dropOffTime;

  @NonNull
  public final GuidedDeliveryInstructionView guidedDeliveryInstruction;

  /**
   * Binding for the included alcohol-instructions subtree; its inner views are read through this
   * object's fields.
   */
  @NonNull
  public final ItemAlcoholInstructionsBinding instructionsViewAlcohol;

  /**
   * Not a separate child: bind passes the root here, so toggling or styling it affects the whole
   * item.
   */
  @NonNull
  public final CardView itemTripFlowCardView;

  /**
   * Binding for the included loaded-location subtree, bound the same way as in the basic order
   * item.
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

  /**
   * A ConstraintLayout Barrier is a helper that only positions other views, yet bind still
   * requires it to exist and will fail if it is removed from the layout.
   */
  @NonNull
  public final Barrier osnOrderBarrier;

  @NonNull
  public final PackageCountLabelView packageQtyLabelView;

  /**
   * Binding for the included trip buttons subtree; the buttons themselves are reached through its
   * fields.
   */
  @NonNull
  public final ItemTripFlowButtonsBinding tripButtonOptions;

  /**
   * Called only from bind once all eighteen ID lookups have returned non-null; the two CardView
   * arguments are the same root object.
   */
  private ItemOrderInProgressBinding(@NonNull CardView rootView, @NonNull TagView addressType,
      @NonNull SwipeButton atDeliveryLocationButton,
      @NonNull ColdChainAwarenessView coldChainAwarenessView,
      @NonNull WarningView contactLessView, @NonNull TextView customerAddressText,
      @NonNull TextView customerNameText, @NonNull TextView deliverByLabel,
      @NonNull TextView dropOffTime, @NonNull GuidedDeliveryInstructionView guidedDeliveryInstruction,
      @NonNull ItemAlcoholInstructionsBinding instructionsViewAlcohol,
      @NonNull CardView itemTripFlowCardView,
      @NonNull LoadedLocationLayoutBinding loadedLocationView,
      @NonNull AmountOrderItemView orderAmountView, @NonNull TripDetailsBaseItemView orderInfo,
      @NonNull TagsContainerView orderTagsContainer, @NonNull TripDetailsBaseItemView osnInfo,
      @NonNull Barrier osnOrderBarrier, @NonNull PackageCountLabelView packageQtyLabelView,
      @NonNull ItemTripFlowButtonsBinding tripButtonOptions) {
    this.rootView = rootView;
    this.addressType = addressType;
    this.atDeliveryLocationButton = atDeliveryLocationButton;
    this.coldChainAwarenessView = coldChainAwarenessView;
    this.contactLessView = contactLessView;
    this.customerAddressText = customerAddressText;
    this.customerNameText = customerNameText;
    this.deliverByLabel = deliverByLabel;
    this.dropOffTime = dropOffTime;
    this.guidedDeliveryInstruction = guidedDeliveryInstruction;
    this.instructionsViewAlcohol = instructionsViewAlcohol;
    this.itemTripFlowCardView = itemTripFlowCardView;
    this.loadedLocationView = loadedLocationView;
    this.orderAmountView = orderAmountView;
    this.orderInfo = orderInfo;
    this.orderTagsContainer = orderTagsContainer;
    this.osnInfo = osnInfo;
    this.osnOrderBarrier = osnOrderBarrier;
    this.packageQtyLabelView = packageQtyLabelView;
    this.tripButtonOptions = tripButtonOptions;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderInProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderInProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, even with a parent, so layout params come from parent
    // while attaching stays under this method's control.
    View root = inflater.inflate(R.layout.item_order_in_progress, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing-view exception from bind is thrown after the root may already have been added to
    // parent.
    return bind(root);
  }

  /**
   * Children are looked up in a fixed order, and a break at the first null skips the rest, so the
   * error names only the first missing ID. Each cast assumes the found view has the declared type;
   * a mismatch raises ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static ItemOrderInProgressBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource ID when leaving the block.
    int id;
    missingId: {
      id = R.id.addressType;
      TagView addressType = (TagView) ViewBindings.findChildViewById(rootView, id);
      if (addressType == null) {
        break missingId;
      }

      id = R.id.atDeliveryLocationButton;
      SwipeButton atDeliveryLocationButton = (SwipeButton) ViewBindings.findChildViewById(rootView, id);
      if (atDeliveryLocationButton == null) {
        break missingId;
      }

      id = R.id.coldChainAwarenessView;
      ColdChainAwarenessView coldChainAwarenessView = (ColdChainAwarenessView) ViewBindings.findChildViewById(rootView, id);
      if (coldChainAwarenessView == null) {
        break missingId;
      }

      id = R.id.contactLessView;
      WarningView contactLessView = (WarningView) ViewBindings.findChildViewById(rootView, id);
      if (contactLessView == null) {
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

      id = R.id.deliverByLabel;
      TextView deliverByLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deliverByLabel == null) {
        break missingId;
      }

      id = R.id.dropOffTime;
      TextView dropOffTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dropOffTime == null) {
        break missingId;
      }

      id = R.id.guidedDeliveryInstruction;
      GuidedDeliveryInstructionView guidedDeliveryInstruction = (GuidedDeliveryInstructionView) ViewBindings.findChildViewById(rootView, id);
      if (guidedDeliveryInstruction == null) {
        break missingId;
      }

      // An included layout is looked up as a plain View, because only its root is checked here.
      id = R.id.instructionsViewAlcohol;
      View instructionsViewAlcohol = ViewBindings.findChildViewById(rootView, id);
      if (instructionsViewAlcohol == null) {
        break missingId;
      }
      // Views inside the include are resolved by ItemAlcoholInstructionsBinding.bind, not by the
      // checks in this block.
      ItemAlcoholInstructionsBinding binding_instructionsViewAlcohol = ItemAlcoholInstructionsBinding.bind(instructionsViewAlcohol);

      // The root is reused rather than looked up, so this step has no null check; a root that is
      // not a CardView fails the cast.
      CardView itemTripFlowCardView = (CardView) rootView;

      id = R.id.loadedLocationView;
      View loadedLocationView = ViewBindings.findChildViewById(rootView, id);
      if (loadedLocationView == null) {
        break missingId;
      }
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

      // Looked up and cast like any other view; a Barrier takes up no space on screen, but its ID
      // must still be present.
      id = R.id.osnOrderBarrier;
      Barrier osnOrderBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (osnOrderBarrier == null) {
        break missingId;
      }

      id = R.id.packageQtyLabelView;
      PackageCountLabelView packageQtyLabelView = (PackageCountLabelView) ViewBindings.findChildViewById(rootView, id);
      if (packageQtyLabelView == null) {
        break missingId;
      }

      id = R.id.tripButtonOptions;
      View tripButtonOptions = ViewBindings.findChildViewById(rootView, id);
      if (tripButtonOptions == null) {
        break missingId;
      }
      // Same pattern as the other includes: this method checks only the include's root, and the
      // nested bind handles its inner views.
      ItemTripFlowButtonsBinding binding_tripButtonOptions = ItemTripFlowButtonsBinding.bind(tripButtonOptions);

      // Arguments follow the constructor's order; the nested bindings, not the raw include roots,
      // are what get stored.
      return new ItemOrderInProgressBinding((CardView) rootView, addressType,
          atDeliveryLocationButton, coldChainAwarenessView, contactLessView, customerAddressText,
          customerNameText, deliverByLabel, dropOffTime, guidedDeliveryInstruction,
          binding_instructionsViewAlcohol, itemTripFlowCardView, binding_loadedLocationView,
          orderAmountView, orderInfo, orderTagsContainer, osnInfo, osnOrderBarrier,
          packageQtyLabelView, binding_tripButtonOptions);
    }
    // Only reachable by a break, since success returns inside the block; id still holds the value
    // assigned just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
