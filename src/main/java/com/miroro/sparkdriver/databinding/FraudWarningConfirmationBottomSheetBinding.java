/*
 * Binds the fraud_warning_confirmation_bottom_sheet layout to typed fields: two MaterialButtons, a
 * title, a description, a scroll view and a warning icon under a ConstraintLayout root. Callers
 * inflate it through either inflate method, or bind an existing root. bind looks up the six
 * children in declaration order and throws on the first one absent. The root appears both as
 * getRoot's private field and as the public field root, and both hold the same object.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.miroro.sparkdriver.R;

public final class FraudWarningConfirmationBottomSheetBinding implements ViewBinding {
  /**
   * Returned by getRoot; it holds the same object as the public root field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final MaterialButton okButton;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView warningIcon;

  private FraudWarningConfirmationBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton cancelButton, @NonNull TextView description,
      @NonNull MaterialButton okButton, @NonNull ConstraintLayout root,
      @NonNull ScrollView scrollView, @NonNull TextView title, @NonNull ImageView warningIcon) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.description = description;
    this.okButton = okButton;
    this.root = root;
    this.scrollView = scrollView;
    this.title = title;
    this.warningIcon = warningIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FraudWarningConfirmationBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FraudWarningConfirmationBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater derive layout params, while attaching is deferred to
    // addView below. A null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.fraud_warning_confirmation_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FraudWarningConfirmationBottomSheetBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource ID.
    int id;
    missingId: {
      id = R.id.cancelButton;
      // The cast fails with ClassCastException, not the missing-view error, if this ID belongs to
      // a plain Button rather than a MaterialButton.
      MaterialButton cancelButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.okButton;
      MaterialButton okButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // Cast between lookups. id still holds the okButton ID here, but the scroll view lookup
      // resets it before the next possible break.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.scrollView;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.warningIcon;
      ImageView warningIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (warningIcon == null) {
        break missingId;
      }

      // The root is cast a second time here for the private field; both casts act on the same
      // rootView.
      return new FraudWarningConfirmationBottomSheetBinding((ConstraintLayout) rootView,
          cancelButton, description, okButton, root, scrollView, title, warningIcon);
    }
    // The reported name follows lookup order. If cancelButton and title are both absent, only
    // cancelButton appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
