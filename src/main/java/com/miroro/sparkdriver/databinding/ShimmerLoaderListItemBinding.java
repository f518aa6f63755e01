/*
 * Wraps shimmer_loader_list_item, whose root is itself a ShimmerListView with no child views to
 * bind, so the binding carries only that root.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.ui.view.ShimmerListView;

public final class ShimmerLoaderListItemBinding implements ViewBinding {
  @NonNull
  private final ShimmerListView rootView;

  @NonNull
  public static ShimmerLoaderListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerLoaderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shimmer_loader_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public ShimmerListView getRoot() {
    return rootView;
  }

  private ShimmerLoaderListItemBinding(@NonNull ShimmerListView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static ShimmerLoaderListItemBinding bind(@NonNull View rootView) {
    // With no children to look up there is no missing-id path. The only checks are this explicit
    // null test and the cast below, which throws ClassCastException for any other view type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ShimmerLoaderListItemBinding((ShimmerListView) rootView);
  }
}
