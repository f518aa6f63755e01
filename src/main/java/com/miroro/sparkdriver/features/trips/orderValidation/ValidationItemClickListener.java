/*
 * Click handler for one validation list row. It forwards the tapped view, together with the row
 * position, validation type and two subjects captured at creation, to the view holder's
 * verified-click handler.
 */
package com.miroro.sparkdriver.features.trips.orderValidation;

import android.view.View;

import com.miroro.sparkdriver.data.model.trip.TaskValidationType;

import io.reactivex.subjects.f;

public final class ValidationItemClickListener implements View.OnClickListener {
    public final f subject;
    public final int position;
    public final f otherSubject;
    public final TaskValidationType validationType;

    /**
     * All fields are final, so a row bound at a different position needs a new listener rather
     * than a reused one.
     */
    public ValidationItemClickListener(int position, TaskValidationType validationType, f subject, f otherSubject) {
        this.subject = subject;
        this.position = position;
        this.otherSubject = otherSubject;
        this.validationType = validationType;
    }

    @Override
    public final void onClick(View view) {
        DigitalDeliveryTaskValidationAdapterItem.ViewHolder.onVerifiedClick(this.subject, this.position, this.otherSubject, this.validationType, view);
    }
}
