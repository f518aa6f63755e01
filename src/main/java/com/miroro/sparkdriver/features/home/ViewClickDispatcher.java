/*
 * One click listener class for eight targets: kind, fixed at construction, picks a static handler,
 * and host is cast to the type that handler expects before the clicked View is passed along. Kinds
 * 0 to 6 each have a case, and any other kind goes to ImageFullScreenActivity's cancel-button
 * handler.
 */
package com.miroro.sparkdriver.features.home;

import android.view.View;

import com.miroro.sparkdriver.chaining.dropoff.ui.models.ContactCustomerCheckListItemUIModel;
import com.miroro.sparkdriver.features.manageAccount.DeleteAccountReasonsListItem;
import com.miroro.sparkdriver.features.onboarding.create_password.CreatePasswordActivity;
import com.miroro.sparkdriver.features.trips.dropOff.view.ContactCustomerCheckListItem;
import com.miroro.sparkdriver.features.trips.feedback.crSurvey.SurveyQuestionFragment;
import com.miroro.sparkdriver.features.trips.tripDetails.TripDetailsActivity;
import com.miroro.sparkdriver.features.trips.ui.QuantityPicker;
import com.miroro.voice.view.imageSharing.ImageFullScreenActivity;

import java.lang.ref.WeakReference;

/** Shared click listener; {@code kind} selects which screen's handler receives the click. */
public final class ViewClickDispatcher implements View.OnClickListener {
  public final Object host;
  public final int kind;

  /**
   * Host and kind must match; a host of the wrong type throws ClassCastException only when a click
   * arrives, not here.
   */
  public ViewClickDispatcher(Object host, int kind) {
    this.kind = kind;
    this.host = host;
  }

  @Override
  public final void onClick(View param) {
    switch (this.kind) {
      case 0:
        HomeActivity.onIdVerificationSnackbarClick((HomeActivity) host, param);
        break;
      case 1:
        DeleteAccountReasonsListItem.ViewHolder.onReasonItemClick((kotlin.jvm.functions.a_2) host, param);
        break;
      case 2:
        CreatePasswordActivity.onSaveClick((CreatePasswordActivity) host, param);
        break;
      case 3:
        ContactCustomerCheckListItem.ContactViewHolder.onContactCustomerClick(
                (ContactCustomerCheckListItemUIModel) host, param);
        break;
      case 4:
        // For this kind the host is a WeakReference, so the handler receives the reference itself,
        // not the object it points to.
        SurveyQuestionFragment.onToolbarNavigationClick((WeakReference) host, param);
        break;
      case 5:
        TripDetailsActivity.onToolbarNavigationClick((TripDetailsActivity) host, param);
        break;
      case 6:
        QuantityPicker.onArrowUpClick((QuantityPicker) host, param);
        break;
      default:
        ImageFullScreenActivity.onCancelButtonClick(
                (ImageFullScreenActivity) host, param);
    }
  }
}
