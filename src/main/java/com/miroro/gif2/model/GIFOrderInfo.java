/*
 * Carries one order's identifiers, phone numbers, shopping time, label and store, tenant and task
 * ids, and implements Bridgeable by turning itself into a Bundle. Every transport path goes
 * through that Bundle. toBundle flattens the fields and nests the label as its own Bundle. The
 * Bundle constructor rebuilds them and rejects bundles that lack customerOrderNumber,
 * purchaseOrderNumbers or shoppingTimeInMinutes. Parceling simply writes and reads that Bundle, so
 * unparceling runs the same checks, while the Builder and the no-argument constructor plus setters
 * check nothing.
 */
package com.miroro.gif2.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.miroro.gif2.StringHelper;
import com.lanletra.electrode.reactnative.bridge.Bridgeable;
import com.lanletra.electrode.reactnative.bridge.util.BridgeArguments;

import java.util.List;

/**
 * Order related information
 */
public class GIFOrderInfo implements Parcelable, Bridgeable {
    private String customerOrderNumber;
    /**
     * Holds whatever List reference was assigned, so a caller that keeps the list shares it with
     * this object and sees later changes either way.
     */
    private List<String> purchaseOrderNumbers;
    private String customerPhoneNumber;
    private String secondaryPhoneNumber;
    /**
     * Kept as a String; nothing in this class parses it as a number.
     */
    private String shoppingTimeInMinutes;
    private GIFOrderLabelInfo orderLabelInfo;
    private String taskId;
    private String storeNumber;
    private String tenantId;
    public GIFOrderInfo() {
    }
    /**
     * 0 declares that the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
    /**
     * The whole object goes in as a single Bundle and flags are ignored; the private Parcel
     * constructor reads exactly that one Bundle back.
     */
    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeBundle(toBundle());
    }
    /**
     * Android looks up this static field to rebuild instances and arrays when unparceling; single
     * instances go through the private Parcel constructor.
     */
    public static final Creator<GIFOrderInfo> CREATOR = new Creator<GIFOrderInfo>() {
        @Override
        public GIFOrderInfo createFromParcel(final Parcel in) {
            return new GIFOrderInfo(in);
        }
        @Override
        public GIFOrderInfo[] newArray(final int size) {
            return new GIFOrderInfo[size];
        }
    };
    /**
     * Delegates to the Bundle constructor, so a parcel whose Bundle lacks a required key fails
     * with IllegalArgumentException.
     */
    private GIFOrderInfo(final Parcel in) {
        this(in.readBundle());
    }
    /**
     *  Creates a GIFOrderInfo object with a builder
     */
    private GIFOrderInfo(Builder builder) {
        // Copies the builder's references unchanged; nulls are accepted for every field, since the
        // required-field checks exist only in the Bundle constructor.
        this.customerOrderNumber = builder.customerOrderNumber;
        this.purchaseOrderNumbers =  builder.purchaseOrderNumbers;
        this.customerPhoneNumber =  builder.customerPhoneNumber;
        this.secondaryPhoneNumber =  builder.secondaryPhoneNumber;
        this.shoppingTimeInMinutes =  builder.shoppingTimeInMinutes;
        this.orderLabelInfo =  builder.orderLabelInfo;
        this.taskId =  builder.taskId;
        this.storeNumber =  builder.storeNumber;
        this.tenantId = builder.tenantId;
    }

    /**
     *  Builds a GIFOrderInfo. Required fields: customerOrderNumber, purchaseOrderNumbers, shoppingTimeInMinutes
     */
    static public class Builder {
        private final String customerOrderNumber;
        private final String customerPhoneNumber;
        private final String secondaryPhoneNumber;
        private final List<String> purchaseOrderNumbers;
        private final String shoppingTimeInMinutes;
        private final GIFOrderLabelInfo orderLabelInfo;
        private final String taskId;
        private final String storeNumber;
        private final String tenantId;
        /**
         * Arguments are positional and most are Strings, so swapping two of them, such as the two
         * phone numbers, still compiles; call sites must keep this exact order.
         */
        public Builder(final String customerOrderNumber,final String customerPhoneNumber,
                       final String secondaryPhoneNumber,final List<String> purchaseOrderNumbers,final String shoppingTimeInMinutes,
                       final GIFOrderLabelInfo orderLabelInfo,final String taskId,final String storeNumber,final String tenantId) {
            this.customerOrderNumber = customerOrderNumber;
            this.customerPhoneNumber = customerPhoneNumber;
            this.secondaryPhoneNumber = secondaryPhoneNumber;
            this.purchaseOrderNumbers = purchaseOrderNumbers;
            this.shoppingTimeInMinutes = shoppingTimeInMinutes;
            this.orderLabelInfo = orderLabelInfo;
            this.taskId = taskId;
            this.storeNumber = storeNumber;
            this.tenantId = tenantId;
        }
        /**
         * Each call makes a new instance, but every instance from the same builder shares its
         * purchaseOrderNumbers list and orderLabelInfo object.
         */
        public GIFOrderInfo build() {
            return new GIFOrderInfo(this);
        }
    }
    /**
     * Checks only that the required keys exist, not that their values are non-null. toBundle
     * writes every string key even when the field is null, so an instance with a null
     * customerOrderNumber still passes the customerOrderNumber check after a round trip.
     */
    public GIFOrderInfo(final Bundle bundle) {
        super();
        if(!bundle.containsKey("customerOrderNumber")){
            throw new IllegalArgumentException("customerOrderNumber property is required");
        }
        if(!bundle.containsKey("purchaseOrderNumbers")){
            throw new IllegalArgumentException("purchaseOrderNumbers property is required");
        }
        if(!bundle.containsKey("shoppingTimeInMinutes")){
            throw new IllegalArgumentException("shoppingTimeInMinutes property is required");
        }
        this.customerOrderNumber = bundle.getString("customerOrderNumber");
        // The check above guarantees the key, so the list is always read here: the parcelable
        // array stored under it is converted to a List<String> by BridgeArguments.getList.
        this.purchaseOrderNumbers = bundle.containsKey("purchaseOrderNumbers") ? BridgeArguments.getList(bundle.getParcelableArray("purchaseOrderNumbers"), String.class) : null;
        // Optional strings come back null when their key is absent.
        this.customerPhoneNumber = bundle.getString("customerPhoneNumber");
        this.secondaryPhoneNumber = bundle.getString("secondaryPhoneNumber");
        this.shoppingTimeInMinutes = bundle.getString("shoppingTimeInMinutes");
        // toBundle() stores the label info as a nested Bundle
        final Object orderLabelValue = bundle.containsKey("orderLabelInfo") ? bundle.get("orderLabelInfo") : null;
        // A nested Bundle is parsed by GIFOrderLabelInfo's own constructor, which throws if label
        // or color is missing. A missing key or a stored null yields null through the cast. A
        // value of any type other than Bundle or GIFOrderLabelInfo throws ClassCastException.
        this.orderLabelInfo = orderLabelValue instanceof Bundle ? new GIFOrderLabelInfo((Bundle) orderLabelValue) : (GIFOrderLabelInfo) orderLabelValue;
        this.taskId = bundle.getString("taskId");
        this.storeNumber = bundle.getString("storeNumber");
        this.tenantId = bundle.getString("tenantId");
    }
    /**
     * Key names written here must match the ones the Bundle constructor reads, because
     * writeToParcel and the Parcel constructor rely on both.
     */
    @Override
    public Bundle toBundle() {
        final Bundle bundle = new Bundle();
        bundle.putString("customerOrderNumber", this.customerOrderNumber);
        bundle.putString("customerPhoneNumber", this.customerPhoneNumber);
        bundle.putString("secondaryPhoneNumber", this.secondaryPhoneNumber);

        // The list is handed to BridgeArguments instead of being put as a plain value, and the
        // Bundle constructor reads it back as a parcelable array.
        BridgeArguments.updateBundleWithList(this.purchaseOrderNumbers, bundle, "purchaseOrderNumbers");

        bundle.putString("shoppingTimeInMinutes", this.shoppingTimeInMinutes);
        bundle.putString("taskId", this.taskId);
        // A null label is stored as a null Bundle value, so the key is still present and the
        // constructor maps it back to null through its cast branch.
        bundle.putBundle("orderLabelInfo", this.orderLabelInfo == null ? null : this.orderLabelInfo.toBundle());
        bundle.putString("storeNumber", this.storeNumber);
        bundle.putString("tenantId", this.tenantId);
        return bundle;
    }
    /**
     * Plain accessors with no validation or copying; getters return the stored references,
     * including the shared list.
     */
    public String getCustomerOrderNumber() {
        return this.customerOrderNumber;
    }
    public void setCustomerOrderNumber(final String customerOrderNumber) {
        this.customerOrderNumber = customerOrderNumber;
    }
    public String getCustomerPhoneNumber() {
        return this.customerPhoneNumber;
    }
    public void setCustomerPhoneNumber(final String customerPhoneNumber) {
        this.customerPhoneNumber = customerPhoneNumber;
    }
    public GIFOrderLabelInfo getOrderLabelInfo() {
        return this.orderLabelInfo;
    }
    public void setOrderLabelInfo(final GIFOrderLabelInfo orderLabelInfo) {
        this.orderLabelInfo = orderLabelInfo;
    }
    public List<String> getPurchaseOrderNumbers() {
        return this.purchaseOrderNumbers;
    }
    public void setPurchaseOrderNumbers(final List<String> purchaseOrderNumbers) {
        this.purchaseOrderNumbers = purchaseOrderNumbers;
    }
    public String getSecondaryPhoneNumber() {
        return this.secondaryPhoneNumber;
    }
    public void setSecondaryPhoneNumber(final String secondaryPhoneNumber) {
        this.secondaryPhoneNumber = secondaryPhoneNumber;
    }
    public String getShoppingTimeInMinutes() {
        return this.shoppingTimeInMinutes;
    }
    public void setShoppingTimeInMinutes(final String shoppingTimeInMinutes) {
        this.shoppingTimeInMinutes = shoppingTimeInMinutes;
    }
    public String getTaskId() {
        return taskId;
    }
    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
    public String getStoreNumber() {
        return storeNumber;
    }
    public void setStoreNumber(String storeNumber) {
        this.storeNumber = storeNumber;
    }
    public String getTenantId() {
        return tenantId;
    }
    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }
    /**
     * Builds JSON-like text in a fixed order that differs from the field order. Each non-null
     * value is wrapped in double quotes, the purchase order list through its own toString() and
     * the label object appended inside quotes, while a null field passes null instead of a quoted
     * value; for example, customerOrderNumber "42" is emitted as customerOrderNumber:"42".
     */
    @Override
    public String toString() {
        return ModelStringHelper.join(StringHelper.begin("{customerOrderNumber:")
                .append(this.customerOrderNumber != null ? ModelStringHelper.join(StringHelper.begin("\""), this.customerOrderNumber, "\"") : null)
                .append(",purchaseOrderNumbers:")
                .append(this.purchaseOrderNumbers != null ? StringHelper.begin("\"").append(this.purchaseOrderNumbers.toString()).append("\"").toString() : null)
                .append(",shoppingTimeInMinutes:")
                .append(this.shoppingTimeInMinutes != null ? ModelStringHelper.join(StringHelper.begin("\""), this.shoppingTimeInMinutes, "\"") : null)
            .append(",customerPhoneNumber:")
                .append(this.customerPhoneNumber != null ? ModelStringHelper.join(StringHelper.begin("\""), this.customerPhoneNumber, "\"") : null)
            .append(",secondaryPhoneNumber:")
                .append(this.secondaryPhoneNumber != null ? ModelStringHelper.join(StringHelper.begin("\""), this.secondaryPhoneNumber, "\"") : null)
            .append(",taskId:")
                .append(this.taskId != null ? ModelStringHelper.join(StringHelper.begin("\""), this.taskId, "\"") : null)
            .append(",orderLabelInfo:")
                .append(this.orderLabelInfo != null ? StringHelper.begin("\"").append(this.orderLabelInfo).append("\"").toString() : null)
            .append(",storeNumber:")
                .append(this.storeNumber != null ? ModelStringHelper.join(StringHelper.begin("\""), this.storeNumber, "\"") : null)
                .append(",tenantId:"),
                this.tenantId != null ? ModelStringHelper.join(StringHelper.begin("\""), this.tenantId, "\"") : null,
            "}");
    }
}
