/*
 * Holds the parcelable content of a step: an optional list of UI components, a step style, and
 * title, subtitle, button and footer texts. writeToParcel writes a presence flag, then the list
 * size and each component, then the style and the four strings. The creator reads the same fields
 * in the same order. A change to either side must be made on the other too, or every later field
 * is read from the wrong position.
 */
package com.jalrador.sdk2.inquiry.document;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalrador.sdk2.inquiry.network.dto.styling.StepStyles;
import com.jalrador.sdk2.inquiry.steps.ui.components.UiComponent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class StepComponentsConfig implements Parcelable {
    /**
     * May be null; the parcel format keeps null apart from an empty list.
     */
    public final List<UiComponent> components;
    public final StepStyles.UiStepStyle style;

    public final String title;

    public final String subtitle;

    public final String buttonText;

    public final String footer;

    /**
     * The list is stored as passed rather than copied, so later changes made by the caller show
     * through.
     */
    public StepComponentsConfig(ArrayList components, StepStyles.UiStepStyle uiStepStyle, String title, String subtitle, String buttonText, String footer) {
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

    public static final class StepComponentsConfigCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            ArrayList arrayList;
            // A flag of 0 means the list was null when written. Any other value means a count
            // follows, then that many components.
            if (parcel.readInt() == 0) {
                arrayList = null;
            } else {
                int readInt = parcel.readInt();
                arrayList = new ArrayList(readInt);
                // The loop ends when the index equals the count, so a count of 0 leaves the list empty.
                for (int i = 0; i != readInt; i++) {
                    // Each element is read as a generic Parcelable with this class's class loader,
                    // so every component class must be loadable by it.
                    arrayList.add(parcel.readParcelable(StepComponentsConfig.class.getClassLoader()));
                }
            }
            // Arguments are evaluated left to right, so the style and the strings are read in the
            // order writeToParcel wrote them. For example, a two-component list is laid out as
            // ints 1 and 2, then two parcelables, the style, and four strings.
            return new StepComponentsConfig(arrayList,
                    (StepStyles.UiStepStyle) parcel.readParcelable(StepComponentsConfig.class.getClassLoader()),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString());
        }

        @Override
        public final Object[] newArray(int i) {
            return new StepComponentsConfig[i];
        }
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        List<UiComponent> components = this.components;
        // A null list writes only the 0 flag and no size, which the creator reads back as null.
        if (components == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(components.size());
            Iterator iteratorWriteListHeader = components.iterator();
            while (iteratorWriteListHeader.hasNext()) {
                // Every component must be Parcelable; otherwise this cast throws
                // ClassCastException partway through writing.
                parcel.writeParcelable((Parcelable) iteratorWriteListHeader.next(), i);
            }
        }
        // The style may be null: writeParcelable records a null and readParcelable returns null
        // for it.
        parcel.writeParcelable(this.style, i);
        // The strings may be null, and writeString and readString keep null as null.
        parcel.writeString(this.title);
        parcel.writeString(this.subtitle);
        parcel.writeString(this.buttonText);
        parcel.writeString(this.footer);
    }

    public static final Parcelable.Creator<StepComponentsConfig> CREATOR = new StepComponentsConfigCreator();
}
