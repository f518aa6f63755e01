/*
 * Binds the loading_progress_bar layout, whose ConstraintLayout root is also exposed as
 * loadingProgressBar, together with its one ProgressBar child, progress. inflate builds the view
 * tree and hands it to bind, which requires progress before it builds the holder.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class LoadingProgressBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout loadingProgressBar;

  @NonNull
  public final ProgressBar progress;

  private LoadingProgressBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout loadingProgressBar, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.loadingProgressBar = loadingProgressBar;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with the parent used only for layout params. A true attachToParent
    // needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.loading_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingProgressBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of the wrong type throws ClassCastException
      // even when progress is also missing.
      ConstraintLayout loadingProgressBar = (ConstraintLayout) rootView;

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, R.id.progress);
      if (progress == null) {
        break missingId;
      }

      return new LoadingProgressBarBinding((ConstraintLayout) rootView, loadingProgressBar, progress);
    }
    // The only way here is the break with id = R.id.progress. getResourceName turns that into the
    // full package:type/entry name, ending in id/progress, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
