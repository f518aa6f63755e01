/*
 * Holds typed references to the return order items layout, whose root is a ConstraintLayout. Its
 * descendants include a custom header view, a search view with a scanner button, a RecyclerView,
 * two buttons, several plain container and gradient views, and an included progress bar. inflate
 * always finishes in bind, which resolves twelve children in a fixed order and wraps the include
 * in LoadingProgressBarBinding. bind then either returns a holder with every field set or throws
 * naming the first missing id.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.features.trips.ui.DeliveryDetailsHeaderView;
import com.miroro.sparkdriver.ui.view.SearchViewWithCheck;

/**
 * Silences the ConstantConditions inspection for the whole class; it has no effect at runtime.
 */
@SuppressWarnings("ConstantConditions")
public final class FragmentReturnOrderItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DeliveryDetailsHeaderView associateHeader;

  /**
   * Typed only as View, as are gradientBottom, gradientViewTop and searchContainer, so
   * layout-specific methods need a cast by the caller.
   */
  @NonNull
  public final View buttonContainerView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final View gradientBottom;

  @NonNull
  public final View gradientViewTop;

  /**
   * A nested binding for the included progress-bar layout, not a View.
   */
  @NonNull
  public final LoadingProgressBarBinding includedProgressBar;

  @NonNull
  public final TextView itemsFoundText;

  @NonNull
  public final Button proceedButton;

  @NonNull
  public final RecyclerView productList;

  /**
   * The same object as rootView. bind takes it by casting the root, since the child lookup does
   * not match the root itself.
   */
  @NonNull
  public final ConstraintLayout returnItemRoot;

  @NonNull
  public final ImageView scannerButton;

  @NonNull
  public final View searchContainer;

  @NonNull
  public final SearchViewWithCheck searchView;

  private FragmentReturnOrderItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull DeliveryDetailsHeaderView associateHeader, @NonNull View buttonContainerView,
      @NonNull Button cancelButton, @NonNull View gradientBottom, @NonNull View gradientViewTop,
      @NonNull LoadingProgressBarBinding includedProgressBar, @NonNull TextView itemsFoundText,
      @NonNull Button proceedButton, @NonNull RecyclerView productList,
      @NonNull ConstraintLayout returnItemRoot, @NonNull ImageView scannerButton,
      @NonNull View searchContainer, @NonNull SearchViewWithCheck searchView) {
    this.rootView = rootView;
    this.associateHeader = associateHeader;
    this.buttonContainerView = buttonContainerView;
    this.cancelButton = cancelButton;
    this.gradientBottom = gradientBottom;
    this.gradientViewTop = gradientViewTop;
    this.includedProgressBar = includedProgressBar;
    this.itemsFoundText = itemsFoundText;
    this.proceedButton = proceedButton;
    this.productList = productList;
    this.returnItemRoot = returnItemRoot;
    this.scannerButton = scannerButton;
    this.searchContainer = searchContainer;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReturnOrderItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated detached, with the parent used only for its layout params, and is added
   * by hand when attachToParent is true. A true flag with a null parent throws at addView.
   */
  @NonNull
  public static FragmentReturnOrderItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_return_order_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every lookup sets id first, so when one returns null the break leaves id pointing at the view
   * that was missing. Casts to the declared types throw ClassCastException if the layout holds a
   * view of another class under that id.
   */
  @NonNull
  public static FragmentReturnOrderItemsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.associateHeader;
      DeliveryDetailsHeaderView associateHeader = (DeliveryDetailsHeaderView) ViewBindings.findChildViewById(rootView, id);
      if (associateHeader == null) {
        break missingId;
      }

      id = R.id.buttonContainerView;
      View buttonContainerView = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainerView == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      Button cancelButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.gradientBottom;
      View gradientBottom = ViewBindings.findChildViewById(rootView, id);
      if (gradientBottom == null) {
        break missingId;
      }

      id = R.id.gradientViewTop;
      View gradientViewTop = ViewBindings.findChildViewById(rootView, id);
      if (gradientViewTop == null) {
        break missingId;
      }

      id = R.id.includedProgressBar;
      View includedProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (includedProgressBar == null) {
        break missingId;
      }
      // The include root is checked for null here, while its contents are left to
      // LoadingProgressBarBinding.bind.
      LoadingProgressBarBinding binding_includedProgressBar = LoadingProgressBarBinding.bind(includedProgressBar);

      id = R.id.itemsFoundText;
      TextView itemsFoundText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemsFoundText == null) {
        break missingId;
      }

      id = R.id.proceedButton;
      Button proceedButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (proceedButton == null) {
        break missingId;
      }

      id = R.id.productList;
      RecyclerView productList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (productList == null) {
        break missingId;
      }

      // Taken from the root by a cast, so this step has no null check and never causes a break; a
      // root of another class throws ClassCastException here, before scannerButton is looked up.
      ConstraintLayout returnItemRoot = (ConstraintLayout) rootView;

      id = R.id.scannerButton;
      ImageView scannerButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (scannerButton == null) {
        break missingId;
      }

      id = R.id.searchContainer;
      View searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchViewWithCheck searchView = (SearchViewWithCheck) ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // The holder is built only once all twelve lookups have succeeded, so no partially filled
      // instance is returned.
      return new FragmentReturnOrderItemsBinding((ConstraintLayout) rootView, associateHeader,
          buttonContainerView, cancelButton, gradientBottom, gradientViewTop,
          binding_includedProgressBar, itemsFoundText, proceedButton, productList, returnItemRoot,
          scannerButton, searchContainer, searchView);
    }
    // Reached only by a break. If searchView were missing, id would still be R.id.searchView and
    // the message would end with its resource name in the form package:id/searchView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
