/*
 * Gives typed access to the mandatory_scan_bottom_sheet layout: a bags icon, title and description
 * texts, an OK button, and the ConstraintLayout root. The root is reachable both through getRoot()
 * and through the root field. inflate creates the tree and passes it to bind. bind finds each
 * child by ID in the order bagsIcon, description, okButton, title, and throws on the first one
 * missing.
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

public final class MandatoryScanBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bagsIcon;

  @NonNull
  public final TextView description;

  @NonNull
  public final Button okButton;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView title;

  private MandatoryScanBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bagsIcon, @NonNull TextView description, @NonNull Button okButton,
      @NonNull ConstraintLayout root, @NonNull TextView title) {
    this.rootView = rootView;
    this.bagsIcon = bagsIcon;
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
  public static MandatoryScanBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MandatoryScanBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that addView can do it conditionally. The parent
    // still supplies layout params, and it must not be null if attachToParent is true.
    View root = inflater.inflate(R.layout.mandatory_scan_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MandatoryScanBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // If bagsIcon is absent, the first break leaves id = R.id.bagsIcon and no further lookups run.
    // The message then names bagsIcon even if other views are missing too.
    missingId: {
      id = R.id.bagsIcon;
      ImageView bagsIcon = ViewBindings.findChildViewById(rootView, R.id.bagsIcon);
      if (bagsIcon == null) {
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

      // The same instance as rootView, cast before the title lookup. A wrong root type therefore
      // surfaces as ClassCastException only when bagsIcon, description and okButton exist.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      return new MandatoryScanBottomSheetBinding((ConstraintLayout) rootView, bagsIcon, description,
          okButton, root, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
