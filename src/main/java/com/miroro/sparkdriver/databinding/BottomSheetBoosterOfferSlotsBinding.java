/*
 * Binds the booster offer slots bottom sheet, exposing a cancel image, description, title and
 * no-open-slot texts, an icon, a RecyclerView for the slot list, start and stop buttons, and the
 * root ConstraintLayout. inflate creates the view tree and hands its root to bind, which can also
 * be used directly on an existing root. bind resolves eight children in field order and throws a
 * NullPointerException naming the first one missing. The root is reached both by getRoot and by
 * the public root field, which point to the same view.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

/**
 * The only way to get an instance is bind, since the constructor is private; all fields are final.
 */
public final class BottomSheetBoosterOfferSlotsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView noOpenSlot;

  /**
   * The same view as rootView, published as its own field.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * The RecyclerView itself; bind attaches no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView slotsList;

  @NonNull
  public final Button startNow;

  @NonNull
  public final Button stopNow;

  @NonNull
  public final TextView title;

  private BottomSheetBoosterOfferSlotsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cancel, @NonNull TextView description, @NonNull ImageView icon,
      @NonNull TextView noOpenSlot, @NonNull ConstraintLayout root,
      @NonNull RecyclerView slotsList, @NonNull Button startNow, @NonNull Button stopNow,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.description = description;
    this.icon = icon;
    this.noOpenSlot = noOpenSlot;
    this.root = root;
    this.slotsList = slotsList;
    this.startNow = startNow;
    this.stopNow = stopNow;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetBoosterOfferSlotsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the sheet is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetBoosterOfferSlotsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through the inflater stays off, so the inflated root is what gets bound. The
    // addView below does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_booster_offer_slots, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetBoosterOfferSlotsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // The first of eight lookups; each one sets id before searching, so whichever child is
      // missing first is reported.
      id = R.id.cancel;
      ImageView cancel = (ImageView) ViewBindings.findChildViewById(rootView, R.id.cancel);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, R.id.description);
      if (description == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icon);
      if (icon == null) {
        break missingId;
      }

      id = R.id.noOpenSlot;
      TextView noOpenSlot = (TextView) ViewBindings.findChildViewById(rootView, R.id.noOpenSlot);
      if (noOpenSlot == null) {
        break missingId;
      }

      // Taken from rootView without a search, so id still holds noOpenSlot's value, and a root
      // that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.slotsList;
      RecyclerView slotsList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.slotsList);
      if (slotsList == null) {
        break missingId;
      }

      id = R.id.startNow;
      Button startNow = (Button) ViewBindings.findChildViewById(rootView, R.id.startNow);
      if (startNow == null) {
        break missingId;
      }

      // If both start and stop buttons are missing, only startNow is named, because the walk stops
      // before this lookup.
      id = R.id.stopNow;
      Button stopNow = (Button) ViewBindings.findChildViewById(rootView, R.id.stopNow);
      if (stopNow == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      // Ten arguments in constructor order, with rootView used for both the getRoot view and the
      // root field.
      return new BottomSheetBoosterOfferSlotsBinding((ConstraintLayout) rootView, cancel,
          description, icon, noOpenSlot, root, slotsList, startNow, stopNow, title);
    }
    // Only runs after a break, so id is the child that was missing, shown in the message by its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
