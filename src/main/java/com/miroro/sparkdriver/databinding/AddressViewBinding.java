package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class AddressViewBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final EditText cityEditText;

  public final TextView cityLabelTextView;

  public final ImageView countyDropdownIcon;

  /**
   * A ConstraintLayout Group is a helper view that sets the visibility of the views it references
   * together. It sits in the hierarchy and is found by ID like any other child, and it is required
   * here.
   */
  public final Group countyGroup;

  public final TextView countyLabelTextView;

  /**
   * Held as a plain View with no cast, so any view type under this ID satisfies the lookup.
   */
  public final View countySeparatorLine;

  public final Spinner countySpinner;

  public final EditText line1EditText;

  public final TextView line1LabelTextView;

  public final EditText line2EditText;

  public final TextView line2LabelTextView;

  public final TextView stateLabelTextView;

  public final View stateSeparatorLine;

  public final Spinner stateSpinner;

  public final EditText zipEditText;

  public final TextView zipLabelTextView;

  private AddressViewBinding(ConstraintLayout rootView, EditText cityEditText,
      TextView cityLabelTextView, ImageView countyDropdownIcon, Group countyGroup,
      TextView countyLabelTextView, View countySeparatorLine, Spinner countySpinner,
      EditText line1EditText, TextView line1LabelTextView, EditText line2EditText,
      TextView line2LabelTextView, TextView stateLabelTextView, View stateSeparatorLine,
      Spinner stateSpinner, EditText zipEditText, TextView zipLabelTextView) {
    this.rootView = rootView;
    this.cityEditText = cityEditText;
    this.cityLabelTextView = cityLabelTextView;
    this.countyDropdownIcon = countyDropdownIcon;
    this.countyGroup = countyGroup;
    this.countyLabelTextView = countyLabelTextView;
    this.countySeparatorLine = countySeparatorLine;
    this.countySpinner = countySpinner;
    this.line1EditText = line1EditText;
    this.line1LabelTextView = line1LabelTextView;
    this.line2EditText = line2EditText;
    this.line2LabelTextView = line2LabelTextView;
    this.stateLabelTextView = stateLabelTextView;
    this.stateSeparatorLine = stateSeparatorLine;
    this.stateSpinner = stateSpinner;
    this.zipEditText = zipEditText;
    this.zipLabelTextView = zipLabelTextView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static AddressViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise parent.addView throws.
   */
  public static AddressViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attach is passed as false so that the returned view is the layout root, which bind needs;
    // parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.address_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AddressViewBinding bind(View rootView) {
    int id;
    // Any lookup that returns null breaks out of this labeled block to the error path. id keeps
    // the ID of the failing lookup for the message.
    missingId: {
      id = R.id.cityEditText;
      EditText cityEditText = (EditText) ViewBindings.findChildViewById(rootView, R.id.cityEditText);
      if (cityEditText == null) {
        break missingId;
      }

      id = R.id.cityLabelTextView;
      TextView cityLabelTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.cityLabelTextView);
      if (cityLabelTextView == null) {
        break missingId;
      }

      id = R.id.countyDropdownIcon;
      ImageView countyDropdownIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.countyDropdownIcon);
      if (countyDropdownIcon == null) {
        break missingId;
      }

      id = R.id.countyGroup;
      // Each cast assumes the layout declares that widget type under the ID; a mismatch throws
      // ClassCastException, not the missing-view error.
      Group countyGroup = (Group) ViewBindings.findChildViewById(rootView, R.id.countyGroup);
      if (countyGroup == null) {
        break missingId;
      }

      id = R.id.countyLabelTextView;
      TextView countyLabelTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.countyLabelTextView);
      if (countyLabelTextView == null) {
        break missingId;
      }

      id = R.id.countySeparatorLine;
      View countySeparatorLine = ViewBindings.findChildViewById(rootView, R.id.countySeparatorLine);
      if (countySeparatorLine == null) {
        break missingId;
      }

      id = R.id.countySpinner;
      // Both spinners are required even though only the county row has a Group, so a layout
      // without a county spinner cannot bind at all.
      Spinner countySpinner = (Spinner) ViewBindings.findChildViewById(rootView, R.id.countySpinner);
      if (countySpinner == null) {
        break missingId;
      }

      id = R.id.line1EditText;
      EditText line1EditText = (EditText) ViewBindings.findChildViewById(rootView, R.id.line1EditText);
      if (line1EditText == null) {
        break missingId;
      }

      id = R.id.line1LabelTextView;
      TextView line1LabelTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.line1LabelTextView);
      if (line1LabelTextView == null) {
        break missingId;
      }

      id = R.id.line2EditText;
      EditText line2EditText = (EditText) ViewBindings.findChildViewById(rootView, R.id.line2EditText);
      if (line2EditText == null) {
        break missingId;
      }

      id = R.id.line2LabelTextView;
      TextView line2LabelTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.line2LabelTextView);
      if (line2LabelTextView == null) {
        break missingId;
      }

      id = R.id.stateLabelTextView;
      TextView stateLabelTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.stateLabelTextView);
      if (stateLabelTextView == null) {
        break missingId;
      }

      id = R.id.stateSeparatorLine;
      View stateSeparatorLine = ViewBindings.findChildViewById(rootView, R.id.stateSeparatorLine);
      if (stateSeparatorLine == null) {
        break missingId;
      }

      id = R.id.stateSpinner;
      Spinner stateSpinner = (Spinner) ViewBindings.findChildViewById(rootView, R.id.stateSpinner);
      if (stateSpinner == null) {
        break missingId;
      }

      id = R.id.zipEditText;
      EditText zipEditText = (EditText) ViewBindings.findChildViewById(rootView, R.id.zipEditText);
      if (zipEditText == null) {
        break missingId;
      }

      id = R.id.zipLabelTextView;
      TextView zipLabelTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.zipLabelTextView);
      if (zipLabelTextView == null) {
        break missingId;
      }

      // The root is cast only here, after all sixteen lookups succeed. A root that is not a
      // ConstraintLayout therefore shows up as ClassCastException only once every child has been
      // found.
      return new AddressViewBinding((ConstraintLayout) rootView, cityEditText, cityLabelTextView,
          countyDropdownIcon, countyGroup, countyLabelTextView, countySeparatorLine, countySpinner,
          line1EditText, line1LabelTextView, line2EditText, line2LabelTextView, stateLabelTextView,
          stateSeparatorLine, stateSpinner, zipEditText, zipLabelTextView);
    }
    // For example, if cityLabelTextView is absent, the break comes right after id was set to
    // R.id.cityLabelTextView. The message then ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
