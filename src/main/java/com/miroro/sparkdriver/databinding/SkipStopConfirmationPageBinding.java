/*
 * Binds skip_stop_confirmation_page, a ConstraintLayout holding two Buttons, an ImageView and two
 * TextViews. inflate builds the tree detached and optionally attaches it. bind then resolves the
 * five children by id and throws a NullPointerException naming the first one not found. Otherwise
 * it returns a holder whose final fields point at those views.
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

public final class SkipStopConfirmationPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSkipStop;

  @NonNull
  public final ImageView skippingStopIcon;

  @NonNull
  public final TextView skippingStopMessage;

  @NonNull
  public final TextView skippingStopTitle;

  @NonNull
  public static SkipStopConfirmationPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's layout_ attributes get no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkipStopConfirmationPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.skip_stop_confirmation_page, parent, false);
    if (attachToParent) {
      // parent is @Nullable but must be non-null on this path, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private SkipStopConfirmationPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnSkipStop, @NonNull ImageView skippingStopIcon,
      @NonNull TextView skippingStopMessage, @NonNull TextView skippingStopTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSkipStop = btnSkipStop;
    this.skippingStopIcon = skippingStopIcon;
    this.skippingStopMessage = skippingStopMessage;
    this.skippingStopTitle = skippingStopTitle;
  }

  @NonNull
  public static SkipStopConfirmationPageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups follow field order, btnCancel first and skippingStopTitle last, so a tree missing
    // both buttons reports only btnCancel.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSkipStop;
      Button btnSkipStop = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSkipStop == null) {
        break missingId;
      }

      id = R.id.skippingStopIcon;
      ImageView skippingStopIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (skippingStopIcon == null) {
        break missingId;
      }

      id = R.id.skippingStopMessage;
      TextView skippingStopMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (skippingStopMessage == null) {
        break missingId;
      }

      id = R.id.skippingStopTitle;
      TextView skippingStopTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (skippingStopTitle == null) {
        break missingId;
      }

      // The cast waits until every child is found, so a missing child is reported before a wrong
      // root type would be.
      return new SkipStopConfirmationPageBinding((ConstraintLayout) rootView, btnCancel, btnSkipStop,
          skippingStopIcon, skippingStopMessage, skippingStopTitle);
    }
    // Converts the failed id to its full resource name so the message shows a readable name
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
