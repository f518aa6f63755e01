/*
 * Binds the fragment_my_zone layout, whose root is a CoordinatorLayout, to typed fields for a map
 * container, a blur image and an error view. inflate builds the tree and hands it to bind, which
 * checks the three required children in order and throws, naming the first one that is absent.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.features.home.SomethingWentWrongView;

public final class FragmentMyZoneBinding implements ViewBinding {

  @NonNull
  public final FragmentContainerView googleMapsContainer;

  @NonNull
  public final ImageView mapBlurImage;

  /**
   * Not a separate child: bind sets it by casting the root, so it is the same object getRoot()
   * returns.
   */
  @NonNull
  public final CoordinatorLayout myZoneRoot;

  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final SomethingWentWrongView somethingWentWrongLayout;

  private FragmentMyZoneBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FragmentContainerView googleMapsContainer, @NonNull ImageView mapBlurImage,
      @NonNull CoordinatorLayout myZoneRoot,
      @NonNull SomethingWentWrongView somethingWentWrongLayout) {
    this.rootView = rootView;
    this.googleMapsContainer = googleMapsContainer;
    this.mapBlurImage = mapBlurImage;
    this.myZoneRoot = myZoneRoot;
    this.somethingWentWrongLayout = somethingWentWrongLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyZoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so parent only supplies layout params. Attaching
    // happens through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_zone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyZoneBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so that the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.googleMapsContainer;
      FragmentContainerView googleMapsContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, R.id.googleMapsContainer);
      if (googleMapsContainer != null) {
        id = R.id.mapBlurImage;
        ImageView mapBlurImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.mapBlurImage);
        if (mapBlurImage != null) {
          // Taken by cast rather than lookup because findChildViewById searches only descendants.
          // A root of another type throws ClassCastException.
          CoordinatorLayout myZoneRoot = (CoordinatorLayout) rootView;
          id = R.id.somethingWentWrongLayout;
          // A view under this id of a class other than SomethingWentWrongView throws
          // ClassCastException rather than the missing-view error.
          SomethingWentWrongView somethingWentWrongLayout = (SomethingWentWrongView) ViewBindings.findChildViewById(rootView, R.id.somethingWentWrongLayout);
          if (somethingWentWrongLayout != null) {
            return new FragmentMyZoneBinding((CoordinatorLayout) rootView, googleMapsContainer,
                mapBlurImage, myZoneRoot, somethingWentWrongLayout);
          }
        }
      }
    }
    // Reached only when a lookup returned null. For example, a missing mapBlurImage leaves id
    // equal to R.id.mapBlurImage, which getResourceName turns into the reported name.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
