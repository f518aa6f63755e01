/*
 * Binds the fragment_notification_diagnostic layout, a ConstraintLayout root holding a button and
 * a RecyclerView, to typed fields. Both inflate overloads end in bind, which checks each required
 * child and builds the binding only when both are present.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class FragmentNotificationDiagnosticBinding implements ViewBinding {

  /**
   * Same object as rootView: bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout frameLayout;

  @NonNull
  public final Button runTestsButton;

  @NonNull
  public final RecyclerView rvDiagnostic;

  @NonNull
  private final ConstraintLayout rootView;

  private FragmentNotificationDiagnosticBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout frameLayout, @NonNull Button runTestsButton,
      @NonNull RecyclerView rvDiagnostic) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.runTestsButton = runTestsButton;
    this.rvDiagnostic = rvDiagnostic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationDiagnosticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationDiagnosticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent contributes only layout params. Calling with attachToParent
    // true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_notification_diagnostic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationDiagnosticBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Assigned before any lookup and without setting id, because the root needs no search and so
      // can never be the missing view.
      ConstraintLayout frameLayout = (ConstraintLayout) rootView;

      id = R.id.runTestsButton;
      Button runTestsButton = (Button) ViewBindings.findChildViewById(rootView, R.id.runTestsButton);
      // break missingId jumps straight to the throw, with id still set to this lookup.
      if (runTestsButton == null) {
        break missingId;
      }

      id = R.id.rvDiagnostic;
      RecyclerView rvDiagnostic = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvDiagnostic);
      if (rvDiagnostic == null) {
        break missingId;
      }

      return new FragmentNotificationDiagnosticBinding((ConstraintLayout) rootView, frameLayout,
          runTestsButton, rvDiagnostic);
    }
    // For instance, if rvDiagnostic is absent, id is R.id.rvDiagnostic, and the message names that
    // entry through getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
