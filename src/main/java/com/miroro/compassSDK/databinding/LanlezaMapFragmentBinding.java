/*
 * Wraps the views of the map fragment layout in typed fields. Either inflate overload builds the
 * view tree and then calls bind. bind looks up each required child by id in a fixed order and
 * hands the three included layouts to their own bind methods. It stops at the first lookup that
 * fails and throws a NullPointerException naming that id. Only bind creates a binding, so every
 * field is set once a call returns.
 */
package com.miroro.compassSDK.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lanleza.map.CompassMap;
import com.miroro.compassSDK.R;

/**
 * Holds the views of lanleza_map_fragment. The three included layouts are exposed as their own
 * bindings rather than as raw views.
 */
public final class LanlezaMapFragmentBinding implements ViewBinding {
  @NonNull
  public final FloatingActionButton centerMap;

  @NonNull
  public final TextView loadingMapText;

  @NonNull
  public final MapCalibrationBinding mapCalibration;

  @NonNull
  public final MapPositionLockBinding mapPositionLock;

  @NonNull
  public final MapStatTextBinding mapStatLayout;

  @NonNull
  public final CompassMap lanlezaMap;

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Private, so bind is the only path that creates an instance, and it does so only after every
   * lookup has succeeded.
   */
  private LanlezaMapFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton centerMap, @NonNull TextView loadingMapText,
      @NonNull MapCalibrationBinding mapCalibration, @NonNull MapPositionLockBinding mapPositionLock,
      @NonNull MapStatTextBinding mapStatLayout, @NonNull CompassMap lanlezaMap) {
    this.rootView = rootView;
    this.centerMap = centerMap;
    this.loadingMapText = loadingMapText;
    this.mapCalibration = mapCalibration;
    this.mapPositionLock = mapPositionLock;
    this.mapStatLayout = mapStatLayout;
    this.lanlezaMap = lanlezaMap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanlezaMapFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the new tree is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanlezaMapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the parent, if given, only shapes the root's layout
    // params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.lanleza_map_fragment, parent, false);
    // A null parent with attachToParent true fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanlezaMapFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Each break leaves this block and falls to the throw below, with id still holding the lookup
    // that failed; success returns from inside.
    missingId: {
      id = R.id.center_map;
      FloatingActionButton centerMap = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (centerMap == null) {
        break missingId;
      }

      id = R.id.loading_map_text;
      TextView loadingMapText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (loadingMapText == null) {
        break missingId;
      }

      id = R.id.map_calibration;
      View mapCalibration = ViewBindings.findChildViewById(rootView, id);
      if (mapCalibration == null) {
        break missingId;
      }
      // The include's root is found by its include id, then its binding looks up its own children
      // and may throw for one of them.
      MapCalibrationBinding binding_mapCalibration = MapCalibrationBinding.bind(mapCalibration);

      id = R.id.map_position_lock;
      View mapPositionLock = ViewBindings.findChildViewById(rootView, id);
      if (mapPositionLock == null) {
        break missingId;
      }
      MapPositionLockBinding binding_mapPositionLock = MapPositionLockBinding.bind(mapPositionLock);

      id = R.id.map_stat_layout;
      View mapStatLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapStatLayout == null) {
        break missingId;
      }
      MapStatTextBinding binding_mapStatLayout = MapStatTextBinding.bind(mapStatLayout);

      id = R.id.lanleza_map;
      CompassMap lanlezaMap = (CompassMap) ViewBindings.findChildViewById(rootView, id);
      if (lanlezaMap == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a different root type throws ClassCastException
      // here.
      return new LanlezaMapFragmentBinding((ConstraintLayout) rootView, centerMap, loadingMapText,
          binding_mapCalibration, binding_mapPositionLock, binding_mapStatLayout, lanlezaMap);
    }
    // Converts the numeric id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
