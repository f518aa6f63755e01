/*
 * Parcelable value that pairs a GPS collection requirement with a GPS precision requirement, with
 * DEFAULT holding NONE and PRECISE. writeToParcel writes the collection requirement and then the
 * precision requirement, and CREATOR reads them back in that same order, so the two methods must
 * change together. equals compares both fields by identity, and hashCode mixes their hash codes
 * with the usual factor of 31, so equal configs hash alike.
 */
package com.jalrador.sdk2.inquiry.shared.inquiry_session;

import android.os.Parcel;
import android.os.Parcelable;

public final class InquirySessionConfig implements Parcelable {
    public static final InquirySessionConfig DEFAULT = new InquirySessionConfig(
        GpsCollectionRequirement.NONE,
        GpsPrecisionRequirement.PRECISE
    );

    public final GpsCollectionRequirement gpsCollectionRequirement;
    public final GpsPrecisionRequirement gpsPrecisionRequirement;

    public static final Creator<InquirySessionConfig> CREATOR = new Creator<InquirySessionConfig>() {
        @Override
        public InquirySessionConfig createFromParcel(Parcel parcel) {
            // The reads must follow writeToParcel's order (collection first, then precision),
            // because a Parcel is read back sequentially.
            return new InquirySessionConfig(
                GpsCollectionRequirement.CREATOR.createFromParcel(parcel),
                GpsPrecisionRequirement.CREATOR.createFromParcel(parcel)
            );
        }

        @Override
        public InquirySessionConfig[] newArray(int size) {
            return new InquirySessionConfig[size];
        }
    };

    public InquirySessionConfig(
        GpsCollectionRequirement gpsCollectionRequirement,
        GpsPrecisionRequirement gpsPrecisionRequirement
    ) {
        this.gpsCollectionRequirement = gpsCollectionRequirement;
        this.gpsPrecisionRequirement = gpsPrecisionRequirement;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof InquirySessionConfig)) {
            return false;
        }

        InquirySessionConfig otherConfig = (InquirySessionConfig) other;
        // Fields are compared with == and !=, so equality here is identity of the two requirement
        // values.
        if (this.gpsCollectionRequirement != otherConfig.gpsCollectionRequirement) {
            return false;
        }

        return this.gpsPrecisionRequirement == otherConfig.gpsPrecisionRequirement;
    }

    @Override
    public int hashCode() {
        // Calls hashCode on both fields, so both must be non-null for hashing to work.
        int result = this.gpsCollectionRequirement.hashCode() * 31 + this.gpsPrecisionRequirement.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return
            "InquirySessionConfig(gpsCollectionRequirement="+
            this.gpsCollectionRequirement +
            ", gpsPrecisionRequirement="+
            this.gpsPrecisionRequirement +
            ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int index) {
        // Each requirement writes itself into the same parcel in turn, and this order is the one
        // createFromParcel reads back.
        this.gpsCollectionRequirement.writeToParcel(parcel, index);
        this.gpsPrecisionRequirement.writeToParcel(parcel, index);
    }
}
