/*
 * Gives typed access to the bottom-sheet option views, two MaterialButtons, four IconButtons and a
 * TextView, of R.layout.scan_tote_button_bottom_sheet. The layout is reached either by inflating
 * it here or by passing its root to bind, as ScanPickupItemsFragmentBinding does for its
 * moreOptionsBtmSheet include. bind finds all seven views or throws, and only then calls the
 * private constructor.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.ui.view.IconButton;

public final class ScanToteButtonBottomSheetBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so a different root type fails with ClassCastException.
   */
  private final LinearLayout rootView;

  public final IconButton btnCantPickup;

  public final IconButton btnContactCustomer;

  public final MaterialButton btnEnterManually;

  public final MaterialButton btnViewItemList;

  public final TextView optionTextView;

  public final IconButton packageBagIssueBtn;

  public final IconButton printedLabelIssueBtn;

  /**
   * Reached only from bind once all seven lookups have succeeded, so every field is non-null.
   */
  private ScanToteButtonBottomSheetBinding(LinearLayout rootView,
      IconButton btnCantPickup, IconButton btnContactCustomer,
      MaterialButton btnEnterManually, MaterialButton btnViewItemList,
      TextView optionTextView, IconButton packageBagIssueBtn,
      IconButton printedLabelIssueBtn) {
    this.rootView = rootView;
    this.btnCantPickup = btnCantPickup;
    this.btnContactCustomer = btnContactCustomer;
    this.btnEnterManually = btnEnterManually;
    this.btnViewItemList = btnViewItemList;
    this.optionTextView = optionTextView;
    this.packageBagIssueBtn = packageBagIssueBtn;
    this.printedLabelIssueBtn = printedLabelIssueBtn;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ScanToteButtonBottomSheetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ScanToteButtonBottomSheetBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation. A non-null parent only supplies layout params,
    // and addView below attaches it when asked.
    View root = inflater.inflate(R.layout.scan_tote_button_bottom_sheet, parent, false);
    // If this is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A missing view inside this sheet also makes an outer binding that includes it fail, because
   * the outer bind calls this before checking its own later views.
   */
  public static ScanToteButtonBottomSheetBinding bind(View rootView) {
    // A missing view breaks out with its ID for the error below.
    int id;
    // Lookups run in field order, and the first null one stops the rest. If both btnEnterManually
    // and optionTextView are missing, only btnEnterManually is reported.
    missingId: {
      id = R.id.btnCantPickup;
      IconButton btnCantPickup = (IconButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCantPickup == null) {
        break missingId;
      }

      id = R.id.btnContactCustomer;
      IconButton btnContactCustomer = (IconButton) ViewBindings.findChildViewById(rootView, id);
      if (btnContactCustomer == null) {
        break missingId;
      }

      id = R.id.btnEnterManually;
      MaterialButton btnEnterManually = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnEnterManually == null) {
        break missingId;
      }

      id = R.id.btnViewItemList;
      MaterialButton btnViewItemList = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnViewItemList == null) {
        break missingId;
      }

      id = R.id.optionTextView;
      TextView optionTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (optionTextView == null) {
        break missingId;
      }

      id = R.id.packageBagIssueBtn;
      IconButton packageBagIssueBtn = (IconButton) ViewBindings.findChildViewById(rootView, id);
      if (packageBagIssueBtn == null) {
        break missingId;
      }

      id = R.id.printedLabelIssueBtn;
      IconButton printedLabelIssueBtn = (IconButton) ViewBindings.findChildViewById(rootView, id);
      if (printedLabelIssueBtn == null) {
        break missingId;
      }

      return new ScanToteButtonBottomSheetBinding((LinearLayout) rootView, btnCantPickup,
          btnContactCustomer, btnEnterManually, btnViewItemList, optionTextView, packageBagIssueBtn,
          printedLabelIssueBtn);
    }
    // The ID turns into its full resource name, so the message names the exact view that is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
