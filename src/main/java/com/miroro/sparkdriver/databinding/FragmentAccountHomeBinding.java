/*
 * Binds the fragment_account_home layout: an account details block and a progress bar, each an
 * included layout wrapped in its own binding, plus a RecyclerView for info items, under a
 * ConstraintLayout root. inflate creates the tree and hands the root to bind, which finds each
 * child in order and calls the bind method of each included layout before moving on.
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

public final class FragmentAccountHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final AccountPersonalDetailsLayoutBinding accountPersonalDetailsLayout;

  @NonNull
  public final LoadingProgressBarBinding accountProgressBar;

  @NonNull
  public final RecyclerView infoListView;

  /**
   * Same view as rootView_; bind fills it from the root itself.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public static FragmentAccountHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the layout root itself for bind; the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_account_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  private FragmentAccountHomeBinding(@NonNull ConstraintLayout rootView_,
      @NonNull AccountPersonalDetailsLayoutBinding accountPersonalDetailsLayout,
      @NonNull LoadingProgressBarBinding accountProgressBar,
      @NonNull RecyclerView infoListView, @NonNull ConstraintLayout rootView) {
    this.rootView_ = rootView_;
    this.accountPersonalDetailsLayout = accountPersonalDetailsLayout;
    this.accountProgressBar = accountProgressBar;
    this.infoListView = infoListView;
    this.rootView = rootView;
  }

  @NonNull
  public static FragmentAccountHomeBinding bind(@NonNull View rootView) {
    // Looks up each required child; on a miss, id names the view that is reported.
    int id;
    missingId: {
      id = R.id.accountPersonalDetailsLayout;
      View accountPersonalDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountPersonalDetailsLayout == null) {
        break missingId;
      }
      // The nested bind runs against the included view, so a view missing inside it throws from
      // that call with its own id, before accountProgressBar is looked up.
      AccountPersonalDetailsLayoutBinding binding_accountPersonalDetailsLayout = AccountPersonalDetailsLayoutBinding.bind(accountPersonalDetailsLayout);

      id = R.id.accountProgressBar;
      View accountProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (accountProgressBar == null) {
        break missingId;
      }
      // The included progress bar must also hold every view its own binding requires, or this call
      // throws first.
      LoadingProgressBarBinding binding_accountProgressBar = LoadingProgressBarBinding.bind(accountProgressBar);

      id = R.id.infoListView;
      RecyclerView infoListView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (infoListView == null) {
        break missingId;
      }

      // rootView is passed twice, cast once for each field, so getRoot() and the public rootView
      // field return the same instance.
      return new FragmentAccountHomeBinding((ConstraintLayout) rootView,
          binding_accountPersonalDetailsLayout, binding_accountProgressBar, infoListView,
          (ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
