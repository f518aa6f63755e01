/*
 * Holds a shopper's user id, names, phone number, market, uuid and a deprecated task id, and
 * converts them to and from a Bundle, which is also the only content written to a parcel. The
 * Bundle constructor insists on the userId, firstName, lastName and market keys, while
 * shopperPhoneNumber, taskId and uuid are optional and read as null when absent. Builder and
 * setters accept any values, nulls included, without checks. taskId is deprecated in its accessors
 * and builder parameter, yet it still travels through toBundle and toString.
 */
package com.miroro.gif2.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.miroro.gif2.StringHelper;

/**
 * Shopper info for gif
 */
public class GIFShopperInfo implements Parcelable {
    /**
     * All fields are plain Strings; the required ones are enforced only on the Bundle path.
     */
    private String userId;
    private String firstName;
    private String lastName;
    private String shopperPhoneNumber;
    private String market;
    private String taskId;
    private String uuid;
    public GIFShopperInfo() {
    }
    /**
     * 0 declares that the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
    /**
     * Writes the single Bundle that toBundle builds and ignores flags; the Parcel constructor
     * reads that same Bundle back.
     */
    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeBundle(toBundle());
    }
    /**
     * Android uses this field to recreate instances and arrays from a parcel; single instances go
     * through the private Parcel constructor.
     */
    public static final Creator<GIFShopperInfo> CREATOR = new Creator<GIFShopperInfo>() {
        @Override
        public GIFShopperInfo createFromParcel(final Parcel in) {
            return new GIFShopperInfo(in);
        }
        @Override
        public GIFShopperInfo[] newArray(final int size) {
            return new GIFShopperInfo[size];
        }
    };
    /**
     * Hands the read Bundle to the Bundle constructor, so unparceling applies the same
     * required-key checks.
     */
    private GIFShopperInfo(final Parcel in) {
        this(in.readBundle());
    }
    /**
     *  Creates a GIFShopperInfo object with the builder
     */
    private GIFShopperInfo(Builder builder) {
        // Copies every builder value as is, so a builder missing a required value still produces
        // an instance.
        this.userId =  builder.userId;
        this.firstName =  builder.firstName;
        this.lastName =  builder.lastName;
        this.shopperPhoneNumber =  builder.shopperPhoneNumber;
        this.market =  builder.market;
        this.taskId =  builder.taskId;
        this.uuid =  builder.uuid;
    }
    /**
     * Builds a GIFShopperInfo. Required fields: userId, firstName, lastName, market
     */
    static public class Builder {
        private final String userId;
        private final String firstName;
        private final String lastName;
        private final String shopperPhoneNumber;
        private final String market;
        private final String taskId;
        private final String uuid;
        /**
         * Seven positional Strings in the order userId, firstName, lastName, shopperPhoneNumber,
         * market, taskId, uuid; the compiler cannot catch two swapped values. taskId is marked
         * deprecated but is still stored.
         */
        public Builder(final String userId,final String firstName,final String lastName,
                       final String shopperPhoneNumber,final String market,@Deprecated final String taskId,
                       final String uuid) {
            this.userId = userId;
            this.firstName = firstName;
            this.lastName = lastName;
            this.shopperPhoneNumber = shopperPhoneNumber;
            this.market = market;
            this.taskId = taskId;
            this.uuid = uuid;
        }
        /**
         * Each call yields a fresh instance holding the same string values.
         */
        public GIFShopperInfo build() {
            return new GIFShopperInfo(this);
        }
    }
    /**
     * Checks key presence only, so a key stored with a null value passes. toBundle stores all
     * seven keys even for null fields, so a Bundle produced by toBundle never fails these checks.
     */
    public GIFShopperInfo(final Bundle bundle) {
        super();
        if(!bundle.containsKey("userId")){
            throw new IllegalArgumentException("userId property is required");
        }
        if(!bundle.containsKey("firstName")){
            throw new IllegalArgumentException("firstName property is required");
        }
        if(!bundle.containsKey("lastName")){
            throw new IllegalArgumentException("lastName property is required");
        }
        if(!bundle.containsKey("market")){
            throw new IllegalArgumentException("market property is required");
        }
        this.userId = bundle.getString("userId");
        this.firstName = bundle.getString("firstName");
        this.lastName = bundle.getString("lastName");
        // Optional values come back null when their keys are absent.
        this.shopperPhoneNumber = bundle.getString("shopperPhoneNumber");
        this.market = bundle.getString("market");
        this.taskId = bundle.getString("taskId");
        this.uuid = bundle.getString("uuid");
    }

    /**
     * Key names here must match those read by the Bundle constructor, since parceling relies on
     * both.
     */
    public Bundle toBundle() {
        final Bundle bundle = new Bundle();
        bundle.putString("userId", this.userId);
        bundle.putString("firstName", this.firstName);
        bundle.putString("lastName", this.lastName);
        bundle.putString("shopperPhoneNumber", this.shopperPhoneNumber);
        bundle.putString("market", this.market);
        bundle.putString("taskId", this.taskId);
        bundle.putString("uuid", this.uuid);
        return bundle;
    }
    public String getFirstName() {
        return this.firstName;
    }
    public void setFirstName(final String firstName) {
        this.firstName = firstName;
    }
    public String getLastName() {
        return this.lastName;
    }
    public void setLastName(final String lastName) {
        this.lastName = lastName;
    }
    public String getMarket() {
        return this.market;
    }
    public void setMarket(final String market) {
        this.market = market;
    }
    public String getShopperPhoneNumber() {
        return this.shopperPhoneNumber;
    }
    public void setShopperPhoneNumber(final String shopperPhoneNumber) {
        this.shopperPhoneNumber = shopperPhoneNumber;
    }
    /**
     * @deprecated
     */
    @Deprecated
    public String getTaskId() {
        // Still backed by the same field that toBundle and toString use.
        return this.taskId;
    }
    /**
     * @deprecated
     */
    @Deprecated
    public void setTaskId(final String taskId) {
        this.taskId = taskId;
    }
    public String getUserId() {
        return this.userId;
    }
    public void setUserId(final String userId) {
        this.userId = userId;
    }
    public String getUuid() {
        return this.uuid;
    }
    public void setUuid(final String uuid) {
        this.uuid = uuid;
    }
    /**
     * Lists fields in a fixed order, with market before shopperPhoneNumber. Each non-null value is
     * wrapped in double quotes and each null is passed as null, and the deprecated taskId is still
     * included.
     */
    @Override
    public String toString() {
        return ModelStringHelper.join(StringHelper.begin("{userId:")
                .append(this.userId != null ? ModelStringHelper.join(StringHelper.begin("\""), this.userId, "\"") : null)
            .append(",firstName:")
                .append(this.firstName != null ? ModelStringHelper.join(StringHelper.begin("\""), this.firstName, "\"") : null)
            .append(",lastName:")
                .append(this.lastName != null ? ModelStringHelper.join(StringHelper.begin("\""), this.lastName, "\"") : null)
            .append(",market:")
                .append(this.market != null ? ModelStringHelper.join(StringHelper.begin("\""), this.market, "\"") : null)
            .append(",shopperPhoneNumber:")
                .append(this.shopperPhoneNumber != null ? ModelStringHelper.join(StringHelper.begin("\""), this.shopperPhoneNumber, "\"") : null)
            .append(",taskId:")
                .append(this.taskId != null ? ModelStringHelper.join(StringHelper.begin("\""), this.taskId, "\"") : null)
            .append(",uuid:"),
                this.uuid != null ? ModelStringHelper.join(StringHelper.begin("\""), this.uuid, "\"") : null,
            "}");
    }
}
