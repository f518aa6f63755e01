/*
 * Binds the login layout to typed fields: email and password inputs, continue and sign-in buttons,
 * three text views, a header image, two guidelines and an included loading progress layout.
 * inflate inflates the layout unattached, optionally adds it to a parent, and passes the root to
 * bind. bind checks twelve IDs in order and throws a NullPointerException naming the first missing
 * one. The root itself is cast to ConstraintLayout and stored both as rootView and as
 * loginRootView.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.miroro.sparkdriver.R;

public final class ActivityLoginBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button continueButton;

  public final EditText emailEditText;

  public final TextView forgotPasswordTextView;

  /**
   * Guidelines are required like any other view, so a layout without either guideline ID makes
   * bind throw even though they are only ConstraintLayout positioning helpers.
   */
  public final Guideline guideline;

  public final Guideline guideline2;

  /**
   * Binding object for the included loading layout, reached through its own fields rather than as
   * a raw view.
   */
  public final LoadingProgressBarBinding includedProgressBar;

  public final ImageView loginHeader;

  /**
   * Same object as rootView: bind assigns the root itself here, so no ID lookup can fail for it.
   */
  public final ConstraintLayout loginRootView;

  /**
   * passwordEditText and passwordLayout are resolved independently from the root, not one through
   * the other.
   */
  public final TextInputEditText passwordEditText;

  public final TextInputLayout passwordLayout;

  public final TextView privacyStatementTextView;

  public final Button signInButton;

  public final TextView signUpTextView;

  private ActivityLoginBinding(ConstraintLayout rootView, Button continueButton,
      EditText emailEditText, TextView forgotPasswordTextView, Guideline guideline,
      Guideline guideline2, LoadingProgressBarBinding includedProgressBar, ImageView loginHeader,
      ConstraintLayout loginRootView, TextInputEditText passwordEditText,
      TextInputLayout passwordLayout, TextView privacyStatementTextView, Button signInButton,
      TextView signUpTextView) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.emailEditText = emailEditText;
    this.forgotPasswordTextView = forgotPasswordTextView;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.includedProgressBar = includedProgressBar;
    this.loginHeader = loginHeader;
    this.loginRootView = loginRootView;
    this.passwordEditText = passwordEditText;
    this.passwordLayout = passwordLayout;
    this.privacyStatementTextView = privacyStatementTextView;
    this.signInButton = signInButton;
    this.signUpTextView = signUpTextView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityLoginBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches; the addView below does, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * IDs are checked in alphabetical order of field name, so with both signInButton and guideline2
   * missing, the message names guideline2 because it is checked earlier.
   */
  public static ActivityLoginBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.continueButton;
      Button continueButton = (Button) ViewBindings.findChildViewById(rootView, R.id.continueButton);
      if (continueButton != null) {
        id = R.id.emailEditText;
        EditText emailEditText = (EditText) ViewBindings.findChildViewById(rootView, R.id.emailEditText);
        if (emailEditText != null) {
          id = R.id.forgotPasswordTextView;
          TextView forgotPasswordTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.forgotPasswordTextView);
          if (forgotPasswordTextView != null) {
            id = R.id.guideline;
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline);
            if (guideline != null) {
              id = R.id.guideline2;
              Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline2);
              if (guideline2 != null) {
                id = R.id.includedProgressBar;
                View includedProgressBar = ViewBindings.findChildViewById(rootView, R.id.includedProgressBar);
                if (includedProgressBar != null) {
                  // The included layout is bound as soon as it is found, so a failure inside its
                  // own bind comes before loginHeader is even looked up.
                  LoadingProgressBarBinding binding_includedProgressBar = LoadingProgressBarBinding.bind(includedProgressBar);
                  id = R.id.loginHeader;
                  ImageView loginHeader = (ImageView) ViewBindings.findChildViewById(rootView, R.id.loginHeader);
                  if (loginHeader != null) {
                    // The cast runs after the first seven lookups succeed; a root that is not a
                    // ConstraintLayout throws ClassCastException here, before any later missing ID
                    // could be reported.
                    ConstraintLayout loginRootView = (ConstraintLayout) rootView;
                    id = R.id.passwordEditText;
                    TextInputEditText passwordEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.passwordEditText);
                    if (passwordEditText != null) {
                      id = R.id.passwordLayout;
                      TextInputLayout passwordLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.passwordLayout);
                      if (passwordLayout != null) {
                        id = R.id.privacyStatementTextView;
                        TextView privacyStatementTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.privacyStatementTextView);
                        if (privacyStatementTextView != null) {
                          id = R.id.signInButton;
                          Button signInButton = (Button) ViewBindings.findChildViewById(rootView, R.id.signInButton);
                          if (signInButton != null) {
                            id = R.id.signUpTextView;
                            TextView signUpTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.signUpTextView);
                            if (signUpTextView != null) {
                              // rootView is cast again for the first argument, so rootView and
                              // loginRootView hold one and the same object.
                              return new ActivityLoginBinding((ConstraintLayout) rootView, continueButton, emailEditText, forgotPasswordTextView, guideline, guideline2, binding_includedProgressBar, loginHeader, loginRootView, passwordEditText, passwordLayout, privacyStatementTextView, signInButton, signUpTextView);
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
      break missingId;
    }
    // Turns the ID of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
