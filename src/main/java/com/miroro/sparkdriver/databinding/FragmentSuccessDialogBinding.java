/*
 * Binds the fragment_success_dialog layout, whose root is a CardView with a logo image, two text
 * views and a ConstraintLayout below it. Both inflate overloads inflate the layout and call bind.
 * bind reuses the root as rootLayout and finds the other four views by id, so the root is exposed
 * twice, through getRoot and through rootLayout.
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

public final class FragmentSuccessDialogBinding implements ViewBinding {
  /**
   * The same object as rootLayout, since bind stores the one root view in both fields.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView rootLayout;

  @NonNull
  public final ImageView sparkLogo;

  @NonNull
  public final ConstraintLayout successDialogLayout;

  @NonNull
  public final TextView successText;

  @NonNull
  public final TextView thanksText;

  private FragmentSuccessDialogBinding(@NonNull CardView rootView, @NonNull CardView rootLayout,
      @NonNull ImageView sparkLogo, @NonNull ConstraintLayout successDialogLayout,
      @NonNull TextView successText, @NonNull TextView thanksText) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.sparkLogo = sparkLogo;
    this.successDialogLayout = successDialogLayout;
    this.successText = successText;
    this.thanksText = thanksText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the CardView root. Attaching happens after, only
    // when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_success_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuccessDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null and leave id on that view's R.id. With sparkLogo present but
    // successText absent, the message names successText.
    missingId: {
      // id is still unassigned at this point. Java allows that only because every break below
      // comes after an assignment to id. A root that is not a CardView throws ClassCastException
      // here.
      CardView rootLayout = (CardView) rootView;

      id = R.id.sparkLogo;
      ImageView sparkLogo = (ImageView) ViewBindings.findChildViewById(rootView, R.id.sparkLogo);
      if (sparkLogo == null) {
        break missingId;
      }

      id = R.id.successDialogLayout;
      ConstraintLayout successDialogLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.successDialogLayout);
      if (successDialogLayout == null) {
        break missingId;
      }

      id = R.id.successText;
      TextView successText = (TextView) ViewBindings.findChildViewById(rootView, R.id.successText);
      if (successText == null) {
        break missingId;
      }

      id = R.id.thanksText;
      TextView thanksText = (TextView) ViewBindings.findChildViewById(rootView, R.id.thanksText);
      if (thanksText == null) {
        break missingId;
      }

      // The root cast here repeats the one for rootLayout, so both arguments are the same object.
      return new FragmentSuccessDialogBinding((CardView) rootView, rootLayout, sparkLogo,
          successDialogLayout, successText, thanksText);
    }
    // Resolves the int id to its full resource name, so the message shows the view's id name
    // rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
