/*
 * Holds typed references to the referral status layout, whose root is a SwipeRefreshLayout with a
 * RecyclerView, a Group, four TextViews and an included progress-bar layout among its descendants.
 * inflate always ends in bind, which checks each child in a fixed order and wraps the include in
 * its own LoadingProgressBarBinding. bind then either returns a fully populated holder or throws
 * with the resource name of the first missing id.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class FragmentReferralStatusBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * A nested binding for the included layout rather than a View; it is built from the include's
   * root by LoadingProgressBarBinding.bind.
   */
  @NonNull
  public final LoadingProgressBarBinding includedProgressBar;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so hiding it hides
   * them together.
   */
  @NonNull
  public final Group noReferralGroup;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewNoReferrals;

  @NonNull
  public final TextView textViewReferralAmount;

  @NonNull
  public final TextView textViewReferralEarning;

  private FragmentReferralStatusBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LoadingProgressBarBinding includedProgressBar, @NonNull Group noReferralGroup,
      @NonNull RecyclerView recyclerView, @NonNull TextView textViewDescription,
      @NonNull TextView textViewNoReferrals, @NonNull TextView textViewReferralAmount,
      @NonNull TextView textViewReferralEarning) {
    this.rootView = rootView;
    this.includedProgressBar = includedProgressBar;
    this.noReferralGroup = noReferralGroup;
    this.recyclerView = recyclerView;
    this.textViewDescription = textViewDescription;
    this.textViewNoReferrals = textViewNoReferrals;
    this.textViewReferralAmount = textViewReferralAmount;
    this.textViewReferralEarning = textViewReferralEarning;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReferralStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only supplies layout params for the root during inflation. The root is
   * attached by addView afterwards, and only when attachToParent is true, which then requires a
   * non-null parent.
   */
  @NonNull
  public static FragmentReferralStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_referral_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReferralStatusBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.includedProgressBar;
      // Fetched as a plain View because an include is bound through its own binding class. Only
      // the include's root is null-checked here; its contents are left to
      // LoadingProgressBarBinding.bind.
      View includedProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (includedProgressBar == null) {
        break missingId;
      }
      LoadingProgressBarBinding binding_includedProgressBar = LoadingProgressBarBinding.bind(includedProgressBar);

      id = R.id.noReferralGroup;
      Group noReferralGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (noReferralGroup == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textView_description;
      TextView textViewDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textView_NoReferrals;
      TextView textViewNoReferrals = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewNoReferrals == null) {
        break missingId;
      }

      id = R.id.textView_referralAmount;
      TextView textViewReferralAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewReferralAmount == null) {
        break missingId;
      }

      id = R.id.textView_ReferralEarning;
      TextView textViewReferralEarning = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewReferralEarning == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root that is not a
      // SwipeRefreshLayout fails here with a ClassCastException rather than the missing-view
      // error.
      return new FragmentReferralStatusBinding((SwipeRefreshLayout) rootView,
          binding_includedProgressBar, noReferralGroup, recyclerView, textViewDescription,
          textViewNoReferrals, textViewReferralAmount, textViewReferralEarning);
    }
    // Only a break reaches this point, with id left at the failed lookup. If
    // textView_referralAmount were missing, the message would end with its full resource name in
    // the form package:id/textView_referralAmount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
