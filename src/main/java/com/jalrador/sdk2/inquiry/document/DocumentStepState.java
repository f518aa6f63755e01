/*
 * A Parcelable pair of a step components state and a step components config. writeToParcel writes
 * the state and then the config, and the creator reads them back in that same order, so the two
 * sides must change together.
 */
package com.jalrador.sdk2.inquiry.document;

import android.os.Parcel;
import android.os.Parcelable;

public final class DocumentStepState implements Parcelable {
    public final StepComponentsState primaryPayload;

    public final StepComponentsConfig secondaryPayload;

    public DocumentStepState(StepComponentsState primaryPayload, StepComponentsConfig secondaryPayload) {
        this.primaryPayload = primaryPayload;
        this.secondaryPayload = secondaryPayload;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Both fields are used without null checks, so neither may be null when this object is
        // parcelled.
        this.primaryPayload.writeToParcel(parcel, i);
        this.secondaryPayload.writeToParcel(parcel, i);
    }

    public static final class DocumentStepStateCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            // Java evaluates constructor arguments left to right, so the state is read before the
            // config, which matches the write order.
            return new DocumentStepState(
                    StepComponentsState.CREATOR.createFromParcel(parcel),
                    StepComponentsConfig.CREATOR.createFromParcel(parcel));
        }

        @Override
        public final Object[] newArray(int i) {
            return new DocumentStepState[i];
        }
    }

    public static final Parcelable.Creator<DocumentStepState> CREATOR = new DocumentStepStateCreator();
}
