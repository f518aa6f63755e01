/*
 * Binds R.layout.activity_persona, a root holding a message TextView and a ProgressBar. inflate
 * produces the tree, and bind looks up msg_text then progress_bar, either building the binding or
 * throwing with the missing id's resource name.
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

public final class ActivityPersonaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView msgText;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private; only bind constructs it, once both views are found.
   */
  private ActivityPersonaBinding(@NonNull ConstraintLayout rootView, @NonNull TextView msgText,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.msgText = msgText;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root comes back, then attaches it if asked; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_persona, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonaBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // With two lookups, a layout missing both views reports msg_text, because it is checked first.
    missingId: {
      id = R.id.msg_text;
      TextView msgText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (msgText == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityPersonaBinding((ConstraintLayout) rootView, msgText, progressBar);
    }
    // A missing progress_bar gives "com.miroro.sparkdriver:id/progress_bar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
