/*
 * Wraps the manual code entry layout: a ConstraintLayout holding item and tote cards, barcode
 * texts, two radio buttons, a TextInputLayout with its edit text, a check button, a submit
 * container, and two included layouts bound through their own binding classes. bind resolves
 * seventeen children one after another, each nested inside the previous success check, and calls
 * the private constructor only when all are present. Any absent ID ends the search at once with a
 * NullPointerException naming that ID, so later views are never looked up. inflate adds layout
 * inflation and optional attachment in front of bind.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.miroro.sparkdriver.R;

/**
 * Every field is final and set once by the private constructor, so instances come only from bind
 * and their view references never change.
 */
public final class ActivityInsertCodeManuallyBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView barcode;

  public final TextView barcodeLabel;

  public final TextView barcodeOrder;

  public final Button checkButton;

  /**
   * insertCodeContainer and insertCodeText are each looked up from the root, not from one another,
   * so both IDs must exist somewhere under the root.
   */
  public final TextInputLayout insertCodeContainer;

  public final TextInputEditText insertCodeText;

  /**
   * Holds a binding object for an included layout rather than the raw view; its children are
   * reached through that object.
   */
  public final EmptyTotesWarningViewBinding instructionsView;

  public final CardView itemCardView;

  public final TextView itemName;

  public final RadioButton itemStatus;

  public final TextView itemUpc;

  public final TextView otherLabelIssueTextView;

  public final ImageView scanLabelImageView;

  public final RadioButton status;

  public final FrameLayout submitButtonContainer;

  public final ToolbarBinding toolbar;

  public final CardView toteCardView;

  /**
   * Parameters follow the field order, and bind passes them by position, so adding a view means
   * changing both this list and the constructor call in bind in the same order.
   */
  private ActivityInsertCodeManuallyBinding(ConstraintLayout rootView, TextView barcode,
      TextView barcodeLabel, TextView barcodeOrder, Button checkButton,
      TextInputLayout insertCodeContainer, TextInputEditText insertCodeText,
      EmptyTotesWarningViewBinding instructionsView, CardView itemCardView, TextView itemName,
      RadioButton itemStatus, TextView itemUpc, TextView otherLabelIssueTextView,
      ImageView scanLabelImageView, RadioButton status, FrameLayout submitButtonContainer,
      ToolbarBinding toolbar, CardView toteCardView) {
    this.rootView = rootView;
    this.barcode = barcode;
    this.barcodeLabel = barcodeLabel;
    this.barcodeOrder = barcodeOrder;
    this.checkButton = checkButton;
    this.insertCodeContainer = insertCodeContainer;
    this.insertCodeText = insertCodeText;
    this.instructionsView = instructionsView;
    this.itemCardView = itemCardView;
    this.itemName = itemName;
    this.itemStatus = itemStatus;
    this.itemUpc = itemUpc;
    this.otherLabelIssueTextView = otherLabelIssueTextView;
    this.scanLabelImageView = scanLabelImageView;
    this.status = status;
    this.submitButtonContainer = submitButtonContainer;
    this.toolbar = toolbar;
    this.toteCardView = toteCardView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityInsertCodeManuallyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityInsertCodeManuallyBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; when attachToParent is true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_insert_code_manually, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in alphabetical order of field name, which decides which ID is reported when
   * several are missing: with both itemName and status absent, only itemName is named.
   */
  public static ActivityInsertCodeManuallyBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.barcode;
      TextView barcode = (TextView) ViewBindings.findChildViewById(rootView, R.id.barcode);
      if (barcode != null) {
        id = R.id.barcodeLabel;
        TextView barcodeLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.barcodeLabel);
        if (barcodeLabel != null) {
          id = R.id.barcodeOrder;
          TextView barcodeOrder = (TextView) ViewBindings.findChildViewById(rootView, R.id.barcodeOrder);
          if (barcodeOrder != null) {
            id = R.id.checkButton;
            Button checkButton = (Button) ViewBindings.findChildViewById(rootView, R.id.checkButton);
            if (checkButton != null) {
              id = R.id.insertCodeContainer;
              TextInputLayout insertCodeContainer = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.insertCodeContainer);
              if (insertCodeContainer != null) {
                id = R.id.insertCodeText;
                TextInputEditText insertCodeText = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.insertCodeText);
                if (insertCodeText != null) {
                  id = R.id.instructionsView;
                  View instructionsView = ViewBindings.findChildViewById(rootView, R.id.instructionsView);
                  if (instructionsView != null) {
                    // The included layout is bound before itemCardView is searched, so a missing
                    // view inside it surfaces from that binding's bind rather than from this one.
                    EmptyTotesWarningViewBinding binding_instructionsView = EmptyTotesWarningViewBinding.bind(instructionsView);
                    id = R.id.itemCardView;
                    CardView itemCardView = (CardView) ViewBindings.findChildViewById(rootView, R.id.itemCardView);
                    if (itemCardView != null) {
                      id = R.id.itemName;
                      TextView itemName = (TextView) ViewBindings.findChildViewById(rootView, R.id.itemName);
                      if (itemName != null) {
                        id = R.id.itemStatus;
                        RadioButton itemStatus = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.itemStatus);
                        if (itemStatus != null) {
                          id = R.id.itemUpc;
                          TextView itemUpc = (TextView) ViewBindings.findChildViewById(rootView, R.id.itemUpc);
                          if (itemUpc != null) {
                            id = R.id.otherLabelIssueTextView;
                            TextView otherLabelIssueTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.otherLabelIssueTextView);
                            if (otherLabelIssueTextView != null) {
                              id = R.id.scanLabelImageView;
                              ImageView scanLabelImageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.scanLabelImageView);
                              if (scanLabelImageView != null) {
                                id = R.id.status;
                                RadioButton status = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.status);
                                if (status != null) {
                                  id = R.id.submitButtonContainer;
                                  FrameLayout submitButtonContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.submitButtonContainer);
                                  if (submitButtonContainer != null) {
                                    id = R.id.toolbar;
                                    // Fetched as a plain View and then bound, because the field
                                    // holds the included layout's binding rather than a widget.
                                    View toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
                                    if (toolbar != null) {
                                      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);
                                      id = R.id.toteCardView;
                                      CardView toteCardView = (CardView) ViewBindings.findChildViewById(rootView, R.id.toteCardView);
                                      if (toteCardView != null) {
                                        // Reached only when all seventeen lookups succeeded;
                                        // rootView is cast to ConstraintLayout here, which throws
                                        // ClassCastException if bind was given another root type.
                                        return new ActivityInsertCodeManuallyBinding((ConstraintLayout) rootView, barcode, barcodeLabel, barcodeOrder, checkButton, insertCodeContainer, insertCodeText, binding_instructionsView, itemCardView, itemName, itemStatus, itemUpc, otherLabelIssueTextView, scanLabelImageView, status, submitButtonContainer, binding_toolbar, toteCardView);
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
      // Falling out of any nested if lands here, with id still set to the lookup that failed.
      break missingId;
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix plus the name from getResourceName; if only the last lookup
    // failed, it ends in id/toteCardView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
