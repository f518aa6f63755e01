/*
 * Secondary click handler for a validation list row, matching ValidationItemClickListener except
 * that it forwards to the view holder's not-verified handler.
 */
package com.miroro.sparkdriver.features.trips.orderValidation;

import android.view.View;

import com.miroro.sparkdriver.data.model.trip.TaskValidationType;

import io.reactivex.subjects.f;

public final class ValidationItemSecondaryClickListener implements View.OnClickListener {
    public final f subject;
    public final int position;
    public final f otherSubject;
    public final TaskValidationType validationType;

    /**
     * State is fixed at construction, so the listener must be recreated whenever the row's
     * position or validation type changes.
     */
    public ValidationItemSecondaryClickListener(int position, TaskValidationType validationType, f subject, f otherSubject) {
        this.subject = subject;
        this.position = position;
        this.otherSubject = otherSubject;
        this.validationType = validationType;
    }

    @Override
    public final void onClick(View view) {
        DigitalDeliveryTaskValidationAdapterItem.ViewHolder.onNotVerifiedClick(this.subject, this.position, this.otherSubject, this.validationType, view);
    }
}
