/*
 * Binds the pre_pickup_cancellation_removed_activity_card layout, whose root is a LinearLayout.
 * inflate builds the views, and bind finds five required children by id in field order, two of
 * them OfferIncludesView instances. Only when all five exist does bind call the private
 * constructor, so every field of a returned instance is non-null. The first missing id is reported
 * through a NullPointerException.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.ui.view.cardComponents.OfferIncludesView;

public final class PrePickupCancellationRemovedActivityCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView impChanges;

  /**
   * includeReturnLayout and includeShoppingLayout share the type OfferIncludesView and are told
   * apart only by their ids.
   */
  @NonNull
  public final OfferIncludesView includeReturnLayout;

  @NonNull
  public final OfferIncludesView includeShoppingLayout;

  /**
   * A LinearLayout below the root, looked up by its own id; it is not the root itself.
   */
  @NonNull
  public final LinearLayout orderIncludesLL;

  @NonNull
  public final TextView removedActivityTitle;

  private PrePickupCancellationRemovedActivityCardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView impChanges, @NonNull OfferIncludesView includeReturnLayout,
      @NonNull OfferIncludesView includeShoppingLayout, @NonNull LinearLayout orderIncludesLL,
      @NonNull TextView removedActivityTitle) {
    this.rootView = rootView;
    this.impChanges = impChanges;
    this.includeReturnLayout = includeReturnLayout;
    this.includeShoppingLayout = includeShoppingLayout;
    this.orderIncludesLL = orderIncludesLL;
    this.removedActivityTitle = removedActivityTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrePickupCancellationRemovedActivityCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses a null parent and does not attach; the caller places getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrePickupCancellationRemovedActivityCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does it on request and throws
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.pre_pickup_cancellation_removed_activity_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrePickupCancellationRemovedActivityCardBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // With both impChanges and removedActivityTitle missing, impChanges is reported because it
      // is looked up first.
      id = R.id.impChanges;
      TextView impChanges = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (impChanges == null) {
        break missingId;
      }

      id = R.id.includeReturnLayout;
      // Throws ClassCastException if the view with this id is not an OfferIncludesView; the next
      // lookup has the same requirement.
      OfferIncludesView includeReturnLayout = (OfferIncludesView) ViewBindings.findChildViewById(rootView, id);
      if (includeReturnLayout == null) {
        break missingId;
      }

      id = R.id.includeShoppingLayout;
      OfferIncludesView includeShoppingLayout = (OfferIncludesView) ViewBindings.findChildViewById(rootView, id);
      if (includeShoppingLayout == null) {
        break missingId;
      }

      id = R.id.orderIncludesLL;
      LinearLayout orderIncludesLL = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (orderIncludesLL == null) {
        break missingId;
      }

      id = R.id.removedActivityTitle;
      TextView removedActivityTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (removedActivityTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new PrePickupCancellationRemovedActivityCardBinding((LinearLayout) rootView, impChanges,
          includeReturnLayout, includeShoppingLayout, orderIncludesLL, removedActivityTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name, e.g. "Missing required view with ID:
    // com.miroro.sparkdriver:id/orderIncludesLL".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
