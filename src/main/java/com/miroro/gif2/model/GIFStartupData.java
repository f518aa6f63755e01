/*
 * Holds the environment, order list, shopper, optional additional info, pending-message flag and
 * trip id given when the SDK starts, and moves them across Android components as a Parcelable.
 * Every Parcel round trip goes through a Bundle: writeToParcel stores toBundle(), and CREATOR
 * reads that Bundle back through the Bundle constructor, which rejects bundles missing
 * environmentInfo, orderList or shopperInfo. Objects can also be made with the public
 * constructors, the setters or the Builder. None of these check for nulls, so the required parts
 * must be set before the object is written or converted.
 */
package com.miroro.gif2.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.miroro.gif2.StringHelper;
import com.lanletra.electrode.reactnative.bridge.util.BridgeArguments;

import java.util.List;

/**
 * Information about the shopper / order when the SDK is started.
 */
public class GIFStartupData implements Parcelable {
    private GIFEnvironmentInfo environmentInfo;

    private List<GIFOrderInfo> orderList;

    private GIFShopperInfo shopperInfo;

    private GIFAdditionalInfo additionalInfo;

    /**
     * Boxed so it can be null when no flag was given; toBundle and toString still treat null as
     * false.
     */
    private Boolean pendingMessageAvailable;

    /**
     * Null when no trip id was given, for example after the three-argument constructor.
     */
    private String tripId;

    public GIFStartupData() {
    }

    /**
     * Leaves additionalInfo, pendingMessageAvailable and tripId null; the later overloads set one
     * or both of the last two, but none sets additionalInfo, which needs the Builder, the Bundle
     * constructor or setAdditionalInfo.
     */
    public GIFStartupData(GIFEnvironmentInfo environmentInfo, List<GIFOrderInfo> orderList, GIFShopperInfo shopperInfo) {
        this.environmentInfo = environmentInfo;
        this.orderList = orderList;
        this.shopperInfo = shopperInfo;
    }

    public GIFStartupData(GIFEnvironmentInfo environmentInfo, List<GIFOrderInfo> orderList, GIFShopperInfo shopperInfo, Boolean pendingMessageAvailable) {
        this.environmentInfo = environmentInfo;
        this.orderList = orderList;
        this.shopperInfo = shopperInfo;
        this.pendingMessageAvailable = pendingMessageAvailable;
    }

    public GIFStartupData(GIFEnvironmentInfo environmentInfo, List<GIFOrderInfo> orderList, GIFShopperInfo shopperInfo, String tripId) {
        this.environmentInfo = environmentInfo;
        this.orderList = orderList;
        this.shopperInfo = shopperInfo;
        this.tripId = tripId;
    }

    public GIFStartupData(GIFEnvironmentInfo environmentInfo, List<GIFOrderInfo> orderList, GIFShopperInfo shopperInfo, Boolean pendingMessageAvailable, String tripId) {
        this.environmentInfo = environmentInfo;
        this.orderList = orderList;
        this.shopperInfo = shopperInfo;
        this.pendingMessageAvailable = pendingMessageAvailable;
        this.tripId = tripId;
    }

    /**
     * Copies all six Builder fields as they are, with no required-field check, so build() without
     * environment or shopper info gives an object whose toBundle throws NullPointerException on
     * the first missing part.
     */
    private GIFStartupData(Builder builder) {
        environmentInfo = builder.environmentInfo;
        orderList = builder.orderList;
        shopperInfo = builder.shopperInfo;
        additionalInfo = builder.additionalInfo;
        pendingMessageAvailable = builder.pendingMessageAvailable;
        tripId = builder.tripId;
    }

    /**
     * Reached only from CREATOR; reads the single Bundle that writeToParcel wrote and hands it to
     * the Bundle constructor, so parcel reading and bundle reading share one validation path.
     */
    private GIFStartupData(Parcel in) {
        this(in.readBundle());
    }

    public GIFStartupData(Bundle bundle) {

        // Checks run in this order and stop at the first missing key, so a bundle lacking both
        // orderList and shopperInfo reports only orderList. Only key presence is checked; a key
        // mapped to null passes.
        if (!bundle.containsKey("environmentInfo")) {
            throw new IllegalArgumentException("environmentInfo property is required");
        } else if (!bundle.containsKey("orderList")) {
            throw new IllegalArgumentException("orderList property is required");
        } else if (!bundle.containsKey("shopperInfo")) {
            throw new IllegalArgumentException("shopperInfo property is required");
        }

        // After the checks above the first three conditions always hold; the optional keys below
        // become null when absent.
        environmentInfo = bundle.containsKey("environmentInfo") ? new GIFEnvironmentInfo(bundle.getBundle("environmentInfo")) : null;
        // Reads the stored parcelable array and passes it with GIFOrderInfo.class to
        // BridgeArguments.getList to get the typed list.
        orderList = bundle.containsKey("orderList") ? BridgeArguments.getList(bundle.getParcelableArray("orderList"), GIFOrderInfo.class) : null;
        shopperInfo = bundle.containsKey("shopperInfo") ? new GIFShopperInfo(bundle.getBundle("shopperInfo")) : null;
        additionalInfo = bundle.containsKey("additionalInfo") ? new GIFAdditionalInfo(bundle.getBundle("additionalInfo")) : null;
        // An absent key gives null, not false, but a bundle from toBundle always has this key, so
        // a rebuilt object holds a non-null value even when the original field was null.
        pendingMessageAvailable = bundle.containsKey("pendingMessageAvailable") ? bundle.getBoolean("pendingMessageAvailable") : null;
        tripId = bundle.containsKey("tripId") ? bundle.getString("tripId") : null;
    }

