/*
 * Gives typed access to the settings list layout: inflate builds the view tree from the layout
 * resource and passes its root to bind, which finds the progress-bar include, the recycler view
 * and the version label and keeps them in final fields. The first missing view stops binding with
 * an exception naming its id.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class FragmentSettingsListBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final LoadingProgressBarBinding includedProgressBar;

  public final RecyclerView recyclerView;

  public final TextView versionTextLabel;

  private FragmentSettingsListBinding(ConstraintLayout rootView,
      LoadingProgressBarBinding includedProgressBar, RecyclerView recyclerView,
      TextView versionTextLabel) {
    this.rootView = rootView;
    this.includedProgressBar = includedProgressBar;
    this.recyclerView = recyclerView;
    this.versionTextLabel = versionTextLabel;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentSettingsListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSettingsListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the parent only supplies layout params; adding is done by hand
    // below, so a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_settings_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSettingsListBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.includedProgressBar;
      View includedProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (includedProgressBar == null) {
        break missingId;
      }
      // The include's root gets its own binding so its inner views are reached through
      // includedProgressBar.
      LoadingProgressBarBinding binding_includedProgressBar = LoadingProgressBarBinding.bind(includedProgressBar);

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.versionTextLabel;
      TextView versionTextLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (versionTextLabel == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top view is not a ConstraintLayout.
      return new FragmentSettingsListBinding((ConstraintLayout) rootView, binding_includedProgressBar,
          recyclerView, versionTextLabel);
    }
    // Reached only through a break, so id still names the failed lookup; a missing recycler view
    // gives a name ending in id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
