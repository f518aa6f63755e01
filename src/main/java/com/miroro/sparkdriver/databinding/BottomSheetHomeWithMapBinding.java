/*
 * Gives typed access to the views of the bottom_sheet_home_with_map layout, so callers need not
 * look them up by id. Either inflate overload builds the view tree and passes it to bind. bind can
 * also take a tree that was inflated elsewhere. It finds each required child in a fixed order and
 * stores them in this immutable holder. If a child is missing, bind throws a NullPointerException
 * that names its id.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class BottomSheetHomeWithMapBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FragmentContainerView bottomSheetContainerView;

  /**
   * This is the same object as rootView: bind casts the root instead of searching for it, because
   * the child lookup only scans views beneath the root.
   */
  public final FrameLayout homeScreenBottomSheet;

  public final View swipeHandle;

  public final LinearLayout swipeHandleContainer;

  private BottomSheetHomeWithMapBinding(FrameLayout rootView,
      FragmentContainerView bottomSheetContainerView,
      FrameLayout homeScreenBottomSheet, View swipeHandle,
      LinearLayout swipeHandleContainer) {
    this.rootView = rootView;
    this.bottomSheetContainerView = bottomSheetContainerView;
    this.homeScreenBottomSheet = homeScreenBottomSheet;
    this.swipeHandle = swipeHandle;
    this.swipeHandleContainer = swipeHandleContainer;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static BottomSheetHomeWithMapBinding inflate(LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  public static BottomSheetHomeWithMapBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than the parent, which
    // is what bind needs to cast; the parent still supplies layout params, and attaching is done
    // by hand on the next line.
    View root = inflater.inflate(R.layout.bottom_sheet_home_with_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BottomSheetHomeWithMapBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so breaking out of this block leaves it on the view that
    // failed; a missing swipeHandle, for example, ends in a message ending with id/swipeHandle.
    missingId: {
      id = R.id.bottomSheetContainerView;
      FragmentContainerView bottomSheetContainerView = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetContainerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
      FrameLayout homeScreenBottomSheet = (FrameLayout) rootView;

      id = R.id.swipeHandle;
      View swipeHandle = ViewBindings.findChildViewById(rootView, id);
      if (swipeHandle == null) {
        break missingId;
      }

      id = R.id.swipeHandleContainer;
      LinearLayout swipeHandleContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeHandleContainer == null) {
        break missingId;
      }

      return new BottomSheetHomeWithMapBinding((FrameLayout) rootView, bottomSheetContainerView,
          homeScreenBottomSheet, swipeHandle, swipeHandleContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
