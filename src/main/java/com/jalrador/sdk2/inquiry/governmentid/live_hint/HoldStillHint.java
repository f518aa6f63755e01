/*
 * Represents the hold-still live hint as a stateless singleton that can cross a Parcel: writing
 * stores a single marker int, and reading consumes it and hands back INSTANCE, so every instance
 * compares equal and shares one fixed hash code.
 */
package com.jalrador.sdk2.inquiry.governmentid.live_hint;

import android.os.Parcel;
import android.os.Parcelable;

public final class HoldStillHint implements LiveHint {
  public static final HoldStillHint INSTANCE = new HoldStillHint();
  public static final Parcelable.Creator<HoldStillHint> CREATOR = new Creator();

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof HoldStillHint)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    return 1462785890;
  }

  @Override
  public final String toString() {
    return "HoldStillHint";
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    // Only a marker is written; Creator reads it back so the parcel stays aligned for whatever
    // follows.
    parcel.writeInt(1);
  }

  public static final class Creator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
      parcel.readInt();
      return HoldStillHint.INSTANCE;
    }

    @Override
    public final Object[] newArray(int size) {
      return new HoldStillHint[size];
    }
  }
}
