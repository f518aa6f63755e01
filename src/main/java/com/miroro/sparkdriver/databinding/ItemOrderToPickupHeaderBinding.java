/*
 * Binds the item_order_to_pickup_header layout: a ConstraintLayout root holding a clock image, a
 * title, description text and a Group. inflate creates the tree and passes its root to bind. bind
 * requires all four children and throws, naming the first absent ID, before any instance is built.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class ItemOrderToPickupHeaderBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the inflated root to ConstraintLayout to fill it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView clock;

  /**
   * A ConstraintLayout Group controls the visibility of the views it references, yet it is
   * required here just like the visible children.
   */
  @NonNull
  public final Group descriptionGroup;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView title;

  private ItemOrderToPickupHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView clock, @NonNull Group descriptionGroup,
      @NonNull TextView descriptionText, @NonNull TextView title) {
    this.rootView = rootView;
    this.clock = clock;
    this.descriptionGroup = descriptionGroup;
    this.descriptionText = descriptionText;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderToPickupHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderToPickupHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so parent only supplies layout params; a true attachToParent
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_order_to_pickup_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks clock, descriptionGroup, descriptionText and title in that order, and the first null
   * ends the search.
   */
  @NonNull
  public static ItemOrderToPickupHeaderBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource ID when leaving the block.
    int id;
    missingId: {
      id = R.id.clock;
      ImageView clock = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (clock == null) {
        break missingId;
      }

      id = R.id.descriptionGroup;
      Group descriptionGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (descriptionGroup == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new ItemOrderToPickupHeaderBinding((ConstraintLayout) rootView, clock,
          descriptionGroup, descriptionText, title);
    }
    // getResourceName turns the saved ID into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
