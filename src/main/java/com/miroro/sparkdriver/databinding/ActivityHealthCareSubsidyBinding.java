/*
 * Holds typed references to the views of the health-care subsidy screen, so callers skip repeated
 * lookups and casts. Callers get an instance from inflate, which inflates the layout and passes
 * its root to bind, or from bind directly on a root that is already inflated. bind looks up each
 * required child by id and wraps the three included layouts in their own binding classes. If a
 * view is missing, it throws a NullPointerException naming the first missing id. Every field is
 * final and is set once in the private constructor, so a binding never changes after it is built.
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
import com.miroro.sparkdriver.features.onboarding.termsConditions.ReachableBottomWebView;
import com.miroro.sparkdriver.ui.view.HealthCareUploadCardView;

public final class ActivityHealthCareSubsidyBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot; it is the same object as
   * healthCareRootLayout, because bind casts the root view itself for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView headerHealthCareSubsidyBanner;

  @NonNull
  public final ConstraintLayout healthCareRootLayout;

  @NonNull
  public final HealthCareUploadCardView healthcareSubsidyUploadView;

  /**
   * Holds the binding object for an included layout rather than a raw view, so the views inside it
   * are reached through this binding's own fields.
   */
  @NonNull
  public final LoadingProgressBarBinding includedProgressBar;

  @NonNull
  public final ImageView ivEligibilityInfo;

  @NonNull
  public final SendingProgressBinding sendingProgressBarView;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvEligibility;

  @NonNull
  public final ReachableBottomWebView webView;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field is ever null.
   */
  private ActivityHealthCareSubsidyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView headerHealthCareSubsidyBanner,
      @NonNull ConstraintLayout healthCareRootLayout,
      @NonNull HealthCareUploadCardView healthcareSubsidyUploadView,
      @NonNull LoadingProgressBarBinding includedProgressBar,
      @NonNull ImageView ivEligibilityInfo, @NonNull SendingProgressBinding sendingProgressBarView,
      @NonNull ToolbarBinding toolbar, @NonNull TextView tvEligibility,
      @NonNull ReachableBottomWebView webView) {
    this.rootView = rootView;
    this.headerHealthCareSubsidyBanner = headerHealthCareSubsidyBanner;
    this.healthCareRootLayout = healthCareRootLayout;
    this.healthcareSubsidyUploadView = healthcareSubsidyUploadView;
    this.includedProgressBar = includedProgressBar;
    this.ivEligibilityInfo = ivEligibilityInfo;
    this.sendingProgressBarView = sendingProgressBarView;
    this.toolbar = toolbar;
    this.tvEligibility = tvEligibility;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthCareSubsidyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthCareSubsidyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets LayoutInflater build layout params from
    // the parent without adding the view; attaching is done separately below, so it happens at
    // most once.
    View root = inflater.inflate(R.layout.activity_health_care_subsidy, parent, false);
    // A true attachToParent with a null parent would throw on addView, so callers must pass a
    // parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthCareSubsidyBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Each lookup sets id before it searches, so on a break id still names the view that was not
    // found; for example, if the banner exists but healthcareSubsidyUploadView does not, id holds
    // R.id.healthcareSubsidyUploadView.
    missingId: {
      id = R.id.headerHealthCareSubsidyBanner;
      ImageView headerHealthCareSubsidyBanner = (ImageView) ViewBindings.findChildViewById(rootView, R.id.headerHealthCareSubsidyBanner);
      if (headerHealthCareSubsidyBanner == null) {
        break missingId;
      }

      // The root itself serves as healthCareRootLayout, so no lookup is needed; a root that is not
      // a ConstraintLayout fails here with a ClassCastException, not the missing-view error.
      ConstraintLayout healthCareRootLayout = (ConstraintLayout) rootView;

      id = R.id.healthcareSubsidyUploadView;
      HealthCareUploadCardView healthcareSubsidyUploadView = (HealthCareUploadCardView) ViewBindings.findChildViewById(rootView, R.id.healthcareSubsidyUploadView);
      if (healthcareSubsidyUploadView == null) {
        break missingId;
      }

      id = R.id.includedProgressBar;
      View includedProgressBar = ViewBindings.findChildViewById(rootView, R.id.includedProgressBar);
      if (includedProgressBar == null) {
        break missingId;
      }
      // The included view is converted to its binding only after the null check, so
      // LoadingProgressBarBinding.bind always gets a real view.
      LoadingProgressBarBinding binding_includedProgressBar = LoadingProgressBarBinding.bind(includedProgressBar);

      id = R.id.ivEligibilityInfo;
      ImageView ivEligibilityInfo = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivEligibilityInfo);
      if (ivEligibilityInfo == null) {
        break missingId;
      }

      id = R.id.sendingProgressBarView;
      View sendingProgressBarView = ViewBindings.findChildViewById(rootView, R.id.sendingProgressBarView);
      if (sendingProgressBarView == null) {
        break missingId;
      }
      SendingProgressBinding binding_sendingProgressBarView = SendingProgressBinding.bind(sendingProgressBarView);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tvEligibility;
      TextView tvEligibility = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvEligibility);
      if (tvEligibility == null) {
        break missingId;
      }

      id = R.id.webView;
      ReachableBottomWebView webView = (ReachableBottomWebView) ViewBindings.findChildViewById(rootView, R.id.webView);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root is cast again for the private
      // rootView field.
      return new ActivityHealthCareSubsidyBinding((ConstraintLayout) rootView, headerHealthCareSubsidyBanner, healthCareRootLayout, healthcareSubsidyUploadView, binding_includedProgressBar, ivEligibilityInfo, binding_sendingProgressBarView, binding_toolbar, tvEligibility, webView);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name, so the
    // message shows which layout id is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
