/*
 * Binds one booster slot list row: a radio button, a slot text, a plain view, and the row's own
 * ConstraintLayout. inflate creates the row and always hands it to bind, which can also wrap an
 * existing row. bind finds three children in order and throws a NullPointerException naming the
 * first one missing. The slotItem field is the root itself, found with no lookup.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

/**
 * Built only by bind; the four public fields are final and non-null.
 */
public final class BoosterSlotsListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView slot;

  /**
   * Refers to the same view as rootView, so changes made through either one apply to the row
   * itself.
   */
  @NonNull
  public final ConstraintLayout slotItem;

  @NonNull
  public final View view;

  private BoosterSlotsListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton radioButton, @NonNull TextView slot,
      @NonNull ConstraintLayout slotItem, @NonNull View view) {
    this.rootView = rootView;
    this.radioButton = radioButton;
    this.slot = slot;
    this.slotItem = slotItem;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoosterSlotsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: no container layout params are applied and the row is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoosterSlotsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the row rather than the parent. addView
    // handles attaching, and a true attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.booster_slots_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoosterSlotsListItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.radioButton;
      RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.radioButton);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.slot;
      TextView slot = (TextView) ViewBindings.findChildViewById(rootView, R.id.slot);
      if (slot == null) {
        break missingId;
      }

      // Taken from rootView with no search, so id stays at the slot id and a root that is not a
      // ConstraintLayout throws ClassCastException.
      ConstraintLayout slotItem = (ConstraintLayout) rootView;

      id = R.id.view;
      // Kept as a plain View, so any view type at this id is accepted.
      View view = ViewBindings.findChildViewById(rootView, R.id.view);
      if (view == null) {
        break missingId;
      }

      return new BoosterSlotsListItemBinding((ConstraintLayout) rootView, radioButton, slot,
          slotItem, view);
    }
    // Resolves the failed id to its resource name, for example the one for view if only that child
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
