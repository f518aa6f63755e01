/*
 * Binds the menu_drawer_header layout by composing two nested bindings instead of plain views. The
 * children with IDs ongoingTripView and userInfoView are handed to
 * MenuDrawerHeaderOngoingTripBinding.bind and MenuDrawerHeaderUserInfoBinding.bind. Callers reach
 * both header sections from one holder, through its fields of those nested types.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class MenuDrawerHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MenuDrawerHeaderOngoingTripBinding ongoingTripView;

  @NonNull
  public final MenuDrawerHeaderUserInfoBinding userInfoView;

  private MenuDrawerHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MenuDrawerHeaderOngoingTripBinding ongoingTripView,
      @NonNull MenuDrawerHeaderUserInfoBinding userInfoView) {
    this.rootView = rootView;
    this.ongoingTripView = ongoingTripView;
    this.userInfoView = userInfoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached with the parent only shaping layout params. It is attached
    // by addView afterwards, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.menu_drawer_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuDrawerHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ongoingTripView;
      View ongoingTripView = ViewBindings.findChildViewById(rootView, R.id.ongoingTripView);
      if (ongoingTripView == null) {
        break missingId;
      }
      // The nested bind runs before userInfoView is looked up. If the found view lacks one of its
      // own children, the nested bind throws its own NullPointerException naming a nested ID such
      // as menuItemArrow, and that exception leaves this method directly.
      MenuDrawerHeaderOngoingTripBinding binding_ongoingTripView = MenuDrawerHeaderOngoingTripBinding.bind(ongoingTripView);

      id = R.id.userInfoView;
      View userInfoView = ViewBindings.findChildViewById(rootView, R.id.userInfoView);
      if (userInfoView == null) {
        break missingId;
      }
      // The second nested bind checks the user-info children. Its failures likewise propagate out
      // unchanged, with their own message.
      MenuDrawerHeaderUserInfoBinding binding_userInfoView = MenuDrawerHeaderUserInfoBinding.bind(userInfoView);

      return new MenuDrawerHeaderBinding((ConstraintLayout) rootView, binding_ongoingTripView,
          binding_userInfoView);
    }
    // This is reached only when the ongoingTripView or userInfoView view itself is absent, not
    // when one of their children is.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
