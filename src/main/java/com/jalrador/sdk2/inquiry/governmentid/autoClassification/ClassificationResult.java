/*
 * Parcelable value recording whether a capture was classified as the front side or the back side,
 * plus its capture page, so it can travel through an Android Parcel. writeToParcel and the nested
 * Creator must use the same field order.
 */
package com.jalrador.sdk2.inquiry.governmentid.autoClassification;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdSelection;

public final class ClassificationResult implements Parcelable {
    public static final Parcelable.Creator<ClassificationResult> CREATOR = new Creator();
    public final boolean isFrontSide;
    public final boolean isBackSide;
    public final GovernmentIdSelection.CapturePage captureType;

    public ClassificationResult(boolean isFrontSide, boolean isBackSide,
            GovernmentIdSelection.CapturePage captureType) {
        this.isFrontSide = isFrontSide;
        this.isBackSide = isBackSide;
        this.captureType = captureType;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Booleans are stored as the ints 1 or 0, and on reading any nonzero int becomes true.
        // captureType must be non-null here or this call throws a NullPointerException.
        parcel.writeInt(isFrontSide ? 1 : 0);
        parcel.writeInt(isBackSide ? 1 : 0);
        captureType.writeToParcel(parcel, i);
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the first readInt feeds isFrontSide and
            // the second feeds isBackSide, matching the write order above.
            return new ClassificationResult(parcel.readInt() != 0, parcel.readInt() != 0,
                    GovernmentIdSelection.CapturePage.CREATOR.createFromParcel(parcel));
        }

        @Override
        public final Object[] newArray(int i) {
            return new ClassificationResult[i];
        }
    }
}
