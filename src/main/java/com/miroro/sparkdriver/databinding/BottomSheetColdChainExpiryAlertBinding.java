/*
 * Binds the cold-chain expiry alert sheet: an OK button plus an icon, title and description text.
 * inflate delegates to bind, which finds four children by id and throws on the first one missing.
 * The root field is rootView itself, so the root must be a ConstraintLayout.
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
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class BottomSheetColdChainExpiryAlertBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button btnOk;

  public final TextView description;

  public final ImageView icon;

  /**
   * The same view as rootView; bind casts it rather than searching for it.
   */
  public final ConstraintLayout root;

  public final TextView title;

  private BottomSheetColdChainExpiryAlertBinding(ConstraintLayout rootView, Button btnOk,
      TextView description, ImageView icon, ConstraintLayout root, TextView title) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.description = description;
    this.icon = icon;
    this.root = root;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BottomSheetColdChainExpiryAlertBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Layout params for the inflated root come from parent when one is given; attaching is a
   * separate addView step that needs a non-null parent.
   */
  public static BottomSheetColdChainExpiryAlertBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_cold_chain_expiry_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BottomSheetColdChainExpiryAlertBinding bind(View rootView) {
    // On a missing view, id holds the id that could not be found.
    int id;
    missingId: {
      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, R.id.btnOk);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, R.id.description);
      if (description == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
      if (icon == null) {
        break missingId;
      }

      // The cast happens between the icon and title lookups, so a root of another type throws
      // ClassCastException before title is checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      return new BottomSheetColdChainExpiryAlertBinding((ConstraintLayout) rootView, btnOk,
          description, icon, root, title);
    }
    // For example, if description is missing, btnOk is found, id is R.id.description and the
    // message ends with id/description.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
