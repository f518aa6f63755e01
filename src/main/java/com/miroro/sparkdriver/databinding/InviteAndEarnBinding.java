/*
 * Binds a screen whose ConstraintLayout root holds a TabLayout and a ViewPager. bind requires both
 * children and throws NullPointerException naming the first one missing, checking tabLayout before
 * viewPager. The inflate overloads create the view tree and pass its root to bind. The binding
 * only finds the two views and does not connect the tabs to the pager.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.miroro.sparkdriver.R;

public final class InviteAndEarnBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TabLayout tabLayout;

  public final ViewPager viewPager;

  private InviteAndEarnBinding(ConstraintLayout rootView, TabLayout tabLayout, ViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static InviteAndEarnBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new InviteAndEarnBinding((ConstraintLayout) rootView, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static InviteAndEarnBinding inflate(LayoutInflater inflater) {
    // The single-argument form passes a null parent and false, so the returned root belongs to no
    // container until the caller adds it.
    return inflate(inflater, null, false);
  }

  public static InviteAndEarnBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.invite_and_earn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
