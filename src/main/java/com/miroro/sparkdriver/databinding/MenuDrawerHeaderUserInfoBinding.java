/*
 * Binds the menu_drawer_header_user_info layout: a ConstraintLayout with a background image and
 * two texts, userAccount and userName. MenuDrawerHeaderBinding feeds it the view found under its
 * userInfoView ID, and it can also be inflated directly. Either way, bind verifies all three
 * children before it creates the holder.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class MenuDrawerHeaderUserInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView headerNavigationViewBackground;

  @NonNull
  public final TextView userAccount;

  @NonNull
  public final TextView userName;

  private MenuDrawerHeaderUserInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView headerNavigationViewBackground, @NonNull TextView userAccount,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.headerNavigationViewBackground = headerNavigationViewBackground;
    this.userAccount = userAccount;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuDrawerHeaderUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuDrawerHeaderUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created unattached, and the parent serves only for layout params. addView then
    // attaches it when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.menu_drawer_header_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuDrawerHeaderUserInfoBinding bind(@NonNull View rootView) {
    int id;
    // The checks follow the order headerNavigationViewBackground, userAccount, userName. If the
    // background image and userName are both absent, the break at the first check leaves id =
    // R.id.headerNavigationViewBackground, and that is the ID reported.
    missingId: {
      id = R.id.headerNavigationViewBackground;
      ImageView headerNavigationViewBackground = ViewBindings.findChildViewById(rootView, R.id.headerNavigationViewBackground);
      if (headerNavigationViewBackground == null) {
        break missingId;
      }

      id = R.id.userAccount;
      TextView userAccount = ViewBindings.findChildViewById(rootView, R.id.userAccount);
      if (userAccount == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, R.id.userName);
      if (userName == null) {
        break missingId;
      }

      // The root is cast only once all three children are found, so a missing child is reported
      // before a root of the wrong type.
      return new MenuDrawerHeaderUserInfoBinding((ConstraintLayout) rootView,
          headerNavigationViewBackground, userAccount, userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
