/*
 * Exposes the views of the bottom_sheet_parking_bay_number layout as typed fields. These include a
 * nested LoadingProgressBarBinding for an included progress-bar layout. inflate creates the view
 * tree and passes it to bind, which resolves each child in a fixed order. The included layout is
 * wrapped by delegating to LoadingProgressBarBinding.bind. The holder is built only after every
 * lookup succeeds; otherwise bind throws a NullPointerException naming the id that failed.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class BottomSheetParkingBayNumberBinding implements ViewBinding {
  /**
   * Same object as the public root field; both come from one cast of the view given to bind.
   */
  private final ConstraintLayout rootView;

  public final Button btnParkingBtmSheetOk;

  public final ImageView cancelBottomSheet;

  public final ImageView divider;

  public final ImageView icon;

  /**
   * Not a view but a nested binding, so callers reach the progress bar's children through this
   * object rather than through a View field.
   */
  public final LoadingProgressBarBinding loadingProgressBar;

  public final RecyclerView parkingBayNumberList;

  /**
   * Mirrors rootView, because the layout root has its own id; it is cast from rootView, not
   * searched for.
   */
  public final ConstraintLayout root;

  public final TextView title;

  private BottomSheetParkingBayNumberBinding(ConstraintLayout rootView,
      Button btnParkingBtmSheetOk, ImageView cancelBottomSheet,
      ImageView divider, ImageView icon,
      LoadingProgressBarBinding loadingProgressBar,
      RecyclerView parkingBayNumberList, ConstraintLayout root,
      TextView title) {
    this.rootView = rootView;
    this.btnParkingBtmSheetOk = btnParkingBtmSheetOk;
    this.cancelBottomSheet = cancelBottomSheet;
    this.divider = divider;
    this.icon = icon;
    this.loadingProgressBar = loadingProgressBar;
    this.parkingBayNumberList = parkingBayNumberList;
    this.root = root;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BottomSheetParkingBayNumberBinding inflate(LayoutInflater inflater) {
    // Delegates with a null parent: the view is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  public static BottomSheetParkingBayNumberBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned object is this layout's root, which bind casts to
    // ConstraintLayout; addView then attaches it only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_parking_bay_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BottomSheetParkingBayNumberBinding bind(View rootView) {
    int id;
    // Order of checks: btnParkingBtmSheetOk, cancelBottomSheet, divider, icon, loadingProgressBar,
    // parkingBayNumberList, title. The first null ends the block, and only that id is reported.
    missingId: {
      id = R.id.btnParkingBtmSheetOk;
      Button btnParkingBtmSheetOk = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnParkingBtmSheetOk == null) {
        break missingId;
      }

      id = R.id.cancelBottomSheet;
      ImageView cancelBottomSheet = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cancelBottomSheet == null) {
        break missingId;
      }

      id = R.id.divider;
      // divider is looked up like any other child and is required, so a layout without it fails
      // binding.
      ImageView divider = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.loadingProgressBar;
      // The included layout's root is fetched as a plain View, with no cast, because only its
      // presence is checked here before it is handed on.
      View loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }
      // Wrapping happens only after the null check above, so LoadingProgressBarBinding.bind never
      // receives null from this method.
      LoadingProgressBarBinding binding_loadingProgressBar = LoadingProgressBarBinding.bind(loadingProgressBar);

      id = R.id.parkingBayNumberList;
      RecyclerView parkingBayNumberList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (parkingBayNumberList == null) {
        break missingId;
      }

      // The child lookup never matches rootView itself, so the root is obtained by casting the
      // argument directly.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; rootView is passed twice, once as the
      // private root and once as the public root field.
      return new BottomSheetParkingBayNumberBinding((ConstraintLayout) rootView, btnParkingBtmSheetOk,
          cancelBottomSheet, divider, icon, binding_loadingProgressBar, parkingBayNumberList, root,
          title);
    }
    // id still holds the failed step's value; if parkingBayNumberList is absent, for example, the
    // message ends with id/parkingBayNumberList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
