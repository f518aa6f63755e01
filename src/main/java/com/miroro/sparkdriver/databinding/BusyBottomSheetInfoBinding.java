/*
 * Gives typed access to the busy_bottom_sheet_info layout: a ConstraintLayout root with a title, a
 * description, an icon and an OK button. Either inflate overload creates the tree and passes its
 * root to bind. bind resolves the four children by id and builds the binding through the private
 * constructor, or throws a NullPointerException naming the first id it could not find. The fields
 * are final and set once, so a binding reflects the tree it was built from.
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
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.miroro.sparkdriver.R;

public final class BusyBottomSheetInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MaterialButton okButton;

  @NonNull
  public final TextView title;

  @NonNull
  public static BusyBottomSheetInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params; the caller adds getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusyBottomSheetInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating with false, so that inflate returns the
    // new root rather than the parent. A true flag needs a non-null parent, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.busy_bottom_sheet_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private BusyBottomSheetInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull ImageView icon, @NonNull MaterialButton okButton,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.icon = icon;
    this.okButton = okButton;
    this.title = title;
  }

  @NonNull
  public static BusyBottomSheetInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and the first null stops the rest. The thrown message
    // carries the full resource name, for example "com.miroro.sparkdriver:id/okButton".
    missingId: {
      id = R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.okButton;
      MaterialButton okButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout's top-level view is a ConstraintLayout; any other root type
      // raises ClassCastException here.
      return new BusyBottomSheetInfoBinding((ConstraintLayout) rootView, description, icon,
          okButton, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
