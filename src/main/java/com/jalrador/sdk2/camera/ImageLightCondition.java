/*
 * Immutable, parcelable summary of an image's lighting: luminosity, RMS contrast, low/high
 * contrast and the sample size behind them. writeToParcel and the nested ParcelCreator must agree
 * on field order, since a Parcel holds no names. Equality, hashing and the string form cover all
 * four fields.
 */
package com.jalrador.sdk2.camera;

import android.os.Parcel;
import android.os.Parcelable;


public final class ImageLightCondition implements Parcelable {
    /**
     * Android finds the creator through this static field named CREATOR when it rebuilds an
     * instance from a Parcel.
     */
    public static final Parcelable.Creator<ImageLightCondition> CREATOR = new ParcelCreator();
    public final double luminosity;
    public final double lowHighContrast;
    public final double rmsContrast;
    /**
     * Fields are declared in a different order from the constructor's parameters. The constructor
     * order, luminosity, rmsContrast, lowHighContrast, sampleSize, is the order that parceling
     * uses.
     */
    public final int sampleSize;

    public static final class ParcelCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            // Arguments are evaluated left to right, so the three doubles come back as luminosity,
            // rmsContrast and lowHighContrast, then the int as sampleSize. This matches the write
            // order, and any change to one side needs the same change to the other.
            return new ImageLightCondition(parcel.readDouble(), parcel.readDouble(), parcel.readDouble(), parcel.readInt());
        }

        @Override
        public Object[] newArray(int size) {
            return new ImageLightCondition[size];
        }
    }

    public ImageLightCondition(double luminosity, double rmsContrast, double lowHighContrast, int sampleSize) {
        this.luminosity = luminosity;
        this.rmsContrast = rmsContrast;
        this.lowHighContrast = lowHighContrast;
        this.sampleSize = sampleSize;
    }

    @Override
    public int describeContents() {
        // Returns 0 to tell Android the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageLightCondition)) {
            return false;
        }
        ImageLightCondition imageLightCondition = (ImageLightCondition) obj;
        // Double.compare is used instead of ==, so NaN equals NaN and 0.0 differs from -0.0. This
        // keeps equals consistent with Double.hashCode.
        return Double.compare(this.luminosity, imageLightCondition.luminosity) == 0 && Double.compare(this.rmsContrast, imageLightCondition.rmsContrast) == 0 && Double.compare(this.lowHighContrast, imageLightCondition.lowHighContrast) == 0 && this.sampleSize == imageLightCondition.sampleSize;
    }

    @Override
    public int hashCode() {
        // Folds luminosity, rmsContrast and lowHighContrast as ((luminosity * 31 + rmsContrast) *
        // 31 + lowHighContrast) * 31, and the next line adds sampleSize. Int overflow wraps.
        int result = (Double.hashCode(this.lowHighContrast) + (Double.hashCode(this.rmsContrast) + Double.hashCode(this.luminosity) * 31) * 31) * 31;
        return Integer.hashCode(this.sampleSize) + result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ImageLightCondition(luminosity=");
        builder.append(this.luminosity);
        builder.append(", rmsContrast=");
        builder.append(this.rmsContrast);
        builder.append(", lowHighContrast=");
        builder.append(this.lowHighContrast);
        builder.append(", sampleSize=");
        return builder.append(this.sampleSize).append(")").toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Write order is luminosity, rmsContrast, lowHighContrast, sampleSize, matching the reads
        // in ParcelCreator.
        parcel.writeDouble(this.luminosity);
        parcel.writeDouble(this.rmsContrast);
        parcel.writeDouble(this.lowHighContrast);
        parcel.writeInt(this.sampleSize);
    }
}
