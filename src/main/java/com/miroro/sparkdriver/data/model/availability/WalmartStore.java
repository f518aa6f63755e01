/*
 * Serializable store record whose fields are all Gson-exposed: address, coordinates, a radius with
 * its unit string, id, name and tenant details. The JSON key addressLine1 fills the address field.
 * Every field is read-only except tenant details, which can be replaced after construction.
 * Equality and hashing cover every field except tenant details, so the two stay consistent with
 * each other.
 */
package com.miroro.sparkdriver.data.model.availability;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.miroro.sparkdriver.data.model.trip.TenantDetails;

import java.io.Serializable;
import java.util.Objects;

public class WalmartStore implements Serializable {

    @Expose
    @SerializedName("addressLine1")
    private String address;

    @Expose
    private double latitude;

    @Expose
    private double longitude;

    @Expose
    private double radius;

    @Expose
    private String radiusUOM;

    @Expose
    private long storeId;

    @Expose
    private String storeName;

    @Expose
    @SerializedName("tenantDetails")
    private TenantDetails tenantDetails;

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final WalmartStore that = (WalmartStore) o;
        // Doubles are compared with Double.compare rather than ==, so NaN equals NaN and 0.0
        // differs from -0.0. This matches how Objects.hash boxes them in hashCode.
        return storeId == that.storeId &&
                Double.compare(that.latitude, latitude) == 0 &&
                Double.compare(that.longitude, longitude) == 0 &&
                Double.compare(that.radius, radius) == 0 &&
                Objects.equals(storeName, that.storeName) &&
                Objects.equals(address, that.address) &&
                Objects.equals(radiusUOM, that.radiusUOM);
    }

    public String getAddress() {
        return address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getRadius() {
        return radius;
    }

    public String getRadiusUOM() {
        return radiusUOM;
    }

    public long getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public TenantDetails getTenantDetails() {
        return tenantDetails;
    }

    @Override
    public int hashCode() {

        return Objects.hash(storeId, storeName, address, latitude, longitude, radius, radiusUOM);
    }

    /**
     * The only mutator. Because tenantDetails is outside equals and hashCode, changing it does not
     * move a store within a hash set.
     */
    public void setTenantDetails(TenantDetails tenantDetails) {
        this.tenantDetails = tenantDetails;
    }
}