    public GIFAdditionalInfo getAdditionalInfo() {
        return additionalInfo;
    }

    public GIFEnvironmentInfo getEnvironmentInfo() {
        return environmentInfo;
    }

    public List<GIFOrderInfo> getOrderList() {
        return orderList;
    }

    public Boolean getPendingMessageAvailable() {
        return pendingMessageAvailable;
    }

    public GIFShopperInfo getShopperInfo() {
        return shopperInfo;
    }

    public String getTripId() {
        return tripId;
    }

    public void setAdditionalInfo(GIFAdditionalInfo additionalInfo) {
        this.additionalInfo = additionalInfo;
    }

    public void setEnvironmentInfo(GIFEnvironmentInfo environmentInfo) {
        this.environmentInfo = environmentInfo;
    }

    public void setOrderList(List<GIFOrderInfo> orderList) {
        this.orderList = orderList;
    }

    public void setPendingMessageAvailable(Boolean pendingMessageAvailable) {
        this.pendingMessageAvailable = pendingMessageAvailable;
    }

    public void setShopperInfo(GIFShopperInfo shopperInfo) {
        this.shopperInfo = shopperInfo;
    }

    public void setTripId(String tripId) {
        this.tripId = tripId;
    }

    /**
     * Nulls get default values here. For example, pendingMessageAvailable null is stored as false
     * and tripId null as "", so a rebuilt object never holds null for either. additionalInfo is
     * written only when it is set.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // environmentInfo and shopperInfo must be non-null here, since toBundle is called on them
        // directly; a null throws NullPointerException before anything is returned.
        bundle.putBundle("environmentInfo", environmentInfo.toBundle());
        // Writes the list under the same key that the Bundle constructor reads with
        // getParcelableArray.
        BridgeArguments.updateBundleWithList(orderList, bundle, "orderList");
        bundle.putBundle("shopperInfo", shopperInfo.toBundle());
        // Skipping the key when null keeps the rebuilt object's additionalInfo null, because the
        // Bundle constructor maps an absent key to null.
        if (additionalInfo != null) {
            bundle.putBundle("additionalInfo", additionalInfo.toBundle());
        }
        bundle.putBoolean("pendingMessageAvailable", pendingMessageAvailable == null ? false : pendingMessageAvailable.booleanValue());
        bundle.putString("tripId", tripId == null ? "" : tripId);
        return bundle;
    }

    @Override
    public String toString() {
        // Prints environment, order list, additional info, shopper, flag and trip id in that
        // order, with the text null for a missing object. As in toBundle, a null flag shows as
        // false and a null tripId as empty, so both null gives
        // pendingMessageAvailable:false,tripId:,} at the end.
        return StringHelper.appendAndBuild(StringHelper.newStringBuilder("{environmentInfo:").append(environmentInfo != null ? environmentInfo.toString() : null)
                .append(",orderList:").append(orderList != null ? orderList.toString() : null)
                .append(",additionalInfo:").append(additionalInfo != null ? additionalInfo.toString() : null)
                .append(",shopperInfo:").append(shopperInfo != null ? shopperInfo.toString() : null)
                .append(",pendingMessageAvailable:").append(pendingMessageAvailable != null ? pendingMessageAvailable.toString() : "false")
                .append(",tripId:"), tripId == null ? "" : tripId, ",}");
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the whole object as one Bundle, so the Parcel layout follows toBundle and any key
        // added there must also be read in the Bundle constructor.
        dest.writeBundle(toBundle());
    }

    /**
     * Android looks up this static field by name to recreate instances from a Parcel; newArray
     * only allocates an empty array of the given size.
     */
    public static final Creator<GIFStartupData> CREATOR = new Creator<GIFStartupData>() {
        @Override
        public GIFStartupData createFromParcel(Parcel source) {
            return new GIFStartupData(source);
        }

        @Override
        public GIFStartupData[] newArray(int size) {
            return new GIFStartupData[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel carries no special objects such as file descriptors.
        return 0;
    }

    /**
     * Chained alternative to the overloaded constructors; each setter returns the same Builder.
     * build() can be called repeatedly, each time making a new object that holds the same list and
     * part objects the Builder holds.
     */
    public static class Builder {
        private GIFEnvironmentInfo environmentInfo;
        private List<GIFOrderInfo> orderList;
        private GIFShopperInfo shopperInfo;
        private GIFAdditionalInfo additionalInfo;
        public Boolean pendingMessageAvailable;
        public String tripId;

        public Builder() {
        }

        public GIFStartupData build() {
            return new GIFStartupData(this);
        }

        public Builder setGIFAdditionalInfo(GIFAdditionalInfo additionalInfo) {
            this.additionalInfo = additionalInfo;
            return this;
        }

        public Builder setGIFEnvironmentInfo(GIFEnvironmentInfo environmentInfo) {
            this.environmentInfo = environmentInfo;
            return this;
        }

        /**
         * Sets the whole order list, replacing any list set before.
         */
        public Builder setGIFOrderInfo(List<GIFOrderInfo> orderList) {
            this.orderList = orderList;
            return this;
        }

        public Builder setGIFShopperInfo(GIFShopperInfo shopperInfo) {
            this.shopperInfo = shopperInfo;
            return this;
        }

        public Builder setPendingMessageAvailable(Boolean pendingMessageAvailable) {
            this.pendingMessageAvailable = pendingMessageAvailable;
            return this;
        }

        public Builder setTripId(String tripId) {
            this.tripId = tripId;
            return this;
        }
    }
}
