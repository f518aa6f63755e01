/*
 * Binds R.layout.activity_recovery_password to typed fields. inflate builds the tree and hands it
 * to bind, which looks up six children in order and wraps the included progress bar layout in
 * LoadingProgressBarBinding. It also stores the root itself as recoveryPasswordRootView. bind
 * throws with the first missing id's resource name, so a returned binding has every field set, and
 * getRoot returns the same ConstraintLayout as recoveryPasswordRootView.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class ActivityRecoveryPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final ImageView imgShield;

  /**
   * Binding of the included progress bar layout rather than a view; its children are reached
   * through its fields.
   */
  @NonNull
  public final LoadingProgressBarBinding includedProgressBar;

  /**
   * Same object as the root behind getRoot, assigned directly in bind without a lookup.
   */
  @NonNull
  public final ConstraintLayout recoveryPasswordRootView;

  @NonNull
  public final TextView tvAlreadyHaveCode;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; instances come only from bind after all lookups succeed.
   */
  private ActivityRecoveryPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnContinue, @NonNull EditText etEmail, @NonNull ImageView imgShield,
      @NonNull LoadingProgressBarBinding includedProgressBar,
      @NonNull ConstraintLayout recoveryPasswordRootView,
      @NonNull TextView tvAlreadyHaveCode, @NonNull TextView tvDescription,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.etEmail = etEmail;
    this.imgShield = imgShield;
    this.includedProgressBar = includedProgressBar;
    this.recoveryPasswordRootView = recoveryPasswordRootView;
    this.tvAlreadyHaveCode = tvAlreadyHaveCode;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecoveryPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecoveryPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root is returned, then attaches it by hand; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_recovery_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecoveryPasswordBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A failed lookup breaks to the throw with id holding the last id tried. If btn_continue is
    // found but et_email is not, the message names et_email, and the progress bar include is never
    // bound.
    missingId: {
      id = R.id.btn_continue;
      Button btnContinue = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.img_shield;
      ImageView imgShield = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgShield == null) {
        break missingId;
      }

      id = R.id.includedProgressBar;
      View includedProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (includedProgressBar == null) {
        break missingId;
      }
      // The nested bind does its own lookups and may throw for an id inside the progress bar
      // layout before tv_already_have_code is checked.
      LoadingProgressBarBinding binding_includedProgressBar = LoadingProgressBarBinding.bind(includedProgressBar);

      // The root needs no lookup and cannot be missing, but this cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      ConstraintLayout recoveryPasswordRootView = (ConstraintLayout) rootView;

      id = R.id.tv_already_have_code;
      TextView tvAlreadyHaveCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAlreadyHaveCode == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The same cast already succeeded for recoveryPasswordRootView, so it cannot fail here.
      return new ActivityRecoveryPasswordBinding((ConstraintLayout) rootView, btnContinue, etEmail,
          imgShield, binding_includedProgressBar, recoveryPasswordRootView, tvAlreadyHaveCode,
          tvDescription, tvTitle);
    }
    // A missing et_email gives "com.miroro.sparkdriver:id/et_email" here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
