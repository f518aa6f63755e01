/*
 * Binds a LinearLayout-rooted layout that holds a custom IconButton, a divider view and a text
 * label. inflate creates the tree and passes the root to bind. bind looks up the three children in
 * order and throws a NullPointerException naming the first one absent.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.ui.view.IconButton;

public final class AlcoholConfirmationButtonBottomSheetBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final IconButton deliveryRejectedButton;

  /**
   * Kept as a plain View with no cast, so any view type under this ID is accepted.
   */
  public final View otherOptionsDivider;

  public final TextView otherOptionsTxt;

  private AlcoholConfirmationButtonBottomSheetBinding(LinearLayout rootView,
      IconButton deliveryRejectedButton, View otherOptionsDivider, TextView otherOptionsTxt) {
    this.rootView = rootView;
    this.deliveryRejectedButton = deliveryRejectedButton;
    this.otherOptionsDivider = otherOptionsDivider;
    this.otherOptionsTxt = otherOptionsTxt;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AlcoholConfirmationButtonBottomSheetBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  public static AlcoholConfirmationButtonBottomSheetBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attach is false so that the inflated root, not parent, comes back and is handed to bind.
    View root = inflater.inflate(R.layout.alcohol_confirmation_button_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AlcoholConfirmationButtonBottomSheetBinding bind(View rootView) {
    int id;
    // A failed lookup breaks out here, with id already set to the view that was just searched for.
    missingId: {
      id = R.id.deliveryRejectedButton;
      IconButton deliveryRejectedButton = (IconButton) ViewBindings.findChildViewById(rootView, R.id.deliveryRejectedButton);
      if (deliveryRejectedButton == null) {
        break missingId;
      }

      id = R.id.otherOptionsDivider;
      View otherOptionsDivider = ViewBindings.findChildViewById(rootView, R.id.otherOptionsDivider);
      if (otherOptionsDivider == null) {
        break missingId;
      }

      id = R.id.otherOptionsTxt;
      TextView otherOptionsTxt = (TextView) ViewBindings.findChildViewById(rootView, R.id.otherOptionsTxt);
      if (otherOptionsTxt == null) {
        break missingId;
      }

      // The cast to LinearLayout is deferred to here, after all three lookups succeed, so a root
      // of the wrong type fails only then, with ClassCastException.
      return new AlcoholConfirmationButtonBottomSheetBinding((LinearLayout) rootView,
          deliveryRejectedButton, otherOptionsDivider, otherOptionsTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
