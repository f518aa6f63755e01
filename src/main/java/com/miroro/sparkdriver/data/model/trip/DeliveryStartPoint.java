/*
 * Holds the place a trip's deliveries start from, as a mutable bean that Gson fills from JSON,
 * with some fields read from keys named differently from the fields. Getters and setters only read
 * and write fields. The one rule the class adds is identity: equals and hashCode draw on the same
 * nine fields (id, name, address, coordinates, phone, tenant, fulfillment type and image URL), so
 * equal points always hash alike.
 */
package com.miroro.sparkdriver.data.model.trip;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class DeliveryStartPoint implements Serializable {

    private String countryCode;

    /**
     * Gson reads this from either the externalId or the externalStoreId key, taking whichever
     * comes last if both appear, and always writes it back under externalId.
     */
    @SerializedName(
        value = "externalId",
        alternate = {"externalStoreId"})
    private String externalId;

    private FulfillmentType fulfillmentType;

    /**
     * Boxed, so it can be null. equals compares it through Double.equals, under which 0.0 and -0.0
     * differ and NaN matches NaN.
     */
    private Double latitude;

    private Double longitude;

    private boolean isReturn;

    private ParkingBayNumber parkedSpotInfo;

    private ParkingBayFeature parkingBayFeature;

    /**
     * Starts as the shared immutable empty list, so a point with no bay data reads as empty rather
     * than null, but calling add on it throws UnsupportedOperationException.
     */
    private List<ParkingBayNumber> parkingBayInfo = Collections.emptyList();

    private String pickUpInstructions;

    private String pickupLocationImageUrl;

    private String pickupNotes;

    private String returnInstructions;

    /**
     * Read from and written to the deliveryStartPointDesc key rather than storeAddress.
     */
    @SerializedName(value = "deliveryStartPointDesc")
    private String storeAddress;

    private String storeAlcoholLicense;

    @SerializedName(value = "deliveryStartPointName")
    private String storeName;

    @SerializedName(value = "phoneNumber")
    private String storePhoneNumber;

    private TenantDetails tenantDetails;

    private boolean useAddressForNavigation;

    /**
     * Two points are equal when all nine compared fields match, with two nulls counting as a
     * match. Country code, parking data, instructions, notes, alcohol license, isReturn and the
     * navigation flag are ignored, and the getClass check keeps a subclass instance from equalling
     * a plain one.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DeliveryStartPoint that = (DeliveryStartPoint) o;
        // The negated chain of negated comparisons is true only when none of the nine fields
        // differ, the same as joining the positive comparisons with &&.
        return !(!Objects.equals(externalId, that.externalId) ||
            !Objects.equals(storeName, that.storeName) ||
            !Objects.equals(storeAddress, that.storeAddress) ||
            !Objects.equals(latitude, that.latitude) ||
            !Objects.equals(longitude, that.longitude) ||
            !Objects.equals(storePhoneNumber, that.storePhoneNumber) ||
            !Objects.equals(tenantDetails, that.tenantDetails) ||
            !Objects.equals(fulfillmentType, that.fulfillmentType) ||
            !Objects.equals(pickupLocationImageUrl, that.pickupLocationImageUrl));
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getExternalId() {
        return externalId;
    }

    public FulfillmentType getFulfillmentType() {
        return fulfillmentType;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public boolean isReturn() {
        return isReturn;
    }

    public ParkingBayNumber getParkedSpotInfo() {
        return parkedSpotInfo;
    }

    public ParkingBayFeature getParkingBayFeature() {
        return parkingBayFeature;
    }

    public List<ParkingBayNumber> getParkingBayInfo() {
        return parkingBayInfo;
    }

    public String getPickUpInstructions() {
        return pickUpInstructions;
    }

    public String getPickupLocationImageUrl() {
        return pickupLocationImageUrl;
    }

    public String getPickupNotes() {
        return pickupNotes;
    }

    public String getReturnInstructions() {
        return returnInstructions;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public String getStoreAlcoholLicense() {
        return storeAlcoholLicense;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStorePhoneNumber() {
        return storePhoneNumber;
    }

    public TenantDetails getTenantDetails() {
        return tenantDetails;
    }

    public boolean getUseAddressForNavigation() {
        return useAddressForNavigation;
    }

    /**
     * Hashes the same nine fields that equals compares, in a different order, which still gives
     * equal points equal hashes. Changing any of them while the point is a HashSet member or
     * HashMap key leaves it unreachable there.
     */
    @Override
    public int hashCode() {
        return Objects.hash(externalId, storeName, storeAddress, latitude, longitude, storePhoneNumber, pickupLocationImageUrl, fulfillmentType, tenantDetails);
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    public void setFulfillmentType(FulfillmentType fulfillmentType) {
        this.fulfillmentType = fulfillmentType;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setParkedSpotInfo(ParkingBayNumber parkedSpotInfo) {
        this.parkedSpotInfo = parkedSpotInfo;
    }

    public void setParkingBayFeature(ParkingBayFeature parkingBayFeature) {
        this.parkingBayFeature = parkingBayFeature;
    }

    /**
     * Stores the list reference as given, so passing null removes the empty-list default and
     * readers of getParkingBayInfo then need a null check.
     */
    public void setParkingBayInfo(List<ParkingBayNumber> parkingBayInfo) {
        this.parkingBayInfo = parkingBayInfo;
    }

    public void setPickUpInstructions(String pickUpInstructions) {
        this.pickUpInstructions = pickUpInstructions;
    }

    public void setPickupLocationImageUrl(String pickupLocationImageUrl) {
        this.pickupLocationImageUrl = pickupLocationImageUrl;
    }

    public void setPickupNotes(String pickupNotes) {
        this.pickupNotes = pickupNotes;
    }

    public void setReturnInstructions(String returnInstructions) {
        this.returnInstructions = returnInstructions;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    public void setStoreAlcoholLicense(String storeAlcoholLicense) {
        this.storeAlcoholLicense = storeAlcoholLicense;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setStorePhoneNumber(String storePhoneNumber) {
        this.storePhoneNumber = storePhoneNumber;
    }

    public void setTenantDetails(TenantDetails tenantDetails) {
        this.tenantDetails = tenantDetails;
    }

    public void setUseAddressForNavigation(boolean useAddressForNavigation) {
        this.useAddressForNavigation = useAddressForNavigation;
    }
}
