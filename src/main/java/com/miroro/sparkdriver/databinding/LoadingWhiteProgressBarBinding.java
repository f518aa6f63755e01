/*
 * Binds the loading_white_progress_bar layout: a message TextView, a ProgressBar, and the
 * ConstraintLayout root, which is kept both as rootView and as the public loadingWhiteProgressBar
 * field. bind checks loadingStopsMessage first and progress second, so when both are absent the
 * exception names loadingStopsMessage.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class LoadingWhiteProgressBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView loadingStopsMessage;

  @NonNull
  public final ConstraintLayout loadingWhiteProgressBar;

  @NonNull
  public final ProgressBar progress;

  private LoadingWhiteProgressBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView loadingStopsMessage,
      @NonNull ConstraintLayout loadingWhiteProgressBar, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.loadingStopsMessage = loadingStopsMessage;
    this.loadingWhiteProgressBar = loadingWhiteProgressBar;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingWhiteProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingWhiteProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params, and attaching happens afterwards
    // through addView. That call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.loading_white_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingWhiteProgressBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loadingStopsMessage;
      TextView loadingStopsMessage = ViewBindings.findChildViewById(rootView, R.id.loadingStopsMessage);
      if (loadingStopsMessage == null) {
        break missingId;
      }

      // The cast comes after loadingStopsMessage is found and before progress is looked up. A
      // missing message is reported ahead of a wrong root type, and a wrong root type ahead of a
      // missing progress bar.
      ConstraintLayout loadingWhiteProgressBar = (ConstraintLayout) rootView;

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, R.id.progress);
      if (progress == null) {
        break missingId;
      }

      return new LoadingWhiteProgressBarBinding((ConstraintLayout) rootView, loadingStopsMessage,
          loadingWhiteProgressBar, progress);
    }
    // id is assigned from R.id before every break, so getResourceName always receives an ID that
    // exists in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
