/*
 * Binds the sample_pin_input_view layout, a ConstraintLayout root holding one PinInputView.
 * inflate builds the tree and passes it to bind. bind returns a binding if the PinInputView is
 * found by id, and otherwise throws a NullPointerException naming that id.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.ui.view.pin.PinInputView;

public final class SamplePinInputViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PinInputView pinInput;

  private SamplePinInputViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull PinInputView pinInput) {
    this.rootView = rootView;
    this.pinInput = pinInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SamplePinInputViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SamplePinInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand below. With attachToParent true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.sample_pin_input_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SamplePinInputViewBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.pinInput;
      PinInputView pinInput = (PinInputView) ViewBindings.findChildViewById(rootView, R.id.pinInput);
      if (pinInput == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new SamplePinInputViewBinding((ConstraintLayout) rootView, pinInput);
    }
    // With a single lookup, a failure here always names pinInput, as a full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
