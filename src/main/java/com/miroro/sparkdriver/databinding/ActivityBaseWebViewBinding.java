/*
 * Holds typed references to the views of the activity_base_web_view layout. The inflate overloads
 * build the layout and pass its root to bind. bind finds each required child by id and wraps the
 * included loading bar and toolbar in their own bindings. It stops with a NullPointerException
 * naming the first id it cannot find, so a built instance has every field non-null.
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
import com.miroro.sparkdriver.features.onboarding.termsConditions.ReachableBottomWebView;

public final class ActivityBaseWebViewBinding implements ViewBinding {
  /**
   * The inflated root, exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final LoadingProgressBarBinding loadingProgressBarInclude;

  @NonNull
  public final TextView msgContainer;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final ReachableBottomWebView webView;

  /**
   * Never looked up by id: bind fills it with the root view itself, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout webViewRootView;

  private ActivityBaseWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button actionButton, @NonNull LoadingProgressBarBinding loadingProgressBarInclude,
      @NonNull TextView msgContainer, @NonNull ToolbarBinding toolbar,
      @NonNull ReachableBottomWebView webView, @NonNull ConstraintLayout webViewRootView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.loadingProgressBarInclude = loadingProgressBarInclude;
    this.msgContainer = msgContainer;
    this.toolbar = toolbar;
    this.webView = webView;
    this.webViewRootView = webViewRootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to inflater.inflate lets a non-null parent supply layout parameters without
   * attaching. addView runs only when attachToParent is true, and then parent must be non-null.
   */
  @NonNull
  public static ActivityBaseWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_base_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseWebViewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so after a break the message names the missing view. If
    // action_button is found but loading_progress_bar_include is not, the message ends with the
    // include's resource name.
    int id;
    missingId: {
      id = R.id.action_button;
      Button actionButton = (Button) ViewBindings.findChildViewById(rootView, R.id.action_button);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.loading_progress_bar_include;
      View loadingProgressBarInclude = ViewBindings.findChildViewById(rootView, R.id.loading_progress_bar_include);
      if (loadingProgressBarInclude == null) {
        break missingId;
      }
      // The include's root goes to the nested binding's bind, so the field keeps that binding
      // rather than the bare view.
      LoadingProgressBarBinding binding_loadingProgressBarInclude = LoadingProgressBarBinding.bind(loadingProgressBarInclude);

      id = R.id.msg_container;
      TextView msgContainer = (TextView) ViewBindings.findChildViewById(rootView, R.id.msg_container);
      if (msgContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.webView;
      ReachableBottomWebView webView = (ReachableBottomWebView) ViewBindings.findChildViewById(rootView, R.id.webView);
      if (webView == null) {
        break missingId;
      }

      // This cast, like the one in the return, throws ClassCastException rather than the
      // missing-id error when the root is not a ConstraintLayout.
      ConstraintLayout webViewRootView = (ConstraintLayout) rootView;

      return new ActivityBaseWebViewBinding((ConstraintLayout) rootView, actionButton,
          binding_loadingProgressBarInclude, msgContainer, binding_toolbar, webView,
          webViewRootView);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
