/*
 * Lists the two ways a document can be supplied, each with a lowercase wire name. These values are
 * parcelled by constant name, not by wire name.
 */
package com.jalrador.sdk2.inquiry.document;

import android.os.Parcel;
import android.os.Parcelable;

public enum UploadMethod implements Parcelable {
    UPLOAD("upload"), MANUAL("manual");

    public final String wireName;

    UploadMethod(String wireName) {
        this.wireName = wireName;
    }

    public static final class UploadMethodCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            // valueOf throws IllegalArgumentException for a name that no constant has.
            return UploadMethod.valueOf(parcel.readString());
        }

        @Override
        public Object[] newArray(int i) {
            return new UploadMethod[i];
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes name(), for example "UPLOAD" rather than "upload", because the creator's valueOf
        // expects the constant name; renaming a constant therefore stops existing parcels from
        // being read.
        parcel.writeString(name());
    }

    public static final Parcelable.Creator<UploadMethod> CREATOR = new UploadMethodCreator();
}
