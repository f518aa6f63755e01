/*
 * Gives typed access to the ID-verification onboarding card: inflate builds the view tree and bind
 * looks up the title and description texts, the loading include, the proceed button, the scroll
 * view and the skip text, then builds the binding. The included progress layout is wrapped in its
 * own binding, and the root CardView is exposed both through getRoot() and as rootLayout. Binding
 * stops at the first missing view with an exception naming its id.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.ui.view.ObservableScrollView;

public final class FragmentSetupIdVerificationOnboardingBinding implements ViewBinding {
  private final CardView rootView;

  public final TextView description;

  /**
   * Binding for the included layout, built from the include's root view in bind.
   */
  public final LoadingProgressBarBinding loadingProgressBarInclude;

  public final Button proceedButton;

  public final CardView rootLayout;

  public final ObservableScrollView scrollView;

  /**
   * Declared as a TextView, not a Button, matching the cast in bind.
   */
  public final TextView skipButton;

  public final TextView title;

  private FragmentSetupIdVerificationOnboardingBinding(CardView rootView,
      TextView description, LoadingProgressBarBinding loadingProgressBarInclude,
      Button proceedButton, CardView rootLayout,
      ObservableScrollView scrollView, TextView skipButton,
      TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.loadingProgressBarInclude = loadingProgressBarInclude;
    this.proceedButton = proceedButton;
    this.rootLayout = rootLayout;
    this.scrollView = scrollView;
    this.skipButton = skipButton;
    this.title = title;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static FragmentSetupIdVerificationOnboardingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSetupIdVerificationOnboardingBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; adding is done by hand below, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_setup_id_verification_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSetupIdVerificationOnboardingBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.loading_progress_bar_include;
      // Found without a cast because the include's root is handed straight to
      // LoadingProgressBarBinding.bind.
      View loadingProgressBarInclude = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBarInclude == null) {
        break missingId;
      }
      LoadingProgressBarBinding binding_loadingProgressBarInclude = LoadingProgressBarBinding.bind(loadingProgressBarInclude);

      id = R.id.proceedButton;
      Button proceedButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (proceedButton == null) {
        break missingId;
      }

      // Same object as rootView; a root that is not a CardView throws ClassCastException here,
      // before the scroll view lookup.
      CardView rootLayout = (CardView) rootView;

      id = R.id.scrollView;
      // Cast to the app's ObservableScrollView type, so the layout must use that class for this
      // id.
      ObservableScrollView scrollView = (ObservableScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.skipButton;
      TextView skipButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentSetupIdVerificationOnboardingBinding((CardView) rootView, description,
          binding_loadingProgressBarInclude, proceedButton, rootLayout, scrollView, skipButton,
          title);
    }
    // id still holds the failed lookup; if the skip text is missing the message names
    // id/skipButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
