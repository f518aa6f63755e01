/*
 * Binds the trip_details_complete_pick_up_item_view layout to an icon, two TripDetailsBaseItemView
 * children and a plain View named verticalLineView under a ConstraintLayout root. Either inflate
 * overload produces the tree and passes it to bind, which performs four id lookups in field order
 * and builds the binding only if all of them succeed.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.ui.view.TripDetailsBaseItemView;

public final class TripDetailsCompletePickUpItemViewBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView iconView;

  public final TripDetailsBaseItemView tripTimeInfo;

  public final TripDetailsBaseItemView userInfo;

  public final View verticalLineView;

  private TripDetailsCompletePickUpItemViewBinding(ConstraintLayout rootView,
      ImageView iconView, TripDetailsBaseItemView tripTimeInfo,
      TripDetailsBaseItemView userInfo, View verticalLineView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.tripTimeInfo = tripTimeInfo;
    this.userInfo = userInfo;
    this.verticalLineView = verticalLineView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static TripDetailsCompletePickUpItemViewBinding inflate(LayoutInflater inflater) {
    // Equivalent to calling the three-argument overload with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  public static TripDetailsCompletePickUpItemViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.trip_details_complete_pick_up_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root, not the parent, so lookups stay inside this layout even
    // when the parent holds other children.
    return bind(root);
  }

  public static TripDetailsCompletePickUpItemViewBinding bind(View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.iconView;
      ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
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
      // There is no cast here, so any view type under this id is accepted; only its absence fails.
      View verticalLineView = ViewBindings.findChildViewById(rootView, id);
      if (verticalLineView == null) {
        break missingId;
      }

      // All four references belong to rootView's tree; binding the same root a second time yields
      // another binding over those same views.
      return new TripDetailsCompletePickUpItemViewBinding((ConstraintLayout) rootView, iconView,
          tripTimeInfo, userInfo, verticalLineView);
    }
    // Example: with verticalLineView missing, the three earlier lookups succeed, and id still
    // holds R.id.verticalLineView when the break lands here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
