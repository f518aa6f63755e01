/*
 * Gives typed access to the sortation help screen: inflate builds the view tree and bind finds two
 * app IconButtons and their two text labels under the root, storing them in final fields. The
 * first missing view stops binding with a NullPointerException naming its resource id.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.ui.view.IconButton;

public final class FragmentSortationHelpBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final IconButton callDispatcherBtnView;

  public final TextView callDispatcherText;

  public final IconButton callSortCenterBtnView;

  public final TextView callSortCenterText;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private FragmentSortationHelpBinding(ConstraintLayout rootView,
      IconButton callDispatcherBtnView, TextView callDispatcherText,
      IconButton callSortCenterBtnView, TextView callSortCenterText) {
    this.rootView = rootView;
    this.callDispatcherBtnView = callDispatcherBtnView;
    this.callDispatcherText = callDispatcherText;
    this.callSortCenterBtnView = callSortCenterBtnView;
    this.callSortCenterText = callSortCenterText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching.
   */
  public static FragmentSortationHelpBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSortationHelpBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; adding is manual below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_sortation_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSortationHelpBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.callDispatcherBtnView;
      // Cast to the app's IconButton, so a view of another class under this id throws
      // ClassCastException.
      IconButton callDispatcherBtnView = (IconButton) ViewBindings.findChildViewById(rootView, id);
      if (callDispatcherBtnView == null) {
        break missingId;
      }

      id = R.id.callDispatcherText;
      TextView callDispatcherText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (callDispatcherText == null) {
        break missingId;
      }

      id = R.id.callSortCenterBtnView;
      IconButton callSortCenterBtnView = (IconButton) ViewBindings.findChildViewById(rootView, id);
      if (callSortCenterBtnView == null) {
        break missingId;
      }

      id = R.id.callSortCenterText;
      TextView callSortCenterText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (callSortCenterText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all four lookups succeed.
      return new FragmentSortationHelpBinding((ConstraintLayout) rootView, callDispatcherBtnView,
          callDispatcherText, callSortCenterBtnView, callSortCenterText);
    }
    // id holds the lookup that failed; if only callSortCenterText is absent, the first three
    // lookups pass and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
