/*
 * Holds a step's component list, style and four texts as a Parcelable, in the same layout as
 * StepComponentsConfig: a flag for whether the list exists, then its size and elements, then the
 * style and the title, subtitle, button and footer strings. Reading follows the write order
 * exactly, so any field added or reordered must be changed in both writeToParcel and the creator.
 */
package com.jalrador.sdk2.inquiry.document;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalrador.sdk2.inquiry.network.dto.styling.StepStyles;
import com.jalrador.sdk2.inquiry.steps.ui.components.UiComponent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class StepComponentsState implements Parcelable {
    /**
     * Null and empty are different values here, and both survive a round trip through a parcel.
     */
    public final List<UiComponent> components;
    public final StepStyles.UiStepStyle style;

    public final String title;

    public final String subtitle;

    public final String buttonText;

    public final String footer;

    /**
     * The caller's list is kept by reference, not copied.
     */
    public StepComponentsState(ArrayList components, StepStyles.UiStepStyle uiStepStyle, String title, String subtitle, String buttonText, String footer) {
        this.components = components;
        this.style = uiStepStyle;
        this.title = title;
        this.subtitle = subtitle;
        this.buttonText = buttonText;
        this.footer = footer;
    }

    public final List<UiComponent> getComponents() {
        return components;
    }

    public final StepStyles.UiStepStyle getStyle() {
        return style;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public static final class StepComponentsStateCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            ArrayList arrayList;
            // The leading int is a presence flag: 0 gives a null list, and anything else means a
            // size and the elements follow.
            if (parcel.readInt() == 0) {
                arrayList = null;
            } else {
                int readInt = parcel.readInt();
                arrayList = new ArrayList(readInt);
                // Reading stops when the index equals the count, so a count of 0 gives an empty list.
                for (int i = 0; i != readInt; i++) {
                    // Elements are read with this class's class loader; a component class it
                    // cannot load fails here.
                    arrayList.add(parcel.readParcelable(StepComponentsState.class.getClassLoader()));
                }
            }
            // Left-to-right argument evaluation reads the style first and the footer last, which
            // mirrors the order of the write calls below.
            return new StepComponentsState(arrayList,
                    (StepStyles.UiStepStyle) parcel.readParcelable(StepComponentsState.class.getClassLoader()),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString());
        }

        @Override
        public final Object[] newArray(int i) {
            return new StepComponentsState[i];
        }
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        List<UiComponent> components = this.components;
        // For a null list only the 0 flag is written, with no size.
        if (components == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(components.size());
            Iterator iteratorWriteListHeader = components.iterator();
            while (iteratorWriteListHeader.hasNext()) {
                // The cast requires every list element to be Parcelable, or writing fails midway
                // with ClassCastException.
                parcel.writeParcelable((Parcelable) iteratorWriteListHeader.next(), i);
            }
        }
        // A null style or null strings are allowed; the Parcel methods write a null marker and
        // read it back as null.
        parcel.writeParcelable(this.style, i);
        parcel.writeString(this.title);
        parcel.writeString(this.subtitle);
        parcel.writeString(this.buttonText);
        parcel.writeString(this.footer);
    }

    public static final Parcelable.Creator<StepComponentsState> CREATOR = new StepComponentsStateCreator();
}
