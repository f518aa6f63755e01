/*
 * Gives typed access to the delete-account verification-code layout: a continue button, a resend
 * MaterialButton, a text input, an email text and two headings. bind looks up the six children by
 * id in a fixed order and throws on the first one missing. The private constructor then stores
 * them in final fields alongside the root. Both inflate overloads produce the view tree and pass
 * it to bind, so every instance has passed that check.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.miroro.sparkdriver.R;

public final class ViewDeleteAccountAcknowledgeVerificationCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final TextView emailText;

  /**
   * Text input. bind casts whatever view carries R.id.nameEditText to EditText, so a different
   * widget type there throws ClassCastException.
   */
  @NonNull
  public final EditText nameEditText;

  /**
   * Typed as MaterialButton rather than Button, so the layout must use that widget or the cast in
   * bind fails.
   */
  @NonNull
  public final MaterialButton resendCodeButton;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  private ViewDeleteAccountAcknowledgeVerificationCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button continueButton, @NonNull TextView emailText, @NonNull EditText nameEditText,
      @NonNull MaterialButton resendCodeButton, @NonNull TextView subTitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.emailText = emailText;
    this.nameEditText = nameEditText;
    this.resendCodeButton = resendCodeButton;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDeleteAccountAcknowledgeVerificationCodeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so layout params from the XML root are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDeleteAccountAcknowledgeVerificationCodeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached. With attachToParent true, parent must be non-null because addView
    // is called on it.
    View root = inflater.inflate(R.layout.view_delete_account_acknowledge_verification_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDeleteAccountAcknowledgeVerificationCodeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.continueButton;
      Button continueButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.emailText;
      TextView emailText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.nameEditText;
      EditText nameEditText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.resendCodeButton;
      MaterialButton resendCodeButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (resendCodeButton == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewDeleteAccountAcknowledgeVerificationCodeBinding((ConstraintLayout) rootView,
          continueButton, emailText, nameEditText, resendCodeButton, subTitle, title);
    }
    // id is the last one assigned before the break. For example, it is R.id.subTitle when the
    // first four children exist but the subtitle does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
