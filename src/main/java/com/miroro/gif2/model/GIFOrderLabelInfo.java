/*
 * Holds an order label's text and color and moves them through Bundles and parcels. toBundle
 * writes both strings, and the Bundle constructor reads them back after requiring both keys.
 * writeToParcel and the Parcel constructor wrap that Bundle. GIFOrderInfo nests this Bundle under
 * its orderLabelInfo key.
 */
package com.miroro.gif2.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.miroro.gif2.StringHelper;

/**
 * Order label info for gif
 */
public class GIFOrderLabelInfo implements Parcelable {
    private String label;
    private String color;

    public GIFOrderLabelInfo() {
    }
    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeBundle(toBundle());
    }
    public static final Creator<GIFOrderLabelInfo> CREATOR = new Creator<GIFOrderLabelInfo>() {
        @Override
        public GIFOrderLabelInfo createFromParcel(final Parcel in) {
            return new GIFOrderLabelInfo(in);
        }
        @Override
        public GIFOrderLabelInfo[] newArray(final int size) {
            return new GIFOrderLabelInfo[size];
        }
    };
    /**
     * Goes through the Bundle constructor, so a parcel lacking label or color fails with
     * IllegalArgumentException.
     */
    private GIFOrderLabelInfo(final Parcel in) {
        this(in.readBundle());
    }
    /**
     *  Creates a GIFOrderLabelInfo object using a builder.
     */
    private GIFOrderLabelInfo(Builder builder) {
        // Copies both values unchanged, nulls included; no required-field check happens on this
        // path.
        this.label =  builder.label;
        this.color =  builder.color;
    }
    /**
     *  Builds a GIFOrderLabelInfo. Required fields: label, color
     */
    static public class Builder {
        private final String label;
        private final String color;
        /**
         * Label comes first, then color; both are Strings, so swapped arguments compile without
         * complaint.
         */
        public Builder(final String label,final String color) {
            this.label = label;
            this.color = color;
        }
        public GIFOrderLabelInfo build() {
            return new GIFOrderLabelInfo(this);
        }
    }
    /**
     * Only key presence is checked. toBundle always writes both keys, so a null label or color
     * round-trips as null rather than failing.
     */
    public GIFOrderLabelInfo(final Bundle bundle) {
        super();
        if(!bundle.containsKey("label")){
            throw new IllegalArgumentException("label property is required");
        }
        if(!bundle.containsKey("color")){
            throw new IllegalArgumentException("color property is required");
        }
        this.label = bundle.getString("label");
        this.color = bundle.getString("color");
    }

    /**
     * These two keys must match the ones the Bundle constructor requires.
     */
    public Bundle toBundle() {
        final Bundle bundle = new Bundle();
        bundle.putString("label", this.label);
        bundle.putString("color", this.color);
        return bundle;
    }
    public String getColor() {
        return this.color;
    }
    public void setColor(final String color) {
        this.color = color;
    }
    public String getLabel() {
        return this.label;
    }
    public void setLabel(final String label) {
        this.label = label;
    }
    @Override
    public String toString() {
        // Places each non-null value in double quotes between the {label: and ,color: markers and
        // a closing brace; a null value is passed as null instead.
        return ModelStringHelper.join(StringHelper.begin("{label:")
                .append(this.label != null ? ModelStringHelper.join(StringHelper.begin("\""), this.label, "\"") : null)
                .append(",color:"),
                this.color != null ? ModelStringHelper.join(StringHelper.begin("\""), this.color, "\"") : null,
            "}");
    }
}
