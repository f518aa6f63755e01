/*
 * Binds the fragment_training_certification layout: a ConstraintLayout root with a RecyclerView
 * and two included sub-layouts below it. bind finds each child in order and hands the includes to
 * LoadingProgressBarBinding.bind and SendingProgressBinding.bind. It reuses the root as
 * rootLayout, so getRoot and rootLayout return the same object. Both inflate overloads end in
 * bind, the only creator of instances.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class FragmentTrainingCertificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView credentialList;

  @NonNull
  public final LoadingProgressBarBinding progressBar;

  /**
   * Not found by a lookup: bind stores the root view here.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Wraps the included view found under sendingProgressBarView. SendingProgressBinding.bind
   * resolves the views inside it.
   */
  @NonNull
  public final SendingProgressBinding sendingProgressBarView;

  private FragmentTrainingCertificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView credentialList, @NonNull LoadingProgressBarBinding progressBar,
      @NonNull ConstraintLayout rootLayout,
      @NonNull SendingProgressBinding sendingProgressBarView) {
    this.rootView = rootView;
    this.credentialList = credentialList;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
    this.sendingProgressBarView = sendingProgressBarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrainingCertificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainingCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout root. parent only supplies layout
    // params, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_training_certification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrainingCertificationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run credentialList, then progressBar, then sendingProgressBarView. A break leaves id
    // on the first of these that is absent.
    missingId: {
      id = R.id.credentialList;
      RecyclerView credentialList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.credentialList);
      if (credentialList == null) {
        break missingId;
      }

      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }
      LoadingProgressBarBinding binding_progressBar = LoadingProgressBarBinding.bind(progressBar);

      // Needs no id because it is just the root cast, so it cannot be missing. It throws
      // ClassCastException if the root is another class.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.sendingProgressBarView;
      View sendingProgressBarView = ViewBindings.findChildViewById(rootView, R.id.sendingProgressBarView);
      if (sendingProgressBarView == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates out before the constructor runs.
      SendingProgressBinding binding_sendingProgressBarView = SendingProgressBinding.bind(sendingProgressBarView);

      return new FragmentTrainingCertificationBinding((ConstraintLayout) rootView, credentialList,
          binding_progressBar, rootLayout, binding_sendingProgressBarView);
    }
    // Converts the int id to its full resource name, for example
    // com.miroro.sparkdriver:id/credentialList, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
