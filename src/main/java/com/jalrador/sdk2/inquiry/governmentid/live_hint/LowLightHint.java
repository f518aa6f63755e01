/*
 * Represents the low-light live hint as a stateless singleton that survives parceling:
 * writeToParcel stores one marker int, and Creator reads and drops it, then returns INSTANCE, so
 * equality depends on the type alone.
 */
package com.jalrador.sdk2.inquiry.governmentid.live_hint;

import android.os.Parcel;
import android.os.Parcelable;

public final class LowLightHint implements LiveHint {
  public static final LowLightHint INSTANCE = new LowLightHint();
  public static final Parcelable.Creator<LowLightHint> CREATOR = new Creator();

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof LowLightHint)) {
      return false;
    }
    // Any LowLightHint equals any other, so an instance built outside Creator still equals
    // INSTANCE.
    return true;
  }

  @Override
  public final int hashCode() {
    return -18155401;
  }

  @Override
  public final String toString() {
    return "LowLightHint";
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    parcel.writeInt(1);
  }

  public static final class Creator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
      parcel.readInt();
      return LowLightHint.INSTANCE;
    }

    @Override
    public final Object[] newArray(int size) {
      return new LowLightHint[size];
    }
  }
}
