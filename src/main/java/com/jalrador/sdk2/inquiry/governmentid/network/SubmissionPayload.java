/*
 * Carries a step name and a list of capture setups as a parcelable data-collection step.
 * writeToParcel emits the name, the item count, then each item, and Creator reads them back in
 * exactly that order, so both sides must change together.
 */
package com.jalrador.sdk2.inquiry.governmentid.network;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalrador.sdk2.inquiry.governmentid.CaptureSetup;
import com.jalrador.sdk2.inquiry.shared.data_collection.DataCollectionStep;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SubmissionPayload implements DataCollectionStep {
  public static final Parcelable.Creator<SubmissionPayload> CREATOR = new Creator();
  public final String stepName;
  public final List<CaptureSetup> items;

  public SubmissionPayload(String stepName, List<? extends CaptureSetup> items) {
    this.stepName = stepName;
    // The list reference is kept as passed, not copied, so later changes by the caller show
    // through.
    this.items = (List<CaptureSetup>) items;
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(stepName);
    parcel.writeInt(items.size());
    Iterator iterator = items.iterator();
    while (iterator.hasNext()) {
      // writeParcelable records each item's class, which lets readParcelable below rebuild it.
      parcel.writeParcelable((Parcelable) iterator.next(), flags);
    }
  }

  public static final class Creator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
      String stepName = parcel.readString();
      int size = parcel.readInt();
      ArrayList list = new ArrayList<>(size);
      // A count of zero yields an empty list; items load with this class's class loader.
      for (int i = 0; i != size; i++) {
        list.add(parcel.readParcelable(SubmissionPayload.class.getClassLoader()));
      }
      return new SubmissionPayload(stepName, list);
    }

    @Override
    public final Object[] newArray(int size) {
      return new SubmissionPayload[size];
    }
  }
}
