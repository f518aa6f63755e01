/*
 * Binds the trip_details_drop_off_item_view layout to ten typed child fields under a
 * ConstraintLayout root: amount and tag containers, two TripDetailsBaseItemView children, four
 * TextViews, an icon and two untyped views. Both inflate overloads end in bind, which resolves the
 * ten children in field order. It either returns a complete binding or throws, naming the first id
 * not found, so no field is null on a returned instance.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.features.tripTags.TagsContainerView;
import com.miroro.sparkdriver.ui.view.AmountOrderItemView;
import com.miroro.sparkdriver.ui.view.TripDetailsBaseItemView;

public final class TripDetailsDropOffItemViewBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AmountOrderItemView amountItems;

  /**
   * Held as a plain View because bind does not cast it; any view type under this id satisfies the
   * lookup.
   */
  public final View bottomGuideline;

  public final TextView dynamicBatchView;

  public final ImageView iconView;

  public final TagsContainerView tagsContainer;

  public final TextView tripDistance;

  public final TextView tripPaymentRequiredText;

  public final TripDetailsBaseItemView tripTimeInfo;

  public final TripDetailsBaseItemView userInfo;

  public final View verticalLineView;

  private TripDetailsDropOffItemViewBinding(ConstraintLayout rootView,
      AmountOrderItemView amountItems, View bottomGuideline,
      TextView dynamicBatchView, ImageView iconView,
      TagsContainerView tagsContainer, TextView tripDistance,
      TextView tripPaymentRequiredText, TripDetailsBaseItemView tripTimeInfo,
      TripDetailsBaseItemView userInfo, View verticalLineView) {
    this.rootView = rootView;
    this.amountItems = amountItems;
    this.bottomGuideline = bottomGuideline;
    this.dynamicBatchView = dynamicBatchView;
    this.iconView = iconView;
    this.tagsContainer = tagsContainer;
    this.tripDistance = tripDistance;
    this.tripPaymentRequiredText = tripPaymentRequiredText;
    this.tripTimeInfo = tripTimeInfo;
    this.userInfo = userInfo;
    this.verticalLineView = verticalLineView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static TripDetailsDropOffItemViewBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no container layout params; the
    // caller adds it later.
    return inflate(inflater, null, false);
  }

  public static TripDetailsDropOffItemViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false: a true value would make inflate return the parent, and bind
    // would then look up children under the parent instead of this row.
    View root = inflater.inflate(R.layout.trip_details_drop_off_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ten lookups run before construction; each searches only below rootView, so ids in sibling rows
   * under the same parent are not matched.
   */
  public static TripDetailsDropOffItemViewBinding bind(View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.amountItems;
      AmountOrderItemView amountItems = (AmountOrderItemView) ViewBindings.findChildViewById(rootView, id);
      if (amountItems == null) {
        break missingId;
      }

      id = R.id.bottomGuideline;
      // bottomGuideline and verticalLineView are fetched uncast, so they accept any view type; the
      // other eight throw ClassCastException if the found view has another type.
      View bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.dynamicBatchView;
      TextView dynamicBatchView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dynamicBatchView == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.tagsContainer;
      TagsContainerView tagsContainer = (TagsContainerView) ViewBindings.findChildViewById(rootView, id);
      if (tagsContainer == null) {
        break missingId;
      }

      id = R.id.tripDistance;
      TextView tripDistance = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tripDistance == null) {
        break missingId;
      }

      id = R.id.tripPaymentRequiredText;
      TextView tripPaymentRequiredText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tripPaymentRequiredText == null) {
        break missingId;
      }

      id = R.id.tripTimeInfo;
      TripDetailsBaseItemView tripTimeInfo = (TripDetailsBaseItemView) ViewBindings.findChildViewById(rootView, id);
      if (tripTimeInfo == null) {
        break missingId;
      }

      id = R.id.userInfo;
      TripDetailsBaseItemView userInfo = (TripDetailsBaseItemView) ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      id = R.id.verticalLineView;
      View verticalLineView = ViewBindings.findChildViewById(rootView, id);
      if (verticalLineView == null) {
        break missingId;
      }

      // Argument order mirrors the constructor's parameter list; swapping two views of the same
      // declared type, such as tripTimeInfo and userInfo, would still compile.
      return new TripDetailsDropOffItemViewBinding((ConstraintLayout) rootView, amountItems,
          bottomGuideline, dynamicBatchView, iconView, tagsContainer, tripDistance,
          tripPaymentRequiredText, tripTimeInfo, userInfo, verticalLineView);
    }
    // Example: if tagsContainer is absent, the lookups for amountItems through iconView pass, id
    // holds R.id.tagsContainer, and the exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
