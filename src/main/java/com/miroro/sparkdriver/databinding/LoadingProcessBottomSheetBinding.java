/*
 * Holds typed references to the views of the loading_process_bottom_sheet layout: a car icon,
 * title and description texts, an OK button, and the ConstraintLayout root. The root is exposed
 * twice, through getRoot() and through the root field. Both inflate overloads end in bind, which
 * looks up each required child by ID. bind then either builds the immutable holder or throws,
 * naming the first ID it could not find.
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
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class LoadingProcessBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView carIcon;

  @NonNull
  public final TextView description;

  @NonNull
  public final Button okButton;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView title;

  private LoadingProcessBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView carIcon, @NonNull TextView description, @NonNull Button okButton,
      @NonNull ConstraintLayout root, @NonNull TextView title) {
    this.rootView = rootView;
    this.carIcon = carIcon;
    this.description = description;
    this.okButton = okButton;
    this.root = root;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingProcessBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingProcessBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it. Attaching is
    // done separately below, so a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.loading_process_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingProcessBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // id is set just before each lookup, so a null lookup breaks out with id still holding that
    // view's ID. For example, a layout without okButton passes carIcon and description, breaks
    // with id = R.id.okButton, and the message names okButton.
    missingId: {
      id = R.id.carIcon;
      ImageView carIcon = ViewBindings.findChildViewById(rootView, R.id.carIcon);
      if (carIcon == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, R.id.description);
      if (description == null) {
        break missingId;
      }

      id = R.id.okButton;
      Button okButton = ViewBindings.findChildViewById(rootView, R.id.okButton);
      if (okButton == null) {
        break missingId;
      }

      // The root field is the same object as rootView. A root that is not a ConstraintLayout
      // throws ClassCastException here, but only after carIcon, description and okButton were all
      // found.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      return new LoadingProcessBottomSheetBinding((ConstraintLayout) rootView, carIcon, description, okButton, root, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
