/*
 * Holds typed references to the return-items checklist layout, whose root is a ConstraintLayout.
 * The layout includes three sub-layouts (header, progress bar and warning view), and bind wraps
 * each one in its own binding class, so callers reach their children through nested holders rather
 * than plain views. Lookups run in a fixed order. The first missing id stops the chain and is
 * reported by name in a NullPointerException; otherwise every field is set.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.ui.view.SwipeButton;

public final class FragmentReturnItemsCheckListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button confirmItemsButton;

  @NonNull
  public final FrameLayout confirmOrdersContainerView;

  @NonNull
  public final SwipeButton confirmPickupButton;

  /**
   * A nested binding built from the include with id header, not the header view itself.
   */
  @NonNull
  public final PickupOrderDetailsHeaderBinding header;

  @NonNull
  public final LoadingProgressBarBinding includedProgressBar;

  /**
   * A FragmentContainerView hosts fragments added through a FragmentManager; this binding keeps
   * only the container.
   */
  @NonNull
  public final FragmentContainerView orderLineContainerView;

  @NonNull
  public final EmptyTotesWarningViewBinding returnCheckListWarningView;

  /**
   * The same object as rootView, obtained by casting the root instead of a child lookup.
   */
  @NonNull
  public final ConstraintLayout returnItemChecklistRootLayout;

  private FragmentReturnItemsCheckListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button confirmItemsButton, @NonNull FrameLayout confirmOrdersContainerView,
      @NonNull SwipeButton confirmPickupButton, @NonNull PickupOrderDetailsHeaderBinding header,
      @NonNull LoadingProgressBarBinding includedProgressBar,
      @NonNull FragmentContainerView orderLineContainerView,
      @NonNull EmptyTotesWarningViewBinding returnCheckListWarningView,
      @NonNull ConstraintLayout returnItemChecklistRootLayout) {
    this.rootView = rootView;
    this.confirmItemsButton = confirmItemsButton;
    this.confirmOrdersContainerView = confirmOrdersContainerView;
    this.confirmPickupButton = confirmPickupButton;
    this.header = header;
    this.includedProgressBar = includedProgressBar;
    this.orderLineContainerView = orderLineContainerView;
    this.returnCheckListWarningView = returnCheckListWarningView;
    this.returnItemChecklistRootLayout = returnItemChecklistRootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReturnItemsCheckListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches to the parent directly; the parent only shapes the root's layout
   * params. addView attaches the root afterwards when attachToParent is true, which needs a
   * non-null parent.
   */
  @NonNull
  public static FragmentReturnItemsCheckListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_return_items_check_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReturnItemsCheckListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.confirmItemsButton;
      Button confirmItemsButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (confirmItemsButton == null) {
        break missingId;
      }

      id = R.id.confirmOrdersContainerView;
      FrameLayout confirmOrdersContainerView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (confirmOrdersContainerView == null) {
        break missingId;
      }

      id = R.id.confirmPickupButton;
      SwipeButton confirmPickupButton = (SwipeButton) ViewBindings.findChildViewById(rootView, id);
      if (confirmPickupButton == null) {
        break missingId;
      }

      id = R.id.header;
      // Includes are fetched as plain Views and then handed to their binding class. If a nested
      // bind throws, the exception propagates before the later ids are checked.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      PickupOrderDetailsHeaderBinding binding_header = PickupOrderDetailsHeaderBinding.bind(header);

      id = R.id.includedProgressBar;
      View includedProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (includedProgressBar == null) {
        break missingId;
      }
      LoadingProgressBarBinding binding_includedProgressBar = LoadingProgressBarBinding.bind(includedProgressBar);

      id = R.id.orderLineContainerView;
      FragmentContainerView orderLineContainerView = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (orderLineContainerView == null) {
        break missingId;
      }

      id = R.id.returnCheckListWarningView;
      View returnCheckListWarningView = ViewBindings.findChildViewById(rootView, id);
      if (returnCheckListWarningView == null) {
        break missingId;
      }
      EmptyTotesWarningViewBinding binding_returnCheckListWarningView = EmptyTotesWarningViewBinding.bind(returnCheckListWarningView);

      // Assigned last because it needs no lookup. A root of another class passes all the checks
      // above and then fails on this cast with a ClassCastException.
      ConstraintLayout returnItemChecklistRootLayout = (ConstraintLayout) rootView;

      return new FragmentReturnItemsCheckListBinding((ConstraintLayout) rootView, confirmItemsButton,
          confirmOrdersContainerView, confirmPickupButton, binding_header,
          binding_includedProgressBar, orderLineContainerView, binding_returnCheckListWarningView,
          returnItemChecklistRootLayout);
    }
    // Reached only through a break, with id still naming the failed lookup. If the include with id
    // header were absent, the message would end with its full resource name in the form
    // package:id/header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
