/*
 * Serializable model of a delivery area: its name, a list of stores, feature flags, banner details
 * and a dispatcher contact number. Equality and hashing use only the name and the store list, so
 * two areas that differ in flags, banner or contact compare equal. Only bannerDetails carries Gson
 * annotations here.
 */
package com.miroro.sparkdriver.data.model.availability;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class DeliveryArea implements Serializable {

    private AreaFeatureFlags areaFeatureFlags;

    private String areaName;

    @Expose
    @SerializedName("bannerDetails")
    private BannerDetails bannerDetails;

    private String dispatcherContactNo;

    /**
     * Starts as an empty list, but the constructor and setStores replace it with the caller's list
     * reference, which may be null.
     */
    private List<WalmartStore> stores = new ArrayList<>();


    public DeliveryArea(final String areaName, final List<WalmartStore> stores) {
        this.areaName = areaName;
        this.stores = stores;
    }


    /**
     * Compares the store lists element by element through List.equals, which in turn relies on
     * each store's own equals.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final DeliveryArea that = (DeliveryArea) o;
        return Objects.equals(areaName, that.areaName) &&
                Objects.equals(stores, that.stores);
    }

    public AreaFeatureFlags getAreaFeatureFlags() {
        return areaFeatureFlags;
    }

    public String getAreaName() {
        return areaName;
    }

    public BannerDetails getBannerDetails() {
        return bannerDetails;
    }

    public String getDispatcherContactNo() {
        return dispatcherContactNo;
    }

    /**
     * Returns the first store. It throws IndexOutOfBoundsException on an empty list and
     * NullPointerException when stores is null.
     */
    public WalmartStore getStore() {
        return stores.get(0);
    }

    public List<WalmartStore> getStores() {
        return stores;
    }

    @Override
    public int hashCode() {

        return Objects.hash(areaName, stores);
    }

    public void setAreaName(final String areaName) {
        this.areaName = areaName;
    }

    public void setBannerDetails(final BannerDetails bannerDetails) {
        this.bannerDetails = bannerDetails;
    }

    public void setStores(final List<WalmartStore> stores) {
        this.stores = stores;
    }
}
