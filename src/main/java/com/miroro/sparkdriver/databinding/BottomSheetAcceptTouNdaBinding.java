/*
 * Binds the accept bottom sheet layout, exposing a custom address view, an accept-or-save button,
 * close and title icons, a progress bar, a title text, a view switcher and a nested
 * personal-information binding. inflate produces the view tree and always finishes in bind. bind
 * may also be called on an existing root. bind walks the eight children in field order, building
 * the nested binding as soon as its container view is found. The first absent child stops the walk
 * and is named in a NullPointerException, so every field of a returned binding is set.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.ui.view.CustomAddressView;

/**
 * Constructed only inside bind; the fields are final and never reassigned.
 */
public final class BottomSheetAcceptTouNdaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the app's own CustomAddressView, so the cast in bind fails if the layout puts another
   * view type at this id.
   */
  @NonNull
  public final CustomAddressView addressView;

  @NonNull
  public final Button buttonAcceptOrSave;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView icon;

  /**
   * A nested binding for the included personal-information view, not the raw view; its children
   * are reached through this object.
   */
  @NonNull
  public final PersonalInformationViewBinding personalInformation;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView title;

  @NonNull
  public final ViewSwitcher viewSwitcher;

  private BottomSheetAcceptTouNdaBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomAddressView addressView, @NonNull Button buttonAcceptOrSave,
      @NonNull ImageView closeIcon, @NonNull ImageView icon,
      @NonNull PersonalInformationViewBinding personalInformation,
      @NonNull ProgressBar progressBar, @NonNull TextView title,
      @NonNull ViewSwitcher viewSwitcher) {
    this.rootView = rootView;
    this.addressView = addressView;
    this.buttonAcceptOrSave = buttonAcceptOrSave;
    this.closeIcon = closeIcon;
    this.icon = icon;
    this.personalInformation = personalInformation;
    this.progressBar = progressBar;
    this.title = title;
    this.viewSwitcher = viewSwitcher;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetAcceptTouNdaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the sheet detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetAcceptTouNdaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through the inflater is always off, so the inflated root, not the parent, is what
    // bind receives. When attachToParent is true, parent must be non-null for the addView call
    // below.
    View root = inflater.inflate(R.layout.bottom_sheet_accept_tou_nda, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetAcceptTouNdaBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // The first lookup; if addressView alone is missing, the error names it and none of the
      // later seven children are searched.
      id = R.id.addressView;
      CustomAddressView addressView = (CustomAddressView) ViewBindings.findChildViewById(rootView, R.id.addressView);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.buttonAcceptOrSave;
      Button buttonAcceptOrSave = (Button) ViewBindings.findChildViewById(rootView, R.id.buttonAcceptOrSave);
      if (buttonAcceptOrSave == null) {
        break missingId;
      }

      id = R.id.closeIcon;
      ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.closeIcon);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icon);
      if (icon == null) {
        break missingId;
      }

      id = R.id.personalInformation;
      View personalInformation = ViewBindings.findChildViewById(rootView, R.id.personalInformation);
      if (personalInformation == null) {
        break missingId;
      }
      // Built right after its container is found and before progressBar is looked up.
      PersonalInformationViewBinding personalInformationBinding = PersonalInformationViewBinding.bind(personalInformation);

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      // The last lookup; a missing viewSwitcher is reported only after the other seven children
      // were found.
      id = R.id.viewSwitcher;
      ViewSwitcher viewSwitcher = (ViewSwitcher) ViewBindings.findChildViewById(rootView, R.id.viewSwitcher);
      if (viewSwitcher == null) {
        break missingId;
      }

      // The root cast happens only now, so a top view that is not a ConstraintLayout gives a
      // ClassCastException after all lookups succeed.
      return new BottomSheetAcceptTouNdaBinding((ConstraintLayout) rootView, addressView,
          buttonAcceptOrSave, closeIcon, icon, personalInformationBinding, progressBar, title,
          viewSwitcher);
    }
    // Only reachable through a break; id holds the lookup that failed, and getResourceName turns
    // it into the name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
