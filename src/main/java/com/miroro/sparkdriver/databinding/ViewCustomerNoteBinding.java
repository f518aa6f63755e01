/*
 * Binds the customer note layout: a ConstraintLayout root with a title, a notes text and a warning
 * image. bind casts the root first, then looks up the three children by id in order. It throws on
 * the first absent child, naming that child's resource. The inflate overloads feed freshly
 * inflated views into bind.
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

import com.miroro.sparkdriver.R;

public final class ViewCustomerNoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a separate child: bind stores the root view here, so this field equals getRoot().
   */
  @NonNull
  public final ConstraintLayout earningMessageLayout;

  @NonNull
  public final TextView notes;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView warningImageView;

  private ViewCustomerNoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout earningMessageLayout, @NonNull TextView notes,
      @NonNull TextView title, @NonNull ImageView warningImageView) {
    this.rootView = rootView;
    this.earningMessageLayout = earningMessageLayout;
    this.notes = notes;
    this.title = title;
    this.warningImageView = warningImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomerNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomerNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the root gets layout params. The view is attached later through
    // addView, so attachToParent true with a null parent cannot succeed.
    View root = inflater.inflate(R.layout.view_customer_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomerNoteBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // This runs before id is ever assigned, which is fine because no break can happen yet. A
      // root of the wrong type throws ClassCastException instead of the missing-view error.
      ConstraintLayout earningMessageLayout = (ConstraintLayout) rootView;

      id = R.id.notes;
      TextView notes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (notes == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.warningImageView;
      ImageView warningImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (warningImageView == null) {
        break missingId;
      }

      return new ViewCustomerNoteBinding((ConstraintLayout) rootView, earningMessageLayout, notes,
          title, warningImageView);
    }
    // For example, if notes and title exist but warningImageView does not, id is
    // R.id.warningImageView and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
