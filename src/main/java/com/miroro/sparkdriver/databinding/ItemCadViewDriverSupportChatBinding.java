/*
 * Binds the item_cad_view_driver_support_chat layout: a CardView root holding a question text, its
 * icon, a disclosure arrow and an inner ConstraintLayout. The root is exposed both as getRoot()
 * and as container. In ItemAvailabilityTimeBinding the name itemAvailabilityTimeLayout means the
 * root; here it is a child that bind must find by id. bind checks four ids in order and throws
 * naming the first one it cannot find.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class ItemCadViewDriverSupportChatBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This is the same object as rootView, taken from the cast root rather than searched.
   */
  @NonNull
  public final CardView container;

  @NonNull
  public final ImageView disclosureArrowView;

  @NonNull
  public final TextView helpQuestion;

  @NonNull
  public final ImageView helpQuestionIcon;

  /**
   * This is a descendant found by id, not the root. A layout lacking this id makes bind throw even
   * when every other view is present.
   */
  @NonNull
  public final ConstraintLayout itemAvailabilityTimeLayout;

  private ItemCadViewDriverSupportChatBinding(@NonNull CardView rootView,
      @NonNull CardView container, @NonNull ImageView disclosureArrowView,
      @NonNull TextView helpQuestion, @NonNull ImageView helpQuestionIcon,
      @NonNull ConstraintLayout itemAvailabilityTimeLayout) {
    this.rootView = rootView;
    this.container = container;
    this.disclosureArrowView = disclosureArrowView;
    this.helpQuestion = helpQuestion;
    this.helpQuestionIcon = helpQuestionIcon;
    this.itemAvailabilityTimeLayout = itemAvailabilityTimeLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCadViewDriverSupportChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCadViewDriverSupportChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters. A true attachToParent requires a non-null parent,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.item_cad_view_driver_support_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCadViewDriverSupportChatBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The cast runs before any id is recorded. A non-CardView root throws ClassCastException
      // before any lookup, and the unassigned id is never read because a cast cannot break out.
      CardView container = (CardView) rootView;

      id = R.id.disclosureArrowView;
      ImageView disclosureArrowView = ViewBindings.findChildViewById(rootView, R.id.disclosureArrowView);
      if (disclosureArrowView == null) {
        break missingId;
      }

      id = R.id.helpQuestion;
      TextView helpQuestion = ViewBindings.findChildViewById(rootView, R.id.helpQuestion);
      if (helpQuestion == null) {
        break missingId;
      }

      id = R.id.helpQuestionIcon;
      ImageView helpQuestionIcon = ViewBindings.findChildViewById(rootView, R.id.helpQuestionIcon);
      if (helpQuestionIcon == null) {
        break missingId;
      }

      id = R.id.itemAvailabilityTimeLayout;
      // This is the last lookup. A layout missing only the inner ConstraintLayout gets this far
      // and reports itemAvailabilityTimeLayout.
      ConstraintLayout itemAvailabilityTimeLayout = ViewBindings.findChildViewById(rootView, R.id.itemAvailabilityTimeLayout);
      if (itemAvailabilityTimeLayout == null) {
        break missingId;
      }

      return new ItemCadViewDriverSupportChatBinding((CardView) rootView, container,
          disclosureArrowView, helpQuestion, helpQuestionIcon, itemAvailabilityTimeLayout);
    }
    // id is always assigned before any break, so getResourceName receives one of the four
    // looked-up ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
