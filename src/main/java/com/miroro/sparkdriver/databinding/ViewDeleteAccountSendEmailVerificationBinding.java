/*
 * Binds the send-verification-email layout: a send button, a title, a subtitle and an included row
 * exposed through its own ListItemRadioLabelBinding. bind finds each child by id in order. For the
 * included row, it finds the view and binds it with that nested binding before moving on. A
 * missing child ends the block and throws with the id's resource name; otherwise all parts go into
 * final fields.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class ViewDeleteAccountSendEmailVerificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a view, built from the view found under R.id.emailText.
   */
  @NonNull
  public final ListItemRadioLabelBinding emailText;

  @NonNull
  public final Button sendCodeButton;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  private ViewDeleteAccountSendEmailVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ListItemRadioLabelBinding emailText, @NonNull Button sendCodeButton,
      @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.emailText = emailText;
    this.sendCodeButton = sendCodeButton;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDeleteAccountSendEmailVerificationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDeleteAccountSendEmailVerificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attachment happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_delete_account_send_email_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDeleteAccountSendEmailVerificationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.emailText;
      View emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }
      // Runs before sendCodeButton is looked up, so any exception thrown by the nested bind
      // propagates from here and the remaining checks never run.
      ListItemRadioLabelBinding binding_emailText = ListItemRadioLabelBinding.bind(emailText);

      id = R.id.sendCodeButton;
      Button sendCodeButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (sendCodeButton == null) {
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

      return new ViewDeleteAccountSendEmailVerificationBinding((ConstraintLayout) rootView,
          binding_emailText, sendCodeButton, subTitle, title);
    }
    // id names the failing lookup. If the included row is present but sendCodeButton is absent,
    // the message uses the resource name of R.id.sendCodeButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
