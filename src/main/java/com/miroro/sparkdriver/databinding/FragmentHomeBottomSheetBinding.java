/*
 * Binds the home bottom sheet layout, a ConstraintLayout root holding one RecyclerView, to typed
 * fields. inflate creates the fragment_home_bottom_sheet layout and forwards to bind, which throws
 * a NullPointerException naming homeBottomSheetRecyclerView when that child is absent.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class FragmentHomeBottomSheetBinding implements ViewBinding {
  public final RecyclerView homeBottomSheetRecyclerView;

  private final ConstraintLayout rootView;

  private FragmentHomeBottomSheetBinding(ConstraintLayout rootView,
      RecyclerView homeBottomSheetRecyclerView) {
    this.rootView = rootView;
    this.homeBottomSheetRecyclerView = homeBottomSheetRecyclerView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentHomeBottomSheetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentHomeBottomSheetBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view to parent by hand, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentHomeBottomSheetBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.homeBottomSheetRecyclerView;
      RecyclerView homeBottomSheetRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.homeBottomSheetRecyclerView);
      if (homeBottomSheetRecyclerView == null) {
        break missingId;
      }

      // The root is cast only after the child is found, so a missing child is reported before a
      // wrong root type would be.
      return new FragmentHomeBottomSheetBinding((ConstraintLayout) rootView,
          homeBottomSheetRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
