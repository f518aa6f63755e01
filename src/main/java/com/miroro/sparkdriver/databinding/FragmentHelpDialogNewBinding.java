/*
 * Wraps an inflated help-dialog view tree and exposes its toolbar, two RecyclerViews, two text
 * views, a constraint Group and the root layout as typed final fields. Callers either inflate the
 * fragment_help_dialog_new layout through an inflate overload or pass an existing root to bind.
 * Both paths end in bind, which finds every required child before the private constructor runs, so
 * a returned instance never holds a null field.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class FragmentHelpDialogNewBinding implements ViewBinding {
  public final TextView contactSupportDescription;

  public final Group contextAwareGroup;

  public final RecyclerView helpMenuContextAware;

  public final RecyclerView listView;

  public final TextView popularResource;

  /**
   * Same object as rootLayout, because bind passes the one root view for both, so getRoot and
   * rootLayout are interchangeable.
   */
  private final ConstraintLayout rootView;

  public final ConstraintLayout rootLayout;

  public final Toolbar toolbar;

  private FragmentHelpDialogNewBinding(ConstraintLayout rootView,
      TextView contactSupportDescription, Group contextAwareGroup,
      RecyclerView helpMenuContextAware, RecyclerView listView,
      TextView popularResource, ConstraintLayout rootLayout, Toolbar toolbar) {
    this.rootView = rootView;
    this.contactSupportDescription = contactSupportDescription;
    this.contextAwareGroup = contextAwareGroup;
    this.helpMenuContextAware = helpMenuContextAware;
    this.listView = listView;
    this.popularResource = popularResource;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentHelpDialogNewBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  public static FragmentHelpDialogNewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the view afterwards. A non-null parent still supplies
    // layout params, while attachToParent true with a null parent fails with a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_help_dialog_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentHelpDialogNewBinding bind(View rootView) {
    // Each step stores the ID before its lookup, so when a lookup returns null and control breaks
    // out of the block, id names exactly the missing view.
    int id;
    missingId: {
      id = R.id.contactSupportDescription;
      TextView contactSupportDescription = (TextView) ViewBindings.findChildViewById(rootView, R.id.contactSupportDescription);
      if (contactSupportDescription == null) {
        break missingId;
      }

      id = R.id.contextAwareGroup;
      Group contextAwareGroup = (Group) ViewBindings.findChildViewById(rootView, R.id.contextAwareGroup);
      if (contextAwareGroup == null) {
        break missingId;
      }

      id = R.id.helpMenuContextAware;
      RecyclerView helpMenuContextAware = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.helpMenuContextAware);
      if (helpMenuContextAware == null) {
        break missingId;
      }

      id = R.id.listView;
      RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.listView);
      if (listView == null) {
        break missingId;
      }

      id = R.id.popularResource;
      TextView popularResource = (TextView) ViewBindings.findChildViewById(rootView, R.id.popularResource);
      if (popularResource == null) {
        break missingId;
      }

      // The root itself is the rootLayout, so it needs no lookup or ID check; a root that is not a
      // ConstraintLayout fails here with a ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentHelpDialogNewBinding((ConstraintLayout) rootView, contactSupportDescription,
          contextAwareGroup, helpMenuContextAware, listView, popularResource, rootLayout, toolbar);
    }
    // Reached only through a break, and the missing view's resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
