/*
 * Gives typed access to the views of the activity_alcohol_confirmation layout. The inflate methods
 * build the view tree from that layout and hand its root to bind. bind finds every required child
 * by ID, wraps the three included sub-layouts in their own binding objects, and stores them all in
 * final fields. Callers then reach widgets through the public fields instead of looking them up.
 * Binding either fully succeeds or throws, so a constructed instance never holds a null field, and
 * the root must be a ConstraintLayout for the casts in bind to hold.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class ActivityAlcoholConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText birthDateEditText;

  @NonNull
  public final TextView birthDateText;

  @NonNull
  public final Button customerSignatureButton;

  @NonNull
  public final FragmentContainerView documentReaderPreview;

  @NonNull
  public final EditText expiryDateEditText;

  @NonNull
  public final TextView expiryDateText;

  /**
   * Wraps the included spinner sub-layout; its own bind has already resolved that sub-layout's
   * children, so its fields are ready to use.
   */
  @NonNull
  public final FormOfIdentificationSpinnerBinding formOfIdentificationSpinner;

  @NonNull
  public final TextView formOfIdentificationText;

  @NonNull
  public final EditText idNumberEditText;

  @NonNull
  public final TextView idNumberText;

  @NonNull
  public final AlcoholConfirmationButtonBottomSheetBinding includedButtonBottomSheet;

  @NonNull
  public final EditText nameEditText;

  @NonNull
  public final TextView nameText;

  /**
   * The same object as rootView, cast and stored again under this name; it is not a separate child
   * found by lookup.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView validateCustomerIDText;

  /**
   * Private, so instances come only from bind, which checks every view before calling it.
   */
  private ActivityAlcoholConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText birthDateEditText, @NonNull TextView birthDateText,
      @NonNull Button customerSignatureButton,
      @NonNull FragmentContainerView documentReaderPreview, @NonNull EditText expiryDateEditText,
      @NonNull TextView expiryDateText,
      @NonNull FormOfIdentificationSpinnerBinding formOfIdentificationSpinner,
      @NonNull TextView formOfIdentificationText, @NonNull EditText idNumberEditText,
      @NonNull TextView idNumberText,
      @NonNull AlcoholConfirmationButtonBottomSheetBinding includedButtonBottomSheet,
      @NonNull EditText nameEditText, @NonNull TextView nameText,
      @NonNull ConstraintLayout rootLayout, @NonNull ToolbarBinding toolbar,
      @NonNull TextView validateCustomerIDText) {
    this.rootView = rootView;
    this.birthDateEditText = birthDateEditText;
    this.birthDateText = birthDateText;
    this.customerSignatureButton = customerSignatureButton;
    this.documentReaderPreview = documentReaderPreview;
    this.expiryDateEditText = expiryDateEditText;
    this.expiryDateText = expiryDateText;
    this.formOfIdentificationSpinner = formOfIdentificationSpinner;
    this.formOfIdentificationText = formOfIdentificationText;
    this.idNumberEditText = idNumberEditText;
    this.idNumberText = idNumberText;
    this.includedButtonBottomSheet = includedButtonBottomSheet;
    this.nameEditText = nameEditText;
    this.nameText = nameText;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
    this.validateCustomerIDText = validateCustomerIDText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlcoholConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlcoholConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching is wanted, so the parent can still
    // supply layout parameters for the root while the add is done explicitly below.
    View root = inflater.inflate(R.layout.activity_alcohol_confirmation, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree whose root is this layout's ConstraintLayout; each lookup
   * result is checked before the next, so the first absent ID ends the search.
   */
  @NonNull
  public static ActivityAlcoholConfirmationBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Labelled block: every failed lookup breaks out to the throw below, and the return at its end
    // is the only normal way out.
    missingId: {
      id = R.id.birthDateEditText;
      EditText birthDateEditText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (birthDateEditText == null) {
        break missingId;
      }

      id = R.id.birthDateText;
      TextView birthDateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (birthDateText == null) {
        break missingId;
      }

      id = R.id.customerSignatureButton;
      Button customerSignatureButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (customerSignatureButton == null) {
        break missingId;
      }

      id = R.id.documentReaderPreview;
      FragmentContainerView documentReaderPreview = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (documentReaderPreview == null) {
        break missingId;
      }

      id = R.id.expiryDateEditText;
      EditText expiryDateEditText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (expiryDateEditText == null) {
        break missingId;
      }

      id = R.id.expiryDateText;
      TextView expiryDateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (expiryDateText == null) {
        break missingId;
      }

      id = R.id.formOfIdentificationSpinner;
      View formOfIdentificationSpinner = ViewBindings.findChildViewById(rootView, id);
      if (formOfIdentificationSpinner == null) {
        break missingId;
      }
      // The spinner is an included layout, so only its root is found here and the nested binding
      // resolves the rest; that nested bind can throw for its own missing children.
      FormOfIdentificationSpinnerBinding bindingFormOfIdentificationSpinner = FormOfIdentificationSpinnerBinding.bind(formOfIdentificationSpinner);

      id = R.id.formOfIdentificationText;
      TextView formOfIdentificationText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (formOfIdentificationText == null) {
        break missingId;
      }

      id = R.id.idNumberEditText;
      EditText idNumberEditText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (idNumberEditText == null) {
        break missingId;
      }

      id = R.id.idNumberText;
      TextView idNumberText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (idNumberText == null) {
        break missingId;
      }

      id = R.id.includedButtonBottomSheet;
      View includedButtonBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (includedButtonBottomSheet == null) {
        break missingId;
      }
      // Same included-layout pattern as the spinner, here for the button bottom sheet.
      AlcoholConfirmationButtonBottomSheetBinding bindingIncludedButtonBottomSheet = AlcoholConfirmationButtonBottomSheetBinding.bind(includedButtonBottomSheet);

      id = R.id.nameEditText;
      EditText nameEditText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The root is cast rather than searched for by ID; a root that is not a ConstraintLayout
      // fails here with ClassCastException instead of the missing-view error.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding bindingToolbar = ToolbarBinding.bind(toolbar);

      id = R.id.validateCustomerIDText;
      TextView validateCustomerIDText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (validateCustomerIDText == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the root is passed twice, as rootView and
      // as rootLayout.
      return new ActivityAlcoholConfirmationBinding((ConstraintLayout) rootView, birthDateEditText,
          birthDateText, customerSignatureButton, documentReaderPreview, expiryDateEditText,
          expiryDateText, bindingFormOfIdentificationSpinner, formOfIdentificationText,
          idNumberEditText, idNumberText, bindingIncludedButtonBottomSheet, nameEditText, nameText,
          rootLayout, bindingToolbar, validateCustomerIDText);
    }
    // id still holds the ID of the lookup that failed; for example, if nameEditText is absent the
    // block breaks right after id was set to R.id.nameEditText, and getResourceName turns it into
    // a package:id/nameEditText style name.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the absent view by name, so a layout edit that removes or renames a view fails at
    // bind time rather than at its first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
