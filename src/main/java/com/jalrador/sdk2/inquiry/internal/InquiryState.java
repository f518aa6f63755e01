/*
 * Defines Parcelable inquiry states so a state can be written into and restored from an Android
 * Parcel. CheckingForNextState carries a PollingMode and is parcelled by the enum constant's name.
 * TransitioningBack has no data and is handled as a singleton, so restoring it from a parcel
 * returns the shared instance.
 */
package com.jalrador.sdk2.inquiry.internal;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class InquiryState implements Parcelable {
    public static final class CheckingForNextState extends InquiryState {
        public static final Creator<CheckingForNextState> CREATOR = new CheckingForNextState.CheckingForNextConfigCreator();
        /**
         * Equality, hashing and parcelling all depend only on this field.
         */
        public final PollingMode pollingMode;

        public CheckingForNextState() {
            // Passes 0 to the int constructor, which ignores its argument, so a no-argument state
            // uses PollingMode.Blocking.
            this(0);
        }

        public CheckingForNextState(PollingMode pollingMode) {
            this.pollingMode = pollingMode;
        }

        // Falls back to blocking polling.
        public CheckingForNextState(int flags) {
            this(PollingMode.Blocking);
        }

        public static final class CheckingForNextConfigCreator implements Creator<CheckingForNextState> {
            @Override
            public final CheckingForNextState createFromParcel(Parcel in) {
                // The string is resolved with valueOf, so a name that matches no PollingMode
                // constant throws IllegalArgumentException instead of producing a state.
                return new CheckingForNextState(PollingMode.valueOf(in.readString()));
            }

            @Override
            public final CheckingForNextState[] newArray(int size) {
                return new CheckingForNextState[size];
            }
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final void writeToParcel(Parcel parcel, int flags) {
            // Writes the enum name, which the creator reads back, so pollingMode must be non-null
            // when the state is parcelled.
            parcel.writeString(this.pollingMode.name());
        }

        @Override
        public final String toString() {
            return "CheckingForNextState(pollingMode=" + this.pollingMode + ")";
        }

        @Override
        public final int hashCode() {
            return this.pollingMode.hashCode();
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof CheckingForNextState)) {
                return false;
            }
            CheckingForNextState state = (CheckingForNextState) other;
            return this.pollingMode == state.pollingMode;
        }
    }

    public static final class TransitioningBack extends InquiryState {
        public static final Creator<TransitioningBack> CREATOR = new Creator<TransitioningBack>() {
            @Override
            public final TransitioningBack createFromParcel(Parcel parcel) {
                // Reads and discards the int written by writeToParcel so the parcel position stays
                // in step for anything read after it.
                parcel.readInt();
                // Returns the shared instance instead of a new object, which keeps identity checks
                // against INSTANCE true after unparcelling.
                return INSTANCE;
            }

            @Override
            public final TransitioningBack[] newArray(int size) {
                return new TransitioningBack[size];
            }
        };
        public static final TransitioningBack INSTANCE;

        @Override
        public final void writeToParcel(Parcel parcel, int flags) {
            // Writes one int as the only payload, matching the single readInt in the creator.
            parcel.writeInt(1);
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof TransitioningBack)) {
                return false;
            }
            // Any TransitioningBack counts as equal, which fits the constant hashCode.
            return true;
        }

        @Override
        public final int hashCode() {
            return -593165066;
        }

        @Override
        public final String toString() {
            return "TransitioningBack";
        }

        static {
            // INSTANCE is set during class initialisation, before createFromParcel can run and
            // return it.
            TransitioningBack instance = new TransitioningBack();
            INSTANCE = instance;
        }
    }
}
