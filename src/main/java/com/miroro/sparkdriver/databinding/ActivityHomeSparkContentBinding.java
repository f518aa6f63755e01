/*
 * Binds the main home content layout, the one ActivityHomeBinding wraps as mainLayout. It exposes
 * a booster offer view, a content frame, a drawer badge, a no-internet text, an included
 * no-location layout, a separator and a toolbar. The root ConstraintLayout also serves as
 * activityHomeLayout. bind checks seven ids in order and throws a NullPointerException naming the
 * first one missing. Because ActivityHomeBinding calls this bind on its included view, that error
 * can surface while the home screen is being bound.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.ui.view.BoosterOfferView;

public final class ActivityHomeSparkContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout activityHomeLayout;

  @NonNull
  public final BoosterOfferView boosterOfferView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final View navDrawerBadge;

  @NonNull
  public final TextView noInternetText;

  @NonNull
  public final LayoutNoLocationBinding noLocationTextContainer;

  @NonNull
  public final View separatorView;

  /**
   * A plain Toolbar widget found directly, unlike ActivityHomeContentBinding, where the toolbar id
   * is an included layout wrapped in ToolbarBinding.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; reached only from bind once all seven lookups have returned views.
   */
  private ActivityHomeSparkContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityHomeLayout, @NonNull BoosterOfferView boosterOfferView,
      @NonNull FrameLayout contentFrame, @NonNull View navDrawerBadge,
      @NonNull TextView noInternetText,
      @NonNull LayoutNoLocationBinding noLocationTextContainer, @NonNull View separatorView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.activityHomeLayout = activityHomeLayout;
    this.boosterOfferView = boosterOfferView;
    this.contentFrame = contentFrame;
    this.navDrawerBadge = navDrawerBadge;
    this.noInternetText = noInternetText;
    this.noLocationTextContainer = noLocationTextContainer;
    this.separatorView = separatorView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeSparkContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the returned root has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeSparkContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; the view is added by addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_home_spark_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeSparkContentBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The root becomes activityHomeLayout by cast; when bound from ActivityHomeBinding, this
      // root is the included mainLayout view, which must therefore be a ConstraintLayout.
      ConstraintLayout activityHomeLayout = (ConstraintLayout) rootView;

      id = R.id.boosterOfferView;
      // The cast requires the view under this id to be a BoosterOfferView; any other type throws
      // ClassCastException instead of the missing-view error.
      BoosterOfferView boosterOfferView = (BoosterOfferView) ViewBindings.findChildViewById(rootView, R.id.boosterOfferView);
      if (boosterOfferView == null) {
        break missingId;
      }

      id = R.id.contentFrame;
      FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.contentFrame);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.navDrawerBadge;
      View navDrawerBadge = ViewBindings.findChildViewById(rootView, R.id.navDrawerBadge);
      if (navDrawerBadge == null) {
        break missingId;
      }

      id = R.id.noInternetText;
      TextView noInternetText = (TextView) ViewBindings.findChildViewById(rootView, R.id.noInternetText);
      if (noInternetText == null) {
        break missingId;
      }

      id = R.id.noLocationTextContainer;
      View noLocationTextContainer = ViewBindings.findChildViewById(rootView, R.id.noLocationTextContainer);
      if (noLocationTextContainer == null) {
        break missingId;
      }
      // Converted to its binding only after the null check, so the included layout's bind always
      // gets a real view.
      LayoutNoLocationBinding binding_noLocationTextContainer = LayoutNoLocationBinding.bind(noLocationTextContainer);

      id = R.id.separatorView;
      View separatorView = ViewBindings.findChildViewById(rootView, R.id.separatorView);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Cast straight to Toolbar, so the view under R.id.toolbar must be that widget class or a
      // subclass.
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // Argument order matches the constructor's parameters; the root is cast again for the
      // private rootView field.
      return new ActivityHomeSparkContentBinding((ConstraintLayout) rootView, activityHomeLayout,
          boosterOfferView, contentFrame, navDrawerBadge, noInternetText, binding_noLocationTextContainer,
          separatorView, toolbar);
    }
    // id names the earliest missing view in lookup order, from boosterOfferView through toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
