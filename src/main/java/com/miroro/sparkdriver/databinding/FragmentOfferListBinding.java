/*
 * Binds the fragment_offer_list layout, rooted at a SwipeRefreshLayout, to an offer RecyclerView,
 * two custom state views and an included progress-bar binding. Both inflate overloads route into
 * bind, which finds each child in turn. On the first id not found, bind breaks out to a single
 * NullPointerException that names it. No field duplicates the root; it is reachable only through
 * getRoot().
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.features.offers.ui.NoOfferView;
import com.miroro.sparkdriver.ui.view.DeactivatedDriverView;

public final class FragmentOfferListBinding implements ViewBinding {

  @NonNull
  public final DeactivatedDriverView deactivatedUserView;

  /**
   * Binding of the included progress-bar layout, not the raw included view.
   */
  @NonNull
  public final LoadingProgressBarBinding includedProgressBar;

  @NonNull
  public final NoOfferView noOfferView;

  @NonNull
  public final RecyclerView offerList;

  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Private, so instances come only from bind once every view has been found.
   */
  private FragmentOfferListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull DeactivatedDriverView deactivatedUserView,
      @NonNull LoadingProgressBarBinding includedProgressBar, @NonNull NoOfferView noOfferView,
      @NonNull RecyclerView offerList) {
    this.rootView = rootView;
    this.deactivatedUserView = deactivatedUserView;
    this.includedProgressBar = includedProgressBar;
    this.noOfferView = noOfferView;
    this.offerList = offerList;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfferListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfferListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so parent only supplies layout params. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_offer_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfferListBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still names the view that was not found.
    int id;
    missingId: {
      id = R.id.deactivatedUserView;
      // The cast assumes the layout declares DeactivatedDriverView under this id. Another class
      // there throws ClassCastException rather than the missing-view message.
      DeactivatedDriverView deactivatedUserView = (DeactivatedDriverView) ViewBindings.findChildViewById(rootView, R.id.deactivatedUserView);
      if (deactivatedUserView == null) {
        break missingId;
      }

      id = R.id.includedProgressBar;
      View includedProgressBar = ViewBindings.findChildViewById(rootView, R.id.includedProgressBar);
      if (includedProgressBar == null) {
        break missingId;
      }
      // Wrapped only after the null check passes; the constructor stores this binding, not the
      // view.
      LoadingProgressBarBinding binding_includedProgressBar = LoadingProgressBarBinding.bind(includedProgressBar);

      id = R.id.noOfferView;
      NoOfferView noOfferView = (NoOfferView) ViewBindings.findChildViewById(rootView, R.id.noOfferView);
      if (noOfferView == null) {
        break missingId;
      }

      id = R.id.offerList;
      RecyclerView offerList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.offerList);
      if (offerList == null) {
        break missingId;
      }

      // rootView is cast only here, after all lookups have succeeded, so a root of another type
      // throws ClassCastException at this point.
      return new FragmentOfferListBinding((SwipeRefreshLayout) rootView, deactivatedUserView,
          binding_includedProgressBar, noOfferView, offerList);
    }
    // For example, a missing noOfferView leaves id at R.id.noOfferView, and getResourceName
    // supplies its name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
