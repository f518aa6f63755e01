/*
 * Binds the heatmap store location layout, holding the store logo, name, address, navigate icon,
 * navigate text and a Barrier. Inflate creates the root detached, optionally adds it to a parent,
 * and then bind resolves the six children by id in turn. Any missing child aborts with an
 * exception naming its id, so a partly bound instance never exists.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class HeatmapStoreLocationInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier is a ConstraintLayout helper view, but it is still looked up like any child, so
   * removing it from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrier3;

  @NonNull
  public final ImageView btnNavigateToStore;

  @NonNull
  public final ImageView logoStore;

  @NonNull
  public final TextView navigateText;

  @NonNull
  public final TextView tvStoreAddress;

  @NonNull
  public final TextView tvStoreName;

  private HeatmapStoreLocationInfoBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final Barrier barrier3, @NonNull final ImageView btnNavigateToStore,
      @NonNull final ImageView logoStore, @NonNull final TextView navigateText,
      @NonNull final TextView tvStoreAddress, @NonNull final TextView tvStoreName) {
    this.rootView = rootView;
    this.barrier3 = barrier3;
    this.btnNavigateToStore = btnNavigateToStore;
    this.logoStore = logoStore;
    this.navigateText = navigateText;
    this.tvStoreAddress = tvStoreAddress;
    this.tvStoreName = tvStoreName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeatmapStoreLocationInfoBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeatmapStoreLocationInfoBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Attach is false so that the returned view is this layout's root, not the parent; attaching
    // happens by hand below.
    final View root = inflater.inflate(R.layout.heatmap_store_location_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeatmapStoreLocationInfoBinding bind(@NonNull final View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    // Labeled block: each null check breaks out to the shared error code below, and only the final
    // return leaves it normally.
    missingId: {
      id = R.id.barrier3;
      Barrier barrier3 = (Barrier) ViewBindings.findChildViewById(rootView, R.id.barrier3);
      if (barrier3 == null) {
        break missingId;
      }

      id = R.id.btnNavigateToStore;
      // Cast to ImageView even though the name says button, so the layout must declare an
      // ImageView or a subclass here, or the cast fails.
      ImageView btnNavigateToStore = (ImageView) ViewBindings.findChildViewById(rootView, R.id.btnNavigateToStore);
      if (btnNavigateToStore == null) {
        break missingId;
      }

      id = R.id.logoStore;
      ImageView logoStore = (ImageView) ViewBindings.findChildViewById(rootView, R.id.logoStore);
      if (logoStore == null) {
        break missingId;
      }

      id = R.id.navigateText;
      TextView navigateText = (TextView) ViewBindings.findChildViewById(rootView, R.id.navigateText);
      if (navigateText == null) {
        break missingId;
      }

      id = R.id.tvStoreAddress;
      TextView tvStoreAddress = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvStoreAddress);
      if (tvStoreAddress == null) {
        break missingId;
      }

      id = R.id.tvStoreName;
      TextView tvStoreName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvStoreName);
      if (tvStoreName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child is found, so a missing view is
      // reported before a wrong root type.
      return new HeatmapStoreLocationInfoBinding((ConstraintLayout) rootView, barrier3,
          btnNavigateToStore, logoStore, navigateText, tvStoreAddress, tvStoreName);
    }
    // For example, if the first five lookups succeed and tvStoreName is absent, id is
    // R.id.tvStoreName and the message names that resource.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
