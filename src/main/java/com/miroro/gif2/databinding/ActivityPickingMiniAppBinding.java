/*
 * Binding for the picking mini-app activity layout. inflate builds the tree and calls bind, which
 * takes the root RelativeLayout as it is and looks up only the fragment container by id. If that
 * container is missing, bind throws a NullPointerException naming the id.
 */
package com.miroro.gif2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.gif2.R;

public final class ActivityPickingMiniAppBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout activityMain;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  private final RelativeLayout rootView;

  /**
   * Private; instances come only from bind.
   */
  private ActivityPickingMiniAppBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityMain, @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPickingMiniAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickingMiniAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is done below, and a null parent with attachToParent
    // true fails there.
    View root = inflater.inflate(R.layout.activity_picking_mini_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickingMiniAppBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // A break jumps to the throw with id set to the failed lookup.
    missingId: {
      // The root itself serves as activityMain, so no lookup happens and activityMain and the root
      // are the same object; a root of another type throws ClassCastException.
      RelativeLayout activityMain = (RelativeLayout) rootView;

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      return new ActivityPickingMiniAppBinding((RelativeLayout) rootView, activityMain,
          fragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
