/*
 * Holds typed references to the return-to-store layout, whose root is a NestedScrollView. Its
 * descendants include custom SwipeButton and IconButton views, a Button, four TextViews, two
 * images and an included progress bar. Both inflate overloads end in bind, which looks up each
 * child by id in a fixed order and wraps the include in LoadingProgressBarBinding. bind then
 * either returns a holder with every field set or throws naming the first missing id.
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
import androidx.viewbinding.ViewBindings;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.ui.view.IconButton;
import com.miroro.sparkdriver.ui.view.SwipeButton;

/**
 * Suppresses the ConstantConditions inspection for the class only; runtime behaviour is unchanged.
 */
@SuppressWarnings("ConstantConditions")
public final class FragmentReturnToStoreBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * A custom SwipeButton. bind only casts to it, so a different view class under this id fails
   * with ClassCastException.
   */
  @NonNull
  public final SwipeButton btnConfirmArrival;

  @NonNull
  public final Button btnNavigate;

  @NonNull
  public final IconButton btnReturnInstructions;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final ImageView imageCar;

  @NonNull
  public final ImageView imgHeader;

  /**
   * A nested binding for the included progress-bar layout rather than a View.
   */
  @NonNull
  public final LoadingProgressBarBinding includedProgressBar;

  @NonNull
  public final TextView returnStoreText;

  /**
   * The same instance as rootView, obtained by casting the root because the child lookup searches
   * descendants only.
   */
  @NonNull
  public final NestedScrollView rootLayout;

  @NonNull
  public final TextView storeAddress;

  @NonNull
  public final TextView storeName;

  private FragmentReturnToStoreBinding(@NonNull NestedScrollView rootView,
      @NonNull SwipeButton btnConfirmArrival, @NonNull Button btnNavigate,
      @NonNull IconButton btnReturnInstructions, @NonNull TextView headerTitle,
      @NonNull ImageView imageCar, @NonNull ImageView imgHeader,
      @NonNull LoadingProgressBarBinding includedProgressBar, @NonNull TextView returnStoreText,
      @NonNull NestedScrollView rootLayout, @NonNull TextView storeAddress,
      @NonNull TextView storeName) {
    this.rootView = rootView;
    this.btnConfirmArrival = btnConfirmArrival;
    this.btnNavigate = btnNavigate;
    this.btnReturnInstructions = btnReturnInstructions;
    this.headerTitle = headerTitle;
    this.imageCar = imageCar;
    this.imgHeader = imgHeader;
    this.includedProgressBar = includedProgressBar;
    this.returnStoreText = returnStoreText;
    this.rootLayout = rootLayout;
    this.storeAddress = storeAddress;
    this.storeName = storeName;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReturnToStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so bind always gets the layout's own root; the parent only supplies layout
   * params. The root joins the parent through addView when attachToParent is true, which needs a
   * non-null parent.
   */
  @NonNull
  public static FragmentReturnToStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_return_to_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReturnToStoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnConfirmArrival;
      SwipeButton btnConfirmArrival = (SwipeButton) ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmArrival == null) {
        break missingId;
      }

      id = R.id.btnNavigate;
      Button btnNavigate = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnNavigate == null) {
        break missingId;
      }

      id = R.id.btnReturnInstructions;
      IconButton btnReturnInstructions = (IconButton) ViewBindings.findChildViewById(rootView, id);
      if (btnReturnInstructions == null) {
        break missingId;
      }

      id = R.id.headerTitle;
      TextView headerTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.imageCar;
      ImageView imageCar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageCar == null) {
        break missingId;
      }

      id = R.id.imgHeader;
      ImageView imgHeader = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.includedProgressBar;
      // The include root is fetched as a plain View and null-checked; its contents are left to
      // LoadingProgressBarBinding.bind.
      View includedProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (includedProgressBar == null) {
        break missingId;
      }
      LoadingProgressBarBinding binding_includedProgressBar = LoadingProgressBarBinding.bind(includedProgressBar);

      id = R.id.returnStoreText;
      TextView returnStoreText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (returnStoreText == null) {
        break missingId;
      }

      // No lookup or null check: the root is cast directly, so this step never causes a break. A
      // root of another class throws ClassCastException here, before storeAddress and storeName
      // are checked.
      NestedScrollView rootLayout = (NestedScrollView) rootView;

      id = R.id.storeAddress;
      TextView storeAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (storeAddress == null) {
        break missingId;
      }

      id = R.id.storeName;
      TextView storeName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (storeName == null) {
        break missingId;
      }

      // rootView and rootLayout are the same NestedScrollView, so this second cast cannot fail
      // once the earlier one has passed.
      return new FragmentReturnToStoreBinding((NestedScrollView) rootView, btnConfirmArrival,
          btnNavigate, btnReturnInstructions, headerTitle, imageCar, imgHeader,
          binding_includedProgressBar, returnStoreText, rootLayout, storeAddress, storeName);
    }
    // Reached only via a break, with id naming the failed lookup. If storeName were absent, the
    // message would end with its resource name in the form package:id/storeName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
