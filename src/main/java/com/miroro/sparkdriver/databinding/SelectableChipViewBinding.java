/*
 * Gives typed access to the FrameLayout root and the one TextView of the selectable_chip_view
 * layout. inflate builds the tree, and bind resolves the text view by the item_description id,
 * throwing if it is absent.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class SelectableChipViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView itemDescription;

  @NonNull
  public static SelectableChipViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectableChipViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added afterwards, so getRoot returns the chip itself even when it is
    // attached to a parent, which must then be non-null.
    View root = inflater.inflate(R.layout.selectable_chip_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  private SelectableChipViewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView itemDescription) {
    this.rootView = rootView;
    this.itemDescription = itemDescription;
  }

  @NonNull
  public static SelectableChipViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // The field name is camel case while the resource id keeps its underscore, so an error
      // message reports the resource name with item_description.
      id = R.id.item_description;
      TextView itemDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemDescription == null) {
        break missingId;
      }

      return new SelectableChipViewBinding((FrameLayout) rootView, itemDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
