/*
 * Parcelable rules for a scan. There are five final subclasses, and each carries one boolean that
 * says whether the rule is required. The no-argument constructor of each sets that flag to false.
 * Each parcels the flag as an int, 1 or 0, and reads any non-zero int back as true. equals checks
 * both the subclass and the flag, so two rules of different subclasses never compare equal, even
 * with the same flag.
 */
package com.jalrador.sdk2.camera;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class ScanRule implements Parcelable {

    /**
     * Rule for PDF417 barcode scanning. Its only state is the required flag.
     */
    public static final class BarcodePdf417Rule extends ScanRule {
        /**
         * Android finds the creator through this static field named CREATOR when it unparcels a
         * BarcodePdf417Rule.
         */
        public static final Parcelable.Creator<BarcodePdf417Rule> CREATOR = new ParcelCreator();
        public final boolean required;

        public static final class ParcelCreator implements Parcelable.Creator {
            @Override
            public Object createFromParcel(Parcel parcel) {
                // A parcel written as 1 gives required true. Any other non-zero int read here also
                // gives true, and only 0 gives false.
                return new BarcodePdf417Rule(parcel.readInt() != 0);
            }

            @Override
            public Object[] newArray(int size) {
                return new BarcodePdf417Rule[size];
            }
        }

        /**
         * A rule built with no argument is optional, since the flag defaults to false.
         */
        public BarcodePdf417Rule() {
            this(false);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Instances of other ScanRule subclasses fail the instanceof test, so only another
            // BarcodePdf417Rule with the same flag is equal.
            return (obj instanceof BarcodePdf417Rule) && this.required == ((BarcodePdf417Rule) obj).required;
        }

        @Override
        public int hashCode() {
            // Only two hash values occur: 1 for required and 0 for optional.
            return this.required ? 1 : 0;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder("BarcodePdf417Rule(isRequired=");
            builder.append(this.required);
            builder.append(")");
            return builder.toString();
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            // Booleans are written as an int, which createFromParcel turns back with a non-zero
            // test.
            parcel.writeInt(this.required ? 1 : 0);
        }

        public BarcodePdf417Rule(boolean required) {
            this.required = required;
        }
    }

    /**
     * Rule for a front or back side. Its only state is the required flag.
     */
    public static final class FrontOrBackRule extends ScanRule {
        public static final Parcelable.Creator<FrontOrBackRule> CREATOR = new ParcelCreator();
        public final boolean required;

        public static final class ParcelCreator implements Parcelable.Creator {
            @Override
            public Object createFromParcel(Parcel parcel) {
                // Rebuilds the rule from one int; for example, a stored 1 gives
                // FrontOrBackRule(isRequired=true).
                return new FrontOrBackRule(parcel.readInt() != 0);
            }

            @Override
            public Object[] newArray(int size) {
                return new FrontOrBackRule[size];
            }
        }

        /**
         * Chains to the boolean constructor with false, so the default rule is optional.
         */
        public FrontOrBackRule() {
            this(false);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // A FrontRule with the same flag is still unequal, because the instanceof test is on
            // FrontOrBackRule.
            return (obj instanceof FrontOrBackRule) && this.required == ((FrontOrBackRule) obj).required;
        }

        @Override
        public int hashCode() {
            return this.required ? 1 : 0;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder("FrontOrBackRule(isRequired=");
            builder.append(this.required);
            builder.append(")");
            return builder.toString();
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            // Writes exactly one int, which is all that createFromParcel reads back.
            parcel.writeInt(this.required ? 1 : 0);
        }

        public FrontOrBackRule(boolean required) {
            this.required = required;
        }
    }

    /**
     * Rule for a front side. Its only state is the required flag.
     */
    public static final class FrontRule extends ScanRule {
        public static final Parcelable.Creator<FrontRule> CREATOR = new ParcelCreator();
        public final boolean required;

        public static final class ParcelCreator implements Parcelable.Creator {
            @Override
            public Object createFromParcel(Parcel parcel) {
                // The single int read here must match the single int writeToParcel writes.
                return new FrontRule(parcel.readInt() != 0);
            }

            @Override
            public Object[] newArray(int size) {
                return new FrontRule[size];
            }
        }

        /**
         * Chains to the boolean constructor with false.
         */
        public FrontRule() {
            this(false);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Equal only to another FrontRule with the same flag.
            return (obj instanceof FrontRule) && this.required == ((FrontRule) obj).required;
        }

        @Override
        public int hashCode() {
            return this.required ? 1 : 0;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder("FrontRule(isRequired=");
            builder.append(this.required);
            builder.append(")");
            return builder.toString();
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeInt(this.required ? 1 : 0);
        }

        public FrontRule(boolean required) {
            this.required = required;
        }
    }

    /**
     * Rule for an MRZ read. Its only state is the required flag.
     */
    public static final class MrzRule extends ScanRule {
        public static final Parcelable.Creator<MrzRule> CREATOR = new ParcelCreator();
        public final boolean required;

        public static final class ParcelCreator implements Parcelable.Creator {
            @Override
            public Object createFromParcel(Parcel parcel) {
                // A stored 0 gives an optional MrzRule, and any other value gives a required one.
                return new MrzRule(parcel.readInt() != 0);
            }

            @Override
            public Object[] newArray(int size) {
                return new MrzRule[size];
            }
        }

        /**
         * Chains to the boolean constructor with false.
         */
        public MrzRule() {
            this(false);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Equal only to another MrzRule with the same flag.
            return (obj instanceof MrzRule) && this.required == ((MrzRule) obj).required;
        }

        @Override
        public int hashCode() {
            return this.required ? 1 : 0;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder("MrzRule(isRequired=");
            builder.append(this.required);
            builder.append(")");
            return builder.toString();
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeInt(this.required ? 1 : 0);
        }

        public MrzRule(boolean required) {
            this.required = required;
        }
    }

    /**
     * Rule for text extraction. Its only state is the required flag.
     */
    public static final class TextExtractionRule extends ScanRule {
        public static final Parcelable.Creator<TextExtractionRule> CREATOR = new ParcelCreator();
        public final boolean required;

        public static final class ParcelCreator implements Parcelable.Creator {
            @Override
            public Object createFromParcel(Parcel parcel) {
                // Reads the one int written by writeToParcel and turns non-zero into true.
                return new TextExtractionRule(parcel.readInt() != 0);
            }

            @Override
            public Object[] newArray(int size) {
                return new TextExtractionRule[size];
            }
        }

        /**
         * Chains to the boolean constructor with false.
         */
        public TextExtractionRule() {
            this(false);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Equal only to another TextExtractionRule with the same flag.
            return (obj instanceof TextExtractionRule) && this.required == ((TextExtractionRule) obj).required;
        }

        @Override
        public int hashCode() {
            return this.required ? 1 : 0;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder("TextExtractionRule(isRequired=");
            builder.append(this.required);
            builder.append(")");
            return builder.toString();
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            // Writes 1 or 0, so the value survives a round trip through a Parcel.
            parcel.writeInt(this.required ? 1 : 0);
        }

        public TextExtractionRule(boolean required) {
            this.required = required;
        }
    }
}
