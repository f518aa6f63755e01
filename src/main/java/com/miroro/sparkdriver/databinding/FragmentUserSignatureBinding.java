/*
 * Binds the seven child views of the fragment_user_signature layout to typed fields under a
 * ConstraintLayout root. They cover two buttons, a checkbox, a title, a plain divider view, the
 * custom SimpleDrawingView and an included progress bar layout. Callers obtain an instance through
 * inflate, which always ends in bind, or by calling bind on a root they already have. bind checks
 * each ID in a fixed order and throws at the first absent view, so every field of a returned
 * instance is non-null.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.ui.view.SimpleDrawingView;

public final class FragmentUserSignatureBinding implements ViewBinding {
  /**
   * Returned by getRoot; unlike some sibling bindings, the root has no second public field here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button customerNotHomeButton;

  @NonNull
  public final LoadingProgressBarBinding loadingProgressBarInclude;

  @NonNull
  public final CheckBox manualVerificationCheckbox;

  @NonNull
  public final Button okButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final View viewLine;

  @NonNull
  public final SimpleDrawingView viewSignature;

  private FragmentUserSignatureBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button customerNotHomeButton,
      @NonNull LoadingProgressBarBinding loadingProgressBarInclude,
      @NonNull CheckBox manualVerificationCheckbox, @NonNull Button okButton,
      @NonNull TextView title, @NonNull View viewLine, @NonNull SimpleDrawingView viewSignature) {
    this.rootView = rootView;
    this.customerNotHomeButton = customerNotHomeButton;
    this.loadingProgressBarInclude = loadingProgressBarInclude;
    this.manualVerificationCheckbox = manualVerificationCheckbox;
    this.okButton = okButton;
    this.title = title;
    this.viewLine = viewLine;
    this.viewSignature = viewSignature;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, giving a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own; addView below does it, and it requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_user_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserSignatureBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource ID.
    int id;
    missingId: {
      // Each step sets id before searching, so a break leaves id naming the view that was not
      // found.
      id = R.id.customerNotHomeButton;
      Button customerNotHomeButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (customerNotHomeButton == null) {
        break missingId;
      }

      // The resource ID is loading_progress_bar_include, while the field is
      // loadingProgressBarInclude; search the layout by the ID, not by the field name.
      id = R.id.loading_progress_bar_include;
      View loadingProgressBarInclude = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBarInclude == null) {
        break missingId;
      }
      // The included view is wrapped here, so the included layout's own required views are checked
      // by LoadingProgressBarBinding.bind.
      LoadingProgressBarBinding binding_loadingProgressBarInclude = LoadingProgressBarBinding.bind(loadingProgressBarInclude);

      id = R.id.manualVerificationCheckbox;
      CheckBox manualVerificationCheckbox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (manualVerificationCheckbox == null) {
        break missingId;
      }

      id = R.id.okButton;
      Button okButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewSignature;
      // The cast throws ClassCastException if the view with this ID is not a SimpleDrawingView.
      SimpleDrawingView viewSignature = (SimpleDrawingView) ViewBindings.findChildViewById(rootView, id);
      if (viewSignature == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout fails after all
      // lookups have succeeded.
      return new FragmentUserSignatureBinding((ConstraintLayout) rootView, customerNotHomeButton,
          binding_loadingProgressBarInclude, manualVerificationCheckbox, okButton, title, viewLine,
          viewSignature);
    }
    // With customerNotHomeButton absent, the block breaks on its first check, and the message
    // names that ID even if the other views are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
