/*
 * Wraps the deactivated_account_box layout, a ConstraintLayout root holding a message text and a
 * warning image, as a typed binding. inflate builds the layout and passes its root to bind. bind
 * looks up both children by ID and throws NullPointerException naming the first one it cannot
 * find.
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

public final class DeactivatedAccountBoxBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView deactivatedUserMsg;

  @NonNull
  public final ImageView deactivatedUserWarning;

  private DeactivatedAccountBoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView deactivatedUserMsg, @NonNull ImageView deactivatedUserWarning) {
    this.rootView = rootView;
    this.deactivatedUserMsg = deactivatedUserMsg;
    this.deactivatedUserWarning = deactivatedUserWarning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeactivatedAccountBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeactivatedAccountBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.deactivated_account_box, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeactivatedAccountBoxBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the exception below can name the view that was missing.
    int id;
    missingId: {
      id = R.id.deactivatedUserMsg;
      TextView deactivatedUserMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deactivatedUserMsg == null) {
        break missingId;
      }

      id = R.id.deactivatedUserWarning;
      ImageView deactivatedUserWarning = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (deactivatedUserWarning == null) {
        break missingId;
      }

      // rootView is cast only here, after both lookups succeed, so a root that is not a
      // ConstraintLayout fails with ClassCastException rather than the missing-view error.
      return new DeactivatedAccountBoxBinding((ConstraintLayout) rootView, deactivatedUserMsg,
          deactivatedUserWarning);
    }
    // If deactivatedUserMsg is absent, id still holds R.id.deactivatedUserMsg, the
    // deactivatedUserWarning lookup never runs, and the message names deactivatedUserMsg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
